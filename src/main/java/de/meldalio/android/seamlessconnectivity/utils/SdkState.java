package de.meldalio.android.seamlessconnectivity.utils;

/**
 * States for the Telekom Collect SDK.
 */
public enum SdkState {
    /**
     * SdkStateException reports which of these two states was expected.
     */
    INITIALIZED,
    STARTED
}
