/*
 * String values used in TR-064 fields; TOnlineOutboundVOIPNumber matches the first two
 * case-insensitively as special selections rather than real numbers.
 */
package de.meldalio.tr064communication.domain;

public class Constants {

	public static final String TR064_VALUE_AUTOMATISCH = "Automatisch";
	public static final String TR064_VALUE_NICHT_VERWENDEN = "Nicht verwenden";

	public static final String TR064_VALUE_CONNECTED = "CONNECTED";
	public static final String TR064_VALUE_DISCONNECTED = "DISCONNECTED";

}
