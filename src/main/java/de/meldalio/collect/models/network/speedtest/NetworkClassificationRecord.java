/*
 * Immutable, Gson-serialized outcome of classifying a network measurement: an integer grade, the
 * version text of the model that produced it and any errors, assembled through the nested Builder.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NetworkClassificationRecord {

    /**
     * Grade code read by NetworkClassificationMapper as an index into Classification.values(), so
     * it must lie between 0 and 6 for that lookup.
     */
    @SerializedName("qc")
    private final int mClassification;

    @SerializedName("ver")
    private final String mModelVersion;

    @SerializedName("err")
    private final List<SpeedTestError> mSpeedTestErrors;

    private NetworkClassificationRecord(int classification, String modelVersion,
                                        List<SpeedTestError> speedTestErrors) {
        mClassification = classification;
        mModelVersion = modelVersion;
        mSpeedTestErrors = speedTestErrors;
    }

    public int getClassification() {
        return mClassification;
    }

    public String getModelVersion() {
        return mModelVersion;
    }


    public static class Builder {

        /**
         * Defaults to 0 when setClassification is not called, which the mapper reads as
         * UNCLASSIFIED.
         */
        private int mClassification;
        private String mModelVersion;
        private List<SpeedTestError> mSpeedTestErrors;

        public Builder setClassification(int classification) {
            mClassification = classification;
            return this;
        }

        public Builder setModelVersion(String modelVersion) {
            mModelVersion = modelVersion;
            return this;
        }

        public Builder setSpeedTestError(List<SpeedTestError> speedTestErrors) {
            mSpeedTestErrors = speedTestErrors;
            return this;
        }

        public NetworkClassificationRecord build() {
            return new NetworkClassificationRecord(mClassification, mModelVersion, mSpeedTestErrors);
        }
    }
}
