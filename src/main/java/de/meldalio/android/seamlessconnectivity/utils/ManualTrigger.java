package de.meldalio.android.seamlessconnectivity.utils;

import de.meldalio.collect.core.Pipeline;

/**
 * Generic manual trigger implementation.
 *
 * Usually you'd add a call to trigger() in the consumer
 * implementation to add some custom logic to the situation
 * when you'd want to start this trigger.
 *
 * @param <T>
 */
public class ManualTrigger<T> implements Pipeline.Trigger<T> {

    private Pipeline.TriggerCallback<T> mCallback;

    /**
     * Synchronized with start and stop, so the callback runs under the lock. Payloads sent before
     * start or after stop are dropped silently.
     */
    public synchronized void trigger(T triggerPayload) {
        if (this.mCallback != null) {
            this.mCallback.call(triggerPayload);
        }
    }

    @Override
    public synchronized void start(Pipeline.Config config, Pipeline.TriggerCallback<T> triggerCallback) {
        // A second start replaces the earlier callback.
        this.mCallback = triggerCallback;
    }

    @Override
    public synchronized void stop() {
        this.mCallback = null;
    }

}
