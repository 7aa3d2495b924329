package de.meldalio.android.customercenter.event;

/**
 * To prevent instantiation.
 */
public class UnusedEvent {

    /**
     * Private, so no code outside this class can create an instance.
     */
    private UnusedEvent() {
    }
}
