/*
 * Builds a SOAP GetParameterValues request that names the parameters to read. The caller's array
 * passes through Body into GetParameterValues, and Simple XML writes it as a ParameterNames
 * element containing the names in the array's order.
 */
package de.meldalio.tr064communication.tr64.v2;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementArray;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Namespace(prefix = "soap-env", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@NamespaceList({
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "cwmp", reference = "urn:telekom-de.totr64-2-n"),
})
@Root(name = "Envelope")
public class GetRequest {

    @Attribute(name = "soap-enc", required = false)
    String soapEnc = "http://schemas.xmlsaop.org/soap/encoding/";

    @SuppressWarnings("CanBeFinal")
    @Element(name = "Body", required = false)
    @Namespace(prefix = "soap-env", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    Body body;

    // Body is assigned here, so the optional Body element is always present on a newly built
    // request.
    public GetRequest(String[] parameterNames) {
        body = new Body(parameterNames);
    }

    private static class GetParameterValues {
        /**
         * The array reference is stored without copying, so changes the caller makes to it before
         * serialization appear in the request.
         */
        @ElementArray(name = "ParameterNames")
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        public final String[] parameterNames;

        public GetParameterValues(String[] parameterNames) {
            this.parameterNames = parameterNames;
        }
    }

    private static class Body {

        /**
         * The element name GetParameterValues comes from this annotation, not from the field name
         * parameterValues.
         */
        @Element(name = "GetParameterValues", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        GetParameterValues parameterValues;

        public Body(String[] parameterNames) {
            parameterValues = new GetParameterValues(parameterNames);
        }
    }


}
