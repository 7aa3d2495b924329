/*
 * Shared base for speed test results, with Gson keys for errors, an error flag, environment,
 * config and execution order.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Result {

    /**
     * Package-private so subclasses in this package, such as IcmpUdpRoundTripRecord, assign these
     * in their own constructors; this class has no constructor that sets them.
     */
    @SerializedName("err")
    List<SpeedTestError> mSpeedTestErrors;

    @SerializedName("ce")
    boolean mContainsError;

    @SerializedName("env")
    SpeedTestEnvironment mSpeedTestEnvironment;

    @SerializedName("cfg")
    SpeedTestConfig mSpeedTestConfig;

    @SerializedName("ord")
    int mSpeedTestOrder;

    /**
     * Returns the stored flag; it is not computed from the error list.
     */
    public boolean hasErrors() {
        return mContainsError;
    }

    public int getSpeedTestOrder() {
        return mSpeedTestOrder;
    }

    public List<SpeedTestError> getSpeedTestErrors() {
        return mSpeedTestErrors;
    }

    public SpeedTestConfig getSpeedTestConfig() {
        return mSpeedTestConfig;
    }

    public void setSpeedTestEnvironment(SpeedTestEnvironment speedTestEnvironment) {
        mSpeedTestEnvironment = speedTestEnvironment;
    }

    public SpeedTestEnvironment getSpeedTestEnvironment() {
        return mSpeedTestEnvironment;
    }


}
