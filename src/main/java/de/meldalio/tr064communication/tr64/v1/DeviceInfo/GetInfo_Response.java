package de.meldalio.tr064communication.tr64.v1.DeviceInfo;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * TR-064 object implementation
 **/

@SuppressWarnings("unused")
public class GetInfo_Response extends BaseResponseDeviceInfo {

    @Element(name = "Body", required = false)
    @Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "s")
    public MyBody body;

    @Override
    public MyBody getBody() {
        return body;
    }

    @Override
    public MyResponseValues getResponseValues() {
        return body != null ? body.responseValues : null;
    }

    public static String getActionUrl() {
        // Gives urn:dslforum-org:service:DeviceInfo:1#GetInfo.
        return BaseResponseDeviceInfo.DEVICE_INFO_SERVICE + "GetInfo";
    }

    public static class MyBody extends BaseResponse.Body {

        @Element(name = "GetInfoResponse", required = false)
        public MyResponseValues responseValues;

    }

    /**
     * With strict = false, the reply may carry elements that are not mapped here without the read
     * failing.
     */
    @Root(strict = false)
    public static class MyResponseValues extends ResponseValues {
        /**
         * A variable of type <code>string</code> that indicates if and when the device was last restarted.
         * The string indicates the calendar date (UTC time zone) when the last restart occurred followed by a "T", followed by the time when the last restart occurred.
         * The syntax of the time zone appears in accordance with ISO8601 (example: 2002-05-30T09:30:10Z).
         * If CPE has rebooted within the last 20 minutes, the DateTime value should be:
         * (current date \"T\" current time \"Z\" - LocalTimeZone \" (Retry .): Limited operational functionality!\")
         * e.g. \"2005-02-01T15:13:12Z (Retry 1): Limited operational functionality!
         **/

        @Element(name = "NewUpTime")
        public String newUpTime;
        /**
         * Bit array encoded as an integer, with bit 31 being the MSB and bit 0 the LSB.
         * Bit 0:
         * Is set (value = 1) if Active1-Option is active, not if Active1-Option is deactivated. 
         * Bit 1:
         * Is set (value = 1) if Active2-Option is active, not if Active2-Option is deactivated. 
         * Bit 2:
         * Is set (value = 1) if Active3-Option is active, not if Active3-Option is deactivated. 
         * Bit 3:
         * Is set (value = 1) if Active4-Option is active, not if Active4-Option is deactivated.  
         * [For each active option bit 0 .. 3, the value is set permanently as seen in the Feature Matrix below.]
         * All options are currently in value "0".
         **/

        @Element(name = "NewEnabledOptions", required = false)
        public String newEnabledOptions;
        /**
         * The manufacturer's Organizationally Unique Identifier (OUI) that can for instance be retrieved from the MAC address:
         * AC9E17F9A72B  "AC9E17"
         **/

        @Element(name = "NewManufacturerOUI")
        public String newManufacturerOUI;
        /**
         * The value MUST be that of the form <major version>.<minor version> corresponding to this version of the specification.
         * For example, 1.0
         **/

        @Element(name = "NewSpecVersion")
        public String newSpecVersion;
        /**
         * A value of type <code>string</code> that identifies the model of the device in 
         **/

        @Element(name = "NewProductClass", required = false)
        public String newProductClass;
        /**
         * User-friendly name for the device
         **/

        @Element(name = "NewDescription")
        public String newDescription;
        /**
         * The manufacturer of the device in human-readable string format
         **/

        @Element(name = "NewManufacturerName")
        public String newManufacturerName;
        /**
         * The model name of the device. Typically, this will be visible on the cover or front of device.
         **/

        @Element(name = "NewModelName")
        public String newModelName;
        /**
         * The hardware version of the device
         **/

        @Element(name = "NewHardwareVersion")
        public String newHardwareVersion;

        @Element(name = "NewSerialNumber", required = false)
        public String newSerialNumber;
        /**
         * A variable of type <code>date</code> that indicates the first date when the device was
         * powered on (the moment when the device shipped or first left the factory floor).
         * The device may optionally provide this information. The syntax appears in accordance with
         * ISO8601 (example: 2002-05-30T09:30:10Z).
         **/

        @Element(name = "NewFirstUseDate", required = false)
        public String newFirstUseDate;
        /**
         * An identifier of the firmware image loaded on the box, including a unique kernel version and date/time/#day/week
         **/

        @Element(name = "NewSoftwareVersion")
        public String newSoftwareVersion;
        /**
         * Additional software image versions
         * Syntax:
         * &lt;Version&gt; *(; &lt;Version&gt;)
         * &lt;Version&gt; := &lt;Identifier&gt; (: &lt;DateTime&gt;)?
         * &lt;Identifier&gt; := string with syntax rules in note 2 of table 137 is below (main firmware image is not included)
         * &lt;DateTime&gt; := image date/time in the format yyyy-mm-ddThh:mm:ss+07:00, please use the time zone valid for the corresponding region
         **/

        @Element(name = "NewAdditionalSoftwareVersions", required = false)
        public String newAdditionalSoftwareVersions;
        /**
         * Additional hardware versions
         * Syntax:
         * &lt;Version&gt; *(; &lt;Version&gt;)
         * &lt;Version&gt; := &lt;Identifier&gt;: &lt;Hardware version&gt;
         * &lt;Identifier&gt; := string without ; and : (e.g. FXS_1)
         * &lt;Hardware version&gt; := string without ;
         * Example: FXS_1:V1.0;FXS_2:V2.0
         **/

        @Element(name = "NewAdditionalHardwareVersions", required = false)
        public String newAdditionalHardwareVersions;
        /**
         * Vendor specific extensions for provisioning of IADs.
         * Syntax:
         * &lt;RemovalPoint&gt;&"&|&"&lt;Permanence&gt;&&lt;RemainingLifetime&gt;&"&|&&lt;PinControl&gt;
         * &lt;RemovalPoint&gt; := The point of the broken seal is detected by electronically closing or breaking a seal switch. Only if state is closed the box will start provisioning
         * &" "Deskeletonize" (removal of the box)
         * "Remainder"
         * &" "Unknown"
         * &lt;Permanence&gt; := The state of &lt;RemovalPoint&gt;(broken or close seal switch) within the last reset will not be changed after the next power up
         * &" "Permanent" (previous RemovalPoint point state will survive reset)
         * "&" (Are contained in the table 5.1.1 of the standard but useless for these device
         * &lt;RemainingLifetime&gt; := Not applicable for landline products stays empty
         * &lt;PinControl&gt; := PIN will ask for RemovalPoint only (FTP is always unlocked) (values contained in the triple play standard table 5.1.1 are applicable for landline products only)
         * " " None" (product unlocked but alerting/locking might considered depending on "broken seal" information in &lt;RemovalPoint&gt;)
         * &" "Factory Silent Unlock" (No alert will appear inspite of RemovalPoint point state, device remaining locked, unlock by reset. After the next power up the state of &lt;RemovalPoint&gt; will not be changed except a EC04 event will show an alert on broken seal)
         * "&" (Applicable for LTE/3G products onlyincluding VoIP variants:)
         * " " Alert/Lock" (from the first embedded state change the product will synchronize the provisioning after next power on or reset)
         * " For all nixDSL products VoIP Pin will be ignored from the AVM LTE/3G&VoIP products.
         **/

        @Element(name = "NewProvisioningCode", required = false)
        public String newProvisioningCode;
        /**
         * The firmware version of the modem
         **/

        @Element(name = "NewModemFirmwareVersion", required = false)
        public String newModemFirmwareVersion;
        /**
         * A variable of type <code>string</code> that indicates up to 32 most recent important and critical events since last restart of the device.
         * Note: It is important to clear this logfile in order to let the device evaluate detect new events.
         * A CLEAR event is listed as the first entry in the file (before the first critical event happened.)
         * Best practice would be that the ACS clears the bit "New message available"of this file AFTER reading the file.
         * The log may be read only once, if the content indicates a (new) important or critical event and if the "New message available"-bit is set.
         * The log represents as many as possible entries in the given priority level.
         * If the number of log entries exceeds 32, the oldest entries beyond the first 32 must be deleted. In this case no CLEAR event is inserted.
         * A LogCLEAR-Event occurs in the following cases:
         * 1. At cold start of the device.
         * 2. After pressing the FRITZ!Box hardware RESET key.
         * 3. After saving the FRITZ!Box configuration.
         * 4. After completing a firmware update.
         * 5. By entering the MAC address of the FRITZ!Box configuration password into the "clrlog" value of the "X_AVM-DE_Password" variable.
         * 6. After exceeding a certain size of the [w]unsrv.log file if the device does not support persistceLogs
         * 7. After a LOG-reset
         * Limited operational functionality" is written on the box when event is >= ERRO
         * Syntax:
         * [&lt;startDate&gt;&lt;startTime&gt;]&" &lt;EventId&gt;&", &lt;EventDescription&gt;
         * &lt;EventId&gt;: = EC + (Priority) + (Number)
         * &lt;Priority&gt;, &lt;EC&gt; :=
         * 01 = Emergency
         * 02 = Alert
         * 03 = Critical
         * 04 = Error
         * 05 = Warning
         * 06 = Notice
         * 07 = Info
         * 08 = Debug
         * &lt;SequenceNumberIdentifier&gt; := Event Counter in the format XX, and then continuously ascending with each event
         * &lt;startDate&gt; := yyyy-mm-dd (optional)
         * &lt;startTime&gt; := hh:mm:ss (optional)
         * EC0601: Prim Prim LAN IP address set to 192.168.182.1
         * EC0602: Sec LAN IP address set to 10.10.10.1
         * EC0701: PRI-DNS Server set to DNS server address 203.0.113.36
         * EC0702: SEC-DNS Server set to DNS server address 203.0.113.130
         * EC0801: PRI-WINS Server set to WINS server address
         * EC0802: SEC-WINS Server set to WINS server address
         * EC0110: DHCP LAN (xx) IP 192.168.182.10 assigned to PC MAC xx:xx:xx:xx:xx:xx
         * EC0030: TNF IP address assigned IP: 203.0.113.133
         * EC0031: TNF lease time 97200 expires on MO 16:15 01.03
         * EC0111: DHCP6 LAN Prefix 1013::1/64
         * EC0040: Dynamic DNS [Error]
         * EC0041: not connected [Error]
         * EC0701: connected to DNS server A DNS server address [Warning]
         * EC0802: connected to WINS server A WINS server address [Warning]
         * EC0501: DSL Parms: UNLOCK -> Data Rate/Margin Uus/Ds: x/y/z [Info]
         * EC0503: jetzt 2 Mbit pos [Info]
         **/

        @Element(name = "NewDeviceLog", required = false)
        public String newDeviceLog;
    }

}
