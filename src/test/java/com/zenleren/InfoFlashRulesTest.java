package com.zenleren;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.D360InfoFlashClientIdentifier;
import com.zenleren.integration.infoflash.D360OptInOptOutCategory;
import com.zenleren.integration.infoflash.D360OptInOptOutSettings;
import com.zenleren.integration.infoflash.wrapper.service.categories.CategoriesService;
import com.zenleren.integration.infoflash.wrapper.service.networking.EventRequestHandler;
import com.zenleren.sdk.D360;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import de.meldalio.android.customercenter.backend.d360dialog.MyFirebaseMessagingService;
import zenleren.MessagingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules InfoFlash's jobs rest on: categories, client ids, maintenance mode. */
@RunWith(RobolectricTestRunner.class)
public class InfoFlashRulesTest {
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MessagingTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private Activity activity;

    @Before
    public void startScreen() {
        MessagingTestSupport.connectNetwork();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void categoriesAreReadAndChangedAtTheCategoriesService() throws Exception {
        D360OptInOptOutSettings settings = D360InfoFlash.getOptInOptOutSettings(RuntimeEnvironment.getApplication());
        assertEquals(2, settings.getCategories().size());
        D360OptInOptOutCategory tariffs = settings.getCategories().get(0);
        assertEquals("tariffs", tariffs.getCategoryId());
        assertTrue(tariffs.isOptIn());

        tariffs.setOptIn(false);
        assertTrue(D360InfoFlash.sendOptInOptOutUpdate(settings, RuntimeEnvironment.getApplication()));
        assertFalse(server.getCategories().getJSONObject(0).getBoolean("optIn"));
        assertFalse(server.getInfoFlashCapable());
        assertTrue(MessagingTestSupport.hasEvent(server.getInfoFlashEvents(), "d360_device_subscription"));
    }

    @Test
    public void unreachableCategoriesServiceGivesNoSettings() {
        CategoriesService.setApiGetUrl(server.url("/unreachable"));
        try {
            assertNull(D360InfoFlash.getOptInOptOutSettings(RuntimeEnvironment.getApplication()));
        } finally {
            CategoriesService.setApiGetUrl(server.url(MessagingServer.CATEGORIES_PATH));
        }
    }

    @Test
    public void clientIdsGoToTheServerOrElseIntoTheEventQueue() throws Exception {
        D360InfoFlashClientIdentifier ids = new D360InfoFlashClientIdentifier();
        ids.setInfoFlashCapable(false);
        ids.setBlob(Arrays.asList("verschluesselt"));
        ids.setPublicKeyId(D360InfoFlash.getPublicKey().getPublicKeyId());
        ids.setDetectionType("Login");
        assertTrue(D360InfoFlash.sendClientIdentifierUpdate(ids));
        assertTrue(server.getInfoFlashEvents().toString().contains("verschluesselt"));

        EventRequestHandler.setApiUrl(server.url("/unreachable"));
        try {
            assertFalse(D360InfoFlash.sendClientIdentifierUpdate(ids));
            D360.events().flush();
            MessagingTestSupport.runBackgroundService();
            assertTrue(MessagingTestSupport.hasEvent(server.getSdkEvents(), "infoflash_client_id_update"));
        } finally {
            EventRequestHandler.setApiUrl(server.url(MessagingServer.INFOFLASH_EVENTS_PATH));
        }
    }

    @Test
    public void maintenanceModeIsReportedAndBlocksTheSoftOptIn() throws Exception {
        D360InfoFlash.setMaintenanceMode(true);
        try {
            D360InfoFlash.softOptIn(activity);
            assertNull(shadowOf(activity).getNextStartedActivity());
            MessagingTestSupport.runBackgroundService();
            assertTrue(MessagingTestSupport.hasEvent(server.getSdkEvents(), "infoflash_maintenance_mode"));
        } finally {
            D360InfoFlash.setMaintenanceMode(false);
        }
    }

    @Test
    public void campaignIsDroppedAndReportedWhileTheAppIsNotInfoFlashCapable() throws Exception {
        String campaign = "{\\\"provider\\\":\\\"infoflash\\\",\\\"data\\\":{\\\"a\\\":[{\\\"n\\\":\\\"bubble\\\","
                + "\\\"p\\\":{\\\"img\\\":\\\"http://127.0.0.1/bubble.png\\\"}}]}}";
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("d360",
                "{\"tr\":{\"pid\":\"campaign-1\"},\"a\":{\"n\":\"data\",\"p\":{\"p\":\"" + campaign + "\"}}}");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        D360.events().flush();
        MessagingTestSupport.runBackgroundService();

        String events = server.getSdkEvents().toString();
        assertTrue(events, events.contains("d360_report_action_ignored"));
        assertTrue(events, events.contains("no longer InfoFlash capable"));
    }
}
