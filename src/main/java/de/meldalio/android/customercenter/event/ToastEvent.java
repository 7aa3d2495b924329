package de.meldalio.android.customercenter.event;

/**
 * Used to show a toast message explicitly (and not implicitly via Backends)
 */
public class ToastEvent {

    /**
     * The only constructor always overwrites this default, even with null.
     */
    public String message = "";

    public ToastEvent(String message) {
        this.message = message;
    }
}
