/*
 * Abstract base holding the Hosts service prefix, which response classes join with action names.
 */
package de.meldalio.tr064communication.tr64.v1.Hosts;

import de.meldalio.tr064communication.device.response.BaseResponse;

public abstract class BaseResponseHosts extends BaseResponse {
    public final static String HOSTS_SERVICE = "urn:dslforum-org:service:Hosts:1#";

}
