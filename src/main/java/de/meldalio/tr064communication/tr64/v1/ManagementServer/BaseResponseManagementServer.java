/*
 * Base for ManagementServer responses; its URN constant ends in '#' so action names are appended
 * directly after it.
 */
package de.meldalio.tr064communication.tr64.v1.ManagementServer;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseResponseManagementServer extends BaseResponse {
    public static final String MANAGEMENT_SERVER_SERVICE = "urn:dslforum-org:service:ManagementServer:1#";
}
