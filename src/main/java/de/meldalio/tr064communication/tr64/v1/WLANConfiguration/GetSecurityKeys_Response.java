/*
 * Parses the reply of the GetSecurityKeys action. The s:Body maps to MyBody, and its
 * GetSecurityKeysResponse element maps to MyResponseValues, which holds the four WEP keys, the
 * pre-shared key and the key passphrase as strings. getActionUrl selects the action identifier per
 * service instance, and the overrides expose the parsed body and values.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetSecurityKeys_Response extends BaseResponseWLANConfiguration {

    /**
     * Every key field is optional and unmapped elements are skipped. A reply that carries only
     * some keys therefore still parses, and the absent keys are left null.
     */
    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        @Element(name = "NewWEPKey0", required = false)
        public String newWEPKey0;
        @Element(name = "NewWEPKey1", required = false)
        public String newWEPKey1;
        @Element(name = "NewWEPKey2", required = false)
        public String newWEPKey2;
        @Element(name = "NewWEPKey3", required = false)
        public String newWEPKey3;
        @Element(name = "NewPreSharedKey", required = false)
        public String newPreSharedKey;
        @Element(name = "NewKeyPassphrase", required = false)
        public String newKeyPassphrase;
    }

    public static class MyBody extends BaseResponse.Body  {
        @Element(name = "GetSecurityKeysResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    /**
     * WLANConfiguration1 to 4 each yield that instance's service prefix plus GetSecurityKeys; any
     * other service type yields an empty string.
     */
    public static String getActionUrl(NetworkConstants.V1_SERVICETYPE servicetype) {
        switch (servicetype) {
            case WLANConfiguration1: return WLAN_CONFIGURATION_SERVICE("1") + "GetSecurityKeys";
            case WLANConfiguration2: return WLAN_CONFIGURATION_SERVICE("2") + "GetSecurityKeys";
            case WLANConfiguration3: return WLAN_CONFIGURATION_SERVICE("3") + "GetSecurityKeys";
            case WLANConfiguration4: return WLAN_CONFIGURATION_SERVICE("4") + "GetSecurityKeys";
            default: return "";
        }
    }

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Returns null instead of throwing when the reply had no s:Body.
        if (body != null) {
            return body.responseValues;
        } else {
            return null;
        }
    }
}
