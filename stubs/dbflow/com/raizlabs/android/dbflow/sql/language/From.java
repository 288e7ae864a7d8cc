// Stand-in for DBFlow, which no registry here serves: only what this app calls.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A query on one table: conditions joined with AND, their values bound as parameters.
 */
public class From<T> {

    private final Class<T> table;
    private final List<Condition> conditions = new ArrayList<>();
    private final StringBuilder orderBy = new StringBuilder();

    From(Class<T> table) {
        this.table = table;
    }

    public From<T> where(Condition... conditions) {
        for (Condition condition : conditions) {
            this.conditions.add(condition);
        }
        return this;
    }

    public From<T> orderBy(boolean ascending, String... columns) {
        for (String column : columns) {
            orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ", ")
                    .append('"').append(column).append(ascending ? "\" ASC" : "\" DESC");
        }
        return this;
    }

    public List<T> queryList() {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"" + FlowManager.getTableName(table) + "\"");
        String[] args = new String[conditions.size()];
        for (int i = 0; i < args.length; i++) {
            Condition condition = conditions.get(i);
            // In this stub every condition is an equality test joined with AND; DBFlow's
            // conditions also offer other operators.
            sql.append(i == 0 ? " WHERE " : " AND ").append('"').append(condition.getColumnName()).append("\" = ?");
            args[i] = String.valueOf(FlowManager.toDatabaseValue(condition.value()));
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = FlowManager.getDatabase(table).rawQuery(sql.append(orderBy).toString(), args);
        try {
            List<Field> columns = FlowManager.getColumns(table);
            int[] indexes = new int[columns.size()];
            for (int i = 0; i < indexes.length; i++) {
                indexes[i] = cursor.getColumnIndexOrThrow(columns.get(i).getName());
            }
            while (cursor.moveToNext()) {
                // This stub builds rows by reflection, which needs a no-argument constructor,
                // where DBFlow loads them through the model adapters its annotation processor
                // generates.
                T row = table.newInstance();
                for (int i = 0; i < indexes.length; i++) {
                    columns.get(i).set(row, read(cursor, indexes[i], columns.get(i).getType()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        return cursor.getLong(index);
    }
}
