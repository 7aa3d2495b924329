/*
 * Models a DeleteObject SOAP envelope for Simple XML. The root Envelope wraps a Body, and the Body
 * wraps one DeleteObject element with ObjectName and ParameterKey. Both caller strings flow from
 * the public constructor through Body into final fields, so the structure is fixed at construction
 * and matches AddObject except for the action element's name.
 */
package de.meldalio.tr064communication.tr64.v2;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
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
public class DeleteObject {

    // soapEnc is preset, so the optional attribute is still written on every envelope.
    @Attribute(name = "soap-enc", required = false)
    String soapEnc = "http://schemas.xmlsaop.org/soap/encoding/";

    // Body is required by default, and the constructor always sets it.
    @SuppressWarnings("CanBeFinal")
    @Element(name = "Body")
    @Namespace(prefix = "soap-env", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    Body body;

    public DeleteObject(String objectName, String parameterKey) {
        body = new Body(objectName, parameterKey);
    }


    // Immutable holder for the two values; its fields are final and can only be set through the
    // outer constructor.
    private static class DeleteObjectElement {
        @Element(name = "ObjectName")
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        public final String objectName;

        @Element(name = "ParameterKey")
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        public final String parameterKey;

        public DeleteObjectElement(String objectName, String parameterKey) {
            this.objectName = objectName;
            this.parameterKey = parameterKey;
        }
    }

    private static class Body {
        /**
         * The serialized element name, DeleteObject, comes from this annotation, not from the
         * field name.
         */
        @Element(name = "DeleteObject")
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        DeleteObjectElement deleteObjectElement;

        /**
         * The arguments are forwarded without validation, so null values reach the element
         * unchanged.
         */
        public Body(String objectName, String parameterKey) {
            deleteObjectElement = new DeleteObjectElement(objectName, parameterKey);
        }
    }


}
