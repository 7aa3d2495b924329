/*
 * Builds one shared, in-memory picture of the home network and derives from it the layout the
 * topology screen draws. generateTopologyUI fills virtualDeviceNetwork from the router's host
 * list, then from the current network's devices, then (through analyseMesh) from mesh nodes and
 * stations, re-keying entries as better ids appear. analyseAndCreateMatrix then walks mesh
 * children depth-first from the first mesh base into the layered GraphMatrix, and the
 * IRefreshFinished callback passed in is told the outcome. Afterwards analyzeVirtualNetwork and
 * GraphMatrix.getStaticGrid read that matrix, while the query methods only read the map.
 */
package de.meldalio.tr064communication.base;

import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.SpeedportSmartV3;
import de.meldalio.tr064communication.device.speedhome.api.NodeExtended;
import de.meldalio.tr064communication.device.speedhome.api.StationExtended;
import de.meldalio.tr064communication.manager.NetworkManager;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.network.DeviceConnection;
import de.meldalio.tr064communication.network.routersimulator.interfaces.IRefreshFinished;
import de.meldalio.tr064communication.ui.NetworkDeviceItem;
import de.meldalio.tr064communication.ui.PhysInterfaceType;
import de.meldalio.tr064communication.utils.GenericNetworkTools;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An enum with a single INSTANCE, so every caller shares the same map and matrix; a new
 * generateTopologyUI run overwrites what earlier callers read.
 */
public enum TopologyManager {
    INSTANCE;

    public static final String TAG = TopologyManager.class.getName();
    public final boolean USE_DEBUG_NETWORK = false;
    /**
     * Result of analyzeVirtualNetwork, telling the UI whether to draw a plain device list, a mesh
     * graph or a mesh list.
     */
    public enum TopologyType {
        DEVICE_LIST,
        MESH,
        MESH_LIST
    }

    /**
     * Layout chosen by GraphMatrix.getPossibleView from the matrix's depth and width; only STAR,
     * MATRIX and CHAIN are drawn as a graph.
     */
    public enum GraphType {
        NONE,
        STAR,
        MATRIX,
        CHAIN,
        LIST
    }

    /**
     * Substring searched for, case-sensitively, in each entry's modelName by
     * isMagentaTvBoxInNetwork.
     */
    private static final String MAGENTA_TV_BOX_MODELNAME = "MagentaTV Box";

    /**
     * Keys are mixed: the router's UDN, host MAC addresses, device UDNs, mesh device ids and
     * station MACs. analyseMesh moves matched entries from their MAC key to their deviceId. Being
     * a ConcurrentHashMap, it rejects null keys and values, and its iterators do not throw
     * ConcurrentModificationException when entries change.
     */
    public ConcurrentHashMap<String, NetworkDeviceItem> virtualDeviceNetwork;
    /**
     * Replaced by clear() and by each analyseAndCreateMatrix run that finds a mesh base; otherwise
     * it keeps the last built matrix.
     */
    public GraphMatrix graphMatrix;

    private NetworkManager networkManager;
    private RouterProvider routerProvider;

    /**
     * Runs once when the enum is first used, so both managers are looked up only then and the map
     * and matrix start out empty.
     */
    TopologyManager(){
        networkManager = NetworkManager.INSTANCE;
        routerProvider = RouterProvider.INSTANCE;
        virtualDeviceNetwork = new ConcurrentHashMap<String, NetworkDeviceItem>();
        graphMatrix = new GraphMatrix();
    }

    /**
     * clears the topologymanager
     */
    public void clear(){
        // The field is public and can be reassigned from outside, hence the null check.
        if(virtualDeviceNetwork != null) {
            virtualDeviceNetwork.clear();
        }
        // An empty matrix rather than null, so getPossibleView then yields NONE (depth 0) and
        // analyzeVirtualNetwork reports MESH_LIST instead of MESH when mesh data exists.
        graphMatrix = new GraphMatrix();
    }


    /**
     * generates the topology for topologyui activity
     * has following logic:
     *
     * at first the router and its hosts are added, then the upnp devices are added or merged into existing entries.
     * If the mesh base is a SpeedportSmartV3, its mesh infos are refreshed before the mesh gets analysed.
     */
    public void generateTopologyUI(IRefreshFinished func){

        // Each run starts from an empty map, so devices seen in an earlier run but not now
        // disappear; graphMatrix is not reset here.
        virtualDeviceNetwork.clear();

        // The router is only added when it has a non-empty UDN; it goes in under that UDN and is
        // created with the true flag, whereas upnp devices below get false. Without a router, its
        // hosts are skipped as well.
        if(routerProvider != null && routerProvider.getRouter() != null && !TextUtils.isEmpty(routerProvider.getRouter().getUDN())){
            Log.d("fetch homenetwork infos","generate topologyui add router");
            virtualDeviceNetwork.put(routerProvider.getRouter().getUDN(),new NetworkDeviceItem(true, routerProvider.getRouter()));
            if(routerProvider.getRouter().status != null && routerProvider.getRouter().status.networkModel != null && routerProvider.getRouter().status.networkModel.getHosts() != null ) {
                // Iterates over a copy of the host list, so the loop is not affected by changes to
                // the model's list while it runs.
                ArrayList<GenericHostEntry> routerGenericHostEntrys = new ArrayList<>(routerProvider.getRouter().status.networkModel.getHosts());
                for (GenericHostEntry item : routerGenericHostEntrys) {
                    // dont add the router itself, add all other kinds of devices
                    if (!TextUtils.isEmpty(item.macAddress)
                            && !item.macAddress.equals(routerProvider.getRouter().mHardwareAddress)) {
                        // Hosts are keyed by MAC address; a second host with the same MAC replaces
                        // the first. Each item also receives the router's hardware address.
                        virtualDeviceNetwork.put(item.macAddress,new NetworkDeviceItem( item, routerProvider.getRouter().mHardwareAddress));
                    }
                }
            }
        }

        if(networkManager.getCurrentNetwork() != null && networkManager.getCurrentNetwork().mNetworkDevices != null && networkManager.getCurrentNetwork().mNetworkDevices.size() > 0){
            // check if devices already exist

            Log.d("fetch homenetwork infos","generate topologyui add upnp devices");
            // Devices are keyed by UDN; a device whose UDN is already a key (such as the router
            // added above) is merged into that entry instead of replacing it, and devices without
            // a UDN are skipped.
            for(Map.Entry<String,NetworkBaseDevice> item : networkManager.getCurrentNetwork().mNetworkDevices.entrySet()){
                if(TextUtils.isEmpty(item.getValue().getUDN())) continue;
                if(virtualDeviceNetwork.containsKey(item.getValue().getUDN())) {
                    virtualDeviceNetwork.get(item.getValue().getUDN()).mergeNetworkBaseDevice(item.getValue());
                } else {
                    virtualDeviceNetwork.put(item.getValue().getUDN() ,new NetworkDeviceItem(false,item.getValue()));
                }
            }
        }

        // Only for this router class are the mesh infos refreshed first; that refresh reports back
        // through a callback, so analyseMesh and therefore func run from inside it rather than
        // before this method returns.
        if(networkManager.getMeshBase() != null && networkManager.getMeshBase() instanceof SpeedportSmartV3) {
            Log.d("fetch homenetwork infos","refresh mesh infos");
            SpeedportSmartV3 router = (SpeedportSmartV3) networkManager.getMeshBase();
            router.refreshMeshInfos((success, message) -> {
                if (success) {

                    // On success the mesh base's own entry, looked up by its UDN, is marked with
                    // the BASE mesh role; if no entry has that UDN nothing is marked.
                    if(networkManager.getMeshBase() != null) {
                        NetworkDeviceItem it = virtualDeviceNetwork.get(networkManager.getMeshBase().getUDN());
                        if(it != null) {
                            it.meshRole = NetworkConstants.MESH_ROLE.BASE;
                        }
                    }
                    Log.d("fetch homenetwork infos","refreshmeshinfos analyseMesh");
                    analyseMesh(func);

                }else
                {
                    Log.d("fetch homenetwork infos","refreshmeshinfos failed");
                    // On failure func receives false and neither the mesh analysis nor the matrix
                    // build happens for this run.
                    func.requestFinished(false);
                }

            });

        }else{
            // Other mesh bases, or none at all, go straight to the analysis with whatever topology
            // and station data they already hold.
            analyseMesh(func);
        }

    }

    /**
     * Merges mesh nodes and mesh stations into virtualDeviceNetwork, but only when the primary
     * mesh base has both topology and stations; analyseAndCreateMatrix at the end runs either way,
     * so func is always answered through it.
     */
    private void analyseMesh(IRefreshFinished func)
    {

        if(networkManager.getMeshBase() != null && networkManager.getMeshBase().mTopology != null && networkManager.getMeshBase().mStations != null) {
            // merge mesh devices into list

            List<NetworkBaseDevice> meshBases = networkManager.getAllMeshBases();
            // Nodes of all mesh bases land in one map keyed by upper-cased deviceId, so a node
            // reported by two bases is processed once, with the later base's copy winning.
            HashMap<String,NodeExtended> meshNodes = new HashMap<>();
            for (NetworkBaseDevice device : meshBases) {
                meshNodes.putAll(parseConnectedMeshDevices(device));
            }


            for (NodeExtended iterator : meshNodes.values()) {
                if (iterator.deviceInfo != null) {

                    // Matching order is the node's device MAC first, then its ethernet MAC, each
                    // as an exact, case-sensitive key; only if neither is a key is the node added
                    // as a new entry.
                    if(!TextUtils.isEmpty(iterator.deviceInfo.deviceMACAddress) && virtualDeviceNetwork.containsKey(iterator.deviceInfo.deviceMACAddress)) {
                        virtualDeviceNetwork.get(iterator.deviceInfo.deviceMACAddress).mergeNode(iterator);
                        NetworkDeviceItem item =virtualDeviceNetwork.get(iterator.deviceInfo.deviceMACAddress);
                        if(item != null && !TextUtils.isEmpty(item.deviceId)) {


                            // here we need to replace the key of the networkdeviceitem in virtualdevicenetwork with the deviceid,
                            // beacause we cannot have the mac addres as key
                            virtualDeviceNetwork.put(item.deviceId,item);
                            // the entry under the mac address is replaced by the one under the device id
                            virtualDeviceNetwork.remove(iterator.deviceInfo.deviceMACAddress);

                            // since every networkdeviceitem has a deviceconnection that connects to his parent, the parents id must be updated with the new device id
                            for(NetworkDeviceItem child :  virtualDeviceNetwork.values()){
                                // Compares against the item's own macAddress ignoring case, so a
                                // child whose parent id is "aa:bb:cc:dd:ee:ff" is repointed when
                                // the item's MAC is "AA:BB:CC:DD:EE:FF".
                                if(child.connectedParent != null && item.macAddress.equalsIgnoreCase(child.connectedParent.getParentId())){
                                    child.connectedParent.setParentId(item.deviceId);
                                }
                            }

                        }
                    } else if(!TextUtils.isEmpty(iterator.deviceInfo.ethernetMACAddress) && virtualDeviceNetwork.containsKey(iterator.deviceInfo.ethernetMACAddress)) {
                        // Same re-keying as above, applied when the node matched through its
                        // ethernet MAC instead of its device MAC.
                        virtualDeviceNetwork.get(iterator.deviceInfo.ethernetMACAddress).mergeNode(iterator);
                        NetworkDeviceItem item =virtualDeviceNetwork.get(iterator.deviceInfo.ethernetMACAddress);
                        if(item != null && !TextUtils.isEmpty(item.deviceId)) {

                            virtualDeviceNetwork.put(item.deviceId,item);
                            virtualDeviceNetwork.remove(iterator.deviceInfo.ethernetMACAddress);

                            // since we update the id, every child having a deviceconnection must have the parent updated with the new device id
                            for(NetworkDeviceItem child :  virtualDeviceNetwork.values()){
                                if(child.connectedParent != null && item.macAddress.equalsIgnoreCase(child.connectedParent.getParentId())){
                                    child.connectedParent.setParentId(item.deviceId);
                                }
                            }

                        }
                    } else if(!TextUtils.isEmpty(iterator.deviceInfo.deviceId)){
                        // A node not known by either MAC becomes a new entry under its deviceId as
                        // reported, without the upper-casing used for meshNodes keys.
                        virtualDeviceNetwork.put(iterator.deviceInfo.deviceId,new NetworkDeviceItem(iterator));
                    }
                }
            }

            // add stations
            HashMap<String,StationExtended> meshStations = parseConnectedMeshStations(networkManager.getMeshBase());


            for (StationExtended iterator : meshStations.values()) {
                if (iterator.stationInfo != null) {
                    // Some stations have non-sensical data and need to be ignored.
                    if (TextUtils.isEmpty(iterator.stationInfo.stationMAC) || TextUtils.isEmpty(iterator.stationInfo.stationIP) || TextUtils.isEmpty(iterator.stationInfo.stationName) ||
                            "NULL".equalsIgnoreCase(iterator.stationInfo.stationMAC) || "NULL".equalsIgnoreCase(iterator.stationInfo.stationIP) || "NULL".equalsIgnoreCase(iterator.stationInfo.stationName)) {
                        continue;
                    }
                    // Stations are keyed by MAC: an entry already under that MAC (for example a
                    // router host) is merged, otherwise a new entry is added.
                    if (virtualDeviceNetwork.containsKey(iterator.stationInfo.stationMAC)) {
                        virtualDeviceNetwork.get(iterator.stationInfo.stationMAC).mergeStation(iterator);
                    } else {
                        virtualDeviceNetwork.put(iterator.stationInfo.stationMAC, new NetworkDeviceItem(iterator));
                    }

                }
            }

        }

        // Reached whether or not the mesh guard above passed, so the matrix step always answers
        // func.
        analyseAndCreateMatrix(func);

    }



    /**
     * returns all nodes connected through the mesh.
     */
    public HashMap<String,NodeExtended> parseConnectedMeshDevices(NetworkBaseDevice device) {
        // Returns an empty map when the device is null, not a mesh base, or has no topology nodes.
        HashMap<String,NodeExtended> items = new HashMap<>();

        if (device != null && device.isMeshBase() && device.mTopology != null && device.mTopology.nodes != null) {

            // A mesh base without a mesh device id also yields an empty map, even if its topology
            // lists nodes.
            if(TextUtils.isEmpty(device.getmMeshDeviceId())) return items;

            //parse nodes
            for (NodeExtended node : device.mTopology.nodes) {
                if (node.deviceInfo == null || node.deviceInfo.deviceId == null) continue;
                // Nodes without device info or deviceId are dropped; keys are upper-cased, so ids
                // differing only in case collapse to the last one.
                items.put(node.deviceInfo.deviceId.toUpperCase(), node);
            }
        }

        return items;
    }


    /**
     * return all stations connected to the given SmartSpeedport
     */
    public HashMap<String,StationExtended> parseConnectedMeshStations(NetworkBaseDevice device) {
        // Unlike the node parser, this does not check isMeshBase; any device with a station list
        // is read.
        HashMap<String,StationExtended>  stations = new HashMap<>();

        if (device != null && device.mStations != null && device.mStations.stations != null) {


            //parse stations
            for (StationExtended station : device.mStations.stations) {
                if(station.stationInfo != null) {
                    // Keyed by stationMAC as given, so stations with the same MAC, or several with
                    // a null MAC (one null key), collapse to the last one; analyseMesh filters the
                    // empty ones later.
                    stations.put(station.stationInfo.stationMAC, station);
                }
            }
        }

        return stations;
    }



    /**
     * returns a list of all devices from the virtual network.
     * its a copy of the data
     */
    public List<String> getAllDeviceIds(){
        // Returns a new list holding the keys at call time, an empty list when there are none;
        // after analyseMesh some keys are device ids rather than MACs or UDNs.
        List ret = new ArrayList<String>();

        if(virtualDeviceNetwork != null && virtualDeviceNetwork.size() > 0){
            ret.addAll(new ArrayList(virtualDeviceNetwork.keySet()));
        }

        return ret;
    }

    /**
     * Returns keys of wifi-connected entries whose guest flag differs from isMainAp, so isMainAp
     * true selects non-guest clients and false selects guest clients, further filtered by
     * frequency.
     */
    public List<String> getDevicesByApTypeAndFrequency(boolean isMainAp, RouterWlan.Frequency freq){
        List<String> ret = new ArrayList<String>();

        if(virtualDeviceNetwork != null && virtualDeviceNetwork.size() != 0){

            for(Map.Entry<String,NetworkDeviceItem> it : virtualDeviceNetwork.entrySet()){
                if(it.getKey() == null || it.getValue().connectedParent == null)
                    continue;

                if(it.getValue().connectedParent.getPhysInterfaceType() == PhysInterfaceType.WIFI && it.getValue().isGuest != isMainAp){
                    // The connection's band is mapped onto the wlan enum: FREQ_2G matches FREQ_2_4
                    // and FREQ_5G matches FREQ_5; a client on 5G asked for with FREQ_2_4 is left
                    // out, as is any other combination.
                    if(it.getValue().connectedParent.getWifiFrequency() == DeviceConnection.WIFI_FREQUENCY.FREQ_2G  && freq == RouterWlan.Frequency.FREQ_2_4){
                        ret.add(it.getKey().toString());
                    }else if(it.getValue().connectedParent.getWifiFrequency() == DeviceConnection.WIFI_FREQUENCY.FREQ_5G  && freq == RouterWlan.Frequency.FREQ_5){
                        ret.add(it.getKey().toString());
                    }

                }
            }
        }

        return ret;
    }


    /**
     * Same guest/main selection as above, without the frequency filter.
     */
    public List<String> getDevicesByApType(boolean isMainAp){
        List<String> ret = new ArrayList<String>();

        if(virtualDeviceNetwork != null && virtualDeviceNetwork.size() != 0){

            for(Map.Entry<String,NetworkDeviceItem> it : virtualDeviceNetwork.entrySet()){
                if(it.getKey() == null || it.getValue().connectedParent == null)
                    continue;

                if(it.getValue().connectedParent.getPhysInterfaceType() == PhysInterfaceType.WIFI && it.getValue().isGuest != isMainAp){
                    ret.add(it.getKey().toString());
                }
            }
        }

        return ret;
    }



    /**
     * Entries without a parent connection are never returned, whatever interface type is asked
     * for.
     */
    public List<String> getDevicesByInterfaceType(PhysInterfaceType physInterfaceType){
        List<String> ret = new ArrayList<String>();

        if(virtualDeviceNetwork != null && virtualDeviceNetwork.size() != 0){
            for(Map.Entry<String, NetworkDeviceItem> it : virtualDeviceNetwork.entrySet()){
                if(it.getValue().connectedParent != null && it.getValue().connectedParent.getPhysInterfaceType() == physInterfaceType){
                    ret.add(it.getKey().toString());
                }
            }
        }

        return ret;

    }


    /**
     * Logs each entry's toString under TAG, in the map's iteration order.
     */
    private void printVirtualNetworkTopology(){
        for(NetworkDeviceItem item : virtualDeviceNetwork.values()){
            Log.d(TAG,item.toString());
        }
    }


    /**
     * checks if we have the deviceId in our virtualDeviceNetwork, and if we have it, we check if its connected to us.
     * e.g. if the device is one of our childs in our virtualDeviceNetwork
     * @param deviceId
     */
    public boolean amIConnectedToNode(String deviceId){
        // This device's own MAC address is compared, case-sensitively, against child ids of
        // connections.
        String ownMacAddr = GenericNetworkTools.getMyMacAddr();

        // no need to go further on...
        if(TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(ownMacAddr) || virtualDeviceNetwork.get(deviceId)== null)
            return false;

        // wenn die deviceId in unserem Netzwerk gefunden wird und der Router die DeviceId ist,
        // dann ist er unser Elternelement und wir wissen, es ist korrekt verbunden.
        // es gibt aber einen unterschied, ob mein Mobiles Gerät ein Repeater, oder ein Router als Parent hat.
        if( virtualDeviceNetwork.get(deviceId).devicetype == NetworkConstants.DEVICETYPE.ROUTER) {
            boolean smh_or_stb_connected = false;

            for (Map.Entry<String, NetworkDeviceItem> it : virtualDeviceNetwork.entrySet()) {
                if (it.getValue().devicetype == NetworkConstants.DEVICETYPE.MESH || it.getValue().devicetype == NetworkConstants.DEVICETYPE.MAGENTA_TV_BOX) {
                    if (it.getValue().getConnectedChilds() != null && it.getValue().getConnectedChilds().size() > 0) {
                        for (DeviceConnection con : it.getValue().getConnectedChilds()) {
                            if (ownMacAddr.equals(con.getChildId())) {
                                smh_or_stb_connected = true;
                                break;
                            }
                        }
                        if (smh_or_stb_connected) {
                            break;
                        }
                    }
                }
            }

            if (!smh_or_stb_connected) {
                // Only reached when no repeater-type entry claims us, so the router's own child
                // list decides.
                if (isConnectedToNode(deviceId, ownMacAddr)) {
                    return true;
                }
            }
        }else{
            if(isConnectedToNode(deviceId, ownMacAddr)){
                return true;
            }
        }

        return false;
    }


    /**
     * checks if device id is connected with macaddress
     * looks up the device by its id in the virtual network,
     * then all childs get checked for connection with the given macAddress.
     *
     * please check if macAddress is your device with GenericNetworkTools.getMyMacAddr()
     * @param deviceId
     * @param macAddress
     * @return true, if all is ok in our virtualdevicenetwork, false if no connection between args are found
     */
    public boolean isConnectedToNode(String deviceId, String macAddress ){
        // Returns false for empty arguments, for an unknown deviceId, or when no child connection
        // of the device has exactly this MAC as its child id.
        boolean macConnected = false;
        //check arguments for null
        if(TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(deviceId)) return macConnected;

        NetworkDeviceItem device = virtualDeviceNetwork.get(deviceId);

        // Besides being found under the key, the entry's own deviceId must equal the argument, so
        // entries stored under a MAC or UDN that differs from their deviceId never match.
        if(device != null && device.deviceId.equals(deviceId)){
            if(device.getConnectedChilds() != null && device.getConnectedChilds().size() > 0){
                for(DeviceConnection childeConnection : device.getConnectedChilds()){
                    if(macAddress.equals(childeConnection.getChildId())) {
                        macConnected = true;
                        break;
                    }
                }
            }
        }

        return macConnected;
    }

    /**
     * Linear scan returning the first entry with that IP; with duplicates, which one wins depends
     * on the map's iteration order.
     */
    private NetworkDeviceItem getDeviceByIP(String ipAddress){
        for(NetworkDeviceItem item : virtualDeviceNetwork.values()){
            if(item.ipAddress.equals(ipAddress)){
                return item;
            }
        }
        return null;
    }

    /**
     * finds all devices along a chain of childs to top
     * until a network device does not have a parent anymore.
     *
     * @param deviceId
     */
    public ArrayList<NetworkDeviceItem> getDeviceChainByDeviceId(String deviceId){

        // The chain starts with the device itself and follows parent ids upwards; an unknown
        // deviceId gives an empty list.
        ArrayList<NetworkDeviceItem> chain = new ArrayList<>();
        NetworkDeviceItem currentDevice = virtualDeviceNetwork.get(deviceId);

        if(currentDevice == null) return chain;

        chain.add(currentDevice);
        // check if there is parent for this device
        while(currentDevice != null && currentDevice.connectedParent != null && !TextUtils.isEmpty(currentDevice.connectedParent.getParentId())){
            // If a parent id is not a key, get returns null, which is appended and ends the loop,
            // so the last element can be null.
            currentDevice =  virtualDeviceNetwork.get(currentDevice.connectedParent.getParentId());
            chain.add(currentDevice);
        }

        return chain;
    }


    /**
     * returns the slowest connection of a chain from any device that is connected to our network.
     * compares getLinkSpeed() of the DeviceConnection objects
     * @param deviceId
     */
    public DeviceConnection getSlowestDeviceConnectionInChain(String deviceId){
        // Starts with the device's own parent connection and walks up the chain, keeping the
        // connection with the lowest getLinkSpeed(). Example: own link 100, parent's link 50,
        // grandparent's link 300 gives the 50 connection.
        DeviceConnection slowestConnection = null;
        NetworkDeviceItem currentDevice = virtualDeviceNetwork.get(deviceId);

        if(currentDevice == null) return slowestConnection;
        // A device without a parent connection leaves this null, the loop never runs, and null is
        // returned.
        slowestConnection = currentDevice.connectedParent;

        // check if there is parent for this device
        while(currentDevice != null && currentDevice.connectedParent != null && !TextUtils.isEmpty(currentDevice.connectedParent.getParentId())){
            currentDevice =  virtualDeviceNetwork.get(currentDevice.connectedParent.getParentId());

            if(currentDevice != null && currentDevice.connectedParent != null){
                // An empty-instance start value is replaced by the first real connection found,
                // whatever its speed.
                if( currentDevice.connectedParent.getLinkSpeed() < slowestConnection.getLinkSpeed() || slowestConnection.isEmptyInstance() ){
                    slowestConnection = currentDevice.connectedParent;
                }
            }
        }

        // If the only connection found is an empty instance, the caller gets null rather than that
        // placeholder.
        if(slowestConnection != null && !slowestConnection.isEmptyInstance()){
            return slowestConnection;
        }
        else{
            return null;
        }
    }


    /**
     * Order follows the map's iteration order, which analyseAndCreateMatrix relies on when it
     * takes the first entry as layer 0.
     */
    public List<NetworkDeviceItem> getMeshBases(){
        List<NetworkDeviceItem> meshBases = new ArrayList<>();

        for(Map.Entry<String, NetworkDeviceItem> item : virtualDeviceNetwork.entrySet()){
            if(item.getValue().isMeshBase())
                meshBases.add(item.getValue());
        }

        return meshBases;
    }


    /**
     * First entry that is both of router type and root; null if the map holds none.
     */
    public NetworkDeviceItem getRouter(){
        for(Map.Entry<String, NetworkDeviceItem> item : virtualDeviceNetwork.entrySet()){
            if(item.getValue().devicetype == NetworkConstants.DEVICETYPE.ROUTER && item.getValue().isRoot())
                return item.getValue();
        }
        return null;
    }



    /**
     * getting the device that I am connected to.
     * normally I am supposed to be connected to a mesh device, or the router directly.
     * on occasion, it can also be that we are connected to a magenta tv box
     * if no such parent is found, the router is returned.
     * @return NetworkDeviceItem
     */
    public NetworkDeviceItem getConnectedParent(){
        // Returns the first entry of the mesh or TV-box device types listing this device's MAC as
        // a child, otherwise the router, or null if there is no router either.
        String ownMacAddr = GenericNetworkTools.getMyMacAddr();
        NetworkDeviceItem device = null;

        // normally ownmacaddress should only be empty, if device is not connected to any network
        // anyway.. lets check if we are connected to router
        if(ownMacAddr.isEmpty()){
            device = getRouter();
        }else {
            // Iteration order decides which entry is returned when several list the same MAC as a
            // child.
            for (Map.Entry<String, NetworkDeviceItem> it : virtualDeviceNetwork.entrySet()) {
                if (it.getValue().devicetype == NetworkConstants.DEVICETYPE.MESH || it.getValue().devicetype == NetworkConstants.DEVICETYPE.MAGENTA_TV_BOX) {
                    if (it.getValue().getConnectedChilds() != null && it.getValue().getConnectedChilds().size() > 0) {
                        for (DeviceConnection con : it.getValue().getConnectedChilds()) {
                            if (ownMacAddr.equals(con.getChildId())) {
                                return it.getValue();
                            }
                        }
                    }
                }
            }
        }


        // Reached both when the own MAC is empty and when no repeater-type entry lists it.
        if(device == null){
            // ok, either we are connected directly to the router or we are not connected to any network
            // so lets return router then null, in this other case
            device = getRouter();
        }

        return device;
    }


    /**
     * check if speedhome wifi repeater is in given network
     */
    public boolean isSpeedHomeWifiRepeaterInNetwork(){

        // True when an entry with a non-null friendlyName is of MESH type or has the lower-case
        // marker in its name (case-sensitive); MESH entries with a null friendlyName are not
        // counted.
        for(Map.Entry<String, NetworkDeviceItem> it : virtualDeviceNetwork.entrySet()){
            if(it.getValue().friendlyName != null && (it.getValue().devicetype == NetworkConstants.DEVICETYPE.MESH || it.getValue().friendlyName.contains("speedhomewifi"))){
                return true;
            }
        }

        return false;
    }


    /**
     * True as soon as one modelName contains the model constant; entries without a modelName are
     * skipped.
     */
    public boolean isMagentaTvBoxInNetwork(){

        for(Map.Entry<String, NetworkDeviceItem> it : virtualDeviceNetwork.entrySet()){
            if(it.getValue().modelName != null && it.getValue().modelName.contains(MAGENTA_TV_BOX_MODELNAME)){
                return true;
            }
        }

        return false;
    }


    /**
     * decides on seen data, mesh list or only normal list of devices should be shown
     */
    public TopologyType analyzeVirtualNetwork(){
        // Stays DEVICE_LIST unless the primary mesh base has topology and stations; then STAR,
        // MATRIX or CHAIN give MESH, while NONE or LIST give MESH_LIST.
        TopologyType type = TopologyType.DEVICE_LIST;

        NetworkBaseDevice meshBase = networkManager.getMeshBase();
        if( meshBase != null && meshBase.mTopology != null && meshBase.mStations != null) {
            if(graphMatrix != null ){
                if(graphMatrix.getPossibleView() != GraphType.NONE && graphMatrix.getPossibleView() != GraphType.LIST){
                    type = TopologyType.MESH;
                }else{
                    type = TopologyType.MESH_LIST;
                }
            }

        }
        return type;
    }

    /**
     * parseNode stops when the next layer index would reach this value, so the matrix holds layers
     * 0 to 9 at most.
     */
    private static final int NETWORK_DEPTH_LIMIT = 10;

    /**
     * Nodes of one depth of the matrix, in the order parseNode discovered them.
     */
    public class DynamicLayer{
        public List<NetworkDeviceItem> nodes = new ArrayList<>();
    }

    /**
     * Layered view of the mesh: key 0 holds the base and key n the mesh devices n hops below it.
     * Since parseNode only adds layer n+1 while working on layer n, the keys run contiguously from
     * 0.
     */
    public class GraphMatrix{
        SparseArray<DynamicLayer> nodeMatrix = new SparseArray<>();

        /**
         * The number of layers, which equals the highest layer index plus one because the keys are
         * contiguous.
         */
        int getDepth(){
            if(nodeMatrix == null){
                return 0;
            }

            return nodeMatrix.size();
        }

        /**
         * The size of the largest layer; layer 0 counts, so the result is at least 1 once a base
         * is present.
         */
        public int getWidth(){
            int maxWidth = 0;
            if(nodeMatrix != null) {
                for (int i = 0; i < nodeMatrix.size(); i++) {
                    int key = nodeMatrix.keyAt(i);
                    DynamicLayer curLayer = nodeMatrix.get(key);
                    if (curLayer != null && curLayer.nodes != null && curLayer.nodes.size() > maxWidth) {
                        maxWidth = curLayer.nodes.size();
                    }
                }
            }

            return maxWidth;
        }

        /**
         * Returns the number of nodes in this MatrixList (including the base).
         *
         * @return Integer number of nodes including base.
         */
        int getNumberOfNodes() {

            // With a base and four repeaters directly below it, the layers hold 1 and 4 nodes,
            // giving 5.
            int numberOfNodes = 0;
            if(nodeMatrix != null) {
                for (int i = 0; i < nodeMatrix.size(); i++) {
                    int key = nodeMatrix.keyAt(i);
                    if (nodeMatrix.get(key) != null && nodeMatrix.get(key).nodes != null) {
                        numberOfNodes += nodeMatrix.get(key).nodes.size();
                    }
                }
            }

            return numberOfNodes;
        }


        /**
         * decides which view fits the matrix, by its width and depth and the number of mesh bases.
         *
         * List : if its a large network and does not fit in any other view, it will then be shown as list
         */
        GraphType getPossibleView(){

           // An empty matrix gives NONE; depth 1 with width 1 (base alone) passes this and ends up
           // as CHAIN below.
           if (getDepth() < 1 || getWidth() < 1 )
           {
               return GraphType.NONE;
           }

           else if(networkManager.numberOfMeshBases() > 1)
           {
               // The mesh-base count comes from NetworkManager, not from the matrix, so several
               // bases always force LIST.
               return GraphType.LIST;
           }
           else if(getWidth() > 5 || getDepth() > 4){
               return GraphType.LIST;
           }
          else if(getWidth() == 1 && getDepth() <= 4)
           {
               return GraphType.CHAIN;
           }
           else if(getWidth() >= 2 && getDepth() == 2){
               return GraphType.STAR;
           }
           else if(getWidth() <= 3 && getDepth() > 2 && getDepth() <= 4){
               return GraphType.MATRIX;
           }
           else
           {
               return GraphType.LIST;
           }
        }

        /**
         * maps the node matrix onto a static grid of at most 4 layers with 3 nodes each,
         * so the ui does not need to create views dynamically.
         * @return array
         */
        public StaticGrid getStaticGrid(){

            // The grid stays empty for NONE or LIST, or when layer 0 is missing, so the UI then
            // draws nothing from it.
            StaticGrid staticGrid = new StaticGrid();

            if(nodeMatrix == null || nodeMatrix.get(0)== null || getPossibleView() == GraphType.NONE || getPossibleView() == GraphType.LIST)
                return staticGrid;

            // the base node of layer 0 is placed in the middle
            if(nodeMatrix.get(0).nodes.get(0) != null){
                staticGrid.layers[0] = new StaticLayer();
                // The base sits in the middle column of the top row and has no parent anchor,
                // since the one-argument constructor leaves parent null.
                staticGrid.layers[0].nodes[1] = new StaticNode(nodeMatrix.get(0).nodes.get(0));
            }

            // getPossibleView is recomputed here, so the switch uses the same thresholds as the
            // check above.
            switch (getPossibleView()) {
                case STAR:{

                    DynamicLayer l1 = nodeMatrix.get(1);
                    if (l1 != null) {

                        staticGrid.layers[1] = new StaticLayer();

                        // With depth 2 the non-base count equals the size of layer 1, which STAR
                        // limits to 2 to 5, so these cases cover it. Each node's anchor Point(1,0)
                        // is the base cell: column 1, row 0.
                        switch (getNumberOfNodes() - 1) {
                            case 2:{
                                // Two nodes take the left and right cells of row 1.
                                staticGrid.layers[1].nodes[0] = new StaticNode(l1.nodes.get(0), new Point(1,0));
                                staticGrid.layers[1].nodes[2] = new StaticNode(l1.nodes.get(1), new Point(1, 0));
                                break;
                            }
                            case 3:{
                                // Three nodes: left and right of row 1, the third centred in row
                                // 2.
                                staticGrid.layers[2] = new StaticLayer();
                                staticGrid.layers[1].nodes[0] = new StaticNode(l1.nodes.get(0), new Point(1,0));
                                staticGrid.layers[1].nodes[2] = new StaticNode(l1.nodes.get(1), new Point(1, 0));

                                staticGrid.layers[2].nodes[1] = new StaticNode(l1.nodes.get(2), new Point(1, 0));
                                break;
                            }
                            case 4:{
                                // Four nodes fill the corners of rows 1 and 2, placed left side
                                // top-down then right side bottom-up.
                                staticGrid.layers[2] = new StaticLayer();

                                staticGrid.layers[1].nodes[0] = new StaticNode(l1.nodes.get(0), new Point(1,0));
                                staticGrid.layers[2].nodes[0] = new StaticNode(l1.nodes.get(1), new Point(1,0));

                                staticGrid.layers[2].nodes[2] = new StaticNode(l1.nodes.get(2), new Point(1, 0));
                                staticGrid.layers[1].nodes[2] = new StaticNode(l1.nodes.get(3), new Point(1, 0));
                                break;
                            }
                            case 5:{
                                // Five nodes add a centred cell in row 3 to the four-corner
                                // layout.
                                staticGrid.layers[2] = new StaticLayer();
                                staticGrid.layers[3] = new StaticLayer();
                                staticGrid.layers[1].nodes[0] = new StaticNode(l1.nodes.get(0), new Point(1,0));
                                staticGrid.layers[2].nodes[0] = new StaticNode(l1.nodes.get(1), new Point(1,0));
                                staticGrid.layers[3].nodes[1] = new StaticNode(l1.nodes.get(2), new Point(1,0));
                                staticGrid.layers[2].nodes[2] = new StaticNode(l1.nodes.get(3), new Point(1, 0));
                                staticGrid.layers[1].nodes[2] = new StaticNode(l1.nodes.get(4), new Point(1, 0));
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    break;
                }

                case MATRIX:{
                    // MATRIX guarantees depth 3 or 4 and width up to 3, so layers 1 to 3 each fit
                    // into a three-cell row of the grid.
                    for(int i = 1; i<nodeMatrix.size(); i++){
                        int key = nodeMatrix.keyAt(i);
                        DynamicLayer ll = nodeMatrix.get(key);

                        staticGrid.layers[i] = new StaticLayer();

                        switch(i)
                        {
                            /*All L1 always have to be centered*/
                            case 1:{
                                // Layer 1 is spread by its size: three fill the row, two take both
                                // sides, one sits in the middle.
                                switch(ll.nodes.size())
                                {
                                    case 3:{
                                        staticGrid.layers[i].nodes[0] = new StaticNode(ll.nodes.get(0), new Point(1,0));
                                        staticGrid.layers[i].nodes[1] = new StaticNode(ll.nodes.get(1), new Point(1,0));
                                        staticGrid.layers[i].nodes[2] = new StaticNode(ll.nodes.get(2), new Point(1,0));
                                        break;
                                    }
                                    case 2:{
                                        staticGrid.layers[i].nodes[0] = new StaticNode(ll.nodes.get(0), new Point(1,0));
                                        staticGrid.layers[i].nodes[2] = new StaticNode(ll.nodes.get(1), new Point(1,0));
                                        break;

                                    }
                                    case 1:{
                                        staticGrid.layers[i].nodes[1] = new StaticNode(ll.nodes.get(0), new Point(1,0));
                                        break;
                                    }
                                    default:

                                        break;
                                }
                                break;
                            }
                            // Each node is placed below the leftmost placed node of the previous
                            // row whose children include its deviceId; the anchor Point(n,i-1) is
                            // that parent's column and row. A node whose parent was not placed
                            // gets no cell.
                            case 2:
                            case 3:{
                                // every node is placed below the first parent in the previous layer that has it as child
                                for(int j = 0; j<ll.nodes.size(); j++) {

                                   parentLoop:
                                   for(int n = 0; n < staticGrid.layers[i-1].nodes.length; n++)
                                   {
                                       if(staticGrid.layers[i-1].nodes[n] != null && staticGrid.layers[i-1].nodes[n].node != null) {
                                           for (DeviceConnection con : staticGrid.layers[i - 1].nodes[n].node.getConnectedChilds()) {
                                               if (!TextUtils.isEmpty(con.getChildId()) && con.getChildId().equals(ll.nodes.get(j).deviceId))
                                               {
                                                    if(staticGrid.layers[i].nodes[n] == null)
                                                    {
                                                        staticGrid.layers[i].nodes[n] = new StaticNode(ll.nodes.get(j), new Point(n,i-1));
                                                        break parentLoop;
                                                    }

                                                   // the place below the parent is taken, use a free neighbour
                                                   switch(n)
                                                   {
                                                       case 0:{
                                                           if(staticGrid.layers[i].nodes[n+1] == null)
                                                               staticGrid.layers[i].nodes[n+1] = new StaticNode(ll.nodes.get(j), new Point(n,i-1));
                                                           else
                                                               staticGrid.layers[i].nodes[n+2] = new StaticNode(ll.nodes.get(j), new Point(n,i-1));
                                                           break;
                                                       }
                                                       case 1:{
                                                           if(staticGrid.layers[i].nodes[n-1] == null)
                                                               staticGrid.layers[i].nodes[n-1] = new StaticNode(ll.nodes.get(j), new Point(n,i-1));
                                                           else
                                                               staticGrid.layers[i].nodes[n+1] = new StaticNode(ll.nodes.get(j), new Point(n,i-1));
                                                           break;
                                                       }
                                                       case 2:{
                                                           if(staticGrid.layers[i].nodes[n-1] == null)
                                                               staticGrid.layers[i].nodes[n-1] = new StaticNode(ll.nodes.get(j), new Point(n,i-1));
                                                            else
                                                               staticGrid.layers[i].nodes[n-2] = new StaticNode(ll.nodes.get(j), new Point(n,i-1));
                                                           break;
                                                       }

                                                       default:
                                                        break;

                                                    }
                                                   // Stops at the first matching parent, so a node
                                                   // listed by two parents is placed only once.
                                                   break parentLoop;
                                               }
                                           }
                                       }
                                   }
                                }
                                break;
                            }
                        }
                    }
                    break;
                }
                case CHAIN:{
                    // CHAIN means each layer holds one node, which goes in the middle column
                    // anchored to the centre cell one row up.
                    for(int i = 1; i<nodeMatrix.size(); i++){
                        int key = nodeMatrix.keyAt(i);
                        DynamicLayer ll = nodeMatrix.get(key);
                        staticGrid.layers[i] = new StaticLayer();

                        for(NetworkDeviceItem item : ll.nodes){
                            staticGrid.layers[i].nodes[1] = new StaticNode(item,new Point(1,i-1));
                        }
                    }
                    break;
                }
                default:
                    break;
            }


            return staticGrid;
        }
    }


    /**
     * Rebuilds the matrix only when mesh bases exist; otherwise finish gets true at once and
     * graphMatrix keeps its previous contents.
     */
    public void analyseAndCreateMatrix(IRefreshFinished finish){

        // Create Matrix and start at the first mesh base as layer 0

        List<NetworkDeviceItem> firstLayerNodes = getMeshBases();

        if(firstLayerNodes != null && firstLayerNodes.size() > 0) {

            // Fresh matrix, so layers from an earlier run do not mix with this one.
            graphMatrix = new GraphMatrix();

            graphMatrix.nodeMatrix.put(0, new DynamicLayer());
            // Layer 0 is the first mesh base in map iteration order; further bases are not roots
            // of the matrix.
            graphMatrix.nodeMatrix.get(0).nodes.add(firstLayerNodes.get(0));

            // start with the first mesh base in layer 0
            parseNode(finish,0, firstLayerNodes.get(0));

        }
        else{
            finish.requestFinished(true);
        }
    }


    /**
     * adds every mesh child of the given node to the next layer of the matrix and recurses into it,
     * down to NETWORK_DEPTH_LIMIT layers.
     *
     * if a mesh child has the given node as mesh child itself, it would create a cycle in the matrix,
     * so parsing stops there.
     */
    public void parseNode(IRefreshFinished func, int highestLayer, NetworkDeviceItem node){

        // Stops at a null node, one without children, or when the next layer would reach
        // NETWORK_DEPTH_LIMIT. Only the top-level call receives func (recursion passes null), so
        // func is answered exactly once per analyseAndCreateMatrix run.
        if(node == null || node.getConnectedChilds() == null || node.getConnectedChilds().size() == 0 || highestLayer + 1 >= NETWORK_DEPTH_LIMIT){
            if(func != null)
                func.requestFinished(true);
            return;
        }

        for(DeviceConnection connection : node.getConnectedChilds()) {
            if(TextUtils.isEmpty(connection.getChildId())) continue;

            NetworkDeviceItem childNode = virtualDeviceNetwork.get(connection.getChildId());

            // Only mesh devices become matrix nodes; ordinary clients among the children are
            // skipped.
            if(childNode == null || !childNode.isMesh()) continue;

            if(childNode != null && childNode.isMesh()) {
                boolean foundCycle = false;

                // Cycle check: the child lists this node as one of its mesh children. Example:
                // base B lists repeater R and R lists B, so R is not added.
                for(DeviceConnection con : childNode.getConnectedChilds()){
                    // check if any mesh child of childnode is the node itself
                    if(!TextUtils.isEmpty(con.getChildId()) && virtualDeviceNetwork.get(con.getChildId()) != null && virtualDeviceNetwork.get(con.getChildId()).isMesh() && virtualDeviceNetwork.get(con.getChildId()).deviceId.equals(node.deviceId)) {
                        foundCycle = true;
                        break;
                    }
                }

                // On a cycle the whole current call returns, so children of this node after the
                // cyclic one are not visited either.
                if(foundCycle == true) {
                    if (func != null)
                        func.requestFinished(true);
                    return;
                }
            }

            // The layer is created lazily the first time a node of that depth is found.
            if(graphMatrix.nodeMatrix.get(highestLayer +1) == null) {
                graphMatrix.nodeMatrix.put(highestLayer + 1, new DynamicLayer());
            }

            graphMatrix.nodeMatrix.get(highestLayer +1).nodes.add(virtualDeviceNetwork.get(connection.getChildId()));

            // Depth-first: the child's own subtree is filled before its next sibling, which
            // decides the order of nodes inside each layer.
            parseNode(null, highestLayer+ 1, virtualDeviceNetwork.get(connection.getChildId()));
        }


        if(func != null)
            func.requestFinished(true);

        return;
    }

    /**
     * Fixed four rows, matching the depth limit of CHAIN and MATRIX; rows with nothing placed stay
     * null.
     */
    public class StaticGrid{
        StaticLayer layers[] = new StaticLayer[4];
    }

    /**
     * Three columns per row: index 0 left, 1 middle, 2 right; unused cells stay null.
     */
    public class StaticLayer{
        public StaticNode[] nodes = new StaticNode[3];
    }

    public class StaticNode{
        public NetworkDeviceItem node;
        /**
         * Anchor of the parent's cell as (column, row); null for the base node.
         */
        public Point parent;

        StaticNode(NetworkDeviceItem _it, Point _anchor){
            node = _it;
            parent = _anchor;
        }

        StaticNode(NetworkDeviceItem _it){
            node = _it;
        }

    }
}
