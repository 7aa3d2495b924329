/*
 * Passes two groups of flag attributes and the FlagUpdateListener class to the base class a. b
 * then calls onFlagUpdate once per element of g(), then of e(), then of d(), skipping any of the
 * three that is null.
 */
package com.tealium.internal.e;

import com.tealium.collect.attribute.AttributeGroup;
import com.tealium.collect.attribute.FlagAttribute;
import com.tealium.collect.listeners.FlagUpdateListener;

/**
 * Package private notifier.
 *
 * Dispatches any added/updated/removed attributes to the provided {@link FlagUpdateListener}.
 */
final class e_2 extends a<FlagUpdateListener, FlagAttribute> {

    public e_2(AttributeGroup<FlagAttribute> oldAttributes, AttributeGroup<FlagAttribute> newAttributes) {
        super(FlagUpdateListener.class, oldAttributes, newAttributes);
    }

    @Override
    public void b(FlagUpdateListener listener) {
        if (g() != null) {
            for (FlagAttribute newAttribute : g()) {
                listener.onFlagUpdate(newAttribute, null);
            }
        }

        if (e() != null) {
            for (FlagAttribute newAttribute : e()) {
                // The first argument comes from looking up the same id in f(), so the two
                // arguments are the entries sharing an id.
                listener.onFlagUpdate(f().get(newAttribute.getId()), newAttribute);
            }
        }

        if (d() != null) {
            for (FlagAttribute oldAttribute : d()) {
                listener.onFlagUpdate(null, oldAttribute);
            }
        }
    }
}
