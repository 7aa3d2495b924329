/*
 * Marker event with no fields or methods, so only its type tells receivers anything.
 */
package de.meldalio.android.customercenter.event;

public class RenewSSOAuthTokenEvent {

}
