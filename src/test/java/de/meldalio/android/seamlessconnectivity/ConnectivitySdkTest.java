/*
 * Tests the connectivity SDK end to end under Robolectric, against a local ScBackendServer,
 * SpeedTestServer and HotspotPortalServer. setUp starts the backend and speed server, resets the
 * SDK's singletons and initializes WorkManager. config() builds a configuration that points at
 * these servers with short measurements. start() marks the remote configuration fresh, points the
 * online and captive-portal checks at a new portal, then initializes and starts the API. Most
 * tests act through the API or simulated broadcasts (a Wi-Fi connection, the user coming to rest).
 * They then poll with SdkTestSupport.waitFor until the backend records the expected messages or
 * tokens, or the Events callback records the expected speed-test events. Two tests call
 * PingTestWrapperModel and NetworkBindingManager directly instead.
 */
package de.meldalio.android.seamlessconnectivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import de.meldalio.android.connectivitymanagement.Configurations;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.collect.android.collector.common.speedtest.CaptivePortalCheck;
import de.meldalio.collect.android.collector.speedtest.config.SpeedTestConfigurationHelper;
import de.meldalio.collect.android.collector.speedtest.wrapper.NetworkBindingManager;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.PingTestWrapperModel;
import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.oneclient.ClientConfig;
import de.melvono.telekom.speedtest.PingPacket;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import seamlessconnectivity.HotspotPortalServer;
import seamlessconnectivity.ScBackendServer;
import seamlessconnectivity.SpeedTestServer;

/**
 * The connectivity SDK against its stand-in backend, speed-test server and hotspot portal.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivitySdkTest {

    /**
     * These must match the credentials the backend is started with; the first token request is
     * checked to carry this id.
     */
    private static final String CLIENT_ID = "app-client";
    private static final String CLIENT_SECRET = "app-secret";

    private Application context;
    private ScBackendServer backend;
    private SpeedTestServer speedServer;
    /**
     * Set by start() and replaced by the hotspot test; tearDown checks for null because a test may
     * never call start().
     */
    private HotspotPortalServer portal;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        backend = new ScBackendServer(0, CLIENT_ID, CLIENT_SECRET).start();
        speedServer = new SpeedTestServer(0, 0).start();
        // Runs before init, so each test's start() begins from reset SDK singletons.
        SdkTestSupport.resetSingletons();
        try {
            // The first successful configuration stays in force for all later tests in the
            // process.
            WorkManager.initialize(context, new Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // WorkManager's instance outlives the test's application
        }
    }

    @After
    public void tearDown() {
        backend.stop();
        speedServer.stop();
        if (portal != null) {
            portal.stop();
        }
    }

    /**
     * Each call returns a new builder, so tests can add or override keys before passing it to
     * start().
     */
    private SimpleConfig.Builder config() {
        return SimpleConfig.builder()
                .put(ClientConfig.BASE_URL, backend.getBaseUrl())
                .put(ClientConfig.CLIENT_ID, CLIENT_ID)
                .put(ClientConfig.CLIENT_SECRET, CLIENT_SECRET)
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
                .put("udp_port", speedServer.getUdpPort());
    }

    /**
     * Starts the SDK as the app does. The remote configuration counts as fresh, so no refresh
     * restarts the pipelines while a test acts.
     */
    private SeamlessConnectivityApi start(SimpleConfig.Builder config) throws Exception {
        // commit() writes synchronously, so the timestamp is stored before init reads the
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("sc.last_config_refresh", System.currentTimeMillis()).commit();
        // This portal is built without a user or password; the hotspot test replaces it with one
        // that requires credentials.
        portal = new HotspotPortalServer(0, null, null).start();
        // Both the captive-portal check and the online check go to the local portal. IS_ONLINE_URL
        // is a static field and keeps its value for later tests.
        CaptivePortalCheck.setCheckUrl(portal.getUrl(HotspotPortalServer.CHECK_PATH));
        Configurations.IS_ONLINE_URL = portal.getUrl(HotspotPortalServer.CHECK_PATH);
        SeamlessConnectivityApi api = SeamlessConnectivity.getApi();
        api.init(context, config.build());
        api.start();
        return api;
    }

    private List<String> messageTypes() {
        // Builds a new list from the backend's messages on each call, so a poll sees the messages
        // received up to that moment.
        List<String> types = new CopyOnWriteArrayList<>();
        for (JsonObject message : backend.getMessages()) {
            types.add(message.get("messageType").getAsString());
        }
        return types;
    }

    /** Records what the SDK reports of a speed test, in order. */
    private static final class Events implements SpeedTestCallback {
        /**
         * Entries read "start MODE", "error MODE", "finish MODE", "finished" or "full error".
         * Callbacks arrive on SDK threads while the test polls, hence the concurrent list.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        /**
         * Holds only finishes that carry an error; a later finish for the same mode replaces the
         * earlier entry.
         */
        final Map<SpeedTestMode, SpeedTestError> finishErrors = new ConcurrentHashMap<>();
        /** The user cancels a test through its handle once it shows progress. */
        boolean cancelOnProgress;

        @Override public void onSpeedTestStarted(SpeedTest speedTest) { events.add("start " + speedTest.getSpeedTestMode()); }
        @Override public void onFullTestFinished() { events.add("finished"); }
        @Override public void onFullTestError(SpeedTestError error) { events.add("full error"); }
        /**
         * Progress is not recorded; it only triggers the cancel when that is requested.
         */
        @Override public void onSpeedTestProgress(SpeedTest speedTest, Progress progress) {
            if (cancelOnProgress) {
                speedTest.cancel();
            }
        }
        @Override public void onSpeedTestError(SpeedTest speedTest, SpeedTestError error) { events.add("error " + speedTest.getSpeedTestMode()); }
        @Override public void onSpeedTestFinish(SpeedTest speedTest, Result result, SpeedTestError error) {
            if (error != null) {
                finishErrors.put(speedTest.getSpeedTestMode(), error);
            }
            events.add("finish " + speedTest.getSpeedTestMode());
        }

        /**
         * True once the whole run has ended, either finished or failed.
         */
        boolean done() {
            return events.contains("finished") || events.contains("full error");
        }
    }

    @Test
    public void ratingAndNetworkChangesReachBackend() throws Exception {
        SeamlessConnectivityApi api = start(config());
        api.rateCurrentConnection(1, 5, 4, Collections.singletonMap("screen", "test"));
        // Waits until the backend holds both a feedback message and a network-change message.
        SdkTestSupport.waitFor(context, AppRunner.TIMEOUT, () -> messageTypes().containsAll(List.of("dcsdkfeedbackrecv1", "dcsdknetchangerecv3")));
        assertEquals(CLIENT_ID, backend.getTokenRequests().get(0).get("cid").getAsString());
        assertFalse(backend.getDevices().isEmpty());
    }

    @Test
    public void fullSpeedTestMeasuresAgainstServer() throws Exception {
        SeamlessConnectivityApi api = start(config());
        Events events = new Events();
        api.startSpeedTests(events, SpeedTestMode.LATENCY, SpeedTestMode.TCP_DOWNLOAD, SpeedTestMode.TCP_UPLOAD);
        // Up to 120 s, since the run measures for real against the local server; the last argument
        // gives the event list as text.
        SdkTestSupport.waitFor(context, 120000, events::done, events.events::toString);
        assertTrue(events.events.toString(), events.events.contains("finished"));
        assertFalse(events.events.toString(), events.events.contains("error LATENCY"));
        // Shows that the upload reached the server rather than only reporting success.
        assertTrue(speedServer.getUploadedBytes() > 0);
    }

    @Test
    public void lostPingAndFailedUploadAreReported() throws Exception {
        // Uploads fail from the start. The .invalid top-level domain is reserved and never
        // resolves, so no ping can be answered.
        speedServer.failUploads();
        SeamlessConnectivityApi api = start(config().put("ping_host", "host.invalid"));
        Events events = new Events();
        api.startSpeedTests(events, SpeedTestMode.LATENCY, SpeedTestMode.TCP_UPLOAD);
        SdkTestSupport.waitFor(context, 120000, events::done, events.events::toString);
        assertTrue(events.events.toString(), events.events.contains("error LATENCY"));
        assertTrue(events.events.toString(), events.events.contains("error TCP_UPLOAD"));
    }

    @Test
    public void latencyTestCancelledThroughItsHandleStops() throws Exception {
        // Twenty pings keep the latency test running long enough to report progress, so the cancel
        // comes while it is under way.
        SeamlessConnectivityApi api = start(config().put("ping_count", 20));
        Events events = new Events();
        events.cancelOnProgress = true;
        api.startSpeedTests(events, SpeedTestMode.LATENCY);
        // Waits for the latency test's own finish rather than done(), because the finish carries
        // the cancellation's error code.
        SdkTestSupport.waitFor(context, 120000, () -> events.events.contains("finish LATENCY"), events.events::toString);
        SpeedTestError error = events.finishErrors.get(SpeedTestMode.LATENCY);
        assertTrue(events.events.toString(), error != null);
        assertEquals(WrapperErrorCodes.STATUS_CODE_USER_CANCELLED.getCode(), error.getErrorCode());
    }

    /**
     * Makes the shadowed WifiManager and ConnectivityManager report a connected Wi-Fi with this
     * SSID and a fixed BSSID. It then broadcasts the state change so receivers in the app see it.
     * The BSSID is the one the prediction test registers for its hotspot.
     */
    private void connectWifi(String ssid) {
        WifiManager wifiManager = context.getSystemService(WifiManager.class);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID(ssid);
        shadowOf(wifiInfo).setBSSID("02:00:00:00:01:00");
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(networkInfo);
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo));
    }

    @Test
    public void hotspotLoginWithWrongPasswordFailsAndIsReported() throws Exception {
        // Granted before start(), so the SDK holds the permission from initialization on.
        shadowOf(context).grantPermissions(Manifest.permission.CHANGE_NETWORK_STATE);
        SeamlessConnectivityApi api = start(config());
        // Swaps in a portal that requires a user and password and points the online check at it;
        // the captive-portal check URL set in start() is not changed.
        portal.stop();
        portal = new HotspotPortalServer(0, "hotspot-user", "hotspot-pass").start();
        Configurations.IS_ONLINE_URL = portal.getUrl(HotspotPortalServer.CHECK_PATH);
        // Every SSID gets the right user name with a wrong password.
        api.provideCredentials(ssid -> new HotspotCredentials("hotspot-user", "wrong"));
        api.startSteering();
        connectWifi("Telekom");
        // Once the error log reaches the backend, the portal must have seen exactly one login
        // attempt, for that user, and must not be logged in.
        SdkTestSupport.waitFor(context, 30000, () -> messageTypes().contains("wifierrorlogv2"));
        assertEquals(Collections.singletonList("hotspot-user"), portal.getLoginAttempts());
        assertFalse(portal.isLoggedIn());
    }

    /** The device is at the place; the returned broadcast is Play services' report that the user came to rest. */
    private Intent restAt(double latitude, double longitude) {
        android.location.LocationManager locationManager = context.getSystemService(android.location.LocationManager.class);
        // The simulated GPS fix has a 20 m accuracy and the current time, so a location read sees
        // a recent, precise position.
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(20);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        // Scoping the intent to the app's package delivers it only to the app's own receivers.
        Intent fence = new Intent("de.meldalio.collect.android.trigger.awareness.FENCE").setPackage(context.getPackageName());
        // Adds a single event of entering the still state, at elapsed time 0, under the extra name
        // the Google Play services location library reads; the caller sends the intent.
        com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToIntentExtra(
                new com.google.android.gms.location.ActivityTransitionResult(Collections.singletonList(
                        new com.google.android.gms.location.ActivityTransitionEvent(com.google.android.gms.location.DetectedActivity.STILL,
                                com.google.android.gms.location.ActivityTransition.ACTIVITY_TRANSITION_ENTER, 0))),
                fence, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        return fence;
    }

    @Test
    public void restingAtAPlaceFetchesWifiPredictions() throws Exception {
        // The rest point used below differs by 0.0001° in each direction: about 11 m north and 7 m
        // east at this latitude, roughly 13 m away.
        backend.addHotspot("Telekom", "02:00:00:00:01:00", 50.7, 7.1, 80);
        SeamlessConnectivityApi api = start(config());
        api.provideCredentials(ssid -> new HotspotCredentials("hotspot-user", "hotspot-pass"));
        api.startSteering();
        Intent fence = restAt(50.7001, 7.1001);
        // the user comes to rest again and again, until the SDK asks for predictions
        long[] nextFence = {0};
        SdkTestSupport.waitFor(context, 30000, () -> {
            if (System.currentTimeMillis() > nextFence[0]) {
                context.sendBroadcast(fence);
                nextFence[0] = System.currentTimeMillis() + 1000;
            }
            return !backend.getPredictionRequests().isEmpty();
        });
        // The check uses the precision-7 geohash of the hotspot's own coordinates, not of the rest
        // point, and blockingGet waits for the repository's answer.
        String geohash = de.meldalio.collect.android.trigger.awareness.usecase.geohash.Geohash.geohashWithPrecision(50.7, 7.1, 7);
        SdkTestSupport.waitFor(context, 10000, () -> de.meldalio.android.connectivitymanagement.persistence.PredictionRepository
                .getInstance(context).hasCurrentPredictions(geohash).blockingGet());
    }

    @Test
    public void expiredAndRejectedTokensAreRenewed() throws Exception {
        // With a 3 s lifetime, the 3.2 s sleep lets the first token expire before the second
        // rating, so that rating must cause a new token request. The lifetime is then set to an
        // hour so the renewed token stays valid. Revoking it makes the message post fail with 403;
        // the third rating still arrives only after another token request.
        backend.setTokenLifetimeSeconds(3);
        SeamlessConnectivityApi api = start(config());
        api.rateCurrentConnection(1, 5, 4, null);
        SdkTestSupport.waitFor(context, AppRunner.TIMEOUT, () -> feedbackCount() == 1);
        int tokens = backend.getTokenRequests().size();
        Thread.sleep(3200);
        backend.setTokenLifetimeSeconds(3600);
        api.rateCurrentConnection(1, 5, 3, null);
        SdkTestSupport.waitFor(context, AppRunner.TIMEOUT, () -> feedbackCount() == 2);
        assertTrue(backend.getTokenRequests().size() > tokens);
        backend.revokeTokens();
        int renewed = backend.getTokenRequests().size();
        api.rateCurrentConnection(1, 5, 2, null);
        SdkTestSupport.waitFor(context, AppRunner.TIMEOUT, () -> feedbackCount() == 3);
        assertTrue(backend.getRejected().toString(), backend.getRejected().contains("POST v4/info/message 403"));
        assertTrue(backend.getTokenRequests().size() > renewed);
    }

    /** A blacklisted home Wi-Fi is reported unscanned; a round trip that no server answers stays unclassified and has no round-trip times. */
    @Test
    public void blacklistedHomeWifiIsNotScannedAndAnUnansweredRoundTripIsNotClassified() throws Exception {
        int closedPort;
        // The port comes from a socket that is closed again before use, so nothing listens there
        // and no UDP round trip is answered.
        try (java.net.DatagramSocket socket = new java.net.DatagramSocket()) {
            closedPort = socket.getLocalPort();
        }
        SpeedTestConfigurationHelper.setNetworkClassificationServer("127.0.0.1", closedPort);
        // Home-network scanning is enabled, but the SSID the test connects to is on the blacklist.
        start(config().put("enable_home_network_scanning", true)
                .put("network_scanner_wifi_ssid_blacklist", List.of("Home")));
        connectWifi("Home");
        context.sendBroadcast(restAt(50.7, 7.1));
        // The second supplier adds the received message types to the timeout text.
        SdkTestSupport.waitFor(context, AppRunner.TIMEOUT, () -> messageTypes().containsAll(List.of("dcsdkhomenetworkv4", "dcsdkspeedtestrecv8")),
                () -> "(the home network's and the round trip's records at the backend) " + messageTypes());
        for (JsonObject message : backend.getMessages()) {
            JsonObject record = message.getAsJsonObject("message");
            if (message.get("messageType").getAsString().equals("dcsdkhomenetworkv4")) {
                assertEquals(record.toString(), "blacklisted", record.get("sst").getAsString());
            } else if (message.get("messageType").getAsString().equals("dcsdkspeedtestrecv8")) {
                // The round-trip record under "urt" must have plp at exactly 1.0 and none of the
                // keys mlc, mirt, mart or sdr.
                assertFalse(record.toString(), record.getAsJsonObject("urt").has("mlc"));
                assertEquals(record.toString(), 1.0, record.getAsJsonObject("urt").get("plp").getAsDouble(), 0);
                assertFalse(record.toString(), record.getAsJsonObject("urt").has("mirt") || record.getAsJsonObject("urt").has("mart")
                        || record.getAsJsonObject("urt").has("sdr"));
            }
        }
    }

    /** Lost pings have no round-trip time: the minimum, maximum and spread come from the answered ones. */
    @Test
    public void lostPingsStayOutOfTheRoundTripTimes() {
        // Only the two answered packets count, carrying 20 and 30. Their mean is 25 and each
        // differs from it by 5, so the population deviation is sqrt((25 + 25) / 2) = 5. If the
        // lost packet and its zeros counted, the minimum would be 0.
        PingTestWrapperModel ping = new PingTestWrapperModel(null, 1);
        ping.updateData(List.of(new PingPacket(0, 20, 20, 64), new PingPacket(1000, 0, 0, 0, true),
                new PingPacket(2000, 2030, 30, 64)), 25);
        IcmpUdpRoundTripRecord record = ping.getPingTestResult(System.currentTimeMillis());
        assertEquals(20, record.getMinRoundTripTime());
        assertEquals(30, record.getMaxRoundTripTime());
        assertEquals(5.0, record.getStandardDeviation(), 0);
    }

    /** The network stays bound to its measurement after the wait for it, however long the measurement runs. */
    @Test
    public void boundNetworkOutlastsTheWaitForIt() throws Exception {
        List<Object> seen = new CopyOnWriteArrayList<>();
        // Errors are added to the same list, so an error instead of a network fails the instanceof
        // check.
        Disposable binding = NetworkBindingManager.create(context, NetworkType.WIFI, new Events(), false)
                .subscribe(seen::add, seen::add);
        SdkTestSupport.waitFor(context, AppRunner.TIMEOUT, () -> !seen.isEmpty());
        // Keeps waiting for 7 s after the first emission. Then there must still be one item only,
        // a Network, and a network callback must still be registered.
        long end = System.currentTimeMillis() + 7000;
        SdkTestSupport.waitFor(context, 10000, () -> System.currentTimeMillis() > end);
        assertEquals(1, seen.size());
        assertTrue(seen.toString(), seen.get(0) instanceof android.net.Network);
        assertFalse(shadowOf(context.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().isEmpty());
        binding.dispose();
    }

    private long feedbackCount() {
        // Counts the feedback messages so far, so each rating's arrival can be awaited separately.
        return messageTypes().stream().filter("dcsdkfeedbackrecv1"::equals).count();
    }

    @Test
    public void pipelineBlacklistedByRemoteSettingsRefusesSpeedTests() throws Exception {
        // the settings the backend sent in an earlier session
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("de.meldalio.collect.android.remoteconfig.config", "{\"pipelineBlacklist\":[\"FULL_SPEED_TEST\"]}").commit();
        SeamlessConnectivityApi api = start(config());
        try {
            // The refusal is thrown synchronously by startSpeedTests; the rating after it must
            // still reach the backend, so only the speed-test pipeline is refused.
            api.startSpeedTests(new Events(), SpeedTestMode.LATENCY);
            org.junit.Assert.fail("speed test started although blacklisted");
        } catch (PipelineBlacklistedException expected) {
            // refused
        }
        api.rateCurrentConnection(1, 5, 4, null);
        SdkTestSupport.waitFor(context, AppRunner.TIMEOUT, () -> messageTypes().contains("dcsdkfeedbackrecv1"));
    }

    @Test
    public void roamingOnCellularSuppressesMessages() throws Exception {
        // The last known country is outside the whitelist, which lists only DE, so the API reports
        // roaming right after start.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("sc.last_country_code", "FR").commit();
        SeamlessConnectivityApi api = start(config().put(CoreConfig.ROAMING_WHITELIST, new String[]{"DE"}));
        assertTrue(api.getRoamingState());
        api.rateCurrentConnection(1, 5, 4, null);
        // A message's absence cannot be polled for, so the test waits a fixed 3 s before checking
        // that the backend received nothing.
        long end = System.currentTimeMillis() + 3000;
        SdkTestSupport.waitFor(context, 5000, () -> System.currentTimeMillis() > end);
        assertTrue(backend.getMessages().toString(), backend.getMessages().isEmpty());
    }
}
