// Stand-in for DBFlow, which no registry here serves: only what this app calls. Tables are
// mapped by reflection from the model's @Table and @Column fields and kept in SQLite through
// android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlowManager {

    private static Context context;
    private static final Map<String, SQLiteOpenHelper> helpers = new HashMap<>();
    private static final Set<Class<?>> createdTables = new HashSet<>();

    /**
     * Must run before the first query, as the application starts.
     */
    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
        helpers.clear();
        createdTables.clear();
    }

    public static synchronized SQLiteDatabase getDatabase(Class<?> table) {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        String name = table.getAnnotation(Table.class).databaseName();
        SQLiteOpenHelper helper = helpers.get(name);
        if (helper == null) {
            // In this stub the version is fixed at 1 and both callbacks are empty. Tables are
            // created on each class's first use below and are never migrated, whereas DBFlow
            // creates its tables when the database is created and runs its migrations on upgrade.
            helper = new SQLiteOpenHelper(context, name + ".db", null, 1) {
                @Override public void onCreate(SQLiteDatabase db) {
                }

                @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            helpers.put(name, helper);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (createdTables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + getTableName(table) + "\" (");
            for (Field field : getColumns(table)) {
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                sql.append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()))
                        .append(key == null ? "" : key.autoincrement() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY")
                        .append(", ");
            }
            sql.setLength(sql.length() - 2);
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    public static String getTableName(Class<?> table) {
        return table.getSimpleName();
    }

    public static List<Field> getColumns(Class<?> table) {
        List<Field> columns = new ArrayList<>();
        for (Field field : table.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
        return columns;
    }

    private static String sqlType(Class<?> type) {
        return type == String.class ? "TEXT" : "INTEGER";
    }

    /**
     * The value SQLite keeps for a field's value: dates as milliseconds.
     */
    public static Object toDatabaseValue(Object value) {
        return value instanceof Date ? ((Date) value).getTime() : value;
    }
}
