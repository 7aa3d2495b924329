/*
 * Carries the details of one error as an immutable value: a case, an id, a numeric code, a
 * message, a description and a user name. Values enter only through the nested Builder's chained
 * setters and build(), and they leave through plain getters. toString() lists all six fields
 * through Guava's MoreObjects helper.
 */
package de.meldalio.collect.models.triggers;

import com.google.common.base.MoreObjects;

import de.meldalio.collect.models.records.kpi.ErrorCase;
import de.meldalio.collect.models.records.kpi.ErrorId;

public class ErrorMessagePayload {

    private final ErrorCase mErrCase;
    private final ErrorId mErrId;
    /**
     * Boxed, so an unset code is null, and unboxing getErrCode() into an int then throws
     * NullPointerException.
     */
    private final Integer mErrCode;
    private final String mErrMessage;
    private final String mErrDescription;
    private final String mUserName;

    private ErrorMessagePayload(ErrorCase errCase,
                                ErrorId errId,
                                Integer errCode,
                                String errMessage,
                                String errDescription,
                                String userName) {
        this.mErrCase = errCase;
        this.mErrId = errId;
        this.mErrCode = errCode;
        this.mErrMessage = errMessage;
        this.mErrDescription = errDescription;
        this.mUserName = userName;
    }

    public ErrorCase getErrCase() {
        return mErrCase;
    }

    public ErrorId getErrId() {
        return mErrId;
    }

    public Integer getErrCode() {
        return mErrCode;
    }

    public String getErrMessage() {
        return mErrMessage;
    }

    public String getErrDescription() {
        return mErrDescription;
    }

    public String getUserName() {
        return mUserName;
    }

    /**
     * Produces the simple class name followed by the fields in braces, for example
     * ErrorMessagePayload{errCase=..., errId=...}; null fields print as null because the helper is
     * not told to omit them.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("errCase", mErrCase)
                .add("errId", mErrId)
                .add("errCode", mErrCode)
                .add("errMessage", mErrMessage)
                .add("errDescription", mErrDescription)
                .add("userName", mUserName)
                .toString();
    }

    /**
     * Final and reusable: build() copies the current values into a new payload, so later setter
     * calls affect only payloads built afterwards. No field is required or checked.
     */
    public static final class Builder {
        private ErrorCase mErrCase;
        private ErrorId mErrId;
        private Integer mErrCode;
        private String mErrMessage;
        private String mErrDescription;
        private String mUserName;

        public Builder setErrCase(ErrorCase errCase) {
            mErrCase = errCase;
            return this;
        }

        public Builder setErrId(ErrorId errId) {
            mErrId = errId;
            return this;
        }

        public Builder setErrCode(Integer errCode) {
            mErrCode = errCode;
            return this;
        }

        public Builder setErrMessage(String errMessage) {
            mErrMessage = errMessage;
            return this;
        }

        public Builder setErrDescription(String errDescription) {
            mErrDescription = errDescription;
            return this;
        }

        public Builder setUserName(String userName) {
            mUserName = userName;
            return this;
        }

        public ErrorMessagePayload build() {
            return new ErrorMessagePayload(mErrCase,
                    mErrId,
                    mErrCode,
                    mErrMessage,
                    mErrDescription,
                    mUserName);
        }
    }
}
