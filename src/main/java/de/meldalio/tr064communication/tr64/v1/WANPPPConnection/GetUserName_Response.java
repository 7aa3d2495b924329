/*
 * Reads the reply to GetUserName: body comes from s:Body, body.responseValues from
 * GetUserNameResponse, and newUserName from its child. getResponseValues returns null when either
 * wrapper is missing, and getActionUrl gives the WANPPPConnection URN followed by #GetUserName.
 */
package de.meldalio.tr064communication.tr64.v1.WANPPPConnection;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

public class GetUserName_Response extends BaseResponseWANPPPConnection {

    @Element(name = "Body", required = false)
    @Namespace(prefix="s", reference="http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        MyBody b = getBody();
        MyResponseValues values = null;
        if (b != null) {
            values = b.responseValues;
        }
        return values;
    }

    /**
     * Retrieves the action url for the current response.
     * @return The action url belonging to the response.
     */
    public static String getActionUrl() {
        return WANPPP_CONNECTION_SERVICE + "GetUserName";
    }

    public static class MyBody extends BaseResponse.Body {
        @Element(name = "GetUserNameResponse", required = false)
        public MyResponseValues responseValues;
    }

    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {
        /**
         * This is optional, so a reply without NewUserName still yields a values object whose
         * field is null; callers must tell that apart from a null result of getResponseValues.
         */
        @Element(name = "NewUserName", required = false)
        public String newUserName;
    }
}
