/*
 * Runs a UPnP SSDP search as an Android AsyncTask and turns the responses into found-device
 * events. setCallbackAndPrepare stores the completion callback and calls the subclass's
 * prepareMessages, which must fill upnpMessages before execute, because doInBackground sends every
 * message. doInBackground multicasts the messages while holding a Wi-Fi multicast lock and then
 * reads HTTP 200 replies until maxUPNPTimeout. For each new LOCATION it loads the description
 * synchronously through LoadDeviceTask, and the loaded device reaches the registered listeners
 * through notifyDeviceFound. The callback then learns of completion or cancellation.
 */
package de.meldalio.tr064communication.upnp;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.interfaces.INetworkDeviceFound;
import de.meldalio.tr064communication.manager.NetworkManager;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseUpnpDiscovery extends AsyncTask<Void, Void, Boolean>
{

    /**
     * Given in milliseconds and compared against the time elapsed since the messages were first
     * sent. A router search can lower it while the scan runs.
     */
    protected int maxUPNPTimeout = 20000;
    /**
     * When true, the scan resends its messages once at half time and shortens the timeout once a
     * supported router is known.
     */
    protected boolean isRouterSearch = true;
    /**
     * Because this is an instance field that is never reset, the half-time resend happens at most
     * once per task object.
     */
    protected boolean halfReached = false;
    private UpnpDevicesDiscoveredCallback callbackRef;
    /**
     * Filled by prepareMessages. If it is still null, the send loop throws, the outer catch logs
     * the error, and the task ends without results.
     */
    protected List<String> upnpMessages;
    /**
     * Where the searches go, as host:port. The subclasses take it from the configuration.
     */
    protected String searchAddress = NetworkConstants.UPNP_HOSTADRESS + ":" + NetworkConstants.UPNP_PORT;
    /**
     * Copy-on-write storage lets notifyDeviceFound iterate over a snapshot, so a listener can
     * unregister while being notified without breaking the iteration.
     */
    private final List<INetworkDeviceFound> deviceFoundListenerList = new CopyOnWriteArrayList<>();

    /**
     * Must be called before execute, since doInBackground reads upnpMessages, and the debug
     * subclasses fill their call lists here.
     */
    public void setCallbackAndPrepare(UpnpDevicesDiscoveredCallback callbackRef)
    {
        this.callbackRef = callbackRef;
        prepareMessages();
    }

    /**
     * AsyncTask calls this on the UI thread instead of onPostExecute. The scan loop stops at its
     * next isCancelled check.
     */
    @Override
    protected void onCancelled()
    {
        super.onCancelled();

        LogUtils.logDebugMessage(this, "BaseUpnpDiscovery cancelled");

        if (callbackRef != null)
        {
            callbackRef.onCancelled();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params)
    {
        LogUtils.logDebugMessage(this, "UPNP Scan started");

        // When there is no Wi-Fi service, the method skips the whole scan and returns true unless
        // the task was cancelled, so the callback sees an ordinary completion with no devices.
        WifiManager wifi = (WifiManager) ApplicationContext.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        MulticastSocket multicastSocket = null;
        InetAddress inetGroupAddress = null;
        if (wifi != null)
        {
            // Android drops incoming multicast packets unless a MulticastLock is held. The lock is
            // released in the finally block on every exit.
            WifiManager.MulticastLock lock = wifi.createMulticastLock("The Lock");
            lock.acquire();
            try
            {
                // searchAddress is split at the first colon into host and port. A value without a
                // colon or with a non-numeric port throws, and the outer catch logs it.
                InetAddress multicastGroupIPAddress = InetAddress.getByName(searchAddress.split(":")[0]);
                int searchPort = Integer.parseInt(searchAddress.split(":")[1]);
                // The system picks an unbound port. SSDP replies come back to that port as
                // unicast, so the socket receives them without binding the SSDP port.
                multicastSocket = new MulticastSocket();
                inetGroupAddress = multicastGroupIPAddress;

                // The read timeout makes receive throw regularly, which lets the loop check
                // cancellation and elapsed time even when no replies arrive.
                multicastSocket.setSoTimeout(NetworkConstants.UPNP_SOCKET_TIMEOUT);
                if (inetGroupAddress.isMulticastAddress())
                {
                    multicastSocket.joinGroup(inetGroupAddress);
                }
                // The packets are built once and kept in a field so the half-time resend can reuse
                // them.
                deviceDatagramPacket = new ArrayList<>();

                /// Prepare and send UPnP Broadcasts to 239.255.255.250 address
                for (String upnpMessage : upnpMessages)
                {
                    deviceDatagramPacket.add(new DatagramPacket(upnpMessage.getBytes("UTF-8"), upnpMessage.length(), multicastGroupIPAddress, searchPort));
                }
                for (DatagramPacket datagramPacket : deviceDatagramPacket)
                {
                    multicastSocket.send(datagramPacket);
                }

                /// UPnP Responses are received here
                long time = System.currentTimeMillis();
                long elapsedTime = 0;

                List<String> descDocURLArr = new ArrayList<>();

                boolean routerEnough = false;
                while (!isCancelled() && elapsedTime < maxUPNPTimeout)
                {
                    LogUtils.logDebugMessage(this, "BaseUpnpDiscovery -> receiving -> timeout in: " + (maxUPNPTimeout - elapsedTime));

                    // With maxUPNPTimeout at 20000, the resend fires on the first pass where at
                    // least 10000 ms have elapsed. It does not fire once a supported router has
                    // been found.
                    if (!halfReached && isRouterSearch && !routerEnough)
                    {
                        if (elapsedTime >= maxUPNPTimeout / 2)
                        {
                            LogUtils.logDebugMessage(this, "Half reached. Resend UPnP messages.");
                            halfReached = true;
                            for (DatagramPacket datagramPacket : deviceDatagramPacket)
                            {
                                multicastSocket.send(datagramPacket);
                            }
                        }
                    }

                    // A fresh 8192-byte buffer is used for each read. A longer datagram is cut off
                    // at 8192 bytes.
                    DatagramPacket response = new DatagramPacket(new byte[8192], 8192);
                    try
                    {
                        multicastSocket.receive(response);
                        String resMsg = new String(response.getData(), 0, response.getLength());
                        LogUtils.logDebugMessage(this, "BaseUpnpDiscovery UPnP Response: :" + resMsg);
                        String hostAddress = response.getAddress().getHostAddress();
                        // Only success replies are parsed. NOTIFY announcements and other messages
                        // are logged and then ignored.
                        if (resMsg.toUpperCase().contains("HTTP/1.1 200"))
                        {
                            for (String sResMsg : resMsg.split("\r\n"))
                            {
                                // Header names are matched regardless of case. The break below
                                // means only the first LOCATION line of a reply is used.
                                if (sResMsg.toUpperCase().startsWith("LOCATION"))
                                {
                                    // Skip the "LOCATION:" prefix and surrounding whitespace
                                    String descUrl = sResMsg.substring(sResMsg.indexOf(':') + 1).trim();
                                    // Each description URL is loaded once per scan, even when
                                    // several replies or search types report it.
                                    if (!TextUtils.isEmpty(descUrl) && !descDocURLArr.contains(descUrl))
                                    {
                                        descDocURLArr.add(descUrl);
                                        LogUtils.logDebugMessage(this, "BaseUpnpDiscovery -> UPNP DescUrl: " + descUrl);
                                        LogUtils.logDebugMessage(this, "BaseUpnpDiscovery -> UPNP SourceAddr: " + hostAddress);
                                        // Blocks this loop until the description has loaded and
                                        // any retry has finished. No replies are read in the
                                        // meantime, and that time counts toward the timeout.
                                        loadDeviceData(descUrl, hostAddress);
                                    }

                                    // Once a supported router is known, the limit is capped at
                                    // UPNP_ROUTER_SEARCH_ADDONTIME, measured from the start of the
                                    // scan rather than from now. If more time than that has
                                    // already elapsed, the loop ends at its next check.
                                    if (isRouterSearch && !routerEnough)
                                    {
                                        if (NetworkManager.INSTANCE.countSupportedRouterFound() > 0)
                                        {
                                            if (maxUPNPTimeout > NetworkConstants.UPNP_ROUTER_SEARCH_ADDONTIME)
                                            {
                                                maxUPNPTimeout = NetworkConstants.UPNP_ROUTER_SEARCH_ADDONTIME;
                                            }
                                            routerEnough = true;
                                        }
                                    }

                                    break;
                                }
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // Read timeouts and parse errors for a single reply are logged here and
                        // the loop continues.
                        LogUtils.logDebugMessage(this,
                                "BaseUpnpDiscovery -> " + (!TextUtils.isEmpty(ex.getMessage()) ? ex.getMessage() : "Socket Timeout"));
                    }

                    // An interrupt here, for example from cancel(true), is handled by the outer
                    // catch and ends the scan.
                    Thread.sleep(50);

                    elapsedTime = System.currentTimeMillis() - time;
                }
            }
            catch (Exception ex)
            {
                LogUtils.logDebugMessage(this,
                        "BaseUpnpDiscovery -> " + (!TextUtils.isEmpty(ex.getMessage()) ? ex.getMessage() : "Unknown Exception"));
            }
            finally
            {
                // Leaves the group before closing the socket. A failure to leave is logged and
                // does not stop the close or the lock release.
                if (multicastSocket != null)
                {
                    try
                    {
                        if (inetGroupAddress != null && inetGroupAddress.isMulticastAddress())
                        {
                            multicastSocket.leaveGroup(inetGroupAddress);
                        }
                    }
                    catch (Exception ex)
                    {
                        LogUtils.logDebugMessage(this, "BaseUpnpDiscovery -> leaveGroup failed");
                    }
                    multicastSocket.close();
                }
                lock.release();
            }
        }

        // True means the task was not cancelled. It does not say whether any device was found.
        return !isCancelled();
    }

    public abstract void prepareMessages();

    private List<DatagramPacket> deviceDatagramPacket;

    /**
     * Runs on the UI thread only when the task was not cancelled, and forwards the doInBackground
     * result to the callback.
     */
    @Override
    protected void onPostExecute(Boolean result)
    {
        super.onPostExecute(result);

        LogUtils.logDebugMessage(this, "BaseUpnpDiscovery finished");

        if (callbackRef != null)
        {
            callbackRef.discoveryCompleted(result);
        }
    }

    protected void loadDeviceData(String descriptionUrl, String sourceAddress)
    {
        loadDeviceData(descriptionUrl, sourceAddress, false);
    }

    /**
     * The retried flag limits the recursion to two attempts per URL.
     */
    private void loadDeviceData(final String descriptionUrl, final String sourceAddress, final boolean retried)
    {
        // The callback runs on the thread that calls loadDevice, which here is the scan thread. A
        // null device is not reported.
        LoadDeviceTask loadDeviceTask = new LoadDeviceTask(descriptionUrl, sourceAddress, new DeviceDataReadyCallback()
        {
            @Override
            public void onDataReady(UpnpDevice dev)
            {
                if (dev != null)
                {
                    notifyDeviceFound(new NetworkBaseDevice(dev));
                }
            }
        });

        try
        {
            loadDeviceTask.loadDevice();
        }
        catch(IllegalArgumentException e)
        {
            LogUtils.logError(e);
        }


        // Polls every 5 ms until the task reports that no request is in flight.
        while(loadDeviceTask.devCallActive())
        {
            try
            {
                Thread.sleep(5);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }

        // Retry loading only once on error
        if(loadDeviceTask.devCallError() && !retried)
        {
            // Waits 500 ms before the single second attempt.
            try
            {
                Thread.sleep(500);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            loadDeviceData(descriptionUrl, sourceAddress, true);
        }

    }

    private class DeviceData
    {
        public String descriptionUrl;
        public String sourceAddress;

        public DeviceData(String descriptionUrl, String sourceAddress)
        {
            this.descriptionUrl = descriptionUrl;
            this.sourceAddress = sourceAddress;
        }
    }

    /**
     * discoveryCompleted receives the value returned by doInBackground.
     */
    public interface UpnpDevicesDiscoveredCallback
    {
        void discoveryCompleted(boolean scanFinished);
        void onCancelled();
    }

    public interface DeviceDataReadyCallback
    {
        void onDataReady(UpnpDevice dev);
    }

    /**
     * Listeners are called on the caller's thread. That is the scan thread for the multicast
     * search and Retrofit's callback thread for the debug subclasses.
     */
    public void notifyDeviceFound(NetworkBaseDevice accessPointDevice)
    {
        synchronized (deviceFoundListenerList)
        {
            for (INetworkDeviceFound listener : deviceFoundListenerList)
            {
                listener.onDeviceFound(accessPointDevice);
            }
        }
    }
    
    /**
     * Ignores null and listeners that are already registered, so a listener is notified at most
     * once per device.
     */
    public void registerDeviceFoundListener(INetworkDeviceFound listener)
    {
        synchronized (deviceFoundListenerList)
        {
            if (listener != null && !deviceFoundListenerList.contains(listener))
            {
                deviceFoundListenerList.add(listener);
            }
        }
    }

    /**
     * Ignores null and listeners that are not registered.
     */
    public void unregisterDeviceFoundListener(INetworkDeviceFound listener)
    {
        synchronized (deviceFoundListenerList)
        {
            if (listener != null && deviceFoundListenerList.contains(listener))
            {
                deviceFoundListenerList.remove(listener);
            }
        }
    }
}
