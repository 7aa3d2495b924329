package de.meldalio.android.customercenter.speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.databinding.SpeedtestRecentsFragmentBinding;
import de.meldalio.android.customercenter.databinding.SpeedtestResultFragmentBinding;
import de.meldalio.android.customercenter.databinding.SpeedtestStartFragmentBinding;
import de.meldalio.android.customercenter.event.MyServicesOpenSpeedtestDataEvent;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.seamlessconnectivity.SdkTestSupport;
import seamlessconnectivity.HotspotPortalServer;
import seamlessconnectivity.ScBackendServer;
import seamlessconnectivity.SpeedTestServer;
import standin.dds.DdsServer;

/**
 * The customer speed test, opened from the router-help menu of the started app: it measures
 * against the stand-in speed-test server (the connectivity SDK that App starts, with the
 * measurement times of the stand-in backend's remote settings), shows the result and keeps it in
 * the recent results; a failed measurement shows the error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedtestJobTest {

    private static final String[] SETTINGS = {"backendBaseUrl", "scBaseUrl", "scClientId", "scClientSecret",
            "speedtestDownloadUrl", "speedtestUploadUrl", "speedtestUdpPort", "connectivityCheckUrl"};

    private static ScBackendServer backend;
    private static SpeedTestServer speedServer;
    private static HotspotPortalServer portal;
    private static DdsServer dds;

    private ActivityController<? extends Activity> controller;

    /** The app reads its settings when it starts, before each test. */
    @BeforeClass
    public static void startServers() throws Exception {
        backend = new ScBackendServer(0, "speedtest-client", "speedtest-secret").start();
        backend.putSetting("ping_count", 3);
        backend.putSetting("ping_pretest_count", 0);
        backend.putSetting("ping_minimal_success_count", 2);
        backend.putSetting("download_pretest_duration", 1000);
        backend.putSetting("upload_pretest_duration", 1000);
        backend.putSetting("download_measurement_times", "500,1000,1500,2000,2500,3000,3500,4000");
        backend.putSetting("upload_measurement_times", "500,1000,1500,2000,2500,3000,3500,4000");
        speedServer = new SpeedTestServer(0, 0).start();
        portal = new HotspotPortalServer(0, null, null).start();
        dds = new DdsServer().start(0);
        String[] values = {dds.baseUrl(), backend.getBaseUrl(), "speedtest-client", "speedtest-secret",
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
     * The app is started with the opt-in given, and the SDK has applied the remote settings. The
     * preferences' singleton outlives a test's app, so each test begins and ends with a new one.
     */
    @Before
    public void startApp() throws Exception {
        ReflectionHelpers.setStaticField(ApplicationPreferencesManager.class, "instance", null);
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        controller = AppRunner.launch();
        assertTrue("dashboard", AppRunner.runUntil(() -> content() instanceof ConsumptionFragment, AppRunner.TIMEOUT));
        assertTrue("remote settings", AppRunner.runUntil(() -> PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication()).getLong("sc.last_config_refresh", 0) > 0, AppRunner.TIMEOUT));
        AppRunner.runUntil(() -> false, 500);
    }

    @After
    public void stopApp() {
        controller.pause().stop().destroy();
        ReflectionHelpers.setStaticField(ApplicationPreferencesManager.class, "instance", null);
    }

    private Fragment content() {
        return ((FragmentActivity) controller.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    /**
     * Runs the app while the SDK measures: answers its network requests, and lets the main
     * thread's clock follow real time, so that the screens' delayed steps happen.
     */
    private void measureUntil(Class<? extends Fragment> screen) throws InterruptedException {
        long[] clock = {System.currentTimeMillis()};
        SdkTestSupport.waitFor(RuntimeEnvironment.getApplication(), AppRunner.TIMEOUT, () -> {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock[0]));
            clock[0] = now;
            return screen.isInstance(content());
        }, () -> String.valueOf(content()));
    }

    /** The router-help menu's entry posts the event; then the user taps "start". */
    private void startSpeedTest() throws Exception {
        EventBus.getDefault().post(new MyServicesOpenSpeedtestDataEvent());
        assertTrue("start screen", AppRunner.runUntil(() -> content() instanceof SpeedtestStartFragment, AppRunner.TIMEOUT));
        SpeedtestStartFragmentBinding start = DataBindingUtil.getBinding(content().getView());
        assertTrue("start button labelled", AppRunner.visibleTexts(start.getRoot()).contains("Speedtest starten"));
        start.speedtestStartButton.performClick();
    }

    @Test
    public void speedTestShowsItsResultAndKeepsItInTheRecentResults() throws Exception {
        startSpeedTest();
        measureUntil(SpeedtestResultFragment.class);

        SpeedtestResultFragmentBinding result = DataBindingUtil.getBinding(content().getView());
        SpeedtestResultViewModel shown = result.getViewmodel();
        assertTrue(shown.pingValue.get(), shown.pingValue.get().endsWith(" ms"));
        assertTrue(shown.downloadValue.get() > 0);
        assertTrue(shown.uploadValue.get() > 0);
        assertTrue(speedServer.getUploadedBytes() > 0);
        List<SpeedtestResult> recents = ApplicationPreferencesManager.getInstance().getSpeedtestResultsList();
        assertEquals(1, recents.size());
        assertEquals((float) recents.get(0).downloadRate, shown.downloadValue.get(), 0);

        // the SDK that App started sends the measurement to its backend, with the app's client id
        SdkTestSupport.waitFor(RuntimeEnvironment.getApplication(), AppRunner.TIMEOUT, () -> !backend.getMessages().isEmpty(),
                () -> "(the speed test's record at the SDK backend)");
        assertEquals("speedtest-client", backend.getTokenRequests().get(0).get("cid").getAsString());

        result.speedtestResultRecentsButton.performClick();
        assertTrue("recents screen", AppRunner.runUntil(() -> content() instanceof SpeedtestRecentsFragment, AppRunner.TIMEOUT));
        SpeedtestRecentsFragmentBinding recentsScreen = DataBindingUtil.getBinding(content().getView());
        RecyclerView list = recentsScreen.speedtestRecentsList;
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void failedUploadShowsTheErrorScreenAndKeepsNoResult() throws Exception {
        speedServer.failUploads();
        try {
            startSpeedTest();
            measureUntil(SpeedtestErrorFragment.class);
        } finally {
            speedServer.failUploads(false);
        }
        assertTrue(ApplicationPreferencesManager.getInstance().getSpeedtestResultsList().isEmpty());
    }

    /**
     * The download, the measurement's middle step, fails (its server drops the connection): the
     * measurement is stopped on the main thread, and the error screen shows.
     */
    @Test
    public void failedDownloadShowsTheErrorScreenAndKeepsNoResult() throws Exception {
        speedServer.failDownloads(true);
        try {
            startSpeedTest();
            measureUntil(SpeedtestErrorFragment.class);
        } finally {
            speedServer.failDownloads(false);
        }
        assertTrue(ApplicationPreferencesManager.getInstance().getSpeedtestResultsList().isEmpty());
    }
}
