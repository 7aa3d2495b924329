/*
 * Maps a SOAP envelope returned by the router onto Java objects through Simple XML annotations.
 * The Body may hold a Fault, a GetParameterValuesResponse or a SetParameterValuesResponse, each
 * optional, so after parsing a caller checks which one is non-null. createMap turns the returned
 * name/value list into a map for lookups by parameter name.
 */
package de.meldalio.tr064communication.device.response;

import java.util.HashMap;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "Envelope")
@NamespaceList({
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/encoding/", prefix = "SOAP-ENV"),
        @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "SOAP-ENV"),
        @Namespace(reference = "urn:telekom-de:totr64-2-n", prefix = "u"),
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema", prefix = "xsd"),
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi"),
}) public class ResponseXML {

    // strict = false lets the parser skip Body children not declared here instead of failing on
    // them.
    @Root(strict = false)
    public static class Body {

        @Element(name = "Fault", required = false)
        public Fault fault;

        @Element(name = "GetParameterValuesResponse", required = false)
        public GetParameterValuesResponse getParameterValuesResponse;

        @Element(name = "SetParameterValuesResponse", required = false)
        public SetParameterValueResponse setParameterValueResponse;
    }

    public static class Fault {

        /**
         * The union accepts either spelling, so a fault written with "FaultCode" or with
         * lower-case "faultcode" parses into the same field.
         */
        @ElementUnion({
                @Element(name = "FaultCode"),
                @Element(name = "faultcode")
        })
        private String faultcode;

        @ElementUnion({
                @Element(name = "FaultString"),
                @Element(name = "faultstring")
        })
        public String faultstring;

        /**
         * Reads the Fault element nested in the first detail element; it is required by default,
         * so a fault without this nested element fails to parse.
         */
        @Element(name = "Fault")
        @Path("detail[1]")
        public FaultDetail detail;
    }

    @Root(strict = false)
    public static class FaultDetail {
        @Element(name = "FaultCode")
        public String faultCode;
        @Element(name = "FaultString")
        public String faultString;

    }

    public static class GetParameterValuesResponse {

        @ElementList(name = "ParameterList")
        public List<ParameterValueStruct> parameterList;


        /**
         * parameterList is a required element, so it is non-null after parsing. Later entries
         * overwrite earlier ones with the same name: the list (A,"1"),(A,"2") gives the map
         * {A="2"}. A value whose element was absent is stored as null.
         */
        public HashMap<String, String> createMap() {
            final HashMap<String, String> hashMap = new HashMap<>(parameterList.size());
            for (ParameterValueStruct v : parameterList) {
                hashMap.put(v.name, v.value);
            }
            return hashMap;
        }
    }

    public static class ParameterValueStruct {

        @Element(name = "Name")
        public final String name;

        @Element(name = "Value", required = false)
        public final String value;

        /**
         * The constructor parameters repeat the field annotations so that Simple can build the
         * object through this constructor and fill the final fields.
         */
        public ParameterValueStruct(@Element(name = "Name") String name, @Element(name = "Value", required = false) String value) {
            this.name = name;
            this.value = value;
        }

    }

    public static class SetParameterValueResponse {

        public String getStatus() {
            return status;
        }

        /**
         * Optional, so getStatus returns null when the response has no Status element.
         */
        @Element(name = "Status", required = false)
        String status;

    }

    @Element(name = "Body")
    public Body body;

}
