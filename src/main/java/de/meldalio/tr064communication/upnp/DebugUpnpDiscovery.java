/*
 * Replaces the multicast scan with HTTP calls to a router simulator. Subclasses fill calls, assign
 * routerSimulatorInterface and set debugTimeout in prepareMessages. doInBackground executes each
 * search call in order, collects the device locations once each, and starts asynchronous
 * description loads. It then sleeps debugTimeout so their callbacks can reach the listeners before
 * completion is reported. Here prepareMessages is empty, so this class on its own makes no calls
 * and just sleeps for debugTimeout.
 */
package de.meldalio.tr064communication.upnp;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.network.routersimulator.RouterSimulatorInterface;
import de.meldalio.tr064communication.network.routersimulator.models.SSDPDiscoverySim;
import de.meldalio.tr064communication.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DebugUpnpDiscovery extends BaseUpnpDiscovery
{

    private String userAgent = ApplicationContext.getInstance().getTR064Connfiguration().debugConfigurationProfile;

    /**
     * Given in milliseconds. It stays 0 unless a subclass sets it, and then no wait happens.
     */
    protected int debugTimeout;

    public RouterSimulatorInterface routerSimulatorInterface;

    /**
     * A Retrofit Call can be executed only once, so running the same task object again would fail
     * on each call.
     */
    public List<Call<SSDPDiscoverySim>> calls = new ArrayList<>();

    @Override
    protected Boolean doInBackground(Void... params)
    {
        LogUtils.logDebugMessage(this, "Debug UPNP Scan started");

        List<String> descDocURLArr = new ArrayList<>();

        // A failing call is printed and skipped, and the remaining calls still run.
        for(Call<SSDPDiscoverySim> curCall : calls)
        {
            try
            {
                Response<SSDPDiscoverySim> ssdpResponse =  curCall.execute();
                SSDPDiscoverySim ssdpDiscoverySim = ssdpResponse.body();

                if(ssdpDiscoverySim!= null && ssdpDiscoverySim.deviceList != null && ssdpDiscoverySim.deviceList.size() > 0)
                {
                    for(SSDPDiscoverySim.Device device : ssdpDiscoverySim.deviceList)
                    {
                        // Deduplicates locations across all calls of this run.
                        if (!descDocURLArr.contains(device.location))
                        {
                            descDocURLArr.add(device.location);

                            loadDebugDeviceData(device.location);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        try
        {
            // Gives the enqueued loads time to finish. Loads that finish after this are still
            // reported to listeners, but only after the callback has been told the scan completed.
            Thread.sleep(debugTimeout);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }


        return !isCancelled();
    }

    private void loadDebugDeviceData(String descriptionUrl)
    {
        Call<UpnpDevice> upnpDevice = routerSimulatorInterface.loadDeviceData(userAgent, descriptionUrl);
        // Retrofit delivers the result through its callback executor, not on this background
        // thread.
        upnpDevice.enqueue(new Callback<UpnpDevice>()
        {
            @Override
            public void onResponse(Call<UpnpDevice> call, Response<UpnpDevice> response)
            {
                if(response.body()!= null)
                {
                    UpnpDevice dv = response.body();

                    // Replaces the control port, control URL and source address with fixed
                    // simulator values. Every simulated device therefore points at the same
                    // control endpoint.
                    dv.setCtrlPort("443");
                    dv.setCtrlUrl("https://router-sim.example/simulator/router/statusinfo/dev001");
                    dv.setSourceAddress("192.168.2.1");

                    notifyDeviceFound(new NetworkBaseDevice(dv));
                }
            }

            // A failed load produces no device, no log entry and no retry.
            @Override
            public void onFailure(Call<UpnpDevice> call, Throwable t)
            {

            }
        });

    }

    @Override
    public void prepareMessages()
    {

    }
}
