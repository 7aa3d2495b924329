/*
 * Maps inbox messages to and from the inbox table, whose state column is a bitmask with a read bit
 * (1) and a deleted bit (2). getWhere turns a fetch request's read and delete filters, plus an
 * optional age limit, into one SQL WHERE string that findBy passes to the inherited findAll. Batch
 * updates run a raw UPDATE over an id IN list and then re-read the same rows, so callers get the
 * stored state after the change. Every list result goes through convertToInboxMessageEntityList,
 * which keeps only InboxMessageEntity instances.
 */
package com.zenleren.sdk.tracking.d360.storage;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenleren.sdk.D360InboxFetchRequest;
import com.zenleren.sdk.storage.sql.structure.AbstractEntity;
import com.zenleren.sdk.storage.sql.structure.AbstractGateway;
import com.zenleren.sdk.tracking.d360.inbox.InboxFetchRequest;
import com.zenleren.sdk.tracking.d360.inbox.InboxMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InboxMessageGateway extends AbstractGateway {

    private final String TAG = "InboxMessageGateway";

    /**
     * Newest first; only findBy applies an ordering, and the other finders return rows in database
     * order.
     */
    private static final String sDefaultOrder = "createdAt DESC";

    @Override
    public String getTableName() {
        return InboxMessageMapping.TABLE_NAME;
    }

    /**
     * Each filter pair matches at most one of the branches below, because their conditions exclude
     * each other. ANY with ANY adds no state clause. When no clause applies at all, the method
     * returns null rather than an empty string.
     */
    private String getWhere(D360InboxFetchRequest query) {

        List<String> whereClauses = new ArrayList<>();

        D360InboxFetchRequest.ReadFilter read = query.getReadFilter();
        D360InboxFetchRequest.DeleteFilter delete = query.getDeleteFilter();
        // Only the InboxFetchRequest subtype carries an age limit; any other request gets 0, which
        // turns the age clause off.
        long olderThan = query instanceof InboxFetchRequest ? ((InboxFetchRequest) query).getMaxCreatedAt() : 0L;

        Locale locale = Locale.getDefault();

        // state bits: 1 = read, 2 = deleted
        if (read == D360InboxFetchRequest.ReadFilter.READ && delete == D360InboxFetchRequest.DeleteFilter.NOT_DELETED) {
            // Uses exact equality, so a row with state 3 (read and deleted) does not match, and
            // neither would a row carrying any extra bit.
            whereClauses.add(String.format(locale, "state = %d", 1));
        }

        // we want everything that is NOT deleted
        if (read == D360InboxFetchRequest.ReadFilter.ANY && delete == D360InboxFetchRequest.DeleteFilter.NOT_DELETED) {
            // Tests only the deleted bit. Example: for state 1, 1 & 2 = 0, so the row is kept; for
            // state 3, 3 & 2 = 2, so it is dropped.
            whereClauses.add(String.format(locale, "(state & %d) != %d", 2, 2));
        }

        // we want everything that is not READ and NOT deleted
        if (read == D360InboxFetchRequest.ReadFilter.NOT_READ && delete == D360InboxFetchRequest.DeleteFilter.NOT_DELETED) {
            whereClauses.add(String.format(locale, "state = %d", 0));
        }

        // we want everything that is not READ
        if (read == D360InboxFetchRequest.ReadFilter.NOT_READ && delete == D360InboxFetchRequest.DeleteFilter.ANY) {
            // Tests only the read bit, so state 2 (unread but deleted) also matches.
            whereClauses.add(String.format(locale, "(state & %d) = 0", 1));
        }

        // we want everything that is broadly marked read
        if (read == D360InboxFetchRequest.ReadFilter.READ && delete == D360InboxFetchRequest.DeleteFilter.ANY) {
            // Tests only the read bit: states 1 and 3 both match.
            whereClauses.add(String.format(locale, "(state & %d) = %d", 1, 1));
        }

        // we want everything that is broadly marked deleted
        if (read == D360InboxFetchRequest.ReadFilter.ANY && delete == D360InboxFetchRequest.DeleteFilter.DELETED) {
            whereClauses.add(String.format(locale, "(state & %d) = %d", 2, 2));
        }

        // we want everything that is read and deleted
        if (read == D360InboxFetchRequest.ReadFilter.READ && delete == D360InboxFetchRequest.DeleteFilter.DELETED) {
            // Exact equality: matches only rows where both bits are set and no others.
            whereClauses.add(String.format(locale, "state = %d", 3));
        }

        // we want everything that is not read but deleted
        if (read == D360InboxFetchRequest.ReadFilter.NOT_READ && delete == D360InboxFetchRequest.DeleteFilter.DELETED) {
            whereClauses.add(String.format(locale, "state = %d", 2));
        }

        if (olderThan > 0) {
            // The cutoff is in seconds since the epoch, and olderThan is subtracted as seconds.
            // Example: now = 1,000,000 s and olderThan = 3600 gives createdAt <= 996400, so only
            // rows at least an hour old match.
            whereClauses.add(String.format(locale, "%s <= %d", InboxMessageMapping.COL_CREATED_AT, System.currentTimeMillis() / 1000 - olderThan));
        }

        // Clauses are combined with AND, so the age limit narrows whichever state clause was
        // chosen.
        return whereClauses.size() > 0 ? TextUtils.join(" AND ", whereClauses) : null;
    }

    public ArrayList<InboxMessageEntity> findBy(D360InboxFetchRequest query) {
        List<? extends AbstractEntity> matching = super.findAll(getWhere(query), null, null, null, sDefaultOrder, null, InboxMessageEntity.class);
        return convertToInboxMessageEntityList(matching);
    }

    /**
     * Looks rows up by each message's database id. The result follows database order, not the
     * order of messageList.
     */
    public List<InboxMessageEntity> findRecordsForMessages(List<InboxMessage> messageList) {
        List<Long> ids = new ArrayList<>();

        for (InboxMessage inboxMessage : messageList) {
            ids.add(inboxMessage.getDbId());
        }

        // Ids are longs joined as plain numbers; for example, ids 4 and 7 give "id IN (4, 7)".
        String whereClause = InboxMessageMapping.COL_ID + " IN (" + TextUtils.join(", ", ids) +")";

        List<? extends AbstractEntity> matching = super.findAll(whereClause, null, null, null, null, null, InboxMessageEntity.class);
        return convertToInboxMessageEntityList(matching);
    }

    public InboxMessageEntity findOneById(long id) {
        // The id is bound as a parameter rather than concatenated into the SQL.
        return ((InboxMessageEntity) super.findOne("id=?", new String[]{String.valueOf(id)}, null, null, null, InboxMessageEntity.class));
    }

    public InboxMessageEntity findOneByPushId(String id) {
        return ((InboxMessageEntity) super.findOne("pushId=?", new String[]{id}, null, null, null, InboxMessageEntity.class));
    }

    public InboxMessageEntity update(InboxMessageEntity model) {
        // The row is chosen by the model's own id; the return value is whatever the inherited
        // update hands back.
        return ((InboxMessageEntity) super.update(model, "id=?", new String[]{String.valueOf(model.getId())}));
    }

    /**
     * statement is placed verbatim after SET, so callers must pass a complete SQL assignment; the
     * two wrappers below build one.
     */
    public List<InboxMessageEntity> batchUpdateWithStatement(List<InboxMessageEntity> toUpdate, String statement) {

        List<Long> ids = new ArrayList<>();
        for (InboxMessageEntity record : toUpdate) {
            ids.add(record.getId());
        }

        String whereClause = InboxMessageMapping.COL_ID  + " IN (" + TextUtils.join(", ", ids) +")";

        StringBuilder sql = new StringBuilder("UPDATE ");
        sql.append(getTableName())
                .append(" SET ")
                .append(statement)
                .append(" WHERE ")
                .append(whereClause);

        // The UPDATE runs only when a database is available, but the re-read below runs in either
        // case.
        if (getDatabase() != null) {
            SQLiteDatabase sqlDatabase = getDatabase();
            sqlDatabase.execSQL(sql.toString());
        }

        // Re-reads with the same id list so the returned entities show the new column values.
        List<? extends AbstractEntity> updated = super.findAll(whereClause, null, null, null, null, null, InboxMessageEntity.class);
        return convertToInboxMessageEntityList(updated);
    }

    /**
     * Updates a list of messages by applying the specified state bitmask to their current state.
     * Returns a list of updated entities.
     */
    public List<InboxMessageEntity> batchUpdateByAddingState(List<InboxMessageEntity> messages, int state) {
        // Example: adding state 2 to a row whose state is 1 stores 1 | 2 = 3.
        return batchUpdateWithStatement(messages, "state=state | " + state);
    }

    /**
     * Updates a list of messages by removing the specified bitmask from the current state.
     * Returns a list of updated entities.
     */
    public List<InboxMessageEntity> batchUpdateByRemovingState(List<InboxMessageEntity> messages, int state) {
        // Example: removing state 1 from a row whose state is 3 stores 3 & ~1 = 2.
        return batchUpdateWithStatement(messages, "state=state & ~" + state);
    }

    public boolean delete(InboxMessageEntity model) {
        int result = super.delete(getTableName(), "id=?", new String[]{String.valueOf(model.getId())});
        // True when at least one row with that id was removed.
        return result > 0;
    }

    public int delete(List<Long> dbIds) {
        String whereClause = "id IN (" + TextUtils.join(", ", dbIds) + ")";
        // Returns the count reported by the inherited delete.
        return super.delete(getTableName(), whereClause, null);
    }

    /**
     * Entities of any other type are dropped without notice.
     */
    private ArrayList<InboxMessageEntity> convertToInboxMessageEntityList(List<? extends AbstractEntity> list) {
        ArrayList<InboxMessageEntity> inboxMessageEntityList = new ArrayList<>();

        for (AbstractEntity entity : list) {
            if (entity instanceof InboxMessageEntity) {
                inboxMessageEntityList.add((InboxMessageEntity) entity);
            }
        }
        return inboxMessageEntityList;
    }

    public long countAll() {
        SQLiteDatabase db = getDatabase();
        // Counts every row in the table, whatever its state.
        return DatabaseUtils.queryNumEntries(db, getTableName());
    }
}
