package de.meldalio.android.customercenter.event;

/**
 * Used when critical SSL socket connect error occurs to force user to close app
 */
public class TerminateAppEvent {

}
