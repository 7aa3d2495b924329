/*
 * Builds the SOAP envelope for the Hosts GetGenericHostEntry action, which names one host table
 * entry by index. The constructor passes the index through Body into NewIndex, producing s:Body,
 * then u:GetGenericHostEntry, then a NewIndex child.
 */
package de.meldalio.tr064communication.tr64.v1.Hosts;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
/**
 * TR-064 object implementation
 */
public class GetGenericHostEntry extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    /**
     * The index travels as text with no parsing or range check; for example, "0" becomes
     * <NewIndex>0</NewIndex>.
     */
    public GetGenericHostEntry(String newIndex) {
        body = new Body(newIndex);
    }

    private static class NewIndex {

        @Element(name = "NewIndex")
        String value;

        public NewIndex(String newIndex) {
            this.value = newIndex;
        }
    }

    private static class Body {
        @Element(name = "GetGenericHostEntry")
        @Namespace(reference = "urn:dslforum-org:service:Hosts:1", prefix = "u")
        NewIndex newIndex;

        public Body(String newIndex) {
            this.newIndex = new NewIndex(newIndex);
        }
    }

}
