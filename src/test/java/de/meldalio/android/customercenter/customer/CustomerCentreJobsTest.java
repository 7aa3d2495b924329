/*
 * Covers the dashboard, the contract list and details, current costs and a pass booking. The test
 * creates, starts and stops its CustomerSession itself instead of using a rule, so that one test
 * can replace the session partway through. Each test begins on the dashboard with the login
 * stored. Contracts, passes and costs are reached through the More menu, through a
 * LaunchPassListEvent posted on EventBus, or by tapping the cost amount. DetailsOf listens on
 * EventBus for one contract's details, and ContractsModel's latest UpdateContractsEvent supplies
 * the contract objects that the app itself holds. Results are read from the visible texts and from
 * the server's JSON data.
 */
package de.meldalio.android.customercenter.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.LaunchPassListEvent;
import de.meldalio.android.customercenter.event.UpdateContractDetailsEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.model.ContractDetailsModel;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.view.ContractDetailFragment;
import de.meldalio.android.customercenter.view.ContractsFragment;
import de.meldalio.android.customercenter.view.CurrentCostFragment;
import de.meldalio.android.customercenter.view.PassDetailFragment;
import de.meldalio.android.customercenter.view.PassListFragment;

/**
 * The customer-centre jobs from the app's start, logged in as the DDS stand-in's customer: the
 * dashboard with its pass booking and contracts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CustomerCentreJobsTest {

    private CustomerSession s;

    @Before
    public void start() throws Exception {
        s = new CustomerSession();
        // start must come first: it creates the process and the server, which loggedIn reads the
        // token from and launch connects to.
        s.start().loggedIn().launch();
    }

    @After
    public void stop() throws Exception {
        // stop waits for queued backend work, destroys the activities, clears the stored opt-in
        // and login and stops the server. It fails the test if that work never settled.
        s.stop();
    }

    @Test
    public void dashboardShowsTheContractsConsumptionAndCurrentCosts() throws Exception {
        s.assertShows("Mobil M");
        s.assertShows("Datenvolumen");
        s.assertShows("36.10 €");
    }

    @Test
    public void contractsListAndDetails() throws Exception {
        s.openFromMore(de.meldalio.android.customercenter.R.string.more_menu_item_title_contracts);
        assertTrue("contracts screen", s.await(() -> s.shows(ContractsFragment.class)));
        s.assertShows("Prepaid S");
        s.assertShows("Festnetz M");
        s.click("Vertragsdetails");
        assertTrue("details " + s.texts(), s.await(() -> s.shows(ContractDetailFragment.class)));
        s.assertShows("Musik-Flat");
        // the bank lines: the masked IBAN beside "IBAN", the BIC beside "BIC"
        s.assertShows("COBADEFFXXX");
        java.util.List<String> texts = s.texts();
        // The BIC is asserted by position: it must be the visible text right after the "BIC"
        // label, which relies on label and value being adjacent in traversal order. If the label
        // were missing, indexOf would return -1 and the check would read the first text.
        assertEquals(texts.toString(), "COBADEFFXXX", texts.get(texts.indexOf("BIC") + 1));
        // Only the IBAN's leading part is compared, because the rest of the shown IBAN is masked.
        assertTrue(texts.toString(), texts.get(texts.indexOf("IBAN") + 1).startsWith("DE8937040044"));
    }

    /** Receives the details that the app loads for one contract. */
    public static class DetailsOf {
        /**
         * The repository id of the contract whose details are awaited, compared with each event's
         * contract.
         */
        final long contract;
        /**
         * EventBus sets this on the main thread while the test's await reads it, hence volatile.
         * The |= keeps it true once a matching event has come, even if later events concern other
         * contracts.
         */
        volatile boolean arrived;

        DetailsOf(long contract) {
            this.contract = contract;
        }

        public void onEventMainThread(UpdateContractDetailsEvent event) {
            arrived |= event.contract != null && event.contract.repositoryId == contract;
        }
    }

    /** A customer whose prepaid card has current costs too: the costs of the mobile contract stay when the card's details land. */
    @Test
    public void currentCostsKeepTheirContractWhenAnotherContractsDetailsArrive() throws Exception {
        // The session from @Before has already launched the app, but this test must edit the
        // server data before launch, so it stops that session and builds a fresh one.
        s.stop();
        s = new CustomerSession();
        s.start().loggedIn();
        JsonObject mobile = s.dds.data().getAsJsonObject("customer").getAsJsonArray("contracts").get(0).getAsJsonObject();
        // A deep copy gives the prepaid contract its own current costs instead of sharing the
        // mobile contract's JsonElement.
        prepaid().add("currentCost", mobile.get("currentCost").deepCopy());
        s.launch();
        s.click("36.10 €");
        assertTrue("current costs " + s.texts(), s.await(() -> s.shows(CurrentCostFragment.class)));
        s.assertShows("0151 1234567");
        // the card's details land as the app's preloading delivers them
        ContractType card = ((UpdateContractsEvent) ContractsModel.getLatestData()).contractsList.stream()
                .filter(c -> "P-2001".equals(c.contractId)).findFirst().get();
        DetailsOf details = new DetailsOf(card.repositoryId);
        EventBus.getDefault().register(details);
        // Starting the detail update directly, while the current-costs screen shows, makes the
        // prepaid details arrive during that display.
        ContractDetailsModel.startUpdateViewModels(card);
        View list = s.content().getView();
        ViewDataBinding binding = DataBindingUtil.getBinding(list);
        // The test waits for the event and also for a finished binding pass and layout, so the
        // texts checked below reflect the view after the details were applied.
        assertTrue("details of P-2001", s.await(() -> details.arrived && !binding.hasPendingBindings() && !list.isLayoutRequested()));
        EventBus.getDefault().unregister(details);
        assertTrue(s.texts().toString(), s.texts().contains("0151 1234567"));
        // The cost screen must still show the tapped contract's number and not the other one.
        assertFalse(s.texts().toString(), s.texts().contains("0160 9876543"));
    }

    private JsonObject prepaid() {
        // The second contract in the server's data, which these tests treat as the prepaid card;
        // index 0 is the mobile contract.
        return s.dds.data().getAsJsonObject("customer").getAsJsonArray("contracts").get(1).getAsJsonObject();
    }

    /** The prepaid card's pass button opens the pass list; a booked pass adds its volume and costs its price. */
    @Test
    public void bookingAPassAddsItsVolumeAndCostsTheBalance() throws Exception {
        ContractType contract = ((UpdateContractsEvent) ContractsModel.getLatestData()).contractsList.stream()
                .filter(c -> "P-2001".equals(c.contractId)).findFirst().get();
        // Posting LaunchPassListEvent opens the pass list for P-2001 without scrolling the
        // dashboard to the card's button.
        EventBus.getDefault().post(new LaunchPassListEvent(contract));
        assertTrue("pass list", s.await(() -> s.shows(PassListFragment.class)));
        s.assertShows("Tages-Pass");
        s.click(s.string(de.meldalio.android.customercenter.R.string.pass_list_book_button));
        assertTrue("detail " + s.texts(), s.await(() -> s.shows(PassDetailFragment.class)));
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.dialog_button_cancel));
        s.click(s.string(de.meldalio.android.customercenter.R.string.pass_detail_buy_button));
        // The booking is judged on the server side: the test waits until the prepaid consumption
        // array holds two entries, with the new pass at index 1.
        assertTrue("booked " + s.texts() + s.dds.requestedPaths(), s.await(() -> prepaid().getAsJsonArray("consumption").size() == 2));
        assertEquals("Tages-Pass", prepaid().getAsJsonArray("consumption").get(1).getAsJsonObject().get("displayName").getAsString());
        // The balance after paying the price is compared with a tolerance of 0.001, because the
        // JSON amount is read as a double.
        assertEquals(1.51, prepaid().getAsJsonObject("prepaidBalance").getAsJsonObject("money").get("amount").getAsDouble(), 0.001);
        // Booking takes two requests, an order and a confirm. containsAll checks that both were
        // sent without fixing their order.
        assertTrue(s.dds.requestedPaths().containsAll(java.util.List.of("POST passes/order", "POST passes/confirm")));
        s.assertShows("Der Pass Tages-Pass wurde gebucht.");
    }
}
