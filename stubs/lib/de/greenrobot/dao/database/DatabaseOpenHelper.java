// Stand-in for greenDAO 2.2's DatabaseOpenHelper: opens an SQLite file and hands it on as a Database to the tree's AbstractDatabaseOpenHelper callbacks.
package de.greenrobot.dao.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseOpenHelper extends AbstractDatabaseOpenHelper {
    private final SQLiteOpenHelper delegate;

    public DatabaseOpenHelper(Context context, String name, int version) {
        delegate = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DatabaseOpenHelper.this.onCreate(new StandardDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseOpenHelper.this.onUpgrade(new StandardDatabase(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                DatabaseOpenHelper.this.onOpen(new StandardDatabase(db));
            }
        };
    }

    public Database getWritableDatabase() {
        return new StandardDatabase(delegate.getWritableDatabase());
    }
}
