package de.meldalio.android.customercenter;

import android.app.Activity;
import android.view.View;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import seamlessconnectivity.HotspotPortalServer;
import seamlessconnectivity.ScBackendServer;
import seamlessconnectivity.SpeedTestServer;
import standin.dds.DdsServer;
import zenleren.MessagingServer;

/**
 * The start command (see README): starts the stand-in servers, points the app at them, starts
 * the app as Android does, lets it run, prints the screen's visible texts and writes a screenshot
 * to target/start-screen.png. Run with {@code mvn test -Dtest=StartCommand} (-Dstart.seconds=N
 * sets how long the app runs, default 10).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {

    /**
     * The messaging and connectivity SDKs' stand-ins: App reads their settings when it starts,
     * before the test.
     */
    @BeforeClass
    public static void startSdkServers() throws Exception {
        MessagingServer messaging = new MessagingServer(0, new JSONArray()).start();
        System.setProperty("app.d360EventsUrl", messaging.url(MessagingServer.SDK_EVENTS_PATH));
        System.setProperty("app.infoFlashEventsUrl", messaging.url(MessagingServer.INFOFLASH_EVENTS_PATH));
        System.setProperty("app.infoFlashCategoriesUrl", messaging.url(MessagingServer.CATEGORIES_PATH));
        ScBackendServer backend = new ScBackendServer(0, "kundencenter-app", "kundencenter-app-secret").start();
        SpeedTestServer speedTest = new SpeedTestServer(0, 0).start();
        HotspotPortalServer portal = new HotspotPortalServer(0, null, null).start();
        System.setProperty("app.scBaseUrl", backend.getBaseUrl());
        System.setProperty("app.speedtestDownloadUrl", speedTest.getDownloadUrl());
        System.setProperty("app.speedtestUploadUrl", speedTest.getUploadUrl());
        System.setProperty("app.speedtestUdpPort", String.valueOf(speedTest.getUdpPort()));
        System.setProperty("app.connectivityCheckUrl", portal.getUrl(HotspotPortalServer.CHECK_PATH));
    }

    @Test
    public void start() throws Exception {
        DdsServer dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        try {
            ActivityController<? extends Activity> controller = AppRunner.launch();
            AppRunner.runUntil(() -> false, Long.getLong("start.seconds", 10) * 1000);
            View root = controller.get().getWindow().getDecorView();
            System.out.println("---- screen: " + controller.get().getClass().getSimpleName());
            for (String text : AppRunner.visibleTexts(root)) {
                System.out.println(text);
            }
            File screenshot = new File("target/start-screen.png");
            AppRunner.screenshot(root, screenshot);
            System.out.println("---- screenshot: " + screenshot.getAbsolutePath());
            controller.pause().stop().destroy();
        } finally {
            dds.stop();
            System.clearProperty("app.backendBaseUrl");
        }
    }
}
