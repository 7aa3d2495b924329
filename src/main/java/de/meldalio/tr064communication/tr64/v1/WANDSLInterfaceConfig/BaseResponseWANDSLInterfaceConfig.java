package de.meldalio.tr064communication.tr64.v1.WANDSLInterfaceConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

/**
 * Common class of DSLInterfaceConfig response entities.
 */
public abstract class BaseResponseWANDSLInterfaceConfig extends BaseResponse {

    /**
     * Constant for the WANDSLInterfaceConfig service name.
     */
    public static final String WANDSL_INTERFACE_CONFIG_SERVICE = "urn:dslforum-org:service:WANDSLInterfaceConfig:1#";
}
