/*
 * Abstract response base whose DEVICE_INFO_SERVICE prefix, ending in '#', gets an action name
 * appended.
 */
package de.meldalio.tr064communication.tr64.v1.DeviceInfo;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseResponseDeviceInfo extends BaseResponse {
    public final static String DEVICE_INFO_SERVICE = "urn:dslforum-org:service:DeviceInfo:1#";

}
