/*
 * Parses the reply to the X_AVM-DE_GetWLANExtInfo action of the WLANConfiguration service and
 * builds that action's SOAP action string. Simple XML binds s:Body to MyBody, and MyBody binds the
 * response element to MyResponseValues, whose string fields hold the access point settings as
 * sent. getResponseValues walks from body to those values and returns null when the body is
 * absent.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class X_AVM_DE_GetWLANExtInfo_Response extends BaseResponseWLANConfiguration {

    /**
     * The action string is the service prefix for the given version from
     * WLAN_CONFIGURATION_SERVICE with "X_AVM-DE_GetWLANExtInfo" appended. The action name uses a
     * hyphen, which a Java class name cannot contain, so the class name uses an underscore. Types
     * other than the four WLANConfiguration values return "", and a null servicetype throws
     * NullPointerException.
     */
    public static String getActionUrl(NetworkConstants.V1_SERVICETYPE servicetype) {
        switch (servicetype) {
            case WLANConfiguration1:
                return WLAN_CONFIGURATION_SERVICE("1") + "X_AVM-DE_GetWLANExtInfo";
            case WLANConfiguration2:
                return WLAN_CONFIGURATION_SERVICE("2") + "X_AVM-DE_GetWLANExtInfo";
            case WLANConfiguration3:
                return WLAN_CONFIGURATION_SERVICE("3") + "X_AVM-DE_GetWLANExtInfo";
            case WLANConfiguration4:
                return WLAN_CONFIGURATION_SERVICE("4") + "X_AVM-DE_GetWLANExtInfo";
            default:
                return "";
        }
    }

    /**
     * The element is declared optional, so a reply without s:Body leaves body null.
     */
    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // The null check guards against a reply without s:Body. A body whose response element is
        // missing also yields null, through its own null field.
        if (this.body != null) {
            return this.body.responseValues;
        }
        return null;
    }

    /**
     * strict = false lets parsing skip elements in the reply that have no matching field, so extra
     * fields sent by the device do not cause a failure.
     */
    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        @Element(name = "NewX_AVM-DE_APEnabled", required = false)
        public String newAPEnabled;
        /**
         * This element and NewX_AVM-DE_LastChangedStamp are the only required ones, so a reply
         * lacking either one fails to deserialize.
         */
        @Element(name = "NewX_AVM-DE_APType")
        public String newAPType;
        @Element(name = "NewX_AVM-DE_EncryptionMode", required = false)
        public String newEncryptionMode;
        @Element(name = "NewX_AVM-DE_LastChangedStamp")
        public String newLastChangedStamp;
        @Element(name = "NewX_AVM-DE_NoForcedOff", required = false)
        public String newNoForcedOff;
        @Element(name = "NewX_AVM-DE_TimeRemain", required = false)
        public String newTimeRemain;
        @Element(name = "NewX_AVM-DE_Timeout", required = false)
        public String newTimeout;
        @Element(name = "NewX_AVM-DE_TimeoutActive", required = false)
        public String newTimeoutActive;
        @Element(name = "NewX_AVM-DE_UserIsolation", required = false)
        public String newUserIsolation;
    }

    public static class MyBody extends BaseResponse.Body {
        /**
         * The element is declared optional, so a Body without this element leaves responseValues
         * null.
         */
        @Element(name = "X_AVM-DE_GetWLANExtInfoResponse", required = false)
        public MyResponseValues responseValues;
    }
}
