package de.meldalio.tr064communication.tr64.v1.UserInterface;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Gibt Informationen über den Geräte-Status zurück.
 */
public class GetInfo_Response extends BaseResponseUserInterface {


    /**
     * strict = false lets the parser skip reply elements that have no field here.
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
        @Element(name = "NewUpgradeAvailable", required = false)
        public String newUpgradeAvailable;

        /**
         * Every field in this class is optional and stays null when the reply lacks it. Values are
         * kept as raw strings and callers convert them.
         */
        @Element(name = "NewX_AVM-DE_UpdateState", required = false)
        public String newUpdateState;

        @Element(name = "NewWarrantyDate", required = false)
        public String newWarrantyDate;

        @Element(name = "NewX_AVM-DE_InfoURL", required = false)
        public String newInfoURL;

        @Element(name = "NewPasswordRequired", required = false)
        public String newPasswordRequired;

        @Element(name = "NewPasswordUserSelectable", required = false)
        public String newPasswordUserSelectable;

        /**
         * Name und Downloadpfad der neuesten Firmware im Internet
         */
        @Element(name = "NewX_AVM-DE_DownloadURL", required = false)
        public String newDownloadURL;

        @Element(name = "NewX_AVM-DE_Version", required = false)
        public String newVersion;

        @Element(name = "NewX_AVM-DE_LaborVersion", required = false)
        public String newLaborVersion;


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


    /**
     * Maps the GetInfoResponse element inside s:Body.
     */
    public static class MyBody extends Body {

        @Element(name = "GetInfoResponse", required = false)
        public MyResponseValues responseValues;

    }


    /**
     * Rückgabe des Response.
     */
    @Override
    public MyResponseValues getResponseValues() {
        // Null when the reply had no body or no GetInfoResponse element, so callers must check
        // before reading fields.
        MyResponseValues temp = null;

        if (body != null) {
            temp = body.responseValues;
        }

        return temp;
    }

    /**
     * Rückgabe der GetInfo Action Url.
     */
    public static String getActionUrl() {
        // Gives "urn:dslforum-org:service:UserInterface:1#GetInfo" as the SOAPAction value.
        return USER_INTERFACE_SERVICE+"GetInfo";
    }


}
