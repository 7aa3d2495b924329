/*
 * Resolves the awareness trigger's geohash precision, daily trigger limit and minimum time
 * distance from the pipeline config, falling back first to values saved in the "awarenessTrigger"
 * preferences and then to built-in defaults, and saves the result back. It also keeps the running
 * trigger count and the latest trigger time in the same preferences. When the resolved precision
 * differs from the saved one, all trigger database tables are cleared.
 */
package de.meldalio.collect.android.trigger.awareness.config;

import android.content.Context;

import com.google.common.base.MoreObjects;

import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.AwarenessTriggerDb;
import de.meldalio.collect.core.Pipeline;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import timber.log.Timber;

public class TriggerConfig {

    /**
     * These keys name the settings both in the pipeline config and in the preferences.
     */
    public static final String GEOHASH_PRECISION_CONFIG_KEY = "geohashPrecision";
    public static final String MAX_TRIGGER_PER_DAY_KEY = "maxTriggerPerDay";
    public static final String MIN_TIME_DISTANCE_MINUTES_KEY = "minTimeDistance";

    public static final int GEOHASH_PRECISION = 7;
    public static final int MAX_TRIGGER_PER_DAY = 12;
    public static final int MIN_TIME_DISTANCE_MINUTES = 30;
    public static final long NOT_SET = -1L;

    private static final int MAX_GEOHASH_PRECISION = 12;
    private static final int MIN_GEOHASH_PRECISION = 1;

    private static final String TRIGGER_COUNTER_KEY = "triggerCounter";
    private static final String LATEST_TRIGGER_DATE_KEY = "latestTriggerDayOfYear";

    private final SharedPrefController mSharedPrefController;

    private final int mGeohashPrecision;
    private final int mMaxTriggerPerDay;
    private final int mMinTimeDistanceMinutes;

    public TriggerConfig(
            Context context,
            Pipeline.Config collectorConfig) {

        this.mSharedPrefController = new SharedPrefController(context, "awarenessTrigger");

        // Saved values act as the fallback for keys missing from the pipeline config; on first run
        // they are the built-in defaults.
        int savedGeohashPrecision = mSharedPrefController.getSharedPreferences().getInt(GEOHASH_PRECISION_CONFIG_KEY, GEOHASH_PRECISION);
        int maxTriggerPerDay = mSharedPrefController.getSharedPreferences().getInt(MAX_TRIGGER_PER_DAY_KEY, MAX_TRIGGER_PER_DAY);
        int minTimeDistanceMinutes = mSharedPrefController.getSharedPreferences().getInt(MIN_TIME_DISTANCE_MINUTES_KEY, MIN_TIME_DISTANCE_MINUTES);

        // A resolved precision that differs from the saved one wipes every table of the trigger
        // database. The wipe runs on an io thread, and construction does not wait for it.
        if (savedGeohashPrecision != validateGeohashPrecision(collectorConfig.getInt(GEOHASH_PRECISION_CONFIG_KEY, savedGeohashPrecision))) {
            Completable
                    .fromAction(() -> AwarenessTriggerDb.getAppDatabase(context).clearAllTables())
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> Timber.d("Wipe poi table because of new geohash precision!"));
        }

        // Example: with saved precision 7, a config precision of 15 resolves to 7 and nothing is
        // wiped, while a config precision of 9 resolves to 9, triggers the wipe and is saved.
        this.mGeohashPrecision = validateGeohashPrecision(collectorConfig.getInt(GEOHASH_PRECISION_CONFIG_KEY, savedGeohashPrecision));
        // The daily limit and time distance are not range-checked, so any integer from the config
        // is kept and saved.
        this.mMaxTriggerPerDay = collectorConfig.getInt(MAX_TRIGGER_PER_DAY_KEY, maxTriggerPerDay);
        this.mMinTimeDistanceMinutes = collectorConfig.getInt(MIN_TIME_DISTANCE_MINUTES_KEY, minTimeDistanceMinutes);

        // Saving the resolved values makes them the fallbacks for the next instance.
        mSharedPrefController.edit()
                .putInt(GEOHASH_PRECISION_CONFIG_KEY, mGeohashPrecision)
                .putInt(MAX_TRIGGER_PER_DAY_KEY, mMaxTriggerPerDay)
                .putInt(MIN_TIME_DISTANCE_MINUTES_KEY, mMinTimeDistanceMinutes)
                .apply();
    }

    public int getGeohashPrecision() {
        return mGeohashPrecision;
    }

    public int getMaxTriggerPerDay() {
        return mMaxTriggerPerDay;
    }

    public int getMinTimeDistanceMinutes() {
        return mMinTimeDistanceMinutes;
    }

    /**
     * The counter is only stored here; nothing in this class increments or resets it.
     */
    public void setTriggerCount(int numTrigger) {
        mSharedPrefController.edit()
                .putInt(TRIGGER_COUNTER_KEY, numTrigger)
                .apply();
    }

    public void setLatestTriggerTime(long date) {
        // The full epoch-millis timestamp is stored.
        mSharedPrefController.edit()
                .putLong(LATEST_TRIGGER_DATE_KEY, date)
                .apply();
    }

    public int getTriggerCount() {
        return mSharedPrefController.getSharedPreferences().getInt(TRIGGER_COUNTER_KEY, 0);
    }

    public Date getLatestTriggerDate() {
        long latestTriggerTime = mSharedPrefController.getSharedPreferences().getLong(LATEST_TRIGGER_DATE_KEY, NOT_SET);
        // NOT_SET, which means nothing was stored, maps to null here, whereas getLatestTriggerTime
        // returns -1 for it.
        return latestTriggerTime == NOT_SET ? null : new Date(latestTriggerTime);
    }

    public long getLatestTriggerTime() {
        return mSharedPrefController.getSharedPreferences().getLong(LATEST_TRIGGER_DATE_KEY, NOT_SET);
    }

    /**
     * Reset the current config.
     */
    public void resetTriggerConfig() {
        // Only the saved preferences are reset; this instance's fields, the trigger count and the
        // latest trigger time keep their values.
        mSharedPrefController.edit()
                .putInt(GEOHASH_PRECISION_CONFIG_KEY, GEOHASH_PRECISION)
                .putInt(MAX_TRIGGER_PER_DAY_KEY, MAX_TRIGGER_PER_DAY)
                .putInt(MIN_TIME_DISTANCE_MINUTES_KEY, MIN_TIME_DISTANCE_MINUTES)
                .apply();
    }

    // Validation

    private int validateGeohashPrecision(int geohashPrecision) {
        // Example: 0 or 13 logs a message and yields 7, while 1 through 12 pass through unchanged.
        if (geohashPrecision < MIN_GEOHASH_PRECISION || geohashPrecision > MAX_GEOHASH_PRECISION) {
            Timber.d("Invalid Geohash Precision, default will be used!");
            return GEOHASH_PRECISION;
        }

        return geohashPrecision;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("GeohashPrecision", mGeohashPrecision)
                .add("MaxTriggerPerDay", mMaxTriggerPerDay)
                .add("MinTimeDistanceMinutes", mMinTimeDistanceMinutes)
                .toString();
    }
}
