/*
 * Sets up the debug access-point search against the router simulator. It builds a Retrofit client
 * that logs full bodies and converts XML with Simple XML, queues an access-point search and a
 * root-device search with the configured debug profile, and sets the wait after the searches to
 * UPNP_OTHER_SEARCH_TIMEOUT. setCallbackAndPrepare runs this before execute, and
 * DebugUpnpDiscovery.doInBackground then runs the queued calls in order.
 */
package de.meldalio.tr064communication.upnp;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.network.routersimulator.RouterSimulatorInterface;
import de.meldalio.tr064communication.network.routersimulator.models.SSDPDiscoverySim;
import de.meldalio.tr064communication.utils.NetworkConstants;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class DebugUpnpAccessPointDeviceDiscovery extends DebugUpnpDiscovery
{

    /**
     * Read once when the object is built. It holds the same configured value as the parent's
     * private field, which the parent uses for description loads.
     */
    private String userAgent = ApplicationContext.getInstance().getTR064Connfiguration().debugConfigurationProfile;

    @Override
    public void prepareMessages()
    {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every simulator call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://router-sim.example/simulator/router/statusinfo/")
                .client(client)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        // Stored in the parent's field, which loadDebugDeviceData also uses, so it must be set
        // before the task runs.
        routerSimulatorInterface = retrofit.create(RouterSimulatorInterface.class);

        Call<SSDPDiscoverySim> searchCall1 = routerSimulatorInterface.searchAccessPointDevices(userAgent);
        // The calls run in the order they are added. A location returned by both searches is
        // loaded only once.
        calls.add(searchCall1);

        Call<SSDPDiscoverySim> searchCall2 = routerSimulatorInterface.searchRootDevices(userAgent);
        calls.add(searchCall2);

        // After the searches, doInBackground waits as long as the access point search does, so
        // queued description loads can report devices before completion.
        debugTimeout = NetworkConstants.UPNP_OTHER_SEARCH_TIMEOUT;
    }
}
