/*
 * Builds a serializable view of one device in the home network from whichever source describes it:
 * mesh node records, mesh station records, discovered base devices with UPnP data, or router
 * host-table entries. Constructors and merge methods copy identity fields and fill
 * connectedParent, the link from this device to its parent, with parent id, child id, link speed,
 * band, interface type and RSSI. Merges can be applied one after another to the same item so data
 * from several sources builds up, with placeholder or empty values skipped in places so earlier
 * data survives. Topology is rebuilt by matching parent ids against deviceId across
 * TopologyManager's shared map.
 */
package de.meldalio.tr064communication.ui;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.base.TopologyManager;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.SpeedportSmartV3;
import de.meldalio.tr064communication.device.speedhome.api.NodeExtended;
import de.meldalio.tr064communication.device.speedhome.api.StationExtended;
import de.meldalio.tr064communication.domain.Router;
import de.meldalio.tr064communication.manager.NetworkManager;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.network.DeviceConnection;
import de.meldalio.tr064communication.network.DeviceConnection.LINK_RATING;
import de.meldalio.tr064communication.persistence.RouterDAO;
import de.meldalio.tr064communication.utils.GenericNetworkTools;
import de.meldalio.tr064communication.utils.NetworkConstants;
import de.meldalio.tr064communication.utils.NetworkConstants.DEVICETYPE;
import de.meldalio.tr064communication.utils.NetworkConstants.MESH_ROLE;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;
import de.meldalio.tr064communication.utils.NetworkDeviceTools.UPNPSERVICES;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetworkDeviceItem implements Serializable {

    public String modelName;
    public String modelDescription;
    public String firmwareVersion;
    public String serialNumber;
    public String macAddress;
    public String friendlyName;
    public String deviceId;
    public String ipAddress;
    public String manufacturerName;
    public String manufacturerUrl;
    public String presentationUrl;
    /**
     * Link from this device up to its parent; created empty so every constructor and merge can
     * write into it without a null check.
     */
    public DeviceConnection connectedParent = new DeviceConnection();
    /**
     * Starts true; only the host-entry constructor recomputes it.
     */
    public boolean usesDHCP = true;
    public NetworkBaseDevice networkBaseDevice;
    public boolean isActive = true;
    public long measuredSpeed;
    public String hostReference;
    public String timeRuleDevicePath;
    /**
     * GENERIC here and NONE below mean "not yet known": updateFromNode replaces them only while
     * they still hold these defaults.
     */
    public DEVICETYPE devicetype = NetworkConstants.DEVICETYPE.GENERIC;
    public MESH_ROLE meshRole = MESH_ROLE.NONE;
    /**
     * Filled by the host-entry constructor; 0 when the lease text is absent or not numeric.
     */
    public int leaseTime = 0;
    public boolean isBlocked = false;
    public boolean isGuest = false;
    public List<UPNPSERVICES> upnpservicesList = new ArrayList<>();
    /**
     * Set only by the isRoot constructor or setRoot.
     */
    private boolean isRoot = false;


    public enum STATUS_RATING {
        ONLINE, OFFLINE, WEAK_CONNECTION, INTERNET_LIMITED, POTENTIAL_NOT_REACHED
    }

    public NetworkDeviceItem() {
        super();
    }

    public NetworkDeviceItem(final NodeExtended node) {
        this.updateFromNode(node);
    }

    public NetworkDeviceItem(final StationExtended station) {
        this.updateFromStation(station);
    }

    /**
     * Applies node data on top of what the item already holds; see updateFromNode for which fields
     * are overwritten and which are kept.
     */
    public void mergeNode(final NodeExtended node) {
        this.updateFromNode(node);
    }

    /**
     * A null argument leaves the item unchanged. The MAC address doubles as deviceId, so
     * getConnectedChilds matches children against the MAC.
     */
    public void mergeNetworkBaseDevice(final NetworkBaseDevice networkBaseDevice) {
        if (null != networkBaseDevice) {
            this.friendlyName = networkBaseDevice.mFriendlyName;
            this.macAddress = networkBaseDevice.mHardwareAddress;
            this.deviceId = networkBaseDevice.mHardwareAddress;
            this.ipAddress = networkBaseDevice.mIPAddress;
            this.setDeviceType(networkBaseDevice);
            this.parseUPnPInfos(networkBaseDevice);
        }
    }

    public void mergeStation(final StationExtended station) {
        this.updateFromStation(station);
    }

    private void updateFromNode(final NodeExtended node) {
        // Only promotes the defaults, so a BASE role or specific type set earlier by setDeviceType
        // survives a later node merge.
        if (this.devicetype == DEVICETYPE.GENERIC) {
            this.devicetype = DEVICETYPE.MESH;
        }
        if (this.meshRole == MESH_ROLE.NONE) {
            this.meshRole = MESH_ROLE.REPEATER;
        }
        // The name is always overwritten, unlike modelName, which keeps its old value when the
        // node's is empty, and macAddress, which keeps any value already known.
        this.friendlyName = node.deviceInfo.deviceName;

        if (!TextUtils.isEmpty(node.deviceInfo.modelName)) {
            this.modelName = node.deviceInfo.modelName;
        }
        if (TextUtils.isEmpty(this.macAddress)) {
            this.macAddress = node.deviceInfo.deviceMACAddress;
        }
        this.deviceId = node.deviceInfo.deviceId;
        this.ipAddress = node.deviceInfo.deviceIP;
        this.serialNumber = node.deviceInfo.serialNumber;
        // firmwareVer takes precedence; firmwareVersion is used only when firmwareVer is empty,
        // and if both are empty the old value stays.
        if (!TextUtils.isEmpty(node.deviceInfo.firmwareVer)) {
            this.firmwareVersion = node.deviceInfo.firmwareVer;
        } else if (!TextUtils.isEmpty(node.deviceInfo.firmwareVersion)) {
            this.firmwareVersion = node.deviceInfo.firmwareVersion;
        }
        // The literal string "NULL" is treated as no parent, so the previous parent id is kept.
        if (!TextUtils.isEmpty(node.deviceInfo.parentId) && !"NULL".equals(node.deviceInfo.parentId)) {
            this.connectedParent.setParentId(node.deviceInfo.parentId);
        }
        this.connectedParent.setChildId(node.deviceInfo.deviceId);
        // When NetworkManager's mesh base is of the router class tested here, dwLinkRate is
        // multiplied by 1000 (866 becomes 866000); with any other or no mesh base it is stored as
        // reported.
        this.connectedParent.setLinkSpeed(
                NetworkManager.INSTANCE.getMeshBase() != null && NetworkManager.INSTANCE.getMeshBase() instanceof SpeedportSmartV3
                        ? (node.deviceInfo.dwLinkRate * 1000)
                        : node.deviceInfo.dwLinkRate);
        this.connectedParent.setWifiFrequency(DeviceConnection.WIFI_FREQUENCY.fromString(node.deviceInfo.connectionType));
        // A connection type that WIFI_FREQUENCY.fromString cannot map gives null, and a link with
        // no band is treated as wired.
        this.connectedParent.setPhysInterfaceType(this.connectedParent.getWifiFrequency() == null ? PhysInterfaceType.ETHERNET : PhysInterfaceType.WIFI);
        this.connectedParent.setRssi(node.deviceInfo.connectRssi);
    }

    private void updateFromStation(final StationExtended station) {
        // The placeholder names "(null)" and "NULL" in any case, and empty names, leave the
        // previous friendlyName.
        if (!"(null)".equalsIgnoreCase(station.stationInfo.stationName) &&
                !"NULL".equalsIgnoreCase(station.stationInfo.stationName) && !TextUtils.isEmpty(station.stationInfo.stationName)) {
            this.friendlyName = station.stationInfo.stationName;
        }
        this.macAddress = station.stationInfo.stationMAC;
        this.deviceId = station.stationInfo.stationMAC;
        if (!TextUtils.isEmpty(station.stationInfo.stationIP) &&
                !"0.0.0.0".equals(station.stationInfo.stationIP) && !"NULL".equalsIgnoreCase(station.stationInfo.stationIP)) {
            this.ipAddress = station.stationInfo.stationIP;
        }

        // Without a parent id none of the link data is written, so the previous connection stays.
        if (!TextUtils.isEmpty(station.stationInfo.parentId)) {
            this.connectedParent.setChildId(station.stationInfo.stationMAC);
            this.connectedParent.setParentId(station.stationInfo.parentId);
            // Rates are scaled by 1000000, e.g. 300 gives 300000000; dwLinkRate wins when
            // positive, downlinkRate is the fallback, and when both are 0 or negative the stored
            // speed is left alone.
            if (station.stationInfo.dwLinkRate > 0) {
                this.connectedParent.setLinkSpeed(station.stationInfo.dwLinkRate * 1000000);
            } else if (station.stationInfo.downlinkRate > 0) {
                this.connectedParent.setLinkSpeed(station.stationInfo.downlinkRate * 1000000);
            }
            this.connectedParent.setWifiFrequency(DeviceConnection.WIFI_FREQUENCY.fromString(station.stationInfo.connectType));
            this.connectedParent.setPhysInterfaceType(this.connectedParent.getWifiFrequency() == null ? PhysInterfaceType.ETHERNET : PhysInterfaceType.WIFI);
            this.connectedParent.setRssi(station.stationInfo.signalStrength);
        }
    }

    /**
     * Unlike mergeNetworkBaseDevice, this needs a non-null networkBaseDevice, since its getters
     * are called directly.
     */
    public NetworkDeviceItem(final boolean isRoot, final NetworkBaseDevice networkBaseDevice) {
        this.isRoot = isRoot;
        this.friendlyName = networkBaseDevice.getFriendlyName();
        this.macAddress = networkBaseDevice.getHardwareAddress();
        this.deviceId = networkBaseDevice.getHardwareAddress();
        this.ipAddress = networkBaseDevice.getIPAddress();
        this.setDeviceType(networkBaseDevice);
        this.parseUPnPInfos(networkBaseDevice);
    }

    public NetworkDeviceItem(final GenericHostEntry hostEntry, final String parentID) {

        // A missing name or "NULL" in any case leaves friendlyName null so the fallbacks below can
        // apply.
        if (!TextUtils.isEmpty(hostEntry.hostName) && !"NULL".equalsIgnoreCase(hostEntry.hostName)) {
            friendlyName = hostEntry.hostName;
        }
        // Must be set before isMyDevice is called, since that method compares against macAddress.
        macAddress   = hostEntry.macAddress;
        // For the phone running the app, the Android model name is the first fallback.
        if (isMyDevice() && TextUtils.isEmpty(friendlyName)) {
            friendlyName = Build.MODEL;
        }

        this.deviceId = hostEntry.macAddress;
        this.ipAddress = hostEntry.ipAddress;

        // without a name, the IP address is shown instead
        if (TextUtils.isEmpty(friendlyName) && !TextUtils.isEmpty(ipAddress)) {
            friendlyName = ipAddress;
        }

        this.isActive = hostEntry.active;
        this.isBlocked = hostEntry.isBlocked;
        this.isGuest = hostEntry.guest;
        // True only when addressSource contains "DHCP" in any case, e.g. "dhcp"; a null or empty
        // source gives false.
        this.usesDHCP = !TextUtils.isEmpty(hostEntry.addressSource) && hostEntry.addressSource.toUpperCase().contains("DHCP");
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and
        // each of these becomes 0.
        try {
            this.leaseTime = Integer.parseInt(hostEntry.leaseTimeRemaining);
        } catch (final NumberFormatException e) {
            this.leaseTime = 0;
        }
        this.hostReference = hostEntry.hostRef;
        this.timeRuleDevicePath = hostEntry.timeRuleDevicePath;
        this.connectedParent.setParentId(parentID);
        this.connectedParent.setChildId(hostEntry.macAddress);// in WiFi case this is the 802.11 MAC Address

        this.connectedParent.setPhysInterfaceType(hostEntry.connectionType);
        this.connectedParent.setChildId(hostEntry.macAddress);// in WiFi case this is the 802.11 MAC Address

        this.connectedParent.setLinkSpeed(hostEntry.speedbitpersecond);
        this.connectedParent.setRssi(hostEntry.rssi);

        // Frequency values other than the two listed leave the band unset, whereas a null
        // frequency is treated as 2.4 GHz.
        if (null != hostEntry.frequency) {
            switch (hostEntry.frequency) {
                case FREQ_2_4:
                    this.connectedParent.setWifiFrequency(DeviceConnection.WIFI_FREQUENCY.FREQ_2G);
                    break;
                case FREQ_5:
                    this.connectedParent.setWifiFrequency(DeviceConnection.WIFI_FREQUENCY.FREQ_5G);
                    break;
                default:
                    break;
            }
        } else {
            this.connectedParent.setWifiFrequency(DeviceConnection.WIFI_FREQUENCY.FREQ_2G);
        }

        // For this phone, the host entry's RSSI is replaced by Android's live WifiManager reading
        // when one is available.
        if (this.isMyDevice()) {
            final WifiManager wifiMan = (WifiManager) ApplicationContext
                    .getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMan != null && wifiMan.getConnectionInfo() != null) {
                this.connectedParent.setRssi(wifiMan.getConnectionInfo().getRssi());
            }
        }
    }

    /**
     * Builds the list anew on each call by scanning every item in TopologyManager's shared map and
     * collecting the parent links whose parentId equals this deviceId; it returns the links, not
     * the items, and an empty list when none match.
     */
    public List<DeviceConnection> getConnectedChilds() {
        final List<DeviceConnection> result = new ArrayList<>();
        for (final NetworkDeviceItem deviceItem : TopologyManager.INSTANCE.virtualDeviceNetwork.values()) {
            if ((null != deviceItem.connectedParent) && !TextUtils.isEmpty(deviceItem.connectedParent.getParentId())
                    && deviceItem.connectedParent.getParentId().equals(deviceId)) {
                result.add(deviceItem.connectedParent);
            }
        }
        return result;
    }

    /**
     * Devices that NetworkDeviceTools judges to be infrastructure cannot be blocked.
     */
    public boolean isBlockable() {
        return !NetworkDeviceTools.isInfrastructureDevice(this);
    }

    /**
     * Falls back to UNKNOWN when connectedParent has been set to null.
     */
    public PhysInterfaceType getConnectionType() {
        return this.connectedParent != null ? this.connectedParent.getPhysInterfaceType() : PhysInterfaceType.UNKNOWN;
    }

    public LINK_RATING getLinkRating() {
        return this.connectedParent != null ? this.connectedParent.getLinkRating() : DeviceConnection.LINK_RATING.UNKNOWN;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setRoot(final boolean root) {
        isRoot = root;
    }

    /**
     * REPEATER counts as mesh as well as BASE; NONE and any other role do not.
     */
    public boolean isMesh() {
        return this.meshRole == MESH_ROLE.BASE || this.meshRole == MESH_ROLE.REPEATER;
    }

    public boolean isMeshBase() {
        return this.meshRole == MESH_ROLE.BASE;
    }

    /**
     * A BASE role is kept only when the base device has both topology and station data; otherwise
     * the item is marked NONE. A null device type falls back to GENERIC. A null argument changes
     * nothing.
     */
    private void setDeviceType(final NetworkBaseDevice networkBaseDevice) {
        if (null != networkBaseDevice) {
            if (networkBaseDevice.mMeshRole == MESH_ROLE.BASE) {
                if (null != networkBaseDevice.mTopology && null != networkBaseDevice.mStations) {
                    this.meshRole = networkBaseDevice.mMeshRole;
                } else {
                    this.meshRole = MESH_ROLE.NONE;
                }
            } else {
                this.meshRole = networkBaseDevice.mMeshRole;
            }
            this.devicetype = networkBaseDevice.mDeviceType != null ? networkBaseDevice.mDeviceType : NetworkConstants.DEVICETYPE.GENERIC;
        }
    }

    /**
     * Only the first UPnP entry is read, and nothing happens unless it exists and carries a device
     * description.
     */
    private void parseUPnPInfos(final NetworkBaseDevice networkBaseDevice) {
        if ((null != networkBaseDevice) && (null != networkBaseDevice.getUpnpData()) && networkBaseDevice.getUpnpData().size() > 0
                && networkBaseDevice.getUpnpData().get(0).getDevice() != null) {
            final RouterDAO rdao = RouterDAO.getInstance(ApplicationContext.getInstance().getContext().getApplicationContext());
            // Looks up the stored Router record by the UPnP model name and description; the result
            // is null when no record matches.
            final Router router = rdao.findByModelNameAndModelDescription(networkBaseDevice.getUpnpData().get(0).getDevice().getModelName(),
                    networkBaseDevice.getUpnpData().get(0).getDevice().getModelDescription());


            this.manufacturerName = networkBaseDevice.getUpnpData().get(0).getDevice().getManufacturer();
            this.manufacturerUrl = networkBaseDevice.getUpnpData().get(0).getDevice().getManufacturerURL();
            this.presentationUrl = networkBaseDevice.getUpnpData().get(0).getDevice().getPresentationURL();
            this.modelName = networkBaseDevice.getUpnpData().get(0).getDevice().getModelName();
            this.modelDescription = networkBaseDevice.getUpnpData().get(0).getDevice().getModelDescription();
            this.serialNumber = networkBaseDevice.getUpnpData().get(0).getDevice().getSerialNumber();

            // The source device is kept only when UPnP data was present.
            this.networkBaseDevice = networkBaseDevice;

            // For a stored router whose manufacturer name is set and lacks the marker checked
            // here, manufacturer, URL and model name are replaced by fixed values and the record's
            // model name.
            if ((router != null) && !TextUtils.isEmpty(this.manufacturerName) && !this.manufacturerName.toUpperCase().contains("AVM")) {

                this.manufacturerName = "Deutsche Telekom";
                this.manufacturerUrl = "www.meldalio.de";
                this.modelName = router != null ? router.getModelName() : "Unsupported Router";
            }

            // Replaces any previous service list entirely.
            this.upnpservicesList = NetworkDeviceTools.getSupportedServices(networkBaseDevice);

        }
    }

    /**
     * Case-insensitive comparison with this phone's own MAC; false when that address is empty or
     * unknown, or when macAddress is null.
     */
    public boolean isMyDevice() {
        final String myMac = GenericNetworkTools.getMyMacAddr();
        return !TextUtils.isEmpty(myMac) && myMac.equalsIgnoreCase(this.macAddress);
    }

    @Override
    public String toString() {
        return new StringBuffer("MAC: " + macAddress).append(" | Name: " + friendlyName).append(" | IP: "
                + ipAddress).append(" | Type: " + devicetype.toString()).append(" | ParentMAC: " + connectedParent.getParentId()).append(" | " +
                "ParentDeviceConnection: " + connectedParent.toString()).append(System.getProperty("line.separator")).toString();
    }
}
