/*
 * Receives logged events for one network, and can flush them or shut down.
 */
package com.zenleren.sdk.tracking;

import com.zenleren.sdk.tracking.models.Event;

public interface TrackingAdapter {
    void logEvent(Event event);
    void flushAllEvents();
    void shutdown();
}
