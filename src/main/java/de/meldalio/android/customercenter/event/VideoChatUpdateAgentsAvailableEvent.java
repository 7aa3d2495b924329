/*
 * Immutable event carrying one int agent count, and the constructor accepts any value, zero or
 * negative included.
 */
package de.meldalio.android.customercenter.event;

/**
 * Updates Agents available
 */

public class VideoChatUpdateAgentsAvailableEvent {

    public final int agentsAvailable;

    public VideoChatUpdateAgentsAvailableEvent(int agentsAvailable) {
        this.agentsAvailable = agentsAvailable;
    }
}
