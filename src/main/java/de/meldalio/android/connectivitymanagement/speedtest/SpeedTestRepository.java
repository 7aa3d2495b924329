/*
 * Persists the latest cellular speed test result as Gson JSON in a private SharedPreferences file,
 * together with the time it was stored, and reads both back. Before anything is stored, reads
 * return a default UNCLASSIFIED CELLULAR result and a time of -1. Callers can check for -1 to tell
 * that no test has been saved yet.
 */
package de.meldalio.android.connectivitymanagement.speedtest;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import de.meldalio.collect.models.network.SharedNetworkClassificationResult;

@SuppressWarnings("NullAway.Init")
public class SpeedTestRepository {

    private static final String SPEED_TEST_PREFERENCES_FILE = "SpeedTest";
    private static final String MOBILE_SPEED_TEST_KEY = "lastMobileSPeedTest";
    private static final String MOBILE_SPEED_TEST_TIME_KEY = "timeOfMobileSpeedTest";
    private static final Long DEFAULT_TIME = -1L;
    /**
     * Parsed by getLastMobileSpeedTest when the key is absent, so that method returns an object
     * rather than null on first use.
     */
    private static final String DEFAULT_CELLULAR_SPEEDTEST =
        "{\"classification\":\"UNCLASSIFIED\",\"networkType\":\"CELLULAR\",\"qualityType\":\"UNKNOWN\"}";

    private static volatile SpeedTestRepository instance;
    private final SharedPreferences preferences;

    private final Gson gson = new Gson();

    private SpeedTestRepository(Context context) {
        preferences = context.getSharedPreferences(SPEED_TEST_PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public static SpeedTestRepository getInstance(Context applicationContext) {
        SpeedTestRepository result = instance;
        if (result == null) {
            synchronized (SpeedTestRepository.class) {
                result = instance;
                if (result == null) {
                    instance = result = new SpeedTestRepository(applicationContext);
                }
            }
        }
        return result;
    }

    public void storeLastMobileSpeedTest(SharedNetworkClassificationResult speedTestResult, long time) {
        // Result and time go through one editor, so both change together. apply() writes to disk
        // in the background but updates the in-memory values at once, so an immediate read sees
        // them.
        preferences
            .edit()
            .putString(MOBILE_SPEED_TEST_KEY, gson.toJson(speedTestResult))
            .putLong(MOBILE_SPEED_TEST_TIME_KEY, time)
            .apply();
    }

    public SharedNetworkClassificationResult getLastMobileSpeedTest() {
        return gson.fromJson(
                preferences.getString(MOBILE_SPEED_TEST_KEY, DEFAULT_CELLULAR_SPEEDTEST),
                SharedNetworkClassificationResult.class
        );
    }

    public Long getTimeOfLastMobileSpeedTest() {
        return preferences.getLong(MOBILE_SPEED_TEST_TIME_KEY, DEFAULT_TIME);
    }
}
