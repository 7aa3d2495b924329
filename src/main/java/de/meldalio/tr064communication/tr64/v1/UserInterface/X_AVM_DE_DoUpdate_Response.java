package de.meldalio.tr064communication.tr64.v1.UserInterface;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class X_AVM_DE_DoUpdate_Response extends BaseResponseUserInterface {

    /**
     * Unknown elements are skipped, but both fields below must be present.
     */
    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues {


        /**
         * <p>
         *     Gibt an, ob sich neuere Firmware im Internet befindet.
         *     0 - Neues Update nicht verfügbar
         *     1 - Neues Update verfügbar
         * </p>
         * im Falle bei Labor-Firmwares liegt keine Rückantwort der neuen Firmware-Version vor; hierbei wird der Wert auf 0 gesetzt
         */
        @Element(name = "NewUpgradeAvailable")
        public String newUpgradeAvailable;

        /**
         * These elements lack required = false, unlike in GetInfo_Response, so a reply missing
         * either one fails to parse.
         */
        @Element(name = "NewX_AVM-DE_UpdateState" )
        public String newUpdateState;

    }

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    /**
     * Rückgabe des Body.
     */
    @Override
    public MyBody getBody() {
        return body;
    }


    public static class MyBody extends Body {

        @Element(name = "X_AVM-DE_DoUpdateResponse", required = false)
        public MyResponseValues responseValues;

    }



    /**
     * Rückgabe des Response.
     */
    @Override
    public MyResponseValues getResponseValues() {
        // Null when the reply had no body or no X_AVM-DE_DoUpdateResponse element.
        MyResponseValues temp = null;

        if (body != null) {
            temp = body.responseValues;
        }

        return temp;
    }

    /**
     * Rückgabe der X_AVM-DE_DoUpdate Action Url.
     */
    public static String getActionUrl() {
        // Gives "urn:dslforum-org:service:UserInterface:1#X_AVM-DE_DoUpdate" as the SOAPAction
        // value.
        return USER_INTERFACE_SERVICE+"X_AVM-DE_DoUpdate";
    }

}
