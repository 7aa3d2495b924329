/*
 * Robolectric tests of video identification against a local VideoChatServer, run in landscape,
 * with a connected Wi-Fi network, the needed permissions and a new VideoChatManager for each test.
 * The first test opens VideoIdentActivity and shows the name fragment directly with a group and an
 * order number; the second walks from the More menu through welcome, transaction and name screens
 * inside a CustomerSession. Both end in VideoChatActivity, find the SDK through VideoChatTest.sdk,
 * read the pre-survey sent for the call page and relay the server's messages until the agent is
 * shown. Teardown destroys the video chat before the identification screen, then stops the server.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.widget.EditText;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.eltavan.empathy.sdk.CallPage;
import de.eltavan.empathy.sdk.EmpathyCallState;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.persistence.db.help.Contact;
import de.meldalio.android.customercenter.persistence.db.help.ContactDao;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.magentaservice.bean.VideoChatManager;
import de.meldalio.android.magentaservice.fragment.VideoIdentNameFragment;
import de.meldalio.android.magentaservice.fragment.VideoIdentTransactionFragment;
import de.meldalio.android.magentaservice.fragment.VideoIdentWelcomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Map;

import standin.videochat.VideoChatServer;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video identification. The name screen (VideoIdentNameFragment, as the welcome screen opens
 * it for a transaction: the contact's group and the order number) looks for agents, and its start
 * button opens the video chat with an agent of that group, the order number in the pre-survey.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class VideoIdentTest {

    /**
     * Keeps the agents made ready per group and the pre-surveys by GUID that the assertions read.
     */
    private VideoChatServer server;
    /**
     * Set only by the first test; the second runs its screens inside a CustomerSession.
     */
    private ActivityController<VideoIdentActivity> identScreen;
    /**
     * Nulled by the second test in its finally block, so teardown does not destroy it a second
     * time.
     */
    private ActivityController<VideoChatActivity> videoChat;

    @Before
    public void startServer() throws Exception {
        server = new VideoChatServer();
        server.start(0);
        System.setProperty("app.empathyBackendUrl", server.backendUrl());
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        // Clearing the static instance makes this test build its own VideoChatManager.
        Field instance = VideoChatManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stop() {
        if (videoChat != null && !videoChat.get().isDestroyed()) {
            // The video chat, started last, is destroyed first, then the identification screen
            // beneath it.
            videoChat.pause().stop().destroy();
        }
        if (identScreen != null && !identScreen.get().isDestroyed()) {
            identScreen.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("app.empathyBackendUrl");
    }

    @Test
    public void customerStartsTheIdentificationWithAnAgentOfTheTransactionsGroup() throws Exception {
        // The agent is made ready in the same group that the name fragment gets as its skill
        // below.
        server.agentReady("ident-gruppe", "Jana Roth");
        Activity moreTab = Robolectric.buildActivity(Activity.class).setup().get();
        // A negative request code is not used here, so VideoIdentActivity is started for a result
        // with code 1.
        VideoIdentActivity.intent(moreTab).transactionId("ID-4711").firstName("Max").lastName("Mustermann").startForResult(1);
        identScreen = Robolectric.buildActivity(VideoIdentActivity.class, shadowOf(moreTab).getNextStartedActivity()).setup();
        VideoIdentActivity activity = identScreen.get();
        // Shows the name fragment directly, as the welcome screen would for a transaction,
        // skipping the screens before it.
        FragmentUtil.showFragmentAndAddToBackStack(VideoIdentNameFragment.builder().skill("ident-gruppe").orderNumber("4711")
                .firstName("Max").lastName("Mustermann").build(), activity.getSupportFragmentManager(), true);

        // an agent of the group is found: the start button can be used
        assertTrue("start enabled", AppRunner.runUntil(() -> activity.findViewById(R.id.videoident_name_start_button) != null
                && activity.findViewById(R.id.videoident_name_start_button).isEnabled(), TIMEOUT));
        activity.findViewById(R.id.videoident_name_start_button).performClick();
        // A condition that never holds makes runUntil run the app for its whole limit of 100, so
        // the work pending from the click can start the next activity before its intent is read.
        AppRunner.runUntil(() -> false, 100);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), started.getComponent().getClassName());

        videoChat = Robolectric.buildActivity(VideoChatActivity.class, started).setup();
        CallPage page = new CallPage(VideoChatTest.sdk(videoChat.get()));
        assertTrue("call page", AppRunner.runUntil(() -> page.loadedUrl() != null && page.loadedUrl().contains("/call/"), TIMEOUT));
        // Takes the survey query value from the call page URL, e.g. "?survey=ab12&x=1" gives
        // "ab12", and looks up the pre-survey stored under it.
        Map<String, String> survey = server.surveys.get(page.loadedUrl().replaceAll(".*[?&]survey=([^&]*).*", "$1"));
        assertEquals("Max Mustermann", survey.get("CustomerName"));
        // The order number goes into the pre-survey as extToken, and extService identifies the
        // identification service.
        assertEquals("4711", survey.get("extToken"));
        assertEquals("MShop", survey.get("extService"));

        page.open();
        page.relayFromServer();
        // Relaying the server's messages moves the call to AgentConnected.
        assertEquals(EmpathyCallState.AgentConnected, VideoChatTest.sdk(videoChat.get()).getCallState());
        assertTrue("agent shown", AppRunner.runUntil(() -> AppRunner.visibleTexts(videoChat.get().getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("Jana Roth")), TIMEOUT));
    }

    /**
     * The job from the launcher, on a fresh install: More, "Video-Identifikation", the welcome
     * screen's "Weiter", the transaction number (its prefix names no contact: the default video
     * contact's group), the name, and the call with an agent of that group.
     */
    @Test
    public void fromTheMoreMenuThroughTransactionAndNameToTheCall() throws Exception {
        // The transaction number's prefix names no contact, so the default video contact's group
        // is the one that needs an agent.
        server.agentReady("kontakt-video", "Jana Roth");
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // Registers a front camera under id "1" through camera2's CameraManager.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("1", front);
        // The session is stopped in finally, so it ends even when an assertion fails.
        CustomerSession s = new CustomerSession().start();
        try {
            s.open();
            // open at any hour the test runs
            ContactDao contacts = App.getModule().getHelpContentDatabase().getDaoSession().getContactDao();
            Contact videoContact = contacts.load(2L);
            // Without business hours the contact counts as open at any time the test runs.
            videoContact.setBusinessHoursId(null);
            contacts.insertOrReplace(videoContact);

            s.openFromMore(R.string.more_menu_item_title_video_ident);
            assertTrue("welcome", s.await(() -> s.shows(VideoIdentWelcomeFragment.class) && s.texts().contains("Weiter")));
            // The welcome screen's "Weiter" leads to the transaction screen.
            s.click("Weiter");
            assertTrue("transaction " + s.content() + s.texts(), s.await(() -> s.shows(VideoIdentTransactionFragment.class)));
            ((EditText) s.activity().findViewById(R.id.videoident_transactionid_input)).setText("ID-4711");
            s.click("Weiter");
            assertTrue("name " + s.content() + s.texts(), s.await(() -> s.shows(VideoIdentNameFragment.class)));
            ((EditText) s.activity().findViewById(R.id.videoident_name_input)).setText("Max Mustermann");
            // The name must be entered and agents found before the start button can be used.
            assertTrue("start enabled", s.await(() -> s.activity().findViewById(R.id.videoident_name_start_button).isEnabled()));
            s.click("Video-Identifikation starten");

            // nextStarted yields the intent the start button fired, which must be for
            // VideoChatActivity.
            videoChat = Robolectric.buildActivity(VideoChatActivity.class, s.nextStarted(VideoChatActivity.class)).setup();
            CallPage page = new CallPage(VideoChatTest.sdk(videoChat.get()));
            assertTrue("call page", AppRunner.runUntil(() -> page.loadedUrl() != null && page.loadedUrl().contains("/call/"), TIMEOUT));
            Map<String, String> survey = server.surveys.get(page.loadedUrl().replaceAll(".*[?&]survey=([^&]*).*", "$1"));
            assertEquals("Max Mustermann", survey.get("CustomerName"));
            assertEquals("4711", survey.get("extToken"));
            // As in the first test, opening the page and relaying the server's messages brings up
            // the agent.
            page.open();
            page.relayFromServer();
            assertTrue("agent shown", AppRunner.runUntil(() -> AppRunner.visibleTexts(videoChat.get().getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("Jana Roth")), TIMEOUT));
        } finally {
            if (videoChat != null && !videoChat.get().isDestroyed()) {
                videoChat.pause().stop().destroy();
            }
            // Cleared so the shared teardown does not act on this activity again.
            videoChat = null;
            s.stop();
        }
    }
}
