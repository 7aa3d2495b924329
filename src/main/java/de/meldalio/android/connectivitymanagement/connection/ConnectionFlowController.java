/*
 * Runs the automatic wifi steering loop and the manual connect and disconnect entry points. start
 * resets earlier subscriptions, starts WISPR and speed tests, and subscribes handlers for
 * authentication errors, WISPR failures and the main flow, all held in compositeDisposable until
 * stop clears them. In the main flow, timer, poor-wifi and wifi-available triggers start scans;
 * each non-empty scan list feeds the blacklister and BestCandidateFinder, the candidate is
 * compared with the current connection using the latest poor-wifi result, and the action keeps,
 * switches wifi or drops to mobile. Successful connects and disconnects stamp
 * lastConnectionChangeSubject, which suppresses scan handling for ten seconds.
 */
package de.meldalio.android.connectivitymanagement.connection;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.base.Strings;
import com.jakewharton.rx.ReplayingShare;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.ConnectionSteeringListener;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;
import de.meldalio.android.connectivitymanagement.cellular.CellularController;
import de.meldalio.android.connectivitymanagement.connection.model.BestCandidateResult;
import de.meldalio.android.connectivitymanagement.connection.model.PoorWifiResult;
import de.meldalio.android.connectivitymanagement.connection.model.WifiComparatorResult;
import de.meldalio.android.connectivitymanagement.connection.model.WifiConnectionChangedTriggeredEvent;
import de.meldalio.android.connectivitymanagement.connection.wifiblacklister.WifiBlacklister;
import de.meldalio.android.connectivitymanagement.models.ConnectionSteeringEvent;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestController;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestRepository;
import de.meldalio.android.connectivitymanagement.utils.Optional;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.android.connectivitymanagement.wifi.model.SupplicantStateChangedEvent;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;
import de.meldalio.android.connectivitymanagement.wispr.WisprController;
import de.meldalio.collect.models.records.kpi.ConnectionReason;

import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.AbstractMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Connection flow manager, subscribes to WifiScans, then decides and connects to the best network
 * This class is also responsible for logOff
 */
public class ConnectionFlowController {

    /**
     * Period of the scan timer in seconds; the timer also fires once immediately when the flow
     * starts.
     */
    private static final int SCAN_INTERVAL_MEDIUM = 300; // 5 min
    /**
     * Sentinel used both as the no-change-yet timestamp and as the value of non-timer scan
     * triggers, which therefore log as scan 0.
     */
    private static final long NO_CONNECTION_CHANGE = -1;
    /**
     * Window after a successful connect or disconnect during which scan lists are dropped, so the
     * flow does not act on scans taken while the connection is changing.
     */
    private static final long TIMEOUT_AFTER_CONNECTION_CHANGE = TimeUnit.SECONDS.toMillis(10); // 10 seconds
    /**
     * Optional; while null, steering decisions are not reported to anyone.
     */
    private ConnectionSteeringListener connectionSteeringListener;

    // Disposables of the running connection flow, cleared on stop
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Starts as NEUTRAL and is merged into the poor-wifi stream; pushing NEUTRAL after each
     * comparison replaces the latest poor result, so a poor detection is not reused by later
     * comparisons.
     */
    private final Subject<PoorWifiResult> resetPoorWifiSubject = BehaviorSubject.createDefault(PoorWifiResult.NEUTRAL);
    /**
     * Wall-clock millis of the last successful connect or disconnect, or NO_CONNECTION_CHANGE;
     * read by throttleAfterLastConnectionChange.
     */
    private final Subject<Long> lastConnectionChangeSubject = BehaviorSubject.createDefault(NO_CONNECTION_CHANGE);
    private final WisprController wisprController;
    private final WifiController wifiController;
    private final SpeedTestController speedTestController;
    private final CentralRepository centralRepository;
    private final PoorWifiDetector poorWifiDetector;
    private final WifiBlacklister wifiBlacklister;
    private final BestCandidateFinder bestCandidateFinder;
    private final WifiComparator wifiComparator;
    private final CellularController cellularController;

    /**
     * Most collaborators come from shared getInstance or factory calls, while the detector,
     * blacklister, finder and comparator are created here on top of those instances, so the
     * blacklister the finder consults is the same one this class updates.
     */
    public ConnectionFlowController(Context context) {
        SpeedTestRepository speedTestRepository = SpeedTestRepository.getInstance(context);
        PredictionRepository predictionRepository = PredictionRepository.getInstance(context);
        wisprController = WisprController.getInstance(context);
        wifiController = ConnectionFactory.getWifiController(context);
        speedTestController = SpeedTestController.getInstance(context);
        centralRepository = CentralRepository.getInstance(context);
        poorWifiDetector = new PoorWifiDetector(speedTestRepository, wifiController, centralRepository);
        wifiBlacklister = new WifiBlacklister(context);
        bestCandidateFinder = new BestCandidateFinder(wifiController, centralRepository, predictionRepository, wifiBlacklister);
        wifiComparator = new WifiComparator(context, wifiController, speedTestController, speedTestRepository,
            predictionRepository, centralRepository);
        cellularController = ConnectionFactory.getCellularController(context);
    }

    public void start() {
        // Clears subscriptions from an earlier start without disconnecting, so calling start twice
        // does not leave duplicate flows running.
        stop(false);

        wisprController.start();

        initWifiAuthenticationErrorHandler();

        initWisprFailureHandler();

        speedTestController.start();

        initConnectionFlow();
        Timber.tag("ConnectionFlow").d("Connection flow was started!");
    }

    public void stop() {
        stop(true);
        Timber.tag("ConnectionFlow").d("Connection flow was stopped!");
    }

    /**
     * disconnectFromCurrent is false when called from start and true from the public stop.
     */
    private void stop(boolean disconnectFromCurrent) {
        // The disconnect below is subscribed outside compositeDisposable and runs on the io
        // scheduler, so the clear does not cancel it; it passes no BSSID, and an unmanaged current
        // network stays connected because disconnectInternal refuses it.
        if (disconnectFromCurrent) {
            // disconnect from current wifi
            Optional.ofNullable(wifiController.getCurrentConnectionSsid())
                .ifPresent(ssid -> disconnect(ssid, null, false).subscribe());
        }

        // unsubscribe observables
        compositeDisposable.clear();

        wisprController.stop();

        speedTestController.stop();
    }
    /**
     * Removes the saved configuration of the last attempted SSID each time the supplicant reports
     * DISCONNECTED together with ERROR_AUTHENTICATING.
     */
    private void initWifiAuthenticationErrorHandler() {
        Disposable disposable = wifiController.observeSupplicantStateChanges()
            .subscribeOn(Schedulers.single())
            .filter(this::isAuthenticationError)
            .subscribe(supplicantStateChangedEvent ->
                removeNetworkConfiguration(supplicantStateChangedEvent.getLastConnectionAttemptSsid())
            );

        compositeDisposable.add(disposable);
    }

    private boolean isAuthenticationError(SupplicantStateChangedEvent supplicantStateChangedEvent) {
        return supplicantStateChangedEvent.getNewState() == SupplicantState.DISCONNECTED
            && supplicantStateChangedEvent.getError() == WifiManager.ERROR_AUTHENTICATING;
    }

    private void removeNetworkConfiguration(String ssid) {
        Timber.tag("ConnectionFlow").v("Detected WIFI authentication error: %s", ssid);

        // Logging happens before this check, so events without a last attempted SSID are still
        // recorded but remove nothing.
        if (Strings.isNullOrEmpty(ssid)) {
            return;
        }

        // Removal uses the unquoted SSID; a failure is only logged and not retried.
        if (!wifiController.removeNetwork(SsidUtil.toPlainSsid(ssid))) {
            Timber.tag("ConnectionFlow").v("Failed to remove WIFI: %s", ssid);
        }
    }

    /**
     * Each WISPR failure disconnects from that network with blacklisting requested. If the stream
     * errors, the current network is disconnected and the error becomes a final false item, which
     * completes the stream, so later WISPR statuses are not observed until start subscribes again.
     */
    private void initWisprFailureHandler() {
        compositeDisposable.add(wisprController.observeWisprStatus()
            // 3 is the WISPR failure status
            .filter(wisprStatus -> wisprStatus.get() == 3)
            .flatMap(wisprStatus -> {
                Timber.tag("ConnectionFlow").v("WISPR failure: %s, %s", wisprStatus.getSsid(), wisprStatus.getBssid());
                return Observable.just(disconnectInternal(
                    SsidUtil.toPlainSsid(wisprStatus.getSsid()),
                    wisprStatus.getBssid(),
                    true,
                    ConnectionReason.APP_TRIGGERED));
            })
            .doOnError(throwable ->
                disconnectCurrentNetwork(ConnectionReason.APP_TRIGGERED))
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.computation())
            .subscribe());
    }

    /**
     * Builds and subscribes the main steering pipeline; every stream built here ends up in the
     * single merged subscription at the end.
     */
    private void initConnectionFlow() {
        Observable storedSpeedTestResult = speedTestController.observeSpeedTestResult()
            .serialize() // makes the stream synchronized
            .compose(speedTestController.storeMobileSpeedTest())
            .compose(speedTestController.logSpeedTestResult());

        // share() gives the scan trigger and the comparison one common detector subscription,
        // since both read this stream.
        Observable<PoorWifiResult> poorWifiObs = poorWifiDetector
            .observePoorWifi(storedSpeedTestResult)
            .mergeWith(resetPoorWifiSubject)
            .share()
            .subscribeOn(Schedulers.io());

        // start a scan periodically, on poor wifi and when wifi becomes available
        Observable<Long> triggers = Observable.interval(0, SCAN_INTERVAL_MEDIUM, TimeUnit.SECONDS)
            .mergeWith(poorWifiObs.filter(PoorWifiResult::isPoor).map(poorWifiResult -> NO_CONNECTION_CHANGE))
            .mergeWith(wifiController.observeWifiAvailability().filter(isEnable -> isEnable).map(isEnabled -> NO_CONNECTION_CHANGE))
            .subscribeOn(Schedulers.single())
            .doOnNext(trigger -> {
                // startScan only requests a scan; its results arrive through observeNewScans
                // below. Timer values 0, 1, 2 log as scans 1, 2, 3, other triggers as 0.
                if (wifiController.startScan()) {
                    Timber.tag("ConnectionFlow").d("Start Scan: %d", trigger + 1);
                } else {
                    Timber.tag("ConnectionFlow").w("Scanning start failed!");
                }
            });

        // observe wifi networks (sequential and ensure wifi is enabled).
        Observable<List<ScanResult>> commonScanResultsObs =
            wifiController.observeNewScans()
                .subscribeOn(Schedulers.single())
                .filter(scanResults -> wifiController.isWifiEnabled()) // only available when wifi is enabled
                .filter(scanResults -> !scanResults.isEmpty())
                .compose(ReplayingShare.instance())
                .compose(this::throttleAfterLastConnectionChange);

        // The blacklister and the candidate finder both subscribe to commonScanResultsObs;
        // ReplayingShare gives them one upstream subscription and hands the last list to a late
        // subscriber, while the throttle composed after it applies to each of them.
        Observable<List<ScanResult>> wifiBlacklistObservable =
            wifiBlacklister.updateBlacklist(commonScanResultsObs);

        // Per scan list: pick the best candidate, compare it with the current connection, then act
        // on the result as a side effect.
        Observable<WifiComparatorResult> updateWifiObs = commonScanResultsObs
            .compose(bestCandidateFinder::getBestCandidate)
            .compose(bestCandidateResultObs -> compareWithCurrentConnection(bestCandidateResultObs, poorWifiObs))
            .doOnNext(connectionResult -> onConnectionSteeringEvent(connectionResult));

        // Items of the merged streams are discarded; the merge only keeps one subscription.
        // retry() resubscribes to all three streams after any error, which restarts the timer with
        // an immediate scan.
        compositeDisposable.add(Observable.merge(wifiBlacklistObservable, updateWifiObs, triggers)
            .doOnError(throwable -> Timber.e(throwable, "Error on connectionFlow: %s", throwable.getMessage()))
            .retry() // If something goes wrong, just restart the connection flow.
            .subscribeOn(Schedulers.computation()) // Specify event scheduler to be executed in
            .subscribe());
    }

    /**
     * Any action other than the three handled leaves the connection and the blacklist untouched.
     */
    private void onConnectionSteeringEvent(WifiComparatorResult connectionResult) {
        Timber.tag("ConnectionFlow").d("Wifi compared: result[%s]", connectionResult);

        switch (connectionResult.getAction()) {
            case STAY_WITH_CURRENT_CONNECTION:
                blackListBestCandidateResultIfNeeded(connectionResult);
                break;
            case SWITCH_TO_BEST_CANDIDATE:
                switchToBestCandidate(connectionResult);
                break;
            case SWITCH_TO_MOBILE:
                switchToMobile(connectionResult);
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the comparison keeps the current wifi; a candidate, if present, is passed to the
     * blacklister with the result's blacklist flag, and a null ScanResult is skipped.
     */
    private void blackListBestCandidateResultIfNeeded(WifiComparatorResult result) {
        if (result.getBestCandidateResult() != null) {
            ScanResult scanResult = result.getBestCandidateResult().get();
            if (scanResult != null)
                wifiBlacklister.blacklistWifi(scanResult.SSID, scanResult.BSSID, result.blacklistRespectiveWifi());
        }
    }

    /**
     * The connect subscription is kept in compositeDisposable, so stop cancels an attempt still in
     * progress. The steering listener is notified on every emitted value, whether connect reported
     * true or false.
     */
    private void switchToBestCandidate(WifiComparatorResult result) {
        ScanResult scanResult = null;
        if (result.getBestCandidateResult() != null) {
            scanResult = result.getBestCandidateResult().get();
        }

        if (scanResult == null) {
            Timber.tag("ConnectionFlow").d("Cannot connect. Invalid bestCandidate");
        } else {
            compositeDisposable.add(connect(scanResult)
                .toMaybe()
                .compose(notifyConnectionSteeringEvent(ConnectionSteeringEvent.SteeringDecision.CHANGED_TO_WIFI))
                .doOnSubscribe(disposable ->
                    Timber.tag("ConnectionFlow").d("Connection initiated: %s", result.getBestCandidateResult().get()))
                .subscribe());
        }
    }

    /**
     * Disconnects from the current wifi with the comparison's blacklist flag and reports
     * CHANGED_TO_MOBILE only if the filter then finds the device on a mobile network; otherwise
     * nothing is reported.
     */
    private void switchToMobile(WifiComparatorResult result) {
        if (result.getCurrentSsid() != null) {
            compositeDisposable.add(
                disconnect(result.getCurrentSsid(), result.getCurrentBssid(), result.blacklistRespectiveWifi())
                    .filter(disconnected -> cellularController.isCurrentNetworkMobile())
                    .compose(notifyConnectionSteeringEvent(ConnectionSteeringEvent.SteeringDecision.CHANGED_TO_MOBILE))
                    .doOnSubscribe(disposable -> Timber.tag("ConnectionFlow").d("Switching to mobile..."))
                    .subscribe());
        } else {
            Timber.tag("ConnectionFlow").d("Cannot disconnect. Current SSID is null");
        }
    }

    /**
     * Pairs each scan list with the latest timestamp and passes it only when there was no change
     * yet or the window has expired. Example: a change stamped at 1,000,000 ms drops a list
     * arriving at 1,005,000 ms, since 1,005,000 is not above 1,010,000, and passes one arriving at
     * 1,011,000 ms.
     */
    private ObservableSource<List<ScanResult>> throttleAfterLastConnectionChange(Observable<List<ScanResult>> scanResultsObs) {
        return scanResultsObs
            .withLatestFrom(lastConnectionChangeSubject, AbstractMap.SimpleEntry::new)
            .filter(entry -> {
                long lastConnectionChangeTimestamp = entry.getValue();
                Timber.tag("ConnectionFlow").d("Filtering LastConnectionChange: %d or TimeSinceLastConnectionChange: %d",
                    lastConnectionChangeTimestamp,
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastConnectionChangeTimestamp)
                );
                return lastConnectionChangeTimestamp == NO_CONNECTION_CHANGE
                    // expired since the connection change
                    || System.currentTimeMillis() > lastConnectionChangeTimestamp + TIMEOUT_AFTER_CONNECTION_CHANGE;
            })
            .map(AbstractMap.SimpleEntry::getKey);
    }

    /**
     * Compare bestCandidate with current Connection wifi, using the latest `poorNetwork' result.
     *
     * @param bestCandidateResultObs an Observable that emits best wifi candidate to switch to
     * @param poorWifiObs            an Observable that emits `poorNetwork' results
     * @return an Observable that finally emits element of type WifiComparatorResult, which includes `action`,
     * `current connection SSID` and `bestCandidate`
     */
    private ObservableSource<WifiComparatorResult> compareWithCurrentConnection(Observable<BestCandidateResult> bestCandidateResultObs, ObservableSource<PoorWifiResult> poorWifiObs) {
        Timber.tag("DevDebug").d("compareWithCurrentConnection()");
        // withLatestFrom drops candidates that arrive before the poor-wifi stream has emitted
        // anything; the NEUTRAL default of resetPoorWifiSubject provides that first value.
        return bestCandidateResultObs
            .withLatestFrom(poorWifiObs, AbstractMap.SimpleEntry::new)
            .flatMap(entry -> {
                // reset poor wifi
                resetPoorWifiSubject.onNext(PoorWifiResult.NEUTRAL);
                // The reset is pushed before the comparison runs; it passes through the shared
                // poor-wifi stream, where the trigger's isPoor filter ignores it.
                return wifiComparator.compareWithCurrentConnection(entry.getKey(), entry.getValue());
            });

    }

    /**
     * The result of connectivity steering can be used for UI notifications
     */
    private <T> MaybeTransformer<T, T> notifyConnectionSteeringEvent(
        ConnectionSteeringEvent.SteeringDecision reason) {
        // A null listener turns notification into a no-op; the item itself passes through
        // unchanged.
        return upstream -> upstream.doOnSuccess(connectSuccess -> {
            if (connectionSteeringListener == null) {
                return;
            }

            ConnectionSteeringEvent connectionSteeringEvent = new ConnectionSteeringEvent(reason);
            Timber.tag("ConnectionFlow").d("Notifying steering event: event=[%s]", connectionSteeringEvent);
            connectionSteeringListener.onSteeringEvent(connectionSteeringEvent);
        });
    }

    /**
     * Internal transformer that decides if we need to disconnect.
     */
    private SingleTransformer<ScanResult, Pair<ScanResult, Boolean>> disconnectIfNeeded() {
        // Emits the candidate paired with whether connecting may proceed: true when there is no
        // completed connection with an SSID, otherwise the result of disconnecting from it.
        // Because disconnect returns false for a network CentralRepository does not manage, being
        // connected to such a network blocks the connect.
        return upstream -> upstream.flatMap(bestCandidateResult -> {
            WifiInfo currentConnection = wifiController.getCurrentConnection();
            if (currentConnection == null ||
                TextUtils.isEmpty(currentConnection.getSSID()) ||
                currentConnection.getSupplicantState() != SupplicantState.COMPLETED) {
                // Let's not disconnect as there isn't any connection that we care of (we should not be able to log off)
                return Single.just(Pair.create(bestCandidateResult, true));
            } else {
                return disconnect(currentConnection.getSSID(), currentConnection.getBSSID(), false)
                    .map(disconnectSuccess -> Pair.create(bestCandidateResult, disconnectSuccess));
            }
        });
    }

    /**
     * @return single that will emit true on connect success or false on error
     */
    private Single<Boolean> connect(ScanResult scanResult) {
        // Order matters: the current network is dropped first, connect runs only if that
        // succeeded, then the outcome is logged and, if true, stamped as a connection change; a
        // successful disconnect in the first step stamps one too.
        return Single.just(scanResult)
            .compose(disconnectIfNeeded())
            .compose(connect())
            .compose(logConnectStatus(scanResult.SSID))
            .compose(updateLastConnectionChangeOnSuccess())
            .subscribeOn(Schedulers.io());
    }

    /**
     * @return logging for connection status
     */
    private SingleTransformer<Boolean, Boolean> logConnectStatus(String ssid) {
        return upstream -> upstream.doOnSuccess(connectSuccess ->
            Timber.tag("ConnectionFlow").d("Connected to: %s, with %s", ssid, connectSuccess ? "success" : "error"));
    }

    /**
     * @return true on successful connection and false on error
     */
    private SingleTransformer<Pair<ScanResult, Boolean>, Boolean> connect() {
        return upstream -> upstream.map(bestWifiResultAndDisconnectSuccess -> {
            ScanResult bestCandidateResult = bestWifiResultAndDisconnectSuccess.first;
            boolean disconnectSuccess = bestWifiResultAndDisconnectSuccess.second;
            if (disconnectSuccess) {
                return connectInternal(
                    bestCandidateResult.SSID,
                    bestCandidateResult.BSSID,
                    bestCandidateResult.capabilities,
                    ConnectionReason.APP_TRIGGERED);
            } else {
                return false;
            }
        });
    }

    /**
     * Only true results update the timestamp, so failed attempts do not suppress scan handling.
     */
    private SingleTransformer<Boolean, Boolean> updateLastConnectionChangeOnSuccess() {
        return upstream -> upstream.doOnSuccess(isSuccess -> {
            if (isSuccess) {
                lastConnectionChangeSubject.onNext(System.currentTimeMillis());
            }
        });
    }

    /**
     * @return true on success and false on error
     */
    private Single<Boolean> disconnect(String ssid, String bssid, boolean blacklistWifi) {
        // The SSID is converted to plain form once here, so logOffAndDisconnect and
        // disconnectInternal both see the unquoted name.
        return Single.just(SsidUtil.toPlainSsid(ssid))
            .compose(logOffAndDisconnect(bssid, blacklistWifi))
            .compose(updateLastConnectionChangeOnSuccess())
            .subscribeOn(Schedulers.io());
    }

    /**
     * @return true if the device is disconnected from ssid otherwise false
     */
    private SingleTransformer<String, Boolean> logOffAndDisconnect(String bssid, boolean blacklistWifi) {
        // For a managed network, WISPR log-off runs first and disconnectInternal follows whatever
        // log-off reported; an error from log-off propagates and skips the disconnect. For other
        // networks disconnectInternal runs directly and returns false.
        return upstream -> upstream.flatMap(ssid -> {
            if (centralRepository.isManagedNetwork(ssid)) {
                return wisprController.logOffFromCurrentWifi()
                    .map(logOffSuccess ->
                        disconnectInternal(ssid, bssid, blacklistWifi, ConnectionReason.APP_TRIGGERED));
            } else {
                // don't try to log off as it is not a managed network
                return Single.just(
                    disconnectInternal(ssid, bssid, blacklistWifi, ConnectionReason.APP_TRIGGERED));
            }
        });
    }

    /**
     * @return true on success and false on error
     */
    private boolean connectInternal(String ssid, String deviceBssid, String networkCapabilities, ConnectionReason reason) {
        // Only managed networks are connected; the connect-triggered event is recorded before the
        // connect call, so it is set even when the connect returns false.
        if (centralRepository.isManagedNetwork(ssid)) {
            Timber.tag("ConnectionFlow").d("Connecting to: %s", ssid);

            centralRepository.setConnectTriggeredEvent(WifiConnectionChangedTriggeredEvent.newBuilder()
                .ssid(ssid)
                .connectionReason(reason)
                .build());

            return wifiController.connect(ssid, deviceBssid, networkCapabilities, null);
        } else {
            Timber.tag("ConnectionFlow").d("Not suitable for connect: %s", ssid);
            return false;
        }
    }

    /**
     * Disconnect from current SSID.
     */
    private boolean disconnectCurrentNetwork(ConnectionReason reason) {
        WifiInfo currentConnection = wifiController.getCurrentConnection();
        // With no current connection this returns false without recording anything.
        if (currentConnection != null) {
            return disconnectInternal(SsidUtil.toPlainSsid(currentConnection.getSSID()), currentConnection.getBSSID(), false, reason);
        }
        return false;
    }

    /**
     * @return true on success and false on error
     */
    private boolean disconnectInternal(String ssid, String deviceBssid, boolean blacklistWifi, ConnectionReason reason) {
        // For a managed network: record the disconnect event, hand the BSSID to the blacklister
        // when one is known, remove the saved configuration, then disconnect. Only the disconnect
        // result is returned and a failed removal is ignored. Callers passing a null BSSID, such
        // as stop and a denied login, never reach the blacklister.
        if (centralRepository.isManagedNetwork(ssid)) {
            Timber.tag("ConnectionFlow").d("Disconnecting from: %s", ssid);

            centralRepository.setDisconnectTriggeredEvent(WifiConnectionChangedTriggeredEvent.newBuilder()
                .ssid(ssid)
                .connectionReason(reason)
                .build());

            if (!TextUtils.isEmpty(deviceBssid)) {
                wifiBlacklister.blacklistWifi(ssid, deviceBssid, blacklistWifi);
            }

            wifiController.removeNetwork(ssid);
            return wifiController.disconnect();
        } else {
            Timber.tag("ConnectionFlow").d("Not suitable for disconnect: %s", ssid);
            return false;
        }
    }

    public void setCredentialsProvider(CredentialsProvider credentialsProvider) {
        wisprController.setCredentialsProvider(credentialsProvider);
    }

    public void setNotificationCallback(LoginPermissionRequiredListener loginPermissionRequiredListener) {
        wisprController.setNotificationCallback(loginPermissionRequiredListener);
    }

    /**
     * A denial disconnects without a BSSID, so disconnectInternal does not blacklist; the
     * subscription is held in compositeDisposable and cancelled by stop.
     */
    public void handleLoginPermission(String ssid, boolean granted) {
        Timber.tag("DevDebug").d("handleLoginPermission() ssid - %s, granted - %s", ssid, granted);
        if (granted) {
            wisprController.performWisprLogin(ssid);
        } else {
            compositeDisposable.add(disconnect(ssid, null, false).subscribe());
        }
    }

    /**
     * The same listener receives steering events from this class and is also passed on to
     * WisprController.
     */
    public void setSteeringListener(ConnectionSteeringListener connectionSteeringListener) {
        this.connectionSteeringListener = connectionSteeringListener;
        wisprController.setSteeringListener(connectionSteeringListener);
    }

    /**
     * Bypasses the disconnectIfNeeded step and the connection-change stamp used by the automatic
     * flow, and succeeds only for managed networks.
     */
    public boolean connectManually(String ssid) {
        return connectInternal(ssid, null, null, ConnectionReason.USER_TRIGGERD);
    }

    /**
     * Disconnects synchronously with blacklisting off and without WISPR log-off; the BSSID of the
     * current connection is still passed to the blacklister.
     */
    public boolean disconnectManually() {
        return disconnectCurrentNetwork(ConnectionReason.USER_TRIGGERD);
    }
}
