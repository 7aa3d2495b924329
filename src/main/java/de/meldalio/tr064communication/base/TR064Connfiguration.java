/*
 * Settings for TR-064 communication: whether debug mode is on, which debug profile to use and
 * where UPnP searches go. It also holds fixed debug endpoint URLs.
 */
package de.meldalio.tr064communication.base;

public class TR064Connfiguration {

    public static final String DEBUG_BASE_URL_WITH_SLASH = "https://api.router-simulator.example/simulator/router/statusinfo/dev001/";
    public static final String DEBUG_BASE_URL = "https://api.router-simulator.example/simulator/router/statusinfo/dev001";
    public static final String DEBUG_MESH_URL = "/status";

    public boolean debugCommunication;
    public String debugConfigurationProfile;
    /**
     * host:port the UPnP searches are sent to.
     */
    public String upnpSearchAddress = "239.255.255.250:1900";

    public TR064Connfiguration(boolean debugCommunication, String debugConfigurationProfile) {
        this.debugCommunication = debugCommunication;
        this.debugConfigurationProfile = debugConfigurationProfile;
    }
}
