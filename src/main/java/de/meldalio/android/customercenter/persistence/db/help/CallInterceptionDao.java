/*
 * Maps CallInterception entities to the three-column callinterception table for greenDAO's
 * AbstractDao. It creates and removes the schema, binds statements for writes, reads cursors for
 * loads and writes SQLite's row id back after insert. Property ordinals, CREATE TABLE column
 * order, bind indexes (ordinal + 1) and cursor offsets (offset + ordinal) must stay aligned.
 * Unlike the business-hour DAO, it keeps no session reference and sets none on entities.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "callinterception".
 */
public class CallInterceptionDao extends AbstractDao<CallInterception, Long> {

    public static final String TABLENAME = "callinterception";

    /**
     * As an example of the alignment, ChildType at ordinal 2 is bound at parameter 3 and read at
     * offset + 2.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property ChildId = new Property(1, Long.class, "childId", false, "CHILD_ID");
        public final static Property ChildType = new Property(2, String.class, "childType", false, "CHILD_TYPE");
    }

    public CallInterceptionDao(DaoConfig config) {
        super(config);
    }

    public CallInterceptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CHILD_ID and CHILD_TYPE carry no constraint, so either may be NULL. ID, as INTEGER
        // PRIMARY KEY, is assigned by SQLite when left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"callinterception\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"CHILD_ID\" INTEGER," +
                "\"CHILD_TYPE\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"callinterception\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CallInterception entity) {
        // Clears earlier bindings so that a null childId or childType is stored as NULL rather
        // than a value left over from a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long childId = entity.getChildId();
        if (childId != null) {
            stmt.bindLong(2, childId);
        }
        String childType = entity.getChildType();
        if (childType != null) {
            stmt.bindString(3, childType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Reads three columns from offset onward, and each NULL column becomes a null field.
     */
    @Override
    public CallInterception readEntity(Cursor cursor, int offset) {
        CallInterception entity = new CallInterception(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallInterception entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChildId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChildType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * Stores SQLite's row id on the entity after insert, so a later getKey returns that id.
     */
    @Override
    protected Long updateKeyAfterInsert(CallInterception entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CallInterception entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true allows updates and in-place refresh of loaded entities.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
