/*
 * Maps EmailTemplate entities to the "emailtemplate" SQLite table for greenDAO. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based statement bind indexes and the cursor
 * offsets all follow the same order (id, address, body, type, subject, footer), so a column that
 * is added or moved must be changed in all four places. Writes go through bindValues and reads go
 * through readEntity. After an insert, the generated row id is copied back into the entity.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table EMAILTEMPLATE.
*/
public class EmailTemplateDao extends AbstractDao<EmailTemplate, Long> {

    public static final String TABLENAME = "emailtemplate";

    /**
     * Properties of entity EmailTemplate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key; its column is INTEGER PRIMARY KEY, so SQLite uses
         * it as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property Body = new Property(2, String.class, "body", false, "BODY");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Subject = new Property(4, String.class, "subject", false, "SUBJECT");
        /**
         * Footer is a primitive boolean, so its column is declared NOT NULL and stores 1 for true
         * and 0 for false.
         */
        public final static Property Footer = new Property(5, boolean.class, "footer", false, "FOOTER");
    }


    public EmailTemplateDao(DaoConfig config) {
        super(config);
    }
    
    public EmailTemplateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // if the table already exists; with false it fails when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"emailtemplate\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"BODY\" TEXT," + // 2: body
                "\"TYPE\" TEXT," + // 3: type
                "\"SUBJECT\" TEXT," + // 4: subject
                "\"FOOTER\" INTEGER NOT NULL );"); // 5: footer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"emailtemplate\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, EmailTemplate entity) {
        // Clearing first leaves every unbound index as NULL, so a null field below is written as
        // NULL rather than as a value left over from the previous entity bound to this reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(3, body);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(5, subject);
        }
        // The boolean is stored as 1 or 0, and readEntity maps any non-zero value back to true.
        stmt.bindLong(6, entity.getFooter() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; it is not zero when
        // columns of other entities come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EmailTemplate readEntity(Cursor cursor, int offset) {
        EmailTemplate entity = new EmailTemplate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // body
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subject
            cursor.getShort(offset + 5) != 0 // footer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmailTemplate entity, int offset) {
        // Fills an existing instance instead of creating one, using the same offsets as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBody(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFooter(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EmailTemplate entity, long rowId) {
        // Copies the row id that SQLite assigned, so an entity inserted with a null id afterwards
        // carries its real key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EmailTemplate entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
