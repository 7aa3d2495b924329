/*
 * Holds the message-cache table and the one MessageCache bound to it, both created once per
 * process through getInstance.
 */
package de.meldalio.collect.android.consumer.one.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite database of the message cache, one per process.
 */
public final class MessageDatabase extends SQLiteOpenHelper {

    static final String TABLE_MESSAGES = "messages";
    static final String COLUMN_TIMESTAMP = "timestamp";
    static final String COLUMN_BODY = "body";

    private static final String DATABASE_NAME = "message_cache";
    private static final int DATABASE_VERSION = 1;

    private static MessageDatabase sInstance;

    private final MessageCache mMessageCache;

    private MessageDatabase(Context context, int maxNrOfCachedMessages) {
        // Uses the application context, so the long-lived singleton does not keep a short-lived
        // context.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        mMessageCache = new MessageCache(this, maxNrOfCachedMessages);
    }

    /**
     * maxNrOfCachedMessages counts only on the first call. Later calls get the existing instance
     * with its original limit, whatever they pass.
     */
    public static synchronized MessageDatabase getInstance(Context context, int maxNrOfCachedMessages) {
        if (sInstance == null) {
            sInstance = new MessageDatabase(context, maxNrOfCachedMessages);
        }
        return sInstance;
    }

    public MessageCache dao() {
        return mMessageCache;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps _id growing and never reuses it, which the newest-by-_id trim in
        // MessageCache depends on.
        db.execSQL("CREATE TABLE " + TABLE_MESSAGES + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_TIMESTAMP + " INTEGER NOT NULL, " + COLUMN_BODY + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only one
    }
}
