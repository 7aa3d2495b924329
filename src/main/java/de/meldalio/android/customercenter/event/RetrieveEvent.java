package de.meldalio.android.customercenter.event;

/**
 * Serves as a super class for all retrieve-operation events.
 */
public class RetrieveEvent {
}
