package de.meldalio.android.customercenter.event;

/**
 * Event representing the user feedback from the web browser error/info dialogs.
 */
public class WebBrowserDialogEvent {
    /**
     * Public and not final, so any receiver can change the value.
     */
    public int buttonId;

    /**
     * @param buttonId ButtonId for the clicked button.
     */
    public WebBrowserDialogEvent(int buttonId) {
        this.buttonId = buttonId;
    }
}
