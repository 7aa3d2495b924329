/*
 * Carries the fields of one error report (case, id, numeric code, message, description and user
 * name) in final fields that cannot change after construction. Instances come only through
 * newBuilder, whose setters each return the builder for chaining; any field never set stays null.
 */
package de.meldalio.android.connectivitymanagement.models;

import de.meldalio.collect.models.records.kpi.ErrorCase;
import de.meldalio.collect.models.records.kpi.ErrorId;

/**
 * This class contains the data capsuled in an error message for collect,
 * used for Collect to report an error.
 * As it can be handed over as single object from one class to another (and to collect) it
 * has been made immutable and a {@link ErrorMessage.Builder} has been introduced.
 */
public class ErrorMessage {

    private final ErrorCase errorCase;
    private final ErrorId errorId;
    /**
     * Boxed so an absent code stays null instead of defaulting to 0.
     */
    private final Integer errorCode;
    private final String errorMessage;
    private final String errorDescription;
    private final String username;

    /**
     * Copies field by field from the builder with no validation, so a message can be built with
     * every field null.
     */
    private ErrorMessage(Builder builder) {
        this.errorCase = builder.errorCase;
        this.errorId = builder.errorId;
        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
        this.errorDescription = builder.errorDescription;
        this.username = builder.username;
    }

    /**
     * The only way to get a Builder, since its constructor is private; each call returns a fresh,
     * empty builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public ErrorCase errorCase() {
        return errorCase;
    }

    public ErrorId errorId() {
        return errorId;
    }

    public Integer errorCode() {
        return errorCode;
    }

    public String errorMessage() {
        return errorMessage;
    }

    public String errorDescription() {
        return errorDescription;
    }

    public String username() {
        return username;
    }

    public static final class Builder {
        private ErrorCase errorCase;
        private ErrorId errorId;
        private Integer errorCode;
        private String errorMessage;
        private String errorDescription;
        private String username;

        private Builder() {
        }

        public Builder withErrorCase(ErrorCase errorCase) {
            this.errorCase = errorCase;
            return this;
        }

        public Builder withErrorId(ErrorId errorId) {
            this.errorId = errorId;
            return this;
        }

        public Builder withErrorCode(Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder withErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder withErrorDescription(String errorDescription) {
            this.errorDescription = errorDescription;
            return this;
        }

        public Builder withUsername(String username) {
            this.username = username;
            return this;
        }

        /**
         * Copies the builder's current values, so setting fields on the same builder afterwards
         * and building again leaves earlier instances unchanged.
         */
        public ErrorMessage build() {
            return new ErrorMessage(this);
        }
    }
}
