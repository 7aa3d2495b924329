/*
 * Unchecked IllegalStateException subtype with no message, fields or extra behaviour.
 */
package de.melvono.telekom.speedtest.udp.exception;

public class AlreadyRunningException extends IllegalStateException {
}
