/*
 * Sets up the SQLite open helper for the prediction database through Room's RoomOpenHelper. It
 * creates one predictions table, keyed by ssid, bssid, weekday and dayhour, together with Room's
 * master table. On migration it checks the live schema against the expected columns. It creates a
 * single PredictionDao on first request and shares it between callers. onOpen stores the database
 * and starts change tracking before it runs any registered callbacks.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class PredictionDatabase_Impl extends PredictionDatabase {
  /**
   * Volatile so that the double-checked lazy init in predictionDao gives other threads a fully
   * built DAO.
   */
  private volatile PredictionDao _predictionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. On open, RoomOpenHelper compares the identity hash
    // stored in room_master_table with the first of the two trailing hash strings and throws if
    // neither of them matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key allows at most one row per network, weekday and hour. insertTime is
        // the only nullable column. This statement, validateMigration and PredictionEntry must
        // describe the same columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `predictions` (`ssid` TEXT NOT NULL, `bssid` TEXT NOT NULL, `weekday` INTEGER NOT NULL, `dayhour` INTEGER NOT NULL, `geohash` TEXT NOT NULL, `score` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `modelId` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `insertTime` INTEGER, PRIMARY KEY(`ssid`, `bssid`, `weekday`, `dayhour`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one identity row, which RoomOpenHelper checks on later
        // opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7d758a9b4d354a50752430efc1804183\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only predictions is dropped; createAllTables rewrites the master table row afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `predictions`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that the invalidation tracker and the callbacks after it work on this
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // In each Column, the third argument is not-null and the last is the position in the
        // primary key: 1 to 4 for ssid, bssid, weekday and dayhour, and 0 for the rest. Any
        // difference in column, type, nullability or key order from what TableInfo.read finds
        // makes equals fail and throws.
        final HashMap<String, TableInfo.Column> _columnsPredictions = new HashMap<String, TableInfo.Column>(10);
        _columnsPredictions.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 1));
        _columnsPredictions.put("bssid", new TableInfo.Column("bssid", "TEXT", true, 2));
        _columnsPredictions.put("weekday", new TableInfo.Column("weekday", "INTEGER", true, 3));
        _columnsPredictions.put("dayhour", new TableInfo.Column("dayhour", "INTEGER", true, 4));
        _columnsPredictions.put("geohash", new TableInfo.Column("geohash", "TEXT", true, 0));
        _columnsPredictions.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
        _columnsPredictions.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0));
        _columnsPredictions.put("modelId", new TableInfo.Column("modelId", "TEXT", true, 0));
        _columnsPredictions.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0));
        _columnsPredictions.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPredictions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPredictions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPredictions = new TableInfo("predictions", _columnsPredictions, _foreignKeysPredictions, _indicesPredictions);
        final TableInfo _existingPredictions = TableInfo.read(_db, "predictions");
        if (!_infoPredictions.equals(_existingPredictions)) {
          throw new IllegalStateException("Migration didn't properly handle predictions(de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry).\n"
                  + " Expected:\n" + _infoPredictions + "\n"
                  + " Found:\n" + _existingPredictions);
        }
      }
    }, "7d758a9b4d354a50752430efc1804183", "454b75a155cefba8a3582e73ba6bdbe0");
    // Hands the file name and the Room callback to the configured helper factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the predictions table is observed for change notifications.
    return new InvalidationTracker(this, "predictions");
  }

  @Override
  public void clearAllTables() {
    // DELETE and VACUUM run synchronously, so calls on the main thread are rejected.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `predictions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the log back into the main file before VACUUM. VACUUM
      // cannot run inside an open transaction, so it is skipped when an outer transaction is still
      // active.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PredictionDao predictionDao() {
    // Fast path without a lock; the second null check inside synchronized stops two threads from
    // each building a PredictionDao_Impl.
    if (_predictionDao != null) {
      return _predictionDao;
    } else {
      synchronized(this) {
        if(_predictionDao == null) {
          _predictionDao = new PredictionDao_Impl(this);
        }
        return _predictionDao;
      }
    }
  }
}
