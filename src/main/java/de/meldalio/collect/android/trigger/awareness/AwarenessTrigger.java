package de.meldalio.collect.android.trigger.awareness;

import android.content.Context;

/**
 * {@link Pipeline.Trigger} implementation based on various triggers integrated as part of {@link com.google.android.gms.awareness.Awareness}.
 */
public final class AwarenessTrigger extends BaseAwarenessTrigger {

    private AwarenessTrigger(Context context) {
        super(context);
    }

    /**
     * Only this builder creates instances. Call setContext before build, because mContext is
     * passed to the base constructor unchecked.
     */
    public static final class Builder extends BaseAwarenessTrigger.BaseBuilder<Builder> {

        public AwarenessTrigger build() {
            return new AwarenessTrigger(mContext);
        }
    }
}
