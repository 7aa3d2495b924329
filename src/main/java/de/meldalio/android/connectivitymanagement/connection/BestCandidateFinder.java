/*
 * Ranks the wifis of each scan list and emits the top one as a BestCandidateResult.
 * getPrioritizedWifiList drops the currently connected wifi, networks CentralRepository does not
 * manage, signals not above the configured minimum RSSI and blacklisted entries. It then looks up
 * a stored prediction for each remaining wifi and keeps it when there is none or its score exceeds
 * the configured disconnect threshold. The kept wifis are sorted by prediction, hotspot type,
 * signal level and a lexicographical tie-break, highest first, and getBestCandidate takes the
 * first entry or reports none, once per incoming scan list.
 */
package de.meldalio.android.connectivitymanagement.connection;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Ordering;

import de.meldalio.android.connectivitymanagement.connection.comparators.HotSpotTypeComparator;
import de.meldalio.android.connectivitymanagement.connection.comparators.LexicographicalComparator;
import de.meldalio.android.connectivitymanagement.connection.comparators.MapValuePredictionComparator;
import de.meldalio.android.connectivitymanagement.connection.comparators.WifiLevelComparator;
import de.meldalio.android.connectivitymanagement.connection.model.BestCandidateResult;
import de.meldalio.android.connectivitymanagement.connection.wifiblacklister.WifiBlacklister;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.persistence.PredictionRepository;
import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Gets a {@link List< ScanResult >} scanned wifis and finds out the one with highest priority wifi
 * i.e the wifi with most prediction score
 */
public class BestCandidateFinder {

    /**
     * Collaborators set once by the constructor; the finder keeps no ranking state of its own
     * between scan lists.
     */
    private CentralRepository centralRepository;
    private PredictionRepository predictionRepository;
    private WifiController wifiController;
    private WifiBlacklister wifiBlacklister;

    public BestCandidateFinder(
        WifiController wifiController,
        CentralRepository centralRepository,
        PredictionRepository predictionRepository,
        WifiBlacklister wifiBlacklister) {
        this.wifiController = wifiController;
        this.centralRepository = centralRepository;
        this.predictionRepository = predictionRepository;
        this.wifiBlacklister = wifiBlacklister;
    }

    /**
     * Maps every prioritized map to exactly one result: none when all scan results were filtered
     * out, otherwise the first key, which the reversed ordering makes the highest-ranked wifi. The
     * prediction is only logged and is not part of the result.
     */
    public Observable<BestCandidateResult> getBestCandidate(Observable<List<ScanResult>> scanResultsObs) {
        return getPrioritizedWifiList(scanResultsObs)
            .flatMap(sortedMap -> {
                if (sortedMap.isEmpty()) {
                    Timber.tag("DecisionFlow").d("No best candidate found!");
                    return Observable.just(BestCandidateResult.none());
                } else {
                    Map.Entry<ScanResult, Optional<PredictionEntry>> entry = sortedMap.entrySet().iterator().next();
                    Timber.tag("DecisionFlow").d("Found best candidate: %s %s with prediction: %s",
                        entry.getKey().SSID, entry.getKey().BSSID, entry.getValue().orNull());
                    return Observable.just(BestCandidateResult.found(entry.getKey()));
                }
            });
    }

    /**
     * @return a sorted map containing scan results and its corresponding prediction entries
     */
    private Observable<Map<ScanResult, Optional<PredictionEntry>>> getPrioritizedWifiList(Observable<List<ScanResult>> scanResultsObs) {
        // Each scan list is filtered and ranked in its own inner stream, so one emitted list
        // yields one sorted map, which may be empty.
        return scanResultsObs
            .doOnNext(scanResults -> Timber.tag("DevDebug").d("Scan Results List - %s", scanResults))
            .flatMap(scanResults ->
                Observable.fromIterable(scanResults)
                    // exclude current wifi
                    .filter(scanResult -> !isCurrentWifi(scanResult))
                    // exclude wifis which are not managed network
                    .filter(scanResult -> centralRepository.isManagedNetwork(SsidUtil.toPlainSsid(scanResult.SSID)))
                    // exclude wifis whose level is not above the rssi min connect threshold
                    .filter(scanResult -> scanResult.level >
                        centralRepository.getPreferenceConfig(scanResult.SSID).getRssiMinConnectThreshold())
                    // filter out blacklisted ScanResults
                    .filter(scanResult -> !wifiBlacklister.isBlacklisted(scanResult.SSID, scanResult.BSSID))
                    .toList()
                    .map(filteredList -> {
                        Timber.tag("DevDebug").d("Filtered scan results list - %s", Collections.singletonList(filteredList));
                        Map<ScanResult, Optional<PredictionEntry>> availablePredictionMap = new HashMap<>();

                        for (ScanResult scanResult : filteredList) {
                            // Stays null when there is no prediction or the lookup throws; a null
                            // entry is still accepted below and stored as an absent Optional.
                            PredictionEntry predictionEntry = null;
                            // exclude wifis whose prediction score is not above the disconnect threshold
                            try {
                                // blockingGet waits for the repository on the computation thread
                                // chosen by subscribeOn below; this lookup uses the plain SSID
                                // while the configuration lookups use the raw scan SSID.
                                predictionEntry = predictionRepository.getAvailablePrediction(
                                    SsidUtil.toPlainSsid(scanResult.SSID), scanResult.BSSID)
                                    .blockingGet();
                            } catch (Exception e) {
                                Timber.tag("DecisionFlow").w("Exception retrieving prediction: %s", e.getMessage());
                            }

                            // Keeps wifis without a prediction and those whose score is strictly
                            // above the disconnect threshold; for example, with a threshold of 5 a
                            // score of 6 is kept while 5 or 4 is dropped.
                            if (predictionEntry == null
                                || predictionEntry.getScore()
                                > centralRepository.getPreferenceConfig(scanResult.SSID).getNetworkPredictionDisconnectThreshold()) {
                                Timber.tag("DecisionFlow").d("Found possible candidate: %s with prediction: %s", scanResult.SSID, predictionEntry);
                                availablePredictionMap.put(scanResult, Optional.fromNullable(predictionEntry));
                            }
                        }
                        Timber.tag("DevDebug").d("Result list - %s", Collections.singletonList(availablePredictionMap));

                        // Comparators are tried in order, each consulted only when the previous
                        // ones report a tie: prediction from the map, then hotspot type, then
                        // signal level, then lexicographical order. reverse() flips the whole
                        // chain so the entry the chain ranks greatest comes first.
                        Ordering<ScanResult> ordering =
                            Ordering.from(new MapValuePredictionComparator(availablePredictionMap, centralRepository))
                                .compound(new HotSpotTypeComparator())
                                .compound(new WifiLevelComparator())
                                .compound(new LexicographicalComparator())
                                .reverse();

                        // The copy is ordered by this ordering rather than by ScanResult identity,
                        // and its first entry is what getBestCandidate picks.
                        ImmutableSortedMap<ScanResult, Optional<PredictionEntry>> sortedMap
                            = ImmutableSortedMap.copyOf(availablePredictionMap, ordering);

                        Timber.tag("DecisionFlow").d("Sorted map: %s", Collections.singletonList(sortedMap));

                        return sortedMap;

                    })
                    .subscribeOn(Schedulers.computation())
                    .doOnError(throwable -> Timber.tag("DecisionFlow").w(throwable, "Error on sorting predictions"))
                    .toObservable());
    }

    /**
     * Compares SSIDs only, through SsidUtil, so every scan result of the connected network is
     * excluded, not just the connected BSSID; with no current connection nothing is excluded.
     */
    private boolean isCurrentWifi(ScanResult scanResult) {
        WifiInfo wifiInfo = wifiController.getCurrentConnection();
        return wifiInfo != null && SsidUtil.isSsidEqual(wifiInfo.getSSID(), scanResult.SSID);
    }
}
