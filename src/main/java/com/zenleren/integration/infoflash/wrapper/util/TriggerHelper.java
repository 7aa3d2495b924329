/*
 * Collects device state (charging, Wi-Fi, lock screen, SSID, mobile network type, roaming,
 * airplane mode) and sends it as the custom event "infoflash_sdk_trigger". sendTriggeringEvent
 * enqueues a database task on the SQLiteDatabaseController. When the task runs, it counts the
 * stored actions waiting for that event name. Only if there is at least one does it fill the
 * params map from the state helpers and log the event through the EventsController.
 * sendCustomTriggeringEvent skips the queue and the count and logs the caller's map directly,
 * adding only a provider and a timestamp.
 */
package com.zenleren.integration.infoflash.wrapper.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zenleren.integration.infoflash.wrapper.core.SdkServiceBridge;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

public class TriggerHelper {

    private static final String TAG = "TriggerHelper";

    /**
     * Runs on the database controller with an ActionGateway; mParams is the caller's own map and
     * is filled in place, so the caller sees the added keys once the task has run.
     */
    private static class TriggeringEventTaskCallback implements SQLiteDatabaseController.TaskCallback<ActionGateway> {

        private static final String TAG = "TriggerHelper$TriggeringEventTaskCallback";

        private final Context mContext;
        private final EventsController mEventsController;
        private final HashMap<String, Object> mParams;
        /**
         * When true, the map is sent as given, without device state; sendTriggeringEvent always
         * passes false.
         */
        private final boolean mForceCustomParams;

        TriggeringEventTaskCallback(Context context, EventsController eventsController, HashMap<String, Object> params, boolean forceCustomParams) {
            mContext = context;
            mEventsController = eventsController;
            mParams = params;
            mForceCustomParams = forceCustomParams;
        }

        @Override
        public void run(ActionGateway gateway) {
            // Counts rows in the actions table whose triggerEventName column equals
            // "infoflash_sdk_trigger", that is, actions waiting on this event.
            long count = DatabaseUtils.queryNumEntries(
                    gateway.getDatabase(),
                    "actions",
                    String.format("%s=?", "triggerEventName"),
                    new String[] {"infoflash_sdk_trigger"}
            );
            // With no waiting action the event is not logged and the params map is left untouched.
            if(count < 1L) {
                D360Logger.d(String.format("[%s#run()] There's no InfoFlash campaigns awaiting. Skipping triggering event", TAG));
                return;
            }

            if(!mForceCustomParams) {
                // Seconds rather than milliseconds: 12345678 ms becomes 12345 by integer division.
                mParams.put("valid_from", System.currentTimeMillis() / 1000L);
                mParams.put("device_is_charging", TriggerHelper.isDeviceCharging(mContext));
                mParams.put("wifi_available", TriggerHelper.isWifiAvailable(mContext));
                mParams.put("device_is_unlocked", TriggerHelper.isDeviceUnlocked(mContext));
                String wifiSSID = TriggerHelper.wifiNetworkSSID(mContext);
                // The key is left out entirely when no SSID is found, rather than being mapped to
                // null.
                if (wifiSSID != null) {
                    mParams.put("wifi_ssid", wifiSSID);
                }
                mParams.put("network_is_3g", TriggerHelper.is3gMobileNetwork(mContext));
                mParams.put("network_is_4g", TriggerHelper.is4gMobileNetwork(mContext));
                mParams.put("network_is_roaming", TriggerHelper.isRoamingMobileNetwork(mContext));
                mParams.put("airplane_mode", TriggerHelper.isAirplaneMode(mContext));
            }
            mEventsController.logAppCustomEvent("infoflash_sdk_trigger", mParams);
            D360Logger.d(String.format("[%s#run()] %s The triggering event has been sent with the following params: %s", TAG, "[IFTrigger]", mParams));
        }

        @Override
        public void onFail() {
            D360Logger.d(String.format("[%s#onFail()] Can't connect to DB", TAG));
        }
    }

    public static boolean isDeviceCharging(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its
        // last Intent without keeping a registration.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        if (batteryStatus == null) {
            D360Logger.d(String.format("[%s#isDeviceCharging()] Can't create the intent to listen for battery status. Skipping", TAG));
            return false;
        }

        // A missing EXTRA_PLUGGED gives -1, which matches no plug type and so means not charging;
        // wireless charging is only checked on API 17 and above, where that constant exists.
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean isCharging = status == BatteryManager.BATTERY_PLUGGED_AC ||
                status == BatteryManager.BATTERY_PLUGGED_USB ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                        status == BatteryManager.BATTERY_PLUGGED_WIRELESS);

        D360Logger.d(String.format("[%s#isDeviceCharging()] isDeviceCharging state: %s", TAG, isCharging));
        return isCharging;
    }

    public static boolean isWifiAvailable(Context context) {
        final ConnectivityManager connManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connManager == null) {
            D360Logger.d(String.format("[%s#isWifiAvailable()] Can't obtain WiFi availability. Returning FALSE", TAG));
            return false;
        }

        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A Wi-Fi network that is still connecting counts as available, unlike wifiNetworkSSID,
        // which requires a full connection.
        boolean isConnected = wifi != null && wifi.isConnectedOrConnecting();

        D360Logger.d(String.format("[%s#isWifiAvailable()] isWifiAvailable state: %s", TAG, isConnected));
        return isConnected;
    }

    public static boolean isDeviceUnlocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        if(keyguardManager == null) {
            D360Logger.w(String.format("[%s#isDeviceUnlocked()] Unable to retrieve the KeyguardService from OS. The return value may not be accurate now!", TAG));
            // Falls back to reporting the device as unlocked when the keyguard service is
            // unavailable.
            return true;
        }

        // inKeyguardRestrictedInputMode is true while the lock screen is shown, so the negation
        // means unlocked.
        return !keyguardManager.inKeyguardRestrictedInputMode();
    }

    public static String wifiNetworkSSID(Context context) {
        final ConnectivityManager connManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(connManager == null || wifiManager == null ) {
            D360Logger.d(String.format("[%s#wifiNetworkSSID()] Can't obtain WiFi network SSID. Returning null", TAG));
            return null;
        }

        String ssid = null;
        NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only a fully connected Wi-Fi network yields an SSID; otherwise this returns null.
        boolean isConnected = wifi != null && wifi.isConnected();

        if (isConnected) {
            ssid = getNetworkSSID(wifiManager.getConnectionInfo(), wifi);
        }

        return ssid;
    }

    /**
     * Prefers WifiInfo's SSID and falls back to NetworkInfo's extra info when the SSID is null,
     * empty or the placeholder "<unknown ssid>". Either value is then stripped of surrounding
     * quotes, so "\"Home\"" becomes "Home".
     */
    protected static String getNetworkSSID(WifiInfo wifiInfo, NetworkInfo wifi) {
        String ssid = wifiInfo.getSSID();

        if (ssid == null || ssid.isEmpty() || ssid.equals("<unknown ssid>")) {
            ssid = wifi.getExtraInfo();
        }

        if (ssid != null) {
            ssid = StringUtil.trimQuotes(ssid);
        }

        return ssid;
    }

    public static boolean is3gMobileNetwork(Context context) {
        final ConnectivityManager connManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connManager == null) {
            return false;
        }

        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if(activeNetwork == null) {
            return false;
        }

        boolean is3G = false;

        // The subtype is only inspected when the active network's type equals
        // TelephonyManager.NETWORK_TYPE_UNKNOWN; any other type gives false. The HSPA, HSDPA,
        // HSUPA and UMTS subtypes count as 3G, so an LTE subtype gives false here but true in
        // is4gMobileNetwork.
        if (activeNetwork.getType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            switch (activeNetwork.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    is3G = true;
                    break;
            }
        }

        return is3G;
    }

    public static boolean is4gMobileNetwork(Context context) {
        final ConnectivityManager connManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connManager == null) {
            return false;
        }

        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if(activeNetwork == null) {
            return false;
        }

        boolean is4G = false;

        // Uses the same type condition as is3gMobileNetwork, and only the LTE subtype counts as
        // 4G.
        if (activeNetwork.getType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            switch (activeNetwork.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_LTE:
                    is4G = true;
                    break;
            }
        }

        return is4G;
    }

    public static boolean isRoamingMobileNetwork(Context context) {
        final ConnectivityManager connManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connManager == null) {
            return false;
        }

        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if(activeNetwork == null) {
            return false;
        }

        boolean isRoaming = false;

        // Roaming is only read under the same type condition as the 3G and 4G checks; any other
        // type gives false.
        if (activeNetwork.getType() == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
            isRoaming = activeNetwork.isRoaming();
        }

        return isRoaming;
    }

    public static boolean isAirplaneMode(Context context) {
        // A missing setting defaults to 0, which reads as airplane mode off.
        return Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static void sendTriggeringEvent(Context context) {
        // Starts from an empty map, so the event carries only the device-state keys the task adds.
        HashMap<String, Object> params = new HashMap<>();
        sendTriggeringEvent(context, params);
    }

    /**
     * Only enqueues the task. The count, the device-state lookup and the logging happen later,
     * when the controller runs it, and onFail only logs when the database can't be reached.
     */
    public static void sendTriggeringEvent(Context context, HashMap<String, Object> params) {
        EventsController eventsController = SdkServiceBridge.getInstance().getEventsController(context);
        SdkServiceBridge.getInstance().getSQLiteDatabaseController()
                .enqueueTask(ActionGateway.class, new TriggeringEventTaskCallback(context, eventsController, params, false));
        D360Logger.d(String.format("[%s#sendTriggeringEvent()] Triggering event BG task has been enqueued", TAG));
    }

    /**
     * Logs at once through D360.events(), without checking for waiting actions or adding device
     * state; the caller's map gains "provider" and "valid_from" in seconds.
     */
    public static void sendCustomTriggeringEvent(HashMap<String, Object> params) {
        params.put("provider", "infoflash");
        params.put("valid_from", System.currentTimeMillis() / 1000L);
        D360.events().logCustomEvent("infoflash_sdk_trigger", params);
    }

}
