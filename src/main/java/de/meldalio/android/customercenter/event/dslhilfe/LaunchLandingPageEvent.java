/*
 * Carries a fromDslMenu flag, which stays false unless the one-argument constructor is given true.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class LaunchLandingPageEvent {

    public boolean fromDslMenu = false;

    public LaunchLandingPageEvent() {
        super();
    }

    public LaunchLandingPageEvent(boolean fromDslMenu) {
        this.fromDslMenu = fromDslMenu;
    }
}
