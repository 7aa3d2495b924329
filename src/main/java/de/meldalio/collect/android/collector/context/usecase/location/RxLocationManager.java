/*
 * Wraps platform LocationManager callbacks and the providers-changed broadcast in RxJava
 * Observables. Provider changes are reduced to an ENABLED or DISABLED event: the current state is
 * emitted on subscription, and later states are emitted from broadcasts. Location updates and
 * satellite status each register a listener on subscribe and unregister it on dispose. Satellite
 * status uses the GnssStatus API from API 24 on and the deprecated GpsStatus API below that.
 * Without fine location permission, these streams complete at once without emitting.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import de.meldalio.android.connectivitymanagement.common.RxBroadcastReceiver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposables;

/**
 * Class for observing location related data.
 */
final class RxLocationManager {

    /**
     * Zero metres means updates are limited only by time, not by distance moved.
     */
    private static final int REQUEST_LOCATION_MIN_DISTANCE = 0;

    private RxLocationManager() {
    }

    static Observable<LocationProviderStateChangedEvent> observeLocationProviderChanges(final Context context) {
        // The broadcast only signals that something changed; the two-argument overload accepts any
        // Intent stream as that signal.
        return observeLocationProviderChanges(
                context,
                RxBroadcastReceiver.create(
                        context,
                        new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)));
    }

    static Observable<LocationProviderStateChangedEvent> observeLocationProviderChanges(final Context context,
                                                                                        Observable<Intent> providerChangedIntents) {
        // distinctUntilChanged comes before startWith, so it compares broadcast-derived states
        // only with each other. If the initial state is ENABLED and the first broadcast also
        // yields ENABLED, both are emitted.
        return providerChangedIntents
                .map(intent ->
                        getCurrentProviderState(context))
                .distinctUntilChanged()
                .startWith(Observable.fromCallable(() ->
                        getCurrentProviderState(context)));
    }

    /**
     * The LocationManager is queried on every call. GPS or network on gives ENABLED; only both off
     * gives DISABLED.
     */
    private static LocationProviderStateChangedEvent getCurrentProviderState(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        boolean isGpsEnbaled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        @LocationProviderStateChangedEvent.State
        int state;

        if (isGpsEnbaled || isNetworkEnabled) {
            state = LocationProviderStateChangedEvent.ENABLED;
        } else {
            state = LocationProviderStateChangedEvent.DISABLED;
        }

        return new LocationProviderStateChangedEvent(state);
    }

    static Observable<GnssSatelliteEvent> observeSatellites(Context context) {
        // GnssStatus.Callback exists from API 24 (N); older devices fall back to the deprecated
        // GpsStatus listener.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? observeGnssSatellites(context)
                : observePreNougatGnssSatellites(context);
    }

    static Observable<android.location.Location> observeGnssLocationUpdates(final Context context, final long intervalMinMillis) {
        return Observable.create(emitter -> {

            // Fine permission is required here, unlike requestLocation in LocationController,
            // which also accepts coarse.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                emitter.onComplete();
                return;
            }

            final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (locationManager == null) {
                emitter.onComplete();
                return;
            }

            // With an empty Criteria and enabledOnly set to true, this picks among enabled
            // providers; null means none is enabled.
            final String provider = locationManager.getBestProvider(new Criteria(), true);

            if (provider == null) {
                emitter.onComplete();
                return;
            }

            final LocationListener locationListener = getLocationListener(emitter);

            // This overload delivers callbacks on the calling thread's Looper, which
            // LocationController provides by subscribing on the main thread.
            locationManager.requestLocationUpdates(provider, intervalMinMillis, REQUEST_LOCATION_MIN_DISTANCE, locationListener);

            // Disposing removes the listener, so when switchMap in LocationController moves to a
            // new inner stream, the old updates stop.
            emitter.setDisposable(Disposables.fromRunnable(() ->
                    locationManager.removeUpdates(locationListener)));
        });
    }

    @NonNull
    private static LocationListener getLocationListener(ObservableEmitter<android.location.Location> emitter) {
        // Only location changes are forwarded. Status and provider callbacks are ignored, so a
        // provider turning off does not end the stream.
        return new LocationListener() {
            @Override
            public void onLocationChanged(android.location.Location location) {
                emitter.onNext(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                //do nothing
            }

            @Override
            public void onProviderEnabled(String provider) {
                //do nothing
            }

            @Override
            public void onProviderDisabled(String provider) {
                //do nothing
            }
        };
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static Observable<GnssSatelliteEvent> observeGnssSatellites(Context context) {
        return Observable.create(emitter -> {

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                emitter.onComplete();
                return;
            }

            final LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            final GnssStatus.Callback callback = getStatusCallback(emitter);

            // Registration also relies on the calling thread's Looper; observeSatellites
            // subscribes on the main thread.
            locationManager.registerGnssStatusCallback(callback);

            emitter.setDisposable(Disposables.fromRunnable(() ->
                    locationManager.unregisterGnssStatusCallback(callback)));
        });
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.N)
    private static GnssStatus.Callback getStatusCallback(final ObservableEmitter<GnssSatelliteEvent> emitter) {
        // Keeps the latest status and a fix flag across callbacks. onStarted resets both, so a
        // restarted engine reports no fix until onFirstFix.
        return new GnssStatus.Callback() {

            private GnssStatus mCurrentStatus;
            private boolean mFix;

            @Override
            public void onStarted() {
                mCurrentStatus = null;
                mFix = false;
            }

            @Override
            public void onSatelliteStatusChanged(GnssStatus status) {
                mCurrentStatus = status;
                emitSatelliteEvent();
            }

            @Override
            public void onFirstFix(int ttffMillis) {
                mFix = true;
                emitSatelliteEvent();
            }

            private void emitSatelliteEvent() {
                // Nothing is emitted before the first status arrives, so a first fix that comes
                // earlier shows up only with the next status.
                if (mCurrentStatus == null) {
                    return;
                }

                int usedInFix = 0;

                // Counts only satellites used in the fix; for example, 10 visible with 6 used
                // yields a count of 6.
                for (int i = 0; i < mCurrentStatus.getSatelliteCount(); i++) {
                    if (mCurrentStatus.usedInFix(i)) {
                        usedInFix++;
                    }
                }

                emitter.onNext(new GnssSatelliteEvent(usedInFix, mFix));
            }
        };
    }

    @SuppressWarnings("deprecation")
    private static Observable<GnssSatelliteEvent> observePreNougatGnssSatellites(Context context) {
        return Observable.create(emitter -> {

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                emitter.onComplete();
                return;
            }

            final LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            final GpsStatus.Listener listener = event -> {
                // The fix flag is true only for the GPS_EVENT_FIRST_FIX event itself, so a later
                // satellite-status event reports false again.
                if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS || event == GpsStatus.GPS_EVENT_FIRST_FIX) {
                    int usedInFix = 0;

                    // Passing null makes the manager allocate a new GpsStatus on each call.
                    for (GpsSatellite satellite : locationManager.getGpsStatus(null).getSatellites()) {
                        if (satellite.usedInFix()) {
                            usedInFix++;
                        }
                    }

                    emitter.onNext(new GnssSatelliteEvent(usedInFix, event == GpsStatus.GPS_EVENT_FIRST_FIX));
                }
            };

            locationManager.addGpsStatusListener(listener);

            emitter.setDisposable(Disposables.fromRunnable(() ->
                    locationManager.removeGpsStatusListener(listener)));
        });
    }
}
