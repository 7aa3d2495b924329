/*
 * Holds the parsed reply to the DeviceConfig X_GenerateUUID action. Its response element carries
 * the NewUUID text, and the body may hold a fault instead. getActionUrl gives the SOAPAction value
 * for X_GenerateUUID.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;

public class X_GenerateUUID_Response extends BaseResponseDeviceConfig {


    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    @Override
    public Body getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Null when no Body was parsed or the body held only a fault.
        return body == null ? null : body.responseValues;
    }

    public static String getActionUrl() {
        return BaseResponseDeviceConfig.DEVICE_CONFIG_SERVICE + "X_GenerateUUID";
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "X_GenerateUUIDResponse", required = false)
        public MyResponseValues responseValues;
    }

    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * Required, so an X_GenerateUUIDResponse without NewUUID fails to parse.
         */
        @Element(name = "NewUUID")
        public String newUUID;
    }
}
