// Stand-in for greenDAO 2.2's StandardDatabase: a Database over android.database.sqlite.SQLiteDatabase.
package de.greenrobot.dao.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class StandardDatabase implements Database {
    private final SQLiteDatabase delegate;

    public StandardDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return delegate.rawQuery(sql, selectionArgs);
    }

    @Override
    public void execSQL(String sql) {
        delegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        delegate.execSQL(sql, bindArgs);
    }

    @Override
    public void beginTransaction() {
        delegate.beginTransaction();
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        final SQLiteStatement statement = delegate.compileStatement(sql);
        return new DatabaseStatement() {
            public void execute() { statement.execute(); }
            public long simpleQueryForLong() { return statement.simpleQueryForLong(); }
            public void bindNull(int index) { statement.bindNull(index); }
            public long executeInsert() { return statement.executeInsert(); }
            public void bindString(int index, String value) { statement.bindString(index, value); }
            public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
            public void bindLong(int index, long value) { statement.bindLong(index, value); }
            public void clearBindings() { statement.clearBindings(); }
            public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
            public void close() { statement.close(); }
            public Object getRawStatement() { return statement; }
        };
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return delegate.isDbLockedByCurrentThread();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public Object getRawDatabase() {
        return delegate;
    }
}
