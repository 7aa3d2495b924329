package de.meldalio.tr064communication.tr64.v1.Base;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * Response of an action that returns no values: only the Body, which may hold a Fault.
 */
@Root(name = "Envelope", strict = false)
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
public class EmptyResponse extends BaseResponse {

    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    @Element(name = "Body", required = false)
    public BaseResponse.Body body;

    public EmptyResponse() {
    }

    @Override
    public BaseResponse.Body getBody() {
        return body;
    }

    @Override
    public BaseResponse.ResponseValues getResponseValues() {
        return null;
    }
}
