/*
 * Holds a trigger id and three identifying strings for an event, serialized under the short keys
 * tid, eid, cid and pcv; instances come only from Builder and are then immutable.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

public class TraceRecord {
    /**
     * A primitive int, so it is always written; a builder that never calls setTriggerId produces
     * 0.
     */
    @SerializedName("tid")
    private final int mTriggerId;

    @SerializedName("eid")
    private final String mEventId;

    @SerializedName("cid")
    private final String mConnectEventId;

    @SerializedName("pcv")
    private final String mConsentVersion;

    private TraceRecord(int triggerId, String eventId, String connectEventId, String consentVersion) {
        mTriggerId = triggerId;
        mEventId = eventId;
        mConnectEventId = connectEventId;
        mConsentVersion = consentVersion;
    }

    /**
     * Labels differ from both field names and JSON keys, e.g. TraceRecord{TriggerId=0,
     * EventId=null, ...} for an empty builder.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("TriggerId", mTriggerId)
                .add("EventId", mEventId)
                .add("ConnectEventId", mConnectEventId)
                .add("ConsentVersion", mConsentVersion)
                .toString();
    }

    public static class Builder {
        private int mTriggerId;
        private String mEventId;
        private String mConnectEventId;
        private String mConsentVersion;

        public Builder setTriggerId(int triggerId) {
            this.mTriggerId = triggerId;
            return this;
        }

        public Builder setEventId(String eventId) {
            this.mEventId = eventId;
            return this;
        }

        public Builder setConnectEventId(String connectEventId) {
            this.mConnectEventId = connectEventId;
            return this;
        }

        public Builder setConsentVersion(String consentVersion) {
            this.mConsentVersion = consentVersion;
            return this;
        }

        /**
         * Passes the four values positionally; the three Strings share a type, so the compiler
         * does not check their order against the constructor.
         */
        public TraceRecord build() {
            return new TraceRecord(mTriggerId, mEventId, mConnectEventId, mConsentVersion);

        }
    }
}
