/*
 * Carries a URL string to be opened.
 */
package de.meldalio.android.customercenter.event;

@SuppressWarnings("PublicField")
public class OpenUrlEvent {
    public String url;

    public OpenUrlEvent(String url) {
        this.url = url;
    }
}
