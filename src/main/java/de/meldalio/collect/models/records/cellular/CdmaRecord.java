/*
 * Stores one CDMA cell observation as two nested parts, an identity part and a signal part. Each
 * part is assembled by its own fluent builder and then handed to the outer Builder. Gson writes
 * the outer object as {"id": ..., "sig": ...}, and every nested key comes from its @SerializedName
 * annotation, not from the Java field name. No builder checks its input, so any value left unset
 * stays null in the built record. No getters are declared, so Gson reads the private final fields
 * directly by reflection.
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.location.GeoPointRecord;

public class CdmaRecord {
    @SerializedName("id")
    private final CdmaIdRecord mIdRecord;
    @SerializedName("sig")
    private final CdmaSignalRecord mSignalRecord;

    /**
     * Package-private, so code outside this package must go through Builder. Both arguments may be
     * null and are stored as given.
     */
    CdmaRecord(CdmaIdRecord idRecord, CdmaSignalRecord signalRecord) {
        mIdRecord = idRecord;
        mSignalRecord = signalRecord;
    }

    /**
     * The two parts can be set in any order, and calling a setter again replaces the earlier
     * value. build() can run repeatedly; each call makes a new CdmaRecord that holds the same part
     * references rather than copies.
     */
    public static class Builder {
        private CdmaIdRecord mIdRecord;
        private CdmaSignalRecord mSignalRecord;

        public Builder setIdRecord(CdmaIdRecord idRecord) {
            this.mIdRecord = idRecord;
            return this;
        }

        public Builder setSignalRecord(CdmaSignalRecord signalRecord) {
            this.mSignalRecord = signalRecord;
            return this;
        }

        public CdmaRecord build() {
            return new CdmaRecord(
                    mIdRecord,
                    mSignalRecord
            );
        }
    }

    /**
     * Holds the identity of a CDMA cell plus a location. The location is written under "loc" as
     * whatever GeoPointRecord serializes to, or left out when null under Gson's default settings.
     */
    public static class CdmaIdRecord {

        @SerializedName("networkId")
        private final Integer mNetworkId;
        @SerializedName("systemId")
        private final Integer mSystemId;
        @SerializedName("basestationId")
        private final Integer mBaseStationId;
        @SerializedName("loc")
        private final GeoPointRecord mLocation;

        /**
         * The arguments are positional and three of them are Integers. Swapping networkId and
         * systemId at a call site still compiles and silently exchanges the values, which is why
         * Builder names each one.
         */
        CdmaIdRecord(Integer networkId, Integer systemId, Integer baseStationId, GeoPointRecord location) {
            mNetworkId = networkId;
            mSystemId = systemId;
            mBaseStationId = baseStationId;
            mLocation = location;
        }

        public static class Builder {
            private Integer mNetworkId;
            private Integer mSystemId;
            private Integer mBaseStationId;
            private GeoPointRecord mLocation;

            public Builder setNetworkId(Integer networkId) {
                this.mNetworkId = networkId;
                return this;
            }

            public Builder setSystemId(Integer systemId) {
                this.mSystemId = systemId;
                return this;
            }

            public Builder setBaseStationId(Integer baseStationId) {
                this.mBaseStationId = baseStationId;
                return this;
            }

            public Builder setLocation(GeoPointRecord location) {
                this.mLocation = location;
                return this;
            }

            /**
             * Values that were never set arrive as null. Gson's default settings drop null fields,
             * so a builder given only setNetworkId(5) produces a record that writes as
             * {"networkId":5}.
             */
            public CdmaIdRecord build() {
                return new CdmaIdRecord(
                        mNetworkId,
                        mSystemId,
                        mBaseStationId,
                        mLocation
                );
            }
        }
    }

    /**
     * Holds ten boxed Integer readings, covering the cdma*, evdo* and general level and dbm
     * values. Using boxed types lets a reading the device did not report stay null instead of
     * taking a made-up number such as 0.
     */
    public static class CdmaSignalRecord {
        @SerializedName("cdmaDbm")
        private final Integer mCdmaDbm;
        @SerializedName("cdmaEcio")
        private final Integer mCdmaEcio;
        @SerializedName("evdoDbm")
        private final Integer mEvdoDbm;
        @SerializedName("evdoEcio")
        private final Integer mEvdoEcio;
        @SerializedName("evdoSnr")
        private final Integer mEvdoSnr;
        @SerializedName("level")
        private final Integer mLevel;
        @SerializedName("asuLevel")
        private final Integer mAsuLevel;
        @SerializedName("dbm")
        private final Integer mDbm;
        @SerializedName("cdmaLevel")
        private final Integer mCdmaLevel;
        @SerializedName("evdoLevel")
        private final Integer mEvdoLevel;


        /**
         * The ten parameters have a fixed order that build() must match exactly. All of them are
         * Integers, so reordering either side compiles but shifts values between keys; for
         * example, cdmaDbm would end up under "cdmaEcio".
         */
        CdmaSignalRecord(Integer cdmaDbm, Integer cdmaEcio, Integer evdoDbm, Integer evdoEcio, Integer evdoSnr, Integer level, Integer asuLevel, Integer dbm, Integer cdmaLevel, Integer evdoLevel) {
            mCdmaDbm = cdmaDbm;
            mCdmaEcio = cdmaEcio;
            mEvdoDbm = evdoDbm;
            mEvdoEcio = evdoEcio;
            mEvdoSnr = evdoSnr;
            mLevel = level;
            mAsuLevel = asuLevel;
            mDbm = dbm;
            mCdmaLevel = cdmaLevel;
            mEvdoLevel = evdoLevel;
        }

        /**
         * Every setter returns this for chaining and accepts null. Passing null clears a value
         * that was set earlier, before build() is called.
         */
        public static class Builder {
            private Integer mCdmaDbm;
            private Integer mCdmaEcio;
            private Integer mEvdoDbm;
            private Integer mEvdoEcio;
            private Integer mEvdoSnr;
            private Integer mLevel;
            private Integer mAsuLevel;
            private Integer mDbm;
            private Integer mCdmaLevel;
            private Integer mEvdoLevel;

            public Builder() {
            }

            public Builder setCdmaDbm(Integer cdmaDbm) {
                this.mCdmaDbm = cdmaDbm;
                return this;
            }

            public Builder setCdmaEcio(Integer cdmaEcio) {
                this.mCdmaEcio = cdmaEcio;
                return this;
            }

            public Builder setEvdoDbm(Integer evdoDbm) {
                this.mEvdoDbm = evdoDbm;
                return this;
            }

            public Builder setEvdoEcio(Integer evdoEcio) {
                this.mEvdoEcio = evdoEcio;
                return this;
            }

            public Builder setEvdoSnr(Integer evdoSnr) {
                this.mEvdoSnr = evdoSnr;
                return this;
            }

            public Builder setLevel(Integer level) {
                this.mLevel = level;
                return this;
            }

            public Builder setAsuLevel(Integer asuLevel) {
                this.mAsuLevel = asuLevel;
                return this;
            }

            public Builder setDbm(Integer dbm) {
                this.mDbm = dbm;
                return this;
            }

            public Builder setCdmaLevel(Integer cdmaLevel) {
                this.mCdmaLevel = cdmaLevel;
                return this;
            }

            public Builder setEvdoLevel(Integer evdoLevel) {
                this.mEvdoLevel = evdoLevel;
                return this;
            }

            /**
             * Passes the ten values in constructor order. Readings left unset stay null and are
             * omitted from Gson's default output.
             */
            public CdmaSignalRecord build() {
                return new CdmaSignalRecord(
                        mCdmaDbm,
                        mCdmaEcio,
                        mEvdoDbm,
                        mEvdoEcio,
                        mEvdoSnr,
                        mLevel,
                        mAsuLevel,
                        mDbm,
                        mCdmaLevel,
                        mEvdoLevel
                );
            }
        }

    }
}
