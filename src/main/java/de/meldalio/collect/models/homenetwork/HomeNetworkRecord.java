/*
 * Bundles the results of one home network scan into one Gson-serializable record: UPnP, ARP and
 * zero-config lists plus a scan status. Instances are made only through the nested Builder. Its
 * setters may be called in any order, and build() passes their current values to the private
 * constructor, leaving unset parts null. Neither the constructor nor the builder sets the trace
 * field, so after build() it is null.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.util.List;

/**
 * Model class representing a home network event.
 */
public final class HomeNetworkRecord {

    @SerializedName("usc")
    private final List<UpnpScanResult> mUpnpData;
    @SuppressWarnings("unused")
    @SerializedName("asc")
    private final List<ArpScanResult> mArpData;
    @SuppressWarnings("unused")
    @SerializedName("zsc")
    private final List<ZeroConfigScanResult> mZeroConfigData;
    @SerializedName("sst")
    private final ScanStatus mScanStatus;
    @SuppressWarnings("unused")
    @SerializedName("trc")
    private TraceRecord mTrc;

    /**
     * The lists are stored as passed, not copied, so later changes to a caller's list show up in
     * the record.
     */
    private HomeNetworkRecord(List<UpnpScanResult> upnpData, List<ArpScanResult> arpData,
                              List<ZeroConfigScanResult> zeroConfigData, ScanStatus scanStatus) {
        mUpnpData = upnpData;
        mArpData = arpData;
        mZeroConfigData = zeroConfigData;
        mScanStatus = scanStatus;
    }

    public List<ArpScanResult> getArpData() {
        return mArpData;
    }

    public List<UpnpScanResult> getUpnpData() {
        return mUpnpData;
    }

    public List<ZeroConfigScanResult> getZeroConfigData() {
        return mZeroConfigData;
    }

    public ScanStatus getScanStatus() {
        return mScanStatus;
    }

    public static class Builder {

        private List<ArpScanResult> mArpData;
        private List<UpnpScanResult> mUpnpData;
        private List<ZeroConfigScanResult> mZeroConfigData;
        private ScanStatus mScanStatus;

        public Builder setArpData(List<ArpScanResult> arpData) {
            mArpData = arpData;
            return this;
        }

        public Builder setUpnpData(List<UpnpScanResult> upnpData) {
            mUpnpData = upnpData;
            return this;
        }

        public Builder setZeroConfigData(List<ZeroConfigScanResult> zeroConfigData) {
            mZeroConfigData = zeroConfigData;
            return this;
        }

        public Builder setScanStatus(ScanStatus scanStatus) {
            mScanStatus = scanStatus;
            return this;
        }

        /**
         * Can be called repeatedly, and each call creates a new record sharing the same list
         * references.
         */
        public HomeNetworkRecord build() {
            return new HomeNetworkRecord(mUpnpData, mArpData, mZeroConfigData, mScanStatus);
        }
    }


}
