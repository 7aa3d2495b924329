/*
 * Builds the records that the collection types send from the injected sources. A context record
 * zips location and satellite state, data volume, battery level and detected activity, with
 * timeouts or defaults on the location, data volume and activity sources. It then adds permission
 * states, the connection management flag and the roaming flag. Network records depend on the first
 * connection type seen, and each non-empty Wi-Fi scan becomes one scan list record. Apart from the
 * injected sources, the class keeps no state.
 */
package de.meldalio.collect.android.collector.context.usecase.collector;

import android.net.wifi.ScanResult;

import com.google.common.base.Optional;

import de.meldalio.collect.android.collector.common.core.CoreMapperUtil;
import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.collector.context.usecase.activityrecognition.ActivityRecognitionController;
import de.meldalio.collect.android.collector.context.usecase.device.DeviceInfoController;
import de.meldalio.collect.android.collector.context.usecase.location.GnssSatelliteEvent;
import de.meldalio.collect.android.collector.context.usecase.location.LocationController;
import de.meldalio.collect.android.collector.context.usecase.network.cellular.CellularRecordHelper;
import de.meldalio.collect.android.collector.context.usecase.network.wifi.WifiRecordHelper;
import de.meldalio.collect.android.collector.context.usecase.permissions.PermissionController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.datavolume.DataVolume;
import de.meldalio.collect.models.device.DeviceInfo;
import de.meldalio.collect.models.location.Location;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.records.ContextRecord;
import de.meldalio.collect.models.records.PermissionRecord;
import de.meldalio.collect.models.records.wifi.ScanResultRecord;
import de.meldalio.collect.models.records.wifi.WifiScanListRecord;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CollectorController {

    /**
     * Shared bound, in seconds, for the satellite scan and for the wait for activity updates.
     */
    private static final int TIMEOUT_SECONDS = 10;

    private final PermissionController mPermissionController;
    private final SharedPrefController mSharedPrefController;
    private final Observable<DataVolume> mDataVolumeObservable;
    private final Observable<Integer> mBatteryPercentageObservable;
    private final ActivityRecognitionController mActivityRecognitionController;
    private final LocationController mLocationController;
    private final WifiRecordHelper mWifiRecordHelper;
    private final CellularRecordHelper mCellRecordHelper;
    private final Observable<NetworkType> mCurrentConnectionObservable;
    private final Observable<List<ScanResult>> mWifiScanResultObservable;

    public CollectorController(PermissionController permissionController,
                               SharedPrefController sharedPrefController,
                               Observable<DataVolume> dataVolumeObservable,
                               Observable<Integer> batteryPercentageObservable,
                               ActivityRecognitionController activityRecognitionController,
                               LocationController locationController,
                               WifiRecordHelper wifiRecordHelper,
                               CellularRecordHelper cellularRecordHelper,
                               Observable<NetworkType> currentConnectionObservable,
                               Observable<List<ScanResult>> wifiScanResultObservable) {

        mPermissionController = permissionController;
        mSharedPrefController = sharedPrefController;
        mDataVolumeObservable = dataVolumeObservable;
        mBatteryPercentageObservable = batteryPercentageObservable;
        mActivityRecognitionController = activityRecognitionController;
        mLocationController = locationController;
        mWifiRecordHelper = wifiRecordHelper;
        mCellRecordHelper = cellularRecordHelper;
        mCurrentConnectionObservable = currentConnectionObservable;
        mWifiScanResultObservable = wifiScanResultObservable;
    }

    public Single<ContextRecord> observeContextRecord(boolean isRoaming) {

        // zip waits for one value from each of the four singles; an error in any one of them fails
        // the whole record, and then nothing is emitted.
        return Single.zip(
            observeSatellitesAndLocation(),
            mDataVolumeObservable
                    .first(new DataVolume(true))
                    .subscribeOn(Schedulers.io()),
            mBatteryPercentageObservable.firstOrError(),
            mActivityRecognitionController.observeDetectedActivity()
                    .compose(this::timeoutToOptional)
                    .firstOrError(),
        (locationAndSatelliteCount, highSpeedVolumeInfo, batteryCharge, detectedActivities) -> {
            ContextRecord.Builder mContextRecordBuilder = new ContextRecord.Builder();

            Optional<GnssSatelliteEvent> optionalGnssSatelliteEvent = locationAndSatelliteCount.getKey();
            Optional<Location> optionalLocation = locationAndSatelliteCount.getValue();

            if (optionalGnssSatelliteEvent.isPresent()) {
                mContextRecordBuilder.setSatelliteCount(optionalGnssSatelliteEvent.get().getSatelliteCount());
            }
            if (optionalLocation.isPresent()) {
                mContextRecordBuilder.setLocation(CoreMapperUtil.toCoreLocation(optionalLocation.get()));
                mContextRecordBuilder.setLocationTime(optionalLocation.get().getLocationTime());
            }

            if (!highSpeedVolumeInfo.isNotAvailable()) {
                mContextRecordBuilder
                        .setInitialHighSpeedVolume(highSpeedVolumeInfo.getInitialVolume())
                        .setUsedHighSpeedVolume(highSpeedVolumeInfo.getUsedVolume())
                        .setRemainingHighSpeedVolumeValidity(highSpeedVolumeInfo.getRemainingSeconds());
            }
            // -1 is the level RxPowerConnection reports when the battery broadcast has no level
            // extra, so that case leaves the charge unset.
            if (batteryCharge != -1) {
                mContextRecordBuilder.setRemainingBatteryCharge(batteryCharge);
            }

            if (detectedActivities.isPresent()) {
                mContextRecordBuilder.setDetectedActivities(CoreMapperUtil.transformListOfActivityTypes(detectedActivities.get()));
            }

            // These three values are read synchronously when all four sources have delivered, not
            // at subscription time.
            mContextRecordBuilder.setPermissions(getPermissionRecord());
            mContextRecordBuilder.setConnectionManagementEnabled(mSharedPrefController.getConnectionManagementEnabled());
            mContextRecordBuilder.setRoaming(isRoaming);

            return mContextRecordBuilder.build();
        });
    }

    public Observable<Object> getNetworkRecords() {
        // Only the first connection type is used. Example: NetworkType.WIFI merges the Wi-Fi and
        // cellular records, which may arrive in either order; any other type emits only the
        // cellular record.
        return mCurrentConnectionObservable.take(1)
                .flatMap(connection -> {
                    if (connection == NetworkType.WIFI) {
                        return Observable.merge(
                                mWifiRecordHelper.getWifiRecord(),
                                mCellRecordHelper.getCellularRecord());
                    } else {
                        return mCellRecordHelper.getCellularRecord();
                    }
                });
    }

    /**
     * Trying to get Satellites and Locations for 10 seconds and hoping for a fix.
     *
     * If a fix is received earlier, this only scans until that first fix.
     */
    Single<AbstractMap.SimpleEntry<Optional<GnssSatelliteEvent>, Optional<Location>>> observeSatellitesAndLocation() {
        // Satellite events are subscribed on the main thread and handled on a computation thread.
        // takeUntil passes the first event with a fix and then completes, and take stops after ten
        // seconds in any case; last keeps only the final event, or absent if none came.
        // withLatestFrom pairs that event with the newest location seen by then, and startWith
        // supplies absent if no location arrived. Example: with no fix within ten seconds, the
        // last satellite event is paired with the latest location, or with absent.
        return mLocationController.observeSatellites()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .takeUntil(GnssSatelliteEvent::hasFix)
                .take(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .map(Optional::of)
                .last(Optional.absent())
                .toObservable()
                .withLatestFrom(mLocationController.observeLocation()
                        .map(Optional::of)
                        .startWith(Optional.absent()),
                AbstractMap.SimpleEntry::new)
                .singleOrError();
    }

    public Observable<WifiScanListRecord> observeWifiScanListRecord() {
        // Each scan list is mapped separately; an empty list is skipped, so subscribers only get
        // records with at least one entry.
        return mWifiScanResultObservable.flatMap(wifiList -> {
            if (wifiList.isEmpty()) {
                return Observable.empty();
            }
            List<ScanResultRecord> resultRecords = new ArrayList<>();
            for (ScanResult scanResult : wifiList) {
                resultRecords.add(CoreMapperUtil.toScanResultRecord(scanResult));
            }
            return Observable.just(new WifiScanListRecord(resultRecords));
        });
    }

    /**
     * Delegates to a static lookup; none of the injected sources is used.
     */
    public DeviceInfo getDeviceInfo(Pipeline.Config config) {
        return DeviceInfoController.getCurrentDeviceInfo(config);
    }

    private PermissionRecord getPermissionRecord() {
        return new PermissionRecord.Builder()
                .setAccessBackgroundLocationPermission(mPermissionController.getAccessBackgroundPermissionState())
                .setForegroundLocation(mPermissionController.getForegroundLocationPermissionState())
                .setActivityRecognitionPermission(mPermissionController.getActivityRecognitionPermissionState())
                .build();
    }

    /**
     * The timeout covers the wait for the first item and each gap between items. If ten seconds
     * pass without one, the fallback emits a single absent Optional and completes, and any error
     * from the source also becomes absent. Example: no activity update within ten seconds gives
     * Optional.absent() to firstOrError.
     */
    private <T> Observable<Optional<T>> timeoutToOptional(Observable<T> source) {
        return source.map(Optional::of)
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS, Observable.just(Optional.absent()))
                .onErrorReturnItem(Optional.absent());
    }
}
