/*
 * Helpers that assemble result records for the speed test collector: a classification record that
 * flags fallback model versions, and a round-trip record for a test that could not run because the
 * network was unavailable. When the caller only knows UNKNOWN, the network type is resolved
 * through the connectivity manager. The resulting interface is written both to the test config and
 * to the record's environment.
 */
package de.meldalio.collect.android.collector.speedtest.utils;

import android.content.Context;

import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.speedtest.SpeedTestCollector;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.UdpTestWrapperModel;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.NetworkInterface;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.meldalio.collect.models.network.speedtest.NetworkClassificationRecord;
import de.meldalio.collect.models.network.speedtest.SpeedTestConfig;
import de.meldalio.collect.models.network.speedtest.SpeedTestEnvironment;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;

import java.util.Collections;

import javax.annotation.Nonnull;

public final class SpeedTestCollectorUtil {
    private SpeedTestCollectorUtil() {
        // Throwing, rather than only hiding the constructor, also stops instantiation through
        // reflection.
        throw new IllegalStateException("Utility class");
    }

    public static NetworkClassificationRecord createNetworkClassificationRecord(int classification, String modelVersion, SpeedTestError error) {
        NetworkClassificationRecord.Builder builder = new NetworkClassificationRecord.Builder();
        builder.setClassification(classification);
        builder.setModelVersion(modelVersion);

        // Only these two exact model names mark a fallback classification, and the record then
        // carries one error with the fallback code; any other name sets no error. A null
        // modelVersion throws here.
        if (modelVersion.equals("Fallback_Android_WiFi_v1") || modelVersion.equals("Fallback_Android_Cell_v1")) {
            builder.setSpeedTestError(Collections.singletonList(new SpeedTestError(WrapperErrorCodes.STATUS_CODE_NETWORK_CLASSIFICATION_FALLBACK.getCode(), "Error predicting from model - fallback classification used")));
        }

        return builder.build();
    }

    public static SpeedTestRecord createEmptySpeedTestRecordFromUdp(Throwable throwable, @Nonnull Context context, @Nonnull NetworkType networkType) {
        UdpTestWrapperModel udp = new UdpTestWrapperModel(new SpeedTestConfig(SpeedTestMode.ROUND_TRIP, SpeedTestCollector.SPEED_TEST_VERSION), 1);
        // The throwable must be non-null. Its message, which may itself be null, becomes the error
        // text under the network-unavailable code.
        udp.recordError(new SpeedTestError(WrapperErrorCodes.STATUS_CODE_NETWORK_UNAVAILABLE.getCode(), throwable.getMessage()));
        udp.setAddress((SpeedTestConfigurationHelper.getSpeedTestConfigurationForNetworkClassification().getUdpConfig().getIpAddress()));

        // The current time is passed as the timestamp of this round-trip result.
        IcmpUdpRoundTripRecord record = udp.getRoundTripResult(System.currentTimeMillis());
        final NetworkInterface networkInterface = NetworkInterface.getNetworkInterface(observeNetworkType(context, networkType));
        record.getSpeedTestConfig().setConfiguredInterface(networkInterface);
        record.setSpeedTestEnvironment(getSpeedTestEnvironment(networkInterface));

        return new SpeedTestRecord.Builder().addSpeedTestResult(record).build();
    }

    private static SpeedTestEnvironment getSpeedTestEnvironment(final NetworkInterface networkInterface) {
        return new SpeedTestEnvironment.Builder().setNetworkInterface(networkInterface).build();
    }

    public static NetworkType observeNetworkType(@Nonnull Context context, @Nonnull NetworkType networkType) {
        // Only UNKNOWN triggers a lookup; any concrete type passed in is returned unchanged.
        return networkType == NetworkType.UNKNOWN ? RxConnectivityManager.getNetworkType(context) : networkType;
    }
}
