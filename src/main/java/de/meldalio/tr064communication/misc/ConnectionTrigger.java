/*
 * Lists three ways a connection can be triggered: always on, manual, or on demand.
 */
package de.meldalio.tr064communication.misc;

public enum ConnectionTrigger
{
    AlwaysOn,
    Manual,
    OnDemand
}
