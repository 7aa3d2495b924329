/*
 * Keeps one shared picture of the current network, a NetworkData holding local Wi‑Fi and interface
 * details plus the devices discovered so far, and drives the discovery service through the event
 * bus. After initManager registers it, a START command may reset the network data and is forwarded
 * to the search service. Status messages from that service update searchState and are relayed as
 * manager status messages. Each found-device message is classified and stored as a router, mesh
 * base, TV box or plain device, then announced with a device-added message. The query methods scan
 * the stored device map for supported or unsupported routers and for mesh bases.
 */
package de.meldalio.tr064communication.manager;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.util.Log;

import de.meldalio.tr064communication.device.base.DeviceTypeMapper;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.base.NetworkData;
import de.meldalio.tr064communication.device.base.NetworkInterfaceData;
import de.meldalio.tr064communication.device.magentatv.MagentaTvBox;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.speedhome.SpeedHomeWifi;
import de.meldalio.tr064communication.eventbus.MainEventBus;
import de.meldalio.tr064communication.eventbus.NetworkDeviceAddedMessage;
import de.meldalio.tr064communication.eventbus.NetworkDeviceFoundMessage;
import de.meldalio.tr064communication.eventbus.NetworkManagerCmdMessage;
import de.meldalio.tr064communication.eventbus.NetworkManagerStatusMessage;
import de.meldalio.tr064communication.eventbus.NetworkServiceCmdMessage;
import de.meldalio.tr064communication.eventbus.NetworkServiceStatusMessage;
import de.meldalio.tr064communication.upnp.UpnpDevice;
import de.meldalio.tr064communication.utils.GenericNetworkTools;
import de.meldalio.tr064communication.utils.NetworkConstants;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton class to manage the current status of the network.
 *
 */
public enum NetworkManager {
    INSTANCE;
    public static final String TAG = NetworkManager.class.getName();
    /**
     * Replaced with a new instance by resetNetwork. getCurrentNetwork hands out whichever instance
     * is current at the time, so a caller holding an older reference will not see devices added
     * after a reset.
     */
    private NetworkData currentNetwork = new NetworkData();
    /**
     * Last progress reported by the network service. It starts as FINISHED, so the first START is
     * not treated as a restart. It is written by the main-thread status handler and read by the
     * background command handler.
     */
    public NetworkServiceStatusMessage.STATE searchState = NetworkServiceStatusMessage.STATE.FINISHED;
    /**
     * Set when START arrives while a search is already running. The FINISHED handler then resets
     * the network, withholds the finished status for that run and clears the flag.
     */
    private boolean restartPending = false;
    /**
     * Held by addDevice and resetNetwork, so concurrent found-device messages insert one at a time
     * and never interleave with a reset.
     */
    private final ReentrantLock lock = new ReentrantLock();

    public boolean overrideStopCMD = false;

    /**
     * Initialize the manager.
     * This method enlists the the manager to the eventbus.
     */
    public void initManager() {
        // Registration is what lets the @Subscribe handlers below receive commands, status and
        // found devices. The isRegistered check makes repeated calls register only once.
        if(!MainEventBus.INSTANCE.isRegistered(this)) {Log.d(TAG,"Register on Eventbus");MainEventBus.INSTANCE.register(this);}
    }

    public void destroy() {
        // Mirrors initManager. After this, none of the handlers here receive messages.
        if(MainEventBus.INSTANCE.isRegistered(this)) {Log.d(TAG,"Unregister on Eventbus");MainEventBus.INSTANCE.unregister(this);}
    }

    /**
     * Resets the network data and fetches new information of the current network.
     */
    public void resetNetwork() {
        Log.d(TAG,"Reset Network");
        // Uses the same lock as addDevice, so a device arriving mid-reset waits and is then added
        // to the new NetworkData rather than the discarded one.
        lock.lock();
        try {
            // The fresh NetworkData drops every previously found device before the local Wi‑Fi and
            // interface data are loaded again.
            currentNetwork = new NetworkData();
            fetchCurrentNetworkData();
            fetchLocalInterfaceData();
        } finally {
            lock.unlock();
        }
    }

    private void fetchCurrentNetworkData() {
        Log.d(TAG,"Fetch Wifi Info");
        WifiInfo currentWifiInfo = GenericNetworkTools.getCurrentWifiInfo();
        // When no Wi‑Fi info is available, the new NetworkData keeps whatever it held from
        // construction.
        if(currentWifiInfo != null) {
            currentNetwork.setmWifiInfo(currentWifiInfo);
        }

    }

    private void fetchLocalInterfaceData() {
        Log.d(TAG,"Fetch Networkintferface data");
        DhcpInfo dhcpInfos = GenericNetworkTools.getDHCPInfos();
        String myMAC = GenericNetworkTools.getMyMacAddr();
        // Prefers the DHCP-reported address, converted from its int form. Only without DHCP info
        // does it ask for an IP address directly. If that also yields null, mInterfaceData is left
        // unset.
        if(dhcpInfos != null) {
            InetAddress hostaddress = GenericNetworkTools.intToInet(dhcpInfos.ipAddress);
            currentNetwork.mInterfaceData = new NetworkInterfaceData(hostaddress,myMAC);
        } else {
            InetAddress hostaddress = GenericNetworkTools.getIPAddress(true);
            if(hostaddress != null) {
                currentNetwork.mInterfaceData = new NetworkInterfaceData(hostaddress,myMAC);
            }
        }
    }

    private void addDevice(NetworkBaseDevice mDeviceCandidate) {
        lock.lock();
        try {
            // Checked under the lock. If the device map is null, the candidate is dropped and no
            // added message is posted.
            if(currentNetwork == null || currentNetwork.mNetworkDevices == null) return;
            // Types are tested in order ROUTER, MESH, MAGENTA_TV_BOX, BRIDGE, so a device
            // reporting several types is handled by the first one that matches. identifyDeviceType
            // is called again for each test.
            if (NetworkDeviceTools.identifyDeviceType(mDeviceCandidate).contains(NetworkConstants.DEVICETYPE.ROUTER)){
                //Router
                if(NetworkDeviceTools.isConfigureableRouter(mDeviceCandidate)) {
                    //This is a router, with supported device type for device configuration
                    //Identify the router type to cast to the specific class.
                    GenericRouter mRouterInstance = NetworkDeviceTools.castGenericToSpecificRouter(
                            NetworkDeviceTools.detectRouterType(mDeviceCandidate),
                            new GenericRouter(mDeviceCandidate));
                    // A configurable router is wrapped as a GenericRouter and passed with its
                    // detected type to castGenericToSpecificRouter. When that returns null, the
                    // plain GenericRouter is stored instead, so this branch stores a GenericRouter
                    // either way.
                    if(mRouterInstance != null) {
                        currentNetwork.addNetworkDevice(mRouterInstance);
                        // Every branch stores the device before posting its added message, so a
                        // listener reacting to the message already finds it in currentNetwork.
                        MainEventBus.INSTANCE.postEvent(new NetworkDeviceAddedMessage(mRouterInstance));
                    } else {
                        //Router type is not known (no instance created => null).
                        GenericRouter mRouter = new GenericRouter(mDeviceCandidate);
                        currentNetwork.addNetworkDevice(mRouter);
                        MainEventBus.INSTANCE.postEvent(new NetworkDeviceAddedMessage(mRouter));
                    }


                } else {
                    //This is a router, but not supported configurable device to work on
                    currentNetwork.addNetworkDevice(mDeviceCandidate);
                    // Routers that are not configurable are stored unwrapped.
                    // getFirstUnsupportedRouter picks them out later.
                    MainEventBus.INSTANCE.postEvent(new NetworkDeviceAddedMessage(mDeviceCandidate));
                }
            } else if(NetworkDeviceTools.identifyDeviceType(mDeviceCandidate).contains(NetworkConstants.DEVICETYPE.MESH)){
                //Speedhome / Speedsmart Device
                SpeedHomeWifi mWifiMeshBase = new SpeedHomeWifi(mDeviceCandidate);
                currentNetwork.addNetworkDevice(mWifiMeshBase);
                MainEventBus.INSTANCE.postEvent(new NetworkDeviceAddedMessage(mWifiMeshBase));
            } else if(NetworkDeviceTools.identifyDeviceType(mDeviceCandidate).contains(NetworkConstants.DEVICETYPE.MAGENTA_TV_BOX)) {
                //MagentaTv Box
                MagentaTvBox mMagentaTVBox = new MagentaTvBox(mDeviceCandidate);
                currentNetwork.addNetworkDevice(mMagentaTVBox);
                MainEventBus.INSTANCE.postEvent(new NetworkDeviceAddedMessage(mMagentaTVBox));
            } else if(NetworkDeviceTools.identifyDeviceType(mDeviceCandidate).contains(NetworkConstants.DEVICETYPE.BRIDGE)){
                //Smart Home Bridge
                currentNetwork.addNetworkDevice(mDeviceCandidate);
                // BRIDGE devices and devices of no matched type are handled alike: stored
                // unchanged and announced.
                MainEventBus.INSTANCE.postEvent(new NetworkDeviceAddedMessage(mDeviceCandidate));
            } else {
                //Other device type not known.
                currentNetwork.addNetworkDevice(mDeviceCandidate);
                MainEventBus.INSTANCE.postEvent(new NetworkDeviceAddedMessage(mDeviceCandidate));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the network instance with all devices found and the current informations.
     */
    public NetworkData getCurrentNetwork() {
        // Returns the live instance without taking the lock.
        return currentNetwork;
    }

    /**
     * Returns the the first router found, which is not supported by this library.
      */
    public NetworkBaseDevice getFirstUnsupportedRouter() {
        // A router counts as unsupported only if it is not configurable and its first UPnP data
        // entry carries a device. When several qualify, the map's iteration order decides which
        // one is returned.
        if(currentNetwork.mNetworkDevices == null) return null;
        for (Map.Entry<String, NetworkBaseDevice> entry : currentNetwork.mNetworkDevices.entrySet()) {
            if (NetworkDeviceTools.identifyDeviceType(entry.getValue()).contains(NetworkConstants.DEVICETYPE.ROUTER) &&
                    !NetworkDeviceTools.isConfigureableRouter(entry.getValue()) &&
                    entry.getValue().getUpnpData() != null && entry.getValue().getUpnpData().size() > 0 && entry.getValue().getUpnpData().get(0).getDevice() != null) {
                Log.d(TAG,"Unsupported Router in list: " + entry.getValue().getFriendlyName());
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * Returns a list of all supported routers found.
      */
    public List<GenericRouter> getSupportedRouters() {
        List<GenericRouter> mReturnList = new ArrayList<>();
        if(currentNetwork.mNetworkDevices == null) return mReturnList;
        for (Map.Entry<String, NetworkBaseDevice> entry : currentNetwork.mNetworkDevices.entrySet()) {
            // Applies the same test as countSupportedRouterFound, so the list size equals that
            // count for the same map state. Each match is passed to a new GenericRouter, not
            // returned as stored.
            if (NetworkDeviceTools.identifyDeviceType(entry.getValue()).contains(NetworkConstants.DEVICETYPE.ROUTER) &&
                    NetworkDeviceTools.isConfigureableRouter(entry.getValue()) &&
                    entry.getValue().getUpnpData() != null && entry.getValue().getUpnpData().size() > 0 && entry.getValue().getUpnpData().get(0).getDevice() != null) {
                Log.d(TAG,"Supported Router in list: " + entry.getValue().getFriendlyName());
                mReturnList.add(new GenericRouter(entry.getValue()));
            }
        }

        return mReturnList;
    }

    /**
     * Returns the number of supported routers found.
      */
    public int countSupportedRouterFound() {
        int iReturn = 0;
        // Returns 0 when the device map is null. For example, a map holding one configurable
        // router and one mesh base yields 1.
        if(currentNetwork.mNetworkDevices == null) return 0;
        for (Map.Entry<String, NetworkBaseDevice> entry : currentNetwork.mNetworkDevices.entrySet()) {
            if (NetworkDeviceTools.identifyDeviceType(entry.getValue()).contains(NetworkConstants.DEVICETYPE.ROUTER) &&
                    NetworkDeviceTools.isConfigureableRouter(entry.getValue()) &&
                    entry.getValue().getUpnpData() != null && entry.getValue().getUpnpData().size() > 0 && entry.getValue().getUpnpData().get(0).getDevice() != null) {
                Log.d(TAG,"Supported Router in list: " + entry.getValue().getFriendlyName());
                iReturn++;
            }
        }

        return iReturn;
    }

    /**
     * Returns true if a mesh base was found in the network.
      */
    public boolean isMeshBasePresent() {
        // Requires mNetworkDevices to be non-null, as do the other mesh queries below.
        for (Map.Entry<String, NetworkBaseDevice> entry : currentNetwork.mNetworkDevices.entrySet()) {
            if (NetworkDeviceTools.isMeshBase(entry.getValue())) {
                Log.d(TAG,"Mesh Base in list: " + entry.getValue().getFriendlyName());
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first instance of a mesh base in the network.
     */
    public NetworkBaseDevice getMeshBase() {
        // Returns null when no mesh base is present, which makes isMeshBasePresent equal to
        // getMeshBase() != null.
        for (Map.Entry<String, NetworkBaseDevice> entry : currentNetwork.mNetworkDevices.entrySet()) {
            if (NetworkDeviceTools.isMeshBase(entry.getValue())) {
                Log.d(TAG,"Mesh Base in list: " + entry.getValue().getFriendlyName());
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * Returns a list of all mesh bases in the network.
      */
    public List<NetworkBaseDevice> getAllMeshBases() {
        List<NetworkBaseDevice> mReturnList = new ArrayList<>();
        for (NetworkBaseDevice mDevice : currentNetwork.mNetworkDevices.values()) {
            if (NetworkDeviceTools.isMeshBase(mDevice)) {
                Log.d(TAG,"Mesh Base in list: " + mDevice.getFriendlyName());
                mReturnList.add(mDevice);
            }
        }
        return mReturnList;
    }

    /**
     * Returns the number of mesh bases in the network.
      */
    public int numberOfMeshBases() {
        int n = 0;
        for (Map.Entry<String, NetworkBaseDevice> entry : currentNetwork.mNetworkDevices.entrySet()) {
            // For example, two mesh bases and a router in the map give 2, the same as
            // getAllMeshBases().size().
            if (NetworkDeviceTools.isMeshBase(entry.getValue())) n++;
        }
        return n;
    }


    /********************************************************************************************************************************
     * Eventbus Receivers for the NetworkManager
     *********************************************************************************************************************************/

    /**
     * Eventbus Receiver for NetworkManagerCmdMessages comming from other clients.
     * @param mManagerCmd Message with the command.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(NetworkManagerCmdMessage mManagerCmd) {
        // Runs on a background thread. Any reset it triggers goes through resetNetwork's lock, so
        // it cannot interleave with device additions.
        switch (mManagerCmd.getCmd()) {
            case START:
                Log.d(TAG,"Received START CMD from Eventbus client");
                // A START during a running search marks a restart instead of resetting. For
                // example, searchState STARTED gives restartPending true, so the reset is deferred
                // to the FINISHED handler while the command is still forwarded.
                restartPending = (searchState == NetworkServiceStatusMessage.STATE.STARTED);
                // OTHER_DEVICES and ACCESSPOINT_DEVICES searches keep the stored devices, so their
                // results are added to the current network rather than replacing it.
                if(!restartPending &&
                        mManagerCmd.getSearchtype() != RouterSearchManager.SEARCHTYPE.OTHER_DEVICES &&
                        mManagerCmd.getSearchtype() != RouterSearchManager.SEARCHTYPE.ACCESSPOINT_DEVICES) resetNetwork();
                MainEventBus.INSTANCE.postEvent(new NetworkServiceCmdMessage(NetworkServiceCmdMessage.COMMAND.START,mManagerCmd.getSearchtype(),mManagerCmd.getMaxUPNPTimeout()));
                break;
            case STOP:
                Log.d(TAG,"Received STOP CMD from Eventbus client");
                // STOP is forwarded with type UNKNOWN and timeout 0. It changes neither
                // restartPending nor the network data.
                MainEventBus.INSTANCE.postEvent(new NetworkServiceCmdMessage(NetworkServiceCmdMessage.COMMAND.STOP, RouterSearchManager.SEARCHTYPE.UNKNOWN,0));
                break;
        }
    }

    /**
     * Eventbus Receiver for messages comming from the Network Service (upnp device search service).
     * @param mNetworkServiceMessage Message with the status informations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(NetworkServiceStatusMessage mNetworkServiceMessage) {
        // Runs on the main thread. searchState is updated before the switch, so any progress value
        // is recorded, including one the switch does not handle.
        searchState = mNetworkServiceMessage.progress();
        switch(mNetworkServiceMessage.progress()) {
            case STARTED:
                Log.d(TAG,"Received STARTED from Network Service");
                MainEventBus.INSTANCE.postEvent(new NetworkManagerStatusMessage(NetworkManagerStatusMessage.STATE.STARTED,mNetworkServiceMessage.isSuccess()));
                break;
            case FINISHED:
                Log.d(TAG,"Received FINISHED from Network Service");
                // Resets on a failed search, or on a finished restart whose type is not
                // OTHER_DEVICES or ACCESSPOINT_DEVICES. For example, a failed search resets and
                // relays FINISHED with success false. With restartPending true and a router
                // search, it resets and relays nothing.
                if(!mNetworkServiceMessage.isSuccess() ||
                        (restartPending &&
                                mNetworkServiceMessage.getSearchtype() != RouterSearchManager.SEARCHTYPE.OTHER_DEVICES &&
                                mNetworkServiceMessage.getSearchtype() != RouterSearchManager.SEARCHTYPE.ACCESSPOINT_DEVICES )
                        ) resetNetwork();
                // While a restart is pending, the finished status is withheld. The flag is then
                // cleared so that the next FINISHED is relayed normally.
                if(!restartPending) MainEventBus.INSTANCE.postEvent(new NetworkManagerStatusMessage(NetworkManagerStatusMessage.STATE.FINISHED,mNetworkServiceMessage.isSuccess()));
                restartPending = false;
                break;
        }
    }

    /**
     * Eventbus Receiver for devices comming from the Network Service (upnp device search service).
     * @param mDeviceFoundMessage Message of the new network device.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(NetworkDeviceFoundMessage mDeviceFoundMessage) {
        // A null message or a message without a device is ignored.
        if(mDeviceFoundMessage == null || mDeviceFoundMessage.getNetworkDevice() == null) return;
        Log.d(TAG,"Received NEW Device from Network Service");
        // Only devices whose class maps to GENERIC or ROUTER are added. Other mapped types, and
        // classes with no mapping (null), are ignored.
        DeviceTypeMapper mType = DeviceTypeMapper.getClass(mDeviceFoundMessage.getNetworkDevice().getClass());
        if(mType != null) {
            switch(mType) {
                case GENERIC:
                case ROUTER:
                    addDevice(mDeviceFoundMessage.getNetworkDevice());
                    break;
            }
        }
    }

}
