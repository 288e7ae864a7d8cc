/*
 * Maps one saved scan to a row of a DBFlow table in BPTDatabase, holding who scanned, the barcode,
 * the result text and when it was scanned. The database fills in id on insert.
 */
package com.dravolor.bpt_android.persistence.database;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * One scan in the door's history.
 */
@Table(databaseName = BPTDatabase.NAME)
public class HistoryModel extends BaseModel {

    @Column
    @PrimaryKey(autoincrement = true)
    long id;

    @Column
    String user;

    @Column
    String barcode;

    @Column
    String scanResult;

    @Column
    Date dateScanned;

    public String getBarcode() {
        return barcode;
    }

    public String getScanResult() {
        return scanResult;
    }
}
