package de.meldalio.collect.android.trigger.awareness.usecase.snapshot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.Observable;

/**
 * The location snapshot the awareness trigger takes at a fence event: the newest last known
 * location of the device's location providers, if there is one.
 */
public final class SnapshotController {

    private SnapshotController() {
        throw new AssertionError("No instances.");
    }

    @SuppressLint("MissingPermission")
    public static Observable<Location> observeLocation(Context context) {
        return Observable.create(emitter -> {
            LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            try {
                for (String provider : locationManager.getProviders(true)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                }
            } catch (SecurityException e) {
                // no location permission: no snapshot
            }
            if (newest != null) {
                emitter.onNext(newest);
            }
            emitter.onComplete();
        });
    }
}
