/*
 * Immutable value carrying how many satellites were used in a fix and whether a fix was reported;
 * only this package can construct it.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

public class GnssSatelliteEvent {
    private final int mSatelliteCount;
    private final boolean mFix;

    GnssSatelliteEvent(int satelliteCount, boolean fix) {
        mSatelliteCount = satelliteCount;
        mFix = fix;
    }

    public int getSatelliteCount() {
        return mSatelliteCount;
    }

    public boolean hasFix() {
        return mFix;
    }
}
