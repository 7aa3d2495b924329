/*
 * Serializable holder for guest WLAN key, timeout and SSID strings.
 */
package de.meldalio.tr064communication.model;

import java.io.Serializable;

public class GuestWlanSetupHelper implements Serializable{

    public String key;
    public String timeout;
    public String ssid;
}
