/*
 * Builds the SOAP envelope for the UserInterface X_AVM-DE_CheckUpdate action, which carries one
 * argument. The constructor wraps the given labor version string in Body and then NewLaborVersion.
 * Simple XML therefore writes s:Body, then u:X_AVM-DE_CheckUpdate, then a NewX_AVM-DE_LaborVersion
 * element holding the string.
 */
package de.meldalio.tr064communication.tr64.v1.UserInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseRequest;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class X_AVM_DE_CheckUpdate extends BaseRequest{



    @Element(name = "NewX_AVM-DE_LaborVersion")
    private static class NewLaborVersion{
        @Element(name = "NewX_AVM-DE_LaborVersion")
        String value;

        public NewLaborVersion(String value) {
            this.value = value;
        }
    }


    private static class Body {
        @Element(name = "X_AVM-DE_CheckUpdate")
        @Namespace(reference = "urn:dslforum-org:service:UserInterface:1", prefix = "u")
        NewLaborVersion newLaborVersion;

        public Body(String labor_version) {
            this.newLaborVersion = new NewLaborVersion(labor_version);
        }
    }



    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public Body body;


    /**
     * The body is created here rather than at the field so that each instance carries the argument
     * it was given; there is no no-argument constructor.
     */
    public X_AVM_DE_CheckUpdate(String labor_version) {
        super();
        body = new Body(labor_version);

    }



    /**
     * Rückgabe der X_AVM-DE_CheckUpdate Action Url.
     */
    public static String getAVMCheckUpdateActionUrl() {
        // Reuses the UserInterface prefix, giving
        // urn:dslforum-org:service:UserInterface:1#X_AVM-DE_CheckUpdate.
        return BaseResponseUserInterface.USER_INTERFACE_SERVICE+"X_AVM-DE_CheckUpdate";
    }
}
