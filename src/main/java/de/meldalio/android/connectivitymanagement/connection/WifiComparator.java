/*
 * Decides whether the device should stay on its current wifi, switch to the best scanned wifi
 * candidate, or switch to mobile data. compareWithCurrentConnection is the entry point. A
 * poor-wifi result takes priority and goes to handleDetectedPoorWifi, which tries opening a socket
 * and then checks shouldUseMobileConnection. Otherwise a found candidate goes to
 * handleFoundBestCandidate, which ranks stored predictions in compareWithPredictions. A
 * SWITCH_TO_BEST_CANDIDATE outcome is then passed through compareWithMobileIfAvailable, which may
 * run a mobile speed test and weigh it against the candidate's prediction.
 * shouldPerformMobileSpeedTest and isLastMobileSpeedTestValid share a five-minute window on the
 * last mobile speed test time, with opposite comparisons, so exactly one of them holds for any
 * timestamp.
 */
package de.meldalio.android.connectivitymanagement.connection;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import de.meldalio.android.connectivitymanagement.ConnectionFactory;
import de.meldalio.android.connectivitymanagement.cellular.CellularController;
import de.meldalio.android.connectivitymanagement.common.DTSocketFactory;
import de.meldalio.android.connectivitymanagement.common.RxConnectivityManager;
import de.meldalio.android.connectivitymanagement.connection.comparators.PredictionComparator;
import de.meldalio.android.connectivitymanagement.connection.model.BestCandidateResult;
import de.meldalio.android.connectivitymanagement.connection.model.MobileDetails;
import de.meldalio.android.connectivitymanagement.connection.model.PoorWifiResult;
import de.meldalio.android.connectivitymanagement.connection.model.WifiComparatorResult;
import de.meldalio.android.connectivitymanagement.connection.model.WifiComparatorResult.ConnectionAction;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestController;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestRepository;
import de.meldalio.android.connectivitymanagement.utils.PermissionChecker;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.classification.Classification;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

class WifiComparator {

    /**
     * Tie-breaker used only when both predictions compare equal: the candidate's scan level minus
     * the current RSSI must be at least 15. For example, -55 against -72 gives 17 and switches,
     * while -60 against -72 gives 12 and stays.
     */
    private static final int MIN_RSSI_IMPROVEMENT = 15;
    /**
     * Log tag shared by every decision-step log line, so one filter shows the whole decision path.
     */
    private static final String DECISION_FLOW_TAG = "DecisionFlow";

    /**
     * Read only by isMobileDataEnabled to query the secure settings.
     */
    private final ContentResolver contentResolver;
    /**
     * Used only in handleDetectedPoorWifi, where the socket attempt matters only for success,
     * empty completion or error; the emitted value itself is ignored.
     */
    private final DTSocketFactory socketFactory;
    private final CellularController cellularController;
    private final SpeedTestController speedTestController;
    private final PredictionRepository predictionRepository;
    private final SpeedTestRepository speedTestRepository;
    private final WifiController wifiController;
    private final CentralRepository centralRepository;

    /**
     * Only the content resolver, socket factory and cellular controller are derived from the
     * context; every other collaborator is injected unchanged.
     */
    WifiComparator(final Context context, final WifiController wifiController,
                   final SpeedTestController speedTestController,
                   final SpeedTestRepository speedTestRepository,
                   final PredictionRepository predictionRepository,
                   final CentralRepository centralRepository) {
        this.wifiController = wifiController;
        this.speedTestController = speedTestController;
        this.speedTestRepository = speedTestRepository;
        this.predictionRepository = predictionRepository;
        this.centralRepository = centralRepository;
        this.contentResolver = context.getContentResolver();
        this.socketFactory = new DTSocketFactory(RxConnectivityManager.getConnectivityManager(context),
                new PermissionChecker(context));
        this.cellularController = ConnectionFactory.getCellularController(context);
    }

    /**
     * The order of checks matters: a poor result wins even when a candidate was found, so the
     * candidate path only ever runs with a non-poor PoorWifiResult. Only the candidate path is
     * composed with the mobile comparison. When neither case applies, the result is STAY with no
     * SSID, BSSID or candidate.
     */
    Observable<WifiComparatorResult> compareWithCurrentConnection(final BestCandidateResult bestCandidateResult,
                                                                  final PoorWifiResult poorWifiResult) {
        Timber.tag(DECISION_FLOW_TAG).v("compareWithCurrentConnection: %s, %s", bestCandidateResult, poorWifiResult);
        if (poorWifiResult.isPoor()) {
            Timber.tag(DECISION_FLOW_TAG).v("handle detected poor wifi");
            return handleDetectedPoorWifi(poorWifiResult);
        } else if (bestCandidateResult.foundBestCandidate()) {
            return handleFoundBestCandidate(bestCandidateResult, poorWifiResult)
                    .compose(this::compareWithMobileIfAvailable);
        } else {
            Timber.tag(DECISION_FLOW_TAG).v("not poor and no candidate");
            return Observable.just(new WifiComparatorResult(
                    ConnectionAction.STAY_WITH_CURRENT_CONNECTION, null, null, null, false));
        }
    }

    /**
     * Switches at once when there is no usable current connection; otherwise the choice is
     * delegated to compareWithPredictions, or resolved directly by the poor-wifi checks.
     */
    private Observable<WifiComparatorResult> handleFoundBestCandidate(final BestCandidateResult bestCandidateResult,
                                                                      PoorWifiResult poorWifiResult) {
        Timber.tag(DECISION_FLOW_TAG).v("found best candidate: %s", bestCandidateResult.get());
        ScanResult bestCandidate = bestCandidateResult.get();
        final WifiInfo currentConnection = wifiController.getCurrentConnection();
        // A null connection and a DISCONNECTED supplicant are treated alike: there is nothing to
        // compare against, so the result carries no current SSID or BSSID.
        if (currentConnection == null || currentConnection.getSupplicantState() == SupplicantState.DISCONNECTED) {
            Timber.tag(DECISION_FLOW_TAG).v("found best candidate: currently not connected");
            return Observable.just(
                    new WifiComparatorResult(ConnectionAction.SWITCH_TO_BEST_CANDIDATE,
                            null, null, bestCandidateResult, false));
        } else {
            // The SSID is passed through SsidUtil.toPlainSsid before it goes into a result built
            // in this method.
            String currentSSID = SsidUtil.toPlainSsid(currentConnection.getSSID());
            Timber.tag(DECISION_FLOW_TAG).v("found best candidate: not manually connected to current wifi: %s", currentSSID);
            WifiComparatorResult.ConnectionAction action;
            boolean switchAutomatically;
            if (poorWifiResult.isPoor()) {
                if (poorWifiIsBestCandidate(bestCandidate, poorWifiResult)) {
                    Timber.tag(DECISION_FLOW_TAG).v("found best candidate: poor wifi is best candidate");
                    action = ConnectionAction.STAY_WITH_CURRENT_CONNECTION;
                    switchAutomatically = false;
                } else {
                    boolean poorWifiIsCurrent = poorWifiIsCurrentWifi(currentConnection, poorWifiResult);
                    Timber.tag(DECISION_FLOW_TAG).v("found best candidate: poor wifi is current wifi: %b; best > current (%d > %d) -> %b",
                            poorWifiIsCurrent, bestCandidate.level, currentConnection.getRssi(),
                            bestCandidate.level > currentConnection.getRssi());

                    if (!poorWifiIsCurrent) {
                        return compareWithPredictions(currentConnection, bestCandidateResult);
                    } else {
                        action = ConnectionAction.SWITCH_TO_BEST_CANDIDATE;
                        switchAutomatically = true;
                    }
                }
            } else {
                Timber.tag(DECISION_FLOW_TAG).v("found best candidate: no poor wifi; best > current (%d > %d) -> %b",
                        bestCandidate.level, currentConnection.getRssi(),
                        bestCandidate.level > currentConnection.getRssi());
                // With no poor wifi, the RSSI comparison above is only logged; the actual decision
                // comes from the prediction comparison.
                return compareWithPredictions(currentConnection, bestCandidateResult);
            }
            return Observable.just(new WifiComparatorResult(action,
                    currentSSID, currentConnection.getBSSID(), bestCandidateResult, switchAutomatically));
        }
    }

    /**
     * Only a SWITCH_TO_BEST_CANDIDATE result with a suitable mobile connection is reconsidered;
     * every other result, including STAY, is re-emitted unchanged.
     */
    private Observable<WifiComparatorResult> compareWithMobileIfAvailable(
            Observable<WifiComparatorResult> previousResult) {
        Timber.tag("DevDebug").d("compareWithMobileIfAvailable()");
        return previousResult.flatMap(wifiComparatorResult -> {
            if (wifiComparatorResult.getAction() == ConnectionAction.SWITCH_TO_BEST_CANDIDATE &&
                    isMobileConnectionSuitable(cellularController.getCurrentMobileDetails())) {
                // A fresh speed test runs only when not roaming and the last one is at least five
                // minutes old; otherwise the stored result is used directly.
                if (shouldPerformMobileSpeedTest()) {
                    SharedNetworkClassificationResult defaultMobileClassification =
                            new SharedNetworkClassificationResult.Builder()
                                    .setNetworkType(NetworkType.CELLULAR)
                                    .setClassification(Classification.BAD)
                                    .build();
                    Timber.tag(DECISION_FLOW_TAG).v("found best candidate: performing speed test on mobile");
                    // doOnSubscribe starts the cellular test only after the result stream has a
                    // subscriber. Non-cellular results are filtered out. If nothing arrives, the
                    // BAD default stands in. The emitted classification is not passed on:
                    // compareBestCandidateWithMobile reads the last mobile test from
                    // speedTestRepository instead. Any error falls back to the original wifi
                    // result.
                    return speedTestController.observeSpeedTestResult()
                            .serialize()
                            .filter(result -> result.getNetworkType() == NetworkType.CELLULAR)
                            .compose(speedTestController.storeMobileSpeedTest())
                            .defaultIfEmpty(defaultMobileClassification)
                            .map(speedTestClassification -> compareBestCandidateWithMobile(wifiComparatorResult.getBestCandidateResult()))
                            .onErrorReturnItem(wifiComparatorResult)
                            .doOnSubscribe(disposable ->
                                    speedTestController.startSpeedTest(NetworkType.CELLULAR));
                } else {
                    Timber.tag(DECISION_FLOW_TAG).v("found best candidate: comparing with mobile connection");
                    return Observable.just(compareBestCandidateWithMobile(wifiComparatorResult.getBestCandidateResult()));
                }
            } else {
                return Observable.just(wifiComparatorResult);
            }
        });
    }

    /**
     * Example: a test six minutes ago gives true (unless roaming), three minutes ago gives false.
     * Exactly five minutes counts as old enough.
     */
    private boolean shouldPerformMobileSpeedTest() {
        return !centralRepository.isRoaming() &&
                speedTestRepository.getTimeOfLastMobileSpeedTest() <= System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5);
    }

    /**
     * Mobile can win only when the candidate's SSID has the ALWAYS_BEST_CONNECTED preference and a
     * prediction exists. Any other preference yields SWITCH_TO_BEST_CANDIDATE without automatic
     * switching.
     */
    private WifiComparatorResult compareBestCandidateWithMobile(BestCandidateResult bestCandidateResult) {
        int currentClassification = speedTestRepository
                .getLastMobileSpeedTest()
                .getClassification()
                .getValue();

        Timber.tag(DECISION_FLOW_TAG).v("found best candidate: mobile prediction: %s", currentClassification);
        // The candidate lookup uses the ScanResult SSID and BSSID as they are, and blockingGet
        // holds the subscribing thread until the lookup finishes.
        PredictionEntry candidatePrediction = predictionRepository
                .getAvailablePrediction(bestCandidateResult.get().SSID, bestCandidateResult.get().BSSID)
                .blockingGet();
        WifiComparatorResult.ConnectionAction connectionAction = ConnectionAction.STAY_WITH_CURRENT_CONNECTION;
        boolean switchAutomatically = false;
        if (ConnectionPreference.ALWAYS_BEST_CONNECTED == centralRepository.getConnectionPreference(bestCandidateResult.get().SSID)) {
            Timber.tag(DECISION_FLOW_TAG).v("found best candidate: best candidate prediction: %s", candidatePrediction == null ? "none" : candidatePrediction.getScore());
            // A higher mobile classification value than the candidate's score switches to mobile
            // automatically. With no candidate prediction, the candidate is chosen.
            if (candidatePrediction != null && currentClassification > candidatePrediction.getScore()) {
                connectionAction = ConnectionAction.SWITCH_TO_MOBILE;
                switchAutomatically = true;
            } else {
                connectionAction = ConnectionAction.SWITCH_TO_BEST_CANDIDATE;
            }
        } else {
            connectionAction = ConnectionAction.SWITCH_TO_BEST_CANDIDATE;
        }

        // The current SSID is taken directly from WifiInfo without conversion, and the BSSID slot
        // is always null here.
        final WifiInfo currentConnection = wifiController.getCurrentConnection();
        return new WifiComparatorResult(connectionAction,
                currentConnection != null ? currentConnection.getSSID() : null,
                null,
                bestCandidateResult,
                switchAutomatically);
    }

    /**
     * Both predictions are fetched with blocking calls, keyed by converted SSID and BSSID, then
     * ranked by PredictionComparator. A negative result favours the candidate, a positive one
     * favours the current network, and zero falls back to the RSSI margin. switchAutomatically is
     * always false on this path.
     */
    private Observable<WifiComparatorResult> compareWithPredictions(final WifiInfo currentConnection,
                                                                    final BestCandidateResult bestCandidateResult) {
        PredictionEntry currentNetworkPrediction = predictionRepository
                .getAvailablePrediction(SsidUtil.toPlainSsid(currentConnection.getSSID()), currentConnection.getBSSID())
                .blockingGet();

        PredictionEntry candidatePrediction = predictionRepository
                .getAvailablePrediction(SsidUtil.toPlainSsid(bestCandidateResult.get().SSID), bestCandidateResult.get().BSSID)
                .blockingGet();

        Timber.tag(DECISION_FLOW_TAG)
                .d("Comparing current wifi prediction: %s, with best candidate prediction: %s",
                        currentNetworkPrediction, candidatePrediction);

        PredictionComparator comparator = new PredictionComparator(centralRepository);
        int result = comparator.compare(currentNetworkPrediction, candidatePrediction);

        boolean switchPreference;
        if (result == 0) {
            // Reached when the comparator reports no preference, so raw signal strength must
            // justify the switch.
            switchPreference = bestCandidateResult.get().level - currentConnection.getRssi() >= MIN_RSSI_IMPROVEMENT;
        } else {
            switchPreference = result < 0;
        }

        WifiComparatorResult.ConnectionAction action = switchPreference ?
                ConnectionAction.SWITCH_TO_BEST_CANDIDATE :
                ConnectionAction.STAY_WITH_CURRENT_CONNECTION;

        final WifiComparatorResult wifiComparatorResult = new WifiComparatorResult(action,
                currentConnection.getSSID(), currentConnection.getBSSID(), bestCandidateResult, false);
        Timber.tag(DECISION_FLOW_TAG).d("Comparator result: %s", wifiComparatorResult);
        return Observable.just(wifiComparatorResult);
    }

    /**
     * Returns STAY when there is no connection, or when the poor network is not the one currently
     * joined. Only a poor current network triggers the socket probe and the mobile decision.
     */
    private Observable<WifiComparatorResult> handleDetectedPoorWifi(final PoorWifiResult poorWifiResult) {
        Timber.tag(DECISION_FLOW_TAG).v("detected poor wifi: %s", poorWifiResult);
        final WifiInfo currentConnection = wifiController.getCurrentConnection();
        if (currentConnection == null) {
            return Observable.just(
                    new WifiComparatorResult(ConnectionAction.STAY_WITH_CURRENT_CONNECTION, null, null, null, false));
        } else if (poorWifiIsCurrentWifi(currentConnection, poorWifiResult)) {
            // On success, the mobile decision is made by shouldUseMobileConnection. A
            // SocketTimeoutException maps to false, so the device stays on wifi. Any other error
            // reaches the subscriber unchanged.
            return socketFactory.create(0).toObservable()
                    .map(socketFactory -> {
                        boolean shouldUseMobile = shouldUseMobileConnection(poorWifiResult);
                        Timber.tag(DECISION_FLOW_TAG).v("Should use mobile %b", shouldUseMobile);
                        return shouldUseMobile;
                    })
                    .onErrorResumeNext(error -> {
                        Timber.tag(DECISION_FLOW_TAG).v("opening mobile socket onError message: %s", error.getMessage());
                        boolean isSocketTimeout = error instanceof SocketTimeoutException;
                        if (isSocketTimeout) {
                            Timber.tag(DECISION_FLOW_TAG).i("Could not open a socket on mobile connection, so staying with Wifi.");
                        }
                        return isSocketTimeout ?
                                Observable.just(false) :
                                Observable.error(error);
                    })
                    .map(shouldUseMobile -> shouldUseMobile ?
                            new WifiComparatorResult(ConnectionAction.SWITCH_TO_MOBILE,
                                    SsidUtil.toPlainSsid(poorWifiResult.getSsid()), poorWifiResult.getBssid(), null, true)
                            : new WifiComparatorResult(ConnectionAction.STAY_WITH_CURRENT_CONNECTION, null, null, null, false))
                    .switchIfEmpty(Observable.just(
                            new WifiComparatorResult(ConnectionAction.STAY_WITH_CURRENT_CONNECTION, null, null, null, false)));
        } else {
            return Observable.just(
                    new WifiComparatorResult(ConnectionAction.STAY_WITH_CURRENT_CONNECTION, null, null, null, false));
        }
    }

    /**
     * Matches by SSID only via SsidUtil.isSsidEqual, so a different access point with the same
     * SSID counts as the current network.
     */
    private boolean poorWifiIsCurrentWifi(WifiInfo currentConnection, PoorWifiResult poorWifiResult) {
        Timber.tag(DECISION_FLOW_TAG).d("Poor Wifi Current Wifi: Check ssid comparator currentConnection: %s PoorWifiResult: %s",
                currentConnection.getSSID(), poorWifiResult.getSsid());
        return SsidUtil.isSsidEqual(poorWifiResult.getSsid(), currentConnection.getSSID());
    }

    /**
     * Also SSID-only, so the candidate matches the poor network whenever their names compare
     * equal, whatever their BSSIDs.
     */
    private boolean poorWifiIsBestCandidate(ScanResult bestCandidate, PoorWifiResult poorWifiResult) {
        Timber.tag(DECISION_FLOW_TAG).d("Check ssid comparator bestCandidate: %s PoorWifiResult: %s",
                bestCandidate.SSID, poorWifiResult.getSsid());
        return SsidUtil.isSsidEqual(poorWifiResult.getSsid(), bestCandidate.SSID);
    }

    /**
     * Fetches mobile details up front; only the BELOW_THRESHOLD branch uses them.
     */
    private boolean shouldUseMobileConnection(PoorWifiResult poorWifiResult) {
        MobileDetails mobileDetails = cellularController.getCurrentMobileDetails();
        Timber.tag(DECISION_FLOW_TAG).v("Mobile details: %s", mobileDetails);

        // Only BELOW_THRESHOLD and MOBILE_BETTER can lead to mobile. Any other value keeps wifi.
        switch (poorWifiResult.getPoorWifiReason()) {
            // Depends solely on mobile data being enabled and the network type being acceptable.
            case PoorWifiResult.PoorWifiReason.BELOW_THRESHOLD: // wifi below threshold
                boolean useMobile = isMobileConnectionSuitable(mobileDetails);
                Timber.tag(DECISION_FLOW_TAG).d("should use mobile connection reason: below threshold and mobile is suitable: %s", useMobile);
                return useMobile;
            // Depends solely on the last mobile speed test being under five minutes old; mobile
            // data settings are not consulted here.
            case PoorWifiResult.PoorWifiReason.MOBILE_BETTER: // mobile is better
                boolean isMobileValid = isLastMobileSpeedTestValid();
                Timber.tag(DECISION_FLOW_TAG).d("should use mobile connection reason: mobile is better, is mobile prediction valid %s",
                        isMobileValid);
                return isMobileValid;
            default:
                Timber.tag(DECISION_FLOW_TAG).v("Default case should use mobile connection: false");
                return false;

        }
    }

    /**
     * Example: a test four minutes ago is valid; one exactly five minutes old is not.
     */
    private boolean isLastMobileSpeedTestValid() {
        return speedTestRepository.getTimeOfLastMobileSpeedTest() > System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5);
    }

    /**
     * Requires mobile data enabled and non-null details. Only the five listed network types are
     * rejected; any other type value, including ones not listed, counts as suitable.
     */
    private boolean isMobileConnectionSuitable(MobileDetails mobileDetails) {
        if (isMobileDataEnabled() && mobileDetails != null) {
            final int mobileNetworkType = mobileDetails.getMobileNetworkType();
            switch (mobileNetworkType) {
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    Timber.tag(DECISION_FLOW_TAG).v("Mobile network type is too bad, type:%d", mobileDetails.getMobileNetworkType());
                    return false;
            }
            return true;
        } else {
            Timber.tag(DECISION_FLOW_TAG).v("isMobileConnectionSuitable: mobile not enabled or mobile details is null");
            return false;
        }
    }

    private boolean isMobileDataEnabled() {
        try {
            // Settings.Secure.getInt without a default throws SettingNotFoundException when the
            // key is absent, which the catch below handles.
            int setting = Settings.Secure.getInt(contentResolver, "mobile_data");
            // Only exactly 1 counts as enabled, so 0 or any other stored value disables mobile.
            return setting == 1;
        } catch (Settings.SettingNotFoundException e) {
            // a missing setting counts as enabled
            return true;
        }
    }
}
