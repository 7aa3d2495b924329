package de.meldalio.tr064communication.wifi;

/**
 * This enumeration contains the SecurityMode names that can be used by devices.
 */
public enum SecurityMode {

	/**
	 * Declaration order fixes each constant's ordinal, so reordering changes ordinal() values.
	 */
	OPEN,
	WEP,
	PSK,
	EAP
		
}
