/*
 * Reads and writes poi rows of AwarenessTriggerDb. getPoi is a lazy Single that queries when
 * subscribed, on the caller's scheduler, while insertPoi writes at once on the calling thread.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.EmptyResultSetException;

import de.meldalio.collect.android.trigger.awareness.usecase.repository.entities.Poi;

import io.reactivex.Single;

/**
 * The pois by geohash. A missing row fails the Single with EmptyResultSetException.
 */
public class PoiDao {

    private final AwarenessTriggerDb mDatabase;

    PoiDao(AwarenessTriggerDb database) {
        mDatabase = database;
    }

    public Single<Poi> getPoi(String geohash) {
        return Single.fromCallable(() -> {
            try (Cursor cursor = mDatabase.getReadableDatabase().query(AwarenessTriggerDb.TABLE_POI,
                    new String[]{"geohash", "visits", "timestamp"}, "geohash = ?", new String[]{geohash}, null, null, null)) {
                if (!cursor.moveToFirst()) {
                    // try-with-resources closes the cursor before this exception reaches the
                    // Single.
                    throw new EmptyResultSetException("No poi for " + geohash);
                }
                Poi poi = new Poi();
                // Column indexes follow the projection order above: geohash, visits, timestamp.
                poi.setGeohash(cursor.getString(0));
                poi.setVisits(cursor.getInt(1));
                poi.setTimestamp(cursor.getLong(2));
                return poi;
            }
        });
    }

    public void insertPoi(Poi poi) {
        ContentValues values = new ContentValues();
        values.put("geohash", poi.getGeohash());
        values.put("visits", poi.getVisits());
        values.put("timestamp", poi.getTimestamp());
        // CONFLICT_REPLACE deletes any existing row for the geohash and inserts this one, so the
        // caller must pass the full updated visits and timestamp.
        mDatabase.getWritableDatabase().insertWithOnConflict(AwarenessTriggerDb.TABLE_POI, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
