package de.meldalio.tr064communication.interfaces;

/**
 * A provider for tracking parameters. Each project has to implement its own logic to store and
 * retrieve data, e.g. its own SharedPreferences.
 */
public interface ITrackingParamCacheModel {

    /**
     * Keys for getAndResetTrackingParam and setTrackingParam. Each value equals its constant's
     * name, so new keys need distinct names.
     */
    String PARAM_UPTIME = "PARAM_UPTIME";
    String PARAM_CONNECTION_STATUS = "PARAM_CONNECTION_STATUS";

    /**
     * Return and delete the requested parameter.
     */
    String getAndResetTrackingParam(String trackingParamName);

    /**
     * Set a specific tracking parameter.
     */
    void setTrackingParam(String trackingParamName, String trackingParamValue);

    /**
     * Reset all values.
     */
    void reset();
}
