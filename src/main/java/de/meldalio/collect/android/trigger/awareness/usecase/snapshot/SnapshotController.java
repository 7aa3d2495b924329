package de.meldalio.collect.android.trigger.awareness.usecase.snapshot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationServices;

import io.reactivex.Observable;

/**
 * The location snapshot the awareness trigger takes at a fence event: the last known fused
 * location, if play services has one.
 */
public final class SnapshotController {

    private SnapshotController() {
        throw new AssertionError("No instances.");
    }

    @SuppressLint("MissingPermission")
    public static Observable<Location> observeLocation(Context context) {
        return Observable.create(emitter -> {
            try {
                LocationServices.getFusedLocationProviderClient(context.getApplicationContext())
                        .getLastLocation()
                        .addOnSuccessListener(location -> {
                            if (location != null) {
                                emitter.onNext(location);
                            }
                            emitter.onComplete();
                        })
                        .addOnFailureListener(emitter::tryOnError);
            } catch (RuntimeException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
