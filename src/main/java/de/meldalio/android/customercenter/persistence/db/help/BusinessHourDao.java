/*
 * Maps BusinessHour entities to and from the businesshour table through greenDAO's AbstractDao,
 * which calls the hooks defined here. createTable and dropTable manage the schema, and bindValues
 * fills a prepared statement for writes. readKey and the two readEntity methods turn a cursor row
 * back into objects, and updateKeyAfterInsert copies SQLite's row id onto the entity. Column
 * positions are shared by Properties, the CREATE TABLE text, the bind indexes and the cursor
 * offsets, so all four must change together. When this DAO is built with a session, each attached
 * entity receives that session.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "businesshour".
 */
public class BusinessHourDao extends AbstractDao<BusinessHour, Long> {

    public static final String TABLENAME = "businesshour";

    /**
     * Property ordinals 0 to 8 are the column positions in CREATE TABLE. The bind index is ordinal
     * + 1 and the cursor index is offset + ordinal, so Monday (ordinal 2) binds at parameter 3 and
     * reads at offset + 2. Only Id is flagged as primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property ClosedMessage = new Property(1, String.class, "closedMessage", false, "CLOSED_MESSAGE");
        public final static Property Monday = new Property(2, String.class, "monday", false, "MONDAY");
        public final static Property Tuesday = new Property(3, String.class, "tuesday", false, "TUESDAY");
        public final static Property Wednesday = new Property(4, String.class, "wednesday", false, "WEDNESDAY");
        public final static Property Thursday = new Property(5, String.class, "thursday", false, "THURSDAY");
        public final static Property Friday = new Property(6, String.class, "friday", false, "FRIDAY");
        public final static Property Saturday = new Property(7, String.class, "saturday", false, "SATURDAY");
        public final static Property Sunday = new Property(8, String.class, "sunday", false, "SUNDAY");
    }

    /**
     * Null when the one-argument constructor is used, in which case attachEntity hands null to
     * each entity.
     */
    private DaoSession daoSession;

    public BusinessHourDao(DaoConfig config) {
        super(config);
    }

    public BusinessHourDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "businesshour"
        // (...), so calling it again on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one on insert
        // when no value is bound. The other eight columns are unconstrained TEXT and accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"businesshour\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"CLOSED_MESSAGE\" TEXT," +
                "\"MONDAY\" TEXT," +
                "\"TUESDAY\" TEXT," +
                "\"WEDNESDAY\" TEXT," +
                "\"THURSDAY\" TEXT," +
                "\"FRIDAY\" TEXT," +
                "\"SATURDAY\" TEXT," +
                "\"SUNDAY\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"businesshour\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement in column order. A null field is skipped, which leaves
     * its parameter NULL.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, BusinessHour entity) {
        // Statements can be reused across entities, so old bindings are cleared first. Otherwise a
        // null field would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // When no id is bound, SQLite picks the row id, and updateKeyAfterInsert then writes it
        // back onto the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String closedMessage = entity.getClosedMessage();
        if (closedMessage != null) {
            stmt.bindString(2, closedMessage);
        }
        String monday = entity.getMonday();
        if (monday != null) {
            stmt.bindString(3, monday);
        }
        String tuesday = entity.getTuesday();
        if (tuesday != null) {
            stmt.bindString(4, tuesday);
        }
        String wednesday = entity.getWednesday();
        if (wednesday != null) {
            stmt.bindString(5, wednesday);
        }
        String thursday = entity.getThursday();
        if (thursday != null) {
            stmt.bindString(6, thursday);
        }
        String friday = entity.getFriday();
        if (friday != null) {
            stmt.bindString(7, friday);
        }
        String saturday = entity.getSaturday();
        if (saturday != null) {
            stmt.bindString(8, saturday);
        }
        String sunday = entity.getSunday();
        if (sunday != null) {
            stmt.bindString(9, sunday);
        }
    }

    /**
     * Runs when the DAO attaches a loaded or inserted entity. The base call comes first, then the
     * stored session is set on the entity so that session-dependent code on the entity can use it.
     */
    @Override
    protected void attachEntity(BusinessHour entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is column 0 relative to offset. A NULL id reads as null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from nine consecutive columns starting at offset, so the same code can
     * read this table's part of a wider row. Each NULL column becomes null, never an empty string
     * or 0.
     */
    @Override
    public BusinessHour readEntity(Cursor cursor, int offset) {
        BusinessHour entity = new BusinessHour(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8)
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, setting fields to null where the
     * column is NULL. The DAO uses this to refresh an entity it already holds.
     */
    @Override
    public void readEntity(Cursor cursor, BusinessHour entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClosedMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMonday(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTuesday(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWednesday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThursday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFriday(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSaturday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSunday(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * Called after an insert with SQLite's row id. For example, a row inserted without an id that
     * SQLite numbers 12 leaves the entity with id 12, and 12 is returned as the key.
     */
    @Override
    protected Long updateKeyAfterInsert(BusinessHour entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(BusinessHour entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true lets the DAO update rows and refresh held entities in place through the
     * three-argument readEntity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
