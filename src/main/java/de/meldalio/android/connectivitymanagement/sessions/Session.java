/*
 * Records one connection's lifetime as wall-clock start and end times plus the device-wide sent
 * and received byte counters from TrafficStats at each point. start must come before stop, and
 * each may succeed only once; other orders throw IllegalStateException. Until a value is recorded
 * it holds the sentinel -1, and the derived getters return that sentinel when the values they need
 * are missing. Stopping also calls toDisconnected on the attached Connectivity.
 */
package de.meldalio.android.connectivitymanagement.sessions;

import android.net.TrafficStats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.connectivitymanagement.models.Connectivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class Session {

    /**
     * Sentinel for a value not yet recorded; all six time and counter fields start at it, and
     * wasStarted and hasEnded test the times against it.
     */
    private static final long INVALID_STATE = -1L;
    private final Connectivity connectionEvent;
    private long startTime = INVALID_STATE;
    private long startTxVolume = INVALID_STATE;
    private long startRxVolume = INVALID_STATE;
    private long endTxVolume = INVALID_STATE;
    private long endRxVolume = INVALID_STATE;
    private long endTime = INVALID_STATE;

    Session(@NonNull Connectivity connectionEvent) {
        this.connectionEvent = connectionEvent;
    }

    void start() throws IllegalStateException {
        if (wasStarted()) {
            throw new IllegalStateException("Session was already started!");
        }
        startTime = new Date().getTime();
        startTxVolume = TrafficStats.getTotalTxBytes();
        startRxVolume = TrafficStats.getTotalRxBytes();
    }

    void stop() throws IllegalStateException {

        if (!wasStarted()) {
            throw new IllegalStateException("Session was not started!");
        }

        if (hasEnded()) {
            throw new IllegalStateException("Session already stopped!");
        }

        endTime = new Date().getTime();
        endTxVolume = TrafficStats.getTotalTxBytes();
        endRxVolume = TrafficStats.getTotalRxBytes();

        connectionEvent.toDisconnected();
    }

    private boolean wasStarted() {
        return startTime != INVALID_STATE;
    }

    public boolean hasEnded() {
        return endTime != INVALID_STATE;
    }

    boolean isRunning() {
        return wasStarted() && !hasEnded();
    }

    Connectivity getConnectionEvent() {
        return connectionEvent;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTxVolume() {
        return startTxVolume;
    }

    public long getStartRxVolume() {
        return startRxVolume;
    }

    public long getEndTxVolume() {
        return endTxVolume;
    }

    public long getEndRxVolume() {
        return endRxVolume;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Duration in milliseconds, only for a finished session; start 10000 and end 12500 give 2500.
     * A running or unstarted session yields -1.
     */
    public long getSessionTime() {
        if (wasStarted() && hasEnded()) {
            return endTime - startTime;
        }
        return INVALID_STATE;
    }

    /**
     * Elapsed milliseconds so far for a running session, measured against the current clock; -1
     * once stopped or before start.
     */
    long getCurrentTime() {
        if (wasStarted() && !hasEnded()) {
            return new Date().getTime() - startTime;
        }
        return INVALID_STATE;
    }

    /**
     * Bytes sent during the session: start 1000 and end 1500 give 500. If the end counter is not
     * above the start, e.g. start 1500 and end 1200, the result is clamped to 0 instead of going
     * negative.
     */
    public long getUploadVolume() {
        if (endTxVolume != INVALID_STATE && startTxVolume != INVALID_STATE) {
            return endTxVolume > startTxVolume ? endTxVolume - startTxVolume : 0;
        }

        return INVALID_STATE;
    }

    /**
     * Same rule for received bytes: end minus start, 0 when not larger, -1 until both counters are
     * recorded.
     */
    public long getDownloadVolume() {
        if (endRxVolume != INVALID_STATE && startRxVolume != INVALID_STATE) {
            return endRxVolume > startRxVolume ? endRxVolume - startRxVolume : 0;
        }

        return INVALID_STATE;
    }

    /**
     * Equal only when every recorded value and the Connectivity match, so two sessions for the
     * same connection started at different times differ; hashCode uses the same fields.
     */
    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        final Session that = (Session) other;
        return startTime == that.startTime
                && startTxVolume == that.startTxVolume
                && startRxVolume == that.startRxVolume
                && endTxVolume == that.endTxVolume
                && endRxVolume == that.endRxVolume
                && endTime == that.endTime
                && Objects.equals(connectionEvent, that.connectionEvent);
    }

    /**
     * Sums both directions as returned, so before stop each term is -1 and the sum is -2.
     */
    long getTotalVolumeData() {
        return getDownloadVolume() + getUploadVolume();
    }

    /**
     * Live counterpart of getTotalVolumeData: reads the counters now and clamps each direction at
     * 0, e.g. 300 more bytes received and 200 more sent give 500.
     */
    long getCurrentTotalVolume() {
        if (wasStarted() && !hasEnded()) {
            final long currentTxBytes = TrafficStats.getTotalTxBytes();
            final long currentRxBytes = TrafficStats.getTotalRxBytes();
            final long totalRxBytes = currentRxBytes > startRxVolume ? currentRxBytes - startRxVolume : 0;
            final long totalTxBytes = currentTxBytes > startTxVolume ? currentTxBytes - startTxVolume : 0;

            return totalRxBytes + totalTxBytes;
        }

        return INVALID_STATE;
    }

    @Override
    public int hashCode() {
        return Objects.hash(connectionEvent,
                startTime, startTxVolume, startRxVolume, endTime, endTxVolume, endRxVolume);
    }

    @Override
    public String toString() {
        // Times are shown as day/month with milliseconds; the start time is formatted even when
        // unset, while an unset end prints NOT_ENDED.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm:ss.SSS", Locale.GERMANY);
        final String end = hasEnded() ? sdf.format(new Date(this.endTime)) : "NOT_ENDED";

        return "Session{" +
                "startTime='" + sdf.format(new Date(this.startTime)) + '\'' +
                ", endTime='" + end + '\'' +
                ", startTxVolume='" + startTxVolume + '\'' +
                ", startRxVolume='" + startRxVolume + '\'' +
                ", endTxVolume='" + endTxVolume + '\'' +
                ", endRxVolume='" + endRxVolume + '\'' +
                ", '" + connectionEvent + '\'' +
                '}';
    }

}
