package de.meldalio.android.connectivitymanagement.exceptions;

/**
 * Exception used to represent any problems that occurred during
 * wispr request/response handling
 */
public final class WisprParsingException extends Exception {
	public WisprParsingException(String message) {
		super(message);
	}

	/**
	 * Wraps an underlying failure so that its stack trace is kept as the cause.
	 */
	public WisprParsingException(Throwable cause) {
		super(cause);
	}
}
