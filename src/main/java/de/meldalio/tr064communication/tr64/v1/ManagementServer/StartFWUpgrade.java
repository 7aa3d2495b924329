/*
 * Request envelope that starts a firmware upgrade on the ManagementServer service: the constructor
 * wraps the given string in NewFWURL inside Body, which is written as s:Body holding
 * u:StartFWUpgrade holding NewFWURL. Unlike the other request classes here, it also supplies its
 * own action URN.
 */
package de.meldalio.tr064communication.tr64.v1.ManagementServer;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
@Root(name="Envelope")
public class StartFWUpgrade extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference="http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    /**
     * The string is stored unchanged, with no check for null or format.
     */
    public StartFWUpgrade(final String fwURL) {
        body = new Body(fwURL);
    }

    @Element(name = "NewFWURL")
    private static class NewFWURL {
        @Element(name = "NewFWURL")
        String value;

        public NewFWURL(final String value) {
            this.value = value;
        }
    }

    private static class Body {
        @Element(name = "StartFWUpgrade")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:ManagementServer:1")
        NewFWURL newFWURL;

        public Body(final String fwURL) {
            this.newFWURL = new NewFWURL(fwURL);
        }
    }

    /**
     * Builds urn:dslforum-org:service:ManagementServer:1#StartFWUpgrade from the shared
     * ManagementServer constant.
     */
    public static String getActionUrl() {
        return BaseResponseManagementServer.MANAGEMENT_SERVER_SERVICE + "StartFWUpgrade";
    }
}
