/*
 * Reply to SetEnableEasySupport, which maps only the plain Body and no values: getResponseValues
 * always returns null, even when a Body was read, so only the presence of a Body can be inspected.
 */
package de.meldalio.tr064communication.tr64.v1.ManagementServer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class SetEnableEasySupport_Response extends BaseResponseManagementServer {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    @Override
    public Body getBody() {
        return body;
    }

    public static String getActionUrl() {
        return BaseResponseManagementServer.MANAGEMENT_SERVER_SERVICE + "SetEnableEasySupport";
    }

    @Override
    public ResponseValues getResponseValues() {
        return null;
    }
}
