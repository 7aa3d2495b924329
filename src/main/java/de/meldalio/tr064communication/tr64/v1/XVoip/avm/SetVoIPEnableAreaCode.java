/*
 * Builds a SOAP request envelope that Simple XML serializes as Envelope, then Body, then a
 * u-prefixed SetVoIPEnableAreaCode element holding the account index and the enable flag. The
 * constructor fills the whole tree at once, so an instance can be serialized as soon as it is
 * built.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "Envelope")
public class SetVoIPEnableAreaCode extends BaseRequest {


    @SuppressWarnings("CanBeFinal")
    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public
    Body body;

    public SetVoIPEnableAreaCode(String accountIndex,boolean enableAreaCode){
        // Body is created here rather than left null, because the element is optional and a null
        // body would drop the action element from the output.
        body = new Body(accountIndex,enableAreaCode);

    }

    public static class VoipAccountNumber {

        @Element(name = "NewVoIPAccountIndex")
        public String newVoIPAccountIndex;
        /**
         * A primitive boolean can never be null, so this element is always written, including when
         * the flag is false.
         */
        @Element(name = "NewVoIPEnableAreaCode")
        public boolean newVoIPEnableAreaCode;

        public VoipAccountNumber(String newVoIPAccountIndex, boolean newVoIPEnableAreaCode) {
            this.newVoIPAccountIndex = newVoIPAccountIndex;
            this.newVoIPEnableAreaCode = newVoIPEnableAreaCode;
        }
    }

    public static class Body {


        /**
         * The u prefix puts the action element in the service namespace, while Envelope and Body
         * stay in the s envelope namespace.
         */
        @Element(name = "SetVoIPEnableAreaCode")
        @Namespace(prefix = "u", reference = "urn:dslforum-org:service:X_VoIP:1")
        VoipAccountNumber voipAccountNumber;

        public Body(String newVoIPAccountIndex, boolean newVoIPEnableAreaCode) {
            voipAccountNumber = new VoipAccountNumber(newVoIPAccountIndex, newVoIPEnableAreaCode);
        }
    }


}
