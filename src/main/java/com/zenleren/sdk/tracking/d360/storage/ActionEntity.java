/*
 * Holds one row of the actions table in memory and converts it both ways: getContentValues turns
 * the fields into column/value pairs for writes, and fillWithCursor loads them back from a query
 * row by column position. The setters return the same instance, so fields can be chained while an
 * entity is built. Timestamps are plain ints, and an expiresAt or executeAt of 0 is what the table
 * defaults and the gateway queries treat as unset. toString renders the stored fields as JSON for
 * logging.
 */
package com.zenleren.sdk.tracking.d360.storage;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenleren.sdk.storage.sql.structure.AbstractEntity;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionEntity extends AbstractEntity {

    /**
     * Column names in the same order as the table definition and as the positions fillWithCursor
     * reads; the array belongs to each instance and can be replaced through setAllFields.
     */
    private String[] mAllFields = {
        ActionMapping.COL_ID,
        ActionMapping.COL_BACKEND_ID,
        ActionMapping.COL_PAYLOAD,
        ActionMapping.COL_CREATED_AT,
        ActionMapping.COL_UPDATED_AT,
        ActionMapping.COL_TRIGGER_EVENT_NAME,
        ActionMapping.COL_EXPIRES_AT,
        ActionMapping.COL_EXECUTE_AT};

    private String mBackendId;
    private String mPayload;
    private int mCreatedAt;
    private int mUpdatedAt;
    private String mTriggerEventName;
    private int mExpiresAt;
    private int mExecuteAt;
    /**
     * Kept only in memory: neither getContentValues nor fillWithCursor touches it, so it does not
     * survive a save and reload.
     */
    private HashMap<String, String> mMessages;

    public String[] getAllFields() {
        return mAllFields;
    }

    public ActionEntity setAllFields(String[] allFields) {
        mAllFields = allFields;

        return this;
    }

    public String getBackendId() {
        return mBackendId;
    }

    public ActionEntity setBackendId(String backendId) {
        mBackendId = backendId;

        return this;
    }

    public String getPayload() {
        return mPayload;
    }

    public ActionEntity setPayload(String payload) {
        mPayload = payload;

        return this;
    }

    public int getCreatedAt() {
        return mCreatedAt;
    }

    public ActionEntity setCreatedAt(int createdAt) {
        mCreatedAt = createdAt;

        return this;
    }

    public int getUpdatedAt() {
        return mUpdatedAt;
    }

    public ActionEntity setUpdatedAt(int updatedAt) {
        mUpdatedAt = updatedAt;

        return this;
    }

    public String getTriggerEventName() {

        return mTriggerEventName;
    }

    public ActionEntity setTriggerEventName(String triggerEventName) {

        mTriggerEventName = triggerEventName;

        return this;
    }

    public int getExpiresAt() {
        return mExpiresAt;
    }

    public ActionEntity setExpiresAt(int expiresAt) {
        mExpiresAt = expiresAt;

        return this;
    }

    public ActionEntity setMessages(HashMap<String, String> messages) {
        mMessages = messages;

        return this;
    }

    public HashMap<String, String> getMessages() {
        return mMessages;
    }

    public int getExecuteAt() {
        return mExecuteAt;
    }

    public ActionEntity setExecuteAt(int executeAt) {
        mExecuteAt = executeAt;

        return this;
    }

    @Override
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        // The id is written only when positive, so a new entity with id 0 leaves the column out
        // and the AUTOINCREMENT primary key assigns one on insert, while an existing row keeps its
        // id.
        if (0 < getId()) {
            values.put(ActionMapping.COL_ID, getId());
        }

        values.put(ActionMapping.COL_BACKEND_ID, getBackendId());
        values.put(ActionMapping.COL_PAYLOAD, getPayload());
        values.put(ActionMapping.COL_CREATED_AT, getCreatedAt());
        values.put(ActionMapping.COL_UPDATED_AT, getUpdatedAt());
        values.put(ActionMapping.COL_TRIGGER_EVENT_NAME, getTriggerEventName());
        values.put(ActionMapping.COL_EXPIRES_AT, getExpiresAt());
        values.put(ActionMapping.COL_EXECUTE_AT, getExecuteAt());

        return values;
    }

    @Override
    public ActionEntity fillWithCursor(Cursor cursor) {
        // Reads by fixed index 0 to 7, matching mAllFields and the CREATE TABLE order, so adding
        // or moving a column means changing these indexes too. A null cursor leaves the entity
        // unchanged and still returns it.
        if (cursor != null) {
            setId(cursor.getLong(0));
            setBackendId(cursor.getString(1));
            setPayload(cursor.getString(2));
            setCreatedAt(cursor.getInt(3));
            setUpdatedAt(cursor.getInt(4));
            setTriggerEventName(cursor.getString(5));
            setExpiresAt(cursor.getInt(6));
            setExecuteAt(cursor.getInt(7));
        }

        return this;
    }

    @Override
    public String toString() {
        // The parent's string is the fallback returned if building the JSON fails. JSONObject.put
        // with a null value removes the key, so a missing backend id or trigger name is absent
        // from the output rather than shown as null.
        String jsonString = super.toString();

        try {
            JSONObject obj = new JSONObject();
            obj.put(ActionMapping.COL_ID, getId());
            obj.put(ActionMapping.COL_BACKEND_ID, getBackendId());
            obj.put(ActionMapping.COL_PAYLOAD, getPayload());
            obj.put(ActionMapping.COL_CREATED_AT, getCreatedAt());
            obj.put(ActionMapping.COL_UPDATED_AT, getUpdatedAt());
            obj.put(ActionMapping.COL_TRIGGER_EVENT_NAME, getTriggerEventName());
            obj.put(ActionMapping.COL_EXPIRES_AT, getExpiresAt());
            obj.put(ActionMapping.COL_EXECUTE_AT, getExecuteAt());
            jsonString = obj.toString();
        }
        catch (JSONException ex) {
            D360Logger.e("[ActionEntity#toString()] Can't create valid JSONObject. Message: " + ex.getMessage());
        }

        return jsonString;
    }
}
