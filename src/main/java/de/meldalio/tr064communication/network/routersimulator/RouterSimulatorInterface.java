/*
 * Declares the Retrofit calls sent to a simulated router over HTTP instead of UDP multicast. Each
 * search method issues a GET to the relative path ssdp-discover-sim and carries a fixed MAN header
 * plus an ST header naming the device type to discover. The response is read as an
 * SSDPDiscoverySim. The search methods differ only in that ST value. The caller supplies the
 * User-Agent and must execute or enqueue the returned Call.
 */
package de.meldalio.tr064communication.network.routersimulator;

import de.meldalio.tr064communication.network.routersimulator.models.SSDPDiscoverySim;
import de.meldalio.tr064communication.upnp.UpnpDevice;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface RouterSimulatorInterface {
    @GET
    Call<UpnpDevice> loadDeviceData(@Header("User-Agent") String userAgent,
                                    @Url String path);

    @Headers({"MAN: \"ssdp-discover\"", "ST: urn:telekom-de:device:TO_InternetGatewayDevice:2"})
    @GET("ssdp-discover-sim")
    Call<SSDPDiscoverySim> searchInternetGatewayDeviceType2(@Header("User-Agent") String userAgent);

    @Headers({"MAN: \"ssdp-discover\"", "ST: urn:dslforum-org:device:InternetGatewayDevice:1"})
    @GET("ssdp-discover-sim")
    Call<SSDPDiscoverySim> searchInternetGatewayDeviceType1(@Header("User-Agent") String userAgent);

    @Headers({"MAN: \"ssdp-discover\"", "ST: upnp:rootdevice"})
    @GET("ssdp-discover-sim")
    Call<SSDPDiscoverySim> searchRootDevices(@Header("User-Agent") String userAgent);

    @Headers({"MAN: \"ssdp-discover\"", "ST: urn:schemas-upnp-org:device:WLANAccessPointDevice:1"})
    @GET("ssdp-discover-sim")
    Call<SSDPDiscoverySim> searchAccessPointDevices(@Header("User-Agent") String userAgent);

    @Headers({"MAN: \"ssdp-discover\"", "ST: ssdp:all"})
    @GET("ssdp-discover-sim")
    Call<SSDPDiscoverySim> searchAllDevices(@Header("User-Agent") String userAgent);
}
