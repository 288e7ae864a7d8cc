// Stand-in for DBFlow, which no registry here serves: only what this app calls.
package com.raizlabs.android.dbflow.sql.builder;

/**
 * A column compared for equality with a value that is bound as a parameter.
 */
public class Condition {

    private final String columnName;
    private Object value;

    private Condition(String columnName) {
        this.columnName = columnName;
    }

    public static Condition column(String columnName) {
        return new Condition(columnName);
    }

    public Condition eq(Object value) {
        this.value = value;
        return this;
    }

    public String getColumnName() {
        return columnName;
    }

    public Object value() {
        return value;
    }
}
