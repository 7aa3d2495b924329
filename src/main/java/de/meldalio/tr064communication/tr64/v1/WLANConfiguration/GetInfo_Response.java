/*
 * Maps the SOAP reply of the WLANConfiguration GetInfo action onto objects. The envelope's s:Body
 * becomes MyBody, and its GetInfoResponse element becomes MyResponseValues, which keeps each
 * reported setting as a raw string. getActionUrl picks the action identifier for one of the four
 * service instances. getBody and getResponseValues hand the parsed parts to callers through the
 * overrides of the base response type.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;
import de.meldalio.tr064communication.utils.NetworkConstants;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetInfo_Response extends BaseResponseWLANConfiguration {

    /**
     * Non-strict, so reply elements not mapped here are skipped instead of failing the parse.
     * Elements without required=false, such as NewSSID or NewBSSID, must still be present.
     */
    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        @Element(name = "NewEnable")
        public String newEnable;
        @Element(name = "NewStatus")
        public String newStatus;
        /**
         * Optional fields stay null when the device omits them, so callers must check them before
         * use.
         */
        @Element(name = "NewMaxBitRate", required = false)
        public String newMaxBitRate;
        @Element(name = "NewChannel")
        public String newChannel;
        @Element(name = "NewSSID")
        public String newSSID;
        @Element(name = "NewBeaconType")
        public String newBeaconType;
        @Element(name = "NewBasicEncryptionModes")
        public String newBasicEncryptionModes;
        @Element(name = "NewBasicAuthenticationMode")
        public String newBasicAuthenticationMode;
        @Element(name = "NewBSSID")
        public String newBSSID;
        @Element(name = "NewStandard", required = false)
        public String newStandard;

        @Element(name = "NewMACAddressControlEnabled", required = false)
        public String newMACAddressControlEnabled;

        /**
         * The length and character-set limits for the SSID, PSK and passphrase are all optional
         * and arrive as unparsed strings.
         */
        @Element(name = "NewMaxCharsSSID", required = false)
        public String newMaxCharsSSID;
        @Element(name = "NewMinCharsSSID", required = false)
        public String newMinCharsSSID;
        @Element(name = "NewAllowedCharsSSID", required = false)
        public String newAllowedCharsSSID;
        @Element(name = "NewMaxCharsPSK", required = false)
        public String newMaxCharsPSK;
        @Element(name = "NewMinCharsPSK", required = false)
        public String newMinCharsPSK;
        @Element(name = "NewAllowedCharsPSK", required = false)
        public String newAllowedCharsPSK;
        @Element(name = "NewMaxCharsKeyPassphrase", required = false)
        public String newMaxCharsKeyPassphrase;
        @Element(name = "NewMinCharsKeyPassphrase", required = false)
        public String newMinCharsKeyPassphrase;
        @Element(name = "NewAllowedCharsKeyPassphrase", required = false)
        public String newAllowedCharsKeyPassphrase;
    }

    public static class MyBody extends BaseResponse.Body  {
        /**
         * Null when the body carries no GetInfoResponse element.
         */
        @Element(name = "GetInfoResponse", required = false)
        public MyResponseValues responseValues;

    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    /**
     * Maps each of the four WLANConfiguration instances to that instance's service prefix followed
     * by the GetInfo action name. For example, WLANConfiguration3 yields
     * WLAN_CONFIGURATION_SERVICE("3") plus GetInfo. Any other service type gives an empty string.
     */
    public static String getActionUrl(NetworkConstants.V1_SERVICETYPE servicetype) {
        switch (servicetype) {
            case WLANConfiguration1: return WLAN_CONFIGURATION_SERVICE("1") + "GetInfo";
            case WLANConfiguration2: return WLAN_CONFIGURATION_SERVICE("2") + "GetInfo";
            case WLANConfiguration3: return WLAN_CONFIGURATION_SERVICE("3") + "GetInfo";
            case WLANConfiguration4: return WLAN_CONFIGURATION_SERVICE("4") + "GetInfo";
            default: return "";
        }
    }

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // A reply without an s:Body leaves body null, so this guard returns null instead of
        // throwing.
        if (body != null) {
            return body.responseValues;
        } else {
            return null;
        }
    }
}
