/*
 * Shared base for Auth-service responses: it holds the action-URL prefix that each getActionUrl
 * appends an action name to.
 */
package de.meldalio.tr064communication.tr64.v1.Auth;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseResponseAuth extends BaseResponse {

    public static final String AUTH_SERVICE = "urn:dslforum-org:service:X_AVM-DE_Auth:1#";
}
