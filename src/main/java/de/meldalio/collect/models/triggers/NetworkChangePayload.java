/*
 * Bundles what is known about one network change into an immutable value: a connectivity action,
 * current and previous Wi-Fi and cellular records, current and previous connection types and
 * reasons, session volume and duration, and single values for app state, connection preference,
 * method, coexistence, Wi-Fi availability, a prediction, a result and steering decision values. A
 * caller fills the nested Builder with chained setters and calls build(), which passes all twenty
 * values by position to the private constructor. Getters then return the stored references
 * unchanged, and toString() lists every field. Nothing is required, so any value never set reads
 * back as null.
 */
package de.meldalio.collect.models.triggers;

import com.google.common.base.MoreObjects;

import de.meldalio.collect.models.records.cellular.CellularRecord;
import de.meldalio.collect.models.records.kpi.AppState;
import de.meldalio.collect.models.records.kpi.Coexistence;
import de.meldalio.collect.models.records.kpi.ConnectionMethod;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;
import de.meldalio.collect.models.records.kpi.ConnectionReason;
import de.meldalio.collect.models.records.kpi.ConnectionType;
import de.meldalio.collect.models.records.kpi.ConnectivityAction;
import de.meldalio.collect.models.records.kpi.Result;
import de.meldalio.collect.models.records.kpi.SessionVolumeRecord;
import de.meldalio.collect.models.records.kpi.SteeringDecisionValues;
import de.meldalio.collect.models.records.wifi.WifiRecord;

public class NetworkChangePayload {
    /**
     * Every field is final and set once by the private constructor, so a payload never changes
     * after build(); only objects it refers to could.
     */
    private final ConnectivityAction mConnectivityAction;
    /**
     * Current and previous slots share types, WifiRecord and CellularRecord each, so only the
     * setter used keeps them apart; the constructor and build() must keep these pairs in the same
     * order.
     */
    private final WifiRecord mCurrentWifiRecord;
    private final CellularRecord mCurrentCellularRecord;
    private final WifiRecord mPreviousWifiRecord;
    private final CellularRecord mPreviousCellularRecord;
    private final String mCrtConnect;
    private final SessionVolumeRecord mSessionVolume;
    /**
     * Boxed like the Boolean and Integer fields below, so an unset value is null, and assigning
     * the getter result to a primitive, as in long d = getSessionDuration(), throws
     * NullPointerException.
     */
    private final Long mSessionDuration;
    private final ConnectionType mCurrentConnectionType;
    /**
     * The reason fields are reached through getters and Builder setters whose names say
     * ConnectivityReason, while the fields and constructor parameters say ConnectionReason; a
     * search by either name has to cover both.
     */
    private final ConnectionReason mCurrentConnectionReason;
    private final ConnectionType mPreviousConnectionType;
    private final ConnectionReason mPreviousConnectionReason;
    /**
     * These and the fields after them are not split into current and previous, and have one slot
     * each.
     */
    private final AppState mAppState;
    private final ConnectionPreference mConnectionPreference;
    private final ConnectionMethod mConnectionMethod;
    private final Coexistence mCoexistence;
    private final Boolean mWifiAvailable;
    /**
     * Kept boxed, so null means the value was not set, which is distinct from 0.
     */
    private final Integer mPredictionValue;
    private final Result mResult;
    private final SteeringDecisionValues mSteeringDecisionValues;

    /**
     * Twenty positional parameters with repeated types, two each of WifiRecord, CellularRecord,
     * ConnectionType and ConnectionReason; reordering them here without the same change in build()
     * still compiles but swaps, for instance, the current and previous records.
     */
    private NetworkChangePayload(ConnectivityAction connectivityAction,
                                 WifiRecord currentWifiRecord,
                                 CellularRecord currentCellularRecord,
                                 WifiRecord previousWifiRecord,
                                 CellularRecord previousCellularRecord,
                                 String crtConnect,
                                 SessionVolumeRecord sessionVolume,
                                 Long sessionDuration,
                                 ConnectionType currentConnectionType,
                                 ConnectionReason currentConnectionReason,
                                 ConnectionType previousConnectionType,
                                 ConnectionReason previousConnectionReason,
                                 AppState appState,
                                 ConnectionPreference connectionPreference,
                                 ConnectionMethod connectionMethod,
                                 Coexistence coexistence,
                                 Boolean wifiAvailable,
                                 Integer predictionValue,
                                 Result result,
                                 SteeringDecisionValues steeringDecisionValues) {
        this.mConnectivityAction = connectivityAction;
        this.mCurrentWifiRecord = currentWifiRecord;
        this.mCurrentCellularRecord = currentCellularRecord;
        this.mPreviousWifiRecord = previousWifiRecord;
        this.mPreviousCellularRecord = previousCellularRecord;
        this.mCrtConnect = crtConnect;
        this.mSessionVolume = sessionVolume;
        this.mSessionDuration = sessionDuration;
        this.mCurrentConnectionType = currentConnectionType;
        this.mCurrentConnectionReason = currentConnectionReason;
        this.mPreviousConnectionType = previousConnectionType;
        this.mPreviousConnectionReason = previousConnectionReason;
        this.mAppState = appState;
        this.mConnectionPreference = connectionPreference;
        this.mConnectionMethod = connectionMethod;
        this.mCoexistence = coexistence;
        this.mWifiAvailable = wifiAvailable;
        this.mPredictionValue = predictionValue;
        this.mResult = result;
        this.mSteeringDecisionValues = steeringDecisionValues;
    }

    /**
     * Getters return the stored references themselves, so a record obtained here is the same
     * object the Builder was given, and changes to a mutable one show through every payload that
     * shares it.
     */
    public ConnectivityAction getConnectivityAction() {
        return mConnectivityAction;
    }

    public WifiRecord getCurrentWifiRecord() {
        return mCurrentWifiRecord;
    }

    public CellularRecord getCurrentCellularRecord() {
        return mCurrentCellularRecord;
    }

    public WifiRecord getPreviousWifiRecord() {
        return mPreviousWifiRecord;
    }

    public CellularRecord getPreviousCellularRecord() {
        return mPreviousCellularRecord;
    }

    public String getCrtConnect() {
        return mCrtConnect;
    }

    public SessionVolumeRecord getSessionVolume() {
        return mSessionVolume;
    }

    public Long getSessionDuration() {
        return mSessionDuration;
    }

    public AppState getAppState() {
        return mAppState;
    }

    public ConnectionPreference getConnectionPreference() {
        return mConnectionPreference;
    }

    public ConnectionMethod getConnectionMethod() {
        return mConnectionMethod;
    }

    public Coexistence getCoexistence() {
        return mCoexistence;
    }

    public Boolean getWifiAvailable() {
        return mWifiAvailable;
    }

    public Integer getPredictionValue() {
        return mPredictionValue;
    }

    public Result getResult() {
        return mResult;
    }

    public ConnectionType getCurrentConnectionType() {
        return mCurrentConnectionType;
    }

    public ConnectionReason getCurrentConnectivityReason() {
        return mCurrentConnectionReason;
    }

    /**
     * Previous-side getters mirror the current-side ones; a payload built without the previous
     * setters returns null from both.
     */
    public ConnectionType getPreviousConnectionType() {
        return mPreviousConnectionType;
    }

    public ConnectionReason getPreviousConnectivityReason() {
        return mPreviousConnectionReason;
    }

    public SteeringDecisionValues getSteeringDecisionValues() {
        return mSteeringDecisionValues;
    }

    /**
     * Guava's helper calls toString() on each value; WifiRecord declares no toString(), so its
     * entries print as the fully qualified class name, an @ and a hexadecimal hash code rather
     * than its fields. Labels keep the m prefix, unlike ErrorMessagePayload, and null values print
     * as null.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mConnectivityAction", mConnectivityAction)
                .add("mCurrentWifiRecord", mCurrentWifiRecord)
                .add("mCurrentCellularRecord", mCurrentCellularRecord)
                .add("mPreviousWifiRecord", mPreviousWifiRecord)
                .add("mPreviousCellularRecord", mPreviousCellularRecord)
                .add("mCrtConnect", mCrtConnect)
                .add("mSessionVolume", mSessionVolume)
                .add("mSessionDuration", mSessionDuration)
                .add("mCurrentConnectionType", mCurrentConnectionType)
                .add("mCurrentConnectionReason", mCurrentConnectionReason)
                .add("mPreviousConnectionType", mPreviousConnectionType)
                .add("mPreviousConnectionReason", mPreviousConnectionReason)
                .add("mAppState", mAppState)
                .add("mConnectionPreference", mConnectionPreference)
                .add("mConnectionMethod", mConnectionMethod)
                .add("mCoexistence", mCoexistence)
                .add("mWifiAvailable", mWifiAvailable)
                .add("mPredictionValue", mPredictionValue)
                .add("mResult", mResult)
                .add("mSteeringDecisionValues", mSteeringDecisionValues)
                .toString();
    }

    /**
     * Not final and not synchronized; one Builder can be reused for several payloads, each build()
     * taking the values present at that moment, and values stay set between builds, so a reused
     * Builder carries over any field not set again.
     */
    public static class Builder {
        private ConnectivityAction mConnectivityAction;
        private WifiRecord mCurrentWifiRecord;
        private CellularRecord mCurrentCellularRecord;
        private WifiRecord mPreviousWifiRecord;
        private CellularRecord mPreviousCellularRecord;
        private String mCrtConnect;
        private SessionVolumeRecord mSessionVolume;
        private Long mSessionDuration;
        private ConnectionType mCurrentConnectionType;
        private ConnectionReason mCurrentConnectionReason;
        private ConnectionType mPreviousConnectionType;
        private ConnectionReason mPreviousConnectionReason;
        private AppState mAppState;
        private ConnectionPreference mConnectionPreference;
        private ConnectionMethod mConnectionMethod;
        private Coexistence mCoexistence;
        private Boolean mWifiAvailable;
        private Integer mPredictionValue;
        private Result mResult;
        private SteeringDecisionValues mSteeringDecisionValues;

        public Builder setConnectivityAction(ConnectivityAction connectivityAction) {
            mConnectivityAction = connectivityAction;
            return this;
        }

        /**
         * Setters store only the reference; null is accepted and clears a value set earlier on
         * this Builder.
         */
        public Builder setCurrentWifiRecord(WifiRecord currentWifiRecord) {
            mCurrentWifiRecord = currentWifiRecord;
            return this;
        }

        public Builder setCurrentCellularRecord(CellularRecord currentCellularRecord) {
            mCurrentCellularRecord = currentCellularRecord;
            return this;
        }

        public Builder setPreviousWifiRecord(WifiRecord previousWifiRecord) {
            mPreviousWifiRecord = previousWifiRecord;
            return this;
        }

        public Builder setPreviousCellularRecord(CellularRecord previousCellularRecord) {
            mPreviousCellularRecord = previousCellularRecord;
            return this;
        }

        public Builder setCrtConnect(String crtConnect) {
            mCrtConnect = crtConnect;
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

        public Builder setCurrentConnectionType(ConnectionType currentConnectionType) {
            mCurrentConnectionType = currentConnectionType;
            return this;
        }

        public Builder setCurrentConnectivityReason(ConnectionReason currentConnectionReason) {
            mCurrentConnectionReason = currentConnectionReason;
            return this;
        }

        public Builder setPreviousConnectionType(ConnectionType previousConnectionType) {
            mPreviousConnectionType = previousConnectionType;
            return this;
        }

        public Builder setPreviousConnectivityReason(ConnectionReason previousConnectionReason) {
            mPreviousConnectionReason = previousConnectionReason;
            return this;
        }

        public Builder setAppState(AppState appState) {
            mAppState = appState;
            return this;
        }

        public Builder setConnectionPreference(ConnectionPreference connectionPreference) {
            mConnectionPreference = connectionPreference;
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

        public Builder setWifiAvailable(Boolean wifiAvailable) {
            mWifiAvailable = wifiAvailable;
            return this;
        }

        public Builder setPredictionValue(Integer predictionValue) {
            mPredictionValue = predictionValue;
            return this;
        }

        public Builder setResult(Result result) {
            mResult = result;
            return this;
        }

        public Builder setSteeringDecisionValues(SteeringDecisionValues steeringDecisionValues) {
            mSteeringDecisionValues = steeringDecisionValues;
            return this;
        }

        /**
         * Passes the twenty current values in constructor order without checks, so build() on a
         * fresh Builder returns a payload whose every field is null; the records and other objects
         * are shared, not copied.
         */
        public NetworkChangePayload build() {
            return new NetworkChangePayload(
                    mConnectivityAction,
                    mCurrentWifiRecord,
                    mCurrentCellularRecord,
                    mPreviousWifiRecord,
                    mPreviousCellularRecord,
                    mCrtConnect,
                    mSessionVolume,
                    mSessionDuration,
                    mCurrentConnectionType,
                    mCurrentConnectionReason,
                    mPreviousConnectionType,
                    mPreviousConnectionReason,
                    mAppState,
                    mConnectionPreference,
                    mConnectionMethod,
                    mCoexistence,
                    mWifiAvailable,
                    mPredictionValue,
                    mResult,
                    mSteeringDecisionValues);
        }
    }
}
