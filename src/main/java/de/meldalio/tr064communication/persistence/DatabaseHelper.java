/*
 * Opens the app's SQLite database as a single shared instance and builds its schema from a bundled
 * SQL resource. On creation, every statement from the R.raw.create script runs inside one
 * transaction, so a failure leaves no partial schema. An upgrade simply re-runs that same script.
 * Callers obtain it through getInstance and then ask SQLiteOpenHelper for a readable or writable
 * database.
 */
package de.meldalio.tr064communication.persistence;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.meldalio.tr064communication.R;
import de.meldalio.tr064communication.persistence.util.SQLiteCursorFactory;
import de.meldalio.tr064communication.persistence.util.SqlParser;

import java.io.IOException;

/**
 * Helper-Class to create a persisten SQL-DB.<br>
 * This is based on SQLiteOpenHelper.
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {

  /** key of log-tag */
  public static String LOG_TAG = SQLiteOpenHelper.class.getName();

  private static final String DATABASE_NAME = "routerdatabase";
  /**
   * Raising this value makes SQLiteOpenHelper call onUpgrade on devices that already have the
   * database.
   */
  private static final int DATABASE_VERSION = 1;
  private static volatile DatabaseHelper instance;

  private Context context;

  private SQLiteDatabase database;

  /**
   * Double-checked locking on the volatile field creates at most one instance. It keeps the
   * application context rather than the caller's, so the helper does not hold on to a short-lived
   * context.
   */
  public static DatabaseHelper getInstance(Context context) {
    if (instance == null) {
      synchronized (DatabaseHelper.class) {
        if (instance == null) {
          instance = new DatabaseHelper(context.getApplicationContext());
        }
      }
    }

    return instance;
  }

  /**
   * Constructor of the class.
   *
   */
  public DatabaseHelper(Context context) {
    super(context, DATABASE_NAME, new SQLiteCursorFactory(true), DATABASE_VERSION);
    this.context = context;
  }

  /*
      * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database .sqlite.SQLiteDatabase)
      */
  @Override
  public void onCreate(SQLiteDatabase database) {
    Log.i(LOG_TAG, "creating db with version: " + DATABASE_VERSION);
    try {
      // setTransactionSuccessful is reached only if every statement succeeds. An IOException from
      // reading the script, or an SQLException from execSQL, leaves the transaction unmarked, and
      // endTransaction in the finally block then rolls it back.
      database.beginTransaction();
      execSqlFile(R.raw.create, database);
      database.setTransactionSuccessful();
    } catch (IOException e) {
      Log.e(LOG_TAG,
          "error during creation of db: " + DATABASE_VERSION + " => " + e.getMessage()
              + " => rolling back");
      throw new RuntimeException("Database creation failed - rolling back: " + e.getMessage());
    } finally {
      Log.i(LOG_TAG, "creating db with version: " + DATABASE_VERSION + " finished");
      database.endTransaction();
    }
  }

  /*
      * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database .sqlite.SQLiteDatabase,
      * int, int)
      */
  @Override
  public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    Log.i(LOG_TAG, "upgrading db from " + oldVersion + " to " + newVersion + " == create new one");
    // No tables are dropped here; the create script runs against the existing schema.
    onCreate(database);
  }

  /**
   * Execture a SQL-Script ".sql".
   *
   * @param fileId
   * - ID of a SQL-Script File (SQL -> R.raw.my_sql).
   * @param database
   * - an instance of {@link SQLiteDatabase}
   */
  protected void execSqlFile(int fileId, SQLiteDatabase database)
      throws SQLException, IOException {
    // Each statement returned by SqlParser for the raw resource is executed in order on the given
    // database.
    for (String exec : SqlParser.parseSqlFile(fileId, context)) {
      database.execSQL(exec);
    }
  }

  @Override
  public synchronized void close() {
    // Releases the held database handle before SQLiteOpenHelper closes its own connection.
    if (database != null) {
      database.close();
      database = null;
    }
    super.close();
  }
}
