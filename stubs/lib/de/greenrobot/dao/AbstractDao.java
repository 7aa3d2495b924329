// Stand-in for greenDAO 2.2's AbstractDao: the SQLite work behind the generated DAOs (no identity scope; every load reads the table).
package de.greenrobot.dao;

import android.database.Cursor;

import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDao<T, K> {
    protected final DaoConfig config;
    protected final Database db;
    protected final AbstractDaoSession session;

    public AbstractDao(DaoConfig config) {
        this(config, null);
    }

    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        this.config = config;
        this.db = config.db;
        this.session = daoSession;
    }

    public String getTablename() {
        return config.tablename;
    }

    public Database getDatabase() {
        return db;
    }

    /** SELECT of all columns, aliased T, without a WHERE clause. */
    public String getSelectAll() {
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < config.allColumns.length; i++) {
            sql.append(i > 0 ? ",T.\"" : "T.\"").append(config.allColumns[i]).append('"');
        }
        return sql.append(" FROM \"").append(config.tablename).append("\" T").toString();
    }

    public T load(K key) {
        if (key == null) {
            return null;
        }
        List<T> list = loadAllFromCursor(rawQueryByKey(key));
        // Several matching rows give the first in this stub, unlike greenDAO, whose load throws
        // DaoException when a key matches more than one row.
        return list.isEmpty() ? null : list.get(0);
    }

    public long count() {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM \"" + config.tablename + "\"", null);
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    public long insert(T entity) {
        return executeInsert(entity, "INSERT INTO ");
    }

    public long insertOrReplace(T entity) {
        return executeInsert(entity, "INSERT OR REPLACE INTO ");
    }

    private long executeInsert(T entity, String verb) {
        StringBuilder sql = new StringBuilder(verb).append('"').append(config.tablename).append("\" (");
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < config.allColumns.length; i++) {
            sql.append(i > 0 ? ",\"" : "\"").append(config.allColumns[i]).append('"');
            values.append(i > 0 ? ",?" : "?");
        }
        sql.append(") VALUES (").append(values).append(')');
        DatabaseStatement stmt = db.compileStatement(sql.toString());
        try {
            bindValues(stmt, entity);
            long rowId = stmt.executeInsert();
            updateKeyAfterInsert(entity, rowId);
            attachEntity(entity);
            return rowId;
        } finally {
            stmt.close();
        }
    }

    /** Reads the entity's row again into the given object. */
    public void refresh(T entity) {
        K key = getKey(entity);
        if (key == null) {
            throw new DaoException("Entity has no key");
        }
        Cursor cursor = rawQueryByKey(key);
        try {
            if (!cursor.moveToFirst()) {
                throw new DaoException("Entity does not exist in the database anymore: " + entity.getClass() + " with key " + key);
            }
            // Only the first matching row is read here; greenDAO's refresh throws
            // IllegalStateException when the key query returns more than one.
            readEntity(cursor, entity, 0);
            attachEntity(entity);
        } finally {
            cursor.close();
        }
    }

    public void delete(T entity) {
        K key = getKey(entity);
        if (key == null || config.pkProperty == null) {
            throw new DaoException("Entity has no key");
        }
        db.execSQL("DELETE FROM \"" + config.tablename + "\" WHERE \"" + config.pkProperty.columnName + "\"=?",
                new Object[]{key});
    }

    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<>(this);
    }

    private Cursor rawQueryByKey(K key) {
        if (config.pkProperty == null) {
            throw new DaoException(config.tablename + " has no primary key");
        }
        return db.rawQuery(getSelectAll() + " WHERE T.\"" + config.pkProperty.columnName + "\"=?",
                new String[]{key.toString()});
    }

    /** Reads every row of the cursor and closes it. */
    public List<T> loadAllFromCursor(Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                T entity = readEntity(cursor, 0);
                attachEntity(entity);
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Hook for entities that keep their session (to-many relations). */
    protected void attachEntity(T entity) {
    }

    public abstract T readEntity(Cursor cursor, int offset);

    public abstract K readKey(Cursor cursor, int offset);

    public abstract void readEntity(Cursor cursor, T entity, int offset);

    protected abstract void bindValues(DatabaseStatement stmt, T entity);

    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    public abstract K getKey(T entity);

    protected abstract boolean isEntityUpdateable();
}
