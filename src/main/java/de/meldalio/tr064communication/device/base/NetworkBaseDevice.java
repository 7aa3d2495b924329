/*
 * Serializable model of one device found on the local network, built from an NSD service record, a
 * UPnP response, a name and address pair, or another device. The NSD, UPnP and name/address
 * constructors set the IP, a display name that falls back to the address, and a MAC from the
 * ARP-cache lookup. The NSD and UPnP constructors then append their source record to
 * mNsdServiceInfo or mUpnpData. Most UPnP-derived getters read only the first UPnP entry, while
 * getCtrlUrl searches all of them. Router and bridge checks are delegated to NetworkDeviceTools.
 */
package de.meldalio.tr064communication.device.base;

import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.speedhome.api.IRefreshStatus;
import de.meldalio.tr064communication.device.speedhome.api.StationAll;
import de.meldalio.tr064communication.device.speedhome.api.TopologyAll;
import de.meldalio.tr064communication.interfaces.IMeshInfos;
import de.meldalio.tr064communication.upnp.UpnpDevice;
import de.meldalio.tr064communication.utils.GenericNetworkTools;
import de.meldalio.tr064communication.utils.NetworkConstants;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetworkBaseDevice implements Serializable, Comparable<NetworkBaseDevice>, IMeshInfos {
    /**
     * GENERIC in every constructor except the copy constructor, which takes the source's type.
     * setDeviceType changes it.
     */
    public NetworkConstants.DEVICETYPE mDeviceType;

    public String mDeviceName;
    public String mFriendlyName;
    public String mDeviceDescription;
    public String mDeviceUDN;
    public String mHardwareAddress;
    /**
     * Defaults to NONE, so isMesh, isMeshBase and isMeshRepeater are false until a role is
     * assigned.
     */
    public NetworkConstants.MESH_ROLE mMeshRole = NetworkConstants.MESH_ROLE.NONE;

    public String mIPAddress;

    public String mMeshDeviceId;

    public StationAll mStations;
    public TopologyAll mTopology;

    /**
     * Filled in insertion order. The first entry is the one getURLBase, getUDN, getSerial,
     * getSourceAddress and getDeviceType read.
     */
    public List<UpnpDevice> mUpnpData = new ArrayList<>();

    public List<NsdServiceInfo> mNsdServiceInfo = new ArrayList<>();

    public String mShortID;

    public NetworkBaseDevice() {
        this.mDeviceType = NetworkConstants.DEVICETYPE.GENERIC;
    }

    public NetworkBaseDevice(NsdServiceInfo nsdServiceInfo) {
        this.mDeviceType = NetworkConstants.DEVICETYPE.GENERIC;
        // getHost() is dereferenced without a check, so the service must already be resolved.
        this.mIPAddress = nsdServiceInfo.getHost().getHostAddress();

        if (!TextUtils.isEmpty(nsdServiceInfo.getServiceName())) {
            this.mDeviceName = nsdServiceInfo.getServiceName();
        } else {
            this.mDeviceName = nsdServiceInfo.getHost().getHostAddress();
        }

        this.mFriendlyName = this.mDeviceName;

        this.mHardwareAddress = GenericNetworkTools.getMacFromArpCache(mIPAddress);

        addNsdData(nsdServiceInfo);
    }

    /**
     * Re-adds each UPnP and NSD record into this object's own lists, so the lists are new but
     * their elements are shared with the source. Mesh role, short ID, stations and topology are
     * not copied.
     */
    public NetworkBaseDevice(NetworkBaseDevice networkDevice) {

        this.mDeviceType = networkDevice.mDeviceType;
        this.mHardwareAddress = networkDevice.getHardwareAddress();
        this.mIPAddress = networkDevice.getIPAddress();
        this.mDeviceName = networkDevice.getDeviceName();
        this.mDeviceDescription = networkDevice.getDeviceDescription();
        this.mDeviceUDN = networkDevice.mDeviceUDN;

        if (networkDevice.getUpnpData() != null) {
            for (UpnpDevice upnpDevice : networkDevice.getUpnpData()) {
                addUpnpData(upnpDevice);
            }
        }

        if (networkDevice.getmNsdServiceInfo() != null) {
            for (NsdServiceInfo serviceInfo : networkDevice.getmNsdServiceInfo()) {
                addNsdData(serviceInfo);
            }
        }

        // The name copied above is replaced by NetworkDeviceTools' choice, made after the records
        // are in place. The friendly name follows it.
        this.mDeviceName = NetworkDeviceTools.findPrioDeviceName(this);

        this.mFriendlyName = this.mDeviceName;
    }

    public NetworkBaseDevice(UpnpDevice upnpDevice) {
        this.mDeviceType = NetworkConstants.DEVICETYPE.GENERIC;
        this.mIPAddress = upnpDevice.getSourceAddress();

        if (upnpDevice.getDevice() != null) {
            // The model name is used, falling back to the source address. Description and UDN
            // become empty strings when missing, not null.
            this.mDeviceName = !TextUtils.isEmpty(upnpDevice.getDevice().getModelName()) ? upnpDevice.getDevice().getModelName() : upnpDevice.getSourceAddress();
            this.mDeviceDescription = !TextUtils.isEmpty(upnpDevice.getDevice().getModelDescription()) ? upnpDevice.getDevice().getModelDescription() : "";
            this.mDeviceUDN = !TextUtils.isEmpty(upnpDevice.getDevice().getUDN()) ? upnpDevice.getDevice().getUDN() : "";
        } else {
            this.mDeviceName = upnpDevice.getSourceAddress();
            this.mDeviceUDN = "";
        }

        this.mFriendlyName = this.mDeviceName;

        this.mHardwareAddress = GenericNetworkTools.getMacFromArpCache(mIPAddress);

        addUpnpData(upnpDevice);
    }

    public NetworkBaseDevice(String deviceName, String deviceAddress) {

        this.mDeviceType = NetworkConstants.DEVICETYPE.GENERIC;
        this.mIPAddress = deviceAddress;

        this.mDeviceName = TextUtils.isEmpty(deviceName) ? deviceAddress : deviceName;

        this.mFriendlyName = this.mDeviceName;

        this.mHardwareAddress = GenericNetworkTools.getMacFromArpCache(mIPAddress);
    }

    public String getHardwareAddress() {
        return mHardwareAddress;
    }

    public String getDeviceName() {
        // Falls back from name to IP address to an empty string, so it never returns null.
        return !TextUtils.isEmpty(this.mDeviceName) ? this.mDeviceName : !TextUtils.isEmpty(this.mIPAddress) ? this.mIPAddress : "";
    }

    public String getDeviceDescription() {
        return !TextUtils.isEmpty(this.mDeviceDescription) ? this.mDeviceDescription : "";
    }

    public String getFriendlyName() {
        return !TextUtils.isEmpty(mFriendlyName) ? this.mFriendlyName : "";
    }

    public String getShortID() {
        return !TextUtils.isEmpty(mShortID) ? this.mShortID : "";
    }

    public String getIPAddress() {
        return mIPAddress;
    }

    public List<UpnpDevice> getUpnpData() {
        return this.mUpnpData;
    }

    public void addUpnpData(UpnpDevice upnpDevice) {
        if (this.mUpnpData != null && upnpDevice != null) {
            this.mUpnpData.add(upnpDevice);
        }
    }

    public List<NsdServiceInfo> getmNsdServiceInfo() {
        return mNsdServiceInfo;
    }

    public void addNsdData(NsdServiceInfo serviceInfo) {
        if (this.mNsdServiceInfo != null && serviceInfo != null) {
            this.mNsdServiceInfo.add(serviceInfo);
        }
    }

    public NetworkConstants.DEVICETYPE getmDeviceType() {
        return this.mDeviceType;
    }

    public void setDeviceType(NetworkConstants.DEVICETYPE deviceType) {
        this.mDeviceType = deviceType;
    }

    public boolean isRouter() {
        // Computed on every call by NetworkDeviceTools from the device data rather than from
        // mDeviceType, so it can disagree with the stored type.
        return NetworkDeviceTools.identifyDeviceType(this).contains(NetworkConstants.DEVICETYPE.ROUTER);
    }

    public boolean isConfigurableRouter() {
        return NetworkDeviceTools.isConfigureableRouter(this);
    }

    public boolean isMesh() {
        return this.mMeshRole != NetworkConstants.MESH_ROLE.NONE;
    }

    public boolean isMeshBase() {
        return this.mMeshRole == NetworkConstants.MESH_ROLE.BASE;
    }

    public boolean isMeshRepeater() {
        return this.mMeshRole == NetworkConstants.MESH_ROLE.REPEATER;
    }

    public boolean isBridge() {
        return NetworkDeviceTools.identifyDeviceType(this).contains(NetworkConstants.DEVICETYPE.BRIDGE);
    }

    public String getDeviceType() {
        // Empty when there is no UPnP entry or the first one has no device description.
        if (this.mUpnpData != null && this.mUpnpData.size() > 0 && this.mUpnpData.get(0).getDevice() != null) {
            return this.mUpnpData.get(0).getDevice().getDeviceType();
        }
        return "";
    }

    public String getURLBase() {
        // In debug-communication mode every device reports the same fixed simulator URL, whatever
        // its UPnP data.
        if (ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
            return "https://api.example/simulator/router/statusinfo/dev001";
        }

        if (this.mUpnpData != null && this.mUpnpData.size() > 0) {
            // bewusst das erste Upnpdevice waehlen
            return this.mUpnpData.get(0).getURLBase();
        }
        return "";
    }

    public String getUDN() {
        if (this.mUpnpData != null && this.mUpnpData.size() > 0 && this.mUpnpData.get(0).getDevice() != null) {
            // bewusst das erste Upnpdevice waehlen
            return this.mUpnpData.get(0).getDevice().getUDN();
        }
        return "";
    }

    public String getSerial() {
        if (this.mUpnpData != null && this.mUpnpData.size() > 0 && this.mUpnpData.get(0).getDevice() != null) {
            // bewusst das erste Upnpdevice waehlen
            return this.mUpnpData.get(0).getDevice().getSerialNumber();
        }
        return "";
    }

    public String getCtrlUrl() {

        // Scans all UPnP entries and returns the control URL of the first whose device type
        // matches either gateway URN, ignoring case. It returns an empty string when none matches
        // or the URL is empty.
        if (this.mUpnpData != null && this.mUpnpData.size() > 0) {
            for (UpnpDevice upnpDevice : getUpnpData()) {
                if (upnpDevice.getDevice() != null && ("urn:telekom-de:device:TO_InternetGatewayDevice:2".equalsIgnoreCase(upnpDevice.getDevice().getDeviceType())
                        || "urn:dslforum-org:device:InternetGatewayDevice:1".equalsIgnoreCase(upnpDevice.getDevice().getDeviceType()))) {
                    return TextUtils.isEmpty(upnpDevice.getCtrlUrl()) ? "" : upnpDevice.getCtrlUrl();
                }
            }
        }
        return "";
    }

    public String getSourceAddress() {

        if (this.mUpnpData != null && this.mUpnpData.size() > 0) {
            // bewusst das erste Upnpdevice waehlen
            return this.mUpnpData.get(0).getSourceAddress();
        }
        return "";
    }

    public String getmMeshDeviceId() {
        return mMeshDeviceId;
    }

    @Override
    public int compareTo(NetworkBaseDevice networkDevice) {
        if (this.mIPAddress != null && networkDevice.getIPAddress() != null) {
            return this.mIPAddress.compareTo(networkDevice.getIPAddress());
        } else {
            return 0;
        }

    }

    /**
     * A base device has no mesh data to fetch. A given callback is told at once that the refresh
     * failed, with a null result.
     */
    @Override
    public void fetchData(IMeshInfos.STATUSTYPE statusType, IRefreshStatus refreshStatus) {
        if (refreshStatus != null) {
            refreshStatus.refreshFinished(false, null);
        }
    }

    @Override
    public void onDataFetched(boolean success, IMeshInfos.STATUSTYPE statusType, Object resultStatus) {

    }
}
