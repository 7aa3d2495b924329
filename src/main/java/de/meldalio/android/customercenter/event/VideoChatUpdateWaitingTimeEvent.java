package de.meldalio.android.customercenter.event;

/**
 * Gets the position in queue and estimated waiting time.
 * Can be received multiple times in queue
 */
public class VideoChatUpdateWaitingTimeEvent {

    /**
     * "position" in queue. Starts with 1!
     */
    public final int queueSize;

    /**
     * Waiting time in seconds. May be 0.
     */
    public final int waitingTime;

    /**
     * Constructer with given params
     *
     * @param queueSize   "position" in queue. Starts with 1!
     * @param waitingTime Waiting time in seconds. May be 0.
     */
    public VideoChatUpdateWaitingTimeEvent(int queueSize, int waitingTime) {
        // Both are stored unchecked; position 3 means two callers are ahead, and waitingTime 90 is
        // a minute and a half.
        this.queueSize = queueSize;
        this.waitingTime = waitingTime;
    }
}
