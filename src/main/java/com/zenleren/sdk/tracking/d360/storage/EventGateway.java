/*
 * Stores and queries the events queue through the generic gateway. findSendableWithPriority picks
 * the next batch to send: events of one priority, due before now, under the error cap and QUEUED
 * or FAILED, lowest id first, at most ten. Other methods look up by id or status, update a row by
 * its id, and delete one event, all events of a status, or events that hit the error cap with
 * ERROR status. Deletes catch SQLiteException, log it and return 0.
 */
package com.zenleren.sdk.tracking.d360.storage;

import android.database.sqlite.SQLiteException;

import com.zenleren.sdk.storage.sql.structure.AbstractEntity;
import com.zenleren.sdk.storage.sql.structure.AbstractGateway;
import com.zenleren.sdk.tracking.models.EventPriority;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;

import java.util.ArrayList;
import java.util.Locale;

public class EventGateway extends AbstractGateway {

    private static final String LOG_TAG = "EventGateway";

    public static final int SENDABLE_EVENTS_LIMIT = 10;

    @Override
    public EventEntity create(AbstractEntity entity) {
        return (EventEntity) super.create(entity);
    }

    public ArrayList<EventEntity> findSendableWithPriority(EventPriority priority) {
        // The five arguments bind in order: priority ordinal, current DB timestamp,
        // ERROR_COUNT_MAX, then QUEUED (0) and FAILED (3). A row whose nextTryAt equals the
        // current timestamp is not yet picked, since the test is strict less-than.
        return convertToEventEntityList(super.findAll(
            EventMapping.COL_PRIORITY + "=? "
                + "AND " + EventMapping.COL_NEXT_TRY_AT + "<? "
                + "AND " + EventMapping.COL_ERROR_COUNT + "<? "
                + "AND (" + EventMapping.COL_STATUS + "=? OR " + EventMapping.COL_STATUS + "=?)",
            new String[]{
                String.valueOf(priority.ordinal()),
                String.valueOf(DateUtil.dbTimestamp()),
                String.valueOf(EventEntity.ERROR_COUNT_MAX),
                String.valueOf(EventEntity.Status.QUEUED.ordinal()),
                String.valueOf(EventEntity.Status.FAILED.ordinal())},
            null,
            null,
            EventMapping.COL_ID + " ASC ",
            String.valueOf(SENDABLE_EVENTS_LIMIT),
            EventEntity.class));
    }

    public ArrayList<EventEntity> findAllWithStatus(EventEntity.Status status, int limit) {
        // Lowest ids come first, capped at limit, which is bound as text like the other arguments.
        return convertToEventEntityList(super.findAll(
            EventMapping.COL_STATUS + "=? ",
            new String[]{String.valueOf(status.ordinal())},
            null,
            null,
            EventMapping.COL_ID + " ASC ",
            String.valueOf(limit),
            EventEntity.class));
    }


    public EventEntity findOneById(String id) {
        // Takes the id as text; null returns null without querying.
        if (null == id) {
            return null;
        }

        return (EventEntity) super.findOne(
            EventMapping.COL_ID + "=?",
            new String[]{id},
            null,
            null,
            null,
            EventEntity.class);
    }

    public int removeEvent(EventEntity entity) {
        int deleted = 0;

        if (null != entity) {
            // Matches by local id only; an entity with id 0 matches no row, since AUTOINCREMENT
            // ids start at 1.
            String[] where = new String[]{String.valueOf(entity.getId())};

            try {
                deleted = super.delete(
                    EventMapping.TABLE_NAME,
                    EventMapping.COL_ID + "=?",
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

    public int removeAllWithStatus(EventEntity.Status status) {
        int deleted = 0;
        // Deletes every event with that status; a null status throws on ordinal() before the try
        // is reached.
        String[] where = new String[]{String.valueOf(status.ordinal())};

        try {
            deleted = super.delete(
                getTableName(),
                EventMapping.COL_STATUS + "=?",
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

    public int removeNotRetryableEvents() {
        int deleted = 0;
        // Binds ERROR (ordinal 4) and ERROR_COUNT_MAX: an ERROR row with 1000 errors is deleted,
        // one with 999 stays, and FAILED rows are kept whatever their count.
        String[] where = new String[]{
            String.valueOf(EventEntity.Status.ERROR.ordinal()),
            String.valueOf(EventEntity.ERROR_COUNT_MAX)};

        try {
            deleted = super.delete(
                getTableName(),
                EventMapping.COL_STATUS + "=? AND " + EventMapping.COL_ERROR_COUNT + ">=?",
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

    public EventEntity updateEvent(EventEntity entity) {
        // A null entity throws before any query is made.
        return (EventEntity) super.update(
            entity,
            EventMapping.COL_ID + "=?",
            new String[]{String.valueOf(entity.getId())});
    }

    @Override
    public String getTableName() {
        return EventMapping.TABLE_NAME;
    }

    private ArrayList<EventEntity> convertToEventEntityList(ArrayList<? extends AbstractEntity> entityList) {
        ArrayList<EventEntity> list = new ArrayList<>();

        // Keeps only EventEntity instances, in the parent's order.
        for (AbstractEntity entity : entityList) {
            if (entity instanceof EventEntity) {
                list.add((EventEntity) entity);
            }
        }

        return list;
    }

}
