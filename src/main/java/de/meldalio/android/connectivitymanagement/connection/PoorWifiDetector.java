/*
 * Turns a stream of network classification results into poor Wi-Fi events carrying the current
 * SSID, BSSID and a reason code. For each Wi-Fi result it compares the rating with the disconnect
 * threshold of the profile configured for the current SSID. It also compares the rating with the
 * last mobile speed test rating. When a result counts as poor, the ratings behind the decision are
 * stored in the central repository before the event is emitted.
 */
package de.meldalio.android.connectivitymanagement.connection;

import de.meldalio.android.connectivitymanagement.connection.model.PoorWifiResult;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.connectivitymanagement.speedtest.SpeedTestRepository;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.classification.Classification;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;
import de.meldalio.collect.models.records.kpi.SteeringDecisionValues;

import io.reactivex.Observable;

import java.util.AbstractMap;

import timber.log.Timber;

class PoorWifiDetector {

    /**
     * Supplies the last mobile speed test, whose classification is compared with the Wi-Fi rating.
     */
    private final SpeedTestRepository speedTestRepository;
    private final WifiController wifiController;
    private final CentralRepository centralRepository;

    PoorWifiDetector(SpeedTestRepository speedTestRepository,
                     WifiController wifiController,
                     CentralRepository centralRepository) {

        this.speedTestRepository = speedTestRepository;
        this.wifiController = wifiController;
        this.centralRepository = centralRepository;
    }

    /**
     * Only WIFI results are considered. BELOW_THRESHOLD means the rating fell below the profile's
     * disconnect threshold, and MOBILE_BETTER means the last mobile speed test rated higher. The
     * threshold check wins when both hold. Results matching neither are dropped, so NONE never
     * reaches getPoorWifiResult.
     */
    Observable<PoorWifiResult> observePoorWifi(Observable<SharedNetworkClassificationResult> observedClassificationResult) {
        Timber.tag("DevDebug").d("observePoorWifi()");
        return observedClassificationResult
                .filter(sharedPredictionResult -> sharedPredictionResult.getNetworkType() == NetworkType.WIFI)
                .flatMap(sharedPredictionResult -> {
                    Classification classification = sharedPredictionResult.getClassification();
                    // Resolved for each result and used as the key for the profile config and
                    // connection preference lookups.
                    String currentSsid = SsidUtil.toPlainSsid(wifiController.getCurrentConnectionSsid());
                    // Both checks run eagerly here, before the zip, because their values are
                    // computed and wrapped with Observable.just. Each Wi-Fi result therefore
                    // triggers both lookups, even when the threshold check alone decides.
                    return isRatingThresholdExceeded(classification, currentSsid)
                            .zipWith(Observable.just(isMobileBetter(sharedPredictionResult, currentSsid)),
                                    (isRatingThresholdExceeded, isMobileBetter) -> {
                                        if (isRatingThresholdExceeded) {
                                            // Stored inside the zip function, so the repository
                                            // holds these values before the matching
                                            // PoorWifiResult reaches subscribers. Passing false
                                            // leaves the cellular values unset.
                                            persistSteeringDecisionValues(sharedPredictionResult, false);
                                            return new AbstractMap.SimpleEntry<>(true, PoorWifiResult.PoorWifiReason.BELOW_THRESHOLD);
                                        } else if (isMobileBetter) {
                                            // Only this reason also records the cellular rating
                                            // and quality.
                                            persistSteeringDecisionValues(sharedPredictionResult, true);
                                            return new AbstractMap.SimpleEntry<>(true, PoorWifiResult.PoorWifiReason.MOBILE_BETTER);
                                        }
                                        return new AbstractMap.SimpleEntry<>(false, PoorWifiResult.PoorWifiReason.NONE);
                                    })
                            .filter(AbstractMap.SimpleEntry::getKey)
                            .map(booleanIntegerSimpleEntry -> new AbstractMap.SimpleEntry<>(sharedPredictionResult, booleanIntegerSimpleEntry.getValue()));
                })
                .map(this::getPoorWifiResult);
    }

    /**
     * Always copies the Wi-Fi classification value and quality type. When hasMobileDecisionValues
     * is true it also copies the classification and quality of the last mobile speed test, then
     * hands the record to the central repository.
     */
    private void persistSteeringDecisionValues(SharedNetworkClassificationResult sharedPredictionResult, boolean hasMobileDecisionValues) {

        SteeringDecisionValues.Builder builder = new SteeringDecisionValues.Builder();
        builder.setWifiRating(sharedPredictionResult.getClassification().getValue());
        builder.setWifiQuality(sharedPredictionResult.getQualityType().getValue());

        if (hasMobileDecisionValues) {
            builder.setCellularRating(speedTestRepository.getLastMobileSpeedTest().getClassification().getValue());
            builder.setCellularQuality(speedTestRepository.getLastMobileSpeedTest().getQualityType().getValue());
        }

        SteeringDecisionValues steeringDecisionValues = builder.build();

        Timber.tag("DevDebug").d("persistSteeringDecisionValues: %s", steeringDecisionValues.toString());

        centralRepository.setSteeringDecisionValues(steeringDecisionValues);
    }

    /**
     * SSID and BSSID are read again from the controller at this point rather than carried over
     * from the flatMap step. The entry's value is the reason code chosen in observePoorWifi.
     */
    private PoorWifiResult getPoorWifiResult(AbstractMap.SimpleEntry<SharedNetworkClassificationResult, Integer> integerSimpleEntry) {
        String ssid = SsidUtil.toPlainSsid(wifiController.getCurrentConnectionSsid());
        String bssid = wifiController.getCurrentConnectionBssid();
        Timber.tag("DecisionFlow").d("Poor wifi result SSID:%s BSSID:%s result:%d", ssid, bssid, integerSimpleEntry.getValue());
        return new PoorWifiResult(ssid, bssid, integerSimpleEntry.getValue());
    }

    /**
     * True when the rating is strictly below the profile's threshold. With a threshold of 3,
     * rating 2 gives true and rating 3 gives false.
     */
    private Observable<Boolean> isRatingThresholdExceeded(Classification classification, String ssid) {

        Timber.tag("DevDebug").d("isRatingThresholdExceeded - Classification[%s] SSID[%s]", classification, ssid);
        return Observable.just(classification.getValue() < centralRepository.getPreferenceConfig(ssid).getNetworkPredictionDisconnectThreshold());
    }

    private Boolean isMobileBetter(SharedNetworkClassificationResult sharedPredictionResult, String ssid) {
        Timber.tag("DevDebug").d("isMobileBetter(%s) ", sharedPredictionResult);
        boolean isMobileBetter = false;
        Classification lastMobileClassification = speedTestRepository.getLastMobileSpeedTest().getClassification();
        Classification currentWifiClassification = sharedPredictionResult.getClassification();

        // With no mobile classification there is nothing to compare, so the result stays false.
        if (lastMobileClassification == null) {
            Timber.tag("DecisionFlow").d("no mobile prediction");
        } else {
            String lastMobileClassificationString = lastMobileClassification.toString();
            boolean isConnectionPreferenceWifiFirst;

            if (sharedPredictionResult.getNetworkType() == NetworkType.CELLULAR) {
                Timber.tag("DecisionFlow").d("last mobile prediction: %s, current mobile prediction: %s", lastMobileClassificationString, currentWifiClassification);
                isMobileBetter = lastMobileClassification.getValue() > sharedPredictionResult.getClassification().getValue();
            } else {
                isConnectionPreferenceWifiFirst = ConnectionPreference.WIFI_FIRST == centralRepository.getConnectionPreference(ssid);
                boolean isWifiRatingBelowConnectedThreshold = currentWifiClassification.getValue() < centralRepository.getPreferenceConfig(ssid).getNetworkPredictionDisconnectThreshold();
                Timber.tag("DecisionFlow").d("last mobile prediction: %s, last wifi prediction: %s, wifi isWifi1st: %b",
                        lastMobileClassificationString,
                        currentWifiClassification,
                        isConnectionPreferenceWifiFirst);

                // skip mobile comparison in case WifiFirst and Wi-Fi is not below threshold
                if (!(isConnectionPreferenceWifiFirst && !isWifiRatingBelowConnectedThreshold)) {
                    // Reached when this SSID's preference is not WIFI_FIRST, or when the Wi-Fi
                    // rating is below the threshold. With a threshold of 3, a Wi-Fi rating of 4
                    // and a mobile rating of 5 give true under another preference. Under
                    // WIFI_FIRST the same ratings give false, because 4 is not below 3.
                    isMobileBetter = lastMobileClassification.getValue() > currentWifiClassification.getValue();
                }
            }
        }

        return isMobileBetter;
    }

}
