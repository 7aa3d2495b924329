/*
 * Gathers one snapshot of device context into a record that Gson serializes under short JSON keys:
 * high-speed volume figures, battery charge, location and satellite count, permissions, detected
 * activities and roaming. The constructor is private, so code outside the class fills a nested
 * Builder whose setters return it for chaining. build() then hands every field to the constructor
 * in one call. Values are stored as given, except the location time, which is turned into a
 * formatted string at that point. The unlimited-volume flag is transient and so stays out of the
 * JSON.
 */
package de.meldalio.collect.models.records;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.activity.DetectedActivity;
import de.meldalio.collect.models.location.GeoPointRecord;
import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ContextRecord {
    /**
     * Boxed so that null can mean unset; Gson omits null fields by default, whereas the primitive
     * roaming flag is always written.
     */
    @SerializedName("cme")
    private final Boolean mConnectionManagementEnabled;
    /**
     * Transient, so Gson skips it; it surfaces only through isUnlimitedVolume and toString.
     */
    private final transient boolean mUnlimitedVolume;
    @SerializedName("hvi")
    private final Long mInitialHighSpeedVolume;
    @SerializedName("hvu")
    private final Long mUsedHighSpeedVolume;
    @SerializedName("hvr")
    private final Integer mRemainingHighSpeedVolumeValidity;
    @SerializedName("bcr")
    private final Integer mRemainingBatteryCharge;
    @SerializedName("loc")
    private final GeoPointRecord mLocation;
    @SerializedName("per")
    private final PermissionRecord mPermissionRecord;
    @SerializedName("sat")
    private final Integer mSatelliteCount;
    @SerializedName("activities")
    private final List<DetectedActivity> mDetectedActivities;
    /**
     * Kept as the preformatted string rather than a Date, so the JSON carries exactly the text
     * produced in the constructor.
     */
    @SerializedName("time")
    private final String mLocationTime;
    /**
     * Unlike the other fields it is not final, and the constructor leaves it null.
     */
    @SerializedName("trc")
    private TraceRecord mTraceRecord;
    @SerializedName("ro")
    private final boolean mRoaming;

    /**
     * Takes the builder's values in a fixed positional order; swapping two same-typed arguments,
     * such as the two Longs or the Integers, would compile but store values under the wrong keys.
     */
    private ContextRecord(Boolean connectionManagementEnabled,
                          boolean unlimitedVolume,
                          Long initialHighSpeedVolume,
                          Long usedHighSpeedVolume,
                          Integer remainingHighSpeedVolumeValidity,
                          Integer remainingBatteryCharge,
                          GeoPointRecord location,
                          PermissionRecord permissionRecord,
                          Integer satelliteCount,
                          List<DetectedActivity> detectedActivities,
                          boolean isRoaming,
                          Date locationTime) {
        mConnectionManagementEnabled = connectionManagementEnabled;
        mUnlimitedVolume = unlimitedVolume;
        mInitialHighSpeedVolume = initialHighSpeedVolume;
        mUsedHighSpeedVolume = usedHighSpeedVolume;
        mRemainingHighSpeedVolumeValidity = remainingHighSpeedVolumeValidity;
        mRemainingBatteryCharge = remainingBatteryCharge;
        mLocation = location;
        mPermissionRecord = permissionRecord;
        mSatelliteCount = satelliteCount;
        mDetectedActivities = detectedActivities;
        // A new SimpleDateFormat is made on each call, since that class is not thread-safe.
        // Locale.ROOT keeps the digits ASCII, and the JVM default time zone sets the offset, so a
        // time ends in milliseconds and an RFC 822 offset such as +0100. A null date yields null.
        mLocationTime = locationTime != null ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ROOT).format(locationTime) : null;
        mRoaming = isRoaming;
    }

    public boolean isUnlimitedVolume() {
        return mUnlimitedVolume;
    }

    public Long getInitialHighSpeedVolume() {
        return mInitialHighSpeedVolume;
    }

    public Long getUsedHighSpeedVolume() {
        return mUsedHighSpeedVolume;
    }

    public Integer getRemainingHighSpeedVolumeValidity() {
        return mRemainingHighSpeedVolumeValidity;
    }

    public Integer getRemainingBatteryCharge() {
        return mRemainingBatteryCharge;
    }

    public GeoPointRecord getLocation() {
        return mLocation;
    }

    public PermissionRecord getPermissionRecord() {
        return mPermissionRecord;
    }

    public Integer getSatelliteCount() {
        return mSatelliteCount;
    }

    public List<DetectedActivity> getDetectedActivities() {
        return mDetectedActivities;
    }

    public boolean isRoaming() {
        return mRoaming;
    }

    public String getLocationTime() {
        return mLocationTime;
    }

    /**
     * Labels differ from the JSON keys and include the transient volume flag and the trace record.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("ConnectivityManagementEnabled", mConnectionManagementEnabled)
                .add("IsUnlimitedVolume", mUnlimitedVolume)
                .add("InitialHighSpeedVolume", mInitialHighSpeedVolume)
                .add("UsedHighSpeedVolume", mUsedHighSpeedVolume)
                .add("RemainingHighSpeedVolumeValidity", mRemainingHighSpeedVolumeValidity)
                .add("RemainingBatteryCharge", mRemainingBatteryCharge)
                .add("Location", mLocation)
                .add("PermissionRecord", mPermissionRecord)
                .add("SatelliteCount", mSatelliteCount)
                .add("DetectedActivities", mDetectedActivities)
                .add("IsRoaming", mRoaming)
                .add("LocationTime", mLocationTime)
                .add("traceRecord", mTraceRecord)
                .toString();
    }

    /**
     * Unset fields stay null, or false for the two booleans, and pass to the record as such; the
     * builder may be reused, with each build() making a new record.
     */
    public static class Builder {
        private boolean mUnlimitedVolume;
        private Long mInitialHighSpeedVolume;
        private Long mUsedHighSpeedVolume;
        private Integer mRemainingHighSpeedVolume;
        private Integer mRemainingBatteryCharge;
        private Boolean mConnectionManagementEnabled;
        private GeoPointRecord mLocation;
        private PermissionRecord mPermissionRecord;
        private Integer mSatelliteCount;
        private List<DetectedActivity> mDetectedActivities;
        private boolean mRoaming;
        private Date mLocationTime;

        public Builder setConnectionManagementEnabled(Boolean connectionManagementEnabled) {
            mConnectionManagementEnabled = connectionManagementEnabled;
            return this;
        }

        public Builder setUnlimitedVolume(boolean unlimitedVolume) {
            mUnlimitedVolume = unlimitedVolume;
            return this;
        }


        public Builder setInitialHighSpeedVolume(Long initialHighSpeedVolume) {
            mInitialHighSpeedVolume = initialHighSpeedVolume;
            return this;
        }

        public Builder setUsedHighSpeedVolume(Long usedHighSpeedVolume) {
            mUsedHighSpeedVolume = usedHighSpeedVolume;
            return this;
        }

        /**
         * Stores into mRemainingHighSpeedVolume, which build() passes as the validity argument.
         */
        public Builder setRemainingHighSpeedVolumeValidity(Integer remainingHighSpeedVolume) {
            mRemainingHighSpeedVolume = remainingHighSpeedVolume;
            return this;
        }

        public Builder setRemainingBatteryCharge(Integer remainingBatteryCharge) {
            mRemainingBatteryCharge = remainingBatteryCharge;
            return this;
        }

        public Builder setLocation(GeoPointRecord location) {
            mLocation = location;
            return this;
        }

        public Builder setPermissions(PermissionRecord permission) {
            mPermissionRecord = permission;
            return this;
        }

        public Builder setSatelliteCount(Integer satelliteCount) {
            mSatelliteCount = satelliteCount;
            return this;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show up in any record
         * built from it.
         */
        public Builder setDetectedActivities(List<DetectedActivity> activities) {
            mDetectedActivities = activities;
            return this;
        }

        public Builder setRoaming(boolean isRoaming) {
            mRoaming = isRoaming;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot sit in a call chain and must be a
         * separate statement before build().
         */
        public void setLocationTime(Date locationTime) {
            mLocationTime = locationTime;
        }

        /**
         * The Date is formatted here, so changing it afterwards does not affect the record.
         */
        public ContextRecord build() {
            return new ContextRecord(
                    mConnectionManagementEnabled,
                    mUnlimitedVolume,
                    mInitialHighSpeedVolume,
                    mUsedHighSpeedVolume,
                    mRemainingHighSpeedVolume,
                    mRemainingBatteryCharge,
                    mLocation,
                    mPermissionRecord,
                    mSatelliteCount,
                    mDetectedActivities,
                    mRoaming,
                    mLocationTime
            );
        }
    }
}
