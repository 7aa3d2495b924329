/*
 * Captures one connect or disconnect event as an immutable snapshot. The enums of this package
 * describe the action, the connection types before and after, the reason, method, coexistence, app
 * state and preference, alongside a result, session volume and duration, and steering values.
 * Values are collected in the mutable Builder and handed to the private constructor in a single
 * call by build(), the only way to create an instance. JSON names come from the @SerializedName
 * keys, and nested records serialize as objects under their keys.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public class NetworkChangeRecord {
    @SerializedName("connectivityAction")
    private final ConnectivityAction mConnectivityAction;
    @SerializedName("previousConnection")
    private final ConnectionType mPreviousConnection;
    @SerializedName("connectionType")
    private final ConnectionType mConnectionType;
    @SerializedName("connectionReason")
    private final ConnectionReason mConnectionReason;
    @SerializedName("connectionMethod")
    private final ConnectionMethod mConnectionMethod;
    @SerializedName("coexistence")
    private final Coexistence mCoexistence;
    @SerializedName("appState")
    private final AppState mAppState;
    /**
     * A primitive, so it is never absent: an instance whose builder never called setWifiAvailable
     * reports false.
     */
    @SerializedName("wifiAvailable")
    private final boolean mWifiAvailable;
    /**
     * Filled by setCrtConnect, whose parameter is named uuid; the string is stored as given, with
     * no check of its form.
     */
    @SerializedName("crtConnect")
    private final String mCrtConnect;
    @SerializedName("predictionValue")
    private final Integer mPredictionValue;
    @SerializedName("connectionPreference")
    private final ConnectionPreference mConnectionPreference;
    @SerializedName("result")
    private final Result mResult;
    @SerializedName("sessionVolume")
    private final SessionVolumeRecord mSessionVolume;
    /**
     * Boxed so that it can be null when not set; this class fixes no unit for it.
     */
    @SerializedName("sessionDuration")
    private final Long mSessionDuration;
    @SerializedName("steeringDecisionValues")
    private final SteeringDecisionValues mSteeringDecisionValues;
    @SerializedName("trc")
    private TraceRecord mTraceRecord;

    /**
     * Fifteen parameters, several of the same type, such as the two ConnectionType values, so
     * build() must keep this exact order: swapping previousConnection and connectionType would
     * compile and silently invert the change.
     */
    private NetworkChangeRecord(ConnectivityAction connectivityAction, ConnectionType previousConnection, ConnectionType connectionType, ConnectionReason connectionReason, ConnectionMethod connectionMethod, Coexistence coexistence, AppState appState, boolean wifiAvailable, String crtConnect, Integer predictionValue, ConnectionPreference connectionPreference, Result result, SessionVolumeRecord sessionVolume, Long sessionDuration, SteeringDecisionValues steeringDecisionValues) {
        mConnectivityAction = connectivityAction;
        mPreviousConnection = previousConnection;
        mConnectionType = connectionType;
        mConnectionReason = connectionReason;
        mConnectionMethod = connectionMethod;
        mCoexistence = coexistence;
        mAppState = appState;
        mWifiAvailable = wifiAvailable;
        mCrtConnect = crtConnect;
        mPredictionValue = predictionValue;
        mConnectionPreference = connectionPreference;
        mResult = result;
        mSessionVolume = sessionVolume;
        mSessionDuration = sessionDuration;
        mSteeringDecisionValues = steeringDecisionValues;
    }

    /**
     * Holds values between setter calls. Every reference field starts null and is passed through
     * as null if never set, which Gson's default settings leave out of the output; mWifiAvailable
     * starts false.
     */
    public static class Builder {

        private ConnectivityAction mConnectivityAction;
        private ConnectionType mPreviousConnection;
        private ConnectionType mConnectionType;
        private ConnectionReason mConnectionReason;
        private ConnectionMethod mConnectionMethod;
        private Coexistence mCoexistence;
        private AppState mAppState;
        private boolean mWifiAvailable;
        private String mCrtConnect;
        private Integer mPredictionValue;
        private ConnectionPreference mConnectionPreference;
        private Result mResult;
        private SessionVolumeRecord mSessionVolume;
        private Long mSessionDuration;
        private SteeringDecisionValues mSteeringDecisionValues;

        /**
         * The parameter shadows the field, which is why the assignment needs this.
         */
        public Builder setConnectivityAction(ConnectivityAction mConnectivityAction) {
            this.mConnectivityAction = mConnectivityAction;
            return this;
        }

        public Builder setPreviousConnection(ConnectionType previousConnection) {
            mPreviousConnection = previousConnection;
            return this;
        }

        public Builder setConnectionType(ConnectionType connectionType) {
            mConnectionType = connectionType;
            return this;
        }

        public Builder setConnectionReason(ConnectionReason connectionReason) {
            mConnectionReason = connectionReason;
            return this;
        }

        public Builder setConnectionMethod(ConnectionMethod connectionMethod) {
            mConnectionMethod = connectionMethod;
            return this;
        }

        public Builder setCoexistence(Coexistence coexistence) {
            mCoexistence = coexistence;
            return this;
        }

        public Builder setAppState(AppState appState) {
            mAppState = appState;
            return this;
        }

        public Builder setWifiAvailable(boolean wifiAvailable) {
            mWifiAvailable = wifiAvailable;
            return this;
        }

        public Builder setCrtConnect(String uuid) {
            mCrtConnect = uuid;
            return this;
        }

        public Builder setPredictionValue(Integer predictionValue) {
            mPredictionValue = predictionValue;
            return this;
        }

        public Builder setConnectionPreference(ConnectionPreference connectionPreference) {
            mConnectionPreference = connectionPreference;
            return this;
        }

        public Builder setResult(Result result) {
            mResult = result;
            return this;
        }

        public Builder setSessionVolume(SessionVolumeRecord sessionVolume) {
            mSessionVolume = sessionVolume;
            return this;
        }

        public Builder setSessionDuration(Long sessionDuration) {
            mSessionDuration = sessionDuration;
            return this;
        }

        /**
         * Takes a SteeringDecisionValues already built by its own Builder; the reference is stored
         * as is.
         */
        public Builder setSteeringDecisionValues(SteeringDecisionValues stv) {
            mSteeringDecisionValues = stv;
            return this;
        }

        /**
         * Creates a new record from the current state each time, so the builder can be reused; no
         * field is required and no check is made.
         */
        public NetworkChangeRecord build() {
            return new NetworkChangeRecord(mConnectivityAction, mPreviousConnection, mConnectionType, mConnectionReason, mConnectionMethod, mCoexistence, mAppState, mWifiAvailable, mCrtConnect, mPredictionValue, mConnectionPreference, mResult, mSessionVolume, mSessionDuration, mSteeringDecisionValues);
        }
    }
}
