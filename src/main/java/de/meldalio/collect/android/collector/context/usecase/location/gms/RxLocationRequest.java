/*
 * Turns fused location updates into an RxJava stream of Location values. Each subscription
 * registers its own callback with the fused location client using the stored request. It pushes
 * the latest fix of every delivered result to the subscriber, and unregisters that same callback
 * when the subscription is disposed. The stream never completes by itself; it ends only when
 * disposed.
 */
package de.meldalio.collect.android.collector.context.usecase.location.gms;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

/**
 * Emit a {@link Observable<Location>} for a given {@link android.content.Context}.
 */
public class RxLocationRequest implements ObservableOnSubscribe<Location> {

    private final FusedLocationProviderClient mFusedLocationProviderClient;
    private final LocationRequest mLocationRequest;

    public RxLocationRequest(FusedLocationProviderClient fusedLocationProviderClient, LocationRequest locationRequest) {
        this.mFusedLocationProviderClient = fusedLocationProviderClient;
        this.mLocationRequest = locationRequest;
    }

    /**
     * Package-private entry point that wraps a ready instance, so a caller in this package can
     * supply its own client and request; the public overload below builds the client from a
     * Context.
     */
    static Observable<Location> create(RxLocationRequest rxLocationRequest) {
        return Observable.create(rxLocationRequest);
    }

    public static Observable<Location> create(Context context, LocationRequest locationRequest) {
        return create(new RxLocationRequest(LocationServices.getFusedLocationProviderClient(context), locationRequest));
    }

    @Override public void subscribe(final ObservableEmitter<Location> emitter) {
        final LocationCallback callback = new LocationCallback() {
            @Override public void onLocationResult(LocationResult locationResult) {
                // A null result is dropped without emitting anything.
                if (locationResult == null) {
                    return;
                }
                // Only the last location of each result is emitted, so a batch of several fixes
                // yields one item.
                emitter.onNext(locationResult.getLastLocation());
            }
        };
        requestLocationUpdates(callback);
        // Disposal removes exactly the callback registered above; without it, updates would keep
        // arriving after the subscriber is gone.
        emitter.setDisposable(Disposables.fromRunnable(new Runnable() {
            @Override public void run() {
                removeLocationUpdates(callback);
            }
        }));
    }

    void requestLocationUpdates(LocationCallback callback) {
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, callback, null);
    }

    void removeLocationUpdates(LocationCallback callback) {
        mFusedLocationProviderClient.removeLocationUpdates(callback);
    }
}
