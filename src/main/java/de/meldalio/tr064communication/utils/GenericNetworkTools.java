package de.meldalio.tr064communication.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import de.meldalio.tr064communication.base.ApplicationContext;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Network tools mostly used for checking ip addresses, mac addresses ...
 */
public class GenericNetworkTools {

    private static final Pattern ipV4Pattern = Pattern.compile("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");

    /**
     * Bind the process to the wifi network and wait a moment.
     */
    public static void changeTransportTypeToWifi() {
        changeTransportType(ConnectivityManager.TYPE_WIFI);
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bind the process to the first network of the given type.
     *
     * @param transport for examples see {@link ConnectivityManager#TYPE_WIFI}
     */
    public static void changeTransportType(int transport) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager cm = (ConnectivityManager) ApplicationContext.getInstance().getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                if (network == null) continue;
                try {
                    if (cm.getNetworkInfo(network) == null) continue;
                    if (cm.getNetworkInfo(network).getType() == transport) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            cm.bindProcessToNetwork(network);
                        } else {
                            //This method was deprecated in API level 23.
                            //This functionality is replaced by bindProcessToNetwork(Network)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                ConnectivityManager.setProcessDefaultNetwork(network);
                            }
                        }
                        break;
                    }
                } catch (NullPointerException e) {
                    //ALWAYS catch NPE's
                }
            }
        }
    }

    public static WifiInfo getCurrentWifiInfo() {
        ConnectivityManager connManager = (ConnectivityManager) ApplicationContext.getInstance().getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getActiveNetworkInfo();
        if (mWifi == null) {
            return null;
        }

        if (mWifi.isConnected()) {
            WifiManager wifiManager = (WifiManager) ApplicationContext.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.getConnectionInfo();
        }

        return null;
    }

    /**
     * Retrieve the DHCP information of the wifi connection
     *
     * @return the DhcpInfo or null on failure
     */
    public static DhcpInfo getDHCPInfos() {
        try {
            WifiManager wm = (WifiManager) ApplicationContext.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm.getDhcpInfo();
        } catch (Exception e) {
            return null;
        }
    }


    public static int getIpv4Netmask(int routerIpInNat) {
        try {
            InetAddress ia = InetAddress.getByAddress(BigInteger.valueOf(routerIpInNat).toByteArray());
            NetworkInterface nie = NetworkInterface.getByInetAddress(ia);

            List<InterfaceAddress> intfAddrList = nie.getInterfaceAddresses();
            for (InterfaceAddress ifa : intfAddrList) {
                short current = ifa.getNetworkPrefixLength();
                if (current <= 32) {
                    return current;
                }
            }

        } catch (UnknownHostException | SocketException e) {
            e.printStackTrace();
        }

        return 0;
    }


    /**
     * Retrieve the own wifi IPV4 address with its network prefix length in CIDR notation address/prefixLen
     *
     * @return the CIDR string, empty on failure
     */
    public static String getIPData() {
        WifiManager wm = (WifiManager) ApplicationContext.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        //we need an int Big endian format for the ip
        int networkOrder = wm.getConnectionInfo().getIpAddress();
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            networkOrder = Integer.reverseBytes(networkOrder);
        }
        //get an InetAddress via byte[]
        byte[] addr = BigInteger.valueOf(networkOrder).toByteArray();
        InetAddress ia = null;
        try {
            ia = InetAddress.getByAddress(addr);
        } catch (UnknownHostException e) {
            return "";
        }
        //convert to CIDR String
        return ia.getHostAddress() + "/" + String.valueOf(getIpv4Netmask(networkOrder));
    }


    /**
     * Returns the hardware address of the wlan0 interface
     * @param ip - not used
     * @return the MAC address, empty if there is none
     */
    public static String getMacFromArpCache(String ip) {
        if(ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication){
            return "00-14-22-01-23-45";
        }

        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = networkInterface.getName();
                if (!name.equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:",b));
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }


    /**
     * Retrieves the WLAN0 hardware address
     *
     * @return <b>EMPTY</b> if there is no MAC or an Error occurred
     */
    public static String getMyMacAddr() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                String name = intf.getName();
                if (!name.equalsIgnoreCase("wlan0")) continue;

                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    String str = Integer.toHexString(aMac & 0xFF);
                    if (str.length() == 1) str = "0" + str;
                    buf.append(str).append(":");
                }
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString().toUpperCase();
            }
        } catch (Exception ex) {} // for now eat exceptions
        return "";
    }

    /**
     * Obtain the device name and model from the build config
     * @return a guess about the current device name and model
     */
    public static String getMyDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer.toUpperCase() + " " + model;
        }
    }

    /**
     * validates if the string is a valid ipv4 address
     *
     * @param ip
     * @return
     */
    public static boolean validateIP(final String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        return ipV4Pattern.matcher(ip).matches();
    }

    /**
     * Get the first non-loopback address of any interface
     *
     * @param useIPv4 not used
     * @return address or null
     */
    public static InetAddress getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        return addr;
                    }
                }
            }
        } catch (Exception ex) { } // for now eat exceptions
        return null;
    }


    public static InetAddress intToInet(int value) {
        byte[] bytes = new byte[4];
        for(int i = 0; i < 4; i++) {
            final int offset = i * 8;
            bytes[i] = (byte)(value >> offset);
        }
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // This only happens if the byte array has a bad length
            return null;
        }
    }



}
