/*
 * Keeps the current and previous network session records as JSON in private SharedPreferences and
 * updates them on each connect or disconnect. A connect moves the stored current record to
 * previous and starts a new current one; a disconnect adds the disconnect event to the current
 * record. Reasons come from connect and disconnect trigger events held in CentralRepository when
 * their SSID matches, and each trigger is cleared once an event of its kind is handled. Each call
 * returns the pair (current, previous) after the update.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Pair;

import androidx.annotation.NonNull;

import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.utils.JsonUtils;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import timber.log.Timber;

class NetworkEventCacher {

	private static final String PREF_NAME = "ConnectionState";
	private static final String CURRENT_NETWORK_KEY = "currentNetwork";
	private static final String PREVIOUS_NETWORK_KEY = "previousNetwork";

	private final JsonUtils jsonUtils = new JsonUtils();
	private final SharedPreferences connectionStatePreference;
	private final CentralRepository repository;

	NetworkEventCacher(@NonNull Context context, @NonNull CentralRepository repository) {
		this.connectionStatePreference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		this.repository = repository;

	}

	/**
	 * Any state other than CONNECTED or DISCONNECTED throws, so callers must filter first, as
	 * KpiController does.
	 */
	@SuppressWarnings("javadoc")
	@NonNull
	Pair<CachedNetworkEvents, CachedNetworkEvents> cacheNetworkEvent(
			@NonNull Connectivity connectivity) throws IllegalArgumentException {

		final Pair<CachedNetworkEvents, CachedNetworkEvents> result;
		switch (connectivity.state()) {
			case CONNECTED:
				result = cacheConnectNetworkEvent(connectivity);
				break;
			case DISCONNECTED:
				result = cacheDisconnectNetworkEvent(connectivity);
				break;
			default:
				throw new IllegalArgumentException("Only CONNECT and DISCONNECT events are accepted!");

		}

		Timber.tag("DevDebug").d(
				"Connectivity changed!\n" +
						"Current network: %s\n" +
						"Previous network: %s ",
				result.first, result.second);

		return result;
	}

	@NonNull
	private Pair<CachedNetworkEvents, CachedNetworkEvents> cacheConnectNetworkEvent(@NonNull Connectivity connectivity) {
		// Read before writing: the record being replaced becomes the stored previous one and is
		// also returned as the pair's second element.
		CachedNetworkEvents previousNetworkConnection = getCurrentNetworkConnection();
		setPreviousNetwork(previousNetworkConnection);
		final CachedNetworkEvents.Builder builder = CachedNetworkEvents.newBuilder()
				.connectEvent(connectivity);

		// A triggered reason applies only to Wi-Fi whose SSID matches the trigger; otherwise the
		// builder default OS_TRIGGERED stays. Example: with a trigger for SSID A, connecting to
		// Wi-Fi A takes the trigger's reason, while Wi-Fi B or mobile gets OS_TRIGGERED.
		if(repository.getConnectTriggeredEvent() != null && ConnectivityManager.TYPE_WIFI == connectivity.type() &&
				SsidUtil.isSsidEqual(connectivity.ssid(), repository.getConnectTriggeredEvent().getSsid())){
			builder.connectReason(repository.getConnectTriggeredEvent().getConnectionReason());
		}

		CachedNetworkEvents currentNetworkConnection = builder.build();
		setCurrentNetwork(currentNetworkConnection);
		// Cleared on every connect, matched or not, so an old trigger cannot label a later
		// connection.
		repository.setConnectTriggeredEvent(null);

		return Pair.create(currentNetworkConnection, previousNetworkConnection);
	}

	@NonNull
	private Pair<CachedNetworkEvents, CachedNetworkEvents> cacheDisconnectNetworkEvent(@NonNull Connectivity connectivity) {
		CachedNetworkEvents currentNetworkConnectionState = getCurrentNetworkConnection();


		// Starting from the stored record carries over its connect event and connect reason; the
		// SSID check below uses that stored connect event, not the disconnect event.
		final CachedNetworkEvents.Builder builder = CachedNetworkEvents.newBuilder(currentNetworkConnectionState)
				.disconnectEvent(connectivity);

		if(repository.getDisconnectTriggeredEvent() != null &&
				ConnectivityManager.TYPE_WIFI == currentNetworkConnectionState.getConnectEvent().type() &&
				SsidUtil.isSsidEqual(currentNetworkConnectionState.getConnectEvent().ssid(),
						repository.getDisconnectTriggeredEvent().getSsid())){

			builder.disconnectReason(repository.getDisconnectTriggeredEvent().getConnectionReason());
		} else {
			// Without a matching trigger the stored disconnect reason is kept, which is
			// OS_TRIGGERED if none was set before.
			builder.disconnectReason(currentNetworkConnectionState.getDisconnectReason());
		}
		CachedNetworkEvents disconnectedNetwork = builder.build();

		setCurrentNetwork(disconnectedNetwork);
		repository.setDisconnectTriggeredEvent(null);

		// A disconnect leaves the previous record unchanged, so it is read back as stored.
		return Pair.create(disconnectedNetwork, getPreviousNetworkConnection());
	}

	private CachedNetworkEvents getPreviousNetworkConnection() {
		String json = connectionStatePreference.getString(PREVIOUS_NETWORK_KEY, null);
		// With nothing stored yet, a default record is returned rather than null.
		return json == null ? CachedNetworkEvents.newBuilder()
				.build() : jsonUtils.fromJson(json, CachedNetworkEvents.class);
	}

	private void setPreviousNetwork(CachedNetworkEvents connectEvent) {
		// apply() updates the in-memory preferences immediately and writes to disk in the
		// background, so the next read already sees the new value.
		connectionStatePreference.edit()
				.putString(PREVIOUS_NETWORK_KEY, jsonUtils.toJson(connectEvent))
				.apply();
	}


	private CachedNetworkEvents getCurrentNetworkConnection() {
		String json = connectionStatePreference.getString(CURRENT_NETWORK_KEY, null);
		return json == null ? CachedNetworkEvents.newBuilder()
				.build() : jsonUtils.fromJson(json, CachedNetworkEvents.class);
	}

	private void setCurrentNetwork(CachedNetworkEvents connectEvent) {
		connectionStatePreference.edit()
				.putString(CURRENT_NETWORK_KEY, jsonUtils.toJson(connectEvent))
				.apply();
	}
}
