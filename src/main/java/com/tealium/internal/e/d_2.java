/*
 * Notifies a DateUpdateListener about two groups of date attributes. Both groups and the listener
 * class go to the base class a, and b then walks g(), e() and d() in that order, calling
 * onDateUpdate once per element and skipping any of the three that is null.
 */
package com.tealium.internal.e;

import com.tealium.collect.attribute.AttributeGroup;
import com.tealium.collect.attribute.DateAttribute;
import com.tealium.collect.listeners.DateUpdateListener;

/**
 * Package private notifier.
 *
 * Dispatches any added/updated/removed attributes to the provided {@link DateUpdateListener}.
 */
final class d_2 extends a<DateUpdateListener, DateAttribute> {

    public d_2(AttributeGroup<DateAttribute> oldAttributes, AttributeGroup<DateAttribute> newAttributes) {
        super(DateUpdateListener.class, oldAttributes, newAttributes);
    }

    @Override
    public void b(DateUpdateListener listener) {
        if (g() != null) {
            for (DateAttribute newAttribute : g()) {
                listener.onDateUpdate(newAttribute, null);
            }
        }

        if (e() != null) {
            for (DateAttribute newAttribute : e()) {
                // Each element of e() is paired with the entry of f() that has the same id, and
                // that entry is passed first.
                listener.onDateUpdate(f().get(newAttribute.getId()), newAttribute);
            }
        }

        if (d() != null) {
            for (DateAttribute oldAttribute : d()) {
                listener.onDateUpdate(null, oldAttribute);
            }
        }
    }
}
