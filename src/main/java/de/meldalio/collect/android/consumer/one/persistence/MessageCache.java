/*
 * A SQLite-backed queue of unsent message bodies in the MessageDatabase table. insert appends a
 * row and trims the table to the newest mMaxNrOfCachedMessages rows by _id; getAll reads the rows
 * oldest first; delete removes rows by timestamp and body. Each method is synchronized on the
 * instance, so single calls do not interleave, but a getAll followed by a delete is not atomic.
 */
package de.meldalio.collect.android.consumer.one.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.meldalio.collect.android.consumer.one.persistence.model.MessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages that could not be sent yet, oldest first, at most maxNrOfCachedMessages of them.
 */
public class MessageCache {

    private final SQLiteOpenHelper mHelper;
    private final int mMaxNrOfCachedMessages;

    MessageCache(SQLiteOpenHelper helper, int maxNrOfCachedMessages) {
        mHelper = helper;
        mMaxNrOfCachedMessages = maxNrOfCachedMessages;
    }

    /**
     * Stores the message and drops the oldest ones beyond the limit.
     */
    public synchronized void insert(MessageEntity message) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(MessageDatabase.COLUMN_TIMESTAMP, message.getTimestamp());
        values.put(MessageDatabase.COLUMN_BODY, message.getBody());
        db.insert(MessageDatabase.TABLE_MESSAGES, null, values);
        // Keeps only the highest _id values: with a limit of 3 and ids 1 to 4 after this insert,
        // id 1 is removed. A limit of 0 empties the table, including the new row, and in SQLite a
        // negative limit keeps every row.
        db.execSQL("DELETE FROM " + MessageDatabase.TABLE_MESSAGES + " WHERE _id NOT IN (SELECT _id FROM "
                + MessageDatabase.TABLE_MESSAGES + " ORDER BY _id DESC LIMIT ?)", new Object[]{mMaxNrOfCachedMessages});
    }

    public synchronized List<MessageEntity> getAll() {
        List<MessageEntity> messages = new ArrayList<>();
        // Ordering by _id gives insertion order, which CachingInterceptor relies on to replay
        // oldest first.
        try (Cursor cursor = mHelper.getReadableDatabase().query(MessageDatabase.TABLE_MESSAGES,
                new String[]{MessageDatabase.COLUMN_TIMESTAMP, MessageDatabase.COLUMN_BODY}, null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                messages.add(new MessageEntity(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return messages;
    }

    public synchronized void delete(MessageEntity message) {
        // Rows match on timestamp and body, not _id, so two rows with the same timestamp and body
        // are deleted together.
        mHelper.getWritableDatabase().delete(MessageDatabase.TABLE_MESSAGES,
                MessageDatabase.COLUMN_TIMESTAMP + " = ? AND " + MessageDatabase.COLUMN_BODY + " = ?",
                new String[]{String.valueOf(message.getTimestamp()), message.getBody()});
    }
}
