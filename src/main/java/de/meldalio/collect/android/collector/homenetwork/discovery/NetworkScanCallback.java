/*
 * Progress listener for a home-network scan. Each discovery module reports its results and errors,
 * and a final call carries the overall errors; NetworkScanController passes null errors on
 * success.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery;

import de.meldalio.collect.models.homenetwork.ArpScanResult;
import de.meldalio.collect.models.homenetwork.UpnpScanResult;
import de.meldalio.collect.models.homenetwork.ZeroConfigScanResult;

import java.util.List;

public interface NetworkScanCallback {
    void onZeroConfigScanFinished(List<ZeroConfigScanResult> results, List<Error> errors);
    void onArpScanFinished(List<ArpScanResult> results, List<Error> errors);
    void onUpnpScanFinished(List<UpnpScanResult> results, List<Error> errors);
    void onScanFinished(List<Error> errors);
    void onScanStarted();
}
