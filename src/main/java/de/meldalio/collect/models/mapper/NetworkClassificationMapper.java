/*
 * Turns a speed test record into a SharedNetworkClassificationResult by reading the classification
 * code and network interface of its UDP round-trip part. It falls back to UNCLASSIFIED and UNKNOWN
 * when that part or those values are missing.
 */
package de.meldalio.collect.models.mapper;

import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.SharedNetworkClassificationResult;
import de.meldalio.collect.models.network.classification.Classification;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

public final class NetworkClassificationMapper {

    /**
     * Throws so that even reflective construction fails; the class is used only through its static
     * methods.
     */
    private NetworkClassificationMapper() {
        throw new IllegalStateException("Utility class");
    }

    public static SharedNetworkClassificationResult getSharedObjectFromSpeedTestRecord(SpeedTestRecord record) {

        SharedNetworkClassificationResult.Builder builder = new SharedNetworkClassificationResult.Builder();
        if (record.getUdpRoundtripRecord() != null && record.getUdpRoundtripRecord().getNetworkClassificationRecord() != null) {
            // The stored int indexes Classification.values() by declaration order, so code 3 gives
            // OK; it must lie between 0 and 6.
            builder
                    .setClassification(Classification.values()[record.getUdpRoundtripRecord().getNetworkClassificationRecord().getClassification()])
                    .setNetworkType(getNetworkTypeFromSpeedTestRecord(record))
                    .build();

            return builder.build();
        }

        return builder
                .setClassification(Classification.UNCLASSIFIED)
                .setNetworkType(getNetworkTypeFromSpeedTestRecord(record))
                .build();
    }

    /**
     * A missing UDP round-trip part or a null interface gives UNKNOWN; otherwise
     * NetworkType.getNetworkType folds the interface, so wifi maps to WIFI and cell to CELLULAR.
     */
    private static NetworkType getNetworkTypeFromSpeedTestRecord(SpeedTestRecord record) {
        if (record.getUdpRoundtripRecord() != null
                && record.getUdpRoundtripRecord().getSpeedTestEnvironment().getNetworkInterface() != null) {
            return NetworkType.getNetworkType(record.getUdpRoundtripRecord().getSpeedTestEnvironment().getNetworkInterface());
        } else {
            return NetworkType.UNKNOWN;
        }

    }


}
