/*
 * Performs insert, replace, query, update and delete on one table, for subclasses that name the
 * table. Entities convert themselves to ContentValues for writes and fill themselves from a cursor
 * for reads. The database handle is injected through setDatabase, and while it is null no
 * operation touches SQLite. In that case writes hand back the input or null, reads give an empty
 * list or null, and delete gives zero. Insert and replace write the new row ID back into the
 * entity, and reads build a fresh entity for each row by reflection from the class passed in.
 */
package com.zenleren.sdk.storage.sql.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Base class for handling the DB transactions (CRUD) on an entity of the SQLite database
 */
public abstract class AbstractGateway {

    private static final String LOG_TAG = "AbstractGateway";

    private SQLiteDatabase mDatabase;
    /**
     * Column that SQLite fills with NULL when the values to insert are empty. It is null by
     * default.
     */
    private String mNullColumnHack;
    /**
     * Query projection. Null, the default, selects every column.
     */
    private String[] mColumnsNames;

    public AbstractGateway() {
        this.mNullColumnHack = null;
    }

    public abstract String getTableName();

    public AbstractGateway setDatabase(SQLiteDatabase db) {
        this.mDatabase = db;
        return this;
    }

    public SQLiteDatabase getDatabase() {
        return this.mDatabase;
    }

    public String getNullColumnHack() {
        return this.mNullColumnHack;
    }

    public AbstractGateway setNullColumnHack(String nullColumnHack) {
        this.mNullColumnHack = nullColumnHack;
        return this;
    }

    public String[] getColumnsNames() {
        return mColumnsNames;
    }

    public AbstractGateway setColumnsNames(String[] columnsNames) {
        this.mColumnsNames = columnsNames;
        return this;
    }

    /**
     * Returns the same entity with its ID set to the new row. For example, a new entity with ID 0
     * inserted as row 5 comes back with getId() equal to 5. With no database or no values it comes
     * back unchanged with ID still 0, so a non-null result does not by itself mean a row was
     * written.
     */
    public AbstractEntity create(AbstractEntity entity) {
        long rowId = -1;

        if (null == getDatabase() || null == entity || null == entity.getContentValues()) return entity;

        SQLiteDatabase db = this.getDatabase();
        ContentValues cv = entity.getContentValues();

        try {
            rowId = db.insertOrThrow(this.getTableName(), this.getNullColumnHack(), cv);
        } catch (SQLException e) {
            D360Logger.e("[AbstractGateway#create()] Error saving the record");
            D360Logger.e("[AbstractGateway#create()] Entity dump: " + entity.toString());
            D360Logger.e("[AbstractGateway#create()] Exception message: " + e.getMessage());
            e.printStackTrace();
        }

        // rowId stays -1 both when insertOrThrow throws and when it returns -1, so either failure
        // yields null.
        if (-1 == rowId) {
            D360Logger.e("[AbstractGateway#create()] Error occurred while saving the DB record");
            entity = null;
        } else {
            entity.setId(rowId);
        }

        return entity;
    }

    /**
     * Same contract as create, but it uses SQLite's REPLACE. On a uniqueness conflict the old row
     * is removed and the values are inserted, and the entity takes the resulting row ID.
     */
    public AbstractEntity upsert(AbstractEntity entity) {
        long rowId = -1;

        if (null == getDatabase() || null == entity || null == entity.getContentValues()) return entity;

        SQLiteDatabase db = this.getDatabase();
        ContentValues cv = entity.getContentValues();

        try {
            rowId = db.replaceOrThrow(this.getTableName(), this.getNullColumnHack(), cv);
        } catch (SQLException e) {
            D360Logger.e("[AbstractGateway#upsert()] Error saving the record");
            D360Logger.e("[AbstractGateway#upsert()] Entity dump: " + entity.toString());
            D360Logger.e("[AbstractGateway#upsert()] Exception message: " + e.getMessage());
            e.printStackTrace();
        }

        D360Logger.d("[AbstractGateway#upsert()] rowId: " + rowId);
        if (-1 == rowId) {
            D360Logger.e("[AbstractGateway#upsert()] Error occurred while saving the DB record");
            entity = null;
        } else {
            entity.setId(rowId);
        }

        return entity;
    }

    /**
     * Asks findAll for at most one row by passing limit "1". Returns null when nothing matches or
     * when that row could not be turned into an entity.
     */
    public AbstractEntity findOne(String selection, String[] selectionArgs, String groupBy,
                                String having, String orderBy, Class<? extends AbstractEntity> entityClass)
    {
        ArrayList<? extends AbstractEntity> resultList = this.findAll(
            selection, selectionArgs, groupBy, having, orderBy, "1", entityClass
        );

        return (null != resultList && 1 == resultList.size()) ? resultList.get(0) : null;
    }

    /**
     * Builds one new entity per cursor row. Rows whose entity can't be instantiated or filled are
     * skipped, so the list may be shorter than the number of matching rows. An invalid query
     * argument yields an empty list.
     */
    public ArrayList<? extends AbstractEntity> findAll(
        String selection, String[] selectionArgs, String groupBy, String having,
        String orderBy, String limit, Class<? extends AbstractEntity> entityClass)
    {
        ArrayList<AbstractEntity> result = new ArrayList<AbstractEntity>();
        Cursor cursor = null;

        if (null == getDatabase()) return result;

        try {
            cursor = this.getDatabase().query(
                this.getTableName(), this.getColumnsNames(), selection, selectionArgs,
                groupBy, having, orderBy, limit
            );
        } catch (IllegalArgumentException e) {
            D360Logger.e("[AbstractGateway#findAll()] IllegalArgumentException: " + e.getMessage());
            e.printStackTrace();
        }

        if (null != cursor) {
            while (cursor.moveToNext()) {
                AbstractEntity entity = getEntityInstance(entityClass);
                if (null != entity) {
                    try {
                        entity.fillWithCursor(cursor);
                        result.add(entity);
                    } catch (Exception e) {
                        D360Logger.e("[AbstractGateway#findAll()] Can't query the DB for " +
                            "where statement: " + selection + " with arguments: " +
                            Arrays.toString(selectionArgs) + " from table: " + getTableName()
                        );
                    }
                }
            }

            cursor.close();
        }

        return result;
    }

    /**
     * Writes the entity's values to every row matching whereClause, or to all rows when it is
     * null. Returns the same entity when at least one row changed, and null otherwise, including
     * when there is no database. The entity's ID plays no part in choosing the rows.
     */
    public AbstractEntity update(AbstractEntity entity, String whereClause, String[] whereArgs) {
        int rowsAffected = 0;

        if (null != entity && null != getDatabase()) {
            ContentValues cv = entity.getContentValues();
            rowsAffected = this.getDatabase().update(this.getTableName(), cv, whereClause, whereArgs);
        }

        return (rowsAffected > 0) ? entity : null;
    }

    /**
     * Takes the table name as an argument rather than using getTableName, so it can delete from
     * any table in the database. It returns the number of rows removed, and a null whereClause
     * removes them all.
     */
    public int delete(String tableName, String whereClause, String[] whereArgs)
            throws SQLiteException
    {
        return (null != getDatabase()) ?
            this.getDatabase().delete(tableName, whereClause, whereArgs) : 0;
    }

    /**
     * entityClass needs an accessible no-argument constructor. Any failure is logged and gives
     * null, which findAll treats as a row to skip.
     */
    protected AbstractEntity getEntityInstance(Class<? extends AbstractEntity> entityClass) {
        AbstractEntity entity = null;

        try {
            entity = entityClass.newInstance();
        } catch (InstantiationException e) {
            D360Logger.e("[AbstractGateway#getEntityInstance()] " +
                "Can't instantiate the entity instance. Message: " + e.getMessage()
            );
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            D360Logger.e("[AbstractGateway#getEntityInstance()] " +
                "Illegal attempt to instantiate the entity instance. Message: " + e.getMessage()
            );
            e.printStackTrace();
        }

        return entity;
    }
}
