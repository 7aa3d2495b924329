/*
 * Simple XML binding for the gateway's Redirect message under the WISPAccessGatewayParam root,
 * giving the login URL, the message and response codes, and optional location details. Values are
 * exposed read-only through getters, and the class is not an AuthenticationReply.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import com.google.common.base.MoreObjects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "WISPAccessGatewayParam")
public class WisprRedirect {

    /**
     * All six elements are read from the Redirect child, not directly from the root.
     */
    private static final String PATH = "Redirect";

    /**
     * AccessProcedure, AccessLocation and LocationName are optional and read as null when the
     * gateway omits them.
     */
    @Element(name = "AccessProcedure", required = false)
    @Path(PATH)
    private String mAccessProcedure;

    @Element(name = "AccessLocation", required = false)
    @Path(PATH)
    private String mAccessLocation;

    @Element(name = "LocationName", required = false)
    @Path(PATH)
    private String mLocationName;

    /**
     * Required together with MessageType and ResponseCode; a Redirect block missing any of them
     * fails to deserialize.
     */
    @Element(name = "LoginURL")
    @Path(PATH)
    private String mLoginUrl;

    @Element(name = "MessageType")
    @Path(PATH)
    private int mMessageType;

    @Element(name = "ResponseCode")
    @Path(PATH)
    private int mResponseCode;

    public String getAccessProcedure() {
        return mAccessProcedure;
    }

    public String getAccessLocation() {
        return mAccessLocation;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public String getLoginUrl() {
        return mLoginUrl;
    }

    public int getMessageType() {
        return mMessageType;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("accessProcedure", mAccessProcedure)
                .add("accessLocation", mAccessLocation)
                .add("locationName", mLocationName)
                .add("loginUrl", mLoginUrl)
                .add("messageType", mMessageType)
                .add("responseCode", mResponseCode)
                .toString();
    }
}
