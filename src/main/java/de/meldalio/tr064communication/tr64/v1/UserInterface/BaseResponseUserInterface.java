/*
 * Base for UserInterface SOAP responses; the constant is the service URN plus '#', and action
 * names are appended after it.
 */
package de.meldalio.tr064communication.tr64.v1.UserInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseResponseUserInterface extends BaseResponse{

    public static final String USER_INTERFACE_SERVICE = "urn:dslforum-org:service:UserInterface:1#";
}
