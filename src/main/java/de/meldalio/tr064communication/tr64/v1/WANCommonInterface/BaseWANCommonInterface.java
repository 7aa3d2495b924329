/*
 * Base for WANCommonInterfaceConfig responses; the constant is the service URN plus '#', and
 * action names follow it.
 */
package de.meldalio.tr064communication.tr64.v1.WANCommonInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseWANCommonInterface extends BaseResponse{

    public static final String WAN_COMMON_INTERFACE = "urn:dslforum-org:service:WANCommonInterfaceConfig:1#";
}
