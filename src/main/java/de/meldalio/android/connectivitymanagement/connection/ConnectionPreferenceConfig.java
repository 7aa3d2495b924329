/*
 * Holds one connection profile's settings as an immutable value: a profile id, a minimum RSSI for
 * connecting, a rating threshold for disconnecting and a speed test job period.
 * createNewProfileConfig builds an instance from a loosely typed map and parses each numeric entry
 * through getNumber. It falls back to the Wi-Fi-first preset when the map is null or when any
 * entry can't be read.
 */
package de.meldalio.android.connectivitymanagement.connection;

import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import timber.log.Timber;

public class ConnectionPreferenceConfig {

    /**
     * Returned by createNewProfileConfig whenever parsing fails. Its profile id is the enum
     * constant's name.
     */
    public static final ConnectionPreferenceConfig WIFI_FIRST_DEFAULT_CONFIG = new ConnectionPreferenceConfig(
            ConnectionPreference.WIFI_FIRST.name(),
            Defaults.WIFI_RSSI_MIN_CONNECT_THRESHOLD,
            Defaults.WIFI_NETWORK_PREDICTION_DISCONNECT_THRESHOLD,
            Defaults.WIFI_SPEEDTEST_JOB_PERIOD_SECONDS);

    /**
     * Differs from the Wi-Fi-first preset only in the disconnect threshold, 3 instead of 1.
     */
    public static final ConnectionPreferenceConfig ABC_DEFAULT_CONFIG = new ConnectionPreferenceConfig(
            ConnectionPreference.ALWAYS_BEST_CONNECTED.name(),
            Defaults.ABC_RSSI_MIN_CONNECT_THRESHOLD,
            Defaults.ABC_NETWORK_PREDICTION_DISCONNECT_THRESHOLD,
            Defaults.ABC_SPEEDTEST_JOB_PERIOD_SECONDS);

    /**
     * All three keys must be present. A missing entry reaches getNumber as null, which throws, so
     * the whole profile falls back to the default.
     */
    private static final String KEY_WIFI_RSSI_MIN_CONNECTING = "wifi_Rssi_Min_Connecting";
    private static final String KEY_QOE_THRESHOLD_DISCONNECT_QUALITY_CLASS = "qoe_Threshold_Disconnect_Quality_Class";
    private static final String KEY_SPEEDTEST_TRIGGER_PERIODICAL = "speedtest_Trigger_Periodical";

    private final String connectionProfile;
    private final int rssiMinConnectThreshold;
    private final int networkPredictionDisconnectThreshold;
    private final int speedTestJobPeriod;

    private ConnectionPreferenceConfig(String connectionProfile,
                                       int rssiMinConnectThreshold,
                                       int networkPredictionDisconnectThreshold,
                                       int speedTestJobPeriod) {

        this.connectionProfile = connectionProfile;
        this.rssiMinConnectThreshold = rssiMinConnectThreshold;
        this.networkPredictionDisconnectThreshold = networkPredictionDisconnectThreshold;
        this.speedTestJobPeriod = speedTestJobPeriod;
    }

    /**
     * A new config is returned only when every entry parses, so one bad value discards the others
     * too. An absent id leaves the profile id null. A non-String id throws ClassCastException and
     * yields the default.
     */
    public static ConnectionPreferenceConfig createNewProfileConfig(Map<String, Object> profile) {

        ConnectionPreferenceConfig connectionPreferenceConfig = WIFI_FIRST_DEFAULT_CONFIG;

        if (profile != null) {

            try {

                final String connectionProfile = (String) profile.get("id");
                // intValue truncates fractional input, so "-72.9" becomes -72.
                final int rssiMinConnectThreshold = getNumber(profile.get(KEY_WIFI_RSSI_MIN_CONNECTING)).intValue();
                final int networkPredictionDisconnectThreshold = getNumber(profile.get(KEY_QOE_THRESHOLD_DISCONNECT_QUALITY_CLASS)).intValue();
                final int speedTestJobPeriod = getNumber(profile.get(KEY_SPEEDTEST_TRIGGER_PERIODICAL)).intValue();

                connectionPreferenceConfig = new ConnectionPreferenceConfig(
                        connectionProfile,
                        rssiMinConnectThreshold,
                        networkPredictionDisconnectThreshold,
                        speedTestJobPeriod);

                Timber.tag("ConnectionPrefConfig").d("createNewProfileConfig() %s", connectionPreferenceConfig.toString());
            } catch (NumberFormatException nfe) {

                Timber.w(nfe, "Number format exception when trying to create the profile configuration. Use the default value.");

            } catch (ClassCastException cce) {

                Timber.w(cce, "Class cast exception when trying to create the profile configuration. Use the default value.");
            }
        }

        return connectionPreferenceConfig;
    }

    /**
     * Classifies the text by its first token, trying int, then long, float and double, and parses
     * the whole text with the matching parser. For "2.5" the int and long checks fail, so Float
     * 2.5 is returned. "12 x" passes hasNextInt, but Integer.parseInt rejects the full text. Null
     * or non-numeric input throws NumberFormatException, which createNewProfileConfig catches.
     */
    private static Number getNumber(Object object) {
        if (object != null) {
            String text = object.toString();
            Scanner scanner = new Scanner(text);
            // Fixes the decimal separator to '.' whatever the device locale is, so "2.5" is
            // recognized as a float.
            scanner.useLocale(Locale.US);
            if (scanner.hasNextInt())
                return Integer.parseInt(text);
            else if (scanner.hasNextLong())
                return Long.parseLong(text);
            else if (scanner.hasNextFloat())
                return Float.parseFloat(text);
            else if (scanner.hasNextDouble())
                return Double.parseDouble(text);
        }
        throw new NumberFormatException("String is not a number " + object);

    }

    int getRssiMinConnectThreshold() {
        return rssiMinConnectThreshold;
    }

    public int getNetworkPredictionDisconnectThreshold() {
        return networkPredictionDisconnectThreshold;
    }

    public int getSpeedTestJobPeriod() {
        return speedTestJobPeriod;
    }

    static class Defaults {
        static final int WIFI_RSSI_MIN_CONNECT_THRESHOLD = -75;
        static final int WIFI_NETWORK_PREDICTION_DISCONNECT_THRESHOLD = 1;
        static final int WIFI_SPEEDTEST_JOB_PERIOD_SECONDS = 300;
        static final int ABC_RSSI_MIN_CONNECT_THRESHOLD = -75;
        static final int ABC_NETWORK_PREDICTION_DISCONNECT_THRESHOLD = 3;
        static final int ABC_SPEEDTEST_JOB_PERIOD_SECONDS = 300;
    }

    /**
     * Written to the debug log after a profile is parsed.
     */
    @Override
    public String toString() {
        return "ConnectionPreferenceConfig{" +
                "connectionProfile='" + connectionProfile + '\'' +
                ", rssiMinConnectThreshold=" + rssiMinConnectThreshold +
                ", networkPredictionDisconnectThreshold=" + networkPredictionDisconnectThreshold +
                ", speedTestJobPeriod=" + speedTestJobPeriod +
                '}';
    }
}
