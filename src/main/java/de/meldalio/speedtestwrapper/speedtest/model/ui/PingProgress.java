/*
 * Immutable snapshot of a running ping test, holding an integer progress and an integer ping set
 * through the Builder.
 */
package de.meldalio.speedtestwrapper.speedtest.model.ui;

public class PingProgress {

    private int mProgress;
    private int mPing;

    private PingProgress(int progress, int ping) {
        this.mProgress = progress;
        this.mPing = ping;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getPing() {
        return mPing;
    }

    public static class Builder {

        private int mProgress;
        private int mPing;

        public Builder() {
        }

        public Builder setPing(int ping) {
            this.mPing = ping;
            return this;
        }

        public Builder setProgress(int progress) {
            this.mProgress = progress;
            return this;
        }

        /**
         * The setters can be called in any order, because build() passes progress and ping in the
         * constructor's own parameter order. Any value not set stays 0.
         */
        public PingProgress build() {
            return new PingProgress(mProgress, mPing);
        }
    }
}
