/*
 * Builds the SOAP envelope for the X_VoIP ValidateVoIPEntry action, sending only the index of the
 * table entry to check. The constructor nests the index through Body and VoIPTableIndex, and
 * Simple XML writes it as a NewVoIPTableIndex element. ValidateVoIPEntry_Response reads the
 * result.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class ValidateVoIPEntry extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public ValidateVoIPEntry(String newVoIPTableIndex) {
        body = new Body(newVoIPTableIndex);
    }

    public static class VoIPTableIndex {
        @Element(name = "NewVoIPTableIndex")
        public String newVoIPTableIndex;

        public VoIPTableIndex(String newVoIPTableIndex) {
            this.newVoIPTableIndex = newVoIPTableIndex;
        }
    }

    public static class Body {
        /**
         * Optional for the serializer, but the constructor always fills it, so the action element
         * is always written.
         */
        @Element(name = "ValidateVoIPEntry", required = false)
        @Namespace(reference = "urn:dslforum-org:service:X_VoIP:1", prefix = "u")
        VoIPTableIndex voIPTableIndex;

        public Body(String newVoIPTableIndex) {
            voIPTableIndex = new VoIPTableIndex(newVoIPTableIndex);
        }
    }

}
