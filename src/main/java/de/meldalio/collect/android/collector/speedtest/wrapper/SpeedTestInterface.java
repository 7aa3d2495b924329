/*
 * Declares the calls SpeedTestController drives: each starter takes a MeasurementCallback that
 * chains tests, and a count set to 1 for single tests or to list index plus one in combined runs.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import android.net.Network;

import de.melvono.telekom.speedtest.configuration.PingConfiguration;
import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.configuration.UdpConfiguration;

/** Provides test interface to sync with handling in {@link SpeedTestController SpeedTestController}
 *
 */
public interface SpeedTestInterface {

    /**
     * For combined runs the controller passes the download or upload TcpConfiguration according to
     * direction.
     */
    SpeedTest startTcpTest(Network activeNetwork, TcpConfiguration config, SingleSpeedTestCallback internalCallback, TransferDirection direction, SpeedTestController.MeasurementCallback measurementCallback, int internalCount);

    SpeedTest startTcpFlashTest(Network activeNetwork, TcpConfiguration config, SingleSpeedTestCallback internalCallback, TransferDirection direction, SpeedTestController.MeasurementCallback measurementCallback, int internalCount);

    /**
     * Unlike the other starters, ping takes no Network.
     */
    SpeedTest startPingTest(PingConfiguration config, SingleSpeedTestCallback internalCallback, SpeedTestController.MeasurementCallback measurementCallback, int internalCount);

    SpeedTest startUdpRoundTripTest(Network activeNetwork, UdpConfiguration config, SingleSpeedTestCallback internalCallback, SpeedTestController.MeasurementCallback measurementCallback, int internalCount);

    /**
     * stopCombinedTest calls this, then fires the pending MeasurementCallback itself so the
     * finished count still advances.
     */
    void cancelAllTests();

}
