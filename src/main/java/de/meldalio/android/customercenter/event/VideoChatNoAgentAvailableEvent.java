package de.meldalio.android.customercenter.event;

/**
 * Send when there is no Agent available.
 */

public class VideoChatNoAgentAvailableEvent {
}
