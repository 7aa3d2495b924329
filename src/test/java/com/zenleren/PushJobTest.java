/*
 * Feeds Firebase messaging-service intents to the app's MyFirebaseMessagingService and checks what
 * follows. A "d360" payload with a tr.pid becomes one notification with its title and body, and
 * other messages show nothing. A new token reaches the events server, including a token that
 * arrives offline once the network returns and events are flushed. deliver runs the service, idles
 * the main looper and returns every notification held by the shadow NotificationManager. Before
 * each test the ContextObserver singleton is told that the app closed, because it keeps the state
 * left by an earlier test's app.
 */
package com.zenleren;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.tracking.d360.action.context.ContextObserver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import de.meldalio.android.customercenter.backend.d360dialog.MyFirebaseMessagingService;
import zenleren.MessagingServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages, from the app's Firebase service through the SDK to a notification. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    /**
     * One server for the class; token checks search its whole event list as text.
     */
    private static MessagingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MessagingTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app is in the background (the SDK's observer outlives the app of an earlier test). */
    @Before
    public void appInBackground() {
        // Puts the observer into the closed-app state before each test; the notification checks
        // rely on starting from that state.
        ContextObserver.getInstance().onAppClosed();
    }

    /**
     * Returns every notification posted so far, so the count check below relies on this test being
     * the only one to post.
     */
    private static List<Notification> deliver(String d360Payload) {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("d360", d360Payload);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushMessageBecomesANotification() {
        List<Notification> shown = deliver("{\"tr\":{\"pid\":\"push-1\"},"
                + "\"notification\":{\"title\":\"Ihre Rechnung ist da\",\"body\":\"Jetzt ansehen\"}}");

        // Exactly one notification, with the payload's title and body as its EXTRA_TITLE and
        // EXTRA_TEXT.
        assertEquals(1, shown.size());
        assertEquals("Ihre Rechnung ist da", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Jetzt ansehen", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void messagesThatAreNotTheSdksOrHaveNoPushIdShowNothing() {
        // A payload without tr shows nothing, and a string that is not JSON shows nothing and
        // throws no exception.
        assertTrue(deliver("{\"notification\":{\"title\":\"ohne Kennung\"}}").isEmpty());
        assertTrue(deliver("kein JSON").isEmpty());
    }

    @Test
    public void newPushTokenReachesTheEventsServer() throws Exception {
        MessagingTestSupport.connectNetwork();
        // A token refresh as the platform sends it, with the new token in the token extra.
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-42");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        MessagingTestSupport.runBackgroundService();

        // Matches the token anywhere in the server's events as text, not in one particular field.
        assertTrue(server.getSdkEvents().toString().contains("token-42"));
    }

    @Test
    public void pushTokenThatComesWhileOfflineReachesTheEventsServerOnceOnline() throws Exception {
        // Sends whatever is already pending while online, so the offline step starts from an empty
        // queue.
        MessagingTestSupport.connectNetwork();
        D360.events().flush();
        MessagingTestSupport.runBackgroundService();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network leaves the device offline while the token arrives.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-43");
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        // Runs the service work while offline, so the token is handled without a network.
        MessagingTestSupport.runBackgroundService();

        MessagingTestSupport.connectNetwork();
        // After reconnecting, flush and a new run of the background service must send the token
        // that was held back.
        D360.events().flush();
        MessagingTestSupport.runBackgroundService();
        assertTrue(server.getSdkEvents().toString().contains("token-43"));
    }
}
