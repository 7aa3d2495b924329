/*
 * Holds one stored inbox message: its push id, a state number and the message as a JSON payload,
 * plus created and updated times. It is built either empty or from an InboxMessage, converted to
 * column values for writes, and filled back from a query row by position.
 */
package com.zenleren.sdk.tracking.d360.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenleren.sdk.storage.sql.structure.AbstractEntity;
import com.zenleren.sdk.tracking.d360.inbox.InboxMessage;
import com.zenleren.sdk.utils.DateUtil;

public class InboxMessageEntity extends AbstractEntity {

    private String mPushId;
    private String mPayload;
    private int mState;
    private int mCreatedAt;
    private int mUpdatedAt;

    public InboxMessageEntity() {
        // Both timestamps start at the same current DB timestamp, so a fresh entity has createdAt
        // equal to updatedAt.
        mUpdatedAt = mCreatedAt = DateUtil.dbTimestamp();
    }

    /**
     * Calls this() first so the timestamps are set, then copies the message's push id, its JSON
     * form and its state value; the message must not be null.
     */
    public InboxMessageEntity(InboxMessage message) {
        this();

        mPushId = message.getPushId();
        mPayload = message.toJsonString();
        mState = message.getState().getValue();

        if (getId() > 0) {
            message.setDbId(getId());
        }
    }

    public String getPushId() {
        return mPushId;
    }

    public InboxMessageEntity setPushId(String pushId) {
        mPushId = pushId;

        return this;
    }

    public String getPayload() {
        return mPayload;
    }

    public InboxMessageEntity setPayload(String payload) {
        mPayload = payload;

        return this;
    }

    public int getState() {
        return mState;
    }

    public InboxMessageEntity setState(int state) {
        mState = state;

        return this;
    }

    public int getCreatedAt() {
        return mCreatedAt;
    }

    public InboxMessageEntity setCreatedAt(int createdAt) {
        mCreatedAt = createdAt;

        return this;
    }

    public int getUpdatedAt() {
        return mUpdatedAt;
    }

    public InboxMessageEntity setUpdatedAt(int updatedAt) {
        mUpdatedAt = updatedAt;

        return this;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        if (0 < getId()) {
            values.put("id", getId());
        }

        values.put("pushId", getPushId());
        values.put("state", getState());
        values.put("payload", getPayload());
        values.put("createdAt", getCreatedAt());
        values.put("updatedAt", getUpdatedAt());

        return values;
    }

    @Override
    public InboxMessageEntity fillWithCursor(Cursor cursor) {
        // Reads pushId, state and payload at indexes 1, 2 and 3, an order that differs from the
        // puts in getContentValues, which are keyed by name; the cursor must list columns as id,
        // pushId, state, payload, createdAt, updatedAt.
        if (cursor != null) {
            setId(cursor.getLong(0));
            setPushId(cursor.getString(1));
            setState(cursor.getInt(2));
            setPayload(cursor.getString(3));
            setCreatedAt(cursor.getInt(4));
            setUpdatedAt(cursor.getInt(5));
        }

        return this;
    }
}
