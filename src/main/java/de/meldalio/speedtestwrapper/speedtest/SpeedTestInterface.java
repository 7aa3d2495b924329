/*
 * Entry points for each kind of test, each returning a SpeedTest handle and reporting through its
 * callback, plus cancelAllTests.
 */
package de.meldalio.speedtestwrapper.speedtest;

import android.net.Network;
import android.support.annotation.Nullable;

import de.meldalio.speedtestwrapper.SpeedTest;

/**
 * The Library interface, created by the SpeedTestFactory.
 */
public interface SpeedTestInterface {
    SpeedTest startTCPTest(@Nullable Network network, String host, SpeedTestTransferCallback callback, TransferDirection transferDirection);

    SpeedTest startTCPFlashTest(@Nullable Network network, String host, SpeedTestTransferCallback callback, TransferDirection transferDirection);

    SpeedTest startUDPTest(@Nullable Network network, String host, SpeedTestRoundTripCallback callback, UdpDirection direction);

    /**
     * Unlike the TCP and UDP starters, the ping starter takes no Network.
     */
    SpeedTest startPingTest(String host, SpeedTestPingTestCallback callback);

    void cancelAllTests();
}
