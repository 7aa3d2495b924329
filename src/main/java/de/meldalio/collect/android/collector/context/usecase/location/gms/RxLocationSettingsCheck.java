/*
 * Checks the device location settings against a request and reports the outcome as a stream of
 * Status values. Each subscription starts one settings check through the settings client. When the
 * task finishes, it emits either a success status or the status code carried by the ApiException.
 */
package de.meldalio.collect.android.collector.context.usecase.location.gms;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxLocationSettingsCheck implements ObservableOnSubscribe<Status> {

    private final SettingsClient mSettingsClient;
    private final LocationSettingsRequest mRequest;

    RxLocationSettingsCheck(SettingsClient settingsClient, LocationSettingsRequest request) {
        mSettingsClient = settingsClient;
        mRequest = request;
    }

    /**
     * Package-private factory over a prebuilt instance, letting a caller in this package supply
     * its own settings client.
     */
    static Observable<Status> create(RxLocationSettingsCheck rxLocationSettingsCheck) {
        return Observable.create(rxLocationSettingsCheck);
    }

    public static Observable<Status> create(Context context, LocationSettingsRequest locationSettingsRequest) {
        return create(new RxLocationSettingsCheck(LocationServices.getSettingsClient(context), locationSettingsRequest));
    }

    @Override
    public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Status> emitter) {
        // Both branches call onNext, so a failed check reaches subscribers as a Status value
        // rather than as an error, and the caller must inspect the status code.
        checkLocationSettings().addOnCompleteListener(task -> {
            try {
                // getResult rethrows a task failure of the given ApiException type, which sends it
                // to the catch block below.
                task.getResult(ApiException.class);
                emitter.onNext(new Status(LocationSettingsStatusCodes.SUCCESS));
            } catch (ApiException e) {
                int statusCode = e.getStatusCode();
                emitter.onNext(new Status(statusCode));
            }
        });
    }

    Task<LocationSettingsResponse> checkLocationSettings() {
        return mSettingsClient.checkLocationSettings(mRequest);
    }
}
