/*
 * Fans one collection request out to a fixed list of collectors and merges their results into a
 * single callback. start and collect visit the collectors in constructor order. Each collector
 * receives TriggerPayload.from(payload) rather than the payload itself. Every item a collector
 * reports is logged at debug level under the "Pipeline" tag and then passed to the caller's
 * callback, so one collect call can lead to several callback calls.
 */
package de.meldalio.collect.core.utils;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.logging.Logger;

import java.util.Arrays;
import java.util.List;

public final class CompositeCollector<T, C> implements Pipeline.Collector<T, C> {

    private final List<Pipeline.Collector<? super T, ? extends C>> mCollectors;
    private final Logger mLogger = Logger.getLogger("Pipeline");

    @SafeVarargs
    public CompositeCollector(Pipeline.Collector<? super T, ? extends C>... collectors) {
        mCollectors = Arrays.<Pipeline.Collector<? super T, ? extends C>>asList(collectors);
    }

    @Override
    public void start(Pipeline.Config config) {
        for (Pipeline.Collector<? super T, ? extends C> collector : mCollectors) {
            collector.start(config);
        }
    }

    @Override
    public void collect(final Pipeline.TriggerPayload<T> payload, final Pipeline.Callback<C> callback) {
        for (final Pipeline.Collector<? super T, ? extends C> collector : mCollectors) {
            collector.collect(Pipeline.TriggerPayload.from(payload), item -> {
                // Nested composites are not logged here because their own inner callbacks already
                // log each item under the real collector's name, so logging again would print the
                // same item twice.
                if (!(collector instanceof CompositeCollector)) {
                    mLogger.d("Collector: %s, collected: %s, trigger payload: %s", collector.getClass().getSimpleName(), item,
                                         payload);
                }

                callback.call(item);
            });
        }
    }

    @Override
    public String toString() {
        return Joiner.on(", ").join(Lists.transform(mCollectors, new Function<Pipeline.Collector<? super T, ? extends C>, String>() {
            @Override
            public String apply(Pipeline.Collector<? super T, ? extends C> input) {
                return (input == null) ? null : input.getClass().getSimpleName();
            }
        }));
    }

}
