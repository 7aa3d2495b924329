/*
 * Builds a device list from the kernel ARP table at /proc/net/arp and appends the phone itself.
 * readArpTable hands each usable table line to ArpScanResult, then calls getThisDevice.
 * getThisDevice takes a non-cellular IPv4 address from the network interfaces and rebuilds a
 * hardware address from a link-local p2p0 IPv6 address via filterIPv6 and getLocalMac.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.arp;

import de.meldalio.collect.models.homenetwork.ArpScanResult;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

@SuppressWarnings("java:S1192")
public final class ArpTableReader {
    /**
     * Six two-digit groups plus five colons; getLocalMac output of any other length is dropped.
     */
    private static final int MAC_LENGTH = 17;
    private static final String CELLULAR_INTERFACE = "rmnet";

    private ArpTableReader() {
        // must be empty
    }

    /**
     * Reads the devices listed in the arp table and adds this device.
     *
     * @return all devices in the current network
     * @throws IOException when it fails to read from arp table
     */
    public static List<ArpScanResult> readArpTable() throws IOException {
        List<ArpScanResult> devices = new ArrayList<>();

        try (BufferedReader br = new BufferedReader(new FileReader("/proc/net/arp"))) {
            String line;
            while ((line = br.readLine()) != null) {
                // Skips the column header line and entries containing the all-zero hardware
                // address; every other line goes whole to ArpScanResult.
                if (!line.contains("00:00:00:00:00:00") && !line.contains("IP address")) {
                    devices.add(new ArpScanResult(line));
                }
            }
            ArpScanResult myDevice = getThisDevice();
            if (myDevice != null) {
                devices.add(myDevice);
            }
        } catch (IOException e) {
            // Logged and rethrown, so callers see the failure instead of a partial list.
            Timber.e(e.getLocalizedMessage());
            throw e;
        }
        return devices;
    }

    private static ArpScanResult getThisDevice() {
        String hostName = "UNKNOWN";
        String ipv4 = null;
        String mac = null;
        String nicName = null;

        try {
            // Every address of every interface is visited and later matches overwrite earlier
            // ones, so ipv4 and mac may come from different interfaces.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addrEnum = networkInterface.getInetAddresses();
                while (addrEnum.hasMoreElements()) {
                    InetAddress addr = addrEnum.nextElement();
                    networkInterface.getHardwareAddress();

                    String hostAddress = addr.getHostAddress();
                    if (hostAddress.contains(".") && !networkInterface.getDisplayName().contains(CELLULAR_INTERFACE)) {
                        ipv4 = hostAddress;
                        hostName = addr.getCanonicalHostName();
                        nicName = networkInterface.getDisplayName();
                    } else if (hostAddress.contains("fe80") && hostAddress.contains("p2p0")) {
                        // try to get mac from ipv6
                        hostAddress = filterIPv6(hostAddress);
                        // Example: fe80::a1b2:c3ff:fed4:e5f6%p2p0 filters to a1b2c3d4e5f6, which
                        // becomes a1:b2:c3:d4:e5:f6.
                        mac = getLocalMac(hostAddress);
                        // Only exactly 12 filtered characters give 17; 11 give 16 and 13 give 19.
                        if (mac.length() != MAC_LENGTH) {
                            mac = null;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Only logged; values found before the exception are still used.
            Timber.e(ex.getLocalizedMessage());
        }

        return ipv4 == null ? null : new ArpScanResult(hostName, ipv4, mac, nicName);
    }

    /**
     * Copies two characters, then puts a colon before the third, which starts the next pair.
     */
    static String getLocalMac(String ipv6Mac) {
        StringBuilder realMac = new StringBuilder();
        boolean isFirst = false;
        int count = 0;
        for (char c : ipv6Mac.toCharArray()) {
            if (!isFirst) {
                realMac.append(c);
                count++;
                if (count == 2) {
                    isFirst = true;
                    count = 0;
                }
            } else {
                realMac.append(":").append(c);
                count = 1;
                isFirst = false;
            }
        }
        return realMac.toString();
    }

    /**
     * Removes every colon, fe80 and fffe, then the % scope suffix, leaving the interface
     * identifier digits.
     */
    static String filterIPv6(String ipv6Mac) {
        String filteredMac = ipv6Mac.replace(":", "").replace("fe80", "").replace("fffe", "");
        Matcher matcher = Pattern.compile("%(.+)$").matcher(filteredMac);
        while (matcher.find()) {
            filteredMac = matcher.replaceAll("");
        }
        return filteredMac;
    }
}
