/*
 * Creates plain SQLiteCursor objects for SQLiteDatabase and, when built with the debug flag set,
 * logs each query's text first.
 */
package de.meldalio.tr064communication.persistence.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.util.Log;

public class SQLiteCursorFactory implements SQLiteDatabase.CursorFactory {
  private static final String LOG_TAG = SQLiteCursorFactory.class.getName();

  private boolean debugQueries = false;

  public SQLiteCursorFactory() {
    this.debugQueries = false;
  }

  public SQLiteCursorFactory(boolean pDebugQueries) {
    this.debugQueries = pDebugQueries;
  }

  @Override
  public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable,
                          SQLiteQuery query) {

    // Logging is the only effect of the flag; the cursor returned is the same either way.
    if (debugQueries) {
      Log.d(LOG_TAG, "SQL" + query.toString());
    }

    return new SQLiteCursor(db, masterQuery, editTable, query);
  }
}
