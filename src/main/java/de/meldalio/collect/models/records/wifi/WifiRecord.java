/*
 * Describes one Wi-Fi connection as an immutable record whose fields Gson writes under short JSON
 * keys. The constructor is package-private, so code outside this package creates records through
 * the nested Builder: its chained setters fill values that build() passes on to the constructor.
 * Values never set remain null.
 */
package de.meldalio.collect.models.records.wifi;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.network.wifi.ChannelFrequency;
import de.meldalio.collect.models.records.kpi.TraceRecord;

public class WifiRecord {
    @SerializedName("sid")
    private final String mSsid;

    @SerializedName("bid")
    private final String mBssid;

    /**
     * The frequency is kept as a ChannelFrequency object rather than a plain number, so Gson
     * writes it in whatever form that type serializes to.
     */
    @SerializedName("fcy")
    private final ChannelFrequency mFrequency;

    @SerializedName("ch")
    private final Integer mChannel;

    @SerializedName("spd")
    private final Integer mLinkSpeed;

    @SerializedName("enc")
    private final String mEncryptionType;

    @SerializedName("sec")
    private final Boolean mEncrypted;

    @SerializedName("rss")
    private final Integer mRssi;

    @SerializedName("hdn")
    private final Boolean mHidden;

    @SerializedName("vpn")
    private final Boolean mVpn;

    /**
     * Unlike the fields above, this one is neither final nor a constructor or Builder argument, so
     * records created here hold null for it.
     */
    @SerializedName("trc")
    private TraceRecord mTraceRecord;

    /*package*/ WifiRecord(String ssid,
                           String bssid,
                           ChannelFrequency frequency,
                           Integer channel,
                           Integer linkSpeed,
                           String encryptionType,
                           Boolean encrypted,
                           Integer rssi,
                           Boolean hidden,
                           Boolean vpn) {
        // Fields are assigned in parameter order; the ten arguments include neighbouring Integers
        // and Booleans, so a reordered call in build() compiles yet mislabels values, for example
        // by swapping encrypted and hidden.
        this.mSsid = ssid;
        this.mBssid = bssid;
        this.mFrequency = frequency;
        this.mChannel = channel;
        this.mLinkSpeed = linkSpeed;
        this.mEncryptionType = encryptionType;
        this.mEncrypted = encrypted;
        this.mRssi = rssi;
        this.mHidden = hidden;
        this.mVpn = vpn;
    }

    /**
     * A Builder keeps its values after build(), so it can produce several records, and each call
     * returns a new record that later setter calls do not affect.
     */
    public static class Builder {
        private String mSsid;
        private String mBssid;
        private ChannelFrequency mFrequency;
        private Integer mChannel;
        private Integer mLinkSpeed;
        private String mEncryptionType;
        private Boolean mEncrypted;
        private Integer mRssi;
        private Boolean mHidden;
        private Boolean mVpn;

        public Builder setSsid(String ssid) {
            mSsid = ssid;
            return this;
        }

        public Builder setBssid(String bssid) {
            mBssid = bssid;
            return this;
        }

        public Builder setFrequency(ChannelFrequency frequency) {
            mFrequency = frequency;
            return this;
        }

        public Builder setChannel(Integer channel) {
            mChannel = channel;
            return this;
        }

        public Builder setLinkSpeed(Integer linkSpeed) {
            mLinkSpeed = linkSpeed;
            return this;
        }

        public Builder setEncryptionType(String encryptionType) {
            mEncryptionType = encryptionType;
            return this;
        }

        public Builder setEncrypted(Boolean encrypted) {
            mEncrypted = encrypted;
            return this;
        }

        public Builder setRssi(Integer rssi) {
            mRssi = rssi;
            return this;
        }

        public Builder setHidden(Boolean hidden) {
            mHidden = hidden;
            return this;
        }

        public Builder setVpn(Boolean vpn) {
            mVpn = vpn;
            return this;
        }

        public WifiRecord build() {
            return new WifiRecord(mSsid, mBssid, mFrequency, mChannel, mLinkSpeed, mEncryptionType, mEncrypted, mRssi, mHidden, mVpn);
        }

    }

}
