/*
 * Tests the prepaid card's offers on the dashboard: booking the data snack, a data snack the
 * server withdraws before activation, and the low-balance hint that leads to the recharge.
 * CustomerSession runs as a rule, and @Before stores the login but leaves launch to each test, so
 * the server data can be changed first. scrollToCardShowing scrolls the dashboard's RecyclerView
 * until a text shows. prepaid and prepaidConsumes read the second contract in the server's data to
 * check bookings.
 */
package de.meldalio.android.customercenter.customer;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.DataSnackFragment;
import de.meldalio.android.customercenter.view.PrepaidInsufficientFundsFragment;
import de.meldalio.android.customercenter.view.VoucherRechargeSelectionFragment;

/**
 * The dashboard's offers from the app's start, logged in as the DDS stand-in's customer: the
 * prepaid card's data snack, and its low-balance hint that leads to the recharge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DashboardOffersJobTest {

    @Rule
    public final CustomerSession s = new CustomerSession();

    @Before
    public void start() throws Exception {
        s.loggedIn();
    }

    /** Scrolls through the dashboard's cards, as a user does, until one shows the text. */
    private void scrollToCardShowing(String text) throws InterruptedException {
        // The position is held in an array so that the lambda can advance it between polls.
        int[] position = {0};
        assertTrue(text + " on no card: " + s.texts(), s.await(() -> {
            if (s.texts().stream().anyMatch(t -> t.contains(text))) {
                return true;
            }
            RecyclerView cards = s.activity().findViewById(R.id.consumption_recycler_view);
            // Before the adapter has items there is nothing to scroll to, and the modulo below
            // would divide by zero.
            if (cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0) {
                ((LinearLayoutManager) cards.getLayoutManager()).scrollToPositionWithOffset(position[0]++ % cards.getAdapter().getItemCount(), 0);
            }
            return false;
        }));
    }

    private JsonObject prepaid() {
        return s.dds.data().getAsJsonObject("customer").getAsJsonArray("contracts").get(1).getAsJsonObject();
    }

    private boolean prepaidConsumes(String name) {
        for (JsonElement consumption : prepaid().getAsJsonArray("consumption")) {
            // Matching by displayName over all consumption entries finds a booking at whatever
            // position the server put it.
            if (name.equals(consumption.getAsJsonObject().get("displayName").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the data snack that the prepaid card offers. */
    private void openTheDataSnack() throws Exception {
        s.launch();
        scrollToCardShowing(s.string(R.string.application_item_view_datasnack_button_text));
        s.click(s.string(R.string.application_item_view_datasnack_button_text));
        assertTrue("data snack " + s.texts(), s.await(() -> s.shows(DataSnackFragment.class)));
        s.assertShows("100 MB");
    }

    @Test
    public void theDataSnackIsBookedFromTheDashboard() throws Exception {
        openTheDataSnack();
        s.click(s.string(R.string.datasnack_fragment_activate_button_string));
        assertTrue("booked " + s.dds.requestedPaths(), s.await(() -> prepaidConsumes("Datensnack 100 MB")));
        s.assertShows(s.string(R.string.datasnack_fragment_success_headline));
    }

    /** A snack that the server withdrew after the app showed it is refused: the failure shows, nothing is booked. */
    @Test
    public void aWithdrawnDataSnackFailsAndBooksNothing() throws Exception {
        openTheDataSnack();
        // Removing the offer after the snack screen has shown it makes the server refuse the
        // confirmation that the app then sends.
        prepaid().getAsJsonArray("dataSnackOfferList").remove(0);
        s.click(s.string(R.string.datasnack_fragment_activate_button_string));
        s.assertShows(s.string(R.string.datasnack_fragment_failure_headline));
        // The confirm request was still sent, so the failure comes from the server's answer and
        // not from the app.
        assertTrue(s.dds.requestedPaths().contains("POST passes/confirm"));
        assertTrue(prepaid().getAsJsonArray("consumption").toString(), !prepaidConsumes("Datensnack 100 MB"));
    }

    @Test
    public void aBalanceBelowEveryPassShowsTheHintThatLeadsToTheRecharge() throws Exception {
        // The balance is lowered to 1.5 before launch, so that it sits below every pass and the
        // dashboard shows the insufficient-funds hint.
        prepaid().getAsJsonObject("prepaidBalance").getAsJsonObject("money").addProperty("amount", 1.5);
        s.launch();
        scrollToCardShowing(s.string(R.string.consumption_hint_insufficient_funds));
        s.click(s.string(R.string.consumption_hint_insufficient_funds_link));
        assertTrue("hint " + s.texts(), s.await(() -> s.shows(PrepaidInsufficientFundsFragment.class)));
        s.click(s.string(R.string.dialog_button_load_prepaid));
        assertTrue("recharge " + s.texts(), s.await(() -> s.shows(VoucherRechargeSelectionFragment.class)));
    }
}
