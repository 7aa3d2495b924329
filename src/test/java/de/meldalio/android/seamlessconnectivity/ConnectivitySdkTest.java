package de.meldalio.android.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.oneclient.ClientConfig;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import seamlessconnectivity.ScBackendServer;
import seamlessconnectivity.SpeedTestServer;
import seamlessconnectivity.HotspotPortalServer;

@RunWith(RobolectricTestRunner.class)
public class ConnectivitySdkTest {

    private ScBackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new ScBackendServer(0, "app-client", "app-secret").start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fullSpeedTestMeasuresAgainstServer() throws Exception {
        SpeedTestServer speedServer = new SpeedTestServer().start();
        HotspotPortalServer portal = new HotspotPortalServer(null, null).start();
        de.meldalio.collect.android.collector.common.speedtest.CaptivePortalCheck.setCheckUrl(portal.getUrl(HotspotPortalServer.CHECK_PATH));
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        try {
            Context context = RuntimeEnvironment.getApplication();
            WorkManager.initialize(context, new Configuration.Builder().build());
            SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
            api.init(context, SimpleConfig.builder()
                    .put(ClientConfig.BASE_URL, server.getBaseUrl())
                    .put(ClientConfig.CLIENT_ID, "app-client")
                    .put(ClientConfig.CLIENT_SECRET, "app-secret")
                    .put(CoreConfig.APP_INSTALLATION_ID, "install-1")
                    .put(CoreConfig.APP_REALM, "test")
                    .put(CoreConfig.APP_NAME, "customercenter")
                    .put(CoreConfig.APP_VERSION, "1.0")
                    .put(CoreConfig.CONSENT_VERSION, "1")
                    .put("ping_host", "127.0.0.1")
                    .put("ping_count", 3)
                    .put("ping_pretest_count", 0)
                    .put("ping_minimal_success_count", 2)
                    .put("download_host", speedServer.getDownloadUrl())
                    .put("upload_host", speedServer.getUploadUrl())
                    .put("download_measurement_times", "250,500,750,1000")
                    .put("upload_measurement_times", "250,500,750,1000")
                    .put("download_pretest_duration", 500)
                    .put("upload_pretest_duration", 500)
                    .put("udp_host", "127.0.0.1")
                    .put("udp_port", speedServer.getUdpPort())
                    .build());
            api.start();
            List<String> events = new java.util.concurrent.CopyOnWriteArrayList<>();
            api.startSpeedTests(new de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback() {
                @Override public void onSpeedTestStarted(de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest speedTest) { events.add("started " + speedTest); }
                @Override public void onFullTestFinished() { events.add("finished"); }
                @Override public void onFullTestError(de.meldalio.collect.models.network.speedtest.SpeedTestError e) { events.add("fullerror " + (e == null ? null : e.getErrorText())); }
                @Override public void onSpeedTestProgress(de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest speedTest, de.meldalio.collect.models.network.speedtest.Progress p) { }
                @Override public void onSpeedTestError(de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest speedTest, de.meldalio.collect.models.network.speedtest.SpeedTestError e) { events.add("error " + speedTest + " " + e.getErrorCode() + " " + e.getErrorText()); }
                @Override public void onSpeedTestFinish(de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest speedTest, de.meldalio.collect.models.network.speedtest.Result r, de.meldalio.collect.models.network.speedtest.SpeedTestError e) { events.add("finish " + speedTest + " " + r); }
            }, de.meldalio.collect.models.network.speedtest.SpeedTestMode.LATENCY, de.meldalio.collect.models.network.speedtest.SpeedTestMode.TCP_DOWNLOAD, de.meldalio.collect.models.network.speedtest.SpeedTestMode.TCP_UPLOAD);
            android.net.ConnectivityManager cm = context.getSystemService(android.net.ConnectivityManager.class);
            long end = System.currentTimeMillis() + 150000;
            java.util.Set<Object> answered = new java.util.HashSet<>();
            while (!events.contains("finished") && !events.stream().anyMatch(e -> e.startsWith("fullerror")) && System.currentTimeMillis() < end) {
                for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
                    if (answered.add(callback)) {
                        callback.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(100));
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("EVENTS " + events + " uploaded " + speedServer.getUploadedBytes() + " udp " + speedServer.getUdpPackets());
            System.out.println("MESSAGES " + server.getMessages());
            assertTrue(events.toString(), events.contains("finished"));
        } finally {
            speedServer.stop();
        }
    }

    @Test
    public void hotspotAutoLogin() throws Exception {
        HotspotPortalServer portal = new HotspotPortalServer("hotspot-user", "hotspot-pass").start();
        org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        de.meldalio.android.connectivitymanagement.Configurations.IS_ONLINE_URL = portal.getUrl(HotspotPortalServer.CHECK_PATH);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CHANGE_NETWORK_STATE);
        WorkManager.initialize(context, new Configuration.Builder().build());
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        api.init(context, SimpleConfig.builder()
                .put(ClientConfig.BASE_URL, server.getBaseUrl())
                .put(ClientConfig.CLIENT_ID, "app-client")
                .put(ClientConfig.CLIENT_SECRET, "app-secret")
                .put(CoreConfig.APP_INSTALLATION_ID, "install-1")
                .put(CoreConfig.APP_REALM, "test")
                .put(CoreConfig.APP_NAME, "customercenter")
                .put(CoreConfig.APP_VERSION, "1.0")
                .put(CoreConfig.CONSENT_VERSION, "1")
                .build());
        api.start();
        api.provideCredentials(ssid -> new de.meldalio.android.connectivitymanagement.models.HotspotCredentials("hotspot-user", "hotspot-pass"));
        api.startSteering();
        android.net.wifi.WifiManager wifiManager = context.getSystemService(android.net.wifi.WifiManager.class);
        android.net.wifi.WifiInfo wifiInfo = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("Telekom");
        shadowOf(wifiInfo).setBSSID("02:00:00:00:01:00");
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        android.net.ConnectivityManager cm = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo networkInfo = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(networkInfo);
        context.sendBroadcast(new android.content.Intent(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO, networkInfo));
        long end = System.currentTimeMillis() + 30000;
        java.util.Set<Object> answered = new java.util.HashSet<>();
        while (!portal.isLoggedIn() && System.currentTimeMillis() < end) {
            for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
                if (answered.add(callback)) {
                    callback.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(101));
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        portal.stop();
        assertTrue(portal.getLoginAttempts().toString(), portal.isLoggedIn());
    }

    @Test
    public void startSendsRatingToBackend() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().build());
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        api.init(context, SimpleConfig.builder()
                .put(ClientConfig.BASE_URL, server.getBaseUrl())
                .put(ClientConfig.CLIENT_ID, "app-client")
                .put(ClientConfig.CLIENT_SECRET, "app-secret")
                .put(CoreConfig.APP_INSTALLATION_ID, "install-1")
                .put(CoreConfig.APP_REALM, "test")
                .put(CoreConfig.APP_NAME, "customercenter")
                .put(CoreConfig.APP_VERSION, "1.0")
                .put(CoreConfig.CONSENT_VERSION, "1")
                .build());
        api.start();
        api.rateCurrentConnection(1, 5, 4, Collections.singletonMap("screen", "test"));
        waitFor(() -> !server.getMessages().isEmpty());
        List<JsonObject> messages = server.getMessages();
        assertEquals("dcsdkfeedbackrecv1", messages.get(0).get("messageType").getAsString());
        assertTrue(server.getDevices().size() >= 1);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
