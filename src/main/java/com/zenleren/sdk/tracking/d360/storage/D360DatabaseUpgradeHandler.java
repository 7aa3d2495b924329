/*
 * Migrates the SQLite schema step by step from the stored version toward the new one, logging each
 * step as it starts.
 */
package com.zenleren.sdk.tracking.d360.storage;

import android.database.sqlite.SQLiteDatabase;

import com.zenleren.sdk.storage.sql.DatabaseUpgradeHandler;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.utils.D360Logger;

import java.util.Locale;

public class D360DatabaseUpgradeHandler implements DatabaseUpgradeHandler {

    private static final String LOG_TAG = "D360DatabaseUpgradeHandler";

    @Override
    public void onUpgrade(SQLiteDatabaseController dbProvider, SQLiteDatabase db, int oldVersion, int newVersion) {
        D360Logger.d(String.format(
            Locale.getDefault(),
            "[%s#onUpgrade()] Starting DB migration %d to %d",
            LOG_TAG,
            oldVersion,
            newVersion));

        //-- DB Upgrade to version 2
        if (oldVersion < 2 && oldVersion < newVersion) {
            logUpdateStarted(2);

            dbProvider.createTables(db);
        }

        //-- DB Upgrade to version 3
        if (oldVersion < 3 && oldVersion < newVersion) {
            logUpdateStarted(3);

            // If the column already exists, SQLite rejects the ALTER TABLE; the catch logs it and
            // lets the version 4 step still run.
            try {
                db.execSQL(ActionMapping.UPGRADE_TO_V3);
            }
            catch (Exception e) {
                D360Logger.e(String.format(
                    "[%s#onUpgrade()] There is an error while updating the SQLite database. Message: %s",
                    LOG_TAG,
                    e.getMessage()));
                e.printStackTrace();
            }
        }

        //-- DB Upgrade to version 4
        if (oldVersion < 4 && oldVersion < newVersion) {
            logUpdateStarted(4);

            dbProvider.createTables(db);
        }
    }

    private void logUpdateStarted(int version) {
        D360Logger.d(String.format(
            Locale.getDefault(),
            "[%s#onUpgrade()] Migrating DB to version %d",
            LOG_TAG,
            version));
    }
}
