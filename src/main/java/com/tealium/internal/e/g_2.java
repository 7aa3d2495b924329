/*
 * Notifies a PropertyUpdateListener about two groups of property attributes, which go to the base
 * class a together with the listener class. b calls onPropertyUpdate once per element of g(), then
 * e(), then d(), skipping a null one.
 */
package com.tealium.internal.e;

import com.tealium.collect.attribute.AttributeGroup;
import com.tealium.collect.attribute.PropertyAttribute;
import com.tealium.collect.listeners.PropertyUpdateListener;

/**
 * Package private notifier.
 *
 * Dispatches any added/updated/removed attributes to the provided {@link PropertyUpdateListener}.
 */
final class g_2 extends a<PropertyUpdateListener, PropertyAttribute> {

    public g_2(AttributeGroup<PropertyAttribute> oldAttributes, AttributeGroup<PropertyAttribute> newAttributes) {
        super(PropertyUpdateListener.class, oldAttributes, newAttributes);
    }

    @Override
    public void b(PropertyUpdateListener listener) {
        // An element of g() is passed first with null second, while an element of d() below is
        // passed second with null first.
        if (g() != null) {
            for (PropertyAttribute newAttribute : g()) {
                listener.onPropertyUpdate(newAttribute, null);
            }
        }

        if (e() != null) {
            for (PropertyAttribute newAttribute : e()) {
                listener.onPropertyUpdate(f().get(newAttribute.getId()), newAttribute);
            }
        }

        if (d() != null) {
            for (PropertyAttribute oldAttribute : d()) {
                listener.onPropertyUpdate(null, oldAttribute);
            }
        }
    }
}
