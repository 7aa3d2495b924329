/*
 * Passes an item to the wrapped consumer only when its runtime class is F or a subtype of F, and
 * silently drops every other item. start is always forwarded, whatever the type.
 */
package de.meldalio.collect.core.utils;

import de.meldalio.collect.core.Pipeline;

public final class FilterConsumer<T, F extends C, C> implements Pipeline.Consumer<T, C> {

    private final Class<F> mType;
    private final Pipeline.Consumer<T, F> mConsumer;

    public FilterConsumer(Class<F> type, Pipeline.Consumer<T, F> consumer) {
        mType = type;
        mConsumer = consumer;
    }

    @Override
    public void start(Pipeline.Config config) {
        mConsumer.start(config);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void consume(Pipeline.TriggerPayload<T> payload, C item) {
        if (mType.isAssignableFrom(item.getClass())) {
            mConsumer.consume(Pipeline.TriggerPayload.from(payload), (F) item);
        }
    }

}
