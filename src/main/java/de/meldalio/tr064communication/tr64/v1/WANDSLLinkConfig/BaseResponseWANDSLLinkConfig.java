package de.meldalio.tr064communication.tr64.v1.WANDSLLinkConfig;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

/**
 * Common class of DSLLinkInfo response entities.
 */
public abstract class BaseResponseWANDSLLinkConfig extends BaseResponse {

    /**
     * Constant for the WANDSLLinkConfig service name.
     */
    public static final String WANDSL_LINK_CONFIG_SERVICE = "urn:dslforum-org:service:WANDSLLinkConfig:1#";
}
