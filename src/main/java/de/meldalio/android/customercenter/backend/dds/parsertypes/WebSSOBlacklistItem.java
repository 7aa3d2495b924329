package de.meldalio.android.customercenter.backend.dds.parsertypes;

/**
 * Represents one entry of the ssoBlacklist being sent by the DDS server
 */
public class WebSSOBlacklistItem {

    /**
     * The id of the ssoBlacklist item received from the DDS server.
     */
    public String id;

    /**
     * The uriPattern the ssoBlacklist item received from the DDS server.
     */
    public String uriPattern;

}
