/*
 * Holds one network session for KPI collection: the connect event, the disconnect event and the
 * reason for each. Instances come only from the nested builder. The builder either starts fresh
 * with defaults or is seeded from an existing snapshot so that single fields can be replaced,
 * which is how a disconnect is merged into a cached connect record.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import androidx.annotation.NonNull;

import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.collect.models.records.kpi.ConnectionReason;

class CachedNetworkEvents {

	private Connectivity connectEvent;
	private ConnectionReason connectReason;
	private ConnectionReason disconnectReason;
	private Connectivity disconnectEvent;


	/**
	 * Copies the builder's current values, so later setter calls on the same builder don't change
	 * this instance.
	 */
	private CachedNetworkEvents(@NonNull Builder builder) {
		connectEvent = builder.connectEvent;
		connectReason = builder.connectReason;
		disconnectReason = builder.disconnectReason;
		disconnectEvent = builder.disconnectEvent;
	}

	static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Seeds all four fields from the given snapshot, so only setters called afterwards change
	 * anything; NetworkEventCacher uses this to add a disconnect event to the cached connection.
	 */
	static Builder newBuilder(CachedNetworkEvents cachedNetworkEvents) {
		return new Builder()
				.connectEvent(cachedNetworkEvents.getConnectEvent())
				.disconnectEvent(cachedNetworkEvents.getDisconnectEvent())
				.connectReason(cachedNetworkEvents.getConnectReason())
				.disconnectReason(cachedNetworkEvents.getDisconnectReason());
	}

	Connectivity getConnectEvent() {
		return connectEvent;
	}

	ConnectionReason getConnectReason() {
		return connectReason;
	}

	ConnectionReason getDisconnectReason() {
		return disconnectReason;
	}

	Connectivity getDisconnectEvent() {
		return disconnectEvent;
	}

	@Override
	public String toString() {
		return "CachedNetworkEvents{" +
				"connectEvent=" + connectEvent +
				", connectReason=" + connectReason +
				", disconnectReason=" + disconnectReason +
				", disconnectEvent=" + disconnectEvent +
				'}';
	}

	public static final class Builder {
		private Connectivity connectEvent;
		private Connectivity disconnectEvent;
		private ConnectionReason connectReason;
		private ConnectionReason disconnectReason;

		/**
		 * Defaults are a freshly created Connectivity as connect event and OS_TRIGGERED for both
		 * reasons; the disconnect event stays null until one is set.
		 */
		private Builder() {
			connectEvent = Connectivity.create();
			connectReason = ConnectionReason.OS_TRIGGERED;
			disconnectReason = ConnectionReason.OS_TRIGGERED;
		}

		@NonNull
		Builder connectEvent(@NonNull Connectivity connectEvent) {
			this.connectEvent = connectEvent;
			return this;
		}

		@NonNull
		Builder disconnectEvent(@NonNull Connectivity disconnectEvent) {
			this.disconnectEvent = disconnectEvent;
			return this;
		}

		@NonNull
		Builder connectReason(@NonNull ConnectionReason connectReason) {
			this.connectReason = connectReason;
			return this;
		}

		@NonNull
		Builder disconnectReason(@NonNull ConnectionReason disconnectReason) {
			this.disconnectReason = disconnectReason;
			return this;
		}

		@NonNull
		public CachedNetworkEvents build() {
			return new CachedNetworkEvents(this);
		}
	}
}
