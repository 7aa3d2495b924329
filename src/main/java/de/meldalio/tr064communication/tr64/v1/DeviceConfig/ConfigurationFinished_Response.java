/*
 * Holds the parsed reply to the DeviceConfig ConfigurationFinished action. Its response element
 * carries NewStatus text, and the body may hold a fault instead. getActionUrl gives the SOAPAction
 * value for ConfigurationFinished.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceConfig;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ConfigurationFinished_Response extends BaseResponseDeviceConfig {
    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody      body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        // Null when no Body was parsed or the body held only a fault.
        return body == null ? null : body.responseValues;
    }

    public static String getActionUrl() {
        return DEVICE_CONFIG_SERVICE + "ConfigurationFinished";
    }

    public static class MyBody extends Body {
        @Element(name = "ConfigurationFinishedResponse", required = false)
        public MyResponseValues responseValues;
    }

    public static class MyResponseValues extends ResponseValues {
        /**
         * Required, so a ConfigurationFinishedResponse without NewStatus fails to parse.
         */
        @Element(name = "NewStatus")
        public String newStatus;
    }
}
