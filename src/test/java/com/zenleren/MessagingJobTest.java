/*
 * Runs the app under Robolectric against a local MessagingServer and checks what the messaging SDK
 * does end to end. It registers the device, sends custom events to the server, and exposes
 * identifiers that the app copies into its Tealium persistent data. It also acts on an activity
 * intent that carries a "d360" extra. Each action test starts an Activity with such an extra and
 * idles the main looper so that queued work runs. It then reads the app's preferences or the
 * activities recorded by the shadow application. The server's URLs become system properties that
 * the app reads when it starts, so the server is started in @BeforeClass, before any app exists.
 */
package com.zenleren;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.tealium.library.Tealium;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.tracking.d360.overlay.D360OverlayActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.backend.d360dialog.pushtypes.PushMessagePlacement;

import zenleren.MessagingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messaging SDK as the app starts it: registration, event tracking, identifiers, actions. */
@RunWith(RobolectricTestRunner.class)
public class MessagingJobTest {
    /**
     * One server for the whole class; hasEvent looks for an event name among all of its events
     * rather than counting them.
     */
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Sets app.d360EventsUrl and the two info-flash URLs; this must happen before the app
        // reads them at its start.
        server = MessagingTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void sdkRegistersAndTracksEventsAtTheServer() throws Exception {
        // Gives the app an active, connected network named WIFI; the offline case in PushJobTest
        // sets none instead.
        MessagingTestSupport.connectNetwork();
        D360.events().logCustomEvent("settings_opened", Collections.<String, Object>singletonMap("screen", "settings"));
        // flush only queues the sending. runBackgroundService then repeatedly waits for the
        // database thread and runs the D360BackgroundService intents the app started, until a
        // round starts none, so both events have reached the server before the checks.
        D360.events().flush();
        MessagingTestSupport.runBackgroundService();

        // The registration event's name is the server's own constant, so this test and the server
        // agree on it.
        assertTrue(MessagingTestSupport.hasEvent(server.getSdkEvents(), MessagingServer.REGISTRATION_EVENT));
        assertTrue(MessagingTestSupport.hasEvent(server.getSdkEvents(), "settings_opened"));
        // the offers send the app instance id to the app's backend; the registration gave a device id
        assertNotNull(D360.ids().appInstanceId().getValue());
        // Both identifiers must be set before they can be compared with the tracked values below.
        assertNotNull(D360.ids().deviceId().getValue());
        // the app's own tracking sends them along
        SharedPreferences tracked = Tealium.getInstance(TrackingManager.TEALIUM_INSTANCE).getDataSources().getPersistentDataSources();
        // The persistent data source must hold exactly the SDK's values under d360_device_id and
        // d360_app_instance_id.
        assertEquals(D360.ids().deviceId().getValue(), tracked.getString("d360_device_id", null));
        assertEquals(D360.ids().appInstanceId().getValue(), tracked.getString("d360_app_instance_id", null));
    }

    @Test
    public void dataActionHandsTheAppANewMessagesPlacement() throws Exception {
        // The placement is serialized to a string and nested as the value of p inside the action's
        // p object.
        String placement = new JSONObject().put("MeldungenPlacement", new JSONObject()
                .put("Placement", "sommer").put("StartTime", "0").put("EndTime", "9999999999")).toString();
        // The extra has the shape of a tapped notification: a tr object with a pid and an action a
        // named data.
        Intent tapped = new Intent(Intent.ACTION_MAIN).putExtra("d360", new JSONObject()
                .put("tr", new JSONObject().put("pid", "push-data"))
                .put("a", new JSONObject().put("n", "data").put("p", new JSONObject().put("p", placement))).toString());
        // setup takes the activity through create, start and resume; the test relies on the SDK
        // reading the extra as the activity starts.
        Robolectric.buildActivity(Activity.class, tapped).setup();
        // Runs the main-thread work that handling the action posted.
        shadowOf(Looper.getMainLooper()).idle();

        List<PushMessagePlacement> placements = ApplicationPreferencesManager.getInstance().getPushMessagePlacementList();
        // Reads the last entry because the list may already hold earlier placements; an empty list
        // would throw here rather than fail the assertion.
        assertEquals("sommer", placements.get(placements.size() - 1).Placement);
    }

    @Test
    public void tappedNotificationOpensTheUrlOfItsActionOnce() {
        // An action named openURL whose p.u holds the address to open.
        Intent tapped = new Intent(Intent.ACTION_MAIN).putExtra("d360",
                "{\"tr\":{\"pid\":\"push-url\"},\"a\":{\"n\":\"openURL\",\"p\":{\"u\":\"https://127.0.0.1/angebot\"}}}");
        Robolectric.buildActivity(Activity.class, tapped).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes the intent it returns, so the check after the second
        // launch sees only activities started after this point.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://127.0.0.1/angebot", opened.getDataString());
        // The same intent with the same pid is launched again: a second launch must start nothing,
        // so the URL opens only once.
        Robolectric.buildActivity(Activity.class, tapped).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tappedNotificationShowsTheOverlayOfItsAction() {
        // An overlay action with id o1, type html, and a d object that holds both an address and
        // inline HTML.
        Intent tapped = new Intent(Intent.ACTION_MAIN).putExtra("d360", "{\"tr\":{\"pid\":\"push-overlay\"},"
                + "\"a\":{\"n\":\"overlay\",\"p\":{\"overlayId\":\"o1\",\"t\":\"html\","
                + "\"d\":{\"u\":\"https://127.0.0.1/overlay\",\"html\":\"<html><body>Neu: Ihr Tarif</body></html>\"}}}}");
        Robolectric.buildActivity(Activity.class, tapped).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent overlay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(D360OverlayActivity.class.getName(), overlay.getComponent().getClassName());
        // Robolectric only records the started intent, so the overlay activity is built from that
        // intent here to check what it shows.
        D360OverlayActivity shown = Robolectric.buildActivity(D360OverlayActivity.class, overlay).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's WebView has no browser engine, so the check is only that the overlay's
        // layout holds its WebView.
        assertNotNull(shown.findViewById(com.zenleren.sdk.R.id.overlayWebview));
    }
}
