/*
 * Classifies devices found on the local network from their UPnP descriptions and resolves the
 * control paths needed to reach their services. identifyDeviceType turns each UPnP entry of a
 * device into a deduplicated list of device types, and the router, mesh and router-version checks
 * all start from that list. isConfigureableRouter and detectRouterType also consult the router
 * models stored through RouterDAO. castGenericToSpecificRouter then uses a stored class name to
 * build a model-specific router by reflection, or falls back to a generic router for the detected
 * version. getSupportedServices maps UPnP device and service type strings to UPNPSERVICES by
 * substring matching against the lowercase identifier lists held in static fields.
 */
package de.meldalio.tr064communication.utils;

import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.domain.Router;
import de.meldalio.tr064communication.persistence.RouterDAO;
import de.meldalio.tr064communication.ui.NetworkDeviceItem;
import de.meldalio.tr064communication.upnp.BaseUpnpDevice;
import de.meldalio.tr064communication.upnp.ServiceElement;
import de.meldalio.tr064communication.upnp.UpnpDevice;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetworkDeviceTools {

    public static final String TAG = NetworkDeviceTools.class.getName();

    /**
     * Every identifier list is lowercase because callers lowercase the input and test it with
     * contains, so an entry with capitals could never match.
     */
    private static List<String> routerIdentifiers = Arrays.asList("internetgatewaydevice");

    /**
     * Checked against the device name, not the device type: a gateway whose name contains one of
     * these words is reported as UNKNOWN instead of ROUTER.
     */
    private static List<String> routerBlacklist = Arrays.asList("repeater");

    private static List<String> serverIdentifiers = Arrays.asList("mediaserver");

    private static List<String> mediaIdentifiers = Arrays.asList("mediaplayer","mediarenderer","dial-multiscreen-org:device:dial");

    private static List<String> mediaServiceIdentifiers = Arrays.asList("dial-multiscreen-org:service:dial");

    private static List<String> audioIdentifiers = Arrays.asList("schemas-upnp-org:device:zoneplayer", "schemas-raumfeld-com:device", "schemas-denon-com:device");

    private static List<String> audioServiceIdentifiers = Arrays.asList("upnp-org:serviceid:musicservices");

    /**
     * Model-name lists are matched against the third argument of getServiceFromDeviceType, and
     * only after every device-type list has failed to match.
     */
    private static List<String> audioModelNameIdentifiers = Arrays.asList("google home");

    private static List<String> printerIdentifiers = Arrays.asList("schemas-upnp-org:device:print");

    private static List<String> printerServiceIdentifiers = Arrays.asList("schemas-upnp-org:service:print");

    private static List<String> tvIdentifiers = Arrays.asList("samsung.com:service:multiscreenservice","schemas-upnp-org:device:tvdevice");

    private static List<String> tvServiceIdentifiers = Arrays.asList("lge-com:service:webos","metz.de:service:rcrservice");

    private static List<String> wifiIdentifiers = Arrays.asList("schemas-upnp-org:device:wlanaccesspointdevice");

    private static List<String> wifiServiceIdentifiers = Arrays.asList("dslforum-org:service:wlanconfiguration");

    private static List<String> smartHomeIdentifiers = Arrays.asList("schemas-upnp-org:device:qhb2device","busch-jaeger:device");

    private static List<String> smartHomeModelNameIdentifiers = Arrays.asList("philips hue");

    /**
     * Service categories a device can offer. Codes are distinct single bits, with UNKNOWN as 0,
     * and every constant carries -1 as its resource.
     */
    public static enum UPNPSERVICES {
        UNKNOWN(0,-1),
        ROUTER(1,-1),
        SERVER(2,-1),
        PRINTER(4,-1),
        MEDIA(8,-1),
        AUDIO(16,-1),
        TV(32,-1),
        MOVIE(64,-1),
        SMARTHOME(128,-1),
        WIFI(256,-1);

        private int code;
        public int resource;
        private UPNPSERVICES(int code,int resource){
            this.code = code;
            this.resource = resource;
        }
    }

    /**
     * Returns every stored router model, or a new empty list when RouterDAO.getInstance yields
     * null; isConfigureableRouter compares model names against this result.
     */
    public static List<Router> supportedRouter(){

        RouterDAO routerDao = RouterDAO.getInstance(ApplicationContext.getInstance().getContext());
        if (routerDao != null) {
            return routerDao.findAll();
        }
        return new ArrayList<>();
    }

    /**
     * Builds the device's types by testing each UPnP entry in order and adding each type at most
     * once, so the list keeps first-seen order. No UPnP data gives an empty list, and entries
     * whose getDevice() is null add nothing.
     */
    public static List<NetworkConstants.DEVICETYPE> identifyDeviceType(NetworkBaseDevice device){

        List<NetworkConstants.DEVICETYPE> devicetype = new ArrayList<>();


        if(device.getUpnpData() != null && device.getUpnpData().size() > 0){
            for(UpnpDevice dev : device.getUpnpData()){
                if(dev.getDevice() != null ) {
                    // Device types compare ignoring case, while the model names in the branches
                    // below must match exactly, case included. Both gateway URNs here map to
                    // ROUTER.
                    if(("urn:telekom-de:device:TO_InternetGatewayDevice:2".equalsIgnoreCase(dev.getDevice().getDeviceType())) ||
                       ("urn:dslforum-org:device:InternetGatewayDevice:1".equalsIgnoreCase(dev.getDevice().getDeviceType()))) {
                        if(!devicetype.contains(NetworkConstants.DEVICETYPE.ROUTER)) {
                            devicetype.add(NetworkConstants.DEVICETYPE.ROUTER);
                            Log.d(TAG,"Network Device Type: Router");
                        }

                   } else if ("Speed Home WiFi".equals(dev.getDevice().getModelName()) && ("urn:schemas-upnp-org:device:WLANAccesspointDevice:1").equalsIgnoreCase(dev.getDevice().getDeviceType())){
                        // Reached only when both the model name and the WLAN access point device
                        // type match; the next two branches use the same device type with other
                        // model names, and the last of them also counts as ROUTER.
                        if (!devicetype.contains(NetworkConstants.DEVICETYPE.MESH)) {
                            devicetype.add(NetworkConstants.DEVICETYPE.MESH);
                            Log.d(TAG,"Network Device Type: Mesh");
                        }
                    } else if ("Magenta TV Box".equals(dev.getDevice().getModelName()) && ("urn:schemas-upnp-org:device:WLANAccesspointDevice:1").equalsIgnoreCase(dev.getDevice().getDeviceType())){
                        if (!devicetype.contains(NetworkConstants.DEVICETYPE.MAGENTA_TV_BOX)) {
                            devicetype.add(NetworkConstants.DEVICETYPE.MAGENTA_TV_BOX);
                            Log.d(TAG,"Network Device Type: Magenta TV Box");
                        }
                   } else if ("Speedport Smart 3".equals(dev.getDevice().getModelName()) && ("urn:schemas-upnp-org:device:WLANAccesspointDevice:1").equalsIgnoreCase(dev.getDevice().getDeviceType())){
                        if (!devicetype.contains(NetworkConstants.DEVICETYPE.ROUTER)) {
                            devicetype.add(NetworkConstants.DEVICETYPE.ROUTER);
                            Log.d(TAG,"Network Device Type: Router");
                        }
                    } else {
                        // Any entry matching none of the branches adds GENERIC, so a router whose
                        // description also lists an unmatched entry yields [ROUTER, GENERIC]
                        // rather than ROUTER alone.
                        if(!devicetype.contains(NetworkConstants.DEVICETYPE.GENERIC)) {
                            devicetype.add(NetworkConstants.DEVICETYPE.GENERIC);
                            Log.d(TAG,"Network Device Type: Generic");
                        }
                    }
                }
            }
        }
        return devicetype;
    }

    /**
     * True only when the device is typed ROUTER and at least one of its UPnP entries has a model
     * name equal, ignoring case, to a stored router model. supportedRouter, and with it the DAO
     * query, runs again for each UPnP entry.
     */
    public static boolean isConfigureableRouter(NetworkBaseDevice device){
        if(identifyDeviceType(device).contains(NetworkConstants.DEVICETYPE.ROUTER)){
            for(UpnpDevice dev : device.getUpnpData()) {
                for(Router router : supportedRouter()){
                    if(dev.getDevice() != null && router.getModelName().equalsIgnoreCase(dev.getDevice().getModelName()))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the device is typed MESH, MAGENTA_TV_BOX or ROUTER and its own isMeshBase flag is
     * set; identifyDeviceType may run up to three times here, once per type checked.
     */
    public static boolean isMeshBase(NetworkBaseDevice device){
        if(identifyDeviceType(device).contains(NetworkConstants.DEVICETYPE.MESH) || identifyDeviceType(device).contains(NetworkConstants.DEVICETYPE.MAGENTA_TV_BOX) || identifyDeviceType(device).contains(NetworkConstants.DEVICETYPE.ROUTER)){
            if(device.isMeshBase()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same type gate as isMeshBase, but the result comes from the device's isMeshRepeater flag.
     */
    public static boolean isMeshRepeater(NetworkBaseDevice device){
        if(identifyDeviceType(device).contains(NetworkConstants.DEVICETYPE.MESH) || identifyDeviceType(device).contains(NetworkConstants.DEVICETYPE.MAGENTA_TV_BOX) || identifyDeviceType(device).contains(NetworkConstants.DEVICETYPE.ROUTER)){
            if(device.isMeshRepeater()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only configurable routers get a version; the first UPnP entry carrying one of the two
     * gateway device types decides it, and no such entry gives UNSUPPORTED.
     */
    public static NetworkConstants.ROUTERTYPE detectRouterType(NetworkBaseDevice device) {

        if(isConfigureableRouter(device)){
            for(UpnpDevice dev : device.getUpnpData()) {
                if (dev.getDevice() == null || dev.getDevice().getDeviceType() == null)
                    continue;
                // A String switch compares with equals, so these cases match only the exact
                // spelling and case of each URN.
                switch (dev.getDevice().getDeviceType()){
                    case "urn:telekom-de:device:TO_InternetGatewayDevice:2":
                        return NetworkConstants.ROUTERTYPE.V2;
                    case "urn:dslforum-org:device:InternetGatewayDevice:1":
                        return NetworkConstants.ROUTERTYPE.V1;
                    default:
                        continue;

                }
            }

        }
        return NetworkConstants.ROUTERTYPE.UNSUPPORTED;
    }

    /**
     * Returns the control URL of the first service whose type ends with servicetype.getValue(),
     * searching each UPnP entry's root service list, then its embedded devices, then their
     * embedded devices, and no deeper. A null or empty device list, or no match, gives an empty
     * string. For example, if getValue() gave "DeviceInfo:1", a service typed
     * "urn:dslforum-org:service:DeviceInfo:1" would match.
     */
    public static String getServicePathByServiceType(List<UpnpDevice> devices,NetworkConstants.V1_SERVICETYPE servicetype){

        if(devices != null && devices.size() > 0 ) {
            for (UpnpDevice dev : devices) {

                // Entries without a control URL of their own are skipped whole, embedded devices
                // included.
                if(TextUtils.isEmpty(dev.getCtrlUrl()))
                    continue;

                if (dev.getDevice() != null && dev.getDevice().getServiceList() != null) {
                    for (ServiceElement elem : dev.getDevice().getServiceList()) {
                        if (!TextUtils.isEmpty(elem.getServiceType()) && elem.getServiceType().endsWith(servicetype.getValue())) {
                            return elem.getControlUrl();
                        }
                    }

                    // Embedded devices are searched only after every root service of the same
                    // entry, so a root match wins over a nested one.
                    if (dev.getDevice().getDeviceList() != null && dev.getDevice().getDeviceList().size() > 0) {
                        for (BaseUpnpDevice base : dev.getDevice().getDeviceList()) {
                            for (ServiceElement elem : base.getServiceList()) {
                                if (!TextUtils.isEmpty(elem.getServiceType()) && elem.getServiceType().endsWith(servicetype.getValue())) {
                                    return elem.getControlUrl();
                                }
                            }

                            if (base.getDeviceList() != null && base.getDeviceList().size() > 0) {
                                for (BaseUpnpDevice subbase : base.getDeviceList()) {
                                    for (ServiceElement elem : subbase.getServiceList()) {
                                        if(!TextUtils.isEmpty(elem.getServiceType()) && elem.getServiceType().endsWith(servicetype.getValue())) {
                                            return elem.getControlUrl();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same three-level, first-match search as getServicePathByServiceType, but matches the end of
     * each service ID against the given string; an empty string comes back when nothing matches.
     */
    public static String getServicePathByServiceID(List<UpnpDevice> devices,String serviceID){

        if(devices != null && devices.size() > 0) {
            for (UpnpDevice dev : devices) {

                if(TextUtils.isEmpty(dev.getCtrlUrl()))
                    continue;

                if (dev.getDevice() != null && dev.getDevice().getServiceList() != null) {
                    for (ServiceElement elem : dev.getDevice().getServiceList()) {
                        if (!TextUtils.isEmpty(elem.getServiceId()) && elem.getServiceId().endsWith(serviceID)) {
                            return elem.getControlUrl();
                        }
                    }

                    if (dev.getDevice().getDeviceList() != null && dev.getDevice().getDeviceList().size() > 0) {
                        for (BaseUpnpDevice base : dev.getDevice().getDeviceList()) {
                            for (ServiceElement elem : base.getServiceList()) {
                                if (!TextUtils.isEmpty(elem.getServiceId()) && elem.getServiceId().endsWith(serviceID)) {
                                    return elem.getControlUrl();
                                }
                            }

                            if (base.getDeviceList() != null && base.getDeviceList().size() > 0) {
                                for (BaseUpnpDevice subbase : base.getDeviceList()) {
                                    for (ServiceElement elem : subbase.getServiceList()) {
                                        if(!TextUtils.isEmpty(elem.getServiceId()) && elem.getServiceId().endsWith(serviceID)) {
                                            return elem.getControlUrl();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }


    public static String findPrioDeviceName(NetworkBaseDevice device){
        if(device.getUpnpData() != null && device.getUpnpData().size() > 0 && device.getUpnpData().get(0).getDevice() != null) {
            // If UPnP data exists but this model name is empty, control skips the NSD and IP
            // branches and returns mDeviceName as it is, which may itself be empty.
            if (!TextUtils.isEmpty(device.getUpnpData().get(0).getDevice().getModelName())) {
                return device.getUpnpData().get(0).getDevice().getModelName();
            }
        } else if(device.getmNsdServiceInfo() != null && device.mNsdServiceInfo.size() > 0){
            if (!TextUtils.isEmpty(device.mNsdServiceInfo.get(0).getServiceName())) {
                return device.mNsdServiceInfo.get(0).getServiceName();
            }
        } else {
            if(TextUtils.isEmpty(device.mDeviceName)){
                if(!TextUtils.isEmpty(device.mIPAddress)){
                    return device.mIPAddress;
                } else {
                    return "0.0.0.0";
                }
            }
        }

        return device.mDeviceName;
    }

    /**
     * Looks up a stored router row by the router's device name and description; when that row
     * names a class, the class is instantiated with the generic router as the argument to its
     * NetworkBaseDevice constructor.
     */
    public static GenericRouter castGenericToSpecificRouter(NetworkConstants.ROUTERTYPE type, GenericRouter router){

        RouterDAO routerDao = RouterDAO.getInstance(ApplicationContext.getInstance().getContext().getApplicationContext());
        Router modelElement = routerDao.findByModelNameAndModelDescription(router.getDeviceName(), router.getDeviceDescription());

        if((modelElement != null && !TextUtils.isEmpty(modelElement.getClassName()))){
            try {
                // The stored class name is a simple name and the package prefix is added here, so
                // the class must live in the device.router package.
                Class<?> clazz = Class.forName("de.meldalio.tr064communication.device.router." + modelElement.getClassName());
                Constructor<?> ctor = clazz.getDeclaredConstructor(NetworkBaseDevice.class);
                return (GenericRouter)ctor.newInstance(router);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Any of these reflection failures is printed and yields null rather than a generic
            // router, so callers must handle null on this path.
            return null;

        } else {
            //default devices
            if(type == NetworkConstants.ROUTERTYPE.V1) {
                // V1 gets a GenericV1Router; every other type, UNSUPPORTED included, gets a
                // GenericV2Router.
                return new GenericV1Router(router);
            } else {
                return new GenericV2Router(router);
            }
        }
    }

    /**
     * Collects a device's UPNPSERVICES, each at most once, in first-found order; a null device or
     * one without UPnP data gives an empty list. Entries with no device or an empty device type
     * are skipped.
     */
    public static List<UPNPSERVICES> getSupportedServices(NetworkBaseDevice device) {
        List<UPNPSERVICES> services = new ArrayList<>();
        String deviceName = device != null ? device.mDeviceName : null;
        if (device != null && device.getUpnpData() != null && device.getUpnpData().size() > 0) {
            for (UpnpDevice dev : device.getUpnpData()) {
                if (dev.getDevice() != null && !TextUtils.isEmpty(dev.getDevice().getDeviceType())) {
                    // The blacklist name and the model-name argument are both mDeviceName, so the
                    // model-name lists are matched against the device name here.
                    UPNPSERVICES tmpService = getServiceFromDeviceType(deviceName,dev.getDevice().getDeviceType(),device.mDeviceName);
                    if(tmpService != UPNPSERVICES.UNKNOWN && !services.contains(tmpService)){
                        services.add(tmpService);
                    } else if(dev.getDevice().getServiceList() != null && dev.getDevice().getServiceList().size() > 0){
                        for(ServiceElement serviceElement : dev.getDevice().getServiceList()) {
                            if(!TextUtils.isEmpty(serviceElement.getServiceType())){
                                UPNPSERVICES serviceFromType = getServiceFromServiceName(serviceElement.getServiceType());
                                if(serviceFromType != UPNPSERVICES.UNKNOWN && !services.contains(serviceFromType)){
                                    services.add(serviceFromType);
                                }
                            }
                        }
                    }

                    // Embedded devices contribute only through their service types, never through
                    // their device types, and only one level deep.
                    if(dev.getDevice().getDeviceList() != null && dev.getDevice().getDeviceList().size() > 0){
                        for(BaseUpnpDevice base : dev.getDevice().getDeviceList()) {
                            if(base.getServiceList() != null && base.getServiceList().size() > 0){
                                for(ServiceElement serviceElement : base.getServiceList()) {
                                    if(!TextUtils.isEmpty(serviceElement.getServiceType())){
                                        UPNPSERVICES serviceFromType = getServiceFromServiceName(serviceElement.getServiceType());
                                        if(serviceFromType != UPNPSERVICES.UNKNOWN && !services.contains(serviceFromType)){
                                            services.add(serviceFromType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return services;
    }

    /**
     * Maps a device type string to a category by case-insensitive substring match; the lists are
     * tried in a fixed order and the first hit wins: router, server, media, audio, printer, wifi,
     * tv, smart home, then the model-name lists on deviceTypeName.
     */
    private static UPNPSERVICES getServiceFromDeviceType(String deviceName,String name,String deviceTypeName){

        if(!TextUtils.isEmpty(name)){
            for(String identifier : routerIdentifiers){
                // Example: the type "urn:schemas-upnp-org:device:InternetGatewayDevice:1" contains
                // the gateway identifier; with deviceName "Hall Repeater" the result is UNKNOWN,
                // otherwise ROUTER. Either way it returns here, so a blacklisted gateway never
                // reaches the later lists.
                if(name.toLowerCase().contains(identifier)) {
                    //router found, now check if the device is a repeater (blacklist)
                    boolean blacklisted = false;
                    if (!TextUtils.isEmpty(deviceName)){
                        for (String deviceIdentifier : routerBlacklist) {
                            if (deviceName.toLowerCase().contains(deviceIdentifier)) {
                                blacklisted = true;
                                break;
                            }
                        }
                    }
                    return blacklisted ? UPNPSERVICES.UNKNOWN : UPNPSERVICES.ROUTER;
                }
            }

            for(String identifier : serverIdentifiers){
                if(name.toLowerCase().contains(identifier))
                    return UPNPSERVICES.SERVER;
            }

            for(String identifier : mediaIdentifiers){
                if(name.toLowerCase().contains(identifier))
                    return UPNPSERVICES.MEDIA;
            }

            for(String identifier : audioIdentifiers){
                if(name.toLowerCase().contains(identifier))
                    return UPNPSERVICES.AUDIO;
            }

            for(String identifier : printerIdentifiers){
                if(name.toLowerCase().contains(identifier))
                    return UPNPSERVICES.PRINTER;
            }

            for(String identifier : wifiIdentifiers){
                if(name.toLowerCase().contains(identifier))
                    return UPNPSERVICES.WIFI;
            }

            for(String identifier : tvIdentifiers){
                if(name.toLowerCase().contains(identifier))
                    return UPNPSERVICES.TV;
            }

            for(String identifier : smartHomeIdentifiers){
                if(name.toLowerCase().contains(identifier))
                    return UPNPSERVICES.SMARTHOME;
            }
        }

        // Reached only when the type was empty or no device-type list matched.
        if(!TextUtils.isEmpty(deviceTypeName)){
            for(String identifier : audioModelNameIdentifiers){
                if(deviceTypeName.toLowerCase().contains(identifier))
                    return UPNPSERVICES.AUDIO;
            }

            for(String identifier : smartHomeModelNameIdentifiers){
                if(deviceTypeName.toLowerCase().contains(identifier))
                    return UPNPSERVICES.SMARTHOME;
            }
       }

        return UPNPSERVICES.UNKNOWN;
    }

    /**
     * Maps a service type to a category in the order media, audio, printer, tv, wifi using a
     * case-insensitive substring test; it never yields ROUTER, SERVER, MOVIE or SMARTHOME.
     */
    private static UPNPSERVICES getServiceFromServiceName(String name){

        if(TextUtils.isEmpty(name))
            return UPNPSERVICES.UNKNOWN;

        for(String identifier : mediaServiceIdentifiers){
            if(name.toLowerCase().contains(identifier))
                return UPNPSERVICES.MEDIA;
        }

        for(String identifier : audioServiceIdentifiers){
            if(name.toLowerCase().contains(identifier))
                return UPNPSERVICES.AUDIO;
        }

        for(String identifier :printerServiceIdentifiers){
            if(name.toLowerCase().contains(identifier))
                return UPNPSERVICES.PRINTER;
        }

        for(String identifier : tvServiceIdentifiers){
            if(name.toLowerCase().contains(identifier))
                return UPNPSERVICES.TV;
        }

        for(String identifier : wifiServiceIdentifiers){
            if(name.toLowerCase().contains(identifier))
                return UPNPSERVICES.WIFI;
        }

        return UPNPSERVICES.UNKNOWN;
    }

    /**
     * ROUTER, BRIDGE, MAGENTA_TV_BOX and MESH count as infrastructure outright; any other type
     * qualifies only through a fixed model-name or friendly-name fragment, and a null item gives
     * false.
     */
    public static boolean isInfrastructureDevice(NetworkDeviceItem device) {
        if (device != null) {
            switch (device.devicetype) {
                case ROUTER:
                case BRIDGE:
                case MAGENTA_TV_BOX:
                case MESH:
                    return true;
                default:
                    // The model-name test is case-sensitive, while the friendly name is uppercased
                    // first, so any case matches there, but that fragment has no spaces.
                    if (TextUtils.isEmpty(device.modelName) == false && device.modelName.contains("Speed Home WiFi")) {
                        return true;
                    }
                    if (TextUtils.isEmpty(device.friendlyName) == false && device.friendlyName.toUpperCase().contains("SPEEDHOMEWIFI")) {
                        return true;
                    }
                    return false;
            }
        }
        return false;
    }
}
