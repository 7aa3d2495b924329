/*
 * Runs network device searches driven by NetworkServiceCmdMessage events on MainEventBus, and
 * reports progress as NetworkServiceStatusMessage and each found device as
 * NetworkDeviceFoundMessage. searchInProgress is a bitmask with one bit per scan kind (UPnP 1, IP
 * 2, NSD 4); a scan's bit is set when the search starts and cleared in finishSearch when that scan
 * completes or is cancelled. When the mask returns to zero a FINISHED status is posted, and if a
 * START arrived while searching, a new search begins. initNetworkService must be called first, or
 * no commands are received.
 */
package de.meldalio.tr064communication.service;

import android.os.AsyncTask;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.eventbus.MainEventBus;
import de.meldalio.tr064communication.eventbus.NetworkDeviceFoundMessage;
import de.meldalio.tr064communication.eventbus.NetworkServiceCmdMessage;
import de.meldalio.tr064communication.eventbus.NetworkServiceStatusMessage;
import de.meldalio.tr064communication.interfaces.INetworkDeviceFound;
import de.meldalio.tr064communication.manager.RouterSearchManager;
import de.meldalio.tr064communication.upnp.BaseUpnpDiscovery;
import de.meldalio.tr064communication.upnp.DebugUpnpAccessPointDeviceDiscovery;
import de.meldalio.tr064communication.upnp.DebugUpnpDeviceDiscovery;
import de.meldalio.tr064communication.upnp.DebugUpnpRouterDiscovery;
import de.meldalio.tr064communication.upnp.UpnpAccessPointDeviceDiscovery;
import de.meldalio.tr064communication.upnp.UpnpDeviceDiscovery;
import de.meldalio.tr064communication.upnp.UpnpRouterDiscovery;
import de.meldalio.tr064communication.utils.GenericNetworkTools;
import de.meldalio.tr064communication.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetworkService {
    private static NetworkService instance;
    /**
     * Zero means idle; any set bit marks a scan still running.
     */
    private int searchInProgress = 0;
    private int upnpSearchInProgress = 1;
    private int ipSearchInProgress = 2;


    protected NSDDiscovery nsdDiscovery;
    private int nsdSearchInProgress = 4;
    /**
     * 7 is the UPnP, IP and NSD bits combined.
     */
    private int fullScanInProgress =  7;
    /**
     * Set by a START that arrives during a search; checkFinished consumes it once the mask reaches
     * zero.
     */
    private boolean restartSearch = false;
    /**
     * Zero selects the discovery classes' default constructors.
     */
    private int maxUPNPTimeout = 0;
    private RouterSearchManager.SEARCHTYPE searchtype;
    BaseUpnpDiscovery upnpDiscovery;
    IPdiscovery ipDiscovery;
    INetworkDeviceFound deviceFoundListener;

    public static NetworkService getInstance() {
        if (instance == null) {
            instance = new NetworkService();
        }
        return instance;
    }

    /**
     * The guard matters because EventBus throws when the same subscriber is registered twice.
     */
    public void initNetworkService(){
        if (!MainEventBus.INSTANCE.isRegistered(this)) {
            MainEventBus.INSTANCE.register(this);
        }
    }

    public void destroyNetworkService(){
        if (MainEventBus.INSTANCE.isRegistered(this)) {
            MainEventBus.INSTANCE.unregister(this);
        }
    }

    private void startNetworkDiscovery(){
        // Returns early while any scan bit is set, so two searches never overlap.
        if(searchInProgress !=0){
            return;
        }
        LogUtils.logDebugMessage(this,"Starting Network Discovery");
        NetworkServiceStatusMessage state = new NetworkServiceStatusMessage(NetworkServiceStatusMessage.STATE.STARTED,true,searchtype,maxUPNPTimeout);
        MainEventBus.INSTANCE.postEvent(state);

        GenericNetworkTools.changeTransportTypeToWifi();

        // 7 with bits 2 and 4 cleared leaves 1, so only the UPnP bit is set when the scans start.
        synchronized (this) {
            searchInProgress = fullScanInProgress;

            //IP SCAN
            searchInProgress&=~ipSearchInProgress;

            searchInProgress&=~nsdSearchInProgress;
        }

        // A new listener for each search, so stopNetworkDiscovery unregisters exactly the one this
        // search handed to the scanners.
        deviceFoundListener = new INetworkDeviceFound() {
            @Override
            public void onDeviceFound(NetworkBaseDevice device) {
                NetworkDeviceFoundMessage deviceFound = new NetworkDeviceFoundMessage(device);
                MainEventBus.INSTANCE.postEvent(deviceFound);
            }
        };

        searchUpnpDevices();
        // IP and NSD scans start 5 seconds after the UPnP scan
        final Timer timerUPNP = new Timer();
        timerUPNP.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling after the single run ends the Timer's thread; each scan starts only
                // if its bit is still set in the mask.
                timerUPNP.cancel();
                if((searchInProgress & ipSearchInProgress) == ipSearchInProgress) {
                    searchIPDevices();
                }
                if((searchInProgress & nsdSearchInProgress) == nsdSearchInProgress) {
                    searchNSDDevices();
                }

            }
        }, 5000);

    }

    /**
     * Cancels every scan whose bit is set; the bits are cleared later by the scans' cancel
     * callbacks, so any restart happens in checkFinished. When already idle, a pending restart
     * starts at once.
     */
    private void stopNetworkDiscovery(){
        if(searchInProgress !=0){
            LogUtils.logDebugMessage(this,"Stopping Network Discovery");

            if(upnpDiscovery != null && (searchInProgress & upnpSearchInProgress) == upnpSearchInProgress){
                upnpDiscovery.unregisterDeviceFoundListener(deviceFoundListener);
                // cancel(false) lets a running background step finish instead of interrupting its
                // thread.
                upnpDiscovery.cancel(false);
            }
            if(ipDiscovery != null && (searchInProgress & ipSearchInProgress) == ipSearchInProgress) {
                ipDiscovery.unregisterDeviceFoundListener(deviceFoundListener);
                ipDiscovery.cancel(false);
            }


            if((searchInProgress & nsdSearchInProgress) == nsdSearchInProgress) {
                nsdDiscovery.unregisterDeviceFoundListener(deviceFoundListener);
                // Stopping with cancel true makes the NSD chain report failure and start no
                // further types.
                nsdDiscovery.stopDiscovery(true);
            }
        } else if(restartSearch){
            startNetworkDiscovery();
        }
    }

    /**
     * Picks a discovery class by searchtype (other devices, access points, or otherwise the
     * router), using the debug variant when the configuration's debugCommunication flag is set.
     */
    public void searchUpnpDevices(){
        if (searchtype == RouterSearchManager.SEARCHTYPE.OTHER_DEVICES) {
            if (ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
                upnpDiscovery = new DebugUpnpDeviceDiscovery();
            } else {
                if (maxUPNPTimeout != 0) {
                    upnpDiscovery = new UpnpDeviceDiscovery(maxUPNPTimeout);
                } else {
                    upnpDiscovery = new UpnpDeviceDiscovery();
                }
            }
        } else if (searchtype == RouterSearchManager.SEARCHTYPE.ACCESSPOINT_DEVICES) {
            if (ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
                upnpDiscovery = new DebugUpnpAccessPointDeviceDiscovery();
            } else {
                if (maxUPNPTimeout != 0) {
                    upnpDiscovery = new UpnpAccessPointDeviceDiscovery(maxUPNPTimeout);
                } else {
                    upnpDiscovery = new UpnpAccessPointDeviceDiscovery();
                }
            }
        } else {
            if (ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
                upnpDiscovery = new DebugUpnpRouterDiscovery();
            } else {
                // The router discovery is built without maxUPNPTimeout, whatever value the command
                // carried.
                upnpDiscovery = new UpnpRouterDiscovery();
            }
        }

        // Registered before execution starts, so devices found early are not missed.
        upnpDiscovery.registerDeviceFoundListener(deviceFoundListener);

        upnpDiscovery.setCallbackAndPrepare(new BaseUpnpDiscovery.UpnpDevicesDiscoveredCallback() {
            @Override
            public void discoveryCompleted(boolean newDevicesFound) {
                finishSearch(upnpSearchInProgress, true);
            }

            @Override
            public void onCancelled() {
                finishSearch(upnpSearchInProgress, false);
            }
        });
        // Runs on the shared thread pool, so it can run alongside the other AsyncTask scans.
        upnpDiscovery.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void searchIPDevices(){
        ipDiscovery = new IPdiscovery();
        ipDiscovery.registerDeviceFoundListener(deviceFoundListener);

        ipDiscovery.setCallbackAndPrepare(new IPdiscovery.IPDevicesDiscoveredCallback() {

            @Override
            public void discoveryCompleted() {
                finishSearch(ipSearchInProgress, true);
            }

            @Override
            public void onCancelled() {
                finishSearch(ipSearchInProgress, false);
            }
        });
        ipDiscovery.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void searchNSDDevices(){
        nsdDiscovery.registerDeviceFoundListener(deviceFoundListener);
        nsdDiscovery.registerDiscoveryFinishedListener(new NSDDiscovery.IDevicesDiscoveredCallback() {
            @Override
            public void discoveryCompleted(boolean newDevicesFound) {
                // The NSD scan's flag becomes the success value of finishSearch.
                finishSearch(nsdSearchInProgress, newDevicesFound);
            }
        });
        nsdDiscovery.startLocalServicesDiscovery();
    }

    /**
     * Synchronized so concurrent callbacks clear bits without losing updates; e.g. a mask of 1
     * with bit 1 finishing becomes 0 and triggers FINISHED.
     */
    private synchronized void finishSearch(int bit, boolean success){
        searchInProgress &= ~bit;
        checkFinished(success);
    }

    private void checkFinished(boolean success){
        // The FINISHED status carries only the success value of the scan that finished last.
        if(searchInProgress == 0){
            MainEventBus.INSTANCE.postEvent(new NetworkServiceStatusMessage(NetworkServiceStatusMessage.STATE.FINISHED,success,searchtype));
            if(restartSearch){
                restartSearch = false;
                startNetworkDiscovery();
            }
        }
    }

    /**
     * Delivered on a background thread, so starting or stopping scans does not block the poster.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(NetworkServiceCmdMessage cmdMessage) {
        // Stored before the command is handled, so a restarted search uses the new type and
        // timeout.
        searchtype = cmdMessage.getSearchtype();
        maxUPNPTimeout = cmdMessage.getMaxUPNPTimeout();
        switch (cmdMessage.getCmd()) {
            case START:
                if(searchInProgress == 0){
                    startNetworkDiscovery();
                }
                else{
                    // The new search is deferred until the running scans report back and the mask
                    // is zero.
                    restartSearch = true;
                    stopNetworkDiscovery();
                }
                break;
            case STOP:
                if(searchInProgress != 0) {
                    stopNetworkDiscovery();
                }
                break;
        }
    }
}
