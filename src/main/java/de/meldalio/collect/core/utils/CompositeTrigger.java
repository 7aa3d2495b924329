/*
 * Starts and stops a group of triggers keyed by integer id and routes everything they emit into
 * one TriggerCallback. When the caller's callback is an IdCallback, each plain trigger's items are
 * reported together with that trigger's map key; otherwise items are passed on unchanged. Nested
 * CompositeTriggers get the caller's callback directly, so their own keys, not the outer key, are
 * attached to their items. The payload returned by the callback goes back to the trigger that
 * emitted the item.
 */
package de.meldalio.collect.core.utils;

import com.google.common.base.Joiner;
import com.google.common.collect.Maps;

import de.meldalio.collect.core.Pipeline;

import java.util.Map;

public final class CompositeTrigger<T> implements Pipeline.Trigger<T> {


    /**
     * Key for a trigger without an id; toString removes its "-1-" prefix.
     */
    public static final int NO_ID = -1;

    private final Map<Integer, Pipeline.Trigger<? extends T>> mTriggers;

    public CompositeTrigger(Map<Integer, Pipeline.Trigger<? extends T>> triggers) {
        mTriggers = triggers;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void start(Pipeline.Config config, final Pipeline.TriggerCallback<T> callback) {
        for (final Map.Entry<Integer, Pipeline.Trigger<? extends T>> entry : mTriggers.entrySet()) {
            final Pipeline.Trigger trigger = entry.getValue();

            if (trigger instanceof CompositeTrigger) {
                trigger.start(config, callback);
            } else if (callback instanceof Pipeline.IdCallback) {
                trigger.start(config, new Pipeline.TriggerCallback() {

                    @Override
                    public Pipeline.TriggerPayload call(Object item) {
                        return ((Pipeline.IdCallback) callback).call(entry.getKey(), item);
                    }

                });
            } else {
                trigger.start(config, new Pipeline.TriggerCallback() {

                    @Override
                    public Pipeline.TriggerPayload call(Object item) {
                        return callback.call((T) item);
                    }

                });
            }

        }
    }

    @Override
    public void stop() {
        for (Pipeline.Trigger<? extends T> trigger : mTriggers.values()) {
            trigger.stop();
        }
    }

    @Override
    public String toString() {
        // Entries render as "key-name", and then every "-1-" is removed. For example, entries -1
        // to A and 3 to B render as "-1-A, 3-B", which becomes "A, 3-B".
        return Joiner.on(", ").withKeyValueSeparator("-")
                .join(Maps.transformEntries(mTriggers, new Maps.EntryTransformer<Integer, Pipeline.Trigger<? extends T>, String>() {
            @Override
            public String transformEntry(Integer key, Pipeline.Trigger<? extends T> input) {
                if (input == null) {
                    return null;
                } else if (input instanceof CompositeTrigger) {
                    return input.toString();
                } else {
                    return input.getClass().getSimpleName();
                }
            }
        })).replaceAll(NO_ID + "-", "");
    }


}
