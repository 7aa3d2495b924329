/*
 * Maps the Fault element of a response body. It reads the SOAP code and text under either
 * capitalised or lowercase names, and an optional detail that holds a UPnPError with an error code
 * and a description. BaseResponse.Body exposes it through getFault.
 */
package de.meldalio.tr064communication.tr64.v1.Base;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementUnion;
import org.simpleframework.xml.Namespace;

public class UpnpFault {

    /**
     * Each union accepts whichever of the two spellings the reply uses, for example faultcode or
     * FaultCode.
     */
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

    @Element(name = "detail", required = false)
    public FaultDetail detail;

    @Element(name = "UPnPError")
    public static class FaultDetail {
        /**
         * Optional, so a detail without UPnPError parses and this getter then returns null.
         */
        @Element(name = "UPnPError", required = false)
        public UpnpError upnpError;

        public UpnpError getUpnpError() {
            return upnpError;
        }
    }

    /**
     * The UPnP control namespace becomes the default for these elements. errorCode and
     * errorDescription are required, so a UPnPError that lacks either fails to parse.
     */
    @Namespace(reference = "urn:schemas-upnp-org:control-1-0")
    public static class UpnpError {
        @Element(name = "errorCode")
        public String errorCode;

        @Element(name = "errorDescription")
        public String errorDescription;
    }
}
