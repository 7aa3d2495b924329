/*
 * Builds a SOAP SetParameterValues request from a map of parameter names to values. The
 * constructor, or setParameters, turns the map into an array of ParameterValueStruct entries in
 * the map's iteration order and sets ParameterKey to an empty string. With a HashMap, that order
 * is not the insertion order.
 */
package de.meldalio.tr064communication.tr64.v2;

import java.util.HashMap;
import java.util.Map;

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
public class SetRequest {

    // soapEnc is preset, so the attribute is always written on the envelope.
    @Attribute(name = "soap-enc", required = false)
    String soapEnc = "http://schemas.xmlsaop.org/soap/encoding/";

    @Element(name = "Body", required = false)
    @Namespace(prefix = "soap-env", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    public Body body;


    @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
    private static class ParameterValueStruct {
        @Element(name = "Name")
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        public final String name;

        /**
         * type=String.class fixes the declared type of the value, so it is written as plain
         * element text.
         */
        @Element(name = "Value", required = false, type = String.class)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        public final String value;

        public ParameterValueStruct(@Element(name = "Name") String name, @Element(name = "Value") String value) {
            this.name = name;
            this.value = value;
        }
    }


    private static class SetParameterValues {
        /**
         * ParameterKey is always set to the empty string below, so it is written as an empty
         * element rather than omitted.
         */
        @Element(name = "ParameterKey", required = false, type = String.class)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        public final String parameterWKey;

        /**
         * The entry name makes each array item appear as a ParameterValueStruct element inside
         * ParameterList.
         */
        @ElementArray(name = "ParameterList", entry = "ParameterValueStruct")
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        public final ParameterValueStruct[] parameterList;

        /**
         * Example: a map with a=1 and b=2 yields a two-element array, with i running 0 then 1.
         * Which pair lands in slot 0 depends on the map's iteration order.
         */
        public SetParameterValues(Map<String, String> parameter) {
            parameterWKey = "";

            int i = 0;

            // The array is sized from the map, so an empty map gives a zero-length ParameterList,
            // and the loop fills exactly size() slots.
            ParameterValueStruct[] par = new ParameterValueStruct[parameter.size()];
            for (Map.Entry<String, String> entry : parameter.entrySet()) {
                par[i] = new ParameterValueStruct(entry.getKey(), entry.getValue());
                i++;
            }

            parameterList = par;
        }


    }

    private static class Body {

        @Element(name = "SetParameterValues", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        SetParameterValues parameterValues;

        /**
         * Body accepts a HashMap, while SetParameterValues accepts any Map, so only HashMap
         * instances can reach the converter through this class.
         */
        public Body(HashMap<String, String> parameter) {
            parameterValues = new SetParameterValues(parameter);
        }
    }


    public SetRequest(HashMap<String, String> parameter) {
        body = new Body(parameter);
    }

    // Replaces the whole Body instead of merging, so parameters set earlier are dropped from the
    // request.
    public void setParameters(HashMap<String, String> parameters) {
        body = new Body(parameters);
    }
}
