// Stand-in for DBFlow, which no registry here serves: only what this app calls.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;

public class BaseModel {

    /**
     * Inserts this row, or replaces the row with its primary key. An autoincrement key of 0 is
     * left to SQLite and set from the new row id.
     */
    public void save() {
        try {
            ContentValues values = new ContentValues();
            Field generated = null;
            for (Field field : FlowManager.getColumns(getClass())) {
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                Object value = FlowManager.toDatabaseValue(field.get(this));
                if (key != null && key.autoincrement() && ((Number) value).longValue() == 0) {
                    generated = field;
                } else if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            long rowId = FlowManager.getDatabase(getClass()).insertWithOnConflict(
                    FlowManager.getTableName(getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (generated != null) {
                generated.set(this, generated.getType() == int.class ? (Object) (int) rowId : (Object) rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public AsyncModel<BaseModel> async() {
        return new AsyncModel<>(this);
    }
}
