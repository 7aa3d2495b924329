/*
 * Device collects a snapshot of locale, time zone, hardware, OS, network, advertising id,
 * notification, battery, display and carrier state, and serializes it to a JSONObject. Instances
 * come only from the nested Builder because the constructor is private. build() reads the current
 * values from the system and the helper utilities, chains the private fluent setters, and returns
 * the filled object. toJson() then reads the same fields back through the private getters. Each
 * setter returns this so that build() can set all fields in one chained expression.
 */
package com.zenleren.sdk.tracking.d360.event.model;

import android.content.Context;
import android.os.Build;

import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.utils.AdidInfo;
import com.zenleren.sdk.utils.BatteryUtil;
import com.zenleren.sdk.utils.CarrierUtil;
import com.zenleren.sdk.utils.ConnectionInfo;
import com.zenleren.sdk.utils.DisplayUtil;
import com.zenleren.sdk.utils.NotificationsUtil;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Device {
    private String mLocale;
    private String mTimeZone;
    private String mManufacturer;
    private String mPhoneModel;
    private String mOsVersion;
    private String mOsName;
    private String mNetworkConnectionType;
    private String mAdId;
    private Boolean mAdIdTrackingEnabled;

    /**
     * Filled from NotificationsUtil.areNotificationsEnabled and written out under
     * notification_types; as a primitive it stays 0 if never set.
     */
    private byte   mNotificationTypes;
    /**
     * Stays false unless build() was given a KeyValueStorage that holds a PushToken value.
     */
    private boolean mNotificationRegistered;

    /**
     * Kept as an int rather than a boolean, so battery_charging is sent as whatever number
     * BatteryUtil.isCharging() returned.
     */
    private int    mIsBatteryCharging;
    private String mBatteryLevel;
    private int    mScreenWidth;
    private int    mScreenHeight;
    private String mOrientation;

    private String mCarrierCountry;
    private String mCarrierName;

    private Device() {
        // Constructor is private to prevent creation without builders
    }

    private String getLocale() {
        return mLocale;
    }

    private String getTimeZone() {
        return mTimeZone;
    }

    private String getManufacturer() {
        return mManufacturer;
    }

    private String getPhoneModel() {
        return mPhoneModel;
    }

    private String getOsVersion() {
        return mOsVersion;
    }

    private String getOsName() {
        return mOsName;
    }

    private String getNetworkConnectionType() {
        return mNetworkConnectionType;
    }

    private String getAdId() {
        return mAdId;
    }

    private Boolean getAdIdTrackingEnabled() {
        return mAdIdTrackingEnabled;
    }

    private Device setLocale(String deviceLocale) {
        mLocale = deviceLocale;
        return this;
    }

    private Device setTimeZone(String timeZone) {
        mTimeZone = timeZone;
        return this;
    }

    private Device setManufacturer(String deviceManufacturer) {
        mManufacturer = deviceManufacturer;
        return this;
    }

    private Device setPhoneModel(String deviceModel) {
        mPhoneModel = deviceModel;
        return this;
    }

    private Device setOsVersion(String osVersion) {
        mOsVersion = osVersion;
        return this;
    }

    private Device setOsName(String osName) {
        mOsName = osName;
        return this;
    }

    private Device setNetworkConnectionType(String status) {
        mNetworkConnectionType = status;
        return this;
    }


    private Device setAdId(String adId) {
        mAdId = adId;
        return this;
    }

    private Device setAdIdTrackingEnabled(Boolean value) {
        mAdIdTrackingEnabled = value;
        return this;
    }

    private byte getNotificationTypes() {
        return mNotificationTypes;
    }

    private Device setNotificationTypes(byte notificationTypes) {
        mNotificationTypes = notificationTypes;
        return this;
    }

    private boolean isNotificationRegistered() {
        return mNotificationRegistered;
    }

    private Device setNotificationRegistered(boolean notificationRegistered) {
        mNotificationRegistered = notificationRegistered;
        return this;
    }

    private String getBatteryLevel() {
        return mBatteryLevel;
    }

    private Device setBatteryLevel(String level) {
        mBatteryLevel = level;
        return this;
    }

    private int getIsBatteryCharging() {
        return mIsBatteryCharging;
    }

    private Device setIsBatteryCharging(int state) {
        mIsBatteryCharging = state;
        return this;
    }

    private int getScreenHeight() {
        return mScreenHeight;
    }

    private Device setScreenHeight(int height) {
        mScreenHeight = height;
        return this;
    }

    private int getScreenWidth() {
        return mScreenWidth;
    }

    private Device setScreenWidth(int width) {
        mScreenWidth = width;
        return this;
    }

    private String getOrientation() {
        return mOrientation;
    }

    private Device setOrientation(String deviceOrientation) {
        mOrientation = deviceOrientation;
        return this;
    }

    private String getCarrierCountry() {
        return mCarrierCountry;
    }

    private Device setCarrierCountry(String carrierCountry) {
        mCarrierCountry = carrierCountry;
        return this;
    }

    private String getCarrierName() {
        return mCarrierName;
    }

    private Device setCarrierName(String carrierName) {
        mCarrierName = carrierName;
        return this;
    }


    /**
     * Converts the Device model to the JSON object ready to be sent to the server
     *
     * @return {@link JSONObject} - built JSON representation
     * @throws JSONException when can't save any of the values to the JSONObject
     */
    public JSONObject toJson() throws JSONException {
        JSONObject device = new JSONObject();
        // org.json's put removes the key when the value is null, so any null string field here is
        // left out of the output rather than sent as null.
        device.put("locale", getLocale());
        device.put("time_zone", getTimeZone());
        device.put("manufacturer", getManufacturer());
        device.put("model", getPhoneModel());
        device.put("os_version", getOsVersion());
        device.put("os_name", getOsName());
        device.put("network_connection_type", getNetworkConnectionType());
        device.put("ifa", getAdId());
        // Boxed Boolean: a null from AdidInfo leaves ifa_tracking_enabled out entirely, while
        // false is written as false.
        device.put("ifa_tracking_enabled", getAdIdTrackingEnabled());
        device.put("notification_registered", isNotificationRegistered());
        // The byte widens to int, so notification_types is written as a JSON number.
        device.put("notification_types", getNotificationTypes());
        device.put("battery_charging", getIsBatteryCharging());
        device.put("battery_level", getBatteryLevel());
        device.put("w", getScreenWidth());
        device.put("h", getScreenHeight());
        device.put("orientation", getOrientation());

        // Unlike the keys above, the carrier fields are also skipped when empty, so an empty
        // country or name from CarrierUtil never appears as an empty string.
        if (getCarrierCountry() != null && !getCarrierCountry().isEmpty()) {
            device.put("carrier_country", getCarrierCountry());
        }

        if (getCarrierName() != null && !getCarrierName().isEmpty()) {
            device.put("carrier_name", getCarrierName());
        }

        return device;
    }

    /**
     * Holds the Context passed to every utility, plus an optional storage used only to decide
     * notification_registered.
     */
    public static class Builder {
        private final Context mContext;
        private KeyValueStorage mKeyValueStorage;

        /**
         * Package-private; it leaves the storage null, so devices built this way always report
         * notification_registered as false.
         */
        Builder(Context context) {
            mContext = context;
        }

        public Builder(Context context, KeyValueStorage keyValueStorage) {
            this(context);
            mKeyValueStorage = keyValueStorage;
        }

        public Device build() {
            // A null or empty language or country becomes an empty string, so the locale is always
            // two parts joined by an underscore: language en with country US gives en_US, and en
            // with no country gives en_.
            String language = Locale.getDefault().getLanguage();
            language = language == null || language.isEmpty() ? "" : language;

            String country = Locale.getDefault().getCountry();
            country = country == null || country.isEmpty() ? "" : country;

            String locale = language + "_" + country;
            BatteryUtil batteryUtil = new BatteryUtil(mContext);
            DisplayUtil displayUtil = new DisplayUtil(mContext);

            CarrierUtil carrierUtil = new CarrierUtil(mContext);

            // Every value is read at build time, so a Device is a snapshot that does not follow
            // later changes. The connection status is lowercased here, so getCurrentStatus must
            // not return null.
            Device device = new Device()
                    .setLocale(locale)
                    .setTimeZone(TimeZone.getDefault().getID())
                    .setManufacturer(Build.MANUFACTURER)
                    .setNetworkConnectionType(ConnectionInfo.getCurrentStatus(mContext).toLowerCase())
                    .setOsName("Android")
                    .setOsVersion(Build.VERSION.RELEASE)
                    .setPhoneModel(Build.MODEL)
                    .setAdId(AdidInfo.getId(mContext))
                    .setAdIdTrackingEnabled(AdidInfo.isTrackingEnabled(mContext))
                    .setNotificationTypes(NotificationsUtil.areNotificationsEnabled(mContext))
                    .setBatteryLevel(batteryUtil.getBatteryLevel())
                    .setIsBatteryCharging(batteryUtil.isCharging())
                    .setScreenWidth(displayUtil.getWidth())
                    .setScreenHeight(displayUtil.getHeight())
                    .setOrientation(displayUtil.getOrientation())
                    .setCarrierCountry(carrierUtil.getCountry())
                    .setCarrierName(carrierUtil.getName());

            if (mKeyValueStorage != null) {
                // Any stored PushToken value, even an empty string, counts as registered; only a
                // null result yields false.
                boolean notificationRegistered = mKeyValueStorage.getString("PushToken") != null;
                device.setNotificationRegistered(notificationRegistered);
            }
            return device;
        }
    }
}
