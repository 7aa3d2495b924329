/*
 * Checked exception carrying only a message, handed straight to Exception.
 */
package de.melvono.telekom.speedtest.udp.exception;

public class UnsupportedFeatureException extends Exception {
    public UnsupportedFeatureException(String msg) {
        super(msg);
    }
}
