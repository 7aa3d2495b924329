/*
 * Enum with IP_Routed as its only connection type value.
 */
package de.meldalio.tr064communication.misc;

public enum ConnectionTypeValue
{
    IP_Routed
}
