/*
 * Implements PredictionDao directly against the predictions table through Room. Each write and
 * delete runs synchronously in its own transaction. Inserts go through one reusable insertion
 * adapter, and each of the three delete statements is shared and reused. Reads bind their
 * arguments into a pooled RoomSQLiteQuery up front. The query is then wrapped in a Flowable that
 * reruns whenever the table changes, or in a Maybe that runs on subscribe, or, for the count, run
 * at once on the caller's thread. Every read maps columns by name into a ten-argument
 * PredictionEntry, and Date columns travel as epoch-millisecond Longs through DateConverter.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PredictionDao_Impl implements PredictionDao {
    /**
     * Every statement, transaction and query here goes through this database. With the builder
     * settings in PredictionDatabase, Room throws if these calls are made on the main thread.
     */
    private final RoomDatabase __db;

    /**
     * Turns a PredictionEntry into one INSERT OR REPLACE; both insertUpdatePrediction and
     * insertAll use it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPredictionEntry;

    /**
     * Each SharedSQLiteStatement lends out one cached compiled statement through acquire and makes
     * a fresh one if that statement is already in use, so every acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfCleanupOutdatedPredictions;

    private final SharedSQLiteStatement __preparedStmtOfDeletePredictionBySsidBssid;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllPredictions;

    /**
     * Builds the adapter and all three shared statements once, so their SQL is fixed for this
     * object's life and every call below reuses them.
     */
    public PredictionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPredictionEntry = new EntityInsertionAdapter<PredictionEntry>(__db) {
            @Override
            public String createQuery() {
                // The ten placeholders follow the column list, and bind() fills them by position
                // from 1 to 10, so adding a column means changing both. OR REPLACE makes a row
                // that clashes with an existing key overwrite it, so a single insert also serves
                // as an update.
                return "INSERT OR REPLACE INTO `predictions`(`ssid`,`bssid`,`weekday`,`dayhour`,`geohash`,`score`,`confidence`,`modelId`,`creationDate`,`insertTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PredictionEntry value) {
                // A null String field binds SQL NULL instead of failing.
                if (value.getSsid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSsid());
                }

                if (value.getBssid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBssid());
                }

                // weekday, dayhour, score and confidence are primitives and are bound as given,
                // with no range check here.
                stmt.bindLong(3, value.getWeekday());

                stmt.bindLong(4, value.getDayhour());

                if (value.getGeohash() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGeohash());
                }

                stmt.bindLong(6, value.getScore());

                stmt.bindLong(7, value.getConfidence());

                if (value.getModelId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getModelId());
                }

                // Dates are stored as epoch milliseconds. A Date one second after the epoch binds
                // 1000, and a null Date binds NULL.
                final Long _tmp;
                _tmp = DateConverter.dateToTimestamp(value.getCreationDate());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }

                final Long _tmp_1;
                _tmp_1 = DateConverter.dateToTimestamp(value.getInsertTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp_1);
                }
            }
        };
        // Uses strictly-less-than. With a cutoff of 200, a row stamped 100 is deleted and a row
        // stamped 200 stays, which is the same boundary that getAvailablePrediction and the count
        // accept with >=.
        this.__preparedStmtOfCleanupOutdatedPredictions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM predictions WHERE insertTime < ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeletePredictionBySsidBssid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQL equality never matches NULL, so a null ssid or bssid deletes nothing, even
                // for rows whose column is NULL.
                String _query = "DELETE FROM predictions WHERE ssid = ? AND bssid = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllPredictions = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this empties the whole table.
                String _query = "DELETE FROM predictions";
                return _query;
            }
        };
    }

    @Override
    public void insertUpdatePrediction(PredictionEntry prediction) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPredictionEntry.insert(prediction);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<PredictionEntry> predictionList) {
        __db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure partway leaves none of it
            // stored; an empty list writes nothing.
            __insertionAdapterOfPredictionEntry.insert(predictionList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void cleanupOutdatedPredictions(Date date) {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared slot even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupOutdatedPredictions.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            final Long _tmp;
            _tmp = DateConverter.dateToTimestamp(date);
            // A null cutoff binds NULL, and insertTime < NULL is never true, so nothing is
            // deleted.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _tmp);
            }
            // The count of removed rows is discarded, so callers cannot tell how many were
            // deleted.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfCleanupOutdatedPredictions.release(_stmt);
        }
    }

    @Override
    public void deletePredictionBySsidBssid(String ssid, String bssid) {
        // Positions 1 and 2 follow the order ssid then bssid in the SQL; swapping the arguments
        // would target a different pair or nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePredictionBySsidBssid.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            if (ssid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, ssid);
            }
            _argIndex = 2;
            if (bssid == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, bssid);
            }
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePredictionBySsidBssid.release(_stmt);
        }
    }

    @Override
    public void deleteAllPredictions() {
        // Deletes every row inside a transaction; the returned row count is dropped.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPredictions.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllPredictions.release(_stmt);
        }
    }

    @Override
    public Flowable<List<PredictionEntry>> getPredictions() {
        // The query has no arguments, so the pooled query is acquired with zero bind slots.
        final String _sql = "SELECT * FROM predictions";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flowable runs the callable on subscribe and again whenever Room sees the predictions
        // table invalidated by a write through this database, emitting a new list each time.
        return RxRoom.createFlowable(__db, new String[]{"predictions"}, new Callable<List<PredictionEntry>>() {
            @Override
            public List<PredictionEntry> call() throws Exception {
                // Every rerun reuses the same bound _statement, which goes back to Room's pool
                // only from finalize below, once the callable itself is garbage collected.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are looked up by name. getColumnIndexOrThrow throws if the table
                    // lacks a column, so renaming a column means changing this mapping too.
                    final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
                    final int _cursorIndexOfBssid = _cursor.getColumnIndexOrThrow("bssid");
                    final int _cursorIndexOfWeekday = _cursor.getColumnIndexOrThrow("weekday");
                    final int _cursorIndexOfDayhour = _cursor.getColumnIndexOrThrow("dayhour");
                    final int _cursorIndexOfGeohash = _cursor.getColumnIndexOrThrow("geohash");
                    final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
                    final int _cursorIndexOfConfidence = _cursor.getColumnIndexOrThrow("confidence");
                    final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
                    final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
                    // Sizing the list to the row count avoids regrowth; an empty table yields an
                    // empty list, not null.
                    final List<PredictionEntry> _result = new ArrayList<PredictionEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PredictionEntry _item;
                        final String _tmpSsid;
                        _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                        final String _tmpBssid;
                        _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
                        final int _tmpWeekday;
                        _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
                        final int _tmpDayhour;
                        _tmpDayhour = _cursor.getInt(_cursorIndexOfDayhour);
                        final String _tmpGeohash;
                        _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        final int _tmpConfidence;
                        _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
                        final String _tmpModelId;
                        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        final Date _tmpCreationDate;
                        final Long _tmp;
                        // getLong cannot report NULL, so checking isNull first keeps a missing
                        // timestamp as a null Date.
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
                        final Date _tmpInsertTime;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfInsertTime);
                        }
                        _tmpInsertTime = DateConverter.fromTimestamp(_tmp_1);
                        // Arguments must follow PredictionEntry's constructor order; the String
                        // values may be null.
                        _item = new PredictionEntry(_tmpSsid, _tmpBssid, _tmpWeekday, _tmpDayhour, _tmpGeohash, _tmpScore, _tmpConfidence, _tmpModelId, _tmpCreationDate, _tmpInsertTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releasing in finalize ties the pooled query's lifetime to garbage collection of this
            // callable, not to unsubscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<PredictionEntry>> getPredictionsByGeohash(String geohash) {
        final String _sql = "SELECT * FROM predictions WHERE geohash = ?";
        // The query is acquired with one slot and bound once here, and every rerun of the Flowable
        // reuses that value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null geohash binds NULL, and geohash = NULL matches no row, so the Flowable emits only
        // empty lists.
        if (geohash == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, geohash);
        }
        // Mapping and rerun behaviour are the same as getPredictions, limited to rows with an
        // equal geohash.
        return RxRoom.createFlowable(__db, new String[]{"predictions"}, new Callable<List<PredictionEntry>>() {
            @Override
            public List<PredictionEntry> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
                    final int _cursorIndexOfBssid = _cursor.getColumnIndexOrThrow("bssid");
                    final int _cursorIndexOfWeekday = _cursor.getColumnIndexOrThrow("weekday");
                    final int _cursorIndexOfDayhour = _cursor.getColumnIndexOrThrow("dayhour");
                    final int _cursorIndexOfGeohash = _cursor.getColumnIndexOrThrow("geohash");
                    final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
                    final int _cursorIndexOfConfidence = _cursor.getColumnIndexOrThrow("confidence");
                    final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
                    final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
                    final List<PredictionEntry> _result = new ArrayList<PredictionEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PredictionEntry _item;
                        final String _tmpSsid;
                        _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                        final String _tmpBssid;
                        _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
                        final int _tmpWeekday;
                        _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
                        final int _tmpDayhour;
                        _tmpDayhour = _cursor.getInt(_cursorIndexOfDayhour);
                        final String _tmpGeohash;
                        _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        final int _tmpConfidence;
                        _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
                        final String _tmpModelId;
                        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        final Date _tmpCreationDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
                        final Date _tmpInsertTime;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfInsertTime);
                        }
                        _tmpInsertTime = DateConverter.fromTimestamp(_tmp_1);
                        _item = new PredictionEntry(_tmpSsid, _tmpBssid, _tmpWeekday, _tmpDayhour, _tmpGeohash, _tmpScore, _tmpConfidence, _tmpModelId, _tmpCreationDate, _tmpInsertTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid, int weekday, int dayhour, Date date) {
        // All five conditions must hold. The insertTime >= bound keeps out older rows: with a
        // cutoff of 200, a row stamped 200 matches and a row stamped 199 does not.
        final String _sql = "SELECT * FROM predictions WHERE ssid = ? AND bssid = ? AND weekday = ? AND dayhour = ? AND insertTime >= ?";
        // The five slots are bound in query order: ssid, bssid, weekday, dayhour, then the cutoff
        // in epoch milliseconds.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null ssid or bssid binds NULL, which no equality matches, so the Maybe completes
        // empty.
        if (ssid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ssid);
        }
        _argIndex = 2;
        if (bssid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bssid);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, weekday);
        _argIndex = 4;
        _statement.bindLong(_argIndex, dayhour);
        _argIndex = 5;
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        // Maybe.fromCallable runs the query on each subscription and completes without a value
        // when the callable returns null. Unlike the Flowables, it does not rerun on table
        // changes.
        return Maybe.fromCallable(new Callable<PredictionEntry>() {
            @Override
            public PredictionEntry call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
                    final int _cursorIndexOfBssid = _cursor.getColumnIndexOrThrow("bssid");
                    final int _cursorIndexOfWeekday = _cursor.getColumnIndexOrThrow("weekday");
                    final int _cursorIndexOfDayhour = _cursor.getColumnIndexOrThrow("dayhour");
                    final int _cursorIndexOfGeohash = _cursor.getColumnIndexOrThrow("geohash");
                    final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
                    final int _cursorIndexOfConfidence = _cursor.getColumnIndexOrThrow("confidence");
                    final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
                    final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
                    final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
                    final PredictionEntry _result;
                    // Only the first row is read. With several matches and no ORDER BY, SQLite
                    // decides which row comes first.
                    if (_cursor.moveToFirst()) {
                        final String _tmpSsid;
                        _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
                        final String _tmpBssid;
                        _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
                        final int _tmpWeekday;
                        _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
                        final int _tmpDayhour;
                        _tmpDayhour = _cursor.getInt(_cursorIndexOfDayhour);
                        final String _tmpGeohash;
                        _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        final int _tmpConfidence;
                        _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
                        final String _tmpModelId;
                        _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
                        final Date _tmpCreationDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreationDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
                        }
                        _tmpCreationDate = DateConverter.fromTimestamp(_tmp_1);
                        final Date _tmpInsertTime;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfInsertTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfInsertTime);
                        }
                        _tmpInsertTime = DateConverter.fromTimestamp(_tmp_2);
                        _result = new PredictionEntry(_tmpSsid, _tmpBssid, _tmpWeekday, _tmpDayhour, _tmpGeohash, _tmpScore, _tmpConfidence, _tmpModelId, _tmpCreationDate, _tmpInsertTime);
                    } else {
                        // No row gives null, which the Maybe turns into an empty completion rather
                        // than an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int areThereAvailablePredictions(String gh1, String gh2, String gh3, Date date) {
        // Counts rows whose geohash equals any of the three arguments and whose insertTime is at
        // or after the cutoff. A null argument never matches, and passing the same geohash three
        // times checks only that one.
        final String _sql = "SELECT COUNT(*) FROM predictions WHERE geohash IN (?, ?, ?) AND insertTime >= ?";
        // Four slots: the three geohashes, then the cutoff.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (gh1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gh1);
        }
        _argIndex = 2;
        if (gh2 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gh2);
        }
        _argIndex = 3;
        if (gh3 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gh3);
        }
        _argIndex = 4;
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(date);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        // Runs immediately and blocks the calling thread, unlike the other reads, which wait for a
        // subscription.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // COUNT(*) without GROUP BY yields exactly one row; the else branch returns 0 if the
            // cursor is empty anyway.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to the pool right after use, since nothing keeps it once the
            // count is read.
            _statement.release();
        }
    }
}
