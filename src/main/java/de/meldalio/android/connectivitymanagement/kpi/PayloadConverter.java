/*
 * Builds a NetworkChangePayload describing one network change from a pair of cached event sets,
 * with the current events in first and the previous ones in second. convert takes the action from
 * the current disconnect event if one exists, otherwise from the current connect event. It then
 * fills the builder with values read from the injected repositories and controllers: connection
 * types and reasons, WISPr method and result, prediction score, session figures and app state.
 * Connect payloads get current records and coexistence. All other payloads get a result and, for
 * app-triggered changes, the first stored steering decision, after which the central repository is
 * asked to reset the stored values.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Pair;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.cellular.CellularController;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.connectivitymanagement.sessions.Session;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;
import de.meldalio.collect.models.records.cellular.CellularRecord;
import de.meldalio.collect.models.records.kpi.AppState;
import de.meldalio.collect.models.records.kpi.ConnectionMethod;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;
import de.meldalio.collect.models.records.kpi.ConnectionReason;
import de.meldalio.collect.models.records.kpi.ConnectionType;
import de.meldalio.collect.models.records.kpi.ConnectivityAction;
import de.meldalio.collect.models.records.kpi.Result;
import de.meldalio.collect.models.records.kpi.SessionVolumeRecord;
import de.meldalio.collect.models.records.kpi.SteeringDecisionValues;
import de.meldalio.collect.models.records.wifi.WifiRecord;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Converts <code>CachedNetworkEvents</code> to <code>NetworkChangePayload</code>.
 */
class PayloadConverter {

    /**
     * Shared instances resolved once in the constructor; the converter keeps no other state, so
     * each convert call reads whatever these hold at that moment.
     */
    private final PredictionRepository predictionRepository;
    private final CentralRepository centralRepository;
    private final WisprController wisprController;
    private final CellularController cellularController;
    private final WifiController wifiController;

    /**
     * Needs a Context only to look up the shared repository and controller instances; nothing
     * about the network is read at construction.
     */
    PayloadConverter(Context context) {
        this.predictionRepository = PredictionRepository.getInstance(context);
        this.centralRepository = CentralRepository.getInstance(context);
        this.wisprController = WisprController.getInstance(context);
        this.cellularController = ConnectionFactory.getCellularController(context);
        this.wifiController = ConnectionFactory.getWifiController(context);
    }

    /**
     * Converts <code>CachedNetworkEvents</code> to a <code>NetworkChangePayload</code>.
     * (current - previous)
     */
    NetworkChangePayload convert(Pair<CachedNetworkEvents, CachedNetworkEvents> cachedNetworkEvents) {
        Timber.tag("DevDebug").d("converting CachedNetworkEvents into NetworkChangePayload...");

        // The current disconnect event wins when present, so a cache holding both a connect and a
        // disconnect event yields an action taken from the disconnect event's state.
        Connectivity connectivity = (cachedNetworkEvents.first.getDisconnectEvent() == null) ? cachedNetworkEvents.first.getConnectEvent() : cachedNetworkEvents.first.getDisconnectEvent();
        ConnectivityAction connectionAction = getConnectionAction(connectivity);

        NetworkChangePayload.Builder payloadBuilder = new NetworkChangePayload.Builder();

        payloadBuilder.setConnectivityAction(connectionAction);
        // The current connection type always comes from the connect event, even when the action
        // was taken from a disconnect event.
        payloadBuilder.setCurrentConnectionType(getConnectionType(cachedNetworkEvents.first.getConnectEvent()));
        payloadBuilder.setCurrentConnectivityReason(getConnectReason(cachedNetworkEvents.first));
        payloadBuilder.setConnectionMethod(getConnectionMethod(cachedNetworkEvents.second));
        payloadBuilder.setWifiAvailable(wifiController.isWifiEnabled());
        // SSID and BSSID come from the current connect event; they are empty strings when that
        // event was built with a null WifiInfo, and null when it is the default Connectivity built
        // without an active network.
        String ssid = cachedNetworkEvents.first.getConnectEvent().ssid();
        String bssid = cachedNetworkEvents.first.getConnectEvent().bssid();
        // Null for unmanaged networks, in which case no preference is set on the builder.
        ConnectionPreference connectionPreference = getConnectionPreference(ssid);
        if (connectionPreference != null) {
            payloadBuilder.setConnectionPreference(connectionPreference);
        }
        payloadBuilder.setPredictionValue(getPrediction(ssid, bssid));
        payloadBuilder.setCrtConnect(getConnectTime());
        Session session = getCurrentSession();
        payloadBuilder.setSessionVolume(getCurrentSessionVolume(session));
        payloadBuilder.setSessionDuration(getCurrentSessionDuration(session));
        // Only a CONNECT action takes this branch; DISCONNECT and a null action from an unmapped
        // state both fall to the else branch.
        if (ConnectivityAction.CONNECT == connectionAction) {
            payloadBuilder.setCurrentWifiRecord(getWifiRecord());
            payloadBuilder.setCurrentCellularRecord(getCellularRecord());
            payloadBuilder.setCoexistence(cellularController.getMobileCoexistence());
        } else {
            payloadBuilder.setResult(getConnectionResult());
            // Steering values are attached only for app-triggered changes with at least one stored
            // decision; for any other reason the stored values stay in the repository for a later
            // payload.
            SteeringDecisionValues steeringDecisionValues = getSteeringDecisionValues();
            if (cachedNetworkEvents.first.getConnectReason() == ConnectionReason.APP_TRIGGERED
                    && steeringDecisionValues != null) {
                payloadBuilder.setSteeringDecisionValues(steeringDecisionValues);
                // reset after we used the values
                resetSteeringDecisionValues();
            }
        }
        // The previous reason falls back to OS_TRIGGERED when the previous cache is null.
        payloadBuilder.setPreviousConnectivityReason(getConnectReason(cachedNetworkEvents.second));
        payloadBuilder.setPreviousConnectionType(getConnectionType(cachedNetworkEvents.second.getConnectEvent()));
        payloadBuilder.setPreviousWifiRecord(getWifiRecord());
        payloadBuilder.setPreviousCellularRecord(getCellularRecord());
        payloadBuilder.setAppState(getCurrentAppState());

        return payloadBuilder.build();
    }

    private void resetSteeringDecisionValues() {
        centralRepository.resetSteeringDecisionValues();
    }

    private SteeringDecisionValues getSteeringDecisionValues() {
        ArrayList<SteeringDecisionValues> steeringDecisionValuesList = centralRepository.getSteeringDecisionValues();
        // Only the first stored decision is used; a null or empty list gives null, which convert
        // treats as nothing to attach.
        return (steeringDecisionValuesList != null && !steeringDecisionValuesList.isEmpty()) ? steeringDecisionValuesList.get(0) : null;
    }

    /**
     * Maps only CONNECTED and DISCONNECTED; any other NetworkInfo state, such as CONNECTING,
     * SUSPENDED or UNKNOWN, returns null.
     */
    private ConnectivityAction getConnectionAction(Connectivity event) {
        ConnectivityAction connectionAction = null;
        // does not support detailed states like connecting
        switch (event.state()) {
            case CONNECTED:
                connectionAction = ConnectivityAction.CONNECT;
                break;
            case DISCONNECTED:
                connectionAction = ConnectivityAction.DISCONNECT;
                break;
        }
        return connectionAction;
    }

    private ConnectionReason getConnectReason(CachedNetworkEvents event) {
        return (event == null) ? ConnectionReason.OS_TRIGGERED : event.getConnectReason();
    }


    /**
     * Mobile types hand the subtype to the cellular controller to pick a specific mobile type,
     * Wi-Fi maps directly, and everything else, including the -1 type of a default Connectivity,
     * becomes UNKNOWN.
     */
    private ConnectionType getConnectionType(Connectivity event) {

        ConnectionType connectionType;
        int type = event.type();
        int subType = event.subType();
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                connectionType = cellularController.getMobileConnectionType(subType);
                break;
            case ConnectivityManager.TYPE_WIFI:
                connectionType = ConnectionType.WIFI;
                break;
            default:
                connectionType = ConnectionType.UNKNOWN;
        }
        return connectionType;
    }

    private ConnectionMethod getConnectionMethod(CachedNetworkEvents connectivity) {
        return wisprController.getConnectionMethod();
    }

    /**
     * Looks up the stored prediction score for the given network.
     */
    private Integer getPrediction(String ssid, String bssid) {
        // blockingGet waits on the calling thread until the repository lookup completes; a null
        // entry yields a null score.
        PredictionEntry pred = predictionRepository.getAvailablePrediction(ssid, bssid).blockingGet();
        return (pred == null) ? null : pred.getScore();
    }

    private Result getConnectionResult() {
        // A mobile current network counts as OK outright; only non-mobile networks take their
        // result from the WISPr controller.
        if (cellularController.isCurrentNetworkMobile()) {
            return Result.OK;
        }
        return wisprController.getConnectionResult();
    }

    private CellularRecord getCellularRecord() {
        return new CellularRecord.Builder().build();
    }

    private WifiRecord getWifiRecord() {
        return new WifiRecord.Builder().build();
    }

    private Session getCurrentSession() {
        return centralRepository.getCurrentSession();
    }

    private String getConnectTime() {
        return centralRepository.getConnectEventTimestamp();
    }

    private SessionVolumeRecord getCurrentSessionVolume(Session session) {
        // Volume is reported only for a session that has ended; a missing or still running session
        // gives null.
        if (session != null && session.hasEnded()) {
            return new SessionVolumeRecord(session.getUploadVolume(), session.getDownloadVolume());
        }
        return null;
    }

    private Long getCurrentSessionDuration(Session session) {
        // Same rule as the volume: a duration only for an ended session, otherwise null.
        if (session != null && session.hasEnded()) {
            return session.getSessionTime();
        }
        return null;
    }

    private ConnectionPreference getConnectionPreference(String ssid) {
        // A preference is looked up only for SSIDs that the central repository marks as managed.
        if (centralRepository.isManagedNetwork(ssid)) {
            return centralRepository.getConnectionPreference(ssid);
        }
        return null;
    }

    private AppState getCurrentAppState() {
        return centralRepository.getAppState();
    }

    private boolean isVpnEnabled(){
        return false;
    }
}
