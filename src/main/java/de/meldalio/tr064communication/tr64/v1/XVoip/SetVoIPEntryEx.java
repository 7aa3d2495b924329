/*
 * Builds the SOAP envelope for the X_VoIP SetVoIPEntryEx action, which writes one VoIP table
 * entry. The constructor passes its five arguments through Body into VoIPEntryEx. VoIPEntryEx adds
 * a fixed provider, a fixed registrar port, and a STUN server taken from NetworkConstants. The
 * Simple XML serializer then nests them as Envelope, Body, SetVoIPEntryEx and the New* argument
 * elements. SetVoIPEntryEx_Response reads the reply.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class SetVoIPEntryEx extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    /**
     * Builds the whole tree at once, so a new instance is ready to serialize with no further
     * setters.
     */
    public SetVoIPEntryEx(String newVoIPTableIndex, String username, String newVoIPPassword,
                          String newVoIPNumber, String newVoIPRegistrar) {

        body = new Body(newVoIPTableIndex, username, newVoIPPassword, newVoIPNumber, newVoIPRegistrar);
    }

    public static class VoIPEntryEx {
        @Element(name = "NewVoIPProvider")
        public String newVoIPProvider;
        @Element(name = "NewVoIPRegistrarPort")
        public String newVoIPRegistrarPort;
        @Element(name = "NewVoIPSTUNServer")
        public String newVoIPSTUNServer;
        @Element(name = "NewVoIPTableIndex")
        public String newVoIPTableIndex;
        @Element(name = "NewVoIPUsername")
        public String newVoIPUsername;
        @Element(name = "NewVoIPPassword")
        public String newVoIPPassword;
        @Element(name = "NewVoIPNumber")
        public String newVoIPNumber;
        @Element(name = "NewVoIPRegistrar")
        public String newVoIPRegistrar;

        public VoIPEntryEx(String newVoIPTableIndex, String username, String newVoIPPassword,
                           String newVoIPNumber, String newVoIPRegistrar) {
            // The provider and registrar port are hard-coded, so callers cannot choose them.
            // Changing them here changes every entry this request writes.
            newVoIPProvider = "Anderer";
            newVoIPRegistrarPort = "5060";
            // The STUN server is read from NetworkConstants each time an entry is built.
            newVoIPSTUNServer = NetworkConstants.getVoipStun();

            this.newVoIPTableIndex = newVoIPTableIndex;
            // The caller's username always gets the configured suffix. For example, "123" becomes
            // "123" followed by the suffix. A null username turns into the text "null" plus the
            // suffix, by Java string concatenation.
            this.newVoIPUsername = username + NetworkConstants.getVoipUsernameSuffix();
            this.newVoIPPassword = newVoIPPassword;
            this.newVoIPNumber = newVoIPNumber;
            this.newVoIPRegistrar = newVoIPRegistrar;
        }
    }

    public static class Body {
        /**
         * The action element is in the X_VoIP service namespace with prefix u. Body itself stays
         * in the SOAP envelope namespace.
         */
        @Element(name = "SetVoIPEntryEx")
        @Namespace(reference = "urn:dslforum-org:service:X_VoIP:1", prefix = "u")
        VoIPEntryEx voIPEntryEx;

        public Body(String newVoIPTableIndex, String username, String newVoIPPassword,
                    String newVoIPNumber, String newVoIPRegistrar) {
            voIPEntryEx = new VoIPEntryEx(newVoIPTableIndex, username, newVoIPPassword, newVoIPNumber,
                    newVoIPRegistrar);
        }
    }

}
