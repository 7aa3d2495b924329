package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

/**
 * <p>
 * This abstract class is the basic class for all response classes of the XVoip
 * service.
 * </p>
 */
public abstract class BaseResponseXVoip extends BaseResponse {

    /**
     * Ends in '#' so an action name can be appended directly to form the SOAP action.
     */
    public static final String XVoip_SERVICE = "urn:dslforum-org:service:X_VoIP:1#";

}
