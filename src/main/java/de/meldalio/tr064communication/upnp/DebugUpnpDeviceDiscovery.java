/*
 * Sets up the broadest debug search: Retrofit with Simple XML conversion and full body logging
 * against the router simulator, then five searches with the configured debug profile. Two gateway
 * device types, all devices, access points and root devices are searched. Locations that overlap
 * between these searches are loaded only once, because DebugUpnpDiscovery deduplicates them. After
 * the searches the task waits UPNP_DEVICE_DEBUG_TIMEOUT so the asynchronous description loads can
 * notify listeners before completion.
 */
package de.meldalio.tr064communication.upnp;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.network.routersimulator.RouterSimulatorInterface;
import de.meldalio.tr064communication.network.routersimulator.models.SSDPDiscoverySim;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class DebugUpnpDeviceDiscovery extends DebugUpnpDiscovery
{

    /**
     * Given in milliseconds. This is how long doInBackground sleeps after the searches, whether or
     * not any device was found.
     */
    private static final int UPNP_DEVICE_DEBUG_TIMEOUT = 20000;

    private String userAgent = ApplicationContext.getInstance().getTR064Connfiguration().debugConfigurationProfile;

    @Override
    public void prepareMessages()
    {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://router-sim.example/simulator/router/statusinfo/")
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        // Must be assigned before the task runs, because the parent uses it for every description
        // load.
        routerSimulatorInterface = retrofit.create(RouterSimulatorInterface.class);

        Call<SSDPDiscoverySim> searchCall1 = routerSimulatorInterface.searchInternetGatewayDeviceType1(userAgent);
        calls.add(searchCall1);

        Call<SSDPDiscoverySim> searchCall2 = routerSimulatorInterface.searchInternetGatewayDeviceType2(userAgent);
        calls.add(searchCall2);

        // The all-devices search probably repeats locations from the gateway searches. The
        // parent's location list skips those repeats.
        Call<SSDPDiscoverySim> searchCall3 = routerSimulatorInterface.searchAllDevices(userAgent);
        calls.add(searchCall3);

        Call<SSDPDiscoverySim> searchCall4 = routerSimulatorInterface.searchAccessPointDevices(userAgent);
        calls.add(searchCall4);

        Call<SSDPDiscoverySim> searchCall5 = routerSimulatorInterface.searchRootDevices(userAgent);
        calls.add(searchCall5);

        // Setting this last does not matter, since it is read only after the searches in
        // doInBackground.
        debugTimeout = UPNP_DEVICE_DEBUG_TIMEOUT;
    }
}
