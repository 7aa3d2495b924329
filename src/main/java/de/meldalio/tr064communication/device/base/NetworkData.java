/*
 * Holds the devices found on the network, keyed by UPnP UDN, together with the local interface
 * data, the Wi-Fi info and the time of the last full scan. addNetworkDevice drops devices without
 * a UDN and inserts unseen UDNs. For a known UDN it merges into the stored device, except that an
 * incoming router replaces a stored non-router. After a merge the stored device's display name is
 * chosen again.
 */
package de.meldalio.tr064communication.device.base;

import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import de.meldalio.tr064communication.upnp.UpnpDevice;
import de.meldalio.tr064communication.utils.GenericNetworkTools;
import de.meldalio.tr064communication.utils.NetworkConstants;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

public class NetworkData implements Serializable {

    public NetworkInterfaceData mInterfaceData;

    /**
     * Keyed by each device's getUDN(), which comes from its first UPnP entry. clearDevices swaps
     * in a new map.
     */
    public HashMap<String, NetworkBaseDevice> mNetworkDevices = new HashMap<>();
    private WifiInfo mWifiInfo;
    private long mLastUpdate;

    public void addNetworkDevice(NetworkBaseDevice networkDevice) {
        // Guards against the public map having been set to null.
        if (this.mNetworkDevices == null) {
            this.mNetworkDevices = new HashMap<>();
        }

        // A device whose UDN equals the local interface's IP string is taken to be the local
        // device. Its MAC and name are overwritten with the local values.
        if (!TextUtils.isEmpty(networkDevice.getUDN()) && mInterfaceData != null && mInterfaceData.mIPAddress != null &&
                networkDevice.getUDN().equalsIgnoreCase(mInterfaceData.mIPAddress.getHostAddress())) {
            //ownDevice;
            networkDevice.mHardwareAddress = GenericNetworkTools.getMyMacAddr();
            networkDevice.mDeviceName = GenericNetworkTools.getMyDeviceName();
        }

        // Devices with an empty UDN are not stored at all.
        if (!TextUtils.isEmpty(networkDevice.getUDN())) {
            if (!isExisting(networkDevice)) {
                this.mNetworkDevices.put(networkDevice.getUDN(), networkDevice);
            } else {
                // A router replaces a stored non-router with the same UDN outright, so the stored
                // entry's UPnP records are discarded rather than merged.
                if (networkDevice.mDeviceType == NetworkConstants.DEVICETYPE.ROUTER && getExistingDevice(networkDevice) != null &&
                        getExistingDevice(networkDevice).mDeviceType != NetworkConstants.DEVICETYPE.ROUTER) {
                    this.mNetworkDevices.remove(networkDevice.getUDN());
                    this.mNetworkDevices.put(networkDevice.getUDN(), networkDevice);
                } else if (networkDevice.mUpnpData != null && networkDevice.mUpnpData.size() > 0) {
                    mergeUpnpData(networkDevice);
                }

                if (networkDevice.mNsdServiceInfo != null && networkDevice.mNsdServiceInfo.size() > 0) {
                    addNsdInfo(networkDevice);
                }

                // The display name is re-chosen after merging so it can draw on the combined
                // records.
                if (getExistingDevice(networkDevice) != null) {
                    getExistingDevice(networkDevice).mDeviceName = NetworkDeviceTools.findPrioDeviceName(getExistingDevice(networkDevice));
                }
            }

        }
    }

    private void updateNetworkDevice(NetworkBaseDevice networkDevice) {
    }

    public boolean isExisting(NetworkBaseDevice networkDevice) {
        if (TextUtils.isEmpty(networkDevice.getUDN())) {
            return false;
        }
        return this.mNetworkDevices.containsKey(networkDevice.getUDN());
    }

    public NetworkBaseDevice getExistingDevice(NetworkBaseDevice networkDevice) {
        if (TextUtils.isEmpty(networkDevice.getUDN())) {
            return null;
        }
        return this.mNetworkDevices.get(networkDevice.getUDN());
    }

    /**
     * Adds each new UPnP entry unless the stored device already has one with the same device type,
     * ignoring case. New entries without a device type are always added. Example: stored [A], new
     * [A, B] gives [A, B]. If the stored list is empty, every new entry is copied.
     */
    private void mergeUpnpData(NetworkBaseDevice networkDevice) {
        NetworkBaseDevice existingDevice = mNetworkDevices.get(networkDevice.getUDN());
        if (existingDevice != null) {
            if (existingDevice.getUpnpData().size() > 0) {
                for (UpnpDevice newUpnpData : networkDevice.getUpnpData()) {
                    boolean merged = false;
                    if (newUpnpData.getDevice() != null && !TextUtils.isEmpty(newUpnpData.getDevice().getDeviceType())) {
                        Iterator<UpnpDevice> iterator = existingDevice.getUpnpData().iterator();

                        while (iterator.hasNext() && !merged) {
                            UpnpDevice oldUpnpData = iterator.next();
                            merged = oldUpnpData.getDevice() != null && !TextUtils.isEmpty(oldUpnpData.getDevice().getDeviceType())
                                    && oldUpnpData.getDevice().getDeviceType().equalsIgnoreCase(newUpnpData.getDevice().getDeviceType());
                        }
                    }

                    if (!merged) {
                        existingDevice.getUpnpData().add(newUpnpData);
                    }
                }
            } else {
                for (UpnpDevice upnpDevice : networkDevice.getUpnpData()) {
                    existingDevice.getUpnpData().add(upnpDevice);
                }
            }
        }
    }

    private void addNsdInfo(NetworkBaseDevice networkDevice) {
        if (getExistingDevice(networkDevice) != null) {
            for (NsdServiceInfo nsdInfo : networkDevice.getmNsdServiceInfo()) {
                getExistingDevice(networkDevice).addNsdData(nsdInfo);
            }
        }
    }

    public void clearDevices() {
        // Replaces the map rather than clearing it, so a reference to the old map held elsewhere
        // still sees the old devices.
        this.mNetworkDevices = new HashMap<>();
    }

    public void fullScanCompleted() {
        // Marks the end of a full scan with the current wall-clock time in milliseconds.
        this.mLastUpdate = System.currentTimeMillis();
    }

    public WifiInfo getmWifiInfo() {
        return mWifiInfo;
    }

    public void setmWifiInfo(WifiInfo mWifiInfo) {
        this.mWifiInfo = mWifiInfo;
    }

    public long getmLastUpdate() {
        return mLastUpdate;
    }

    public void setmLastUpdate(long lastUpdate) {
        this.mLastUpdate = lastUpdate;
    }

}
