/*
 * Robolectric tests of the video chat against a local VideoChatServer reached through the system
 * property app.empathyBackendUrl. Setup grants camera, audio and phone-state permissions, reports
 * a connected Wi-Fi network and clears VideoChatManager's static instance field so each test
 * builds a new manager. One test drives the full path from a help topic's contact screen through
 * the channel list and name screen to VideoChatActivity; the others start VideoChatActivity
 * directly through startVideoChat with a chosen group. The SDK fragment found by sdk, wrapped in a
 * CallPage, stands for the call page's scripts: the test opens it and relays messages between page
 * and server by hand, then asserts on call states, visible texts and what the server recorded.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import de.eltavan.empathy.sdk.CallPage;
import de.eltavan.empathy.sdk.EmpathyCallState;
import de.eltavan.empathy.sdk.EmpathySDK;
import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.magentaservice.HelpAppSession;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.databinding.ContactChannelsFragmentBinding;
import de.meldalio.android.customercenter.databinding.ContactVideochatUsernameBinding;
import de.meldalio.android.customercenter.persistence.db.help.Contact;
import de.meldalio.android.customercenter.persistence.db.help.DaoSession;
import de.meldalio.android.customercenter.view.ContactActivity;
import de.meldalio.android.customercenter.view.ContactChannelsFragment;
import de.meldalio.android.customercenter.view.ContactVideoChatUsernameFragment;
import de.meldalio.android.magentaservice.eventbus.ContactScope;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import de.meldalio.android.magentaservice.bean.VideoChatManager;
import standin.videochat.VideoChatServer;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video chat with text chat, from the contact screen of a help topic (the video chat channel,
 * the customer's name, then VideoChatActivity with the channel's group), through VideoChatManager
 * and the SDK to the call page of the stand-in video-chat server. The test plays the call page (CallPage): Robolectric's
 * WebView runs no script.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatTest {
    /**
     * Keeps the agents made ready per group, the requests received, the pre-surveys by GUID and
     * the calls with their messages.
     */
    private VideoChatServer server;
    /**
     * Null in tests that never start the chat; teardown checks that and whether the activity is
     * already destroyed.
     */
    private ActivityController<VideoChatActivity> controller;
    /**
     * Only the contact-screen test creates a session, so teardown stops it only when it is set.
     */
    private CustomerSession app;

    @Before
    public void startServer() throws Exception {
        server = new VideoChatServer();
        // Port 0 lets the server pick its port; backendUrl then gives the address the app must
        // use.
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
        // Setting the static field to null means the next getInstance call creates a manager for
        // this test only.
        instance.set(null, null);
    }

    @After
    public void stop() throws Exception {
        // The hang-up and no-group tests finish the activity themselves; the isDestroyed check
        // keeps teardown from driving a destroyed activity through its lifecycle again.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (app != null) {
            app.stop();
        }
        server.stop();
        System.clearProperty("app.empathyBackendUrl");
    }

    /** Starts the video chat as ContactActivity.startVideoChat (in landscape) and RotateActivity do. */
    static ActivityController<VideoChatActivity> startVideoChat(String customerName, String groupHash) {
        // A plain activity stands in for the caller so that Robolectric records the intent it
        // starts.
        Activity contactScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // A negative request code makes startActivityForResult behave like startActivity, with no
        // result delivered to the caller.
        VideoChatActivity.intent(contactScreen).customerName(customerName).groupHash(groupHash).startForResult(-1);
        Intent started = shadowOf(contactScreen).getNextStartedActivity();
        // setup runs create, start and resume, so the SDK fragment exists and the first backend
        // request is already under way.
        return Robolectric.buildActivity(VideoChatActivity.class, started).setup();
    }

    static EmpathySDK sdk(Activity activity) {
        // The SDK is a platform (android.app) fragment registered under this tag; if it is not
        // there the result is null and the cast still succeeds.
        return (EmpathySDK) activity.getFragmentManager().findFragmentByTag("tag_empathy_fragment");
    }

    /** The help topic "Rechnung" of the packaged help content: its contacts are the hotline and the video chat (contact 2). */
    private ActivityController<ContactActivity> openContactScreenOfHelpTopic() throws Exception {
        DaoSession db = App.getModule().getHelpContentDatabase().getDaoSession();
        // The help content is imported in the background; contact 2 existing is the sign that the
        // import has finished.
        assertTrue("help content imported", AppRunner.runUntil(() -> db.getContactDao().load(2L) != null, TIMEOUT));
        Contact videoChat = db.getContactDao().load(2L);
        // Without business hours the contact counts as open, so the video chat channel does not
        // depend on the clock.
        videoChat.setBusinessHoursId(null); // open at any hour the test runs
        db.getContactDao().insertOrReplace(videoChat);
        // The topic's scope is posted before the trigger, so the contact screen opened by
        // openHelpContact belongs to list object 2.
        EventBus.getDefault().post(new ContactScope(db.getListObjectDao().load(2L)));
        EventBus.getDefault().post(TriggerEvent.openHelpContact);
        // The event makes the app start ContactActivity; nextStarted takes that intent, and
        // startActivity builds the activity from it.
        return app.startActivity(ContactActivity.class, app.nextStarted(ContactActivity.class));
    }

    private static androidx.fragment.app.Fragment shown(ContactActivity activity) {
        List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The most recently added fragment is last in the manager's list; an empty list gives
        // null, which fails the callers' instanceof checks.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Test
    @Config(qualifiers = "land")
    public void customerStartsTheVideoChatFromTheContactScreenChatsWithTheAgentAndHangsUp() throws Exception {
        // Makes one agent available in the group the video chat contact uses, so the availability
        // check and the connection succeed.
        server.agentReady("kontakt-video", "Anna Berger");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers a front camera as camera 0 so the video chat finds one.
        ShadowCamera.addCameraInfo(0, front);
        app = new CustomerSession().start().open();
        ContactActivity contactScreen = openContactScreenOfHelpTopic().get();

        // the video chat channel, then the name
        assertTrue("channels", AppRunner.runUntil(() -> shown(contactScreen) instanceof ContactChannelsFragment, TIMEOUT));
        ContactChannelsFragmentBinding channels = DataBindingUtil.getBinding(shown(contactScreen).getView());
        // The channel can be chosen only once the view model has confirmed that the video chat is
        // available.
        assertTrue("video chat channel open", AppRunner.runUntil(() -> channels.getContactChannelsViewModel().videoChatEnabled.get(), TIMEOUT));
        // Clicks the channel by its label text.
        HelpAppSession.click(contactScreen, contactScreen.getString(R.string.layout_contact_channel_video_chat));
        assertTrue("name screen", AppRunner.runUntil(() -> shown(contactScreen) instanceof ContactVideoChatUsernameFragment, TIMEOUT));
        ContactVideochatUsernameBinding name = DataBindingUtil.getBinding(shown(contactScreen).getView());
        // the name field stands in the box that shows while the chat is available
        CustomerSession.first(name.getRoot(), EditText.class).setText("Max Mustermann");
        // The start button turns on only after the agent lookup succeeds, so clicking earlier
        // would do nothing.
        assertTrue("start button enabled (agents found)", AppRunner.runUntil(() -> name.contactVideochatStartButton.isEnabled(), TIMEOUT));
        name.contactVideochatStartButton.performClick();
        Intent started = shadowOf(contactScreen).getNextStartedActivity();
        assertEquals(VideoChatActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(VideoChatActivity.class, started).setup();
        VideoChatActivity activity = controller.get();
        // CallPage reads the URL the SDK loads and carries messages in place of the page's
        // scripts.
        CallPage page = new CallPage(sdk(activity));

        // agents available, the pre-survey sent, connected to the call page
        assertTrue("call page", AppRunner.runUntil(() -> page.loadedUrl() != null && page.loadedUrl().contains("/call/"), TIMEOUT));
        assertEquals(EmpathyCallState.Connected, sdk(activity).getCallState());
        // Extracts the survey query value, e.g. ".../call/x?id=1&survey=ab12&lang=de" gives
        // "ab12"; with no survey parameter the whole URL comes back and the lookup below finds
        // nothing.
        String guid = page.loadedUrl().replaceAll(".*[?&]survey=([^&]*).*", "$1");
        // The pre-survey stored under that GUID carries the name typed on the name screen.
        assertEquals("Max Mustermann", server.surveys.get(guid).get("CustomerName"));

        // the agent takes the call
        page.open();
        // Opening the page and relaying the server's queued messages is what lets the app learn
        // that the agent took the call.
        page.relayFromServer();
        // endsWith because the label places text before the agent's name.
        assertTrue("agent shown", AppRunner.runUntil(() -> AppRunner.visibleTexts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("Anna Berger")), TIMEOUT));

        // a text of the agent shows in the text chat
        server.agentSays(server.lastCall(), "Guten Tag, wie kann ich helfen?");
        // The agent's text reaches the app only through this relay.
        page.relayFromServer();
        // Opens the text chat panel so its messages are shown.
        activity.findViewById(R.id.btnTextChat).performClick();
        assertTrue("agent text shown", AppRunner.runUntil(() -> AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains("Anna Berger: Guten Tag, wie kann ich helfen?"), TIMEOUT));

        // the customer's answer reaches the agent
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("Mein Router blinkt rot.");
        activity.findViewById(R.id.btnSendChatMessage).performClick();
        // A sent message shows up in the URL the SDK loads for the page, which is how the test
        // sees it leave the app.
        assertTrue("answer sent to the page", AppRunner.runUntil(() -> page.loadedUrl().contains("Mein Router blinkt rot."), TIMEOUT));
        // The customer's own messages are shown with the prefix "Ich: ".
        assertTrue("own text shown", AppRunner.runUntil(() -> AppRunner.visibleTexts(activity.getWindow().getDecorView()).contains("Ich: Mein Router blinkt rot."), TIMEOUT));
        page.relayToServer();
        // After relaying to the server, the first message from the customer holds the text as the
        // first element of its Parameters array.
        assertEquals("Mein Router blinkt rot.", server.lastCall().fromCustomer.get(0).getAsJsonArray("Parameters").get(0).getAsString());

        // hang up
        activity.findViewById(R.id.btnHangUp).performClick();
        // Hanging up finishes the activity at once, without waiting.
        assertTrue("closed", activity.isFinishing());
        assertEquals(EmpathyCallState.Disconnected, sdk(activity).getCallState());
        // On hang-up the page is replaced with about:blank, which ends the call page.
        assertEquals("about:blank", page.loadedUrl());
    }

    @Test
    public void withNoAgentOnlineTheCustomerWaitsAndNoCallIsPlaced() throws Exception {
        controller = startVideoChat("Max Mustermann", "kontakt-leer");

        // a second poll goes out only once the answer to the first one has been handled
        assertTrue("polled again", AppRunner.runUntil(() -> server.requests.stream().filter(r -> r.startsWith("GetGroupStatus")).count() >= 2, TIMEOUT));
        // The SDK stays Ready and never asks for an agent while the group is empty.
        assertEquals(EmpathyCallState.Ready, sdk(controller.get()).getCallState());
        assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("ConnectToNextAgentByGroup")));
        // An empty group keeps the customer waiting instead of closing the screen.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void closedVideoChatLeavesNoTimerThreadBehind() throws Exception {
        // Created before the first snapshot so that the manager's own timer thread is in before
        // and is not taken for the screen's.
        VideoChatManager.getInstance(RuntimeEnvironment.getApplication()); // the process's manager, with its own timer
        Set<Thread> before = timerThreads();
        controller = startVideoChat("Max Mustermann", "kontakt-leer");
        Set<Thread> started = timerThreads();
        // What remains are the timer threads started with the screen; the check below requires at
        // least one.
        started.removeAll(before);
        assertFalse("the screen's timer", started.isEmpty());

        controller.pause().stop().destroy();
        // Ending is asynchronous, so the test polls until no thread started with the screen is
        // alive any more.
        assertTrue("timer thread ended", AppRunner.runUntil(() -> started.stream().noneMatch(Thread::isAlive), TIMEOUT));
    }

    private static Set<Thread> timerThreads() {
        // java.util.Timer names its threads "Timer-" followed by a number, which is how they are
        // picked out from all live threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    public void withoutAGroupTheVideoChatClosesAndPlacesNoCall() throws Exception {
        // A null group hash is the case with no group.
        controller = startVideoChat("Max Mustermann", null);

        // With no group the activity is already finishing when setup returns and asks the backend
        // nothing, neither status nor connection.
        assertTrue("closed", controller.get().isFinishing());
        assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("GetGroupStatus") || r.startsWith("ConnectToNextAgentByGroup")));
    }

    @Test
    public void unreachableBackendIsANetworkErrorAndClosesTheVideoChat() throws Exception {
        // Replaces the server's URL from setup with a loopback address on port 9, where the test
        // expects no backend to answer.
        System.setProperty("app.empathyBackendUrl", "http://127.0.0.1:9/");
        controller = startVideoChat("Max Mustermann", "kontakt-video");

        assertTrue("closed", AppRunner.runUntil(() -> controller.get().isFinishing(), TIMEOUT));
        // The failed connection leaves the SDK in NetworkError and closes the screen.
        assertEquals(EmpathyCallState.NetworkError, sdk(controller.get()).getCallState());
    }
}
