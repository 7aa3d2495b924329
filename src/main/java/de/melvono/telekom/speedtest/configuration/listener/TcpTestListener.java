/*
 * TCP bandwidth test callbacks: a UI progress index, per-sample data updates with the current
 * bandwidth, its type and averaging count, and a final completion with all samples, the bandwidth
 * and a status.
 */
package de.melvono.telekom.speedtest.configuration.listener;

import de.melvono.telekom.speedtest.BandwidthSample;
import de.melvono.telekom.speedtest.ScanManager;

import java.util.List;

public interface TcpTestListener extends Listener {
    void onUiProgress(int pCurrentIndex);
    void onDataUpdate(BandwidthSample pSample, double pCurrentBandwidth, ScanManager.ScanStoreBandwidthType pBandwidthType, Integer pNumberOfAverages);
    void onComplete(List<BandwidthSample> pBandwidthSampleList, double pBandwidth, ScanManager.ScanStoreBandwidthType pBandwidthType, Integer pNumberOfAverages, ScanManager.StatusCode pStatusCode);
}
