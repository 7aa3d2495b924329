/*
 * Home-network collector for the pipeline: start stores the Config, and each collect call checks
 * that scanning is enabled and the device is on Wi-Fi, then either reports an empty blacklisted
 * record or runs a network scan. Callbacks flow through a BehaviorSubject, so a scan already in
 * flight delivers its record to the most recent callback. The CompositeDisposable holding the scan
 * subscription also serves as the running flag and is cleared when the scan ends. Every result is
 * wrapped by CoreMessageUtil with the payload, config and the connect event id read from the
 * "kpiCollector" preferences.
 */
package de.meldalio.collect.android.collector.homenetwork;

import android.content.Context;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;
import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.common.rx.RxWifiManager;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanController;
import de.meldalio.collect.core.Pipeline.Callback;
import de.meldalio.collect.core.Pipeline.Collector;
import de.meldalio.collect.core.Pipeline.Config;
import de.meldalio.collect.core.Pipeline.TriggerPayload;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.homenetwork.HomeNetworkRecord;
import de.meldalio.collect.models.homenetwork.ScanStatus;
import de.meldalio.collect.models.network.NetworkType;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

import static de.meldalio.collect.android.collector.homenetwork.config.HomeNetworkConfigKeys.ENABLE_HOME_NETWORK_SCANNING;
import static de.meldalio.collect.android.collector.homenetwork.config.HomeNetworkConfigKeys.WIFI_SSID_BLACKLIST;

public abstract class BaseHomeNetworkCollector implements Collector<Object, NamedResult<Object>> {

    /**
     * A BehaviorSubject replays its latest callback, so withLatestFrom already has a value when
     * the scan emits, because the callback is pushed before the subscription starts.
     */
    private final Subject<Callback<NamedResult<Object>>> mCallbackSubject = BehaviorSubject.create();
    private final Context mContext;
    private final CompositeDisposable mCompositeDisposable;
    final NetworkScanController mNetworkScanController;
    /**
     * Preferences named "kpiCollector"; they supply the connect event id attached to every
     * delivered result.
     */
    private final SharedPrefController mKpiSharedPrefController;
    private Config mConfig;

    BaseHomeNetworkCollector(final Context context) {
        this.mContext = context;
        this.mNetworkScanController = new NetworkScanController(this.mContext);
        this.mCompositeDisposable = new CompositeDisposable();
        this.mKpiSharedPrefController = new SharedPrefController(context, "kpiCollector");
    }

    @Override
    public void start(final Config config) {
        // collect dereferences mConfig, so start must be called before the first collect.
        this.mConfig = config;
    }

    @Override
    public void collect(final TriggerPayload<Object> payload, final Callback<NamedResult<Object>> callback) {
        List<String> rawList = mConfig.get(WIFI_SSID_BLACKLIST, Collections.emptyList());
        // A null value stored under the blacklist key is treated as an empty list, so no SSID
        // counts as blacklisted.
        List<String> ssidBlackList = rawList == null ? Collections.emptyList() : rawList;
        boolean networkScanEnabled = mConfig.getBoolean(ENABLE_HOME_NETWORK_SCANNING, false);

        String currentSsid = SsidUtil.toPlainSsid(RxWifiManager.getWifiSSID(mContext));

        boolean isWifiBlacklisted = Iterables.contains(ssidBlackList, currentSsid);

        // Only a NetworkScanPayload is used; any other payload object counts as absent, which
        // means an unforced scan with no progress callback.
        Optional<NetworkScanPayload> homeNetworkScanPayload = Optional.fromNullable(payload.getPayload() != null && payload.getPayload() instanceof NetworkScanPayload
                    ? (NetworkScanPayload) payload.getPayload()
                    : null);

        boolean scanForced = homeNetworkScanPayload.isPresent() && homeNetworkScanPayload.get().isScanForced();

        // In this case, and when not on Wi-Fi, the method returns without ever invoking the
        // callback.
        if (!networkScanEnabled) {
            Timber.d("HomeNetworkScanner -> Disabled");
            return;
        }

        if (RxConnectivityManager.getNetworkType(mContext) != NetworkType.WIFI) {
            Timber.d("HomeNetworkScanner -> Not on WiFi");
            return;
        }

        // Pushed before the running check so that a scan already in progress reports to this
        // newest callback instead of the earlier one.
        mCallbackSubject.onNext(callback);
        // An undisposed, non-empty composite means an earlier scan subscription is still alive, so
        // no second scan is started.
        if ((mCompositeDisposable.isDisposed() == false) && (mCompositeDisposable.size() != 0)) {
            Timber.d("HomeNetworkCollector is still running and cannot be changed or stopped because of a missing stop method! Latest Callack will be used!");
        } else {
            // Example: the current SSID "Office" is in the blacklist and the payload is not
            // forced, so an empty BLACKLISTED record is delivered at once; a forced payload skips
            // this branch and scans anyway.
            if (isWifiBlacklisted && !scanForced) {
                Timber.d("HomeNetworkScanner -> WiFi is blacklisted and Scan is not forced");

                HomeNetworkRecord emptyRecord = new HomeNetworkRecord.Builder().setArpData(new ArrayList<>())
                        .setUpnpData(new ArrayList<>())
                        .setZeroConfigData(new ArrayList<>())
                        .setScanStatus(ScanStatus.BLACKLISTED).build();
                callback.call(CoreMessageUtil.getTracedNamedResult(emptyRecord, payload, mConfig, mKpiSharedPrefController.getConnectEventId()));
                return;
            }
            // withLatestFrom pairs the scan's single record with the current callback, and
            // doFinally clears the composite on success, error or disposal so that a later collect
            // can start a new scan.
            mCompositeDisposable.add(mNetworkScanController.observeHomeNetworkRecord(homeNetworkScanPayload.orNull())
                    .toObservable()
                    .withLatestFrom(mCallbackSubject,
                            (BiFunction<HomeNetworkRecord, Callback<NamedResult<Object>>, AbstractMap.SimpleEntry<HomeNetworkRecord, Callback<NamedResult<Object>>>>) AbstractMap.SimpleEntry::new)
                    .doFinally(mCompositeDisposable::clear)
                    .subscribe(pair -> pair.getValue().call(CoreMessageUtil
                            .getTracedNamedResult(pair.getKey(), payload, mConfig, mKpiSharedPrefController.getConnectEventId()))));
        }
    }

    /**
     * Self-typed builder: T is the concrete builder, so setContext returns the subclass type for
     * chaining through an unchecked cast.
     */
    public abstract static class BaseBuilder<T extends BaseBuilder> {

        Context mContext;

        BaseBuilder() {}

        public T setContext(final Context context) {
            this.mContext = context;
            return (T)this;
        }
    }
}
