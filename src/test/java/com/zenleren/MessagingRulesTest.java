package com.zenleren;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.meldalio.android.customercenter.backend.d360dialog.MyFirebaseMessagingService;
import zenleren.MessagingServer;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J30: the rules the SDK's actions rest on. */
@RunWith(RobolectricTestRunner.class)
public class MessagingRulesTest {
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

    private static Intent nextOpenedUrl() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void silentPushDoesNotOpenUrls() {
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("d360", String.format(OPEN_URL, "silent"));
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        assertNull(nextOpenedUrl());
    }
}
