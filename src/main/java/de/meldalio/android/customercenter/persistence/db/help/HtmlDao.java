/*
 * Maps Html entities to the html table for greenDAO, column for column, in the same way
 * DeepLinkDao does for deeplink. Properties, the CREATE TABLE list, the 1-based bind positions and
 * the offset-relative cursor reads all cover the same twelve columns in one order, so any change
 * to a column has to be made in each of them. AbstractDao calls bindValues to fill insert and
 * update statements, readEntity and readKey to load rows, and updateKeyAfterInsert after an
 * insert.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "html".
 */
public class HtmlDao extends AbstractDao<Html, Long> {

    /**
     * The base DAO reads this name to build its statements; the SQL strings below repeat it
     * literally, so both must change together.
     */
    public static final String TABLENAME = "html";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Subtitle = new Property(2, String.class, "subtitle", false, "SUBTITLE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property NoIndex = new Property(4, boolean.class, "noIndex", false, "NO_INDEX");
        public final static Property Category = new Property(5, String.class, "category", false, "CATEGORY");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Keywords = new Property(7, String.class, "keywords", false, "KEYWORDS");
        public final static Property SearchaOSminAppVersion = new Property(8, String.class, "searchaOSminAppVersion", false, "SEARCHA_OSMIN_APP_VERSION");
        public final static Property SearchaOSmaxAppVersion = new Property(9, String.class, "searchaOSmaxAppVersion", false, "SEARCHA_OSMAX_APP_VERSION");
        public final static Property Filename = new Property(10, String.class, "filename", false, "FILENAME");
        /**
         * The two boolean properties, NoIndex at 4 and this one at 11, both map to NOT NULL
         * INTEGER columns.
         */
        public final static Property EnableCopyToClipboard = new Property(11, boolean.class, "enableCopyToClipboard", false, "ENABLE_COPY_TO_CLIPBOARD");
    }

    public HtmlDao(DaoConfig config) {
        super(config);
    }

    public HtmlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false, as in
        // OpenHelper.onCreate, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NO_INDEX and ENABLE_COPY_TO_CLIPBOARD are the only NOT NULL columns, matching the two
        // primitive booleans; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"html\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"TITLE\" TEXT," +
                "\"SUBTITLE\" TEXT," +
                "\"IMAGE\" TEXT," +
                "\"NO_INDEX\" INTEGER NOT NULL," +
                "\"CATEGORY\" TEXT," +
                "\"DESCRIPTION\" TEXT," +
                "\"KEYWORDS\" TEXT," +
                "\"SEARCHA_OSMIN_APP_VERSION\" TEXT," +
                "\"SEARCHA_OSMAX_APP_VERSION\" TEXT," +
                "\"FILENAME\" TEXT," +
                "\"ENABLE_COPY_TO_CLIPBOARD\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"html\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Html entity) {
        // Clears the reused statement so that fields skipped below as null are bound as NULL, not
        // as the value left over from the previous Html.
        stmt.clearBindings();

        // Leaving a null id unbound lets SQLite assign the key on insert, e.g. 4 when the largest
        // ID so far is 3.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(3, subtitle);
        }
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }
        stmt.bindLong(5, entity.getNoIndex() ? 1L : 0L);
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(6, category);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(8, keywords);
        }
        String searchaOSminAppVersion = entity.getSearchaOSminAppVersion();
        if (searchaOSminAppVersion != null) {
            stmt.bindString(9, searchaOSminAppVersion);
        }
        String searchaOSmaxAppVersion = entity.getSearchaOSmaxAppVersion();
        if (searchaOSmaxAppVersion != null) {
            stmt.bindString(10, searchaOSmaxAppVersion);
        }
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(11, filename);
        }
        // Bound in every case since the column is NOT NULL; true becomes 1 and false becomes 0,
        // and readEntity maps any nonzero value back to true.
        stmt.bindLong(12, entity.getEnableCopyToClipboard() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads ID at the start of this table's columns; NULL gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Html readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull because getLong returns 0 for NULL. The
        // booleans at offset + 4 and offset + 11 skip the check because their columns are NOT
        // NULL. With offset 0, FILENAME comes from column 10.
        Html entity = new Html(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getShort(offset + 4) != 0,
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.getShort(offset + 11) != 0
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Html entity, int offset) {
        // Fills an existing Html in place and must read the same columns as the constructor-based
        // readEntity, e.g. FILENAME at offset + 10.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNoIndex(cursor.getShort(offset + 4) != 0);
        entity.setCategory(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKeywords(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSearchaOSminAppVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSearchaOSmaxAppVersion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFilename(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEnableCopyToClipboard(cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(Html entity, long rowId) {
        // Stores the row id SQLite returned, so after an Html with a null id is inserted, getId
        // returns the generated key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Html entity) {
        // A null entity yields null, and so does an entity whose id has not been set.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base DAO write into Html instances, such as the key set by
        // updateKeyAfterInsert.
        return true;
    }

}
