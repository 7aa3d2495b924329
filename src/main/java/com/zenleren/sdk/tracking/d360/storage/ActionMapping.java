/*
 * Names the actions table and its columns and holds the SQL that creates it, plus the statement
 * that adds executeAt to databases below version 3. The entity, the gateway and the upgrade
 * handler all build their SQL from these constants, so renaming a column here changes every query
 * that uses it.
 */
package com.zenleren.sdk.tracking.d360.storage;

public class ActionMapping {

    public static final String TABLE_NAME = "actions";
    public static final String COL_ID = "id";
    public static final String COL_BACKEND_ID = "backendId";
    public static final String COL_PAYLOAD = "payload";
    public static final String COL_CREATED_AT = "createdAt";
    public static final String COL_UPDATED_AT = "updatedAt";
    public static final String COL_TRIGGER_EVENT_NAME = "triggerEventName";
    public static final String COL_EXPIRES_AT = "expiresAt";
    public static final String COL_EXECUTE_AT = "executeAt";

    public static final String TABLE_CREATE_SQL_QUERY =
        "CREATE TABLE IF NOT EXISTS " + ActionMapping.TABLE_NAME + "("
            + ActionMapping.COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ActionMapping.COL_BACKEND_ID + " TEXT, "
            + ActionMapping.COL_PAYLOAD + " TEXT NOT NULL, "
            + ActionMapping.COL_CREATED_AT + " INTEGER NOT NULL, "
            + ActionMapping.COL_UPDATED_AT + " INTEGER DEFAULT 0, "
            + ActionMapping.COL_TRIGGER_EVENT_NAME + " TEXT, "
            + ActionMapping.COL_EXPIRES_AT + " INTEGER DEFAULT 0, "
            + ActionMapping.COL_EXECUTE_AT + " INTEGER DEFAULT 0)";

    /**
     * DEFAULT 0 gives every existing row executeAt 0, which the gateway reads as no delayed
     * execution.
     */
    public static final String UPGRADE_TO_V3 =
        "ALTER TABLE " + ActionMapping.TABLE_NAME
            + " ADD COLUMN " + ActionMapping.COL_EXECUTE_AT + " INTEGER DEFAULT 0";
}
