package com.zenleren.sdk.storage.sql;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base interface for implementing the strategy used for Database Upgrade
 *
 */
public interface DatabaseUpgradeHandler {
    void onUpgrade(SQLiteDatabaseController contoller, SQLiteDatabase db, int oldVersion, int newVersion);
}
