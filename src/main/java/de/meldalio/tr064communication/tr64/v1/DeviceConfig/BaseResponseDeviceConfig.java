/*
 * Shared base for DeviceConfig responses: it holds the action-URL prefix that the getActionUrl
 * methods here and in ConfigurationStarted append an action name to.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseResponseDeviceConfig extends BaseResponse {

    public static final String DEVICE_CONFIG_SERVICE = "urn:dslforum-org:service:DeviceConfig:1#";
}
