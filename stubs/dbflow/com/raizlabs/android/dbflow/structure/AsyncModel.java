// Stand-in for DBFlow, which no registry here serves: only what this app calls.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.runtime.TransactionManager;

/**
 * Runs a model's database work on TransactionManager's background thread.
 */
public class AsyncModel<M extends BaseModel> {

    private final M model;

    public AsyncModel(M model) {
        this.model = model;
    }

    public void save() {
        TransactionManager.getInstance().addTransaction(new Runnable() {
            @Override public void run() {
                model.save();
            }
        });
    }
}
