/*
 * Carries the URL used for SIM activation.
 */
package de.meldalio.android.customercenter.event;

public class MyServicesSimActivationEvent {
    public String url;

    public MyServicesSimActivationEvent(String url) {
        this.url = url;
    }
}
