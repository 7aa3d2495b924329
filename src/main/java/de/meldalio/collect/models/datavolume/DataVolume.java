/*
 * Value object for a data volume reading: initial and used amounts, remaining seconds, and a flag
 * marking that no reading is available. Equality and hashing cover all four fields.
 */
package de.meldalio.collect.models.datavolume;

import com.google.common.base.Objects;

public class DataVolume {

    private final long mInitialVolume;
    private final long mUsedVolume;
    private final int mRemainingSeconds;
    /**
     * Not final because the one-argument constructor reassigns it after delegating to the
     * three-argument constructor, which sets it to false.
     */
    private boolean mNotAvailable;

    /**
     * Builds a reading whose numeric fields are all zero. With true it is marked unavailable; with
     * false it equals new DataVolume(0, 0, 0).
     */
    public DataVolume(boolean notAvailable) {
        this(0, 0, 0);
        mNotAvailable = notAvailable;
    }

    public DataVolume(long initialVolume, long usedVolume, int remainingSeconds) {
        mInitialVolume = initialVolume;
        mUsedVolume = usedVolume;
        mRemainingSeconds = remainingSeconds;
        mNotAvailable = false;
    }

    public long getInitialVolume() {
        return mInitialVolume;
    }

    public long getUsedVolume() {
        return mUsedVolume;
    }

    public int getRemainingSeconds() {
        return mRemainingSeconds;
    }

    public boolean isNotAvailable() {
        return mNotAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Requires an exact class match, so an instance of a subclass never equals a plain
        // DataVolume.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // mNotAvailable is compared, so new DataVolume(true) differs from new DataVolume(0, 0, 0).
        DataVolume strings = (DataVolume) o;

        return mNotAvailable == strings.mNotAvailable
            && mInitialVolume == strings.mInitialVolume
            && mUsedVolume == strings.mUsedVolume
            && mRemainingSeconds == strings.mRemainingSeconds
            && Objects.equal(mInitialVolume, strings.mInitialVolume)
            && Objects.equal(mUsedVolume, strings.mUsedVolume)
            && Objects.equal(mRemainingSeconds, strings.mRemainingSeconds);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, which keeps the two consistent.
        return Objects.hashCode(mInitialVolume, mUsedVolume, mRemainingSeconds, mNotAvailable);
    }
}
