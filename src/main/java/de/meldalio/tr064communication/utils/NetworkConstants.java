/*
 * Holds constants for device discovery and router communication. These include flags that turn
 * each discovery method on or off, SSDP multicast settings and search URNs, timeouts in
 * milliseconds, host names and URLs, provisioning code strings, and fiber speed limits. A private
 * flag decides which set of VoIP host names the getters return. Enums describe router and device
 * kinds, TR-064 service type suffixes, and mesh roles, with lookups that ignore case.
 */
package de.meldalio.tr064communication.utils;

import de.meldalio.tr064communication.device.router.GenericRouter;

import java.io.Serializable;

public class NetworkConstants implements Serializable {

    /**
     * Of the three discovery switches, only UPnP search is turned on.
     */
    public static final boolean ENABLE_UPNP_SEARCH = true;

    public static final boolean ENABLE_NSD_SEARCH = false;

    public static final boolean ENABLE_IP_SEARCH = false;
    /**
     * 60 * 1000 = 60000 ms, which is one minute.
     */
    public static final int IP_SCAN_TIMEOUT = (60 * 1000);

    /**
     * SSDP Config
     */
    public static final String DEVICE_USERNAME = "dslf-config";
    public static final String MODEL_NAME_MAGENTA_TV_BOX = "Magenta TV Box";
    public static final String MODEL_NAME_SMART_3 = "Speedport Smart 3";
    public static final String MODEL_NAME_SPEED_HOME_WIFI = "Speed Home WiFi";
    public final static int UPNP_SOCKET_TIMEOUT = 2000;
    public static final String UPNP_HOSTADRESS = "239.255.255.250";
    public static final String UPNP_TELEKOM_URL = "www.isp.example";
    public static final int UPNP_PORT = 1900;
    /**
     * Search targets for SSDP. ssdp:all asks every device to answer, and the other URNs narrow the
     * answers to one device type.
     */
    public static final String URN_ALL = "ssdp:all";
    public static final String URN_TR64V1 = "urn:dslforum-org:device:InternetGatewayDevice:1";
    public static final String URN_TR64V2 = "urn:telekom-de:device:TO_InternetGatewayDevice:2";
    public static final String URN_BASICDEVICE = "urn:schemas-upnp-org:device:basic:1";
    public static final String URN_ROOTDEVICE = "upnp:rootdevice";
    public static final String URN_UPNP_IGD = "urn:schemas-upnp-org:device:InternetGatewayDevice:1";
    public static final String URN_UPNP_AP = "urn:schemas-upnp-org:device:WLANAccesspointDevice:1";
    /**
     * The status line prefix that a successful SSDP reply starts with.
     */
    public static final String SSDP_RESPONSE_HEADER = "HTTP/1.1 200";
    public static final String UPNP_TELEKOM_MANUFACTURER_NAME = "Deutsche Telekom";
    /**
     * Search timeouts in milliseconds: 15 s for other devices and 20 s for routers, plus 2 s of
     * extra time.
     */
    public static final int UPNP_OTHER_SEARCH_TIMEOUT = 15000;
    public static final int UPNP_ROUTER_SEARCH_TIMEOUT = 20000;
    public static final int UPNP_ROUTER_SEARCH_ADDONTIME = 2000;

    public static final int NSD_SERVICE_SEARCH_TIMEOUT = 5000;
    public static final int NSD_SERVICE_LIST_SEARCH_TIMEOUT = 5000;
    public static final String NSD_SERVICE_TYPE = "_services._dns-sd._udp";
    public static final String ETHERNET_CONNECTION_TYPE = "ETHERNET";

    /**
     * Used by InternetAccessUtils as both the connect timeout and the read timeout for the online
     * check.
     */
    public static final int ONLINECHECK_TIMEOUT = 2000;
    public static final int NB_THREADS = 10;

    public static final String[] upnpDataSet = {
            "emRsRmwwcWJEX0E=",
            "LTU5MmUtNGU5Mi1hZDlhLQ==",
            "ODM5ODY3NDc=",
            "all3SjI0SFhSWUs=",
            "ODU1NTE5MDhmZDc2"
    };


    public static final String[] upnpDataSetProd = {
            "WHhPVk11b3pXdUE=",
            "LTA0MzEtNDM3ZS05NGYwLQ==",
            "MTYxOTMzOGI=",
            "RGg3VlpySVdTMDI=",
            "MzRhODgxNjk5ZjQ1"
    };


    /**
     * various other config
     */
    public static final String TELEKOM_URL = "www.isp.example.";
    /**
     * The trailing dot makes this a fully qualified DNS name, so the resolver does not add local
     * search domains to it.
     */
    public static final String WALLEDGARDEN_URL = "portal.walledgarden.";
    /**
     * Fetched over plain HTTP by canRetrieveIsOnlineFile, which expects the body to read exactly
     * "SUCCESS".
     */
    public static final String URL_IS_ONLINE_CHECK = "http://www.updates.example/DSL-Hilfe/isOnline.txt";
    public static final String ZHS_REDIR_URL = "https://www.updates.example/DSL-Hilfe/redir/home-start.htm";
    public static final String ZHS_REGISTRAR = "tel.voip.example";

    public static final String DEFAULT_ROUTER_USERNAME = "dslf-config";
    public static final String NO_USER_NAME = "NO_USER_NAME";

    public static final String PROVISIONING_CODE_FACTORY_1 = "000.000.000.000";
    public static final String PROVISIONING_CODE_FACTORY_2 = "003.000.000.000";
    public static final String PROVISIONING_CODE_FACTORY_HYBRID_LTE_ONLY = "000.000.030.000";
    public static final String PROVISIONING_CODE_USER_CHANGED = "000.003.000.000";
    public static final String PROVISIONING_CODE_USER_CHANGED_NEW = "000.003.003.000";

    /**
     * 500 * 1000 = 500000 is computed as an int and widened to long. These fields are not final,
     * so code can reassign them at runtime.
     */
    public static long FIBER_MAX_DOWNLOAD_KB = 500 * 1000;
    public static long FIBER_MAX_UPLOAD_KB = 200 * 1000;

    // Simply enable or disable to ZHS Voip registrar
    private static boolean USE_ZHS_VOIP = true;

    /**
     * Nothing in this class changes the flag, so the first branch of each VoIP getter is the one
     * returned.
     */
    public static String getVoipUsernameSuffix() {
        return USE_ZHS_VOIP ? "@voip.example" : "@isp.example";
    }

    /**
     * While the flag is true, router must not be null. When the flag is false, router is never
     * read.
     */
    public static String getVoipRegistrar(GenericRouter router) {
        return USE_ZHS_VOIP ? router.getVoipRegistrar() : "tel.isp.example";
    }

    public static String getVoipProxy() {
        return USE_ZHS_VOIP ? "tel.voip.example" : "tel.isp.example";
    }

    public static String getVoipStun() {
        return USE_ZHS_VOIP ? "tel.voip.example" : "stun.isp.example";
    }

    /**
     * service type enum
     */

    public enum ROUTERTYPE {V1, V2, UNSUPPORTED}

    public enum ROUTERMODEL {SPEEDPORT, SPEEDPORTPRO, FRITZBOX, UNSUPPORTED}

    public enum DEVICETYPE {ROUTER, MESH, MAGENTA_TV_BOX, BRIDGE, GENERIC}

    /**
     * Each constant holds a TR-064 service type suffix. toString returns that suffix, so use
     * name() to get the constant's own name.
     */
    public enum V1_SERVICETYPE {
        DeviceInfo1("DeviceInfo:1"),
        DeviceConfig1("DeviceConfig:1"),
        Hosts1("Hosts:1"),
        LANConfigSecurity1("LANConfigSecurity:1"),
        LANEthernetInterfaceConfig1("LANEthernetInterfaceConfig:1"),
        LANEthernetInterfaceConfig2("LANEthernetInterfaceConfig:2"),
        LANEthernetInterfaceConfig3("LANEthernetInterfaceConfig:3"),
        LANEthernetInterfaceConfig4("LANEthernetInterfaceConfig:4"),
        LANHostConfigManagement1("LANHostConfigManagement:1"),
        Layer3Forwarding1("Layer3Forwarding:1"),
        ManagementServer1("ManagementServer:1"),
        Time1("Time:1"),
        USERInterface("UserInterface:1"),
        WANCommonInterfaceConfig1("WANCommonInterfaceConfig:1"),
        WANDeviceConfig1("WANDeviceConfig:1"),
        WANDSLInterfaceConfig1("WANDSLInterfaceConfig:1"),
        WANDSLLinkConfig1("WANDSLLinkConfig:1"),
        WLANConfiguration1("WLANConfiguration:1"),
        WLANConfiguration2("WLANConfiguration:2"),
        WLANConfiguration3("WLANConfiguration:3"),
        WLANConfiguration4("WLANConfiguration:4"),
        WANPPPConnection1("WANPPPConnection:1"),
        X_VoIP1("X_VoIP:1"),
        X_AVM_AUTH("X_AVM-DE_Auth:1");

        private String value;

        V1_SERVICETYPE(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return this.getValue();
        }

        /**
         * Searches the constants in order and ignores case, so "deviceinfo:1" returns DeviceInfo1.
         * Null input or no match returns null.
         */
        public static V1_SERVICETYPE fromString(final String string) {

            if (string == null) return null;
            for (V1_SERVICETYPE type : V1_SERVICETYPE.values()) {
                if (string.equalsIgnoreCase(type.value)) return type;
            }
            return null;
        }
    }

    public static final String FW_UPDATE_PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA7YVQnOF6v6EJiqFRrdT8" +
                    "GHDPgf1SaYeYSUyqdAqWfJ5tnPOXPdiRuGKvoH8cLU1naVRP4sPVFCNShBaHi4C3" +
                    "KiCZSGvtC6dcWGW74XD9yLoDwphowenptILM8c0efJnLwmdIZWKlscIpE0qx57r1" +
                    "mbJ55feFn4sTMScUxclchuZ741GCsxDi/ojZwWXPcn8U9MHyMWdxdUvgU6m193XP" +
                    "Bq7kpHYGSs1C0IkkzrheG7pg7pdkpyvxsgu2Nn/fC9lDof/BQvs0u4PE4mDwr8LF" +
                    "oT63UYHL+u2Izw7cce18Bdn/GprXu1nSi7SZx9bR+xySZNSt71ekmgIOf1uZweiR" +
                    "4wIDAQAB";

    /**
     * mesh device role
     */
    public enum MESH_ROLE {
        NONE(""),
        BASE("mesh_basis"),
        REPEATER("mesh_repeater");

        private String value;

        private MESH_ROLE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Overloads the instance getValue by matching role strings without regard to case, so
         * "MESH_BASIS" returns BASE. Null input or no match returns NONE.
         */
        public static MESH_ROLE getValue(String input) {
            for (MESH_ROLE roleValue : values()) {
                if (roleValue.value.equalsIgnoreCase(input)) {
                    return roleValue;
                }
            }
            return NONE;
        }
    }
}
