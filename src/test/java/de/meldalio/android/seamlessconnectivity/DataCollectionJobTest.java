package de.meldalio.android.seamlessconnectivity;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.collect.models.network.classification.Classification;
import seamlessconnectivity.HotspotPortalServer;
import seamlessconnectivity.ScBackendServer;
import seamlessconnectivity.SpeedTestServer;
import standin.dds.DdsServer;

/**
 * The connectivity SDK's data collection as the started app runs it, against the stand-in backend, whose remote
 * settings turn on the reports of networks the SDK doesn't manage and the home-network scan: the
 * KPI report of a network change; the connection class measured when the user comes to rest, and
 * the scan of the home network then, on Wi-Fi. Each test counts what the backend received since
 * its start.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCollectionJobTest {

    private static final String[] SETTINGS = {"backendBaseUrl", "scBaseUrl", "scClientId", "scClientSecret",
            "speedtestDownloadUrl", "speedtestUploadUrl", "speedtestUdpPort", "connectivityCheckUrl"};

    private static ScBackendServer backend;
    private static SpeedTestServer speedServer;
    private static HotspotPortalServer portal;
    private static DdsServer dds;

    private final Application context = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> controller;
    private int seenBefore;

    /** The app reads its settings when it starts, before each test. */
    @BeforeClass
    public static void startServers() throws Exception {
        backend = new ScBackendServer(0, "app-client", "app-secret").start();
        backend.putSetting("should_Collect_KPI_For_Unmanaged_Networks", true);
        backend.putSetting("enable_home_network_scanning", true);
        speedServer = new SpeedTestServer(0, 0).start();
        portal = new HotspotPortalServer(0, null, null).start();
        dds = new DdsServer().start(0);
        String[] values = {dds.baseUrl(), backend.getBaseUrl(), "app-client", "app-secret",
                speedServer.getDownloadUrl(), speedServer.getUploadUrl(), String.valueOf(speedServer.getUdpPort()),
                portal.getUrl(HotspotPortalServer.CHECK_PATH)};
        for (int i = 0; i < SETTINGS.length; i++) {
            System.setProperty("app." + SETTINGS[i], values[i]);
        }
    }

    @AfterClass
    public static void stopServers() {
        for (String setting : SETTINGS) {
            System.clearProperty("app." + setting);
        }
        backend.stop();
        speedServer.stop();
        portal.stop();
        dds.stop();
    }

    /**
     * The app is started with the opt-in given; the SDK it started has fetched the remote settings
     * and restarted with them (its pipelines store the KPI flag as they start, then it is started).
     */
    @Before
    public void startApp() throws Exception {
        seenBefore = backend.getMessages().size();
        AppRunner.newProcess();
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        controller = AppRunner.launch();
        assertTrue("the remote settings in the SDK's pipelines", AppRunner.runUntil(() ->
                CentralRepository.getInstance(context).shouldProcessKPIForUnmanagedNetworks()
                        && SeamlessConnectivity.getApi().isStarted(), TIMEOUT));
    }

    /** The SDK's singletons outlive the test's app; the next test's app starts a new SDK. */
    @After
    public void stopApp() throws Exception {
        controller.pause().stop().destroy();
        SdkTestSupport.resetSingletons();
    }

    /** Wi-Fi becomes the default network, as the platform reports it to the default-network callbacks. */
    private void connectWifi() {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("Home");
        shadowOf(wifiInfo).setBSSID("02:00:00:00:02:00");
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI);
        shadowOf(connectivityManager).addNetwork(network, wifi);
        shadowOf(connectivityManager).setActiveNetworkInfo(wifi);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivityManager).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
    }

    /** The user comes to rest at a known place: Play services' activity transition reaches the SDK. */
    private void comeToRest() {
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(50.7);
        location.setLongitude(7.1);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        Intent fence = new Intent("de.meldalio.collect.android.trigger.awareness.FENCE").setPackage(context.getPackageName());
        SafeParcelableSerializer.serializeToIntentExtra(new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER, 0))),
                fence, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        context.sendBroadcast(fence);
    }

    /** The records of one type that reached the backend since this test's start and match. */
    private List<JsonObject> received(String messageType, Predicate<JsonObject> record) {
        List<JsonObject> messages = backend.getMessages();
        return messages.subList(seenBefore, messages.size()).stream()
                .filter(message -> messageType.equals(message.get("messageType").getAsString()))
                .map(message -> message.getAsJsonObject("message"))
                .filter(record)
                .collect(Collectors.toList());
    }

    @Test
    public void wifiConnectIsReportedToTheBackend() throws Exception {
        connectWifi();
        assertTrue("the Wi-Fi connect's KPI record at the backend", AppRunner.runUntil(() -> !received("dcsdknetchangerecv3",
                record -> "connect".equals(record.get("connectivityAction").getAsString())
                        && "wifi".equals(record.get("connectionType").getAsString())).isEmpty(), TIMEOUT));
    }

    /** Both come from the same trigger: the data collection measures the round trip and scans the home network. */
    @Test
    public void comingToRestOnWifiClassifiesTheConnectionAndScansTheHomeNetwork() throws Exception {
        connectWifi();
        comeToRest();
        Predicate<JsonObject> classified = record -> record.has("urt") && record.getAsJsonObject("urt").has("mlc");
        assertTrue("a classified round trip at the backend", AppRunner.runUntil(() ->
                !received("dcsdkspeedtestrecv8", classified).isEmpty(), TIMEOUT));
        JsonObject roundTrip = received("dcsdkspeedtestrecv8", classified).get(0).getAsJsonObject("urt");
        assertTrue(roundTrip.toString(), roundTrip.getAsJsonObject("mlc").get("qc").getAsInt() != Classification.UNCLASSIFIED.getValue());
        assertTrue(roundTrip.toString(), roundTrip.get("plp").getAsDouble() < 1);
        assertTrue("the home network's record at the backend", AppRunner.runUntil(() -> !received("dcsdkhomenetworkv4",
                record -> "notBlacklisted".equals(record.get("sst").getAsString())).isEmpty(), TIMEOUT));
    }

    /** The round trip's record carries the rate at which its answered packets went through, in bits per second. */
    @Test
    public void comingToRestOnWifiReportsTheRoundTripsRate() throws Exception {
        connectWifi();
        comeToRest();
        assertTrue("a round trip at the backend", AppRunner.runUntil(() ->
                !received("dcsdkspeedtestrecv8", record -> record.has("urt")).isEmpty(), TIMEOUT));
        JsonObject roundTrip = received("dcsdkspeedtestrecv8", record -> record.has("urt")).get(0).getAsJsonObject("urt");
        long bytes = roundTrip.get("ps").getAsLong() * (roundTrip.get("pn").getAsLong() - roundTrip.get("pl").getAsLong());
        long seconds = Math.max(1, roundTrip.get("td").getAsLong() / 1000);
        assertTrue(roundTrip.toString(), bytes > 0 && roundTrip.get("bps").getAsLong() >= 8 * (bytes / seconds));
    }
}
