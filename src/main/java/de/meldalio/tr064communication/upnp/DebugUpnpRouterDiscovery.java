/*
 * Sets up the debug router search: it builds a Retrofit client against the router simulator with
 * Simple XML conversion and full body logging, and queues the two gateway device type searches
 * with the configured debug profile. After the searches the task waits UPNP_ROUTER_DEBUG_TIMEOUT
 * so the asynchronous description loads can report routers to the listeners before completion.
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

public class DebugUpnpRouterDiscovery extends DebugUpnpDiscovery
{

    /**
     * Given in milliseconds. It is half the wait of the device search, since only two searches are
     * made.
     */
    private static final int UPNP_ROUTER_DEBUG_TIMEOUT = 10000;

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

        // Must be assigned before the task runs, because the parent's description loads go through
        // it.
        routerSimulatorInterface = retrofit.create(RouterSimulatorInterface.class);

        Call<SSDPDiscoverySim> searchCall1 = routerSimulatorInterface.searchInternetGatewayDeviceType1(userAgent);
        calls.add(searchCall1);

        Call<SSDPDiscoverySim> searchCall2 = routerSimulatorInterface.searchInternetGatewayDeviceType2(userAgent);
        calls.add(searchCall2);

        // The parent reads this only after all search calls have run.
        debugTimeout = UPNP_ROUTER_DEBUG_TIMEOUT;
    }
}
