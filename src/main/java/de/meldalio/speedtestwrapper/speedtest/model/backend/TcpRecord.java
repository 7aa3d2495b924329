/*
 * TCP throughput record holding parallel lists of bytes sent and speed samples beside the shared
 * duration and errors; Builder gathers the values and build() passes them to the private
 * constructor.
 */
package de.meldalio.speedtestwrapper.speedtest.model.backend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TcpRecord extends Record {

    @SerializedName("bst")
    private List<Float> mBytesSent;
    @SerializedName("spd")
    private List<Float> mSpeed;

    private TcpRecord(final int duration, final List<String> errorEvents, final List<Float> bytesSent,
                      final List<Float> speed) {
        this.mDuration = duration;
        this.mErrorEvents = errorEvents;
        // Lists are stored by reference, not copied, so the caller's list and the record share
        // contents.
        this.mBytesSent = bytesSent;
        this.mSpeed = speed;
    }

    public List<Float> getBytesSent() {
        return mBytesSent;
    }

    public List<Float> getSpeed() {
        return mSpeed;
    }

    public static class Builder {

        /**
         * Unset fields reach the record as they are: duration stays -1 and each list stays null,
         * unlike the latency builder, which starts with empty lists.
         */
        private int mDuration = -1;
        private List<String> mErrorEvents;
        private List<Float> mBytesSent;
        private List<Float> mSpeed;

        public Builder setDuration(final int duration) {
            this.mDuration = duration;
            return this;
        }

        public Builder setErrorEvents(final List<String> errorEvents) {
            this.mErrorEvents = errorEvents;
            return this;
        }

        public Builder setBytesSent(final List<Float> bytesSent) {
            this.mBytesSent = bytesSent;
            return this;
        }

        public Builder setSpeed(final List<Float> speed) {
            this.mSpeed = speed;
            return this;
        }

        public TcpRecord build() {
            return new TcpRecord(mDuration, mErrorEvents, mBytesSent, mSpeed);
        }

    }

}
