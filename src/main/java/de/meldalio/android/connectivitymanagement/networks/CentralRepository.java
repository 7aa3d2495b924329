/*
 * Single access point for the app's persisted settings and state. It forwards managed-network and
 * session calls to their repositories. The remaining values (steering flag, connect and disconnect
 * events, connection-preference configs, app state, KPI event data, roaming flag, steering
 * decision history and installation id) it keeps directly in the default SharedPreferences, with
 * complex values stored as JSON. getInstance creates one process-wide instance lazily. The
 * managed-network repository uses the same preferences file under its own key, so registered
 * change listeners also fire when the managed list changes.
 */
package de.meldalio.android.connectivitymanagement.networks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.google.gson.reflect.TypeToken;

import de.meldalio.android.connectivitymanagement.R;
import de.meldalio.android.connectivitymanagement.common.Repository;
import de.meldalio.android.connectivitymanagement.connection.ConnectionPreferenceConfig;
import de.meldalio.android.connectivitymanagement.connection.model.WifiConnectionChangedTriggeredEvent;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.sessions.Session;
import de.meldalio.android.connectivitymanagement.sessions.SessionRepository;
import de.meldalio.android.connectivitymanagement.utils.JsonUtils;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.collect.models.records.kpi.AppState;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;
import de.meldalio.collect.models.records.kpi.SteeringDecisionValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Facade pattern implementation of various repositories
 */
public class CentralRepository {

    private static final String KEY_CONNECT_TRIGGERED_EVENT = "connectEvent";
    private static final String KEY_DISCONNECT_TRIGGERED_EVENT = "disconnectEvent";
    private static final String KEY_PROFILE_CONFIG = "profileConfig";
    private static final String KEY_APP_STATE = "appState";
    private static final String KEY_ROAMING_STATE = "roamingState";
    public static final String KEY_STEERING_DECISION_VALUE = "keySteeringDecisionValue";
    private static final String KEY_CONNECT_EVENT_TIMESTAMP = "kpiConnectEventTimestamp";
    private static final String KEY_CONNECT_EVENT_ID = "kpiConnectEventId";
    private static final String KEY_PROCESS_KPI_FOR_UNMANAGED_NETWORK = "should_Collect_Kpi_For_Unmanaged_Networks";
    private static final String KEY_APP_INSTALLATION_ID = "keyAppInstallationId";

    /**
     * Declared volatile so that a thread seeing a non-null reference also sees the fully built
     * object, which the double-checked locking in getInstance depends on.
     */
    private static volatile CentralRepository instance;

    private final Repository<ManagedNetwork> managedNetworksRepository;
    private final SessionRepository sessionRepository;
    private final SharedPreferences sharedPreferences;
    private final JsonUtils jsonUtils;
    private final Resources resources;

    /**
     * Only the application context's Resources are kept. The preferences and the child
     * repositories are created here once and last as long as the singleton.
     */
    private CentralRepository(final Context context) {
        this.jsonUtils = new JsonUtils();
        this.resources = context.getApplicationContext().getResources();
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.managedNetworksRepository = new ManagedNetworksRepository(context);
        this.sessionRepository = new SessionRepository(context);
    }

    /**
     * The instance is built with the context of whichever caller arrives first, and later calls
     * ignore their argument. The first read outside the lock avoids locking once the instance
     * exists. The second read inside the lock stops two racing threads from both constructing an
     * instance.
     */
    public static CentralRepository getInstance(final Context context) {
        CentralRepository local = instance;
        if (local == null) {
            synchronized (CentralRepository.class) {
                local = instance;
                if (local == null) {
                    instance = local = new CentralRepository(context);
                }
            }
        }
        return local;
    }

    public List<ManagedNetwork> getManagedNetworks() {
        return managedNetworksRepository.list();
    }

    public ManagedNetwork getManagedNetworkBySsid(final String ssid) {
        // The SSID goes through SsidUtil.toPlainSsid before the lookup. getConnectionPreference
        // passes its SSID to the repository unchanged.
        final String plainSsid = SsidUtil.toPlainSsid(ssid);
        return managedNetworksRepository.getBySsid(plainSsid);
    }

    public boolean isManagedNetwork(final String ssid) {
        return getManagedNetworkBySsid(ssid) != null;
    }

    public void updateManagedNetworks(final List<ManagedNetwork> networks) {
        managedNetworksRepository.update(networks);
    }

    public List<ManagedNetwork> restoreDefaultMangedNetworks() {
        return managedNetworksRepository.restoreToDefault();
    }

    public boolean isSteeringEnabled() {
        // If the flag has never been stored, the default comes from the
        // R.bool.default_connection_steering resource.
        return sharedPreferences.getBoolean(
                "steering_state_key",
                resources.getBoolean(R.bool.default_connection_steering));
    }

    public void setSteeringEnabled(final boolean value) {
        sharedPreferences.edit().putBoolean("steering_state_key", value).apply();
    }

    public Session getCurrentSession() {
        return sessionRepository.getCurrentSession();
    }

    public void updateCurrentSession(final Session session) {
        sessionRepository.saveCurrentSession(session);
    }

    public WifiConnectionChangedTriggeredEvent getDisconnectTriggeredEvent() {
        final String jsonValue = sharedPreferences.getString(KEY_DISCONNECT_TRIGGERED_EVENT, null);
        // Returns null when nothing is stored; otherwise the JSON is parsed back into an event.
        return jsonValue != null ? jsonUtils.fromJson(jsonValue, WifiConnectionChangedTriggeredEvent.class) : null;
    }

    public void setDisconnectTriggeredEvent(final WifiConnectionChangedTriggeredEvent event) {
        sharedPreferences.edit().putString(KEY_DISCONNECT_TRIGGERED_EVENT, jsonUtils.toJson(event)).apply();
    }

    public WifiConnectionChangedTriggeredEvent getConnectTriggeredEvent() {
        final String jsonValue = sharedPreferences.getString(KEY_CONNECT_TRIGGERED_EVENT, null);
        return jsonValue != null ? jsonUtils.fromJson(jsonValue, WifiConnectionChangedTriggeredEvent.class) : null;
    }

    public void setConnectTriggeredEvent(final WifiConnectionChangedTriggeredEvent event) {
        sharedPreferences.edit().putString(KEY_CONNECT_TRIGGERED_EVENT, jsonUtils.toJson(event)).apply();
    }

    public void saveConnectionPreference(final ConnectionPreferenceConfig config,
                                         final ConnectionPreference connectionPreference) {
        // Every call stores a map holding only this one entry, which replaces any config saved
        // earlier for another preference.
        final HashMap<ConnectionPreference, ConnectionPreferenceConfig> profiles = new HashMap<>();
        profiles.put(connectionPreference, config);
        sharedPreferences.edit().putString(KEY_PROFILE_CONFIG, jsonUtils.toJson(profiles)).apply();
    }

    public ConnectionPreferenceConfig getPreferenceConfig(final String ssid) {
        final ConnectionPreference connectionPreference = getConnectionPreference(ssid);
        final String jsonValue = sharedPreferences.getString(KEY_PROFILE_CONFIG, null);

        ConnectionPreferenceConfig result = null;
        if (jsonValue != null) {
            // toJson writes the enum keys by name, so they are read back as strings.
            final HashMap<String, ConnectionPreferenceConfig> jsonMap = jsonUtils.fromJson(jsonValue,
                    new TypeToken<HashMap<String, ConnectionPreferenceConfig>>() {}.getType());
            // If the stored map holds an entry only for another preference, this yields null and
            // falls through to the defaults below.
            result = jsonMap.get(connectionPreference.name());
        }

        if (result == null) {
            Timber.tag("DevDebug").d("Using the default connection preference config");
            // Example: with no stored config, a network marked WIFI_FIRST gets
            // WIFI_FIRST_DEFAULT_CONFIG. An unmanaged SSID resolves to ALWAYS_BEST_CONNECTED and
            // gets ABC_DEFAULT_CONFIG, as does every other non-WIFI_FIRST preference.
            result = connectionPreference == ConnectionPreference.WIFI_FIRST ?
                    ConnectionPreferenceConfig.WIFI_FIRST_DEFAULT_CONFIG :
                    ConnectionPreferenceConfig.ABC_DEFAULT_CONFIG;
        }

        Timber.tag("DevDebug").d("Connection Preference Configuration for %1s - %2s", ssid, result);
        return result;
    }

    public ConnectionPreference getConnectionPreference(final String ssid) {
        final ManagedNetwork network = managedNetworksRepository.getBySsid(ssid);
        // Unknown SSIDs and managed networks without a preference both fall back to
        // ALWAYS_BEST_CONNECTED, so the result is never null.
        final ConnectionPreference connectionPreference = network != null && network.getConnectionPreference() != null
                              ? network.getConnectionPreference() : ConnectionPreference.ALWAYS_BEST_CONNECTED;
        Timber.tag("DevDebug").d("Connection Preference for %1s - %2s", ssid, connectionPreference);
        return connectionPreference;
    }

    /**
     * Stores the application state.
     * @param value Application state
     */
    public void setAppState(final AppState value) {
        // Stored by enum name, so value must not be null.
        sharedPreferences.edit().putString(KEY_APP_STATE, value.name()).apply();
    }

    public AppState getAppState() {
        try {
            final String appState = sharedPreferences.getString(KEY_APP_STATE, null);
            // If the stored name matches no AppState constant, valueOf throws
            // IllegalArgumentException. The exception is logged and null is returned, the same
            // result as when nothing is stored.
            return appState != null ? AppState.valueOf(appState) : null;
        } catch (final IllegalArgumentException exception) {
            Timber.e(exception);
        }
        return null;
    }

    public void setConnectEventTimestamp(final String value) {
        sharedPreferences.edit().putString(KEY_CONNECT_EVENT_TIMESTAMP, value).apply();
    }

    public String getConnectEventTimestamp() {
        return sharedPreferences.getString(KEY_CONNECT_EVENT_TIMESTAMP, null);
    }

    public void setConnectEventId(final String value) {
        sharedPreferences.edit().putString(KEY_CONNECT_EVENT_ID, value).apply();
    }

    public String getConnectEventId() {
        // Defaults to an empty string, whereas getConnectEventTimestamp returns null when nothing
        // is stored.
        return sharedPreferences.getString(KEY_CONNECT_EVENT_ID, "");
    }

    public boolean shouldProcessKPIForUnmanagedNetworks() {
        return sharedPreferences.getBoolean(KEY_PROCESS_KPI_FOR_UNMANAGED_NETWORK, false);
    }

    public void setKPIFilterForUnmanagedNetwork(final boolean value) {
        sharedPreferences.edit().putBoolean(KEY_PROCESS_KPI_FOR_UNMANAGED_NETWORK, value).apply();
    }

    public boolean isRoaming() {
        return sharedPreferences.getBoolean(KEY_ROAMING_STATE, false);
    }

    public void setRoaming(final boolean value) {
        sharedPreferences.edit().putBoolean(KEY_ROAMING_STATE, value).apply();
    }

    public ArrayList<SteeringDecisionValues> getSteeringDecisionValues() {
        final String values = sharedPreferences.getString(KEY_STEERING_DECISION_VALUE, null);
        // Returns null, not an empty list, when nothing is stored or after
        // resetSteeringDecisionValues.
        return values != null ? jsonUtils.fromJson(values, new TypeToken<List<SteeringDecisionValues>>() {}.getType()) : null;
    }

    public void setSteeringDecisionValues(final SteeringDecisionValues value) {
        // The whole stored list is parsed, the new value appended, and the list serialized again.
        // For example, with two stored entries this call writes three. When nothing is stored, it
        // writes a one-element list.
        ArrayList<SteeringDecisionValues> values = getSteeringDecisionValues();
        values = values != null ? values : new ArrayList<>();
        values.add(value);
        sharedPreferences.edit().putString(KEY_STEERING_DECISION_VALUE, jsonUtils.toJson(values)).apply();
    }

    public void resetSteeringDecisionValues() {
        // Putting null for a key removes it from SharedPreferences. The next read therefore
        // returns null, and the next append starts a new list.
        sharedPreferences.edit().putString(KEY_STEERING_DECISION_VALUE, null).apply();
    }

    public void registerChangedListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds listeners only weakly, so the caller must keep its own reference
        // for the listener to keep receiving changes.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterChangedListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void setAppId(final String value) {
        sharedPreferences.edit().putString(KEY_APP_INSTALLATION_ID, value).apply();
    }

    public String getAppInstallationId() {
        // Empty string until setAppId has stored a value.
        return sharedPreferences.getString(KEY_APP_INSTALLATION_ID, "");
    }
}
