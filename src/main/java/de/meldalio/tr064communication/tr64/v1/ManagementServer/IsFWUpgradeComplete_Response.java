/*
 * Reply to IsFwUpgradeComplete, exposing NewFWUpgradeCompleteState as a raw string;
 * getResponseValues returns null when the Body or the IsFwUpgradeCompleteResponse element is
 * missing.
 */
package de.meldalio.tr064communication.tr64.v1.ManagementServer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class IsFWUpgradeComplete_Response extends BaseResponseManagementServer {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    /**
     * Strict by default, so an extra child or a missing NewFWUpgradeCompleteState makes reading
     * fail.
     */
    public static class MyResponseValues extends ResponseValues{
        @Element(name = "NewFWUpgradeCompleteState")
        public String newFWUpgradeCompleteState;
    }

    public static class MyBody extends Body{
        @Element(name = "IsFwUpgradeCompleteResponse", required = false)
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

    /**
     * Uses the 'Fw' spelling of the request element, giving
     * urn:dslforum-org:service:ManagementServer:1#IsFwUpgradeComplete.
     */
    public static String getActionUrl() {
        return BaseResponseManagementServer.MANAGEMENT_SERVER_SERVICE + "IsFwUpgradeComplete";
    }
}
