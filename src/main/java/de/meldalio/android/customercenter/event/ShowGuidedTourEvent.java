package de.meldalio.android.customercenter.event;

/**
 * Launches the Guided Tour feature if it is enabled in the current session.
 */
public class ShowGuidedTourEvent {
}
