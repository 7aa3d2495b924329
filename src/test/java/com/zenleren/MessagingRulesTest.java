/*
 * Checks two rules that SDK actions depend on when a push comes through the app's Firebase
 * messaging service rather than from a tapped notification. First, such a message must not open
 * the URL of its action. Second, an action stored with an event trigger runs only when a later
 * event passes the trigger's numeric filter. Messages are delivered by building
 * MyFirebaseMessagingService with a messaging-event intent and starting it. awaitDatabase then
 * waits for the SDK's database thread, so the stored action exists before the event is logged.
 */
package com.zenleren;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zenleren.sdk.D360;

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
import de.meldalio.android.customercenter.backend.d360dialog.MyFirebaseMessagingService;
import de.meldalio.android.customercenter.backend.d360dialog.pushtypes.PushMessagePlacement;
import zenleren.MessagingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the SDK's actions rest on. */
@RunWith(RobolectricTestRunner.class)
public class MessagingRulesTest {
    /**
     * %s is filled with the pid, so each use gets its own push id; the action opens one fixed
     * address.
     */
    private static final String OPEN_URL = "{\"tr\":{\"pid\":\"%s\"},\"a\":{\"n\":\"openURL\",\"p\":{\"u\":\"https://127.0.0.1/angebot\"}}}";
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MessagingTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Idles the main looper first so posted actions can run, then takes the next started activity;
     * null means none was started.
     */
    private static Intent nextOpenedUrl() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void silentPushDoesNotOpenUrls() {
        // A message event as the platform delivers a received push, with the SDK's payload in the
        // d360 extra.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("d360", String.format(OPEN_URL, "silent"));
        // create followed by startCommand with flags 0 and start id 1 runs the service's message
        // handling once.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        assertNull(nextOpenedUrl());
    }

    @Test
    public void eventRuleComparesAmountsWithDecimals() throws Exception {
        // a stored action whose rule compares an amount above 100000 with decimals
        String placement = new JSONObject().put("MeldungenPlacement", new JSONObject()
                .put("Placement", "grosskunde").put("StartTime", "0").put("EndTime", "9999999999")).toString();
        // Fires on a purchase event when event.properties.amount is greater than 100000.5; the
        // logged amount of 150000.25 passes this check.
        JSONObject trigger = new JSONObject().put("when", "event").put("p", new JSONObject().put("event", "purchase")
                .put("filters", new JSONObject().put("event.properties.amount", new JSONObject().put("gt", 100000.5))));
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("d360", new JSONObject()
                .put("tr", new JSONObject().put("pid", "rule"))
                .put("a", new JSONObject().put("n", "data").put("p", new JSONObject().put("p", placement)).put("trigger", trigger)).toString());
        // The service stores the action with its trigger; awaitDatabase makes sure the store has
        // finished before the event is logged.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        MessagingTestSupport.awaitDatabase();

        D360.events().logCustomEvent("purchase", Collections.<String, Object>singletonMap("amount", 150000.25));
        // Idling and waiting alternate so that work on the main thread, then the database thread,
        // then the main thread again all finish before the placement is read.
        shadowOf(Looper.getMainLooper()).idle();
        MessagingTestSupport.awaitDatabase();
        shadowOf(Looper.getMainLooper()).idle();
        List<PushMessagePlacement> placements = ApplicationPreferencesManager.getInstance().getPushMessagePlacementList();
        // Reads the last entry, because placements from earlier actions may remain in the list.
        assertEquals("grosskunde", placements.get(placements.size() - 1).Placement);
    }
}
