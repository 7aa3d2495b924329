/*
 * A process-wide SQLite helper for the poi table, in which each geohash row holds a visit count
 * and a timestamp. It hands out the one PoiDao bound to itself.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The awareness trigger's database of visited places, one per process.
 */
public final class AwarenessTriggerDb extends SQLiteOpenHelper {

    static final String TABLE_POI = "poi";

    private static final String DATABASE_NAME = "awareness_trigger";
    private static final int DATABASE_VERSION = 1;

    private static AwarenessTriggerDb sInstance;

    /**
     * Created together with the helper, so every caller of poiDao gets the same DAO over this one
     * helper.
     */
    private final PoiDao mPoiDao = new PoiDao(this);

    private AwarenessTriggerDb(Context context) {
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized AwarenessTriggerDb getAppDatabase(Context context) {
        if (sInstance == null) {
            sInstance = new AwarenessTriggerDb(context);
        }
        return sInstance;
    }

    public PoiDao poiDao() {
        return mPoiDao;
    }

    /**
     * Deletes every poi row but keeps the table.
     */
    public void clearAllTables() {
        getWritableDatabase().delete(TABLE_POI, null, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With geohash as primary key there is one row per cell; PoiDao.insertPoi replaces that
        // row on conflict to update it.
        db.execSQL("CREATE TABLE " + TABLE_POI + " (geohash TEXT PRIMARY KEY NOT NULL, visits INTEGER NOT NULL, timestamp INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only one
    }
}
