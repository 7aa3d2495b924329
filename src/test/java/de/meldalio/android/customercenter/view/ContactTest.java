/*
 * Drives the contact flow end to end under Robolectric: each test opens a help topic's contact
 * screen from the help tab, steps through the number screens to the channel list, then picks a
 * channel and checks both the screen and what the session's backend (s.dds) recorded. The
 * CustomerSession rule owns the app session and that backend, whose requested paths, registrations
 * and data the tests read and change. The field contact holds the ContactActivity started from the
 * help screen, and it must be set by openContactOfHelpTopic before contactContent or channels is
 * called. The helpers chain in a fixed order: phone when calling is needed, then
 * openContactOfHelpTopic, then channels, then the channel taps.
 */
package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.databinding.ContactAcquirePhonenumberFragmentBinding;
import de.meldalio.android.customercenter.databinding.ContactAcquireRelevantnumberFragmentBinding;
import de.meldalio.android.customercenter.databinding.ContactCallBackFragmentBinding;
import de.meldalio.android.customercenter.databinding.ContactChannelsFragmentBinding;
import de.meldalio.android.customercenter.databinding.ContactTextchatFragmentBinding;
import de.meldalio.android.customercenter.viewmodel.ContactChannelsViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel;
import de.meldalio.android.magentaservice.HelpAppSession;
import de.meldalio.android.magentaservice.fragment.HomeListFragment;
import de.meldalio.android.magentaservice.fragment.ListFragment;

/**
 * The contact screen that a help topic's contact button in the help centre opens: its channels from the backend,
 * then a text chat with the backend's agent.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Rule
    public final CustomerSession s = new CustomerSession();
    /**
     * Set only by openContactOfHelpTopic, so any helper that reads it before that throws a
     * NullPointerException.
     */
    private ActivityController<ContactActivity> contact;

    @Before
    public void start() throws Exception {
        // The device number is stored before the session opens, so the relevant-number screen has
        // a number to pre-fill; callBackConfirmDialog overwrites it with an empty string to reach
        // the phone-number screen instead.
        ApplicationPreferencesManager.getInstance().setPrefDevicePhoneNumber("01517654321");
        s.open();
    }

    /**
     * Takes the fragment added last to the contact activity's fragment manager as the current
     * contact step.
     */
    private Fragment contactContent() {
        List<Fragment> fragments = contact.get().getSupportFragmentManager().getFragments();
        // An empty manager yields null, so the instanceof checks inside the awaits stay false
        // until a step is shown instead of throwing.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /**
     * The help centre's topic "Mobilfunk-Auftrag", whose contact in the packaged help content is the
     * magic button "Mobilfunk / Auftrag": the user opens it and taps its contact button.
     */
    private void openContactOfHelpTopic() throws Exception {
        s.openTab(MainActivityViewModel.TabbarState.HELP, HomeListFragment.class);
        // The help list loads asynchronously, so the topic text is awaited before it is clicked.
        assertTrue("help topics " + s.texts(), s.await(() -> s.texts().contains("Mobilfunk-Auftrag")));
        HelpAppSession.click(s.activity(), "Mobilfunk-Auftrag");
        // The contact button belongs to the topic's list screen, so that screen and one of its
        // entries must be shown before the button is clicked.
        assertTrue("topic " + s.texts(), s.await(() -> s.shows(ListFragment.class) && s.texts().contains("Auftragsstatus")));
        s.clickId(R.id.contactButton);
        // The intent the click started is captured and launched through the session, so contact is
        // a separate controller from the main activity.
        contact = s.startActivity(ContactActivity.class, s.nextStarted(ContactActivity.class));
    }

    /** A phone with a ready SIM that may place calls: the contact offers calling in. */
    private static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        // Each setting is made on the Robolectric shadows of the test application: the telephony
        // feature, a GSM phone type, a ready SIM and both call permissions.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Over the number the contact is about the number the contact is about to the channels. */
    private ContactChannelsFragmentBinding channels() throws Exception {
        // not logged in: the number the contact is about, filled in with the device's number
        assertTrue("relevant number", s.await(() -> contactContent() instanceof ContactAcquireRelevantNumberFragment));
        // With the device number preset and no login, the first contact step is the
        // relevant-number screen.
        ContactAcquireRelevantnumberFragmentBinding number = DataBindingUtil.getBinding(contactContent().getView());
        // In callBackConfirmDialog the preference is read after the phone-number screen, so there
        // this comparison also checks that the number the user entered was stored.
        assertEquals(ApplicationPreferencesManager.getInstance().getPrefDevicePhoneNumber(), number.getContactAcquireRelevantNumberViewModel().relevantNumberEntry.get());
        assertTrue(AppRunner.visibleTexts(contact.get().getWindow().getDecorView()).contains(contact.get().getString(R.string.contact_acquire_relevantnumber_header_text)));
        HelpAppSession.click(contact.get(), contact.get().getString(R.string.common_next));
        // The result is kept rather than asserted inline, so the failure message can show the
        // current fragment, the requested paths and the activity's current contact screen.
        boolean shown = s.await(() -> contactContent() instanceof ContactChannelsFragment);
        assertTrue("channels " + contactContent() + " " + s.dds.requestedPaths() + " " + contact.get().getViewModel().currentContactScreen, shown);
        // The channel list comes from this backend request.
        assertTrue(s.dds.requestedPaths().contains("GET magicButton/getChannelInfos"));
        return DataBindingUtil.getBinding(contactContent().getView());
    }

    @Test
    public void channelsThenTextChatWithAgent() throws Exception {
        openContactOfHelpTopic();
        ContactChannelsFragmentBinding channels = channels();
        ContactChannelsViewModel channelsViewModel = channels.getContactChannelsViewModel();
        // The chat channel is enabled only after the channel infos arrive, so the test awaits it
        // before tapping.
        assertTrue("chat open " + s.dds.requestedPaths(), s.await(() -> channelsViewModel.textChatEnabled.get()));
        // The status text comes from the backend's channel data, not from app resources.
        assertEquals("Berater sind online", channelsViewModel.textChatMessage.get());
        assertTrue("text chat channel labelled", AppRunner.visibleTexts(contact.get().getWindow().getDecorView()).contains("Text-Chat"));

        HelpAppSession.click(contact.get(), "Text-Chat");
        assertTrue("text chat", s.await(() -> contactContent() instanceof ContactTextChatFragment));
        // Opening the chat registers the contact with the backend, and the first registration
        // names the CHAT channel.
        assertEquals("CHAT", s.dds.registrations.get(0).get("channel"));
        ContactTextchatFragmentBinding chat = DataBindingUtil.getBinding(contactContent().getView());
        ContactTextchatViewModel chatViewModel = chat.getContactTextchatViewModel();
        // Typing is enabled only once the chat has started, so text typed earlier could not be
        // sent.
        assertTrue("chat started", s.await(() -> chatViewModel.IsTypingEnabled.get()));
        ((EditText) contact.get().findViewById(R.id.magic_button_chat_input_field)).setText("Wo ist meine SIM?");
        HelpAppSession.click(contact.get(), contact.get().getString(R.string.layout_textchat_send));
        // The agent's answer repeats the sent text after a fixed prefix, which ties the answer to
        // this message.
        assertTrue("agent answer", s.await(() -> AppRunner.visibleTexts(contact.get().getWindow().getDecorView())
                .contains("Danke, ich kümmere mich darum: Wo ist meine SIM?")));
        // a chat of two messages: each shows once, in its own bubble
        List<String> shown = AppRunner.visibleTexts(contact.get().getWindow().getDecorView());
        // A count of exactly one, rather than a contains check, also fails when a refresh adds the
        // same message a second time.
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Wo ist meine SIM?"));
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Danke, ich kümmere mich darum: Wo ist meine SIM?"));
        // Typing in the chat posts startTyping to the backend.
        assertTrue(s.dds.requestedPaths().contains("POST magicButton/startTyping"));
    }

    /** From the help topic's contact screen into its text chat, once the chat channel is open. */
    private void openTextChat() throws Exception {
        openContactOfHelpTopic();
        ContactChannelsViewModel channelsViewModel = channels().getContactChannelsViewModel();
        assertTrue("chat open", s.await(() -> channelsViewModel.textChatEnabled.get()));
        // Callers await the text chat fragment themselves, since the tap only starts the switch.
        HelpAppSession.click(contact.get(), "Text-Chat");
    }

    @Test
    public void refusedMessageShowsWhy() throws Exception {
        openTextChat();
        assertTrue("text chat", s.await(() -> contactContent() instanceof ContactTextChatFragment));
        ContactTextchatViewModel chatViewModel = ((ContactTextchatFragmentBinding) DataBindingUtil.getBinding(contactContent().getView())).getContactTextchatViewModel();
        assertTrue("chat started", s.await(() -> chatViewModel.IsTypingEnabled.get()));
        String why = "Ihre Nachricht konnte nicht zugestellt werden.";
        // The refusal is put into the backend data after the chat has started, so it affects only
        // the message sent below and not the chat setup.
        s.dds.data().getAsJsonObject("magicButton").addProperty("messageRefusal", why);
        ((EditText) contact.get().findViewById(R.id.magic_button_chat_input_field)).setText("Wo ist meine SIM?");
        HelpAppSession.click(contact.get(), contact.get().getString(R.string.layout_textchat_send));
        // the app's dialog system shows the backend's refusal
        assertTrue("refusal shown " + s.texts() + " " + s.dds.requestedPaths(), s.await(() -> s.texts().contains(why)));
    }

    @Test
    public void leavingTheTextChatStopsItsRefreshes() throws Exception {
        openTextChat();
        // Refreshes must be seen first, otherwise their absence later would prove nothing.
        assertTrue("refreshing", s.await(() -> s.dds.requestedPaths().contains("GET magicButton/refresh")));
        contact.get().onBackPressed();
        assertTrue("channels again", s.await(() -> contactContent() instanceof ContactChannelsFragment));
        // the last refresh may still be under way; then none comes for two intervals
        long[] last = {0, System.currentTimeMillis()};
        // last[0] holds the refresh count seen and last[1] the time it last changed; the await
        // succeeds once the count has not changed for more than two refresh intervals. For
        // example, if the count goes from 3 to 4 at time t, the await succeeds only after t plus 2
        // * REFRESH_INTERVAL with no fifth refresh. If refreshes keep coming, it times out and the
        // message lists the paths. Since last[0] starts at 0 and at least one refresh was seen,
        // the first check always resets the clock.
        assertTrue("refreshes go on " + s.dds.requestedPaths(), s.await(() -> {
            long refreshes = Collections.frequency(s.dds.requestedPaths(), "GET magicButton/refresh");
            if (refreshes != last[0]) {
                last[0] = refreshes;
                last[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - last[1] > 2 * ContactTextchatViewModel.REFRESH_INTERVAL;
        }));
    }

    @Test
    public void callInRegistersTheChannelAndCallsTheServiceNumber() throws Exception {
        // Telephony must be set before the contact opens, so the channel screen sees a phone that
        // can call.
        phone();
        openContactOfHelpTopic();
        ContactChannelsFragmentBinding channels = channels();
        ContactChannelsViewModel channelsViewModel = channels.getContactChannelsViewModel();
        assertTrue("call-in open " + s.dds.requestedPaths(), s.await(() -> channelsViewModel.callInEnabled.get()));
        // The waiting-time text comes from the backend's channel data.
        assertEquals("Wartezeit unter 2 Minuten", channelsViewModel.callInMessage.get());
        HelpAppSession.click(contact.get(), contact.get().getString(R.string.layout_contact_channel_call_in));
        // waits on the call, whatever the app starts before it
        Intent call = s.nextStarted("call", started -> Intent.ACTION_CALL.equals(started.getAction()));
        // The call goes to the service number, not to the user's number.
        assertEquals("tel:08003302000", call.getDataString());
        // Calling in still registers the contact with the backend, under the CALLIN channel.
        assertEquals("CALLIN", s.dds.registrations.get(0).get("channel"));
    }

    /** The call back of the help topic to the number the user gives first, up to the dialog that confirms it. */
    private ContactCallBackFragmentBinding callBackConfirmDialog() throws Exception {
        phone();
        // An empty stored number makes the contact ask for the device number before anything else.
        ApplicationPreferencesManager.getInstance().setPrefDevicePhoneNumber("");
        openContactOfHelpTopic();
        // no number known for this phone: the user gives it first
        assertTrue("device number", s.await(() -> contactContent() instanceof ContactAcquirePhoneNumberFragment));
        ContactAcquirePhonenumberFragmentBinding device = DataBindingUtil.getBinding(contactContent().getView());
        // This number is later expected both as the pre-filled relevant number and as the
        // call-back number.
        device.inputDeviceNumber.setText("01712345678");
        HelpAppSession.click(contact.get(), contact.get().getString(R.string.common_next));
        // channels then passes the relevant-number screen, which is pre-filled with the number
        // just entered.
        ContactChannelsViewModel channelsViewModel = channels().getContactChannelsViewModel();
        assertTrue("call back open", s.await(() -> channelsViewModel.callBackEnabled.get()));
        HelpAppSession.click(contact.get(), contact.get().getString(R.string.layout_contact_channel_call_back));
        assertTrue("call back", s.await(() -> contactContent() instanceof ContactCallBackFragment));
        ContactCallBackFragmentBinding callBack = DataBindingUtil.getBinding(contactContent().getView());
        // The call-back screen offers the number the user gave first.
        assertEquals("01712345678", callBack.getContactCallBackViewModel().callNumber.get());
        HelpAppSession.click(contact.get(), contact.get().getString(R.string.layout_contact_call_back_request));
        // the confirm dialog asks before the call back is registered
        assertTrue("confirm dialog", s.await(() -> AppRunner.visibleTexts(contact.get().getWindow().getDecorView())
                .contains(contact.get().getString(R.string.contact_call_back_dialog_question))));
        // The dialog is left open, so each caller chooses how the call back proceeds by answering
        // it.
        return callBack;
    }

    @Test
    public void callBackToTheNumberTheUserGaveFirst() throws Exception {
        ContactCallBackFragmentBinding callBack = callBackConfirmDialog();
        HelpAppSession.click(contact.get(), "Ja");
        // Awaiting the flag that the service call has finished makes sure the registration exists
        // before it is read.
        assertTrue("call back registered " + s.dds.requestedPaths(), s.await(() -> callBack.getContactCallBackViewModel().callBackServiceCallFinished.get()));
        assertEquals("CALLBACK", s.dds.registrations.get(0).get("channel"));
        // The number the user typed at the start reaches the backend as the call-back number.
        assertEquals("01712345678", s.dds.registrations.get(0).get("callbackPhoneNumber"));
    }

    @Test
    public void refusedCallBackShowsWhyAndCanBeAskedForAgain() throws Exception {
        ContactCallBackFragmentBinding callBack = callBackConfirmDialog();
        // CALLBACK is removed from the topic only after the dialog is open, so the channel was
        // offered but the registration that follows is refused.
        s.dds.data().getAsJsonObject("magicButton").getAsJsonObject("topics").getAsJsonObject("Mobilfunk/Auftrag").remove("CALLBACK");
        HelpAppSession.click(contact.get(), "Ja");
        // The expected text is the app's own default magic-button error string, not a text from
        // the backend.
        String why = contact.get().getString(R.string.dialog_error_magic_button_default_message);
        // the app's dialog system shows the refusal; the request button is on again
        assertTrue("refusal shown " + s.texts(), s.await(() -> callBack.contactCallBackButton.isEnabled() && s.texts().contains(why)));
        // A refused call back leaves no registration behind.
        assertTrue(s.dds.registrations.isEmpty());
    }
}
