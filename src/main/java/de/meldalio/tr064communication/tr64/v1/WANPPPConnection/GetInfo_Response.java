/*
 * Maps the reply to the WANPPPConnection GetInfo action, the widest of the PPP replies here:
 * Simple XML fills body from s:Body, body.responseValues from GetInfoResponse, and each field of
 * MyResponseValues from the same-named child element. getResponseValues reads through getBody and
 * returns null if either level is missing, while getActionUrl yields the service URN followed by
 * #GetInfo. Values stay strings, so flags, counts, times and addresses are left for callers to
 * interpret.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetInfo_Response extends BaseResponseWANPPPConnection {

    @Element(name = "Body", required = false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Because this reads through getBody instead of the field, a subclass that overrides
        // getBody also changes what is read here.
        MyBody b = getBody();
        MyResponseValues values = null;
        if (b != null) {
            values = b.responseValues;
        }
        return values;
    }

    /**
     * Retrieves the action url for the current response.
     * @return The action url belonging to the response.
     */
    public static String getActionUrl() {
        return WANPPP_CONNECTION_SERVICE + "GetInfo";
    }

    /**
     * Maps only the GetInfoResponse child; since it has required=false, a Body without it still
     * deserializes and responseValues is left null.
     */
    public static class MyBody extends Body {
        @Element(name = "GetInfoResponse", required = false)
        public MyResponseValues responseValues;
    }

    /**
     * strict=false lets the reply carry elements that are not mapped below without failing
     * deserialization.
     */
    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues {
        @Element(name = "NewEnable", required = false)
        public String newEnable;

        /**
         * NewConnectionStatus is the only required field: a GetInfoResponse without it makes
         * Simple XML reject the reply, while every other field just stays null when absent.
         */
        @Element(name = "NewConnectionStatus")
        public String newConnectionStatus;

        @Element(name = "NewPossibleConnectionTypes", required = false)
        public String newPossibleConnectionTypes;

        @Element(name = "NewConnectionType", required = false)
        public String newConnectionType;

        @Element(name = "NewUptime", required = false)
        public String newUptime;

        @Element(name = "NewUpstreamMaxBitRate", required = false)
        public String newUpstreamMaxBitRate;

        @Element(name = "NewDownstreamMaxBitRate", required = false)
        public String newDownstreamMaxBitRate;

        @Element(name = "NewLastConnectionError", required = false)
        public String newLastConnectionError;

        /**
         * This is the same element that GetExternalIPAddress_Response maps, so either action can
         * supply the external address.
         */
        @Element(name = "NewExternalIPAddress", required = false)
        public String newExternalIPAddress;

        @Element(name = "NewConnectionTrigger", required = false)
        public String newConnectionTrigger;

        /**
         * The separate GetUserName action also returns this value.
         */
        @Element(name = "NewUserName", required = false)
        public String newUserName;

        @Element(name = "NewDNSEnabled", required = false)
        public String newDNSEnabled;

        @Element(name = "NewDNSOverrideAllowed", required = false)
        public String newDNSOverrideAllowed;

        /**
         * NewDNSServers arrives as one string; nothing here splits any list it holds.
         */
        @Element(name = "NewDNSServers", required = false)
        public String newDNSServers;

        @Element(name = "NewMACAddress", required = false)
        public String newMACAddress;

        @Element(name = "NewTransportType", required = false)
        public String newTransportType;

        @Element(name = "NewPPPoEACName", required = false)
        public String newPPPoEACName;

        @Element(name = "NewPPPoEServiceName", required = false)
        public String newPPPoEServiceName;

        @Element(name = "NewRouteProtocolRx", required = false)
        public String newRouteProtocolRx;

        @Element(name = "NewRSIPAvailable", required = false)
        public String newRSIPAvailable;

        @Element(name = "NewNATEnabled", required = false)
        public String newNATEnabled;

        @Element(name = "NewLastAuthErrorInfo", required = false)
        public String newLastAuthErrorInfo;

        @Element(name = "NewMinCharsUsername", required = false)
        public String newMinCharsUsername;

        @Element(name = "NewMaxCharsUsername", required = false)
        public String newMaxCharsUsername;

        @Element(name = "NewAllowedCharsUsername", required = false)
        public String newAllowedCharsUsername;

        @Element(name = "NewMaxCharsPassword", required = false)
        public String newMaxCharsPassword;

        @Element(name = "NewMinCharsPassword", required = false)
        public String newMinCharsPassword;

        @Element(name = "NewRemoteIPAddress", required = false)
        public String newRemoteIPAddress;

        @Element(name = "NewIdleDisconnectTime", required = false)
        public String newIdleDisconnectTime;

    }
}
