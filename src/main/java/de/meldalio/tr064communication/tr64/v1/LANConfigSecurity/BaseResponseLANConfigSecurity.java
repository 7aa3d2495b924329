/*
 * Shared base for LANConfigSecurity responses; its URN constant ends in '#' so each action name is
 * appended directly after it.
 */
package de.meldalio.tr064communication.tr64.v1.LANConfigSecurity;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseResponseLANConfigSecurity extends BaseResponse {
    public static final String LAN_CONFIG_SECURITY_SERVICE = "urn:dslforum-org:service:LANConfigSecurity:1#";
}
