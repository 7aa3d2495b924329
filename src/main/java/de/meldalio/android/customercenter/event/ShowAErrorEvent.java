package de.meldalio.android.customercenter.event;

/**
 * Has no fields; posting any instance only signals that this event type occurred.
 */
public class ShowAErrorEvent {
  //EMPTY
}
