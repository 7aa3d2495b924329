package de.meldalio.android.customercenter.event.dslhilfe;

/**
 * Event to launch the router GUI
 */
public class LaunchRouterGUIEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public LaunchRouterGUIEvent() {
    }
}
