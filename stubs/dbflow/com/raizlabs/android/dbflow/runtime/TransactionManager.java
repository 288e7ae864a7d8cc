// Stand-in for DBFlow, which no registry here serves: only what this app calls.
package com.raizlabs.android.dbflow.runtime;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs database work in order on one background thread.
 */
public class TransactionManager {

    private static TransactionManager instance;

    private final ExecutorService queue = Executors.newSingleThreadExecutor();

    public static synchronized TransactionManager getInstance() {
        if (instance == null) {
            instance = new TransactionManager();
        }
        return instance;
    }

    public void addTransaction(Runnable transaction) {
        queue.execute(transaction);
    }
}
