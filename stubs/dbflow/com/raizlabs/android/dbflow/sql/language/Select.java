// Stand-in for DBFlow, which no registry here serves: only what this app calls.
package com.raizlabs.android.dbflow.sql.language;

public class Select {

    public Select all() {
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table);
    }
}
