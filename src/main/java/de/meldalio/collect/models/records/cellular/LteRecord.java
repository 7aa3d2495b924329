/*
 * Models one LTE cell observation as an identity part and a signal part. Each part is filled
 * through its own fluent builder, and the outer builder joins them under the keys "id" and "sig".
 * Gson takes every key from the @SerializedName annotations, so the output does not follow the
 * Java field names. No builder validates or converts anything: each value is stored as given, and
 * unset ones stay null. The constructors are package-private, so code in other packages creates
 * records through the builders.
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

public class LteRecord {
    @SerializedName("id")
    private final LteIdRecord mIdRecord;
    @SerializedName("sig")
    private final LteSignalRecord mSignalRecord;

    LteRecord(LteIdRecord idRecord, LteSignalRecord signalRecord) {
        mIdRecord = idRecord;
        mSignalRecord = signalRecord;
    }

    /**
     * Either part may be left unset, which gives a record whose "id" or "sig" is null and
     * therefore omitted from Gson's default output.
     */
    public static class Builder {
        private LteIdRecord mIdRecord;
        private LteSignalRecord mSignalRecord;

        public Builder setIdRecord(LteIdRecord idRecord) {
            this.mIdRecord = idRecord;
            return this;
        }

        public Builder setSignalRecord(LteSignalRecord signalRecord) {
            this.mSignalRecord = signalRecord;
            return this;
        }

        public LteRecord build() {
            return new LteRecord(mIdRecord, mSignalRecord);
        }
    }

    /**
     * Holds the identity values, written under the short keys "mcc", "mnc", "ci", "pci", "tac" and
     * "earfcn".
     */
    public static class LteIdRecord {
        @SerializedName("mcc")
        private final Integer mMcc;
        @SerializedName("mnc")
        private final Integer mMnc;
        @SerializedName("ci")
        private final Integer mCi;
        @SerializedName("pci")
        private final Integer mPci;
        @SerializedName("tac")
        private final Integer mTac;
        @SerializedName("earfcn")
        private final Integer mEarfcn;

        /**
         * Takes six Integers by position. A swap between two of them, such as ci and pci, compiles
         * without complaint, so build() must pass them in this exact order.
         */
        LteIdRecord(Integer mcc, Integer mnc, Integer ci, Integer pci, Integer tac, Integer earfcn) {
            this.mMcc = mcc;
            this.mMnc = mnc;
            this.mCi = ci;
            this.mPci = pci;
            this.mTac = tac;
            this.mEarfcn = earfcn;
        }

        public static class Builder {
            private Integer mMcc;
            private Integer mMnc;
            private Integer mCi;
            private Integer mPci;
            private Integer mTac;
            private Integer mEarfcn;

            public Builder setMcc(Integer mcc) {
                this.mMcc = mcc;
                return this;
            }

            public Builder setMnc(Integer mnc) {
                this.mMnc = mnc;
                return this;
            }

            public Builder setCi(Integer ci) {
                this.mCi = ci;
                return this;
            }

            public Builder setPci(Integer pci) {
                this.mPci = pci;
                return this;
            }

            public Builder setTac(Integer tac) {
                this.mTac = tac;
                return this;
            }

            public Builder setEarfcn(Integer earfcn) {
                this.mEarfcn = earfcn;
                return this;
            }

            /**
             * For example, setMcc(262).setTac(100).build() leaves mnc, ci, pci and earfcn null.
             * Gson's default output is then {"mcc":262,"tac":100}.
             */
            public LteIdRecord build() {
                return new LteIdRecord(
                        mMcc,
                        mMnc,
                        mCi,
                        mPci,
                        mTac,
                        mEarfcn
                );
            }
        }
    }

    /**
     * Holds eight boxed signal readings. Null stands for a reading that was not supplied and keeps
     * it out of Gson's default output.
     */
    public static class LteSignalRecord {
        @SerializedName("rsrp")
        private final Integer mRsrp;
        @SerializedName("rsrq")
        private final Integer mRsrq;
        @SerializedName("rssnr")
        private final Integer mRssnr;
        @SerializedName("cqi")
        private final Integer mCqi;
        @SerializedName("timingAdvance")
        private final Integer mTimingAdvance;
        /**
         * The Java name is mSignalLevel but the key is "level", matching the GSM and CDMA signal
         * records. Renaming the field leaves the output unchanged, whereas editing the annotation
         * changes the key.
         */
        @SerializedName("level")
        private final Integer mSignalLevel;
        @SerializedName("asuLevel")
        private final Integer mAsuLevel;
        @SerializedName("dbm")
        private final Integer mDbm;


        /**
         * The eight parameters are all Integers and must arrive in this order. A mismatch with
         * build() would silently move a reading, such as rsrq, under another key.
         */
        LteSignalRecord(Integer rsrp, Integer rsrq, Integer rssnr, Integer cqi, Integer timingAdvance, Integer signalLevel, Integer asuLevel, Integer dbm) {
            this.mRsrp = rsrp;
            this.mRsrq = rsrq;
            this.mRssnr = rssnr;
            this.mCqi = cqi;
            this.mTimingAdvance = timingAdvance;
            this.mSignalLevel = signalLevel;
            this.mAsuLevel = asuLevel;
            this.mDbm = dbm;
        }

        /**
         * Every setter returns this for chaining and accepts null, which clears a reading set
         * earlier.
         */
        public static class Builder {
            private Integer mRsrp;
            private Integer mRsrq;
            private Integer mRssnr;
            private Integer mCqi;
            private Integer mTimingAdvance;
            private Integer mSignalLevel;
            private Integer mAsuLevel;
            private Integer mDbm;


            public Builder setRsrp(Integer rsrp) {
                this.mRsrp = rsrp;
                return this;
            }

            public Builder setRsrq(Integer rsrq) {
                this.mRsrq = rsrq;
                return this;
            }

            public Builder setRssnr(Integer rssnr) {
                this.mRssnr = rssnr;
                return this;
            }

            public Builder setCqi(Integer cqi) {
                this.mCqi = cqi;
                return this;
            }

            public Builder setTimingAdvance(Integer timingAdvance) {
                this.mTimingAdvance = timingAdvance;
                return this;
            }

            public Builder setSignalLevel(Integer signalLevel) {
                this.mSignalLevel = signalLevel;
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

            /**
             * Passes the eight readings in constructor order. Each call creates a new record from
             * the builder's current values.
             */
            public LteSignalRecord build() {
                return new LteSignalRecord(
                        mRsrp,
                        mRsrq,
                        mRssnr,
                        mCqi,
                        mTimingAdvance,
                        mSignalLevel,
                        mAsuLevel,
                        mDbm
                );
            }
        }
    }
}
