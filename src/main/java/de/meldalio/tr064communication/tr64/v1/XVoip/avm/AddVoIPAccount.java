/*
 * Builds the SOAP envelope for the vendor X_AVM-DE_AddVoIPAccount action in the X_VoIP service.
 * Unlike the other requests, the caller fills a VoipAccountSettings object and hands it in whole.
 * Body keeps that object and serializes it as the action element.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class AddVoIPAccount extends BaseRequest {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;

    public AddVoIPAccount(VoipAccountSettings settings) {
        body = new Body(settings);
    }

    public static class Body {
        @Element(name = "X_AVM-DE_AddVoIPAccount")
        @Namespace(reference = "urn:dslforum-org:service:X_VoIP:1", prefix = "u")
        VoipAccountSettings voipAccountSettings;

        public Body(VoipAccountSettings voipAccountSettings) {
            // Stores the caller's object itself, so changes to it before serialization appear in
            // the request.
            this.voipAccountSettings = voipAccountSettings;
        }
    }

    /**
     * Has no constructor, so every field starts as null and must be set by the caller. Each
     * element is required by default, so any field left null makes serialization fail.
     */
    public static class VoipAccountSettings {
        @Element(name = "NewVoIPAccountIndex")
        public String newVoIPAccountIndex;
        @Element(name = "NewVoIPNumber")
        public String newVoIPNumber;
        @Element(name = "NewVoIPOutboundProxy")
        public String newVoIPOutboundProxy;
        @Element(name = "NewVoIPPassword")
        public String newVoIPPassword;
        @Element(name = "NewVoIPRegistrar")
        public String newVoIPRegistrar;
        @Element(name = "NewVoIPSTUNServer")
        public String newVoIPSTUNServer;
        @Element(name = "NewVoIPUsername")
        public String newVoIPUsername;

    }
}
