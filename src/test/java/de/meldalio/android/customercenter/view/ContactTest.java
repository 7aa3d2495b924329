package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.Editable;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.databinding.ContactAcquirePhonenumberFragmentBinding;
import de.meldalio.android.customercenter.databinding.ContactAcquireRelevantnumberFragmentBinding;
import de.meldalio.android.customercenter.databinding.ContactCallBackFragmentBinding;
import de.meldalio.android.customercenter.databinding.ContactChannelsFragmentBinding;
import de.meldalio.android.customercenter.databinding.ContactTextchatFragmentBinding;
import de.meldalio.android.customercenter.persistence.db.help.Contact;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.viewmodel.ContactChannelsViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactTextchatViewModel;
import de.meldalio.android.magentaservice.eventbus.ContactScope;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;
import standin.dds.DdsServer;

/**
 * J10: the contact screen that a help topic's contact button opens: its channels from the backend,
 * then a text chat with the backend's agent.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    private static final long TIMEOUT = 60000;

    private DdsServer dds;
    private ActivityController<? extends Activity> main;
    private ActivityController<ContactActivity> contact;

    @Before
    public void start() throws Exception {
        AppRunner.newProcess();
        dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        ApplicationPreferencesManager.getInstance().setPrefDevicePhoneNumber("01517654321");
        main = AppRunner.launch();
        assertTrue(AppRunner.runUntil(() -> AppRunner.startOver(main.get()), TIMEOUT));
    }

    @After
    public void stop() {
        if (contact != null) {
            contact.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        dds.stop();
        System.clearProperty("app.backendBaseUrl");
    }

    private static Fragment content(Activity activity) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    private Fragment contactContent() {
        List<Fragment> fragments = contact.get().getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** The help topic's contact button, for a topic whose contact is the magic button "Mobilfunk / Auftrag". */
    private void openContactOfHelpTopic() {
        App.getModule().getHelpContentDatabase().getDaoSession().getContactDao()
                .insertOrReplace(new Contact(90L, "magicbutton", null, "Mobilfunk", "Auftrag", null, null));
        ListObject topic = new ListObject(90L, "Auftrag", null, null, false, null, null, null, null, null, "90", "Mobilfunk", "Auftrag", false);
        EventBus.getDefault().post(new ContactScope(topic));
        EventBus.getDefault().post(TriggerEvent.openHelpContact);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
        contact = Robolectric.buildActivity(ContactActivity.class, intent).setup();
    }

    /** A phone with a ready SIM that may place calls: the contact offers calling in. */
    private static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Over the number the contact is about the number the contact is about to the channels. */
    private ContactChannelsFragmentBinding channels() throws Exception {
        // not logged in: the number the contact is about, filled in with the device's number
        assertTrue("relevant number", AppRunner.runUntil(() -> contactContent() instanceof ContactAcquireRelevantNumberFragment, TIMEOUT));
        ContactAcquireRelevantnumberFragmentBinding number = DataBindingUtil.getBinding(contactContent().getView());
        assertEquals(ApplicationPreferencesManager.getInstance().getPrefDevicePhoneNumber(), number.getContactAcquireRelevantNumberViewModel().relevantNumberEntry.get());
        number.getEventHandler().onRelevantNumberNextButtonClick(null);
        boolean shown = AppRunner.runUntil(() -> contactContent() instanceof ContactChannelsFragment, TIMEOUT);
        assertTrue("channels " + contactContent() + " " + dds.requestedPaths() + " " + contact.get().getViewModel().currentContactScreen, shown);
        assertTrue(dds.requestedPaths().contains("GET magicButton/getChannelInfos"));
        return DataBindingUtil.getBinding(contactContent().getView());
    }

    @Test
    public void channelsThenTextChatWithAgent() throws Exception {
        openContactOfHelpTopic();
        ContactChannelsFragmentBinding channels = channels();
        ContactChannelsViewModel channelsViewModel = channels.getContactChannelsViewModel();
        assertTrue("chat open " + dds.requestedPaths(), AppRunner.runUntil(() -> channelsViewModel.textChatEnabled.get(), TIMEOUT));
        assertEquals("Berater sind online", channelsViewModel.textChatMessage.get());

        channels.getEventHandler().onChannelTextChatClick(null);
        assertTrue("text chat", AppRunner.runUntil(() -> contactContent() instanceof ContactTextChatFragment, TIMEOUT));
        assertEquals("CHAT", dds.registrations.get(0).get("channel"));
        ContactTextchatFragmentBinding chat = DataBindingUtil.getBinding(contactContent().getView());
        ContactTextchatViewModel chatViewModel = chat.getContactTextchatViewModel();
        assertTrue("chat started", AppRunner.runUntil(() -> chatViewModel.IsTypingEnabled.get(), TIMEOUT));
        chatViewModel.afterTextChanged(Editable.Factory.getInstance().newEditable("Wo ist meine SIM?"));
        chat.getEventHandler().onTextChatSendMessageClicked(null);
        assertTrue("agent answer", AppRunner.runUntil(() -> AppRunner.visibleTexts(contact.get().getWindow().getDecorView())
                .contains("Danke, ich kümmere mich darum: Wo ist meine SIM?"), TIMEOUT));
        assertTrue(dds.requestedPaths().contains("POST magicButton/startTyping"));
    }

    @Test
    public void callInRegistersTheChannelAndCallsTheServiceNumber() throws Exception {
        phone();
        openContactOfHelpTopic();
        ContactChannelsFragmentBinding channels = channels();
        ContactChannelsViewModel channelsViewModel = channels.getContactChannelsViewModel();
        assertTrue("call-in open " + dds.requestedPaths(), AppRunner.runUntil(() -> channelsViewModel.callInEnabled.get(), TIMEOUT));
        assertEquals("Wartezeit unter 2 Minuten", channelsViewModel.callInMessage.get());
        channels.getEventHandler().onChannelCallInClick(null);
        Intent[] call = new Intent[1];
        assertTrue("call placed " + dds.requestedPaths(), AppRunner.runUntil(() -> (call[0] = shadowOf(contact.get()).getNextStartedActivity()) != null, TIMEOUT));
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        assertEquals("tel:08003302000", call[0].getDataString());
        assertEquals("CALLIN", dds.registrations.get(0).get("channel"));
    }

    @Test
    public void callBackToTheNumberTheUserGaveFirst() throws Exception {
        phone();
        ApplicationPreferencesManager.getInstance().setPrefDevicePhoneNumber("");
        openContactOfHelpTopic();
        // no number known for this phone: the user gives it first
        assertTrue("device number", AppRunner.runUntil(() -> contactContent() instanceof ContactAcquirePhoneNumberFragment, TIMEOUT));
        ContactAcquirePhonenumberFragmentBinding device = DataBindingUtil.getBinding(contactContent().getView());
        device.getContactAcquirePhoneNumberViewModel().afterTextChanged(Editable.Factory.getInstance().newEditable("01712345678"));
        device.getEventHandler().onPhoneNumberNextButtonClick(null);
        ContactChannelsViewModel channelsViewModel = channels().getContactChannelsViewModel();
        assertTrue("call back open", AppRunner.runUntil(() -> channelsViewModel.callBackEnabled.get(), TIMEOUT));
        channelsViewModel.onChannelCallBackClick();
        assertTrue("call back", AppRunner.runUntil(() -> contactContent() instanceof ContactCallBackFragment, TIMEOUT));
        ContactCallBackFragmentBinding callBack = DataBindingUtil.getBinding(contactContent().getView());
        assertEquals("01712345678", callBack.getContactCallBackViewModel().callNumber.get());
        callBack.getEventHandler().onCallBackRequestClicked(null);
        assertTrue(contact.get().getViewModel().isCallbackConfirmDialogOpen.get());
        contact.get().getViewModel().onCallBackRequestDialogYesClicked();
        assertTrue("call back registered " + dds.requestedPaths(), AppRunner.runUntil(() -> callBack.getContactCallBackViewModel().callBackServiceCallFinished.get(), TIMEOUT));
        assertEquals("CALLBACK", dds.registrations.get(0).get("channel"));
        assertEquals("01712345678", dds.registrations.get(0).get("callbackPhoneNumber"));
    }
}
