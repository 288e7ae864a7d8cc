/*
 * Writes and reads scan history rows through DBFlow. saveHistoryModel fills a new HistoryModel,
 * stamps it with the current time and queues an asynchronous save. getHistory runs a query on the
 * calling thread for one user's rows, newest first.
 */
package com.dravolor.bpt_android.persistence.database;

import android.content.Context;
import android.util.Log;

import com.raizlabs.android.dbflow.runtime.TransactionManager;
import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DBContext {
    public static final String TAG = DBContext.class.getSimpleName();
    public final Context context;
    public final TransactionManager transactionManager;

    @Inject
    public DBContext(Context context, TransactionManager transactionManager) {
        this.context = context;
        this.transactionManager = transactionManager;
    }

    public void saveHistoryModel(String user, String result, String barcode){
        Log.d(TAG, String.format("Saving scan in history for %s with result %s", user, result));
        HistoryModel model = new HistoryModel();
        model.user = user;
        model.barcode = barcode;
        model.scanResult = result;
        model.dateScanned = new Date();
        // The async save returns before the row is written, so a getHistory call made right after
        // may not include this scan yet.
        model.async().save();
    }

    public List<HistoryModel> getHistory(String user) {
        // The string "user" must match the column name HistoryModel stores the user under.
        Condition whereCode = Condition.column("user").eq(user);
        // orderBy(false, ...) sorts descending by dateScanned, so the latest scan is first; a user
        // with no rows gets an empty result.
        return new Select()
            .all()
            .from(HistoryModel.class)
            .where(whereCode)
            .orderBy(false, "dateScanned")
            .queryList();
    }
}
