/*
 * Pipeline trigger that fires the pipeline's callback for each point of interest emitted by a
 * TriggerController, which is built on the shared FenceController, the trigger database and
 * observed location. The constructor wires the signal stream to the callback once. start applies
 * the pipeline config, registers the fence and supplies the callback, and stop hands off to the
 * controller.
 */
package de.meldalio.collect.android.trigger.awareness;

import android.content.Context;

import de.meldalio.collect.android.trigger.awareness.config.TriggerConfig;
import de.meldalio.collect.android.trigger.awareness.exceptions.FenceNotRegistered;
import de.meldalio.collect.android.trigger.awareness.usecase.activityfence.FenceController;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.AwarenessTriggerDb;
import de.meldalio.collect.android.trigger.awareness.usecase.snapshot.SnapshotController;
import de.meldalio.collect.android.trigger.awareness.usecase.trigger.TriggerController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.location.AwarenessPoi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;

import java.util.AbstractMap;

import timber.log.Timber;

public abstract class BaseAwarenessTrigger implements Pipeline.Trigger<Object> {

    final TriggerController mTriggerController;

    // Holds the callbacks handed to start(); each trigger signal is paired with the latest one.
    final PublishSubject<Pipeline.TriggerCallback<Object>>
            mTriggerCallbackSubject = PublishSubject.create();

    final Context mContext;

    final FenceController mFenceController;

    BaseAwarenessTrigger(Context context) {
        this.mContext = context;
        this.mFenceController = FenceController.getInstance();
        // The controller starts with a config built from Pipeline.Config.EMPTY; start replaces it
        // with one built from the real pipeline config.
        this.mTriggerController = new TriggerController(
                mFenceController,
                AwarenessTriggerDb.getAppDatabase(context),
                SnapshotController.observeLocation(context),
                new TriggerConfig(context, Pipeline.Config.EMPTY)
        );

        // withLatestFrom drops every signal that arrives before the first start() has pushed a
        // callback. After a later start(), all signals go to the newest callback only, and
        // callbacks run on the Android main thread.
        mTriggerController.observeTriggerSignal()
                .withLatestFrom(mTriggerCallbackSubject,
                        (BiFunction<AwarenessPoi, Pipeline.TriggerCallback<Object>,
                                AbstractMap.SimpleEntry<AwarenessPoi, Pipeline.TriggerCallback<Object>>>)
                                AbstractMap.SimpleEntry::new)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(BaseAwarenessTrigger::accept)
                .share()
                .subscribe();
    }

    @Override
    public void start(
            Pipeline.Config config,
            Pipeline.TriggerCallback<Object> triggerCallback) {
        // Building the TriggerConfig saves its values, and it clears the trigger database when the
        // geohash precision changes.
        mTriggerController.configure(new TriggerConfig(mContext, config));
        // FenceNotRegistered is treated as normal completion; any other error is only logged.
        mFenceController.registerFence(mContext)
                .onErrorComplete(throwable -> throwable instanceof FenceNotRegistered)
                .subscribe(() -> { }, throwable -> Timber.w(throwable, "Fence registration failed"));
        mTriggerCallbackSubject.onNext(triggerCallback);
    }

    private static void accept(
            AbstractMap.SimpleEntry<AwarenessPoi,
                    Pipeline.TriggerCallback<Object>> awarenessPoiAndBundleCallbackSimpleEntry) {
        awarenessPoiAndBundleCallbackSimpleEntry.getValue().call(awarenessPoiAndBundleCallbackSimpleEntry.getKey());
    }

    @Override
    public void stop() {
        mTriggerController.stopTrigger(mContext);
    }

    public static abstract class BaseBuilder<T extends BaseAwarenessTrigger.BaseBuilder> {

        Context mContext;

        BaseBuilder() {
        }

        public T setContext(Context context) {
            this.mContext = context;
            // Unchecked cast that lets subclass builders chain setContext and still get their own
            // builder type back.
            return (T) this;
        }
    }

}
