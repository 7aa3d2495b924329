/*
 * Builds a SOAP Download request that asks the device to fetch a firmware image from a URL
 * supplied by the caller. Only the URL comes from the caller: CommandKey and FileType have fixed
 * defaults, and every other Download field keeps its Java default. All elements are optional, so
 * string fields left null are omitted when serialized. The two int fields, DelaySeconds and
 * FileSize, are always written, as 0 unless they are changed.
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
public class FirmwareUpdateRequest {

    // soapEnc is preset, so the optional attribute is always present on the envelope.
    @Attribute(name = "soap-enc", required = false)
    String soapEnc = "http://schemas.xmlsaop.org/soap/encoding/";

    @SuppressWarnings("CanBeFinal")
    @Element(name = "Body", required = false)
    @Namespace(prefix = "soap-env", reference = "http://schemas.xmlsoap.org/soap/envelope/")
    Body body;

    public FirmwareUpdateRequest(String firmwareImageUrl) {
        body = new Body(firmwareImageUrl);
    }


    // No setters exist, so every field except the URL keeps the value written in its declaration
    // or the Java default.
    private static class Download {

        /**
         * The fixed command key is sent with every request built by this class.
         */
        @Element(name = "CommandKey", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        String commandKey = "FirmwareUpdate";

        /**
         * This fixed file type text is sent unchanged on every request; the caller cannot replace
         * it.
         */
        @Element(name = "FileType", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        String fileType = "1 Firmware Upgrade Image";

        @Element(name = "URL", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        String firmwareImageUrl;

        /**
         * Username is never assigned here, so it stays null and, being optional, is left out of
         * the XML.
         */
        @Element(name = "Username", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        String username;


        /**
         * Password is never assigned here either, so it is omitted in the same way as Username.
         */
        @Element(name = "Password", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        String password;

        // In Seconds
        @Element(name = "DelaySeconds", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        int delaySeconds;

        /**
         * TargetFileName is never set, so it stays null and is omitted.
         */
        @Element(name = "TargetFileName", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        String targetFileName;

        /**
         * As a primitive int, FileSize is never null, so it is always written, as 0 by default.
         */
        @Element(name = "FileSize", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        int fileSize;

        /**
         * SuccessURL stays null and is not written.
         */
        @Element(name = "SuccessURL", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        String successURL;

        /**
         * FailureURL stays null and is not written.
         */
        @Element(name = "FailureURL", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        String failureURL;


        /**
         * A null URL does not throw; the optional URL element is simply omitted from the request.
         */
        public Download(String firmwareImageUrl) {
            this.firmwareImageUrl = firmwareImageUrl;
        }
    }

    private static class Body {

        @Element(name = "Download", required = false)
        @Namespace(prefix = "cwmp", reference = "urn:dslforum-org:cwmp-1-0")
        Download download;

        public Body(String fileImageUrl) {
            download = new Download(fileImageUrl);
        }
    }


}
