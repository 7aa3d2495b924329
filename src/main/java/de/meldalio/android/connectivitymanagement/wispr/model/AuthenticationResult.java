/*
 * Immutable outcome of one authentication attempt: a status from AuthenticationStatus, an optional
 * logoff URL and an optional error. The constructor is private, so every instance comes from
 * Builder. newBuilder(in) copies an existing result's three values into a fresh builder, so a
 * caller can change one field and build a new result while the original stays unchanged.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AuthenticationResult {

    private final String logOffUrl;
    private final int authenticationStatus;
    private final WisprAuthenticationErrorModel error;

    private AuthenticationResult(Builder builder) {
        logOffUrl = builder.logOffUrl;
        authenticationStatus = builder.authenticationStatus;
        error = builder.error;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The copy holds the same error object reference, not a duplicate of it.
     */
    public static Builder newBuilder(AuthenticationResult in) {
        Builder builder = new Builder();
        builder.logOffUrl = in.getLogOffUrl();
        builder.authenticationStatus = in.getAuthenticationStatus();
        builder.error = in.getError();
        return builder;
    }

    public String getLogOffUrl() {
        return logOffUrl;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public WisprAuthenticationErrorModel getError() {
        return error;
    }
    /**
     * SOURCE retention means the annotation is dropped at compile time and only guides
     * source-level tools on int arguments.
     */
    @Retention (RetentionPolicy.SOURCE)
    public @interface AuthenticationStatus {
        int ERROR = 0;
        int SUCCESS = 1;
        int ALREADY_ONLINE = 2;
    }

    public static final class Builder {
        private String logOffUrl;
        /**
         * If never set, this stays 0, which equals AuthenticationStatus.ERROR.
         */
        private int authenticationStatus;
        private WisprAuthenticationErrorModel error;

        private Builder() {
        }

        public Builder withLogOffUrl(String val) {
            logOffUrl = val;
            return this;
        }

        public Builder withAuthenticationStatus(int val) {
            authenticationStatus = val;
            return this;
        }

        public Builder withError(WisprAuthenticationErrorModel val) {
            error = val;
            return this;
        }

        public AuthenticationResult build() {
            return new AuthenticationResult(this);
        }
    }
}
