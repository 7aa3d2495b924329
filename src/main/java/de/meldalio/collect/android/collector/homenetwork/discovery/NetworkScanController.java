/*
 * Runs three discovery sources, ping followed by an ARP table read, UPnP and ZeroConf, and merges
 * their lists into one HomeNetworkRecord through Single.zip. The record is built only when all
 * three succeed. With a payload, each source's outcome and the overall result are also reported to
 * the payload's NetworkScanCallback, and the status is FORCED or NOT_BLACKLISTED. Without a
 * payload, no callback is invoked and the status is NOT_BLACKLISTED. Nothing runs until the
 * returned Single is subscribed.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery;

import android.content.Context;

import com.google.common.collect.Lists;

import de.meldalio.collect.android.collector.homenetwork.NetworkScanPayload;
import de.meldalio.collect.android.collector.homenetwork.discovery.modules.arp.ArpTableReader;
import de.meldalio.collect.android.collector.homenetwork.discovery.modules.arp.PingDiscovery;
import de.meldalio.collect.android.collector.homenetwork.discovery.modules.upnp.UpnpDiscovery;
import de.meldalio.collect.android.collector.homenetwork.discovery.modules.zeroconf.ZeroConfDiscovery;
import de.meldalio.collect.models.homenetwork.ArpScanResult;
import de.meldalio.collect.models.homenetwork.HomeNetworkRecord;
import de.meldalio.collect.models.homenetwork.ScanStatus;
import de.meldalio.collect.models.homenetwork.UpnpScanResult;
import de.meldalio.collect.models.homenetwork.ZeroConfigScanResult;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public final class NetworkScanController {

    private final UpnpDiscovery mUpnpDiscovery;
    private final ZeroConfDiscovery mZeroConfDiscovery;

    public NetworkScanController(final Context context) {
        mUpnpDiscovery = new UpnpDiscovery(context);
        mZeroConfDiscovery = new ZeroConfDiscovery(context);
    }

    public Single<HomeNetworkRecord> observeHomeNetworkRecord(final NetworkScanPayload networkScanPayload) {
        if (networkScanPayload != null) {
            final NetworkScanCallback networkScanCallback = networkScanPayload.getNetworkScanCallback();
            // Status reflects only the forced flag, because the blacklist decision was already
            // made by the caller.
            final ScanStatus scanStatus = networkScanPayload.isScanForced() ? ScanStatus.FORCED : ScanStatus.NOT_BLACKLISTED;
            // zip fails as soon as any source errors, and the record, with its onScanFinished
            // success call, is produced only after all three lists arrive.
            return Single.zip(startArpDiscovery()
                        .doOnSuccess(s -> networkScanCallback.onArpScanFinished(s, null))
                        .doOnError(throwable -> networkScanCallback.onArpScanFinished(Collections.emptyList(), Lists.newArrayList(new Error(throwable.getCause())))),
                    startUpnpDiscovery()
                        .doOnSuccess(s -> networkScanCallback.onUpnpScanFinished(s, null)),
                    startZeroConfDiscovery()
                        .doOnSuccess(s -> networkScanCallback.onZeroConfigScanFinished(s, null))
                        .doOnError(throwable -> networkScanCallback.onZeroConfigScanFinished(null, Lists.newArrayList(new Error(throwable)))),
                    (arpScanResults, upnpScanResults, zeroConfScanResults) -> {
                        HomeNetworkRecord.Builder builder = new HomeNetworkRecord.Builder();
                        // An empty ARP list is stored as null, so a scan that finds no ARP entries
                        // and an ARP step that fell back to an empty list look the same in the
                        // record.
                        builder.setArpData(arpScanResults.isEmpty() ? null : arpScanResults);
                        builder.setUpnpData(upnpScanResults);
                        builder.setZeroConfigData(zeroConfScanResults);
                        builder.setScanStatus(scanStatus);
                        return builder.build();
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnError(throwable -> networkScanCallback.onScanFinished(Lists.newArrayList(new Error(throwable.getMessage()))))
                    .doOnSuccess(record -> networkScanCallback.onScanFinished(null));
        } else {
            // Same merge without any callback reporting, and always with status NOT_BLACKLISTED.
            return Single.zip(startArpDiscovery(),
                    startUpnpDiscovery(),
                    startZeroConfDiscovery(),
                    (arpScanResults, upnpScanResults, zeroConfScanResults) -> {
                        HomeNetworkRecord.Builder builder = new HomeNetworkRecord.Builder();
                        builder.setArpData(arpScanResults.isEmpty() ? null : arpScanResults);
                        builder.setUpnpData(upnpScanResults);
                        builder.setZeroConfigData(zeroConfScanResults);
                        builder.setScanStatus(ScanStatus.NOT_BLACKLISTED);
                        return builder.build();
                    })
                        .subscribeOn(Schedulers.io());
        }
    }

    /**
     * The ARP table is read only after the ping Completable completes, and a failure in either
     * step becomes an empty list, so ARP never fails the zip.
     */
    private Single<List<ArpScanResult>> startArpDiscovery() {
        return PingDiscovery.ping()
                .andThen(Single.fromCallable(ArpTableReader::readArpTable))
                .onErrorReturnItem(Collections.emptyList());
    }

    private Single<List<UpnpScanResult>> startUpnpDiscovery() {
        return mUpnpDiscovery.observeScanResults();
    }

    private Single<List<ZeroConfigScanResult>> startZeroConfDiscovery() {
        return mZeroConfDiscovery.observeZeroConfigResults();
    }
}
