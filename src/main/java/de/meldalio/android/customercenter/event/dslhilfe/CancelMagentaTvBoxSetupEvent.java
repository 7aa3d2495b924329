/*
 * Carries a showPopup flag and a trackEvent flag. The one-argument constructor sets trackEvent to
 * true, so tracking is on unless the two-argument form turns it off.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class CancelMagentaTvBoxSetupEvent {
    public boolean showPopup;
    public boolean trackEvent;

    public CancelMagentaTvBoxSetupEvent(boolean showPopup) {
        this.showPopup = showPopup;
        this.trackEvent = true;
    }

    public CancelMagentaTvBoxSetupEvent(boolean showPopup, boolean trackEvent) {
        this.showPopup = showPopup;
        this.trackEvent = trackEvent;
    }
}
