/*
 * Turns play-services activity-transition updates for entering and leaving STILL into a stream of
 * transition types. registerFence registers one broadcast receiver for a package-local action, at
 * most once, and asks ActivityRecognition to send updates to a PendingIntent for that action. The
 * receiver pushes each event's type into a shared PublishSubject, which observeFenceState exposes.
 * unregisterFence removes both the receiver and the updates. Subscribers see only events that
 * arrive after they subscribe.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.activityfence;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import de.meldalio.collect.android.trigger.awareness.exceptions.FenceNotRegistered;

import java.util.Arrays;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The activity fence of the awareness trigger: it fires when the user comes to rest (enters STILL)
 * or sets off again, through the activity-transition updates of play services.
 */
public final class FenceController {

    private static final String ACTION_FENCE = "de.meldalio.collect.android.trigger.awareness.FENCE";

    private static FenceController sInstance;

    /**
     * Shared by every caller of the singleton and never completed, so subscriptions stay open
     * across register and unregister.
     */
    private final PublishSubject<Integer> mFenceState = PublishSubject.create();

    private BroadcastReceiver mReceiver;

    private FenceController() {
    }

    public static synchronized FenceController getInstance() {
        if (sInstance == null) {
            sInstance = new FenceController();
        }
        return sInstance;
    }

    /**
     * Emits the transition type (ActivityTransition.ACTIVITY_TRANSITION_ENTER or _EXIT) of each
     * fence event.
     */
    public Observable<Integer> observeFenceState() {
        // hide() keeps callers from pushing values into the subject.
        return mFenceState.hide();
    }

    public Completable registerFence(Context context) {
        Context appContext = context.getApplicationContext();
        return Completable.create(emitter -> {
            synchronized (this) {
                // The receiver is registered at most once even when registerFence is subscribed
                // repeatedly; the update request below is still sent each time.
                if (mReceiver == null) {
                    mReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context receiverContext, Intent intent) {
                            if (ActivityTransitionResult.hasResult(intent)) {
                                for (ActivityTransitionEvent event : ActivityTransitionResult.extractResult(intent).getTransitionEvents()) {
                                    mFenceState.onNext(event.getTransitionType());
                                }
                            }
                        }
                    };
                    // Not exported. The PendingIntent is made explicit to this package with
                    // setPackage, so the system still delivers it.
                    appContext.registerReceiver(mReceiver, new IntentFilter(ACTION_FENCE), Context.RECEIVER_NOT_EXPORTED);
                }
            }
            ActivityTransitionRequest request = new ActivityTransitionRequest(Arrays.asList(
                    new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build(),
                    new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL)
                            .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build()));
            try {
                // Completion and errors come from the play-services Task callbacks. tryOnError
                // drops the error instead of raising it globally when the subscriber has already
                // been disposed.
                ActivityRecognition.getClient(appContext)
                        .requestActivityTransitionUpdates(request, pendingIntent(appContext))
                        .addOnSuccessListener(result -> emitter.onComplete())
                        .addOnFailureListener(error -> emitter.tryOnError(new FenceNotRegistered(error)));
            } catch (RuntimeException e) {
                // Synchronous failures while getting the client or sending the request also
                // surface as FenceNotRegistered.
                emitter.tryOnError(new FenceNotRegistered(e));
            }
        });
    }

    public Completable unregisterFence(Context context) {
        Context appContext = context.getApplicationContext();
        return Completable.fromAction(() -> {
            synchronized (this) {
                if (mReceiver != null) {
                    appContext.unregisterReceiver(mReceiver);
                    mReceiver = null;
                }
            }
            try {
                // pendingIntent uses the same request code, action and package as in
                // registerFence, so it matches the registered PendingIntent and removes the
                // updates tied to it.
                ActivityRecognition.getClient(appContext).removeActivityTransitionUpdates(pendingIntent(appContext));
            } catch (RuntimeException e) {
                // nothing was registered
            }
        });
    }

    private static PendingIntent pendingIntent(Context context) {
        Intent intent = new Intent(ACTION_FENCE).setPackage(context.getPackageName());
        // FLAG_UPDATE_CURRENT yields one shared PendingIntent for register and unregister.
        // FLAG_MUTABLE lets play services add the transition result extras that the receiver
        // reads.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
