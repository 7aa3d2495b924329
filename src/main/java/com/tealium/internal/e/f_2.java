/*
 * Hands two groups of metric attributes and the MetricUpdateListener class to the base class a. b
 * then calls onMetricUpdate once per element of g(), e() and d(), in that order, and passes over
 * any of the three that is null.
 */
package com.tealium.internal.e;

import com.tealium.collect.attribute.AttributeGroup;
import com.tealium.collect.attribute.MetricAttribute;
import com.tealium.collect.listeners.MetricUpdateListener;

/**
 * Package private notifier.
 *
 * Dispatches any added/updated/removed attributes to the provided {@link MetricUpdateListener}.
 */
final class f_2 extends a<MetricUpdateListener, MetricAttribute> {

    public f_2(AttributeGroup<MetricAttribute> oldAttributes, AttributeGroup<MetricAttribute> newAttributes) {
        super(MetricUpdateListener.class, oldAttributes, newAttributes);
    }

    @Override
    public void b(MetricUpdateListener listener) {
        if (g() != null) {
            for (MetricAttribute newAttribute : g()) {
                listener.onMetricUpdate(newAttribute, null);
            }
        }

        if (e() != null) {
            for (MetricAttribute newAttribute : e()) {
                // The first argument is taken from f() by the element's own getId(), pairing the
                // two entries that share an id.
                listener.onMetricUpdate(f().get(newAttribute.getId()), newAttribute);
            }
        }

        if (d() != null) {
            for (MetricAttribute oldAttribute : d()) {
                listener.onMetricUpdate(null, oldAttribute);
            }
        }
    }
}
