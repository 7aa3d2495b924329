/*
 * Pipeline collector that, on each trigger, runs every configured collection type against one
 * shared CollectorController and forwards each record produced to the pipeline callback. The
 * constructor wires that controller once, with permission, preference, data volume, battery,
 * activity, location, Wi-Fi, cellular, connectivity and scan-result sources. start stores the
 * config that collect hands to every collection type, so it is null until start has run. Each
 * collect first cancels the subscriptions left from the previous trigger, so only the latest
 * trigger's collections stay live. Concrete subclasses are created through the self-typed
 * BaseBuilder.
 */
package de.meldalio.collect.android.collector.context;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.google.common.collect.Lists;

import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.collector.common.rx.RxConnectivityManager;
import de.meldalio.collect.android.collector.common.rx.RxWifiManager;
import de.meldalio.collect.android.collector.context.usecase.activityrecognition.ActivityRecognitionController;
import de.meldalio.collect.android.collector.context.usecase.battery.RxPowerConnection;
import de.meldalio.collect.android.collector.context.usecase.collector.CollectionTypes;
import de.meldalio.collect.android.collector.context.usecase.collector.CollectorController;
import de.meldalio.collect.android.collector.context.usecase.datavolume.DataVolumeProvider;
import de.meldalio.collect.android.collector.context.usecase.location.LocationController;
import de.meldalio.collect.android.collector.context.usecase.network.cellular.CellularRecordHelper;
import de.meldalio.collect.android.collector.context.usecase.network.wifi.WifiRecordHelper;
import de.meldalio.collect.android.collector.context.usecase.permissions.PermissionController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.datavolume.DataVolume;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public abstract class BaseContextCollector extends SeamlessApiHelper implements Pipeline.Collector<Object, NamedResult<Object>> {

    /**
     * Holds the subscriptions of the current trigger; collect only clears it and never disposes
     * it, so the same container is reused for every trigger.
     */
    private final CompositeDisposable mCompositeDisposable;
    private final List<CollectionTypes> mCollectionTypes;
    final CollectorController mCollectorController;
    final SharedPrefController mKpiSharedPrefController;
    private Pipeline.Config mConfig;

    BaseContextCollector(final Context context, final DataVolumeProvider dataVolumeProvider, CollectionTypes... collectionTypes) {
        super(context);
        // Copies the varargs array into a new list, so later changes to the builder's array do not
        // reach this collector.
        mCollectionTypes = Lists.newArrayList(collectionTypes);
        mCompositeDisposable = new CompositeDisposable();
        // Wraps the blocking provider call in a cold Observable, so provideDataVolume runs again
        // on every subscription, and a thrown exception becomes an error event rather than
        // escaping; tryOnError drops the error if the subscriber has already gone.
        final Observable<DataVolume> dataVolume = Observable.create((ObservableOnSubscribe<DataVolume>) emitter -> {
            try {
                emitter.onNext(dataVolumeProvider.provideDataVolume());
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
        // Preferences named kpiCollector; collect reads the connect event id from them on every
        // trigger.
        mKpiSharedPrefController = new SharedPrefController(context, "kpiCollector");
        // Each collaborator is created once per collector and shared by all collection types and
        // all triggers.
        mCollectorController = new CollectorController(
            new PermissionController(context),
            new SharedPrefController(context, null),
            dataVolume,
            RxPowerConnection.observeBatteryPercentage(context),
            ActivityRecognitionController.getInstance(context),
            new LocationController(context),
            new WifiRecordHelper((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)),
            new CellularRecordHelper(context, (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)),
            RxConnectivityManager.observeNetworkConnectivityChanges(context),
            RxWifiManager.observeScanResults(context).toObservable()
        );
    }

    @Override
    public void start(Pipeline.Config config) {
        // Kept for later collect calls; the collection types read settings such as the roaming
        // flag from it.
        mConfig = config;
    }

    @Override
    public void collect(Pipeline.TriggerPayload<Object> triggerPayload, Pipeline.Callback<NamedResult<Object>> callback) {
        // clear disposes the previous trigger's collections that are still running, such as an
        // open Wi-Fi scan stream, while keeping the container usable for the new ones.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
        // Checked on each call, not at construction, so a collector built without collection types
        // fails only when it is first triggered.
        if (mCollectionTypes == null || mCollectionTypes.isEmpty()) {
            throw new IllegalArgumentException("No collection types are set!");
        }
        for (CollectionTypes collectionType: mCollectionTypes) {
            // Each type subscribes at once; the connect event id is read once per type here, and
            // all records that type produces for this trigger carry it.
            mCompositeDisposable.add(collectionType.collect(mCollectorController, triggerPayload, callback, mConfig, mKpiSharedPrefController.getConnectEventId()));
        }
    }

    /**
     * T is the concrete builder type, so each chained setter returns the subclass and its build
     * method stays reachable; none of the setters checks its argument.
     */
    public static abstract class BaseBuilder<T extends BaseBuilder> {
        Context mContext;
        DataVolumeProvider mDataVolumeProvider;
        CollectionTypes[] mCollectionTypes;

        BaseBuilder() {}

        @SuppressWarnings("unchecked") // casting this to T is fine
        public T setContext(Context context) {
            mContext = context;
            return (T) this;
        }

        @SuppressWarnings("unchecked") // casting this to T is fine
        public T dataVolumeProvider(DataVolumeProvider dataVolumeProvider) {
            mDataVolumeProvider = dataVolumeProvider;
            return (T) this;
        }

        @SuppressWarnings("unchecked") // casting this to T is fine
        public T collectionTypes(CollectionTypes... collectionTypes) {
            mCollectionTypes = collectionTypes;
            return (T) this;
        }
    }
}
