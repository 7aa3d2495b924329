/*
 * Kinds of physical link by which a device reaches its parent.
 */
package de.meldalio.tr064communication.ui;

public enum PhysInterfaceType {
    WIFI, ETHERNET, USB, HOMEPLUG, UNKNOWN;
}
