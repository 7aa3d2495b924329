/*
 * Names the events table and its columns and holds the SQL that creates it; the entity and gateway
 * build all their queries from these constants.
 */
package com.zenleren.sdk.tracking.d360.storage;

public class EventMapping {

    public static final String TABLE_NAME = "events";
    public static final String COL_ID = "id";
    public static final String COL_EVENT_ID = "eventId";
    public static final String COL_PAYLOAD = "payload";
    public static final String COL_STATUS = "status";
    public static final String COL_PRIORITY = "priority";
    public static final String COL_ERROR_COUNT = "errorCount";
    public static final String COL_NEXT_TRY_AT = "nextTryAt";
    public static final String COL_CREATED_AT = "createdAt";
    public static final String COL_UPDATED_AT = "updatedAt";

    /**
     * Status has no default and must always be supplied; priority, errorCount, nextTryAt and
     * updatedAt default to 0, so a row without a next-try time is due at once and its priority
     * reads back as the first EventPriority constant.
     */
    public static final String TABLE_CREATE_SQL_QUERY =
        "CREATE TABLE IF NOT EXISTS " + EventMapping.TABLE_NAME + "("
            + EventMapping.COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + EventMapping.COL_EVENT_ID + " TEXT, "
            + EventMapping.COL_PAYLOAD + " TEXT NOT NULL, "
            + EventMapping.COL_STATUS + " INTEGER NOT NULL, "
            + EventMapping.COL_PRIORITY + " INTEGER DEFAULT 0, "
            + EventMapping.COL_ERROR_COUNT + " INTEGER DEFAULT 0, "
            + EventMapping.COL_NEXT_TRY_AT + " INTEGER DEFAULT 0, "
            + EventMapping.COL_CREATED_AT + " INTEGER NOT NULL, "
            + EventMapping.COL_UPDATED_AT + " INTEGER DEFAULT 0)";
}
