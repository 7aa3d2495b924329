/*
 * Deserialization target for SOAP responses. Body declares one optional element for each supported
 * response kind plus a Fault, and the caller checks which field came back non-null after parsing.
 * The static methods return the action identifiers for the AddObject, DeleteObject,
 * GetParameterValues and SetParameterValues operations, all of which share these response types.
 */
package de.meldalio.tr064communication.tr64.v2;

import de.meldalio.tr064communication.tr64.v1.Base.Fault;

import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList({
        @Namespace(prefix = "SOAP-ENV", reference = "http://schemas.xmlsoap.org/soap/encoding/"),
        @Namespace(prefix = "SOAP-ENV", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
        @Namespace(prefix = "u", reference = "urn:telekom-de:totr64-2-n"),
        @Namespace(prefix = "xsd", reference = "http://www.w3.org/2001/XMLSchema"),
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance"),
})
@Root(name = "Envelope")
public class Response {

    // Each action string is the same device type followed by a hash and the operation name.
    public static String addObjectActionUrl() {
        return "urn:telekom-de:device:TO_InternetGatewayDevice:2#AddObject";
    }


    public static String deleteObjectActionUrl() {
        return "urn:telekom-de:device:TO_InternetGatewayDevice:2#DeleteObject";
    }

    public static String getParameterValuesActionUrl() {
        return "urn:telekom-de:device:TO_InternetGatewayDevice:2#GetParameterValues";
    }

    public static String setParameterValuesActionUrl() {
        return "urn:telekom-de:device:TO_InternetGatewayDevice:2#SetParameterValues";
    }

    // Body uses the default required setting, so parsing an envelope with no Body element fails
    // instead of leaving this field null.
    @SuppressWarnings("CanBeFinal")
    @Element(name = "Body")
    public Body body;


    // Status is optional, so getStatus returns null when the response has no Status element; the
    // value is not parsed further.
    public static class DeleteObjectResponse {

        @Element(name = "Status", required = false)
        String status;

        public String getStatus() {
            return status;
        }
    }

    // Both values are kept as raw strings. The instance number is not converted to a number, and
    // either getter returns null when its element is absent.
    public static class AddObjectResponse {

        @Element(name = "Status", required = false)
        String status;

        @Element(name = "InstanceNumber", required = false)
        String instanceNumber;

        public String getStatus() {
            return status;
        }

        public String getInstanceNumber() {
            return instanceNumber;
        }
    }

    public static class SetParameterValueResponse {

        @Element(name = "Status", required = false)
        String status;

        public String getStatus() {
            return status;
        }
    }


    // The annotated constructor parameters let Simple XML build this immutable object through the
    // constructor, matching each parameter to its element by name.
    public static class ParameterValueStruct {
        @Element(name = "Name")
        public final String name;

        /**
         * Value is optional, so a parameter returned without a Value element gets a null value.
         */
        @Element(name = "Value", required = false)
        public final String value;

        public ParameterValueStruct(@Element(name = "Name") String name, @Element(name = "Value") String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class GetParameterValuesResponse {
        /**
         * ParameterList is required by default, so a parsed GetParameterValuesResponse always has
         * this list, and createMap can rely on it.
         */
        @ElementList(name = "ParameterList")
        public List<ParameterValueStruct> parameterList;

        /**
         * Copies the list into a new map keyed by parameter name. A repeated name keeps the last
         * value: the entries (a,1), (b,2), (a,3) give the map {a=3, b=2}.
         */
        public HashMap<String, String> createMap() {
            // The initial capacity is set to the list size, which is the most entries the map can
            // hold, because duplicate names only reduce the count.
            HashMap<String, String> keyValue = new HashMap<>(parameterList.size());
            for (ParameterValueStruct parameter : parameterList) {
                keyValue.put(parameter.name, parameter.value);
            }
            return keyValue;
        }
    }

    // strict=false makes the parser ignore child elements of Body that are not declared below
    // instead of failing on them.
    @Root(strict = false)
    public static class Body {

        @Element(name = "GetParameterValuesResponse", required = false)
        public GetParameterValuesResponse getParameterValuesResponse;

        @Element(name = "DeleteObjectResponse", required = false)
        public DeleteObjectResponse deleteObjectResponse;

        @Element(name = "AddObjectResponse", required = false)
        public AddObjectResponse addObjectResponse;

        @Element(name = "SetParameterValuesResponse", required = false)
        public SetParameterValueResponse setParameterValueResponse;

        /**
         * A SOAP fault is parsed with the shared Fault type, so an error reply fills this field
         * and typically leaves the other response fields null.
         */
        @Element(name = "Fault", required = false)
        public Fault fault;


    }


}
