package com.zenleren.sdk.storage.sql.structure;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Class that represents the basic attribute of a entity in the SQLite database
 */
public abstract class AbstractEntity {

    private long mId;

    /**
     * Id stays 0 until create or upsert stores the row id returned by SQLite.
     */
    public AbstractEntity() {
        this.mId = 0;
    }

    public abstract AbstractEntity fillWithCursor(Cursor cursor);

    public abstract ContentValues getContentValues();

    public long getId() {
        return mId;
    }

    public AbstractEntity setId(long id) {
        this.mId = id;
        return this;
    }
}
