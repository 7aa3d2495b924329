/*
 * Rates a speed test without a model by sorting the UDP test's average round-trip time into fixed
 * buckets. SpeedTestClassifier uses it whenever no interpreter is available for the network type.
 */
package de.meldalio.collect.android.collector.speedtest.classification;

import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResult;
import de.meldalio.collect.models.network.classification.Classification;

public final class ClassificationFallback {

    public static final String FALLBACK_WIFI_MODEL_ID = "Fallback_Android_WiFi_v1";
    public static final String FALLBACK_CELL_MODEL_ID = "Fallback_Android_Cell_v1";

    /**
     * These are the inclusive upper bounds of each bucket, checked in ascending order. Any value
     * above the last bound falls through to BAD.
     */
    private static int CLASSIFICATION_VERY_FAST = 50;
    private static int CLASSIFICATION_FAST = 100;
    private static int CLASSIFICATION_GOOD = 200;
    private static int CLASSIFICATION_OK = 500;
    private static int CLASSIFICATION_SLOW = 1000;

    private ClassificationFallback() {
        throw new IllegalStateException("Utility class");
    }

    public static int getClassificationFallback(SpeedTestResult results) {
        int classification = results.getUdpTestResult().getAvgRoundTripTime();

        // A negative average yields UNCLASSIFIED. Each check is inclusive and they run in order,
        // so 50 gives VERY_FAST, 51 gives FAST, 500 gives OK and 1001 gives BAD.
        if (classification < 0) {
            return Classification.UNCLASSIFIED.getValue();
        } else if (classification <= CLASSIFICATION_VERY_FAST) {
            return Classification.VERY_FAST.getValue();
        } else if (classification <= CLASSIFICATION_FAST) {
            return Classification.FAST.getValue();
        } else if (classification <= CLASSIFICATION_GOOD) {
            return Classification.GOOD.getValue();
        } else if (classification <= CLASSIFICATION_OK) {
            return Classification.OK.getValue();
        } else if (classification <= CLASSIFICATION_SLOW) {
            return Classification.SLOW.getValue();
        } else {
            return Classification.BAD.getValue();
        }
    }
}
