/*
 * Base for LANHostConfigManagement responses; the URN constant ends in '#' so each action name is
 * appended directly after it.
 */
package de.meldalio.tr064communication.tr64.v1.LANHostConfigManagement;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseResponseLANHostConfigManagement extends BaseResponse {
    public static final String LAN_HOST_CONFIG_MANAGEMENT = "urn:dslforum-org:service:LANHostConfigManagement:1#";
}
