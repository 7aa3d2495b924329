package de.meldalio.android.seamlessconnectivity.utils;

import de.meldalio.collect.core.Pipeline;

/**
 * A trigger that wraps another trigger but replaces the trigger id.
 *
 * Useful when trigger id is needed to match the collector.
 *
 * @param <T>
 */
public class IdentifiableTrigger<T> implements Pipeline.Trigger<T> {

    private final int mTriggerId;
    private final Pipeline.Trigger<T> mTrigger;

    public IdentifiableTrigger(int triggerId, Pipeline.Trigger<T> trigger) {
        this.mTriggerId = triggerId;
        this.mTrigger = trigger;
    }

    @Override
    public void start(Pipeline.Config config, final Pipeline.TriggerCallback<T> triggerCallback) {
        // Only an IdCallback receives this wrapper's id. Any other callback gets the plain
        // payload, and the id is not passed on.
        this.mTrigger.start(config, triggerPayload -> {
            if (triggerCallback instanceof Pipeline.IdCallback) {
                return ((Pipeline.IdCallback) triggerCallback).call(mTriggerId, triggerPayload);
            }
            return triggerCallback.call(triggerPayload);
        });
    }

    @Override
    public void stop() {
        this.mTrigger.stop();
    }

    @Override
    public String toString() {
        // Example: id 3 wrapping a ManualTrigger gives "3-ManualTrigger".
        return this.mTriggerId + "-" + this.mTrigger.getClass().getSimpleName();
    }

}
