/*
 * Maps ListElement to the "listelement" SQLite table through greenDAO's AbstractDao. createTable
 * and dropTable issue the DDL. On write, bindValues copies entity fields into statement
 * parameters, and after an insert updateKeyAfterInsert puts the new row id into the entity. On
 * read, readKey and both readEntity variants pull columns from a cursor. Column order is the
 * shared contract: the Properties ordinals, the CREATE TABLE column list, the 1-based bind
 * positions (ordinal + 1) and the cursor offsets (offset + ordinal) must stay in step, so adding
 * or moving a column means changing all four.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "listelement".
 */
public class ListElementDao extends AbstractDao<ListElement, Long> {

    public static final String TABLENAME = "listelement";

    /**
     * Each ordinal is the column's position in the table, the boolean argument marks the primary
     * key, and the last argument is the column name as used in SQL.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property ParentId = new Property(1, long.class, "parentId", false, "PARENT_ID");
        public final static Property ChildId = new Property(2, Long.class, "childId", false, "CHILD_ID");
        public final static Property ChildType = new Property(3, String.class, "childType", false, "CHILD_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(5, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Image = new Property(6, String.class, "image", false, "IMAGE");
        public final static Property AOSminAppVersion = new Property(7, String.class, "aOSminAppVersion", false, "A_OSMIN_APP_VERSION");
        public final static Property AOSmaxAppVersion = new Property(8, String.class, "aOSmaxAppVersion", false, "A_OSMAX_APP_VERSION");
        public final static Property ValidFrom = new Property(9, String.class, "validFrom", false, "VALID_FROM");
        public final static Property ValidTo = new Property(10, String.class, "validTo", false, "VALID_TO");
    }

    public ListElementDao(DaoConfig config) {
        super(config);
    }

    public ListElementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is INTEGER PRIMARY KEY, so SQLite uses it as the row id and picks a value when none
        // is bound; PARENT_ID is the only NOT NULL column, matching the primitive parentId.
        db.execSQL("CREATE TABLE " + constraint + "\"listelement\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"PARENT_ID\" INTEGER NOT NULL," +
                "\"CHILD_ID\" INTEGER," +
                "\"CHILD_TYPE\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"SUBTITLE\" TEXT," +
                "\"IMAGE\" TEXT," +
                "\"A_OSMIN_APP_VERSION\" TEXT," +
                "\"A_OSMAX_APP_VERSION\" TEXT," +
                "\"VALID_FROM\" TEXT," +
                "\"VALID_TO\" TEXT );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"listelement\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ListElement entity) {
        // Clearing first matters because the statement may be reused: any parameter skipped below
        // for a null field is then NULL rather than a value left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Position 1 stays unbound for a new entity with a null id, so SQLite assigns the key
            // on insert.
            stmt.bindLong(1, id);
        }
        // Always bound; a parent id that was never set is written as 0.
        stmt.bindLong(2, entity.getParentId());
        Long childId = entity.getChildId();
        if (childId != null) {
            stmt.bindLong(3, childId);
        }
        String childType = entity.getChildType();
        if (childType != null) {
            stmt.bindString(4, childType);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(6, subtitle);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(7, image);
        }
        String aOSminAppVersion = entity.getAOSminAppVersion();
        if (aOSminAppVersion != null) {
            stmt.bindString(8, aOSminAppVersion);
        }
        String aOSmaxAppVersion = entity.getAOSmaxAppVersion();
        if (aOSmaxAppVersion != null) {
            stmt.bindString(9, aOSmaxAppVersion);
        }
        String validFrom = entity.getValidFrom();
        if (validFrom != null) {
            stmt.bindString(10, validFrom);
        }
        String validTo = entity.getValidTo();
        if (validTo != null) {
            stmt.bindString(11, validTo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's first column sits, so ID is read at
        // offset + 0 and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ListElement readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches column order; every
        // column except PARENT_ID is null-checked because only PARENT_ID is NOT NULL.
        ListElement entity = new ListElement(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getLong(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ListElement entity, int offset) {
        // Fills an existing instance in place, overwriting every field and setting null wherever a
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParentId(cursor.getLong(offset + 1));
        entity.setChildId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setChildType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubtitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAOSminAppVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAOSmaxAppVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setValidFrom(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setValidTo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(ListElement entity, long rowId) {
        // Example: an entity inserted with a null id gets the row id SQLite chose, say 42, written
        // back here, so later updates and deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ListElement entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class run update() on these entities.
        return true;
    }

}
