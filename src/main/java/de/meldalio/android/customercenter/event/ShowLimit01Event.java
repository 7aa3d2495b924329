package de.meldalio.android.customercenter.event;

import java.util.Date;

/**
 * Posted if LIMIT001 error occurred
 * Caught in {@link BaseContentFragment}
 */

public class ShowLimit01Event {
    public BackendCommandErrorEvent errorEvent; // the error event data
    public Date limit01Timestamp; // server time when last limit01 error was thrown

    /**
     * Event data when LIMIT001 error occurred
     *
     * @param errorEvent -> the error event data
     * @param limit01Timestamp -> server time when last limit01 error was thrown
     */
    public ShowLimit01Event(BackendCommandErrorEvent errorEvent, Date limit01Timestamp) {
        // Both are stored by reference; the Date is not copied, so changing it later alters this
        // event.
        this.errorEvent = errorEvent;
        this.limit01Timestamp = limit01Timestamp;
    }
}
