/*
 * Maps a SOAP fault whose code and text may use either capitalised or lowercase element names,
 * plus an optional nested detail/Fault element that has its own code and text.
 */
package de.meldalio.tr064communication.tr64.v1.Base;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

public class Fault {

    @ElementUnion(
            {
                    @Element(name = "FaultCode"),
                    @Element(name = "faultcode")
            }
    )
    private String faultcode;

    @ElementUnion(
            {
                    @Element(name = "FaultString"),
                    @Element(name = "faultstring")
            }
    )
    public String faultstring;

    /**
     * The Path detail[1] reads the Fault element inside the first detail element.
     */
    @Element(name = "Fault", required = false)
    @Path("detail[1]")
    public FaultDetail detail;

    /**
     * Not strict, so extra elements inside the detail are ignored.
     */
    @Root(strict = false)
    public static class FaultDetail {
        @Element(name = "FaultCode")
        public String faultCode;

        @Element(name = "FaultString")
        public String faultString;
    }
}
