package de.meldalio.collect.models.activity;

import com.google.gson.annotations.SerializedName;

/**
 * One activity the activity recognition reported, with its confidence in percent.
 */
public final class DetectedActivity {

    @SerializedName("type")
    private final String mType;

    @SerializedName("confidence")
    private final int mConfidence;

    public DetectedActivity(String type, int confidence) {
        mType = type;
        mConfidence = confidence;
    }

    public String getType() {
        return mType;
    }

    public int getConfidence() {
        return mConfidence;
    }
}
