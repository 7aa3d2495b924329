/*
 * Turns location-provider on/off events into two streams: app Location values and
 * LocationProviderState values. Each provider event, and each value of the permission subject,
 * triggers a Play services location settings check, and the shared Status stream that results
 * feeds both outputs. On a SUCCESS status, locations come from the fused location request;
 * otherwise they come from the platform LocationManager fallback. Platform Location objects are
 * mapped to the app model, with zero readings turned into null. A suspended connection ends both
 * streams quietly, while a failed connection is reported as UPDATE_REQUIRED on the state stream.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.jakewharton.rx.ReplayingShare;

import de.meldalio.collect.android.collector.common.exceptions.ConnectionFailedException;
import de.meldalio.collect.android.collector.common.exceptions.ConnectionSuspendedException;
import de.meldalio.collect.android.collector.context.usecase.location.gms.RxLocationRequest;
import de.meldalio.collect.android.collector.context.usecase.location.gms.RxLocationSettingsCheck;
import de.meldalio.collect.models.location.Location;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.Date;

public class LocationController {

    /**
     * 15000 ms, so 15 s, used both as the fused request interval and as the minimum interval of
     * the fallback platform request.
     */
    private static final int LOCATION_REQUEST_INTERVAL_MILLIS = 15000;

    private final Observable<Location> mLocationObservable;
    private final Observable<LocationProviderState> mLocationProviderStateObservable;
    /**
     * Starts with true, and a BehaviorSubject replays its latest value to each new subscriber, so
     * every provider event passes straight through to a settings check. Any later value would
     * trigger a fresh check.
     */
    private final Subject<Boolean> mPermissionStateChanges = BehaviorSubject.createDefault(true);

    private final Context mContext;

    LocationController(Context context, Observable<LocationProviderStateChangedEvent> providerStateChanges) {
        mContext = context;

        // Built once, so the settings check and the fused updates use the same request.
        LocationRequest locationRequest = newLocationRequest();

        // Both public streams derive from this one shared settings stream, so a single check
        // serves both.
        Observable<Status> settingsStatus = prepareSettingsCheck(providerStateChanges, locationRequest);
        mLocationObservable = prepareLocation(settingsStatus, locationRequest);
        mLocationProviderStateObservable = prepareLocationProviderState(settingsStatus);
    }

    public LocationController(Context context) {
        // share() lets concurrent subscribers use one upstream subscription to the provider
        // broadcasts.
        this(context, RxLocationManager.observeLocationProviderChanges(context).share());
    }

    private Observable<Status> prepareSettingsCheck(Observable<LocationProviderStateChangedEvent> providerStateChanges, LocationRequest locationRequest) {
        // Each switchMap drops the previous inner stream, so only the newest check's result is
        // emitted. The provider event and the permission value act only as triggers; their values
        // are ignored.
        return providerStateChanges.switchMap(__ -> mPermissionStateChanges)
                .switchMap(__ -> checkLocationSettings(mContext, locationRequest))
                .map(Status::getStatus)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .onErrorResumeNext(error -> {
                    if (error instanceof ConnectionSuspendedException) {
                        // Suspension ends the stream without an error.
                        return Observable.empty();
                    } else {
                        // ConnectionFailedException and other errors propagate, so the two
                        // downstream streams can handle them differently.
                        return Observable.error(error);
                    }
                }).share();
    }

    private Observable<Location> prepareLocation(Observable<Status> locationSettings, LocationRequest locationRequest) {
        return locationSettings
                .switchMap(status -> {
                    Observable<android.location.Location> gmsLocationRequest;

                    if (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS) {
                        gmsLocationRequest = requestLocation(locationRequest);
                    } else {
                        gmsLocationRequest = requestFallbackLocation();
                    }

                    return gmsLocationRequest
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(Schedulers.computation());
                })
                .map(location -> {
                    // Zero values are treated as not set.
                    Float accuracy = nullIfEquals(location.getAccuracy(), 0f);
                    // For example, a speed of 0.0f becomes null while 1.5f stays 1.5f.
                    Float speed = nullIfEquals(location.getSpeed(), 0f);
                    Float bearing = nullIfEquals(location.getBearing(), 0f);
                    Double altitude = nullIfEquals(location.getAltitude(), 0d);

                    // Below API 26, the eight-argument constructor is used, without bearing and
                    // speed accuracies.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        return new Location(
                                location.getLatitude(),
                                location.getLongitude(),
                                accuracy,
                                speed,
                                location.getProvider(),
                                bearing,
                                altitude,
                                new Date(location.getTime()));
                    } else {
                        // Accuracy values for bearing and speed exist from API 26 on
                        Float bearingAccuracy = nullIfEquals(location.getBearingAccuracyDegrees(), 0f);
                        Float speedAccuracy = nullIfEquals(location.getSpeedAccuracyMetersPerSecond(), 0f);

                        return new Location(
                                location.getLatitude(),
                                location.getLongitude(),
                                accuracy,
                                speed,
                                location.getProvider(),
                                bearing,
                                bearingAccuracy,
                                altitude,
                                speedAccuracy,
                                new Date(location.getTime()));
                    }
                })
                .onErrorResumeNext(error -> {
                    if (error instanceof ConnectionSuspendedException
                            || error instanceof ConnectionFailedException) {
                        // Connection problems end the stream without an error.
                        return Observable.empty();
                    } else {
                        // LocationPermissionNotGrantedException and any other error still reach
                        // subscribers as errors.
                        return Observable.error(error);
                    }
                })
                .compose(ReplayingShare.instance());
    }

    private Observable<LocationProviderState> prepareLocationProviderState(Observable<Status> locationSettings) {
        return locationSettings
                .map(status -> {
                    @LocationProviderState.State
                    int state;

                    // SUCCESS maps to AVAILABLE and RESOLUTION_REQUIRED to RESOLVABLE; every other
                    // code maps to UNAVAILABLE.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            state = LocationProviderState.AVAILABLE;
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            state = LocationProviderState.RESOLVABLE;
                            break;
                        default:
                            state = LocationProviderState.UNAVAILABLE;
                            break;
                    }

                    return new LocationProviderState(state, status);
                })
                .onErrorResumeNext(error -> {
                    if (error instanceof ConnectionSuspendedException) {
                        return Observable.empty();
                    } else if (error instanceof ConnectionFailedException) {
                        // A failed connection is not dropped here: it becomes one UPDATE_REQUIRED
                        // state with a null Status, and then the stream completes.
                        return Observable.just(new LocationProviderState(LocationProviderState.UPDATE_REQUIRED, null));
                    } else {
                        return Observable.error(error);
                    }
                })
                .share();
    }

    public Observable<LocationProviderState> observeLocationProviderState() {
        return mLocationProviderStateObservable;
    }

    public Observable<Location> observeLocation() {
        return mLocationObservable;
    }

    /**
     * Package-private and non-final, so a subclass in this package can override the check.
     */
    Observable<Status> checkLocationSettings(Context context, LocationRequest locationRequest) {
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build();

        return RxLocationSettingsCheck.create(context, locationSettingsRequest);
    }

    Observable<android.location.Location> requestLocation(LocationRequest locationRequest) {
        // Either fine or coarse permission is enough. Only when both are missing does the stream
        // fail, and prepareLocation passes that error on.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new LocationPermissionNotGrantedException());
        }

        return RxLocationRequest.create(mContext, locationRequest);
    }

    Observable<android.location.Location> requestFallbackLocation() {
        // Used when the settings check is not SUCCESS. It completes without emitting if fine
        // permission or an enabled provider is missing.
        return RxLocationManager.observeGnssLocationUpdates(mContext, LOCATION_REQUEST_INTERVAL_MILLIS);
    }

    private LocationRequest newLocationRequest() {
        // High accuracy priority with the 15 s interval.
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(LOCATION_REQUEST_INTERVAL_MILLIS);
    }

    public Observable<GnssSatelliteEvent> observeSatellites() {
        // Independent of the settings pipeline: each subscription registers its own satellite
        // listener, on the main thread.
        return RxLocationManager.observeSatellites(mContext)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    @Nullable
    private static <T> T nullIfEquals(@Nullable T obj, T other) {
        if (obj == null) {
            return null;
        }

        return obj.equals(other) ? null : obj;
    }
}
