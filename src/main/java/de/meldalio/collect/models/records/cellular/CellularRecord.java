/*
 * Bundles one cellular snapshot: operator strings, a roaming flag, the radio technology, the SIM
 * identity, and one nested record for each radio family. A Builder gathers these values, and Gson
 * serializes them under short keys such as "no", "ro" and "rtc". Nothing links mRadioTechnology to
 * which nested record is filled, so any number of "gsm", "cdm", "lte" and "wcd" may be present,
 * including none. The constructor is private, so the builder is the way to create one from code.
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.records.kpi.TraceRecord;

public class CellularRecord {
    @SerializedName("no")
    private final String mNetworkOperator;
    @SerializedName("so")
    private final String mSimOperatorName;
    @SerializedName("ro")
    private final Boolean mRoaming;
    @SerializedName("rtc")
    private final RadioTechnologies mRadioTechnology;
    @SerializedName("sid")
    private final SimIdentifierRecord mSimIdentifierRecord;
    @SerializedName("gsm")
    private final GsmRecord mGsmRecord;
    @SerializedName("cdm")
    private final CdmaRecord mCdmaRecord;
    @SerializedName("lte")
    private final LteRecord mLteRecord;
    @SerializedName("wcd")
    private final WcdmaRecord mWcdmaRecord;
    /**
     * Unlike the other fields, this one is not final and is not a constructor parameter, so every
     * built record starts with it null. Builder has no setter for it.
     */
    @SerializedName("trc")
    private TraceRecord mTraceRecord;

    /**
     * Takes nine positional arguments, and the first two are both Strings. Swapping
     * networkOperator and simOperatorName would compile, so build() must keep exactly this order.
     */
    private CellularRecord(String networkOperator, String simOperatorName, Boolean roaming, RadioTechnologies radioTechnology, SimIdentifierRecord simIdentifierRecord, GsmRecord gsmRecord, CdmaRecord cdmaRecord, LteRecord lteRecord, WcdmaRecord wcdmaRecord) {
        mNetworkOperator = networkOperator;
        mSimOperatorName = simOperatorName;
        mRoaming = roaming;
        mRadioTechnology = radioTechnology;
        mSimIdentifierRecord = simIdentifierRecord;
        mGsmRecord = gsmRecord;
        mCdmaRecord = cdmaRecord;
        mLteRecord = lteRecord;
        mWcdmaRecord = wcdmaRecord;
    }

    /**
     * Each setter stores its argument as given, null included, and returns this for chaining.
     */
    public static class Builder {
        private String mNetworkOperator;
        private String mSimOperatorName;
        private Boolean mRoaming;
        private RadioTechnologies mRadioTechnology;
        private SimIdentifierRecord mSimIdentifierRecord;
        private GsmRecord mGsmRecord;
        private CdmaRecord mCdmaRecord;
        private LteRecord mLteRecord;
        private WcdmaRecord mWcdmaRecord;

        public Builder() {
        }

        public Builder setNetworkOperator(String networkOperator) {
            this.mNetworkOperator = networkOperator;
            return this;
        }

        public Builder setSimOperatorName(String simOperatorName) {
            this.mSimOperatorName = simOperatorName;
            return this;
        }

        public Builder setRoaming(Boolean roaming) {
            this.mRoaming = roaming;
            return this;
        }

        public Builder setRadioTechnology(RadioTechnologies radioTechnology) {
            this.mRadioTechnology = radioTechnology;
            return this;
        }

        public Builder setSimIdentifierRecord(SimIdentifierRecord simIdentifierRecord) {
            this.mSimIdentifierRecord = simIdentifierRecord;
            return this;
        }

        public Builder setGsmRecord(GsmRecord gsmRecord) {
            this.mGsmRecord = gsmRecord;
            return this;
        }

        public Builder setCdmaRecord(CdmaRecord cdmaRecord) {
            this.mCdmaRecord = cdmaRecord;
            return this;
        }

        public Builder setLteRecord(LteRecord lteRecord) {
            this.mLteRecord = lteRecord;
            return this;
        }

        public Builder setWcdmaRecord(WcdmaRecord wcdmaRecord) {
            this.mWcdmaRecord = wcdmaRecord;
            return this;
        }

        /**
         * Any setter that was not called leaves a null field. Gson's defaults drop those keys, so
         * a builder given only setRoaming(false) writes {"ro":false}.
         */
        public CellularRecord build() {
            return new CellularRecord(mNetworkOperator, mSimOperatorName, mRoaming, mRadioTechnology, mSimIdentifierRecord, mGsmRecord, mCdmaRecord, mLteRecord, mWcdmaRecord);
        }

    }
}
