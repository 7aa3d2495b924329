/*
 * Holds one row of the events queue in memory and converts it to column values for writes and back
 * from a query row by column position. Status and priority are stored as enum ordinals, so the
 * order of the constants in Status and EventPriority is part of the stored format. The error
 * counter and next-try time are the fields the gateway filters on when it picks events to send and
 * rows to purge.
 */
package com.zenleren.sdk.tracking.d360.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenleren.sdk.storage.sql.structure.AbstractEntity;
import com.zenleren.sdk.tracking.models.EventPriority;

public class EventEntity extends AbstractEntity {

    /**
     * Events whose error count reaches this value are no longer selected for sending, and those
     * with ERROR status are deleted by the gateway.
     */
    public static final int ERROR_COUNT_MAX = 1000;

    /**
     * Same order as the positions read in fillWithCursor and as the table definition.
     */
    private String[] mAllFields = {
        EventMapping.COL_ID,
        EventMapping.COL_EVENT_ID,
        EventMapping.COL_PAYLOAD,
        EventMapping.COL_STATUS,
        EventMapping.COL_PRIORITY,
        EventMapping.COL_ERROR_COUNT,
        EventMapping.COL_NEXT_TRY_AT,
        EventMapping.COL_CREATED_AT,
        EventMapping.COL_UPDATED_AT};

    private String mEventId;
    private String mPayload;
    private Status mStatus;
    private EventPriority mPriority;
    private int mErrorCount;
    private int mNextTryAt;
    private int mCreatedAt;
    private int mUpdatedAt;

    public String[] getAllFields() {
        return mAllFields;
    }

    public EventEntity setAllFields(String[] allFields) {
        mAllFields = allFields;

        return this;
    }

    public String getEventId() {
        return mEventId;
    }

    public EventEntity setEventId(String eventId) {
        mEventId = eventId;

        return this;
    }

    public String getPayload() {
        return mPayload;
    }

    public EventEntity setPayload(String payload) {
        mPayload = payload;

        return this;
    }

    public Status getStatus() {
        return mStatus;
    }

    public EventEntity setStatus(Status status) {
        mStatus = status;

        return this;
    }

    public EventPriority getPriority() {
        return mPriority;
    }

    public EventEntity setPriority(EventPriority priority) {
        mPriority = priority;

        return this;
    }

    public int getErrorCount() {
        return mErrorCount;
    }

    public EventEntity setErrorCount(int errorCount) {
        mErrorCount = errorCount;

        return this;
    }

    /**
     * Adds one to the in-memory count only; the stored row changes when the entity is saved again.
     */
    public EventEntity incrementErrorCount() {
        mErrorCount += 1;

        return this;
    }

    public int getNextTryAt() {
        return mNextTryAt;
    }

    public EventEntity setNextTryAt(int nextTryAt) {
        mNextTryAt = nextTryAt;

        return this;
    }

    public int getCreatedAt() {
        return mCreatedAt;
    }

    public EventEntity setCreatedAt(int createdAt) {
        mCreatedAt = createdAt;

        return this;
    }

    public int getUpdatedAt() {
        return mUpdatedAt;
    }

    public EventEntity setUpdatedAt(int updatedAt) {
        mUpdatedAt = updatedAt;

        return this;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        if (0 < getId()) {
            values.put(EventMapping.COL_ID, getId());
        }

        values.put(EventMapping.COL_EVENT_ID, getEventId());
        values.put(EventMapping.COL_PAYLOAD, getPayload());
        // Status and priority must be set before saving, since calling ordinal() on null throws;
        // QUEUED is stored as 0 and ERROR as 4.
        values.put(EventMapping.COL_STATUS, getStatus().ordinal());
        values.put(EventMapping.COL_PRIORITY, getPriority().ordinal());
        values.put(EventMapping.COL_ERROR_COUNT, getErrorCount());
        values.put(EventMapping.COL_NEXT_TRY_AT, getNextTryAt());
        values.put(EventMapping.COL_CREATED_AT, getCreatedAt());
        values.put(EventMapping.COL_UPDATED_AT, getUpdatedAt());

        return values;
    }

    @Override
    public EventEntity fillWithCursor(Cursor cursor) {
        // Indexes 0 to 8 follow mAllFields and the CREATE TABLE order. A stored status or priority
        // outside its enum's range throws ArrayIndexOutOfBoundsException here.
        if (cursor != null) {
            setId(cursor.getLong(0));
            setEventId(cursor.getString(1));
            setPayload(cursor.getString(2));
            setStatus(Status.values()[cursor.getInt(3)]);
            setPriority(EventPriority.values()[cursor.getInt(4)]);
            setErrorCount(cursor.getInt(5));
            setNextTryAt(cursor.getInt(6));
            setCreatedAt(cursor.getInt(7));
            setUpdatedAt(cursor.getInt(8));
        }

        return this;
    }

    /**
     * Stored by ordinal: reordering these constants or inserting one before the end changes the
     * meaning of rows already saved.
     */
    public enum Status {
        QUEUED,
        SENDING,
        SUCCESS,
        FAILED,
        ERROR;
    }
}
