/*
 * Maps Contact entities to the seven-column contact table for greenDAO's AbstractDao. createTable
 * and dropTable handle the schema, bindValues fills insert and update statements, and readKey and
 * the two readEntity methods read cursor rows. updateKeyAfterInsert copies the new row id onto the
 * entity. Every column besides ID is nullable and every field is an object type, so each write
 * binds only the non-null fields. Property ordinals, CREATE TABLE order, bind indexes (ordinal +
 * 1) and cursor offsets (offset + ordinal) must stay aligned.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "contact".
 */
public class ContactDao extends AbstractDao<Contact, Long> {

    public static final String TABLENAME = "contact";

    /**
     * As an example of the alignment, BusinessHoursId at ordinal 6 is bound at parameter 7 and
     * read at offset + 6.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Param1 = new Property(3, String.class, "param1", false, "PARAM1");
        public final static Property Param2 = new Property(4, String.class, "param2", false, "PARAM2");
        public final static Property Param3 = new Property(5, String.class, "param3", false, "PARAM3");
        public final static Property BusinessHoursId = new Property(6, Long.class, "businessHoursId", false, "BUSINESS_HOURS_ID");
    }

    public ContactDao(DaoConfig config) {
        super(config);
    }

    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // BUSINESS_HOURS_ID is a plain INTEGER with no REFERENCES clause, so the table definition
        // ties it to no other table.
        db.execSQL("CREATE TABLE " + constraint + "\"contact\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"TYPE\" TEXT," +
                "\"ADDRESS\" TEXT," +
                "\"PARAM1\" TEXT," +
                "\"PARAM2\" TEXT," +
                "\"PARAM3\" TEXT," +
                "\"BUSINESS_HOURS_ID\" INTEGER );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"contact\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Contact entity) {
        // Clears earlier bindings so that fields skipped below for being null are stored as NULL,
        // not as the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // When no id is bound, SQLite assigns the INTEGER PRIMARY KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        String param1 = entity.getParam1();
        if (param1 != null) {
            stmt.bindString(4, param1);
        }
        String param2 = entity.getParam2();
        if (param2 != null) {
            stmt.bindString(5, param2);
        }
        String param3 = entity.getParam3();
        if (param3 != null) {
            stmt.bindString(6, param3);
        }
        Long businessHoursId = entity.getBusinessHoursId();
        if (businessHoursId != null) {
            stmt.bindLong(7, businessHoursId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a Contact from seven columns starting at offset. A NULL TYPE column gives a null
     * type, which getContactChannel cannot convert.
     */
    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        Contact entity = new Contact(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6)
        );
        return entity;
    }

    /**
     * Refreshes an existing Contact in place, setting each field from the row, nulls included.
     */
    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParam1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParam2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParam3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBusinessHoursId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    /**
     * Stores SQLite's row id on the entity after insert. For example, an insert without a key that
     * SQLite gives row id 5 leaves getId returning 5.
     */
    @Override
    protected Long updateKeyAfterInsert(Contact entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one not yet inserted.
     */
    @Override
    public Long getKey(Contact entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true allows updates and in-place refresh of loaded contacts.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
