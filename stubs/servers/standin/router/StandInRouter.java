// Stand-in for a home router on loopback (not a device): SSDP answers, a UPnP description and TR-064 SOAP actions with Digest authentication, served from a router state it keeps;
// set up as a Speedport, it answers as one instead (TR-064 version 2: parameter reads and writes by data-model name).
package standin.router;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One TR-064 (version 1) router. Start it, point the app's UPnP search address at
 * {@link #getSearchAddress()} and it is found, described and driven like a router on the LAN.
 * Every action reads or writes {@link #state}, keyed "Service:n/Variable" (for example
 * "WLANConfiguration:1/SSID"), so a write changes what the next read returns.
 * A router set up as one of the {@link #SPEEDPORT_MODELS} plays a Speedport: it announces the version 2
 * device type with a URL base, where it answers GetParameterValues and SetParameterValues on its
 * data model, kept in {@link #state} under the parameter names (for example "Device.WiFi.SSID.1.SSID").
 */
public class StandInRouter {

    public static final String USER = "dslf-config";
    private static final String REALM = "TR-064 stand-in";
    private static final String DEVICE_TYPE = "urn:dslforum-org:device:InternetGatewayDevice:1";
    private static final String SERVICE_PREFIX = "urn:dslforum-org:service:";
    private static final String ACCESS_POINT_TYPE = "urn:schemas-upnp-org:device:WLANAccesspointDevice:1";
    private static final String SPEEDPORT_TYPE = "urn:telekom-de:device:TO_InternetGatewayDevice:2";
    private static final String SPEEDPORT_PATH = "/tr064v2";
    /** The Speedports that speak their own interface (the app's version 2 routers); older ones speak TR-064 like any router. */
    private static final Pattern SPEEDPORT_MODELS = Pattern.compile("Speedport (Smart|Pro|Neo|Hybrid|Entry 2|W 925V).*");
    /** What a Speedport answers without its password: the parameters that the app reads so. */
    private static final String[] PUBLIC_PARAMETERS = {"Device.DeviceInfo.X_T-ONLINE-DE_TR-064SecurityPort", "Device.DSL.", "Device.PPP.",
            "Device.X_T-ONLINE-DE_WANAccess."};

    /** Output arguments (without "New") of the read actions, by "Service#Action". */
    private static final Map<String, String[]> READS = new HashMap<>();

    static {
        READS.put("DeviceInfo#GetInfo", new String[]{"ManufacturerName", "ManufacturerOUI", "ModelName", "Description",
                "ProductClass", "SerialNumber", "SoftwareVersion", "HardwareVersion", "SpecVersion", "ProvisioningCode", "UpTime"});
        READS.put("DeviceInfo#GetSecurityPort", new String[]{"SecurityPort"});
        READS.put("DeviceInfo#GetDeviceLog", new String[]{"DeviceLog"});
        READS.put("WLANConfiguration#GetInfo", new String[]{"Enable", "Status", "MaxBitRate", "Channel", "SSID", "BeaconType",
                "BasicEncryptionModes", "BasicAuthenticationMode", "BSSID", "Standard"});
        READS.put("WLANConfiguration#GetSecurityKeys", new String[]{"WEPKey0", "WEPKey1", "WEPKey2", "WEPKey3", "PreSharedKey", "KeyPassphrase"});
        READS.put("WLANConfiguration#GetChannelInfo", new String[]{"Channel", "PossibleChannels"});
        READS.put("WANCommonInterfaceConfig#GetCommonLinkProperties", new String[]{"WANAccessType", "Layer1UpstreamMaxBitRate",
                "Layer1DownstreamMaxBitRate", "PhysicalLinkStatus"});
        READS.put("WANCommonInterfaceConfig#GetTotalBytesReceived", new String[]{"TotalBytesReceived"});
        READS.put("WANCommonInterfaceConfig#GetTotalBytesSent", new String[]{"TotalBytesSent"});
        READS.put("WANDSLInterfaceConfig#GetInfo", new String[]{"DownstreamCurrRate", "UpstreamCurrRate", "DownstreamMaxRate", "UpstreamMaxRate"});
        READS.put("WANDSLLinkConfig#GetDSLLinkInfo", new String[]{"LinkType", "LinkStatus"});
        READS.put("WANPPPConnection#GetStatusInfo", new String[]{"ConnectionStatus", "LastConnectionError", "Uptime"});
        READS.put("WANPPPConnection#GetInfo", new String[]{"Enable", "ConnectionStatus", "ConnectionType", "Uptime", "ExternalIPAddress", "UserName"});
        READS.put("WANPPPConnection#GetExternalIPAddress", new String[]{"ExternalIPAddress"});
        READS.put("WANPPPConnection#GetUserName", new String[]{"UserName"});
        READS.put("Hosts#GetHostNumberOfEntries", new String[]{"HostNumberOfEntries"});
        READS.put("LANHostConfigManagement#GetInfo", new String[]{"DHCPLeaseTime", "DHCPRelay", "DHCPServerConfigurable", "DHCPServerEnable",
                "DNSServers", "DomainName", "IPRouters", "MaxAddress", "MinAddress", "SubnetMask"});
        READS.put("ManagementServer#GetEnableEasySupport", new String[]{"EasySupportState"});
        READS.put("ManagementServer#IsFwUpgradeComplete", new String[]{"FWUpgradeCompleteState"});
        READS.put("ManagementServer#GetInfo", new String[]{"URL", "ProvisioningCode"});
        READS.put("LANConfigSecurity#GetInfo", new String[]{"AllowedCharsPassword", "MaxCharsPassword", "MinCharsPassword"});
        READS.put("X_VoIP#GetExistingVoIPNumbers", new String[]{"ExistingVoIPNumbers"});
        READS.put("X_VoIP#GetUsableOutbound", new String[]{"UsableNumber"});
        READS.put("X_VoIP#GetUsedOutbound", new String[]{"PrioNumber", "AlternativeOneNumber", "AlternativeTwoNumber"});
    }

    /** Services by control URL, in the order of the description: root, WAN device, WAN connection, LAN device. */
    private static final String[][] SERVICES = {
            {"DeviceInfo:1", "DeviceConfig:1", "LANConfigSecurity:1", "ManagementServer:1", "X_VoIP:1"},
            {"WANCommonInterfaceConfig:1", "WANDSLInterfaceConfig:1"},
            {"WANDSLLinkConfig:1", "WANPPPConnection:1"},
            {"LANHostConfigManagement:1", "WLANConfiguration:1", "WLANConfiguration:2", "Hosts:1"}};

    public final Map<String, String> state = new ConcurrentHashMap<>();
    /** Hosts of the LAN, each a map of the GetGenericHostEntry outputs. */
    public final List<Map<String, String>> hosts = new ArrayList<>();
    /** UPnP error code to answer for "Service#Action" once, instead of running the action. */
    private final Map<String, Integer> faults = new ConcurrentHashMap<>();
    private final Set<String> nonces = ConcurrentHashMap.newKeySet();
    /** Model names of the access points in the LAN (for example a TV box), each with its own description. */
    public final List<String> accessPoints = new ArrayList<>();
    private final String udn = "uuid:" + UUID.randomUUID();
    private final boolean speedport;
    private volatile String password;
    private HttpServer http;
    private DatagramSocket ssdp;
    /** How the search answers begin their LOCATION line (the protocol allows it without the space). */
    public volatile String locationHeader = "LOCATION: ";
    private Thread ssdpThread;

    public StandInRouter(String modelName, String modelDescription, String password) {
        this.password = password;
        state.put("DeviceInfo:1/ManufacturerName", "Stand-in");
        state.put("DeviceInfo:1/ManufacturerOUI", "00E0FC");
        state.put("DeviceInfo:1/ModelName", modelName);
        state.put("DeviceInfo:1/Description", modelDescription);
        state.put("DeviceInfo:1/ProductClass", "Router");
        // each router its own, as its UDN: the app keeps a router's password under its serial number
        state.put("DeviceInfo:1/SerialNumber", "SN" + udn.substring(5, 13));
        state.put("DeviceInfo:1/SoftwareVersion", "1.00.000");
        state.put("DeviceInfo:1/HardwareVersion", "1");
        state.put("DeviceInfo:1/SpecVersion", "1.0");
        // Character 7 is the access kind: 3 and 4 mean a BNG line.
        state.put("DeviceInfo:1/ProvisioningCode", "001.003.000.000.000");
        state.put("DeviceInfo:1/UpTime", "3600");
        // A real router reports its HTTPS port here for authenticated TR-064 calls. This one
        // reports 0 and has no TLS listener, so every action, Digest login included, goes over
        // plain HTTP.
        state.put("DeviceInfo:1/SecurityPort", "0");
        state.put("DeviceInfo:1/DeviceLog", "router started");
        for (int n = 1; n <= 2; n++) {
            String w = "WLANConfiguration:" + n + "/";
            state.put(w + "Enable", "1");
            state.put(w + "Status", "Up");
            state.put(w + "MaxBitRate", "Auto");
            state.put(w + "Channel", n == 1 ? "6" : "36");
            state.put(w + "PossibleChannels", n == 1 ? "1,2,3,4,5,6,7,8,9,10,11,12,13" : "36,40,44,48");
            state.put(w + "SSID", "HomeNet-" + (n == 1 ? "2.4" : "5"));
            state.put(w + "BeaconType", "11i");
            state.put(w + "BasicEncryptionModes", "None");
            state.put(w + "BasicAuthenticationMode", "None");
            state.put(w + "BSSID", "02:00:00:00:00:0" + n);
            state.put(w + "Standard", n == 1 ? "n" : "ac");
            state.put(w + "KeyPassphrase", "wlan-key-0000");
            state.put(w + "PreSharedKey", "");
        }
        state.put("WANCommonInterfaceConfig:1/WANAccessType", "DSL");
        state.put("WANCommonInterfaceConfig:1/Layer1UpstreamMaxBitRate", "40000000");
        state.put("WANCommonInterfaceConfig:1/Layer1DownstreamMaxBitRate", "100000000");
        state.put("WANCommonInterfaceConfig:1/PhysicalLinkStatus", "Up");
        state.put("WANCommonInterfaceConfig:1/TotalBytesReceived", "0");
        state.put("WANCommonInterfaceConfig:1/TotalBytesSent", "0");
        state.put("WANDSLInterfaceConfig:1/DownstreamCurrRate", "100000");
        state.put("WANDSLInterfaceConfig:1/UpstreamCurrRate", "40000");
        state.put("WANDSLInterfaceConfig:1/DownstreamMaxRate", "116000");
        state.put("WANDSLInterfaceConfig:1/UpstreamMaxRate", "46000");
        state.put("WANDSLLinkConfig:1/LinkType", "PPPoE");
        state.put("WANDSLLinkConfig:1/LinkStatus", "Up");
        state.put("WANPPPConnection:1/Enable", "1");
        state.put("WANPPPConnection:1/ConnectionStatus", "Connected");
        state.put("WANPPPConnection:1/ConnectionType", "IP_Routed");
        state.put("WANPPPConnection:1/LastConnectionError", "ERROR_NONE");
        state.put("WANPPPConnection:1/Uptime", "1800");
        state.put("WANPPPConnection:1/ExternalIPAddress", "192.0.2.10");
        state.put("WANPPPConnection:1/UserName", "user@isp.example");
        state.put("LANHostConfigManagement:1/DHCPLeaseTime", "86400");
        state.put("LANHostConfigManagement:1/DHCPRelay", "0");
        state.put("LANHostConfigManagement:1/DHCPServerConfigurable", "1");
        state.put("LANHostConfigManagement:1/DHCPServerEnable", "1");
        state.put("LANHostConfigManagement:1/DNSServers", "192.168.2.1");
        state.put("LANHostConfigManagement:1/DomainName", "home");
        state.put("LANHostConfigManagement:1/IPRouters", "192.168.2.1");
        state.put("LANHostConfigManagement:1/MaxAddress", "192.168.2.200");
        state.put("LANHostConfigManagement:1/MinAddress", "192.168.2.100");
        state.put("LANHostConfigManagement:1/SubnetMask", "255.255.255.0");
        state.put("ManagementServer:1/EasySupportState", "0");
        state.put("ManagementServer:1/FWUpgradeCompleteState", "UpgradeComplete");
        state.put("ManagementServer:1/URL", "");
        state.put("ManagementServer:1/ProvisioningCode", "001.003.000.000.000");
        state.put("LANConfigSecurity:1/AllowedCharsPassword", "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz");
        state.put("LANConfigSecurity:1/MaxCharsPassword", "32");
        state.put("LANConfigSecurity:1/MinCharsPassword", "8");
        state.put("X_VoIP:1/ExistingVoIPNumbers", "0");
        state.put("X_VoIP:1/UsableNumber", "");
        state.put("X_VoIP:1/PrioNumber", "");
        state.put("X_VoIP:1/AlternativeOneNumber", "");
        state.put("X_VoIP:1/AlternativeTwoNumber", "");
        addHost("laptop", "02:00:00:00:10:01", "192.168.2.101", "802.11");
        addHost("tv", "02:00:00:00:10:02", "192.168.2.102", "Ethernet");
        speedport = SPEEDPORT_MODELS.matcher(modelName).matches();
        if (speedport) speedportDataModel();
    }

    /** A Speedport's data model, with the values of the TR-064 state above. */
    private void speedportDataModel() {
        String info = "Device.DeviceInfo.";
        state.put(info + "ManufacturerOUI", state.get("DeviceInfo:1/ManufacturerOUI"));
        state.put(info + "Manufacturer", state.get("DeviceInfo:1/ManufacturerName"));
        for (String name : new String[]{"ModelName", "Description", "SerialNumber", "HardwareVersion", "ProvisioningCode", "UpTime"}) {
            state.put(info + name, state.get("DeviceInfo:1/" + name));
        }
        // below the version from which the app fetches mesh data from the router
        state.put(info + "SoftwareVersion", "010137.1.0.000.0");
        state.put(info + "X_T-ONLINE-DE_TR-064SecurityPort", "0");
        state.put("Device.DSL.Line.1.LinkStatus", state.get("WANCommonInterfaceConfig:1/PhysicalLinkStatus"));
        state.put("Device.X_T-ONLINE-DE_WANAccess.WanAccessType", "DSL");
        String ppp = "Device.PPP.Interface.1.";
        state.put(ppp + "Alias", "WAN");
        state.put(ppp + "Enable", "true");
        state.put(ppp + "ConnectionStatus", state.get("WANPPPConnection:1/ConnectionStatus"));
        state.put(ppp + "LastChange", state.get("WANPPPConnection:1/Uptime"));
        state.put(ppp + "LastConnectionError", state.get("WANPPPConnection:1/LastConnectionError"));
        state.put(ppp + "Username", state.get("WANPPPConnection:1/UserName"));
        for (int n = 1; n <= 2; n++) {
            String alias = n == 1 ? "WLAN_2_4" : "WLAN_5";
            state.put("Device.WiFi.SSID." + n + ".Alias", alias);
            state.put("Device.WiFi.SSID." + n + ".SSID", state.get("WLANConfiguration:" + n + "/SSID"));
            state.put("Device.WiFi.AccessPoint." + n + ".Alias", alias);
            state.put("Device.WiFi.AccessPoint." + n + ".Security.KeyPassphrase", state.get("WLANConfiguration:" + n + "/KeyPassphrase"));
        }
    }

    public void addHost(String name, String mac, String ip, String interfaceType) {
        Map<String, String> host = new LinkedHashMap<>();
        host.put("IPAddress", ip);
        host.put("MACAddress", mac);
        host.put("HostName", name);
        host.put("AddressSource", "DHCP");
        host.put("LeaseTimeRemaining", "80000");
        host.put("InterfaceType", interfaceType);
        host.put("Active", "1");
        hosts.add(host);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The next call of "Service#Action" (for example "WANPPPConnection#GetStatusInfo") answers this UPnP error. */
    public void failNext(String action, int upnpErrorCode) {
        faults.put(action, upnpErrorCode);
    }

    public void start() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.start();
        ssdp = new DatagramSocket(new InetSocketAddress(loopback, 0));
        ssdpThread = new Thread(this::answerSearches, "stand-in router SSDP");
        ssdpThread.setDaemon(true);
        ssdpThread.start();
    }

    public void stop() {
        if (ssdp != null) ssdp.close();
        if (http != null) http.stop(0);
    }

    /** host:port where the router answers M-SEARCH requests. */
    public String getSearchAddress() {
        return "127.0.0.1:" + ssdp.getLocalPort();
    }

    public String getDescriptionUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/tr64desc.xml";
    }

    private void answerSearches() {
        byte[] buffer = new byte[4096];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(packet);
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                Matcher st = Pattern.compile("(?im)^ST:\\s*(\\S+)").matcher(message);
                if (!message.startsWith("M-SEARCH") || !st.find()) continue;
                String target = st.group(1);
                // For ssdp:all a UPnP device sends one answer per device and service type, each
                // carrying that type as its ST. Here a single answer echoes ssdp:all as its ST and
                // USN suffix, and the WAN, WAN connection and LAN subdevices are never announced.
                boolean any = target.equals("ssdp:all") || target.equals("upnp:rootdevice");
                if (any || target.equals(speedport ? SPEEDPORT_TYPE : DEVICE_TYPE)) answer(packet, target, getDescriptionUrl(), udn);
                for (int i = 0; i < accessPoints.size(); i++) {
                    if (any || target.equals(ACCESS_POINT_TYPE)) {
                        answer(packet, target, "http://127.0.0.1:" + http.getAddress().getPort() + "/ap" + i + ".xml", udn + "-ap" + i);
                    }
                }
            } catch (SocketException closed) {
                return;
            } catch (IOException ignored) {
            }
        }
    }

    private void answer(DatagramPacket search, String target, String location, String usn) throws IOException {
        String reply = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n" + locationHeader + location
                + "\r\nSERVER: stand-in UPnP/1.0\r\nST: " + target + "\r\nUSN: " + usn + "::" + target + "\r\n\r\n";
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ssdp.send(new DatagramPacket(bytes, bytes.length, search.getSocketAddress()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if ("GET".equals(exchange.getRequestMethod()) && path.equals("/tr64desc.xml")) {
            respond(exchange, 200, description());
            return;
        }
        Matcher ap = Pattern.compile("/ap(\\d+)\\.xml").matcher(path);
        if ("GET".equals(exchange.getRequestMethod()) && ap.matches() && Integer.parseInt(ap.group(1)) < accessPoints.size()) {
            String model = escape(accessPoints.get(Integer.parseInt(ap.group(1))));
            respond(exchange, 200, "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><URLBase>http://127.0.0.1:"
                    + http.getAddress().getPort() + "/ap" + ap.group(1) + "</URLBase><device><deviceType>"
                    + ACCESS_POINT_TYPE + "</deviceType><friendlyName>" + model + "</friendlyName><modelName>" + model
                    + "</modelName><modelDescription>" + model + "</modelDescription><UDN>" + udn + "-ap" + ap.group(1)
                    + "</UDN><serviceList></serviceList></device></root>");
            return;
        }
        Matcher mesh = Pattern.compile("/ap(\\d+)/(tplg|station)_all").matcher(path);
        if ("GET".equals(exchange.getRequestMethod()) && mesh.matches() && Integer.parseInt(mesh.group(1)) < accessPoints.size()) {
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            respond(exchange, 200, mesh.group(2).equals("station") ? "{}" : meshTopology(Integer.parseInt(mesh.group(1))));
            return;
        }
        if (speedport && "POST".equals(exchange.getRequestMethod()) && path.equals(SPEEDPORT_PATH)) {
            answerSpeedport(exchange, new String(body, StandardCharsets.UTF_8));
            return;
        }
        String service = serviceOfControlUrl(path);
        String action = soapActionName(exchange);
        if (!"POST".equals(exchange.getRequestMethod()) || service == null || action == null) {
            respond(exchange, 404, "");
            return;
        }
        String kind = service.substring(0, service.indexOf(':'));
        if (!"GetSecurityPort".equals(action) && !authorized(exchange)) {
            challenge(exchange);
            return;
        }
        Map<String, String> in = new HashMap<>();
        Matcher m = Pattern.compile("<(?:[\\w-]+:)?New([\\w-]+)>([^<]*)</").matcher(new String(body, StandardCharsets.UTF_8));
        while (m.find()) in.put(m.group(1), unescape(m.group(2)));
        Integer fault = faults.remove(kind + "#" + action);
        if (fault != null) {
            respondFault(exchange, service, fault);
            return;
        }
        Map<String, String> out = run(service, kind, action, in);
        if (out == null) {
            respondFault(exchange, service, 401);
            return;
        }
        StringBuilder values = new StringBuilder();
        for (Map.Entry<String, String> e : out.entrySet()) {
            values.append("<New").append(e.getKey()).append('>').append(escape(e.getValue())).append("</New").append(e.getKey()).append('>');
        }
        respond(exchange, 200, envelope("<u:" + action + "Response xmlns:u=\"" + SERVICE_PREFIX + service + "\">" + values
                + "</u:" + action + "Response>"));
    }

    /** Runs one action on the state; null for an action this router does not know. */
    private Map<String, String> run(String service, String kind, String action, Map<String, String> in) {
        Map<String, String> out = new LinkedHashMap<>();
        String[] reads = READS.get(kind + "#" + action);
        if (reads != null) {
            for (String name : reads) out.put(name, state.getOrDefault(service + "/" + name, ""));
            if (action.equals("IsFwUpgradeComplete") && "UpgradeInProgress".equals(out.get("FWUpgradeCompleteState"))) {
                // The upgrade finishes after one poll; the router then runs the new software.
                state.put(service + "/FWUpgradeCompleteState", "UpgradeComplete");
                // The image at FWURL is never fetched. Only whether the stored URL is empty
                // decides which software version is reported after the upgrade.
                state.put("DeviceInfo:1/SoftwareVersion", state.get(service + "/FWURL").isEmpty() ? "1.00.001" : "1.01.000");
            }
            if (action.startsWith("GetTotalBytes")) {
                String key = service + "/" + reads[0];
                // A real counter follows the line's traffic. Here every read adds a fixed 125000
                // bytes after the current value is copied into the answer: the first
                // GetTotalBytesReceived returns 0 and the next returns 125000. The counter
                // therefore grows only with polling.
                state.put(key, Long.toString(Long.parseLong(state.get(key)) + 125000));
            }
            return out;
        }
        switch (kind + "#" + action) {
            case "Hosts#GetGenericHostEntry": {
                int index = Integer.parseInt(in.getOrDefault("Index", "-1"));
                // An index outside the host table makes run return null, which handle answers with
                // 401 Invalid Action. TR-064 devices answer 713 SpecifiedArrayIndexInvalid
                // instead.
                if (index < 0 || index >= hosts.size()) return null;
                out.putAll(hosts.get(index));
                return out;
            }
            case "WANPPPConnection#ForceTermination":
                state.put(service + "/ConnectionStatus", "Disconnected");
                state.put(service + "/Uptime", "0");
                return out;
            case "WANPPPConnection#RequestConnection":
                state.put(service + "/ConnectionStatus", "Connected");
                return out;
            // A reboot here only resets UpTime. The HTTP and SSDP servers keep answering without a
            // pause, unlike a real router, which drops off the network while it restarts.
            case "DeviceConfig#Reboot":
                state.put("DeviceInfo:1/UpTime", "0");
                return out;
            case "DeviceConfig#X_GenerateUUID":
                out.put("UUID", UUID.randomUUID().toString());
                return out;
            case "DeviceConfig#ConfigurationStarted":
                state.put(service + "/SessionID", in.getOrDefault("SessionID", ""));
                return out;
            case "DeviceConfig#ConfigurationFinished":
                out.put("Status", "ChangesApplied");
                return out;
            case "ManagementServer#StartFWUpgrade":
                state.put(service + "/FWURL", in.getOrDefault("FWURL", ""));
                state.put(service + "/FWUpgradeCompleteState", "UpgradeInProgress");
                return out;
            case "WLANConfiguration#SetEnable":
                boolean on = "1".equals(in.get("Enable")) || "true".equals(in.get("Enable"));
                state.put(service + "/Enable", on ? "1" : "0");
                state.put(service + "/Status", on ? "Up" : "Disabled");
                return out;
            default:
                // A real device answers 401 for an action missing from its service description.
                // Here any action name starting with Set or containing _Set is accepted, and its
                // New arguments are stored unchecked, so a misspelled variable simply becomes a
                // new state key.
                if (!action.startsWith("Set") && !action.contains("_Set")) return null;
                for (Map.Entry<String, String> e : in.entrySet()) state.put(service + "/" + e.getKey(), e.getValue());
                return out;
        }
    }

    /**
     * A Speedport's action on its data model: GetParameterValues answers each name asked for (a name
     * ending in "." stands for all below it), SetParameterValues writes them; "[Alias]" names the
     * instance with that alias. Only {@link #PUBLIC_PARAMETERS} are read without the password.
     */
    private void answerSpeedport(HttpExchange exchange, String body) throws IOException {
        String action = String.valueOf(soapActionName(exchange));
        if (!action.equals("GetParameterValues") && !action.equals("SetParameterValues")) {
            respondCwmpFault(exchange, 9000, "Method not supported");
            return;
        }
        boolean set = action.equals("SetParameterValues");
        Map<String, String> in = new LinkedHashMap<>();
        Matcher m = Pattern.compile(set
                ? "<(?:[\\w-]+:)?Name>([^<]*)</(?:[\\w-]+:)?Name>\\s*<(?:[\\w-]+:)?Value>([^<]*)<"
                : "<(?:[\\w-]+:)?string>([^<]*)<").matcher(body);
        while (m.find()) in.put(unescape(m.group(1)), m.groupCount() > 1 ? unescape(m.group(2)) : null);
        boolean open = !set;
        for (String name : in.keySet()) {
            boolean known = false;
            for (String prefix : PUBLIC_PARAMETERS) known |= name.startsWith(prefix);
            open &= known;
        }
        if (!open && !authorized(exchange)) {
            challenge(exchange);
            return;
        }
        StringBuilder values = new StringBuilder();
        Map<String, String> writes = new LinkedHashMap<>();
        for (Map.Entry<String, String> parameter : in.entrySet()) {
            String name = instanceOf(parameter.getKey());
            List<String> names = new ArrayList<>();
            if (name != null && name.endsWith(".") && !set) {
                for (String key : new java.util.TreeSet<>(state.keySet())) if (key.startsWith(name)) names.add(key);
            } else if (name != null && !name.endsWith(".") && (set || state.containsKey(name))) {
                names.add(name);
            }
            if (names.isEmpty()) {
                respondCwmpFault(exchange, 9005, "Invalid parameter name");
                return;
            }
            if (set) {
                // TR-069 answers SetParameterValues on a name missing from the data model with
                // fault 9005. Here any name that resolves (every "[Alias]" found) is written,
                // creating the key if it was absent, and neither value type nor writability is
                // checked.
                writes.put(name, parameter.getValue());
                continue;
            }
            for (String key : names) {
                values.append("<ParameterValueStruct><Name>").append(escape(name.endsWith(".") ? key : parameter.getKey()))
                        .append("</Name><Value>").append(escape(state.get(key))).append("</Value></ParameterValueStruct>");
            }
        }
        if (set) {
            state.putAll(writes);
            respond(exchange, 200, cwmpEnvelope("<cwmp:SetParameterValuesResponse><Status>0</Status></cwmp:SetParameterValuesResponse>"));
        } else {
            respond(exchange, 200, cwmpEnvelope("<cwmp:GetParameterValuesResponse><ParameterList>" + values
                    + "</ParameterList></cwmp:GetParameterValuesResponse>"));
        }
    }

    /** The parameter name with each "[Alias]" replaced by the number of the instance that has it; null if none has. */
    private String instanceOf(String name) {
        for (int open; (open = name.indexOf(".[")) >= 0; ) {
            int close = name.indexOf(']', open);
            if (close < 0) return null;
            String table = name.substring(0, open + 1);
            String number = null;
            for (Map.Entry<String, String> e : state.entrySet()) {
                String rest = e.getKey().startsWith(table) ? e.getKey().substring(table.length()) : "";
                if (rest.matches("\\d+\\.Alias") && e.getValue().equals(name.substring(open + 2, close))) number = rest.substring(0, rest.indexOf('.'));
            }
            if (number == null) return null;
            name = table + number + name.substring(close + 1);
        }
        return name;
    }

    private static void respondCwmpFault(HttpExchange exchange, int code, String text) throws IOException {
        respond(exchange, 500, cwmpEnvelope("<SOAP-ENV:Fault><faultcode>Client</faultcode><faultstring>CWMP fault</faultstring><detail>"
                + "<cwmp:Fault><FaultCode>" + code + "</FaultCode><FaultString>" + text + "</FaultString></cwmp:Fault></detail></SOAP-ENV:Fault>"));
    }

    private static String cwmpEnvelope(String body) {
        return "<?xml version=\"1.0\"?>\n<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "xmlns:cwmp=\"urn:dslforum-org:cwmp-1-0\"><SOAP-ENV:Body>" + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    /** The name of the request's SOAP action (after its '#'), or null without one. */
    private static String soapActionName(HttpExchange exchange) {
        String soapAction = exchange.getRequestHeaders().getFirst("SOAPAction");
        if (soapAction == null) return null;
        String action = soapAction.replace("\"", "");
        return action.substring(action.indexOf('#') + 1);
    }

    /** A 401 with a fresh Digest challenge. */
    private void challenge(HttpExchange exchange) throws IOException {
        String nonce = Long.toHexString(new SecureRandom().nextLong());
        nonces.add(nonce);
        exchange.getResponseHeaders().add("WWW-Authenticate",
                "Digest realm=\"" + REALM + "\", nonce=\"" + nonce + "\", algorithm=MD5, qop=\"auth\"");
        respond(exchange, 401, "");
    }

    /**
     * The mesh topology an access point reports: one node, itself. A "Speed Home WiFi" is the mesh
     * base and sends the router's WLANs (name and key taken over), each active while the router's is off.
     */
    private String meshTopology(int index) {
        String model = accessPoints.get(index).replace("\"", "");
        boolean base = "Speed Home WiFi".equals(model);
        StringBuilder node = new StringBuilder("{\"nodes\":[{\"device_info\":{\"device_ip\":\"127.0.0.1\",\"device_id\":\"ap" + index
                + "\",\"device_name\":\"" + model + "\",\"model_name\":\"" + model + "\",\"connected_role\":\""
                + (base ? "mesh_basis" : "mesh_repeater") + "\",\"mesh_connected\":\"1\"}");
        for (int n = 1; n <= 2; n++) {
            String w = "WLANConfiguration:" + n + "/";
            node.append(",\"wifi_info_").append(n == 1 ? "2G" : "5G").append("\":{\"active\":").append(base && !"1".equals(state.get(w + "Enable")))
                    .append(",\"ssid\":\"").append(base ? state.get(w + "SSID").replace("\"", "") : "").append("\",\"channel\":")
                    .append(state.get(w + "Channel")).append('}');
        }
        return node.append("}]}").toString();
    }

    /** RFC 2617 Digest check of user dslf-config against the router password. */
    private boolean authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Digest ") || password == null) return false;
        Map<String, String> p = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]+))").matcher(header.substring(7));
        while (m.find()) p.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        if (!USER.equals(p.get("username")) || !nonces.contains(p.get("nonce"))) return false;
        String ha1 = md5(USER + ":" + REALM + ":" + password);
        String ha2 = md5(exchange.getRequestMethod() + ":" + p.get("uri"));
        String expected = p.containsKey("qop")
                ? md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":" + p.get("qop") + ":" + ha2)
                : md5(ha1 + ":" + p.get("nonce") + ":" + ha2);
        return expected.equalsIgnoreCase(p.get("response"));
    }

    private String serviceOfControlUrl(String path) {
        for (String[] group : SERVICES) {
            for (String service : group) {
                if (path.equals(controlUrl(service))) return service;
            }
        }
        return null;
    }

    private static String controlUrl(String service) {
        return "/upnp/control/" + service.replace(":", "").toLowerCase();
    }

    private String description() {
        return "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:dslforum-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion>"
                + (speedport ? "<URLBase>http://127.0.0.1:" + http.getAddress().getPort() + SPEEDPORT_PATH + "</URLBase>" : "")
                + "<device><deviceType>" + (speedport ? SPEEDPORT_TYPE : DEVICE_TYPE) + "</deviceType>"
                + "<friendlyName>" + escape(state.get("DeviceInfo:1/ModelName")) + "</friendlyName>"
                + "<manufacturer>" + escape(state.get("DeviceInfo:1/ManufacturerName")) + "</manufacturer>"
                + "<modelDescription>" + escape(state.get("DeviceInfo:1/Description")) + "</modelDescription>"
                + "<modelName>" + escape(state.get("DeviceInfo:1/ModelName")) + "</modelName>"
                + "<modelNumber>1</modelNumber><serialNumber>" + escape(state.get("DeviceInfo:1/SerialNumber")) + "</serialNumber>"
                + "<UDN>" + udn + "</UDN>" + serviceList(SERVICES[0])
                + "<deviceList>"
                + "<device><deviceType>urn:dslforum-org:device:WANDevice:1</deviceType><UDN>" + udn + "-wan</UDN>" + serviceList(SERVICES[1])
                + "<deviceList><device><deviceType>urn:dslforum-org:device:WANConnectionDevice:1</deviceType><UDN>" + udn + "-wanconn</UDN>"
                + serviceList(SERVICES[2]) + "</device></deviceList></device>"
                + "<device><deviceType>urn:dslforum-org:device:LANDevice:1</deviceType><UDN>" + udn + "-lan</UDN>" + serviceList(SERVICES[3]) + "</device>"
                + "</deviceList><presentationURL>http://127.0.0.1:" + http.getAddress().getPort() + "/</presentationURL></device></root>";
    }

    /**
     * Each service gets only serviceType, serviceId and controlURL here. The SCPDURL and
     * eventSubURL that UPnP requires are left out, and no service description document is served:
     * a GET for one falls through handle to a 404.
     */
    private static String serviceList(String[] services) {
        StringBuilder xml = new StringBuilder("<serviceList>");
        for (String service : services) {
            xml.append("<service><serviceType>").append(SERVICE_PREFIX).append(service).append("</serviceType><serviceId>urn:")
                    .append(service.replace(":", "-")).append(":serviceId:").append(service.replace(":", "")).append("</serviceId><controlURL>")
                    .append(controlUrl(service)).append("</controlURL></service>");
        }
        return xml.append("</serviceList>").toString();
    }

    private void respondFault(HttpExchange exchange, String service, int code) throws IOException {
        respond(exchange, 500, envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode><errorDescription>"
                + (code == 401 ? "Invalid Action" : code == 402 ? "Invalid Args" : "Action Failed") + "</errorDescription></UPnPError>"
                + "</detail></s:Fault>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\"?>\n<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private static void respond(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().putIfAbsent("Content-Type", java.util.Collections.singletonList("text/xml; charset=\"utf-8\""));
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (bytes.length > 0) os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }
}
