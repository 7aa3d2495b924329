/*
 * Holds one Wi-Fi scan result as an immutable set of nullable fields that Gson writes under short
 * JSON keys. The private constructor is reached only through the nested Builder: callers chain
 * setters, each storing one value and returning the same Builder, then call build(), which copies
 * the Builder's current values into a new record. Any field never set stays null. A Builder can be
 * used again after build() to make more records, and later setter calls leave records already
 * built unchanged.
 */
package de.meldalio.collect.models.records.wifi;

import com.google.gson.annotations.SerializedName;

public final class ScanResultRecord {
    @SerializedName("sid")
    private final String mSsid;

    @SerializedName("bid")
    private final String mBssid;

    @SerializedName("cap")
    private final String mCapabilites;

    /**
     * Like the other numeric fields these are boxed Integers, so an unset value stays null rather
     * than becoming 0, and with Gson's default settings a null field is left out of the JSON.
     */
    @SerializedName("cf0")
    private final Integer mCenterFreq0;

    @SerializedName("cf1")
    private final Integer mCenterFreq1;

    @SerializedName("chw")
    private final Integer mChannelWidth;

    @SerializedName("cha")
    private final Integer mChannel;

    @SerializedName("fre")
    private final Integer mFrequency;

    @SerializedName("lvl")
    private final Integer mLevel;

    @SerializedName("ofn")
    private final String mOperatorFriendlyName;

    @SerializedName("ts")
    private final String mTimestamp;

    @SerializedName("vna")
    private final String mVenueName;

    /**
     * Arguments are matched by position, and six neighbouring parameters are all Integer, so
     * swapping two of them here or in build() still compiles but files, for example, the frequency
     * under the channel key.
     */
    private ScanResultRecord(String ssid,
                             String bssid,
                             String capabilites,
                             Integer centerFreq0,
                             Integer centerFreq1,
                             Integer channelWidth,
                             Integer channel,
                             Integer frequency,
                             Integer level,
                             String operatorFriendlyName,
                             String timestamp,
                             String venueName) {
        this.mSsid = ssid;
        this.mBssid = bssid;
        this.mCapabilites = capabilites;
        this.mCenterFreq0 = centerFreq0;
        this.mCenterFreq1 = centerFreq1;
        this.mChannelWidth = channelWidth;
        this.mChannel = channel;
        this.mFrequency = frequency;
        this.mLevel = level;
        this.mOperatorFriendlyName = operatorFriendlyName;
        this.mTimestamp = timestamp;
        this.mVenueName = venueName;
    }

    /**
     * Mutable and unsynchronized; it collects the values for the records built from it, so one
     * Builder should not be filled from several threads at once.
     */
    public static class Builder {
        private String mSsid;
        private String mBssid;
        private String mCapabilities;
        private Integer mCenterFreq0;
        private Integer mCenterFreq1;
        private Integer mChannelWidth;
        private Integer mChannel;
        private Integer mFrequency;
        private Integer mLevel;
        private String mOperatorFriendlyName;
        private String mTimestamp;
        private String mVenueName;

        public Builder setSsid(String ssid) {
            mSsid = ssid;
            return this;
        }

        public Builder setBssid(String bssid) {
            mBssid = bssid;
            return this;
        }

        public Builder setCapabilities(String capabilities) {
            mCapabilities = capabilities;
            return this;
        }

        public Builder setCenterFreq0(Integer centerFreq0) {
            mCenterFreq0 = centerFreq0;
            return this;
        }

        public Builder setCenterFreq1(Integer centerFreq1) {
            mCenterFreq1 = centerFreq1;
            return this;
        }

        public Builder setChannelWidth(Integer channelWidth) {
            mChannelWidth = channelWidth;
            return this;
        }

        public Builder setChannel(Integer channel) {
            mChannel = channel;
            return this;
        }

        public Builder setFrequency(Integer frequency) {
            mFrequency = frequency;
            return this;
        }

        public Builder setLevel(Integer level) {
            mLevel = level;
            return this;
        }

        public Builder setOperatorFriendlyName(String operatorFriendlyName) {
            mOperatorFriendlyName = operatorFriendlyName;
            return this;
        }

        public Builder setTimestamp(String timestamp) {
            mTimestamp = timestamp;
            return this;
        }

        public Builder setVenueName(String venueName) {
            mVenueName = venueName;
            return this;
        }

        /**
         * Passes the twelve current values in the constructor's order with no validation, so a
         * Builder on which no setter was called yields a record whose fields are all null.
         */
        public ScanResultRecord build() {
            return new ScanResultRecord(mSsid,
                    mBssid,
                    mCapabilities,
                    mCenterFreq0,
                    mCenterFreq1,
                    mChannelWidth,
                    mChannel,
                    mFrequency,
                    mLevel,
                    mOperatorFriendlyName,
                    mTimestamp,
                    mVenueName);
        }

    }
}
