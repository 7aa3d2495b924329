/*
 * Holds the mcc and mnc pair of a SIM, written by Gson under those keys. The constructor is
 * private, so the pair is created through Builder, and values left unset stay null.
 */
package de.meldalio.collect.models.records.cellular;

import com.google.gson.annotations.SerializedName;

public class SimIdentifierRecord {
    @SerializedName("mcc")
    private final Integer mMcc;
    @SerializedName("mnc")
    private final Integer mMnc;

    /**
     * The first argument goes into mMcc and the second into mMnc, and build() passes them in that
     * order.
     */
    private SimIdentifierRecord(Integer mmc, Integer mnc) {
        mMcc = mmc;
        mMnc = mnc;
    }

    public static class Builder {
        private Integer mMcc;
        private Integer mMnc;

        public Builder setMcc(Integer mcc) {
            this.mMcc = mcc;
            return this;
        }

        public Builder setMnc(Integer mnc) {
            this.mMnc = mnc;
            return this;
        }

        public SimIdentifierRecord build() {
            return new SimIdentifierRecord(
                mMcc,
                mMnc
            );
        }
    }
}
