/*
 * Maps the SOAP reply to GetInterfaceVariables onto objects: Simple XML fills body and its
 * responseValues, whose only field is NewUserUpdateServer. getActionUrl gives the service and
 * action string that ties this reply to its request.
 */
package de.meldalio.tr064communication.tr64.v1.UserInterface;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * {@link GetInterfaceVariables_Response} response.
 */
public class GetInterfaceVariables_Response extends BaseResponseUserInterface
{
    @Element(name="Body", required=false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/" )
    public MyBody body;

    @Override
    public MyBody getBody()
    {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues()
    {
        // Returns null instead of failing when the reply had no Body, since that element is
        // optional.
        return body!=null?body.responseValues:null;
    }


    public static String getActionUrl(){
        return "urn:dslforum-org:service:UserInterface:1#GetInterfaceVariables";
    }

    public static class MyBody extends BaseResponse.Body{
        @Element(name="GetInterfaceVariablesResponse", required=false)
        public MyResponseValues responseValues;
    }

    /**
     * With strict set to false, reply elements other than NewUserUpdateServer are skipped instead
     * of breaking the parse.
     */
    @Root(strict=false)
    public static class MyResponseValues extends BaseResponse.ResponseValues
    {
        @Element(name="NewUserUpdateServer", required=false)
        public String newUserUpdateServer;
    }
}
