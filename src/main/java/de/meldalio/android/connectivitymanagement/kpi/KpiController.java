/*
 * Turns device connectivity changes into KPI payloads and publishes them, together with WISPr
 * error payloads, on one hot stream. start() wires the main pipeline. Connect and disconnect
 * events, plus a synthetic disconnect injected by stop(), are checked against and passed to the
 * session controller, then persisted by NetworkEventCacher as a current/previous pair. They are
 * then filtered by the steering and unmanaged-network settings and converted into payloads. A
 * second subscription maps WISPr errors to error payloads; both streams publish through the same
 * subject that observeKpiEvents() exposes. getInstance() shares one instance per process.
 */
package de.meldalio.android.connectivitymanagement.kpi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Pair;

import androidx.annotation.NonNull;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.models.ErrorMessage;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.rx.RxNetwork;
import de.meldalio.android.connectivitymanagement.sessions.SessionController;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;
import de.meldalio.collect.models.triggers.ErrorMessagePayload;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import timber.log.Timber;

public final class KpiController {

	/**
	 * volatile so the double-checked locking in getInstance() never hands out a partly constructed
	 * instance.
	 */
	private static volatile KpiController instance;
	/**
	 * Hot subject shared by both streams; a subscriber only receives payloads emitted after it
	 * subscribed.
	 */
	private final Subject<Object> publisher = PublishSubject.create();
	private final Subject<Connectivity> stopKpiObservable = PublishSubject.create();
	private final Observable<Connectivity> networkConnectivityObservable;
	private final PayloadConverter payloadConverter;
	private final NetworkEventCacher networkEventCacher;
	private final CompositeDisposable kpiControllerDisposable =
			new CompositeDisposable();
	private final SessionController sessionController;
	private final ConnectivityManager connectivityManager;
	private final WifiController wifiController;
	private final WisprController wisprController;
	private final CentralRepository centralRepository;

	private KpiController(@NonNull Context context) {
		this.networkConnectivityObservable = RxNetwork.observeNetworkConnectivity(context);
		this.centralRepository = CentralRepository.getInstance(context);
		this.networkEventCacher = new NetworkEventCacher(context, centralRepository);
		this.payloadConverter = new PayloadConverter(context);
		this.sessionController = SessionController.getInstance(context);
		this.connectivityManager = RxConnectivityManager.getConnectivityManager(context);
		this.wifiController = ConnectionFactory.getWifiController(context);
		this.wisprController = WisprController.getInstance(context);
	}

	/**
	 * The lock is taken only while no instance exists; the context of the first call builds the
	 * instance and contexts passed later are ignored.
	 */
	public static KpiController getInstance(@NonNull Context context) {

		KpiController result = instance;
		if (result == null) {
			synchronized (KpiController.class) {
				result = instance;
				if (result == null) {
					instance = result = new KpiController(context);
				}
			}
		}
		return result;
	}

	/**
	 * Prevent cloning via clone().
	 *
	 * @throws CloneNotSupportedException always.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	public void start() {
		// Order matters here. The handled-check runs before the session controller sees the event,
		// and caching runs before shouldCollectKpi because that filter reads the record just
		// stored. Events rejected by shouldCollectKpi are still cached, so the current/previous
		// history stays complete. retry() in the error handler resubscribes to the whole upstream,
		// so a failing event does not end collection.
		kpiControllerDisposable.add(
				networkConnectivityObservable
						.mergeWith(stopKpiObservable)
						.filter(this::isEventSupported)
						.compose(logKpiEvent())
						.filter(this::shouldHandleEvent)
						.map(sessionController::handleConnectionEvent)
						.map(networkEventCacher::cacheNetworkEvent)
						.filter(this::shouldCollectKpi)
						.map(payloadConverter::convert)
						.compose(errorHandler())
						.subscribeOn(Schedulers.newThread())
						.subscribe(publisher::onNext,
								e -> Timber.e(e, "KPI event exception!"))
		);

		// WISPr errors skip the connectivity filters and caching and reach the publisher as error
		// payloads through a side effect.
		kpiControllerDisposable.add(wisprController
				.observeWisprError()
				.compose(wisprErrorToPayload())
				.compose(sendKpiError())
				 .subscribe());
		Timber.tag("KPI").i("KpiController started!");

	}

	private boolean shouldHandleEvent(Connectivity connectivity) {
		return !sessionController.isEventHandled(connectivity);
	}

	private ObservableTransformer<NetworkChangePayload, NetworkChangePayload> errorHandler() {
		return networkChangePayloadObservable ->
				networkChangePayloadObservable
						.doOnError(throwable -> Timber.tag("KPI")
								.w(throwable, "KPI stream error: %s", throwable.getMessage()))
						.retry();
	}

	private ObservableTransformer<Connectivity, Connectivity> logKpiEvent() {
		return connectivityObservable ->
				connectivityObservable
						.doOnNext(connectivity -> Timber.tag("KPI")
								.d("Handling event: connectivity=[%s]", connectivity));
	}

	private ObservableTransformer<ErrorMessage, ErrorMessagePayload> wisprErrorToPayload() {
		return errorMessageObservable -> errorMessageObservable
				.map(KpiPayloadHelper::convertToErrorMessagePayload);
	}

	private ObservableTransformer<ErrorMessagePayload, ErrorMessagePayload> sendKpiError() {
		return errorMessagePayloadObservable -> errorMessagePayloadObservable
				.doOnNext(this::sendKpiError);
	}

	/**
	 * The synthetic disconnect is pushed before the subscriptions are cleared so it can still pass
	 * through the pipeline and close the current session record. clear() rather than dispose()
	 * keeps the composite usable for a later start().
	 */
	public void stop() {
		stopKpiObservable.onNext(Connectivity.createDisconnected(connectivityManager,
				wifiController.getCurrentConnection()));
		if (!kpiControllerDisposable.isDisposed()) {
			kpiControllerDisposable.clear();
		}

		Timber.tag("KPI").i("KpiController stopped!");

	}

	@NonNull
	Observable<Object> observeKpiEvents() {
		return publisher.hide();
	}

	private void sendKpiError(ErrorMessagePayload errorMessage){
		publisher.onNext(errorMessage);
	}

	/**
	 * Only CONNECTED and DISCONNECTED pass, which also keeps NetworkEventCacher from throwing on
	 * other states.
	 */
	private boolean isEventSupported(@NonNull Connectivity connectivity) {
		Timber.tag("DevDebug").d("isEventSupported - %s", connectivity.state());

		switch (connectivity.state()) {
			case CONNECTED:
			case DISCONNECTED:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Decides on the pair's first element, the record just stored as current; for a disconnect
	 * that record still holds the session's original connect event, which is what gets tested.
	 */
	private boolean shouldCollectKpi(@NonNull Pair<CachedNetworkEvents, CachedNetworkEvents> networkEvents) {
		boolean shouldCollect = networkEvents.first != null
				&& shouldCollectKpi(networkEvents.first);
		Timber.tag("KPI").d("shouldCollectKpi() - %s", shouldCollect);
		return shouldCollect;
	}

	private boolean shouldCollectKpi(@NonNull CachedNetworkEvents currentState) {
		return shouldCollectKpi(currentState.getConnectEvent());
	}


	/**
	 * Collects when the unmanaged flag is set, or when steering is on and the network is managed
	 * or mobile. Example: steering on, unmanaged Wi-Fi, flag off gives isUnmanagedOrWifi = false
	 * || (true && true) = true and result = false. The same with a mobile connection gives (true
	 * && false) = false, so result = true. With steering off, nothing is collected unless the flag
	 * is set.
	 */
	private boolean shouldCollectKpi(@NonNull Connectivity connectivity) {
		final boolean shouldCollectKPIForUnmanaged = centralRepository.shouldProcessKPIForUnmanagedNetworks();
		final boolean isFeatureEnabled = centralRepository.isSteeringEnabled();
		final boolean isUnmanagedOrWifi = (!isFeatureEnabled || !centralRepository.isManagedNetwork(SsidUtil.toPlainSsid(connectivity.ssid()))
				&& connectivity.type() != ConnectivityManager.TYPE_MOBILE);
		final boolean result = shouldCollectKPIForUnmanaged || !isUnmanagedOrWifi;
		Timber.tag("KPI")
				.i("shouldCollectForUnmanaged - %b , final shouldCollectKPI - %b", shouldCollectKPIForUnmanaged, result);
		return result;
	}

}
