/*
 * Status codes reported alongside errors; each constant carries its number, which getCode returns.
 */
package de.melvono.telekom.speedtest;

public enum ErrorCodes {
    STATUS_CODE_UNKNOWN_ERROR(4213),
    STATUS_CODE_CONFIG_ERROR(4215),
    STATUS_CODE_NETWORKBINDING_NOT_SUPPORTED(4211),
    STATUS_CODE_SOCKET_TIMEOUT(4203),
    STATUS_CODE_CONNECTION_FAILED(4208);

    private final int mCode;

    ErrorCodes(int pCode) {
        mCode = pCode;
    }

    public int getCode() {
        return mCode;
    }
}
