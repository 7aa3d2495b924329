package de.meldalio.android.customercenter.event;

/**
 * Marker event with no state; a receiver only needs to match its type.
 */
public class SplashScreenToMainEvent {


    //EMPTY
}
