package de.meldalio.collect.android.collector.common.exceptions;

/**
 * The location or activity service could not be reached; the collectors then go on without it.
 */
public class ConnectionSuspendedException extends Exception {

    public ConnectionSuspendedException(String message) {
        super(message);
    }
}
