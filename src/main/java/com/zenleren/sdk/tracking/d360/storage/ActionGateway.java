/*
 * Reads and writes rows of the actions table through the generic gateway, casting the parent's
 * results to ActionEntity. Lookups go by local id, by backend id, by trigger event name, by expiry
 * time and by a pending execute time; removals go by entity id or by an expiry cut-off. A stored
 * expiresAt or executeAt of 0 means unset, so the time-based queries leave 0 out explicitly.
 * Deletes catch SQLiteException, log it and return 0, while finds and updates catch nothing here.
 */
package com.zenleren.sdk.tracking.d360.storage;

import android.database.sqlite.SQLiteException;

import com.zenleren.sdk.storage.sql.structure.AbstractEntity;
import com.zenleren.sdk.storage.sql.structure.AbstractGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;
import java.util.Locale;

public class ActionGateway extends AbstractGateway {

    private final String LOG_TAG = "ActionGateway";

    @Override
    public ActionEntity create(AbstractEntity entity) {
        return (ActionEntity) super.create(entity);
    }

    @Override
    public ActionEntity upsert(AbstractEntity entity) {
        return (ActionEntity) super.upsert(entity);
    }

    public ActionEntity findOneById(long id) {
        return (ActionEntity) super.findOne(
            ActionMapping.COL_ID + "=?",
            new String[]{String.valueOf(id)},
            null,
            null,
            null,
            ActionEntity.class);
    }

    public ActionEntity findOneByBackendId(String backendId) {
        // A null or empty backend id returns null without querying, so the caller cannot tell it
        // apart from a row that was not found.
        if (null == backendId || backendId.isEmpty()) {
            return null;
        }

        return (ActionEntity) super.findOne(
            ActionMapping.COL_BACKEND_ID + "=?",
            new String[]{backendId},
            null,
            null,
            null,
            ActionEntity.class);
    }

    /**
     * Find all {@link ActionEntity} related to an event-trigger
     *
     * @param eventName the Trigger-Event Name
     * @return ArrayList<ActionEntity>
     */
    public ArrayList<ActionEntity> findAllWithEventTriggerName(String eventName) {
        return convertToActionEntityList(
            super.findAll(ActionMapping.COL_TRIGGER_EVENT_NAME + "=? ",
                new String[]{eventName},
                null,
                null,
                null,
                null,
                ActionEntity.class));
    }

    /**
     * Find all {@link ActionEntity} that expire at or before the provided timestamp
     *
     * @param expiresAt the Expires-At Timestamp
     * @return ArrayList<ActionEntity>
     */
    public ArrayList<ActionEntity> findAllWithExpiresAt(int expiresAt) {
        // Rows with expiresAt 0 never expire and are excluded; with expiresAt 1000, rows stored at
        // 500 and 1000 match while 0 and 1500 do not.
        return convertToActionEntityList(super.findAll(
            ActionMapping.COL_EXPIRES_AT + "!=0 "
                + "AND " + ActionMapping.COL_EXPIRES_AT + "<=?",
            new String[]{String.valueOf(expiresAt)},
            null,
            null,
            null,
            null,
            ActionEntity.class));
    }

    /**
     * Find all {@link ActionEntity} with a delayed execution time
     *
     * @return ArrayList<ActionEntity>
     */
    public ArrayList<ActionEntity> findAllWithDelayUntil() {
        // executeAt defaults to 0, so only rows given a positive execute time match.
        return convertToActionEntityList(
            super.findAll(ActionMapping.COL_EXECUTE_AT + ">0",
                null,
                null,
                null,
                null,
                null,
                ActionEntity.class));
    }

    public int removeAction(ActionEntity entity) {
        int deleted = 0;

        if (null != entity) {
            // Deletes by local id alone; an entity whose id is 0 matches no row, since
            // AUTOINCREMENT ids start at 1, and 0 is returned.
            String[] where = new String[]{String.valueOf(entity.getId())};

            try {
                deleted = super.delete(
                    ActionMapping.TABLE_NAME,
                    ActionMapping.COL_ID + "=?",
                    where);
            }
            catch (SQLiteException ex) {
                D360Logger.e(String.format(
                    Locale.getDefault(),
                    "[%s#removeAction()] Error while deleting row: %s",
                    LOG_TAG,
                    ex.getMessage()));
            }
        }

        return deleted;
    }

    public int removeExpiredActions(int executedAt) {
        int deleted = 0;
        // The two arguments bind to the lower and upper bounds: with executedAt 1000, a row
        // expiring at 500 is deleted, while one at 0 (no expiry) or 1500 stays. The IS NOT NULL
        // test keeps rows with a NULL expiry out as well.
        String[] where = new String[]{String.valueOf(0), String.valueOf(executedAt)};

        try {
            deleted = super.delete(
                getTableName(),
                ActionMapping.COL_EXPIRES_AT + " IS NOT NULL "
                    + "AND " + ActionMapping.COL_EXPIRES_AT + ">? "
                    + "AND " + ActionMapping.COL_EXPIRES_AT + "<=?",
                where);
        }
        catch (SQLiteException ex) {
            D360Logger.e(String.format(
                Locale.getDefault(),
                "[%s#removeAction()] Error while deleting row: %s",
                LOG_TAG,
                ex.getMessage()));
        }

        return deleted;
    }

    public ActionEntity updateAction(ActionEntity entity) {
        // Updates the row whose id equals the entity's own id; a null entity throws before any
        // query is made.
        return (ActionEntity) super.update(
            entity,
            ActionMapping.COL_ID + "=?",
            new String[]{String.valueOf(entity.getId())});
    }

    @Override
    public String getTableName() {
        return ActionMapping.TABLE_NAME;
    }

    private ArrayList<ActionEntity> convertToActionEntityList(ArrayList<? extends AbstractEntity> entityList) {
        ArrayList<ActionEntity> list = new ArrayList<>();

        // Entries of any other entity type are dropped, so the new list can be shorter than the
        // parent's but keeps its order.
        for (AbstractEntity entity : entityList) {
            if (entity instanceof ActionEntity) {
                list.add((ActionEntity) entity);
            }
        }

        return list;
    }
}
