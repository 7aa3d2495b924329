package de.meldalio.android.customercenter.event;

/**
 * Empty marker event; handlers act on its type, and no state travels with it.
 */
public class SplashScreenCheckLoginEvent {

    //EMPTY

}
