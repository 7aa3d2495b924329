/*
 * Models one GSM cell observation as an identity part and a signal part. Each part is assembled by
 * its own builder, and the outer builder joins them under the keys "id" and "sig". All values are
 * boxed Integers stored exactly as set, with no range checks, so null marks a value that was never
 * supplied. The constructors are package-private, which leaves the builders as the entry point for
 * code in other packages.
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

public class GsmRecord {
    @SerializedName("id")
    private final GsmIdRecord mIdRecord;
    @SerializedName("sig")
    private final GsmSignalRecord mSignalRecord;

    GsmRecord(GsmIdRecord idRecord, GsmSignalRecord signalRecord) {
        mIdRecord = idRecord;
        mSignalRecord = signalRecord;
    }

    /**
     * Builds the outer record from the two parts; calling a setter again replaces the earlier
     * part. build() hands over references, so two records built from one builder share the same
     * part objects.
     */
    public static class Builder {
        private GsmIdRecord mIdRecord;
        private GsmSignalRecord mSignalRecord;


        public Builder setIdRecord(GsmIdRecord idRecord) {
            this.mIdRecord = idRecord;
            return this;
        }

        public Builder setSignalRecord(GsmSignalRecord signalRecord) {
            this.mSignalRecord = signalRecord;
            return this;
        }

        public GsmRecord build() {
            return new GsmRecord(mIdRecord, mSignalRecord);
        }
    }

    /**
     * Holds the cell identity values, each written under a short lowercase key that matches its
     * parameter name; for example, mMcc is written as "mcc".
     */
    public static class GsmIdRecord {
        @SerializedName("mcc")
        private final Integer mMcc;
        @SerializedName("mnc")
        private final Integer mMnc;
        @SerializedName("lac")
        private final Integer mLac;
        @SerializedName("cid")
        private final Integer mCid;
        @SerializedName("arfcn")
        private final Integer mArfcn;
        @SerializedName("bsic")
        private final Integer mBsic;


        /**
         * All six parameters are Integers. A call with mcc and mnc swapped still compiles, so
         * build() must follow exactly this order.
         */
        GsmIdRecord(Integer mcc, Integer mnc, Integer lac, Integer cid, Integer arfcn, Integer bsic) {
            mMcc = mcc;
            mMnc = mnc;
            mLac = lac;
            mCid = cid;
            mArfcn = arfcn;
            mBsic = bsic;
        }

        public static class Builder {
            private Integer mMcc;
            private Integer mMnc;
            private Integer mLac;
            private Integer mCid;
            private Integer mArfcn;
            private Integer mBsic;

            public Builder setMcc(Integer mcc) {
                this.mMcc = mcc;
                return this;
            }

            public Builder setMnc(Integer mnc) {
                this.mMnc = mnc;
                return this;
            }

            public Builder setLac(Integer lac) {
                this.mLac = lac;
                return this;
            }

            public Builder setCid(Integer cid) {
                this.mCid = cid;
                return this;
            }

            public Builder setArfcn(Integer arfcn) {
                this.mArfcn = arfcn;
                return this;
            }

            public Builder setBsic(Integer bsic) {
                this.mBsic = bsic;
                return this;
            }

            /**
             * For example, setMcc(262).setMnc(1).build() leaves lac, cid, arfcn and bsic null.
             * Gson drops those by default and writes {"mcc":262,"mnc":1}.
             */
            public GsmIdRecord build() {
                return new GsmIdRecord(mMcc, mMnc, mLac, mCid, mArfcn, mBsic);
            }
        }
    }

    /**
     * Holds the signal readings. Their keys use camelCase such as "bitErrorRate", while the
     * identity part uses short lowercase keys.
     */
    public static class GsmSignalRecord {
        @SerializedName("bitErrorRate")
        private final Integer mBitErrorRate;
        @SerializedName("timingAdvance")
        private final Integer mTimingAdvance;
        @SerializedName("level")
        private final Integer mLevel;
        @SerializedName("asuLevel")
        private final Integer mAsuLevel;
        @SerializedName("dbm")
        private final Integer mDbm;


        /**
         * The parameter order is bitErrorRate, timingAdvance, level, asuLevel, dbm, and build()
         * repeats it argument for argument.
         */
        GsmSignalRecord(Integer bitErrorRate, Integer timingAdvance, Integer level, Integer asuLevel, Integer dbm) {
            mBitErrorRate = bitErrorRate;
            mTimingAdvance = timingAdvance;
            mLevel = level;
            mAsuLevel = asuLevel;
            mDbm = dbm;
        }

        /**
         * Setters accept null, so passing null after a value clears it before build().
         */
        public static class Builder {
            private Integer mBitErrorRate;
            private Integer mTimingAdvance;
            private Integer mLevel;
            private Integer mAsuLevel;
            private Integer mDbm;


            public Builder setBitErrorRate(Integer bitErrorRate) {
                this.mBitErrorRate = bitErrorRate;
                return this;
            }

            public Builder setTimingAdvance(Integer timingAdvance) {
                this.mTimingAdvance = timingAdvance;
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

            public GsmSignalRecord build() {
                return new GsmSignalRecord(
                        mBitErrorRate,
                        mTimingAdvance,
                        mLevel,
                        mAsuLevel,
                        mDbm
                );
            }
        }
    }
}
