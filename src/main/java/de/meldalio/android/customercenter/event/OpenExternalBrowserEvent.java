/*
 * Carries the URL to open in an external browser.
 */
package de.meldalio.android.customercenter.event;

public class OpenExternalBrowserEvent {
    public String url;

    public OpenExternalBrowserEvent(String url){
        this.url = url;
    }
}
