package de.meldalio.auth.sso.lib;

/**
 * Why an SSO request ended without a token. Each code travels as its OAuth error string (the
 * "error" of an error response, e.g. "invalid_grant") and is read back with forErrorResponse.
 */
public enum ErrorCode {
    CANCELLED_BY_USER("cancelled_by_user"),
    INTERNAL_ERROR("internal_error"),
    INVALID_ACCOUNT("invalid_account"),
    INVALID_GRANT("invalid_grant"),
    INVALID_RESPONSE("invalid_response"),
    INVALID_SCOPE("invalid_scope"),
    IO_ERROR("io_error"),
    NO_NETWORK("no_network"),
    ACCESS_VIOLATION("access_violation");

    private final String error;

    ErrorCode(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    /**
     * The code of an OAuth error string; an error this library doesn't know is an internal error.
     */
    public static ErrorCode forErrorResponse(String oauthError) {
        for (ErrorCode code : values()) {
            if (code.error.equals(oauthError)) {
                return code;
            }
        }
        return INTERNAL_ERROR;
    }
}
