/*
 * Wraps the Play services activity recognition client in an observable: subscribing requests
 * updates that arrive as broadcasts to ActivityRecognitionReceiver, and disposing removes them.
 * The observable itself never emits; detected activities reach subscribers through
 * ActivityRecognitionController, which merges this stream with its subject.
 */
package de.meldalio.collect.android.collector.context.usecase.activityrecognition;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.DetectedActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * Observable, that provides updates of the user's activity.
 *
 */
public class RxActivityUpdateReceiver implements ObservableOnSubscribe<List<DetectedActivity>> {
    /**
     * Interval in milliseconds; 0 asks for the fastest rate the platform offers.
     */
    private static final long DETECTION_INTERVAL = 0;
    private static final int REQUEST_CODE = 0;
    private final ActivityRecognitionClient mActivityRecognitionClient;
    private final PendingIntent mPendingIntent;

    RxActivityUpdateReceiver(ActivityRecognitionClient activityRecognitionClient, PendingIntent pendingIntent) {
        mActivityRecognitionClient = activityRecognitionClient;
        mPendingIntent = pendingIntent;
    }

    private static Observable<List<DetectedActivity>> create(RxActivityUpdateReceiver rxActivityUpdateReceiver) {
        return Observable.create(rxActivityUpdateReceiver);
    }

    public static Observable<List<DetectedActivity>> create(final Context context) {
        return create(new RxActivityUpdateReceiver(
            ActivityRecognition.getClient(context),
            getActivityDetectionPendingIntent(context)
        ));
    }

    @Override
    public void subscribe(ObservableEmitter<List<DetectedActivity>> emitter) {
        requestActivityUpdates();
        // The disposable is set after the request, so disposing the subscription calls
        // removeActivityUpdates with the same pending intent.
        emitter.setDisposable(Disposables.fromRunnable(this::removeActivityUpdates));
    }

    void requestActivityUpdates() {
        mActivityRecognitionClient.requestActivityUpdates(DETECTION_INTERVAL, mPendingIntent);
    }

    void removeActivityUpdates() {
        mActivityRecognitionClient.removeActivityUpdates(mPendingIntent);
    }

    /**
     * The same request code and target yield a matching PendingIntent on every call, so removal
     * matches the earlier request; FLAG_UPDATE_CURRENT replaces its extras, and FLAG_MUTABLE lets
     * the platform add the result extras.
     */
    private static PendingIntent getActivityDetectionPendingIntent(final Context context) {
        //Send the activity data to ActivityRecognitionReceiver
        Intent intent = new Intent(context, ActivityRecognitionReceiver.class);
        return PendingIntent.getBroadcast(context, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
