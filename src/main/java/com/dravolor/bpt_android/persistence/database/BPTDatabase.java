/*
 * Holds the database name and schema version as shared constants.
 */
package com.dravolor.bpt_android.persistence.database;

public class BPTDatabase
{
    public static final String NAME = "BPT";

    public static final int VERSION = 1;
}
