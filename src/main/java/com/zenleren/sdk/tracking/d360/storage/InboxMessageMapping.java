/*
 * Holds the inbox table name, the column names that the gateway's SQL refers to, and the statement
 * that creates the table.
 */
package com.zenleren.sdk.tracking.d360.storage;

public class InboxMessageMapping {

    /** Table metadata */
    public static final String TABLE_NAME = "inbox";

    public static final String COL_ID = "id";
    public static final String COL_PUSH_ID = "pushId";
    public static final String COL_STATE = "state";
    public static final String COL_PAYLOAD = "payload";

    public static final String COL_CREATED_AT = "createdAt";
    public static final String COL_UPDATED_AT = "updatedAt";

    /**
     * IF NOT EXISTS lets this run again safely. The id is assigned by the database, pushId may be
     * null, and updatedAt falls back to 0 when no value is inserted.
     */
    public static final String TABLE_CREATE_SQL_QUERY =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COL_PUSH_ID + " TEXT, " +
                COL_STATE + " INTEGER NOT NULL, " +
                COL_PAYLOAD + " TEXT NOT NULL, " +
                COL_CREATED_AT + " INTEGER NOT NULL, " +
                COL_UPDATED_AT +  " INTEGER DEFAULT 0" +
            ")";
}
