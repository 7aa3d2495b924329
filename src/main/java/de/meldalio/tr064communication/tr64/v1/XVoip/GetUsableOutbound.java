/*
 * Builds the GetUsableOutbound SOAP request for the X_VoIP service, taking one usable-table index.
 * The constructor passes the index through Body into the inner holder. Simple XML writes it as
 * NewUsableTableIndex inside the u-prefixed action element.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * <p>
 * This class represents a getUsableOutbound Request.
 * </p>
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetUsableOutbound extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    public GetUsableOutbound(final String usableTableIndex) {
        body = new Body(usableTableIndex);
    }

    /**
     * Writes the index under the element name NewUsableTableIndex; the element name, not the class
     * name, appears in the XML.
     */
    public static class VoIPTableIndex {

        @Element(name = "NewUsableTableIndex")
        public String newUsableTableIndex;

        public VoIPTableIndex(final String usableTableIndex) {
            newUsableTableIndex = usableTableIndex;
        }
    }

    public static class Body {

        @Element(name = "GetUsableOutbound")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:X_VoIP:1")
        VoIPTableIndex voIPTableIndex;

        public Body(final String usableTableIndex) {
            voIPTableIndex = new VoIPTableIndex(usableTableIndex);
        }
    }

}
