/*
 * Immutable pair of a numeric error code and its text, serialized by Gson under ec and es and set
 * once in the constructor.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

public class SpeedTestError {

    @SerializedName("ec")
    private final int mErrorCode;

    @SerializedName("es")
    private final String mErrorText;

    public SpeedTestError(int errorCode, String errorText) {
        mErrorCode = errorCode;
        mErrorText = errorText;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorText() {
        return mErrorText;
    }
}
