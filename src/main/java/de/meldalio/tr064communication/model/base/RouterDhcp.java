/*
 * Serializable holder of three public DHCP fields, read and written directly.
 */
package de.meldalio.tr064communication.model.base;

import java.io.Serializable;

public class RouterDhcp
        implements Serializable {

    public boolean dhcpServerEnable;
    public String domainName;
    public String ipRouters;
}
