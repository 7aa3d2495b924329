/*
 * Maps a Throwable to an ErrorCodes value by its class, testing the classes in the order written.
 * Anything unmatched, including null, gives STATUS_CODE_UNKNOWN_ERROR. The private constructor
 * throws, so the class cannot be instantiated, even through reflection.
 */
package de.melvono.telekom.speedtest;

import de.melvono.telekom.speedtest.udp.exception.ConnectionFailedException;
import de.melvono.telekom.speedtest.udp.exception.UnsupportedFeatureException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class ErrorCodeManager {

    private ErrorCodeManager() {
        throw new IllegalStateException("Utility class");
    }

    static ErrorCodes getErrorCode(Throwable throwable) {
        if (throwable instanceof UnsupportedFeatureException) {
            return ErrorCodes.STATUS_CODE_NETWORKBINDING_NOT_SUPPORTED;
        } else if (throwable instanceof SocketTimeoutException) {
            return ErrorCodes.STATUS_CODE_SOCKET_TIMEOUT;
        } else if (throwable instanceof UnknownHostException || throwable instanceof ConnectionFailedException) {
            return ErrorCodes.STATUS_CODE_CONNECTION_FAILED;
        } else {
            //4213: Client-side error → The client has encountered an unspecified error condition and cannot continue processing info.
            return ErrorCodes.STATUS_CODE_UNKNOWN_ERROR;
        }
    }
}
