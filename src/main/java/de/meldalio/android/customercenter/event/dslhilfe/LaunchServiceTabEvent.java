package de.meldalio.android.customercenter.event.dslhilfe;

/**
 * Event launch service fragment in DslHilfe component.
 */
public class LaunchServiceTabEvent {
}
