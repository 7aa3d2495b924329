package de.meldalio.tr064communication.model.v2;

/**
 * Configuration object for the Interface on the router (v2)
 */
public class Radio {

    // e.g.: Device.WiFi.Radio.1.
    public String identifier;
    // e.g.: AP Radio 1
    public String alias;
    // e.g.: true
    public boolean autoChannelEnable;
    // e.g.: true
    public boolean autoChannelSupported;
    // e.g.: true
    public boolean enable;
    // e.g.: wl0
    public String name;
    // e.g.: Up
    public String status;
    // e.g.: 9
    public String channel;
    // e.g.: 1,2,3,4,5,6,7,8,9,10,11,12,13
    public String possibleChannels;
    // e.g.: b,g,n
    public String supportedStandards;
    // e.g.: b,g,n
    public String operatingStandards;

}
