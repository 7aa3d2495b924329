/*
 * Turns a SpeedTestResult into the single-row float input for the WiFi or cellular TFLite model,
 * and turns a model's score vector back into a quality class number. SpeedTestClassifier passes
 * toWifiModelInput or toCellularModelInput as its feature mapper and runs the interpreter on that
 * row. It then calls getQualityClassFromOutput on the first output row. Only the first ten
 * round-trip times are read, and any further entries are ignored.
 */
package de.meldalio.collect.android.collector.speedtest.classification;

import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.speedtest.model.SpeedTestResult;
import de.meldalio.collect.android.collector.speedtest.model.WifiDetails;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;

final class ClassifierMapper {

    /**
     * Positions in the per-packet round-trip array, copied in this order into consecutive feature
     * slots.
     */
    private static final int RTT_INDEX_0 = 0;
    private static final int RTT_INDEX_1 = 1;
    private static final int RTT_INDEX_2 = 2;
    private static final int RTT_INDEX_3 = 3;
    private static final int RTT_INDEX_4 = 4;
    private static final int RTT_INDEX_5 = 5;
    private static final int RTT_INDEX_6 = 6;
    private static final int RTT_INDEX_7 = 7;
    private static final int RTT_INDEX_8 = 8;
    private static final int RTT_INDEX_9 = 9;

    /**
     * Inclusive frequency ranges that mapFrequencyToFeatureValue encodes as 0 and 1.
     */
    private static final int LOWER_BOUND_2_4_GHZ = 2401;
    private static final int UPPER_BOUND_2_4_GHZ = 2495;
    private static final int LOWER_BOUND_5_GHZ = 5180;
    private static final int UPPER_BOUND_5_GHZ = 5825;

    private ClassifierMapper() {
    }

    /**
     * Builds a single-row batch of 14 features. The order must match the WiFi model's input: band,
     * RSSI, test duration, ten packet round-trip times, lost packets. Fewer than ten package records
     * give no round-trip times, and this throws NullPointerException.
     */
    static float[][] toWifiModelInput(SpeedTestResult input) {
        WifiDetails wifiDetails = input.getNetworkSummary().getWifiDetails();
        IcmpUdpRoundTripRecord udpTestResult = input.getUdpTestResult();
        int[] rtt = udpTestResult.getPacketRoundTripTimes();
        // Int values are widened to float. The duration feature is the UDP test's end time minus
        // its start time, so 1000 and 3500 give 2500.
        float[][] data = { { mapFrequencyToFeatureValue(wifiDetails.getFrequency()), wifiDetails.getRssi(), udpTestResult
                .getEndTime() - udpTestResult.getStartTime(), rtt[RTT_INDEX_0], rtt[RTT_INDEX_1], rtt[RTT_INDEX_2], rtt[RTT_INDEX_3],
                rtt[RTT_INDEX_4], rtt[RTT_INDEX_5], rtt[RTT_INDEX_6], rtt[RTT_INDEX_7], rtt[RTT_INDEX_8], rtt[RTT_INDEX_9],
                udpTestResult.getLostPackages() } };
        return data;
    }

    /**
     * Builds a single-row batch of 12 features for the cellular model: the mapped mobile network
     * type, ten packet round-trip times and lost packets. Unlike the WiFi row, it has no band,
     * RSSI or duration.
     */
    static float[][] toCellularModelInput(SpeedTestResult input) {
        IcmpUdpRoundTripRecord udpTestResult = input.getUdpTestResult();
        int[] rtt = udpTestResult.getPacketRoundTripTimes();
        float[][] data = { { RxConnectivityManager.mapCellularConnectionType(input.getNetworkSummary().getMobileDetails().getMobileNetworkType()),
                rtt[RTT_INDEX_0], rtt[RTT_INDEX_1], rtt[RTT_INDEX_2], rtt[RTT_INDEX_3], rtt[RTT_INDEX_4], rtt[RTT_INDEX_5],
                rtt[RTT_INDEX_6], rtt[RTT_INDEX_7], rtt[RTT_INDEX_8], rtt[RTT_INDEX_9], udpTestResult.getLostPackages() } };
        return data;
    }

    /**
     * Returns the 1-based position of the largest score, so scores 0.1, 0.6, 0.3 give 2. Ties keep
     * the first position because the comparison is strict. An empty array, or one holding only NaN
     * scores, leaves the default 1.
     */
    static int getQualityClassFromOutput(float... output) {
        int result = 1;
        float largest = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < output.length; ++i) {
            if (output[i] > largest) {
                largest = output[i];
                result = i + 1;
            }
        }
        return result;
    }

    /**
     * Encodes the band: 2401 to 2495 gives 0, 5180 to 5825 gives 1, and anything else, such as
     * 5900, gives -1.
     */
    private static int mapFrequencyToFeatureValue(int frequency) {
        if (frequency >= LOWER_BOUND_2_4_GHZ && frequency <= UPPER_BOUND_2_4_GHZ) {
            return 0;
        } else if (frequency >= LOWER_BOUND_5_GHZ && frequency <= UPPER_BOUND_5_GHZ) {
            return 1;
        } else {
            return -1;
        }
    }
}
