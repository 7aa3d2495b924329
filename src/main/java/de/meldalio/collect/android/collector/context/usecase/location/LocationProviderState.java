/*
 * Pairs one of four provider states with the Play services Status it was derived from; equality
 * and hashing consider only the state.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

import androidx.annotation.IntDef;

import com.google.android.gms.common.api.Status;
import com.google.common.base.Objects;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocationProviderState {

    /**
     * Source-only IntDef, so lint checks that ints marked as State are one of the four constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({AVAILABLE, RESOLVABLE, UNAVAILABLE, UPDATE_REQUIRED})
    public @interface State {
    }

    public static final int AVAILABLE = 0;
    public static final int RESOLVABLE = 1;
    public static final int UNAVAILABLE = 2;
    public static final int UPDATE_REQUIRED = 3;

    private final int mState;
    /**
     * Null for UPDATE_REQUIRED, which LocationController creates after a connection failure, when
     * no Status exists.
     */
    private final Status mGmsStatus;

    LocationProviderState(@State int state, Status gmsStatus) {
        mState = state;
        mGmsStatus = gmsStatus;
    }

    @State
    public int get() {
        return mState;
    }

    public Status getGmsStatus() {
        return mGmsStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocationProviderState that = (LocationProviderState) o;

        // Note that we don't include the Status in the hashcode as we just care about the location
        // provider state
        return Objects.equal(mState, that.mState);
    }

    @Override
    public int hashCode() {
        // Hashes only mState, matching equals, so two states that differ only in Status compare
        // equal.
        return Objects.hashCode(mState);
    }
}
