/*
 * Delivers each consumed item to every wrapped consumer in constructor order, and starts them in
 * that same order. Each consumer gets TriggerPayload.from(payload) and the same item instance.
 * Nothing is filtered or logged, and toString lists the simple class names joined by ", ".
 */
package de.meldalio.collect.core.utils;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import de.meldalio.collect.core.Pipeline;

import java.util.Arrays;
import java.util.List;

public final class CompositeConsumer<T, C> implements Pipeline.Consumer<T, C> {

    private final List<Pipeline.Consumer<? super T, ? super C>> mConsumers;

    @SafeVarargs
    public CompositeConsumer(Pipeline.Consumer<? super T, ? super C>... consumers) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so no consumers can
        // be added later.
        mConsumers = Arrays.<Pipeline.Consumer<? super T, ? super C>>asList(consumers);
    }

    @Override
    public void start(Pipeline.Config config) {
        for (Pipeline.Consumer<? super T, ? super C> consumer : mConsumers) {
            consumer.start(config);
        }
    }

    @Override
    public void consume(Pipeline.TriggerPayload<T> payload, C item) {
        for (Pipeline.Consumer<? super T, ? super C> consumer : mConsumers) {
            consumer.consume(Pipeline.TriggerPayload.from(payload), item);
        }
    }

    @Override
    public String toString() {
        return Joiner.on(", ").join(Lists.transform(mConsumers, new Function<Pipeline.Consumer<? super T, ? super C>, String>() {
            @Override
            public String apply(Pipeline.Consumer<? super T, ? super C> input) {
                return (input == null) ? null : input.getClass().getSimpleName();
            }
        }));
    }

}
