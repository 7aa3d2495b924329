/*
 * Simple XML mapping of one host list Item that keeps its MAC address, guest and speed values as
 * raw strings. Each element is optional and non-strict parsing skips any others, so a missing
 * value reads as null.
 */
package de.meldalio.tr064communication.tr64.v1.Hosts;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One Item of the host list file that X_AVM-DE_GetHostListPath points to.
 */
@Root(name = "Item", strict = false)
public class X_AVM_DE_HostListFileEntry {

    @Element(name = "MACAddress", required = false)
    protected String macAddress;

    @Element(name = "X_AVM-DE_Guest", required = false)
    protected String guest;

    @Element(name = "X_AVM-DE_Speed", required = false)
    protected String speed;

    public String getMacAddress() {
        return macAddress;
    }

    public String getGuest() {
        return guest;
    }

    public String getSpeed() {
        return speed;
    }
}
