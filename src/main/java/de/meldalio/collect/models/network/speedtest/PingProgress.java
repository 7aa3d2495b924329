/*
 * Progress update that also carries a ping value, created through its Builder.
 */
package de.meldalio.collect.models.network.speedtest;

public final class PingProgress extends Progress {

    private final int mPing;

    private PingProgress(int progress, int ping) {
        super(progress);
        mPing = ping;
    }

    public int getPing() {
        return mPing;
    }


    public static class Builder {

        private int mPing;
        private int mProgress;


        public Builder setPing(int ping) {
            mPing = ping;
            return this;
        }

        public Builder setProgress(int progress) {
            mProgress = progress;
            return this;
        }

        public PingProgress build() {
            // The constructor takes progress first and ping second; both are int, so swapped
            // arguments would still compile.
            return new PingProgress(mProgress, mPing);
        }
    }
}
