/*
 * Front end to BlackListRepository. It converts SSIDs with SsidUtil.toPlainSsid before adding or
 * checking blacklist entries, and it prunes the blacklist from a stream of wifi scans.
 */
package de.meldalio.android.connectivitymanagement.connection.wifiblacklister;

import android.content.Context;
import android.net.wifi.ScanResult;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class WifiBlacklister {

    private final BlackListRepository repository;

    public WifiBlacklister(Context context) {
        repository = new BlackListRepository(context);
    }

    public void blacklistWifi(String ssid, String bssid, boolean blacklist) {
        Timber.tag("ConnectionFlow").d("Blacklisting Wifi: %s (%s) -> %b", ssid, bssid, blacklist);
        repository.markWifiBlacklisted(SsidUtil.toPlainSsid(ssid), bssid, blacklist);
    }

    public boolean isBlacklisted(String ssid, String bssid){
        return repository.isAnyWifiBlacklisted(SsidUtil.toPlainSsid(ssid), bssid);
    }

    /**
     * Lists.transform gives a lazy view mapping each scan result to its BSSID, with a null slot
     * for a null scan result.
     */
    private void updateBlacklist(List<ScanResult> exclude) {
        List<String> bssids = Lists.transform(exclude, new Function<ScanResult, String>() {
            @Override
            public String apply(ScanResult input) {
                return input != null
                        ? input.BSSID
                        : null;
            }
        });
        Timber.tag("ConnectionFlow").v("clearBlacklist: exclude: %s", bssids);
        repository.clearBlacklist(bssids);
    }

    /**
     * Each emission is the union of the last three scans. The first buffer(2,1) and union merges
     * neighbouring scans, and the second merges those pairs. For example, scans S1, S2, S3 yield
     * S1∪S2∪S3, and S4 then yields S2∪S3∪S4, while nothing is emitted before the third scan. A
     * blacklisted BSSID survives only while it appears in one of those three scans.
     */
    public Observable<List<ScanResult>> updateBlacklist(Observable<List<ScanResult>> wifiScans) {

        return wifiScans.map(scanResults -> {
            // The TreeSet compares by BSSID, so results sharing a BSSID collapse into one entry.
            Set<ScanResult> s = Sets.<ScanResult>newTreeSet((scanResult1, scanResult2) ->
                scanResult1.BSSID.compareTo(scanResult2.BSSID));
            s.addAll(scanResults);
            return s;
        }).buffer(2, 1)
            .map(wifis -> Sets.union(wifis.get(0), wifis.get(1)))
            .buffer(2, 1)
            .map(wifis -> Sets.union(wifis.get(0), wifis.get(1)))
            .<List<ScanResult>>map(Lists::newArrayList)
            .doOnNext((exclude) -> { updateBlacklist(exclude); });
    }
}
