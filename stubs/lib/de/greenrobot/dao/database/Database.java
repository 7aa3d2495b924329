// Stand-in for greenDAO 2.2's database abstraction (de.greenrobot.dao.database.Database); no registry serves greenDAO 2.2.
package de.greenrobot.dao.database;

import android.database.Cursor;

public interface Database {
    Cursor rawQuery(String sql, String[] selectionArgs);

    void execSQL(String sql);

    void execSQL(String sql, Object[] bindArgs);

    void beginTransaction();

    void endTransaction();

    boolean inTransaction();

    void setTransactionSuccessful();

    DatabaseStatement compileStatement(String sql);

    boolean isDbLockedByCurrentThread();

    void close();

    Object getRawDatabase();
}
