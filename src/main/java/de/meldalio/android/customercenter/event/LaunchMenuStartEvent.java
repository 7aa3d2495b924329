package de.meldalio.android.customercenter.event;

/**
 * Carries no data; receivers react to the event type alone, so all instances are interchangeable.
 */
public class LaunchMenuStartEvent {
  //EMPTY
}
