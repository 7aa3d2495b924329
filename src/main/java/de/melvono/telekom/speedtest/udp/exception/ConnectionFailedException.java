/*
 * Checked exception that just passes a message string to Exception.
 */
package de.melvono.telekom.speedtest.udp.exception;

public class ConnectionFailedException extends Exception {
    public ConnectionFailedException(String message) {
        super(message);
    }
}
