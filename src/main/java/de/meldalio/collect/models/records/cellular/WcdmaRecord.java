/*
 * Holds one WCDMA cell observation as two immutable parts, an identity record and a signal record.
 * Each part is assembled by its own nested Builder, and the outer Builder then combines them.
 * Every field is a nullable Integer or object whose JSON key comes from its @SerializedName, so
 * the short keys, not the Java names, are the wire format. None of the classes has getters: values
 * are set once in package-private constructors and leave the object through reflective
 * serialization such as Gson.
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

public class WcdmaRecord {
    @SerializedName("sig")
    private final WcdmaSignalRecord mSignalRecord;
    @SerializedName("id")
    private final WcdmaIdRecord mIdRecord;

    /**
     * Package-private, so code outside this package goes through Builder; either argument is null
     * if the builder was never given it.
     */
    WcdmaRecord(WcdmaIdRecord idRecord, WcdmaSignalRecord signalRecord) {
        mIdRecord = idRecord;
        mSignalRecord = signalRecord;
    }

    static public class WcdmaIdRecord {

        @SerializedName("cid")
        private final Integer mCid;
        @SerializedName("lac")
        private final Integer mLac;
        @SerializedName("mcc")
        private final Integer mMcc;
        @SerializedName("mnc")
        private final Integer mMnc;
        // UARFCN = Universal Mobile Telecommunications System Absolute Radio Frequency Channel Number, a 3G frequency channel
        @SerializedName("uarfcn")
        private final Integer mUarfcn;
        @SerializedName("psc")
        private final Integer mPsc;

        /**
         * All six parameters are Integer, so the compiler cannot catch swapped arguments; build()
         * below must pass them in exactly this mcc, mnc, lac, cid, psc, uarfcn order.
         */
        WcdmaIdRecord(Integer mcc, Integer mnc, Integer lac, Integer cid, Integer psc, Integer uarfcn) {
            mMcc = mcc;
            mMnc = mnc;
            mLac = lac;
            mCid = cid;
            mPsc = psc;
            mUarfcn = uarfcn;
        }

        static public class Builder {

            /**
             * Each starts null and stays null unless its setter is called, so a record built after
             * only setMcc and setMnc carries null for lac, cid, psc and uarfcn.
             */
            private Integer mMcc, mMnc, mLac, mCid, mPsc, mUarfcn;

            public Builder setMcc(Integer mcc) {
                mMcc = mcc;
                return this;
            }

            public Builder setMnc(Integer mnc) {
                mMnc = mnc;
                return this;
            }

            public Builder setLac(Integer lac) {
                mLac = lac;
                return this;
            }

            public Builder setCid(Integer cid) {
                mCid = cid;
                return this;
            }

            public Builder setPsc(Integer psc) {
                mPsc = psc;
                return this;
            }

            public Builder setUarfcn(Integer uarfcn) {
                mUarfcn = uarfcn;
                return this;
            }

            /**
             * Copies the current builder state into a new record on each call, so one builder can
             * be reused and later setter calls do not alter records already built.
             */
            public WcdmaIdRecord build() {
                return new WcdmaIdRecord(mMcc, mMnc, mLac, mCid, mPsc, mUarfcn);
            }
        }
    }

    static public class WcdmaSignalRecord {

        @SerializedName("dbm")
        private final Integer mDbm;
        @SerializedName("asuLevel")
        private final Integer mAsuLevel;
        @SerializedName("level")
        private final Integer mLevel;

        /**
         * Same positional risk: level, asuLevel and dbm are all Integer, so build() must keep this
         * order; for example setDbm(-85) alone yields a record with level and asuLevel null.
         */
        WcdmaSignalRecord(Integer level, Integer asuLevel, Integer dbm) {
            mLevel = level;
            mAsuLevel = asuLevel;
            mDbm = dbm;
        }

        static public class Builder {
            private Integer mLevel;
            private Integer mAsuLevel;
            private Integer mDbm;

            public Builder setLevel(Integer level) {
                mLevel = level;
                return this;
            }

            public Builder setAsuLevel(Integer asuLevel) {
                mAsuLevel = asuLevel;
                return this;
            }

            public Builder setDbm(Integer dbm) {
                mDbm = dbm;
                return this;
            }

            public WcdmaSignalRecord build() {
                return new WcdmaSignalRecord(mLevel, mAsuLevel, mDbm);
            }
        }
    }

    static public class Builder {
        private WcdmaSignalRecord mSignalRecord;
        private WcdmaIdRecord mIdRecord;

        public Builder setIdRecord(WcdmaIdRecord idRecord) {
            mIdRecord = idRecord;
            return this;
        }

        public Builder setSignalRecord(WcdmaSignalRecord signalRecord) {
            mSignalRecord = signalRecord;
            return this;
        }

        /**
         * No check that either part was set; an unset part stays null in the record.
         */
        public WcdmaRecord build() {
            return new WcdmaRecord(mIdRecord, mSignalRecord);
        }
    }
}
