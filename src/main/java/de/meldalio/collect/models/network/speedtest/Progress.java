/*
 * Base for progress updates, holding one immutable integer progress value.
 */
package de.meldalio.collect.models.network.speedtest;

public abstract class Progress {

    private final int mProgress;

    public Progress(int progress) {
        mProgress = progress;
    }

    public int getProgress() {
        return mProgress;
    }
}
