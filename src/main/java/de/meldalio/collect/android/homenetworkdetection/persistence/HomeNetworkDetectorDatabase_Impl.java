/*
 * Builds the SQLite helper for the detector database and hands out its one DAO. The callback built
 * in g(configuration) creates, drops, opens and checks the single homenetworkdetector table, and
 * f() registers that table name with empty shadow-table and view maps. getDetectorDao creates
 * HomeNetworkDetectorDao_Impl only once for each database object.
 */
package de.meldalio.collect.android.homenetworkdetection.persistence;

import androidx.room.h_2;
import androidx.room.m_2;
import androidx.room.u.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class HomeNetworkDetectorDatabase_Impl extends HomeNetworkDetectorDatabase {
  /**
   * Volatile so that the double-checked locking in getDetectorDao shows other threads a fully
   * built DAO.
   */
  private volatile HomeNetworkDetectorDao detectorDao;

  @Override
  protected h_2 f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // Only homenetworkdetector is registered; there are no shadow tables or views, so both maps
    // stay empty.
    return new h_2(this, _shadowTablesMap, _viewTables, "homenetworkdetector");
  }

  @Override
  protected e.j.a.c g(androidx.room.a configuration) {
    // Schema version 1 is given here; the first hash string after the callback is also the
    // identity hash written into room_master_table on create, so both must change together with
    // the schema.
    final m_2 _openCallback = new m_2(configuration, new m_2.a(1) {
      @Override
      public void a(e.j.a.b _db) {
        // startTime is the primary key, so two entries with the same start time collide; endTime
        // and both data counters may be null, while all other columns may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `homenetworkdetector` (`id` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER, `ssid` TEXT NOT NULL, `bssid` TEXT NOT NULL, `geohash` TEXT NOT NULL, `dataDownloaded` INTEGER, `dataUploaded` INTEGER, PRIMARY KEY(`startTime`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single master row however often this
        // runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0461c2f778b369f3c2a741cf362ea397')");
      }

      @Override
      public void b(e.j.a.b _db) {
        // The table is dropped first, then each callback in g is told; g may be null, hence the
        // guard.
        _db.execSQL("DROP TABLE IF EXISTS `homenetworkdetector`");
        if (HomeNetworkDetectorDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = HomeNetworkDetectorDatabase_Impl.this.g.size(); _i < _size; _i++) {
            HomeNetworkDetectorDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(e.j.a.b _db) {
        if (HomeNetworkDetectorDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = HomeNetworkDetectorDatabase_Impl.this.g.size(); _i < _size; _i++) {
            HomeNetworkDetectorDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(e.j.a.b _db) {
        // The opened database is stored in a_24 before n(_db) and the callbacks run.
        HomeNetworkDetectorDatabase_Impl.this.a_24 = _db;
        HomeNetworkDetectorDatabase_Impl.this.n(_db);
        if (HomeNetworkDetectorDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = HomeNetworkDetectorDatabase_Impl.this.g.size(); _i < _size; _i++) {
            HomeNetworkDetectorDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(e.j.a.b _db) {
      }

      @Override
      public void f(e.j.a.b _db) {
        androidx.room.u.c.a(_db);
      }

      @Override
      protected m_2.b g(e.j.a.b _db) {
        // These expected column descriptions must mirror the CREATE TABLE statement: name, type,
        // not-null flag and primary-key position, where startTime is 1 and every other column 0.
        final HashMap<String, f_2.a> _columnsHomenetworkdetector = new HashMap<String, f_2.a>(8);
        _columnsHomenetworkdetector.put("id", new f_2.a("id", "TEXT", true, 0, null, 1));
        _columnsHomenetworkdetector.put("startTime", new f_2.a("startTime", "INTEGER", true, 1, null, 1));
        _columnsHomenetworkdetector.put("endTime", new f_2.a("endTime", "INTEGER", false, 0, null, 1));
        _columnsHomenetworkdetector.put("ssid", new f_2.a("ssid", "TEXT", true, 0, null, 1));
        _columnsHomenetworkdetector.put("bssid", new f_2.a("bssid", "TEXT", true, 0, null, 1));
        _columnsHomenetworkdetector.put("geohash", new f_2.a("geohash", "TEXT", true, 0, null, 1));
        _columnsHomenetworkdetector.put("dataDownloaded", new f_2.a("dataDownloaded", "INTEGER", false, 0, null, 1));
        _columnsHomenetworkdetector.put("dataUploaded", new f_2.a("dataUploaded", "INTEGER", false, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysHomenetworkdetector = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesHomenetworkdetector = new HashSet<f_2.d_2>(0);
        final f_2 _infoHomenetworkdetector = new f_2("homenetworkdetector", _columnsHomenetworkdetector, _foreignKeysHomenetworkdetector, _indicesHomenetworkdetector);
        final f_2 _existingHomenetworkdetector = f_2.a(_db, "homenetworkdetector");
        // Any difference from the table found on disk yields a false result whose message lists
        // both the expected and the found schema; a match yields true with no message.
        if (!_infoHomenetworkdetector.equals(_existingHomenetworkdetector)) {
          return new m_2.b(false, "homenetworkdetector(de.meldalio.collect.android.homenetworkdetection.persistence.entities.HomeNetworkDetectorEntry).\n"
                  + " Expected:\n" + _infoHomenetworkdetector + "\n"
                  + " Found:\n" + _existingHomenetworkdetector);
        }
        return new m_2.b(true, null);
      }
    }, "0461c2f778b369f3c2a741cf362ea397", "89a3c9be8b16c6f71877242f92fea8dd");
    // The helper settings take configuration fields b and c plus the open callback, and
    // configuration.a then builds the helper from them.
    final e.j.a.c.b.a _sqliteConfigBuilder = e.j.a.c.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final e.j.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final e.j.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public HomeNetworkDetectorDao getDetectorDao() {
    // Once the DAO exists it is returned without taking the lock.
    if (detectorDao != null) {
      return detectorDao;
    } else {
      synchronized(this) {
        if(detectorDao == null) {
          detectorDao = new HomeNetworkDetectorDao_Impl(this);
        }
        return detectorDao;
      }
    }
  }
}
