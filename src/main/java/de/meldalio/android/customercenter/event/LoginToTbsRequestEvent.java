package de.meldalio.android.customercenter.event;

/**
 * Carries no data. Requests a login to TBS.
 */
public class LoginToTbsRequestEvent {

    //Event without parameter
}
