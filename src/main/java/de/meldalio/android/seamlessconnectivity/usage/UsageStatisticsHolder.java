package de.meldalio.android.seamlessconnectivity.usage;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Provides functionality to store time and data usage accumulated over different {@link UsagePeriod}s.
 */
public class UsageStatisticsHolder {

    static final String KEY_TIME_TODAY = "sc.accumulated_time_today";
    static final String KEY_TIME_CURRENT_MONTH = "sc.accumulated_time_current_month";
    static final String KEY_TIME_ALL = "sc.accumulated_time_all";

    /**
     * Data values are stored as the raw bits from Double.doubleToLongBits because
     * SharedPreferences has no double type. Read them only through getDouble or
     * Double.longBitsToDouble.
     */
    static final String KEY_DATA_TODAY = "sc.accumulated_data_today";
    static final String KEY_DATA_CURRENT_MONTH = "sc.accumulated_data_current_month";
    static final String KEY_DATA_ALL = "sc.accumulated_data_all";

    /**
     * Stored as epoch milliseconds. The default of 0 falls in another day and month, so the today
     * and month values start at 0.
     */
    static final String KEY_LAST_UPDATED = "sc.last_updated";

    final SharedPreferences mSharedPreferences;

    /**
     * Creates a fresh holder instance.
     *
     * @param sharedPreferences
     */
    public UsageStatisticsHolder(SharedPreferences sharedPreferences) {
        this.mSharedPreferences = sharedPreferences;
    }

    /**
     * Adds seconds and byte values to the accumulated values of the different periods.
     *
     * @param seconds
     * @param bytes
     */
    public void addTimeAndData(long seconds, double bytes) {
        // Every getter below reads the previous KEY_LAST_UPDATED from the stored preferences, not
        // from this editor. A day or month change therefore makes the old value count as 0, which
        // resets that period.
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // Reset values and start over if necessary
        putLong(editor, KEY_TIME_TODAY, Math.min(secondsSinceBeginningOfDay(), getAccumulatedTimeToday() + seconds));
        putDouble(editor, KEY_DATA_TODAY, getAccumulatedDataToday() + bytes);
        putLong(editor, KEY_TIME_CURRENT_MONTH, Math.min(secondsSinceBeginningOfMonth(), getAccumulatedTimeCurrentMonth() + seconds));
        putDouble(editor, KEY_DATA_CURRENT_MONTH, getAccumulatedDataCurrentMonth() + bytes);
        putLong(editor, KEY_TIME_ALL, getLong(KEY_TIME_ALL) + seconds);
        putDouble(editor, KEY_DATA_ALL, getDouble(KEY_DATA_ALL) + bytes);

        // The next call compares its period checks against this timestamp.
        putLong(editor, KEY_LAST_UPDATED, now().getTimeInMillis());

        editor.apply();
    }

    /**
     * Returns the time accumulated today in seconds so far.
     *
     * @return
     */
    public long getAccumulatedTimeToday() {
        return getLongIfToday(KEY_TIME_TODAY, now(), getLastUpdated());
    }

    /**
     * Returns the time accumulated this month in seconds so far.
     *
     * @return
     */
    public long getAccumulatedTimeCurrentMonth() {
        return getLongIfCurrentMonth(KEY_TIME_CURRENT_MONTH, now(), getLastUpdated());
    }

    /**
     * Returns the time accumulated over the whole time in seconds so far.
     *
     * @return
     */
    public long getAccumulatedTimeAll() {
        return getLong(KEY_TIME_ALL);
    }

    /**
     * Returns the data accumulated today in bytes so far.
     *
     * @return
     */
    public double getAccumulatedDataToday() {
        return Double.longBitsToDouble(getLongIfToday(KEY_DATA_TODAY, now(), getLastUpdated()));
    }

    /**
     * Returns the data accumulated this month in bytes so far.
     *
     * @return
     */
    public double getAccumulatedDataCurrentMonth() {
        return Double.longBitsToDouble(getLongIfCurrentMonth(KEY_DATA_CURRENT_MONTH, now(), getLastUpdated()));
    }

    /**
     * Returns the data accumulated over the whole time in bytes so far.
     *
     * @return
     */
    public double getAccumulatedDataAll() {
        return getDouble(KEY_DATA_ALL);
    }

    private long getLong(String key) {
        return mSharedPreferences.getLong(key, 0);
    }

    private void putLong(SharedPreferences.Editor editor, String key, long value) {
        editor.putLong(key, value);
    }

    private double getDouble(String key) {
        return Double.longBitsToDouble(mSharedPreferences.getLong(key, 0));
    }

    private void putDouble(SharedPreferences.Editor editor, String key, double value) {
        editor.putLong(key, Double.doubleToLongBits(value));
    }

    private long getLongIfCurrentMonth(String key, Calendar now, Calendar lastUpdated) {
        // The year must also match, so the same month in a different year counts as a new month.
        if (lastUpdated.get(Calendar.YEAR) == now.get(Calendar.YEAR) && lastUpdated.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
            return mSharedPreferences.getLong(key, 0);
        } else {
            return 0;
        }
    }

    private long getLongIfToday(String key, Calendar now, Calendar lastUpdated) {
        // DAY_OF_YEAR alone repeats every year, so the year is compared as well.
        if (lastUpdated.get(Calendar.YEAR) == now.get(Calendar.YEAR) && lastUpdated.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return mSharedPreferences.getLong(key, 0);
        } else {
            return 0;
        }
    }

    private Calendar getLastUpdated() {
        // Uses the device's default time zone, so day and month boundaries follow local time.
        Calendar lastUpdated = Calendar.getInstance();
        lastUpdated.setTimeInMillis(getLong(KEY_LAST_UPDATED));
        return lastUpdated;
    }

    private long secondsSinceBeginningOfMonth() {
        Calendar now = now();
        // Example: the 3rd at 01:02:03 gives 2*86400 + 3600 + 120 + 3 = 176523.
        return TimeUnit.DAYS.toSeconds(now.get(Calendar.DAY_OF_MONTH) - 1) + TimeUnit.HOURS.toSeconds(now.get(Calendar.HOUR_OF_DAY)) + TimeUnit.MINUTES.toSeconds(now.get(Calendar.MINUTE)) + now.get(Calendar.SECOND);
    }

    private long secondsSinceBeginningOfDay() {
        Calendar now = now();
        return TimeUnit.HOURS.toSeconds(now.get(Calendar.HOUR_OF_DAY)) + TimeUnit.MINUTES.toSeconds(now.get(Calendar.MINUTE)) + now.get(Calendar.SECOND);
    }

    /**
     * Package-private and overridable so the current time can be replaced. The period checks and
     * caps call this, not the clock.
     */
    Calendar now() {
        return Calendar.getInstance();
    }
}
