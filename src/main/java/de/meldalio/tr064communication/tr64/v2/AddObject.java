/*
 * Models an AddObject SOAP envelope for Simple XML. The root Envelope holds a Body, and the Body
 * holds one AddObject element carrying ObjectName and ParameterKey. Both strings pass unchanged
 * from the public constructor through Body into the final fields of the inner element, so the tree
 * cannot change after it is built.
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
public class AddObject {

    // soapEnc already has a value, so the attribute is written on Envelope even though it is
    // marked optional.
    @Attribute(name = "soap-enc", required = false)
    String soapEnc = "http://schemas.xmlsaop.org/soap/encoding/";

    // Body uses the default required setting, and the constructor always assigns it.
    @SuppressWarnings("CanBeFinal")
    @Element(name = "Body")
    @Namespace(prefix = "soap-env", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    Body body;

    public AddObject(String objectName, String parameterKey) {
        body = new Body(objectName, parameterKey);
    }

    // Private and immutable: callers cannot reach this element directly and can only set its two
    // values through the outer constructor.
    private static class AddObjectElement {
        @Element(name = "ObjectName")
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        public final String objectName;

        @Element(name = "ParameterKey")
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        public final String parameterKey;

        public AddObjectElement(String objectName, String parameterKey) {
            this.objectName = objectName;
            this.parameterKey = parameterKey;
        }
    }

    private static class Body {
        /**
         * The field is named addObjectElement, but the element name given here, AddObject, is what
         * appears in the XML.
         */
        @Element(name = "AddObject")
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        AddObjectElement addObjectElement;

        /**
         * The arguments are passed on without checks, so a null name or key reaches the inner
         * element as is.
         */
        public Body(String objectName, String parameterKey) {
            addObjectElement = new AddObjectElement(objectName, parameterKey);
        }
    }


}
