/*
 * Fixed numeric status codes for the wrapper's failure cases, each readable through getCode. The
 * numbers are not in declaration order, so compare by code, never by ordinal.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper.model;

public enum WrapperErrorCodes {
    STATUS_CODE_USER_CANCELLED(4100),
    STATUS_CODE_UNKNOWN_ERROR(4213),
    STATUS_CODE_CONFIG_ERROR(4215),
    STATUS_CODE_NETWORKBINDING_NOT_SUPPORTED(4211),
    STATUS_CODE_NETWORK_UNAVAILABLE(4212),
    STATUS_CODE_NETWORK_CLASSIFICATION_FALLBACK(9999);

    private final int mCode;

    WrapperErrorCodes(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
