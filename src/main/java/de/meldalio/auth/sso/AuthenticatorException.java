/*
 * Wraps an ErrorResponse in a checked exception whose message is the response's description. The
 * ErrorCode constructors build that response from the code's error string and a message.
 */
package de.meldalio.auth.sso;

import de.meldalio.auth.sso.lib.ErrorCode;

/**
 * An {@link Exception} holding an {@link ErrorResponse} object.
 */
public class AuthenticatorException extends Exception {

    private ErrorResponse errorResponse;

    public AuthenticatorException(ErrorResponse errorResponse) {
        this(errorResponse, null);
    }

    public AuthenticatorException(ErrorResponse errorResponse, Throwable cause) {
        // errorResponse must not be null, because its description is read before the field is
        // assigned.
        super(errorResponse.errorDescription, cause);
        this.errorResponse = errorResponse;
    }

    public AuthenticatorException(ErrorCode error, String message, Throwable cause) {
        this(new ErrorResponse(error.getError(), message), cause);
    }

    public AuthenticatorException(ErrorCode error, String message) {
        this(new ErrorResponse(error.getError(), message), null);
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

}
