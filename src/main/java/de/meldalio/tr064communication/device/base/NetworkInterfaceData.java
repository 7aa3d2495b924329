/*
 * Serializable pair of the local interface's IP address and MAC string. NetworkData compares the
 * address with a device's UDN to recognise the local device.
 */
package de.meldalio.tr064communication.device.base;

import java.io.Serializable;
import java.net.InetAddress;

public class NetworkInterfaceData implements Serializable {


    public NetworkInterfaceData(InetAddress address, String mac) {

        this.mIPAddress = address;
        this.mMacAddress = mac;
    }

    public InetAddress mIPAddress;
    public String mMacAddress;


}
