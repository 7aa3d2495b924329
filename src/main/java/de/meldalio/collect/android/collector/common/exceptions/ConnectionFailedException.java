package de.meldalio.collect.android.collector.common.exceptions;

/**
 * The location or activity service could not be reached; the collectors then go on without it.
 */
public class ConnectionFailedException extends Exception {

    public ConnectionFailedException(String message) {
        super(message);
    }
}
