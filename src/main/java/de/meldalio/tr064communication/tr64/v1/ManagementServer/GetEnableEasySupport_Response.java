/*
 * Reply to GetEnableEasySupport, mapping the single NewEasySupportState value as a raw string;
 * getResponseValues returns null when the Body or the GetEnableEasySupportResponse element is
 * absent.
 */
package de.meldalio.tr064communication.tr64.v1.ManagementServer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class GetEnableEasySupport_Response extends BaseResponseManagementServer {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    public static class MyResponseValues extends ResponseValues{
        @Element(name = "NewEasySupportState")
        public String newEasySupportState;
    }

    public static class MyBody extends Body{
        @Element(name = "GetEnableEasySupportResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return this.body != null ? this.body.responseValues : null;
    }

    public static String getActionUrl() {
        return BaseResponseManagementServer.MANAGEMENT_SERVER_SERVICE + "GetEnableEasySupport";
    }
}
