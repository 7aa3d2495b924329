package de.meldalio.android.customercenter.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import de.eltavan.empathy.sdk.CallPage;
import de.eltavan.empathy.sdk.EmpathyCallState;
import de.eltavan.empathy.sdk.EmpathySDK;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Map;

import de.meldalio.android.magentaservice.bean.VideoChatManager;
import standin.videochat.VideoChatServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J27: video chat with text chat, as the contact screen starts it (VideoChatActivity with the
 * customer's name and the channel's group), through VideoChatManager and the SDK to the call page
 * of the stand-in video-chat server. The test plays the call page (CallPage): Robolectric's
 * WebView runs no script.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatTest {
    private static final long TIMEOUT = 15000;

    private VideoChatServer server;
    private ActivityController<VideoChatActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new VideoChatServer();
        server.start(0);
        System.setProperty("app.empathyBackendUrl", server.backendUrl());
        // the contact screen asks for these before it starts the video chat
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // on Wi-Fi, which the video chat needs
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // one manager a process, as in the app; each test is a new process
        Field instance = VideoChatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stop() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("app.empathyBackendUrl");
    }

    /** Starts the video chat as ContactActivity.startVideoChat (in landscape) and RotateActivity do. */
    static ActivityController<VideoChatActivity> startVideoChat(String customerName, String groupHash) {
        Activity contactScreen = Robolectric.buildActivity(Activity.class).setup().get();
        VideoChatActivity.intent(contactScreen).customerName(customerName).groupHash(groupHash).startForResult(-1);
        Intent started = shadowOf(contactScreen).getNextStartedActivity();
        return Robolectric.buildActivity(VideoChatActivity.class, started).setup();
    }

    static EmpathySDK sdk(Activity activity) {
        return (EmpathySDK) activity.getFragmentManager().findFragmentByTag("tag_empathy_fragment");
    }

    @Test
    public void customerTalksToTheNextFreeAgentAndChatsWithIt() throws Exception {
        server.agentReady("kontakt-video", "Anna Berger");
        controller = startVideoChat("Max Mustermann", "kontakt-video");
        VideoChatActivity activity = controller.get();
        CallPage page = new CallPage(sdk(activity));

        // agents available, the pre-survey sent, connected to the call page
        assertTrue("call page", AppRunner.runUntil(() -> page.loadedUrl() != null && page.loadedUrl().contains("/call/"), TIMEOUT));
        assertEquals(EmpathyCallState.Connected, sdk(activity).getCallState());
        String guid = page.loadedUrl().replaceAll(".*[?&]survey=([^&]*).*", "$1");
        Map<String, String> survey = server.surveys.get(guid);
        assertEquals("Max Mustermann", survey.get("CustomerName"));

        // the agent takes the call
        page.open();
        page.relayFromServer();
        assertTrue("agent shown", AppRunner.runUntil(() -> AppRunner.visibleTexts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("Anna Berger")), TIMEOUT));

        // a text of the agent shows in the text chat
        server.agentSays(server.lastCall(), "Guten Tag, wie kann ich helfen?");
        page.relayFromServer();
        activity.findViewById(R.id.btnTextChat).performClick();
        assertTrue("agent text shown", AppRunner.runUntil(() -> AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains("Anna Berger: Guten Tag, wie kann ich helfen?"), TIMEOUT));

        // the customer's answer reaches the agent
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("Mein Router blinkt rot.");
        activity.findViewById(R.id.btnSendChatMessage).performClick();
        AppRunner.runUntil(() -> false, 200);
        page.relayToServer();
        assertEquals("Mein Router blinkt rot.", server.lastCall().fromCustomer.get(0).getAsJsonArray("Parameters").get(0).getAsString());
    }

    @Test
    public void withNoAgentOnlineTheCustomerWaitsAndNoCallIsPlaced() throws Exception {
        controller = startVideoChat("Max Mustermann", "kontakt-leer");

        assertTrue("polled", AppRunner.runUntil(() -> server.requests.stream().filter(r -> r.startsWith("GetGroupStatus")).count() >= 1, TIMEOUT));
        AppRunner.runUntil(() -> false, 500);
        assertEquals(EmpathyCallState.Ready, sdk(controller.get()).getCallState());
        assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("ConnectToNextAgentByGroup")));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void unreachableBackendIsANetworkErrorAndClosesTheVideoChat() throws Exception {
        System.setProperty("app.empathyBackendUrl", "http://127.0.0.1:9/");
        controller = startVideoChat("Max Mustermann", "kontakt-video");

        assertTrue("closed", AppRunner.runUntil(() -> controller.get().isFinishing(), TIMEOUT));
        assertEquals(EmpathyCallState.NetworkError, sdk(controller.get()).getCallState());
    }
}
