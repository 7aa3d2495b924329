/*
 * Builds a CombinedTest in which the requested modes come first, each with the given callback,
 * followed by null-callback descriptors for whichever of TCP download, TCP upload, latency and
 * round trip were not requested. The UI test count covers only the requested modes.
 */
package de.meldalio.collect.android.collector.speedtest.utils;

import de.meldalio.collect.android.collector.speedtest.wrapper.CombinedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FullSpeedTestHelper {
    private FullSpeedTestHelper() {
    }
    
    public static CombinedTest createCombinedTest(final SpeedTestCallback speedTestCallback, final SpeedTestMode... speedTestModeArray) {

        CombinedTest.Builder builder = new CombinedTest.Builder();

        for (SpeedTestMode speedTestMode : speedTestModeArray) {
            if (speedTestMode == SpeedTestMode.TCP_DOWNLOAD) {
                builder.setTcpTestDownload(speedTestCallback);
            }

            if (speedTestMode == SpeedTestMode.TCP_UPLOAD) {
                builder.setTcpTestUpload(speedTestCallback);
            }

            if (speedTestMode == SpeedTestMode.LATENCY) {
                builder.setPingTest(speedTestCallback);
            }

            if (speedTestMode == SpeedTestMode.ROUND_TRIP) {
                builder.setRoundTripTest(speedTestCallback);
            }
        }

        // The count is taken before the null placeholders are appended. Duplicate modes replace
        // their entry in place, so (LATENCY, LATENCY, TCP_DOWNLOAD) gives a count of 2.
        builder.allUiTestsAdded();

        final List<SpeedTestMode> speedTestModeList = new ArrayList<>(Arrays.asList(speedTestModeArray));

        if(!speedTestModeList.contains(SpeedTestMode.TCP_DOWNLOAD)) {
            // Missing modes are appended in this fixed order, so an empty array yields download,
            // upload, ping and round trip, all with null callbacks and a UI count of 0.
            builder.setTcpTestDownload(null);
        }

        if(!speedTestModeList.contains(SpeedTestMode.TCP_UPLOAD)) {
            builder.setTcpTestUpload(null);
        }

        if(!speedTestModeList.contains(SpeedTestMode.LATENCY)) {
            builder.setPingTest(null);
        }

        if(!speedTestModeList.contains(SpeedTestMode.ROUND_TRIP)) {
            builder.setRoundTripTest(null);
        }

        builder.setSpeedTestCallback(speedTestCallback);

        return builder.build();
    }
}
