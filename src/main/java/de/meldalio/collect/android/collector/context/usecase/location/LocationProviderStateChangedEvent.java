/*
 * Immutable value saying whether at least one location provider is enabled. Equality by state lets
 * distinctUntilChanged drop repeated broadcasts that bring no change.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

import androidx.annotation.IntDef;

import com.google.common.base.Objects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocationProviderStateChangedEvent {

    /**
     * Source-only IntDef restricting annotated ints to DISABLED or ENABLED in lint checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DISABLED, ENABLED})
    public @interface State {
    }

    public static final int DISABLED = 0;
    public static final int ENABLED = 1;

    private final @State
    int mState;

    /**
     * Package-private, so only this package creates events.
     */
    LocationProviderStateChangedEvent(@State int state) {
        mState = state;
    }

    @State
    public int getState() {
        return mState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationProviderStateChangedEvent that = (LocationProviderStateChangedEvent) o;

        return Objects.equal(mState, that.mState);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mState);
    }
}
