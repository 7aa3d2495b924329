/*
 * Pipeline trigger that forwards each KpiController payload to the collection pipeline's callback.
 * Connect network-change payloads are copied with the current time as ISO-8601 connect timestamp
 * before they are forwarded. The event id the pipeline returns for them is stored in the
 * repository together with that timestamp. Any other network-change payload resets both stored
 * values to null.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import android.content.Context;

import androidx.annotation.NonNull;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.utils.DateUtils;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.records.kpi.ConnectivityAction;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import io.reactivex.disposables.Disposable;

import java.util.Date;

import timber.log.Timber;

public final class KpiTrigger
		implements Pipeline.Trigger<Object> {

	private final KpiController kpiController;
	private final CentralRepository centralRepository;
	private Disposable kpiEventsDisposable;
	private Pipeline.TriggerCallback<Object> triggerCallback;

	public KpiTrigger(@NonNull Context context) {
		this.kpiController = KpiController.getInstance(context);
		this.centralRepository = CentralRepository.getInstance(context);
	}

	@Override
	public void start(@NonNull Pipeline.Config config,
	                  @NonNull Pipeline.TriggerCallback<Object> triggerCallback) {

		this.triggerCallback = triggerCallback;
		// relays every KPI event of the KpiController to the pipeline
		kpiEventsDisposable = kpiController.observeKpiEvents()
				.subscribe(this::trigger);

		Timber.tag("KPI").i("Trigger started!");

	}

	@Override
	public void stop() {
		safeDispose();
		this.triggerCallback = null;

		Timber.tag("KPI").i("Trigger stopped!");

	}

	/**
	 * Events that arrive after stop() find no callback and end the subscription instead of being
	 * forwarded.
	 */
	private void trigger(@NonNull Object inputPayload) {
		if (triggerCallback == null) {
			safeDispose();
			return;
		}
		String eventId = null;
		final boolean isConnectPayload = inputPayload instanceof NetworkChangePayload
				&& ConnectivityAction.CONNECT.equals(((NetworkChangePayload) inputPayload).getConnectivityAction());

		final String timePayload = isConnectPayload ? DateUtils.getISO8601DateFormat(new Date()) : null;
		// The timestamp goes onto a copy built from the incoming payload's fields; non-connect
		// payloads are forwarded as they are.
		final Object payload = isConnectPayload ? KpiPayloadHelper.payloadBuilder((NetworkChangePayload) inputPayload)
				.setCrtConnect(timePayload)
				.build() : inputPayload;

		Pipeline.TriggerPayload<Object> triggerPayload =
				triggerCallback.call(payload);
		if (isConnectPayload) {
			eventId = triggerPayload.getEventId();
		}
		// Only network-change payloads touch the stored id and timestamp, so error payloads leave
		// the last connect's values in place.
		if(inputPayload instanceof NetworkChangePayload) {
			centralRepository.setConnectEventId(eventId);
			centralRepository.setConnectEventTimestamp(timePayload);
		}
	}

	/**
	 * Can be called repeatedly, and before start() when no subscription exists yet.
	 */
	private void safeDispose() {
		if (kpiEventsDisposable == null || kpiEventsDisposable.isDisposed()) {
			return;
		}
		kpiEventsDisposable.dispose();
	}
}
