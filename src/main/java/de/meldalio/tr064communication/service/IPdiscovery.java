/*
 * Scans the local subnet inside an AsyncTask by pinging each host address on a fixed thread pool
 * and reporting each host that answers to the registered listeners as a NetworkBaseDevice.
 * doInBackground builds the host list, submits one ping task per address, then waits until all are
 * done, the task is cancelled or NetworkConstants.IP_SCAN_TIMEOUT has passed, and cancels any left
 * over. onPostExecute, or onCancelled after a cancel, then informs the callback. Listener
 * notifications are made on pool threads, not on the main thread.
 */
package de.meldalio.tr064communication.service;

import android.os.AsyncTask;
import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.interfaces.INetworkDeviceFound;
import de.meldalio.tr064communication.utils.GenericNetworkTools;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.net.util.SubnetUtils;

public class IPdiscovery extends AsyncTask<Void, Void, Boolean> {
    /**
     * Listeners are called from pool threads while other threads may register or unregister.
     */
    private final List<INetworkDeviceFound> deviceFoundListenerList = new CopyOnWriteArrayList<>();
    private IPDevicesDiscoveredCallback callbackRef;

    /**
     * timeout is the millisecond limit for InetAddress.isReachable in checkHost; pingTimeout is
     * the value passed to ping's -W option.
     */
    private static int timeout = 1000;
    private static int pingTimeout = 1;
    /**
     * Static and only assigned in setHosts, so a run without IP data reuses the list from an
     * earlier run.
     */
    private static List<String> hostList;

    public interface IPDevicesDiscoveredCallback {
        void discoveryCompleted();
        void onCancelled();
    }

    /**
     * onPostExecute calls this callback without a null check, so it must be set before the task is
     * executed.
     */
    public void setCallbackAndPrepare(IPDevicesDiscoveredCallback callbackRef) {
        this.callbackRef = callbackRef;
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancel, so the callback receives exactly
     * one of its two methods.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        LogUtils.logDebugMessage(this, "IPdiscovery cancelled");
        if(callbackRef != null) {
            callbackRef.onCancelled();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        LogUtils.logDebugMessage(this, "IPdiscovery started");

        setHosts();

        // With no host list, for instance when the subnet holds more than 254 addresses, no ping
        // runs and the task still returns true.
        if (hostList != null && hostList.size() > 0) {
            List<Future> futureList = new ArrayList<Future>();

            ExecutorService executor = Executors.newFixedThreadPool(NetworkConstants.NB_THREADS);
            boolean allDone;
            // For a full /24 the first address goes first, then indexes 99 to 198, 1 to 98 and 199
            // to 253: 1 + 100 + 98 + 55 = 254 tasks, each address once.
            if (hostList.size() == 254) {
                futureList.add(executor.submit(pingHost(hostList.get(0))));
                for (int i = 99; i <= 198; i++) {
                    futureList.add(executor.submit(pingHost(hostList.get(i))));
                }

                for (int i = 1; i <= 98; i++) {
                    futureList.add(executor.submit(pingHost(hostList.get(i))));
                }

                for (int i = 199; i <= 253; i++) {
                    futureList.add(executor.submit(pingHost(hostList.get(i))));
                }
            } else {
                for (String host : hostList)
                    futureList.add(executor.submit(pingHost(host)));
            }

            allDone = false;
            final long startTime = System.currentTimeMillis();
            long diffTime = 0;

            // The loop checks the futures over and over until all report done, the task is
            // cancelled or the elapsed time reaches IP_SCAN_TIMEOUT.
            while (!allDone && !isCancelled() && diffTime < NetworkConstants.IP_SCAN_TIMEOUT) {

                allDone = true;
                for (Future future : futureList) {
                    allDone &= future.isDone(); // check if future is done
                }
                diffTime = System.currentTimeMillis() - startTime;
            }

            for (Future future : futureList) {
                if (!future.isDone()) {
                    LogUtils.logDebugMessage(this, "Cancel future");
                    // cancel(true) interrupts a running ping, whose Runnable catches
                    // InterruptedException and ends without reporting.
                    future.cancel(true);
                }
            }
            // shutdown stops new submissions but doesn't wait, so tasks not cancelled above may
            // still notify listeners after this returns.
            executor.shutdown();
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        LogUtils.logDebugMessage(this, "IPdiscovery finished");
        callbackRef.discoveryCompleted();
    }

    public void notifyDeviceFound(NetworkBaseDevice device) {
        synchronized (deviceFoundListenerList) {
            for (INetworkDeviceFound listener : deviceFoundListenerList)
                listener.onDeviceFound(device);
        }
    }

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

    private Runnable pingHost(final String host) {
        return new Runnable() {
            public void run() {
                try {
                    Process process = Runtime.getRuntime().exec("ping -c 1 -W " + pingTimeout + " " + host);
                    process.waitFor();

                    int exitValue = process.exitValue();
                    // ping exits with 0 only when a reply arrived within pingTimeout; any other
                    // code leaves the host unreported.
                    if (exitValue == 0) {
                        LogUtils.logDebugMessage(this, "Host: " + host + " reachable");
                        final InetAddress address = InetAddress.getByName(host);
                        // getHostName may do a reverse lookup and gives the address text when none
                        // is found.
                        final String hostname = address.getHostName();
                        NetworkBaseDevice baseDevice = new NetworkBaseDevice(hostname, host);

                        if (!TextUtils.isEmpty(baseDevice.getIPAddress()))
                            notifyDeviceFound(baseDevice);
                    }

                } catch (IOException e) {
                    // unreachable hosts are ignored
                } catch (InterruptedException e) {
                    // interrupted pings are ignored
                }
            }
        };
    }

    /**
     * Probes one address with InetAddress.isReachable, waiting up to timeout milliseconds, and
     * reports it with the name "Unknown" when the host name is empty.
     */
    private Runnable checkHost(final String ipAddress) {
        return new Runnable() {
            public void run() {
                try {
                    final InetAddress address = InetAddress.getByName(ipAddress);
                    LogUtils.logDebugMessage(this, "Check Host: " + ipAddress);
                    if (address.isReachable(timeout)) {
                        LogUtils.logDebugMessage(this, "Host: " + address.getHostName() + " reachable");
                        NetworkBaseDevice baseDevice = new NetworkBaseDevice(TextUtils.isEmpty(address.getHostName())? "Unknown" : address.getHostName(), address.getHostAddress());
                        if (!TextUtils.isEmpty(baseDevice.getIPAddress()))
                            notifyDeviceFound(baseDevice);
                    }
                } catch (IOException e) {
                    LogUtils.logError(e);
                }
            }
        };
    }

    private void setHosts() {

        if (!TextUtils.isEmpty(GenericNetworkTools.getIPData())) {
            final SubnetUtils subnetUtils = new SubnetUtils(GenericNetworkTools.getIPData());
            final SubnetUtils.SubnetInfo subnetInfo = subnetUtils.getInfo();

            // A /24 gives 254 addresses (network and broadcast excluded). A larger subnet, such as
            // a /23 with 510, clears hostList.
            if (subnetInfo.getAddressCountLong() <= 254)
                hostList = Arrays.asList(subnetInfo.getAllAddresses());
            else
                hostList = null;
        }
    }
}
