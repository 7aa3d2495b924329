/*
 * Process-wide holder of the activity recognition stream: one shared observable merges the
 * platform update request with results pushed in by the broadcast receiver through onNextActivity.
 * The first getInstance call fixes the context used for the request; later calls with other
 * contexts return the same instance.
 */
package de.meldalio.collect.android.collector.context.usecase.activityrecognition;

import android.content.Context;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import de.meldalio.collect.android.collector.common.exceptions.ConnectionFailedException;
import de.meldalio.collect.android.collector.common.exceptions.ConnectionSuspendedException;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * Singleton class to access the android activity recognition API.
 *
 */
public class ActivityRecognitionController {
    /**
     * volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile ActivityRecognitionController mActivityRecognitionControllerInstance;
    private final Observable<List<DetectedActivity>> mDetectedActivityObservable;
    /**
     * Initialised before the constructor body runs, so the subject already exists when
     * prepareRequest merges it.
     */
    private final Subject<List<DetectedActivity>> mDetectedActivitySubject = PublishSubject.create();

    private ActivityRecognitionController(Context context) {
        mDetectedActivityObservable = prepareRequest(context);
    }

    public static ActivityRecognitionController getInstance(Context context) {
        //Initialize ActivityRecognitionController with double-check locking
        if (mActivityRecognitionControllerInstance == null) {
            synchronized (ActivityRecognitionController.class) {
                if (mActivityRecognitionControllerInstance == null) {
                    mActivityRecognitionControllerInstance = new ActivityRecognitionController(context);
                }
            }
        }
        return mActivityRecognitionControllerInstance;
    }

    private Observable<List<DetectedActivity>> prepareRequest(Context context) {
        // Each subscription runs the receiver's subscribe again, which requests updates, and its
        // disposal removes them; connection suspended or failed ends the stream quietly, while any
        // other error is passed on.
        return RxActivityUpdateReceiver.create(context).mergeWith(mDetectedActivitySubject).onErrorResumeNext((throwable) -> {
            if (throwable instanceof ConnectionSuspendedException || throwable instanceof ConnectionFailedException) {
                return Observable.empty();
            }
            return Observable.error(throwable);
        });
    }

    public Observable<List<DetectedActivity>> observeDetectedActivity() {
        return mDetectedActivityObservable;
    }

    /**
     * Emits the probable activities of the given result.
     * @param activity recognition result, ignored if null
     */
    void onNextActivity(final ActivityRecognitionResult activity) {
        // Items pushed while nobody is subscribed are lost, because a PublishSubject does not
        // replay.
        if (activity != null) {
            mDetectedActivitySubject.onNext(activity.getProbableActivities());
        }
    }


}
