package de.meldalio.android.customercenter.event;

/**
 * Carries no payload, so one instance is as good as another to its receivers.
 */
public class SplashScreenToAlertsEvent {

    //EMPTY
}
