/*
 * Maps ConfigChange entities to the configchange table through greenDAO's AbstractDao: it creates
 * and drops the table, binds entity fields to statement parameters for writes, and reads rows back
 * from a cursor. Columns 0 to 4 must keep the same order across Properties, createTable,
 * bindValues and both readEntity methods. A null id is left unbound so that SQLite assigns the row
 * id, which updateKeyAfterInsert then writes back into the entity.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

public class ConfigChangeDao extends AbstractDao<ConfigChange, Long> {

    public static final String TABLENAME = "configchange";

    /**
     * Ordinals 0 to 4 match the column order in createTable and the cursor offsets used by
     * readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ConfigFile = new Property(1, String.class, "configFile", false, "CONFIG_FILE");
        public final static Property ContentUrl = new Property(2, String.class, "contentUrl", false, "CONTENT_URL");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        public final static Property ResetMandatory = new Property(4, boolean.class, "resetMandatory", false, "RESET_MANDATORY");
    }

    public ConfigChangeDao(DaoConfig config) {
        super(config);
    }

    public ConfigChangeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * RESET_MANDATORY is NOT NULL because it always receives 1 or 0 from a primitive boolean,
     * while the text columns may be null.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"configchange\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"CONFIG_FILE\" TEXT," +
                "\"CONTENT_URL\" TEXT," +
                "\"MESSAGE\" TEXT," +
                "\"RESET_MANDATORY\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"configchange\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ConfigChange entity) {
        // Clearing first matters because null fields are skipped below; without it, a reused
        // statement would keep the previous entity's values for those parameters.
        stmt.clearBindings();
 
        // A null id stays unbound, so it goes in as NULL and SQLite picks the key for the INTEGER
        // PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String configFile = entity.getConfigFile();
        if (configFile != null) {
            stmt.bindString(2, configFile);
        }
 
        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(3, contentUrl);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(4, message);
        }
        // Stored as 1 for true and 0 for false; readEntity maps any nonzero value back to true.
        stmt.bindLong(5, entity.getResetMandatory() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start past others in the same cursor row, so the
        // key sits at offset plus 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);    
    }    

    @Override
    public ConfigChange readEntity(Cursor cursor, int offset) {
        // Each null check stops a null column from being read as 0 or as an empty value.
        ConfigChange entity = new ConfigChange(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // configFile
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contentUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            cursor.getShort(offset + 4) != 0 // resetMandatory
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConfigChange entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConfigFile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContentUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResetMandatory(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected Long updateKeyAfterInsert(ConfigChange entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConfigChange entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
