/*
 * Finds services on the local network through Android's NsdManager in two phases and reports each
 * resolved service to registered listeners as a NetworkBaseDevice. startLocalServicesDiscovery
 * first asks DNS-SD for the list of service types and collects the results in localServices, while
 * a main-looper timer stops each discovery after 5 seconds. Every stop arrives in
 * onDiscoveryStopped, which starts discovery for the next collected type, so the types are scanned
 * one after another as serviceCounter advances. Services found in this per-type phase are
 * resolved, and the finished listeners are told the outcome when the list runs out, when a stop
 * was made with cancel set, or when a service is lost or a start or stop fails.
 */
package de.meldalio.tr064communication.service;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.interfaces.INetworkDeviceFound;
import de.meldalio.tr064communication.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NSDDiscovery {
    /**
     * Singleton instance, created lazily by getInstance.
     */
    private static NSDDiscovery instance;

    private NsdManager mNsdManager;
    private NsdManager.DiscoveryListener mDiscoveryListener;
    /**
     * Receives each resolved device; copy-on-write, so a notify loop walks a snapshot even if a
     * listener registers or unregisters during it.
     */
    private final List<INetworkDeviceFound> deviceFoundListenerList = new CopyOnWriteArrayList<>();
    /**
     * Service types found in the listing phase, later read by index through serviceCounter;
     * replaced with a new list at every start.
     */
    private List<NsdServiceInfo> localServices = new ArrayList<>();
    private final List<IDevicesDiscoveredCallback> discoveryFinishedListenerList = new CopyOnWriteArrayList<>();
    /**
     * Posts to the main looper, so the stop timer below runs on the main thread.
     */
    private Handler discoveryHandler = new Handler(Looper.getMainLooper());
    /**
     * Ends whichever discovery is running with cancel false, so onDiscoveryStopped moves on to the
     * next type instead of ending the whole run.
     */
    private Runnable discoveryTimer = new Runnable() {
        @Override
        public void run() {
            stopDiscovery(false);
        }
    };
    /**
     * True during the listing phase: found services are collected rather than resolved.
     */
    private boolean serviceListMode;
    /**
     * Read by onDiscoveryStopped; true makes it report failure and start no further discovery.
     */
    private boolean cancel;
    /**
     * Index into localServices of the type currently being discovered.
     */
    private int serviceCounter;

    public static NSDDiscovery getInstance() {
        if (instance == null) {
            instance = new NSDDiscovery();
        }
        return instance;
    }

    private NSDDiscovery() {
        initialize();
    }

    /**
     * Fetches the NsdManager from the application context only while none is held, so repeated
     * calls keep the first one.
     */
    public void initialize() {
        if (mNsdManager == null) {
            mNsdManager = (NsdManager) ApplicationContext.getInstance().getContext().getSystemService(Context.NSD_SERVICE);
        }
    }

    //Starts discovery for local Services
    public void startLocalServicesDiscovery() {
        // A fresh list and reset flags, so types from an earlier run are not scanned again and the
        // timer's stop advances the chain.
        localServices = new ArrayList<>();
        serviceListMode = true;
        cancel = false;

        // A new listener replaces the field, so stopDiscovery always stops the discovery started
        // most recently.
        initializeDiscoveryListener();
        LogUtils.logDebugMessage(this, "NSD Scan started");
        // The DNS-SD meta-query name, which lists service types rather than service instances.
        mNsdManager.discoverServices("_services._dns-sd._udp", NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
        // The listing phase is cut off after 5000 ms; what was collected by then is all that gets
        // scanned.
        discoveryHandler.postDelayed(discoveryTimer, 1000 * 5);
    }

    //Starts discovery and resolving for a specific Service
    private void startSingleServiceDiscovery(String serviceName) {
        // Each per-type discovery also runs for 5 seconds, and its stop re-enters
        // onDiscoveryStopped to pick the next type.
        initializeDiscoveryListener();
        mNsdManager.discoverServices(serviceName, NsdManager.PROTOCOL_DNS_SD,mDiscoveryListener);
        discoveryHandler.postDelayed(discoveryTimer, 1000 * 5);
    }

    public void stopDiscovery(boolean cancel) {
        LogUtils.logDebugMessage(this, "Stopping NSD Discovery");

        // Stored before stopping, because onDiscoveryStopped reads it once NsdManager confirms the
        // stop.
        this.cancel = cancel;

        // An IllegalArgumentException from NsdManager is logged rather than propagated, so a stop
        // call does not throw out of here.
        try {
            if (mNsdManager != null && mDiscoveryListener != null) {
                mNsdManager.stopServiceDiscovery(mDiscoveryListener);
            }
        } catch (IllegalArgumentException e) {
            LogUtils.logError(e);
        }
    }

    private void initializeDiscoveryListener() {
        // Instantiate a new DiscoveryListener
        mDiscoveryListener = new NsdManager.DiscoveryListener() {
            //  Called as soon as service discovery begins.
            @Override
            public void onDiscoveryStarted(String regType) {
                LogUtils.logDebugMessage(this, "onDiscoveryStarted: " + regType);
                LogUtils.logDebugMessage(this, "Service discovery started");
            }

            @Override
            public void onServiceFound(NsdServiceInfo service) {
                LogUtils.logDebugMessage(this, "onServiceFound: " + service.toString());

                // Listing phase only gathers types; in the per-type phase each found instance gets
                // its own resolve listener.
                if (serviceListMode) {
                   localServices.add(service);
                } else {
                   mNsdManager.resolveService(service, new CustomResolveListener());
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                LogUtils.logDebugMessage(this, "onServiceLost: " + service.toString());

                // A lost service reports failure to the finished listeners, but the running
                // discovery is not stopped.
                notifyDiscoveryFinished(false);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                LogUtils.logDebugMessage(this, "onDiscoveryStopped: " + serviceType);

                // A cancelled stop ends the chain with failure, even in the middle of the type
                // list.
                if (cancel) {
                    notifyDiscoveryFinished(false);
                    return;
                }

                // The listing phase ended with at least one type, so switch to per-type discovery
                // starting at index 0. A type that yields no name is skipped.
                if (serviceListMode && localServices.size() > 0) {
                    serviceListMode = false;
                    serviceCounter = 0;
                    if (!TextUtils.isEmpty(getServiceNameFromList(serviceCounter))) {
                        LogUtils.logDebugMessage(this,"Discover Service: " + getServiceNameFromList(serviceCounter));
                        startSingleServiceDiscovery(getServiceNameFromList(serviceCounter));
                    } else {
                        // With serviceListMode now false, this recursive call takes the next
                        // branch and skips to index 1; if the list holds only one type, it reports
                        // success instead.
                        onDiscoveryStopped(serviceType);
                    }
                } else if (!serviceListMode && localServices.size() > 0 && serviceCounter < localServices.size()-1) {
                    serviceCounter = serviceCounter + 1;
                    if (!TextUtils.isEmpty(getServiceNameFromList(serviceCounter))) {
                        LogUtils.logDebugMessage(this,"Discover Service: " + getServiceNameFromList(serviceCounter));
                        startSingleServiceDiscovery(getServiceNameFromList(serviceCounter));
                    } else {
                        onDiscoveryStopped(serviceType);
                    }
                } else {
                    // Reached when the listing phase found no types or the last type has been
                    // done; reports true whether or not any device was resolved.
                    notifyDiscoveryFinished(true);
                }
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.logDebugMessage(this, "onStartDiscoveryFailed: " + serviceType);

                notifyDiscoveryFinished(false);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                LogUtils.logDebugMessage(this, "onStopDiscoveryFailed: " + serviceType);

                notifyDiscoveryFinished(false);
            }
        };
    }

    /**
     * Joins the service name with the first dot-separated label of the type, e.g. name "_ipp" and
     * type "_tcp.local." give "_ipp._tcp.". Returns null when the index is out of range or either
     * part is empty, which the callers treat as a type to skip.
     */
    private String getServiceNameFromList(int counter) {
        if (counter < localServices.size()) {
            if (!TextUtils.isEmpty(localServices.get(counter).getServiceName()) && !TextUtils.isEmpty(localServices.get(counter).getServiceType())) {
                String[] parts = localServices.get(counter).getServiceType().split("\\.");
                return localServices.get(counter).getServiceName() + "." + parts[0] + ".";
            }
        }
        return null;
    }

    /**
     * Calls each listener on the caller's thread, which for resolved services is the thread
     * delivering the resolve callback.
     */
    public void notifyDeviceFound(NetworkBaseDevice device) {
        synchronized (deviceFoundListenerList) {
            for (INetworkDeviceFound callback : deviceFoundListenerList) {
                callback.onDeviceFound(device);
            }
        }
    }

    /**
     * Null and duplicate listeners are ignored, so a listener is called at most once per device.
     */
    public void registerDeviceFoundListener(INetworkDeviceFound listener) {
        synchronized (deviceFoundListenerList) {
            if (listener != null && !deviceFoundListenerList.contains(listener)) {
                deviceFoundListenerList.add(listener);
            }
        }
    }

    public void unregisterDeviceFoundListener(INetworkDeviceFound listener) {
        synchronized (deviceFoundListenerList) {
            if (listener != null && deviceFoundListenerList.contains(listener)) {
                deviceFoundListenerList.remove(listener);
            }
        }
    }

    /**
     * The flag passes straight through to every registered callback's discoveryCompleted.
     */
    public void notifyDiscoveryFinished(boolean success) {
        synchronized (discoveryFinishedListenerList) {
            for (IDevicesDiscoveredCallback callback : discoveryFinishedListenerList) {
                callback.discoveryCompleted(success);
            }
        }
    }

    public void registerDiscoveryFinishedListener(IDevicesDiscoveredCallback listener) {
        synchronized (discoveryFinishedListenerList) {
            if (listener != null && !discoveryFinishedListenerList.contains(listener)) {
                discoveryFinishedListenerList.add(listener);
            }
        }
    }

    public void unregisterDiscoveryFinishedListener(IDevicesDiscoveredCallback listener) {
        synchronized (discoveryFinishedListenerList) {
            if (listener != null && discoveryFinishedListenerList.contains(listener)) {
                discoveryFinishedListenerList.remove(listener);
            }
        }
    }

    /**
     * A new instance is made for each resolveService call; a failed resolve is only logged and
     * produces no device.
     */
    private class CustomResolveListener implements NsdManager.ResolveListener {

        @Override
        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
            LogUtils.logDebugMessage(this, "onResolveFailed: " + serviceInfo.getServiceName());
        }

        @Override
        public void onServiceResolved(NsdServiceInfo serviceInfo) {
            LogUtils.logDebugMessage(this, "onServiceResolved: " + serviceInfo.getServiceName());
            NetworkBaseDevice device = new NetworkBaseDevice(serviceInfo);
            notifyDeviceFound(device);
        }
    }

    /**
     * Receives the success flag handed to notifyDiscoveryFinished.
     */
    public interface IDevicesDiscoveredCallback {
        void discoveryCompleted(boolean newDevicesFound);
    }
}
