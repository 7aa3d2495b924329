/*
 * Builds the SOAP envelope for the vendor X_AVM-DE_DelVoIPAccount action, which names the account
 * to delete by its index. The index is passed as a string and nested through Body and
 * VoipAccountNumber. It is written as NewVoIPAccountIndex in the X_VoIP namespace.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class DelVoIPAccount extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public DelVoIPAccount(String newVoIPAccountIndex) {
        body = new Body(newVoIPAccountIndex);
    }

    public static class Body {
        /**
         * Its element name selects the action. GetVoIPAccount uses the same VoipAccountNumber
         * shape under a different element name.
         */
        @Element(name = "X_AVM-DE_DelVoIPAccount")
        @Namespace(reference = "urn:dslforum-org:service:X_VoIP:1", prefix = "u")
        VoipAccountNumber voipAccountNumber;

        public Body(String newVoIPAccountIndex) {
            voipAccountNumber = new VoipAccountNumber(newVoIPAccountIndex);
        }

    }
    /**
     * Holds the single argument. The index is sent exactly as given, with no numeric check here.
     */
    public static class VoipAccountNumber {
        @Element(name = "NewVoIPAccountIndex")
        public String newVoIPAccountIndex;

        public VoipAccountNumber(String newVoIPAccountIndex) {
            this.newVoIPAccountIndex = newVoIPAccountIndex;
        }
    }
}
