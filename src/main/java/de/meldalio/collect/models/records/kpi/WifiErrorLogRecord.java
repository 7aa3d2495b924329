/*
 * Describes one logged error: its case and id, a numeric code, a message, a description and a
 * login name, each nullable and serialized under the keys shown. The Builder turns ErrorCase and
 * ErrorId values into plain strings before they reach the private constructor.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public class WifiErrorLogRecord {

    @SerializedName("errCase")
    private final String mErrorCase;
    @SerializedName("errId")
    private final String mErrorId;
    @SerializedName("errCode")
    private final Integer mErrorCode;
    @SerializedName("errMessage")
    private final String mErrorMessage;
    @SerializedName("errDescription")
    private final String mErrorDescription;
    @SerializedName("wifioperatorlogin")
    private final String mUserName;
    @SerializedName("trc")
    private TraceRecord mTraceRecord;

    /**
     * Receives errorCase and errorId already reduced to strings, so the JSON holds Java constant
     * names such as CONNECTION_LOGIC and HTTP.
     */
    private WifiErrorLogRecord(String errorCase, String errorId, Integer errorCode, String errorMessage, String errDescription, String userName) {
        mErrorCase = errorCase;
        mErrorId = errorId;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mErrorDescription = errDescription;
        mUserName = userName;
    }


    public static class Builder {
        private String mErrorCase;
        private String mErrorId;
        private Integer mErrorCode;
        private String mErrorMessage;
        private String mErrorDescription;
        private String mUsername;

        /**
         * Calls ec.name() immediately, so passing null throws NullPointerException here rather
         * than at build(); the same holds for setErrorId.
         */
        public Builder setErrorCase(ErrorCase ec) {
            mErrorCase = ec.name();
            return this;
        }

        public Builder setErrorId(ErrorId id) {
            mErrorId = id.name();
            return this;
        }

        public Builder setErrorCode(Integer errorCode) {
            mErrorCode = errorCode;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            mErrorMessage = errorMessage;
            return this;
        }

        public Builder setErrorDescription(String errorDescription) {
            mErrorDescription = errorDescription;
            return this;
        }

        public Builder setUsername(String userName) {
            mUsername = userName;
            return this;
        }

        /**
         * Unset fields stay null; five String values travel positionally, so this order must match
         * the constructor's.
         */
        public WifiErrorLogRecord build() {
            return new WifiErrorLogRecord(mErrorCase, mErrorId, mErrorCode, mErrorMessage, mErrorDescription, mUsername);

        }
    }


}
