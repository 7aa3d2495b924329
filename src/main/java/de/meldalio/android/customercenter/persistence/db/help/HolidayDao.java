/*
 * Maps Holiday entities to the "holiday" table for greenDAO. The table has no primary key, so the
 * DAO's key type is Void, and readKey, getKey and updateKeyAfterInsert all return null, leaving
 * rows without a key to identify them. Holidays are found by their business hour id through
 * _queryBusinessHour_HolidayList, which serves BusinessHour's list of holidays.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table HOLIDAY.
*/
public class HolidayDao extends AbstractDao<Holiday, Void> {

    public static final String TABLENAME = "holiday";

    /**
     * Properties of entity Holiday.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property DateString = new Property(0, String.class, "dateString", false, "DATE_STRING");
        public final static Property BusinessHour_id = new Property(1, long.class, "businessHour_id", false, "BUSINESS_HOUR_ID");
    }

    /**
     * Built once on first use and then shared; each thread gets its own copy through
     * forCurrentThread.
     */
    private Query<Holiday> businessHour_HolidayListQuery;

    public HolidayDao(DaoConfig config) {
        super(config);
    }
    
    public HolidayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"holiday\" (" + //
                "\"DATE_STRING\" TEXT," + // 0: dateString
                "\"BUSINESS_HOUR_ID\" INTEGER NOT NULL );"); // 1: businessHour_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"holiday\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, Holiday entity) {
        stmt.clearBindings();
 
        String dateString = entity.getDateString();
        if (dateString != null) {
            stmt.bindString(1, dateString);
        }
        // Always bound, since the primitive value cannot be null and the column is NOT NULL.
        stmt.bindLong(2, entity.getBusinessHour_id());
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Holiday readEntity(Cursor cursor, int offset) {
        Holiday entity = new Holiday( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // dateString
            cursor.getLong(offset + 1) // businessHour_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Holiday entity, int offset) {
        entity.setDateString(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBusinessHour_id(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Holiday entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Holiday entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "businessHour_HolidayList" to-many relationship of BusinessHour. */
    public List<Holiday> _queryBusinessHour_HolidayList(long businessHour_id) {
        // Synchronized so that two threads calling at the same time build the shared query only
        // once.
        synchronized (this) {
            if (businessHour_HolidayListQuery == null) {
                QueryBuilder<Holiday> queryBuilder = queryBuilder();
                // eq(null) only reserves a parameter slot; the real id is set on each call through
                // setParameter(0, ...).
                queryBuilder.where(Properties.BusinessHour_id.eq(null));
                businessHour_HolidayListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance owned by the calling thread, so setting its
        // parameter does not affect other threads running the same query.
        Query<Holiday> query = businessHour_HolidayListQuery.forCurrentThread();
        query.setParameter(0, businessHour_id);
        return query.list();
    }

}
