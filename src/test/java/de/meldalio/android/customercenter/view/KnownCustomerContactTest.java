/*
 * With a logged-in customer supplied by the session rule, these tests cover the contract-based
 * contact and the naming of contracts. The first test reaches the contact screen by writing a help
 * contact into the database and posting events directly, picks a mobile contract and checks the
 * number registered with the backend. The second test types a name for a contract in settings and
 * finds that name in the contracts list. The contract data come from the session's backend, and
 * contact is set only in the first test.
 */
package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.databinding.ContactChannelsFragmentBinding;
import de.meldalio.android.customercenter.persistence.db.help.Contact;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.customercenter.viewmodel.ContactChannelsViewModel;
import de.meldalio.android.magentaservice.HelpAppSession;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactAcquireContractItemViewModel;
import de.meldalio.android.magentaservice.eventbus.ContactScope;
import de.meldalio.android.magentaservice.eventbus.TriggerEvent;

/**
 * A logged-in customer: the contact asks which of the customer's mobile contracts it is about,
 * and the settings list the customer's contracts to name them.
 */
@RunWith(RobolectricTestRunner.class)
public class KnownCustomerContactTest {

    @Rule
    public final CustomerSession s = new CustomerSession();
    private ActivityController<ContactActivity> contact;

    @Before
    public void start() throws Exception {
        // Each test starts from the launched app with the customer already logged in.
        s.loggedIn().launch();
    }

    private Fragment contactContent() {
        List<Fragment> fragments = contact.get().getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Test
    public void contactAsksWhichMobileContractItIsAbout() throws Exception {
        // A contact with id 90 and the pair Mobilfunk / Auftrag is written straight into the help
        // content database, so the help tab is not needed.
        App.getModule().getHelpContentDatabase().getDaoSession().getContactDao()
                .insertOrReplace(new Contact(90L, "magicbutton", null, "Mobilfunk", "Auftrag", null, null));
        // The scope's list object carries the same 90 id, as a number and as text, and the same
        // Mobilfunk / Auftrag pair as the contact just written.
        EventBus.getDefault().post(new ContactScope(new ListObject(90L, "Auftrag", null, null, false, null, null, null, null, null, "90", "Mobilfunk", "Auftrag", false)));
        EventBus.getDefault().post(TriggerEvent.openHelpContact);
        contact = s.startActivity(ContactActivity.class, s.nextStarted(ContactActivity.class));

        // The contract list fills only after the backend answers, so both the fragment and a
        // non-empty list are awaited.
        assertTrue("contracts " + s.dds.requestedPaths(), s.await(() -> contactContent() instanceof ContactAcquireContractFragment
                && ((ContactAcquireContractFragment) contactContent()).viewModel.getItemModelList().size() > 0));
        List<ContactAcquireContractItemViewModel> contracts = ((ContactAcquireContractFragment) contactContent()).viewModel.getItemModelList()
                .stream().map(item -> (ContactAcquireContractItemViewModel) item).collect(Collectors.toList());
        assertTrue(AppRunner.visibleTexts(contact.get().getWindow().getDecorView()).contains(contact.get().getString(R.string.contact_acquire_contract_header_text)));
        // the fixed-line contract is not offered for a mobile topic
        assertEquals(List.of("0151 1234567", "0160 9876543"), contracts.stream().map(c -> c.contractPhoneNumber.get()).collect(Collectors.toList()));
        // Clicking the shown number selects that contract.
        HelpAppSession.click(contact.get(), "0160 9876543");

        assertTrue("channels", s.await(() -> contactContent() instanceof ContactChannelsFragment));
        ContactChannelsFragmentBinding channels = DataBindingUtil.getBinding(contactContent().getView());
        ContactChannelsViewModel channelsViewModel = channels.getContactChannelsViewModel();
        // The channels are awaited again because the contract choice leads to a fresh channel
        // screen.
        assertTrue("chat open", s.await(() -> channelsViewModel.textChatEnabled.get()));
        HelpAppSession.click(contact.get(), "Text-Chat");
        assertTrue("registered " + s.dds.requestedPaths(), s.await(() -> !s.dds.registrations.isEmpty()));
        // The registration carries the chosen contract's number without its space, so "0160
        // 9876543" becomes "01609876543".
        assertEquals("01609876543", s.dds.registrations.get(0).get("relevantPhoneNumber"));
    }

    @Test
    public void settingsListTheContractsToName() throws Exception {
        s.openFromMore(R.string.more_menu_item_title_settings);
        assertTrue("settings", s.await(() -> s.shows(SettingsFragment.class)));
        s.assertShows(s.string(R.string.settings_fragment_header_text_contract_user_names));
        s.click(s.string(R.string.settings_fragment_header_text_contract_user_names));
        assertTrue("contract names", s.await(() -> s.shows(ContractNameSettingsFragment.class)));
        // Unlike the mobile contact above, settings list all three contracts, the fixed-line one
        // included.
        assertTrue("contracts listed " + s.texts(), s.await(() -> s.texts().containsAll(List.of("0151 1234567", "0160 9876543", "0228 123456"))));
        ((EditText) s.activity().findViewById(R.id.application_item_contract_username_setup_input)).setText("Papas Handy");

        // The name is only typed and never confirmed; the test expects leaving with back to keep
        // it, which the contracts list checks at the end.
        s.activity().onBackPressed();
        assertTrue("settings again", s.await(() -> s.shows(SettingsFragment.class)));
        s.activity().onBackPressed();
        assertTrue("more menu again", s.await(() -> s.shows(TabbarMoreFragment.class)));
        // The contracts screen is reached through the more menu, so it shows the name from the
        // app's stored data rather than from the settings screen just left.
        s.click(s.string(R.string.more_menu_item_title_contracts));
        assertTrue("named contract " + s.texts(), s.await(() -> s.shows(ContractsFragment.class) && s.texts().contains("Papas Handy")));
    }
}
