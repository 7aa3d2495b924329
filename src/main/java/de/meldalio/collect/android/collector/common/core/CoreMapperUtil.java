/*
 * Static converters from trigger payloads, Play services activities, Android scan results and
 * telephony network types to the collector's records and enums, plus frequency helpers.
 * getChannelFrequency turns a frequency into a band and convertFrequencyToChannel into a channel
 * number; toScanResultRecord uses the latter. The class holds no state.
 */
package de.meldalio.collect.android.collector.common.core;

import android.net.wifi.ScanResult;
import android.telephony.TelephonyManager;

import de.meldalio.collect.models.activity.DetectedActivity;
import de.meldalio.collect.models.location.GeoPoint;
import de.meldalio.collect.models.location.GeoPointRecord;
import de.meldalio.collect.models.location.Location;
import de.meldalio.collect.models.network.wifi.Capabilities;
import de.meldalio.collect.models.network.wifi.ChannelFrequency;
import de.meldalio.collect.models.records.cellular.RadioTechnologies;
import de.meldalio.collect.models.records.kpi.NetworkChangeRecord;
import de.meldalio.collect.models.records.kpi.WifiErrorLogRecord;
import de.meldalio.collect.models.records.wifi.ScanResultRecord;
import de.meldalio.collect.models.triggers.ErrorMessagePayload;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps payloads and Android values onto the records the collectors send.
 */
public final class CoreMapperUtil {

    /**
     * Centre of 2.4 GHz channel 1, in MHz; channels 1 to 13 follow every 5 MHz from here.
     */
    private static final int FREQUENCY_2_4_GHZ_START = 2412;
    /**
     * Channel 14 doesn't follow the 5 MHz spacing, so it is matched on its own.
     */
    private static final int FREQUENCY_2_4_GHZ_CHANNEL_14 = 2484;
    /**
     * 4900 to 5900 MHz counts as the 5 GHz band; below 5000 MHz channels count from 4000 MHz, and
     * from 5000 MHz on they count from 5000 MHz.
     */
    private static final int FREQUENCY_5_GHZ_START = 4900;
    private static final int FREQUENCY_5_GHZ_END = 5900;
    private static final int FREQUENCY_5_GHZ_BASE = 5000;
    private static final int CHANNEL_WIDTH_MHZ = 5;

    /**
     * Throws so that even reflection can't create an instance.
     */
    private CoreMapperUtil() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Copies each payload field onto the builder unchanged, except wifiAvailable, where a null
     * Boolean becomes false.
     */
    public static NetworkChangeRecord from(NetworkChangePayload payload) {
        return new NetworkChangeRecord.Builder()
                .setConnectivityAction(payload.getConnectivityAction())
                .setPreviousConnection(payload.getPreviousConnectionType())
                .setConnectionType(payload.getCurrentConnectionType())
                .setConnectionReason(payload.getCurrentConnectivityReason())
                .setConnectionMethod(payload.getConnectionMethod())
                .setCoexistence(payload.getCoexistence())
                .setAppState(payload.getAppState())
                .setWifiAvailable(Boolean.TRUE.equals(payload.getWifiAvailable()))
                .setCrtConnect(payload.getCrtConnect())
                .setPredictionValue(payload.getPredictionValue())
                .setConnectionPreference(payload.getConnectionPreference())
                .setResult(payload.getResult())
                .setSessionVolume(payload.getSessionVolume())
                .setSessionDuration(payload.getSessionDuration())
                .setSteeringDecisionValues(payload.getSteeringDecisionValues())
                .build();
    }

    /**
     * Copies the payload's error fields and user name one to one.
     */
    public static WifiErrorLogRecord from(ErrorMessagePayload payload) {
        return new WifiErrorLogRecord.Builder()
                .setErrorCase(payload.getErrCase())
                .setErrorId(payload.getErrId())
                .setErrorCode(payload.getErrCode())
                .setErrorMessage(payload.getErrMessage())
                .setErrorDescription(payload.getErrDescription())
                .setUsername(payload.getUserName())
                .build();
    }

    /**
     * Wraps latitude and longitude in a GeoPoint and keeps the location's accuracy and source.
     */
    public static GeoPointRecord toCoreLocation(Location location) {
        return new GeoPointRecord.Builder()
                .setGeoPoint(new GeoPoint(location.getLatitude(), location.getLongitude()))
                .setAccuracy(location.getAccuracy())
                .setSource(location.getSource())
                .build();
    }

    /**
     * Keeps the list's order and each confidence, and turns each type into a name. An empty list
     * gives an empty list; a null list fails in the loop.
     */
    public static List<DetectedActivity> transformListOfActivityTypes(
            List<com.google.android.gms.location.DetectedActivity> activities) {
        List<DetectedActivity> result = new ArrayList<>();
        for (com.google.android.gms.location.DetectedActivity activity : activities) {
            result.add(new DetectedActivity(activityName(activity.getType()), activity.getConfidence()));
        }
        return result;
    }

    /**
     * Any type outside the seven listed, such as the Play services UNKNOWN type, becomes
     * "UNKNOWN".
     */
    private static String activityName(int type) {
        switch (type) {
            case com.google.android.gms.location.DetectedActivity.IN_VEHICLE:
                return "IN_VEHICLE";
            case com.google.android.gms.location.DetectedActivity.ON_BICYCLE:
                return "ON_BICYCLE";
            case com.google.android.gms.location.DetectedActivity.ON_FOOT:
                return "ON_FOOT";
            case com.google.android.gms.location.DetectedActivity.STILL:
                return "STILL";
            case com.google.android.gms.location.DetectedActivity.TILTING:
                return "TILTING";
            case com.google.android.gms.location.DetectedActivity.WALKING:
                return "WALKING";
            case com.google.android.gms.location.DetectedActivity.RUNNING:
                return "RUNNING";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * The channel is derived from the frequency and is null outside the two bands. The
     * CharSequence operator and venue names become strings, with null kept as null, and the
     * timestamp becomes its decimal text.
     */
    public static ScanResultRecord toScanResultRecord(ScanResult scanResult) {
        return new ScanResultRecord.Builder()
                .setSsid(scanResult.SSID)
                .setBssid(scanResult.BSSID)
                .setCapabilities(scanResult.capabilities)
                .setCenterFreq0(scanResult.centerFreq0)
                .setCenterFreq1(scanResult.centerFreq1)
                .setChannelWidth(scanResult.channelWidth)
                .setChannel(convertFrequencyToChannel(scanResult.frequency))
                .setFrequency(scanResult.frequency)
                .setLevel(scanResult.level)
                .setOperatorFriendlyName(scanResult.operatorFriendlyName == null ? null : scanResult.operatorFriendlyName.toString())
                .setTimestamp(String.valueOf(scanResult.timestamp))
                .setVenueName(scanResult.venueName == null ? null : scanResult.venueName.toString())
                .build();
    }

    /**
     * 2412 to 2484 MHz inclusive is the 2.4 GHz band and 4900 to 5900 MHz is the 5 GHz band; any
     * other frequency, such as 5955, gives null.
     */
    public static ChannelFrequency getChannelFrequency(int frequency) {
        if (frequency >= FREQUENCY_2_4_GHZ_START && frequency <= FREQUENCY_2_4_GHZ_CHANNEL_14) {
            return ChannelFrequency.TWO_POINT_FOUR;
        } else if (frequency >= FREQUENCY_5_GHZ_START && frequency <= FREQUENCY_5_GHZ_END) {
            return ChannelFrequency.FIVE;
        }
        return null;
    }

    public static Integer convertFrequencyToChannel(int frequency) {
        // Checked before the range formula, which would give (2484 - 2412) / 5 + 1 = 15.
        if (frequency == FREQUENCY_2_4_GHZ_CHANNEL_14) {
            return 14;
        } else if (frequency >= FREQUENCY_2_4_GHZ_START && frequency < FREQUENCY_2_4_GHZ_CHANNEL_14) {
            // 2437 MHz gives (2437 - 2412) / 5 + 1 = 6; integer division truncates, so 2439 also
            // gives 6.
            return (frequency - FREQUENCY_2_4_GHZ_START) / CHANNEL_WIDTH_MHZ + 1;
        } else if (frequency >= FREQUENCY_5_GHZ_START && frequency <= FREQUENCY_5_GHZ_END) {
            // 5180 MHz gives (5180 - 5000) / 5 = 36, and 4920 MHz gives (4920 - 4000) / 5 = 184.
            return (frequency - (frequency < FREQUENCY_5_GHZ_BASE ? 4000 : FREQUENCY_5_GHZ_BASE)) / CHANNEL_WIDTH_MHZ;
        }
        // Outside both bands there is no channel, so the scan record's channel is null.
        return null;
    }

    /**
     * The Capabilities constant of a scan result's capabilities string.
     */
    public static int getCapabilities(String capabilities) {
        // A null string is UNKNOWN, while a string matching none of the tests below, even an empty
        // one, is OPEN.
        if (capabilities == null) {
            return Capabilities.UNKNOWN;
        } else if (capabilities.contains("EAP")) {
            return Capabilities.WPA2_EAP;
        } else if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return Capabilities.WPA2;
        } else if (capabilities.contains("WPA")) {
            return Capabilities.WPA;
        } else if (capabilities.contains("WEP")) {
            return Capabilities.WEP;
        }
        return Capabilities.OPEN;
    }

    /**
     * Groups the telephony network types into radio families: GSM, CDMA, WCDMA (TD-SCDMA
     * included), LTE and NR. Any other type, such as an unknown or IWLAN one, maps to UNKNOWN.
     */
    public static RadioTechnologies mapNetworkTypeToRadioTechnologies(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return RadioTechnologies.GSM;
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return RadioTechnologies.CDMA;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return RadioTechnologies.WCDMA;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return RadioTechnologies.LTE;
            case TelephonyManager.NETWORK_TYPE_NR:
                return RadioTechnologies.NR;
            default:
                return RadioTechnologies.UNKNOWN;
        }
    }
}
