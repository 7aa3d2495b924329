/*
 * Ping test callbacks: a progress call per packet with the running count of finished operations,
 * then a completion with all packets, the error count and a status.
 */
package de.melvono.telekom.speedtest.configuration.listener;

import de.melvono.telekom.speedtest.PingPacket;
import de.melvono.telekom.speedtest.ScanManager;

import java.util.List;

public interface PingTestListener extends Listener {
    void onProgress(PingPacket pPacket, int pPingOperationsFinished);
    void onComplete(List<PingPacket> resultPackages, int pAmountErrorPackets, ScanManager.StatusCode pStatusCode);
}
