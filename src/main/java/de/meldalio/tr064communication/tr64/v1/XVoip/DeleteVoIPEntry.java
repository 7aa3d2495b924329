/*
 * Builds the SOAP request that removes one VoIP entry, chosen by its table index, from the X_VoIP
 * service. The index string flows from the constructor into Body and then into VoIPTableIndex.
 * Simple XML writes it as the NewVoIPTableIndex argument inside the u-prefixed DeleteVoIPEntry
 * element.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * <p>
 * This class represents a DeleteVoIPEntry Request.
 * </p>
 */
@Root(name = "Envelope")
@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class DeleteVoIPEntry extends BaseRequest {

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;

    /**
     * The index is passed on as text unchanged; no range or format check happens here.
     */
    public DeleteVoIPEntry(final String voIPTableIndex) {
        body = new Body(voIPTableIndex);
    }

    public static class VoIPTableIndex {

        @Element(name = "NewVoIPTableIndex")
        public String newVoIPTableIndex;

        public VoIPTableIndex(final String newVoIPTableIndexValue) {
            this.newVoIPTableIndex = newVoIPTableIndexValue;
        }
    }

    public static class Body {

        @Element(name = "DeleteVoIPEntry")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:X_VoIP:1")
        VoIPTableIndex voIPTableIndex;

        public Body(final String voIPTableIndexValue) {
            voIPTableIndex = new VoIPTableIndex(voIPTableIndexValue);
        }
    }

}
