/*
 * Reads the reply to GetVoIPEntryEx into one entry's number, provider, registrar, registrar port
 * and user name. Simple XML fills body, then fills MyResponseValues from the
 * GetVoIPEntryExResponse element. getResponseValues returns null if the body is missing, and
 * getActionUrl gives the action string.
 */
package de.meldalio.tr064communication.tr64.v1.XVoip;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * <p>
 * This class represents a GetVoIPEntryEx Response.
 * </p>
 */
public class GetVoIPEntryEx_Response extends BaseResponseXVoip {

    /**
     * strict = false lets extra reply elements pass, but the first four fields are required, so a
     * reply missing any of them still fails to parse.
     */
    @Root(strict = false)
    public static class MyResponseValues extends BaseResponse.ResponseValues {

        @Element(name = "NewVoIPNumber")
        public String newVoIPNumber;

        @Element(name = "NewVoIPProvider")
        public String newVoIPProvider;

        @Element(name = "NewVoIPRegistrar")
        public String newVoIPRegistrar;

        /**
         * The port is kept as text and is not parsed to a number.
         */
        @Element(name = "NewVoIPRegistrarPort")
        public String newVoIPRegistrarPort;

        @Element(name = "NewVoIPUsername", required = false)
        public String newVoIPUsername;
    }

    @Element(name = "Body", required = false)
    @Namespace(prefix = "s", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return this.body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "GetVoIPEntryExResponse", required = false)
        public MyResponseValues responseValues;
    }

    public static String getActionUrl() {
        return "urn:dslforum-org:service:X_VoIP:1#GetVoIPEntryEx";
    }

}
