/*
 * Shares the WANPPPConnection service URN, ending in '#', to which the PPP response classes append
 * their action names to build action URLs.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseResponseWANPPPConnection extends BaseResponse {

    /**
     * Constant for the WanPPPConnection service name.
     */
    public static final String WANPPP_CONNECTION_SERVICE = "urn:dslforum-org:service:WANPPPConnection:1#";
}
