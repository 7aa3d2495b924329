/*
 * Exercises call forwarding for the fixed-line contract's second number, with CustomerSession as a
 * rule that logs in and launches to the dashboard before each test. openSetupOfSecondNumber
 * reaches the setup screen through the anrufweiterleitung deep link, the contract list and the
 * number choice. It then waits until the app has requested that number's redirection status with
 * its target. setUpForwardingTo fills in and saves the form, and the tests check both the screen
 * and the server's stored redirections for 0228123457.
 */
package de.meldalio.android.customercenter.customer;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.DeepLinkV2;
import de.meldalio.android.customercenter.view.CallForwardingChooseNumberFragment;
import de.meldalio.android.customercenter.view.CallForwardingFragment;
import de.meldalio.android.customercenter.view.CallForwardingSetupFragment;

/**
 * Call forwarding from the app's start, logged in as the DDS stand-in's customer: the
 * fixed-line contract, its numbers, the status of one number, setting up and deleting a forwarding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CallForwardingJobTest {

    @Rule
    public final CustomerSession s = new CustomerSession();

    @Before
    public void start() throws Exception {
        s.loggedIn().launch();
    }

    private JsonArray forwardsOfSecondNumber() {
        // The server keys redirections by the number without spaces, and a number that never had
        // one has no array. That case is returned as an empty array so that the size checks work
        // before the first save.
        JsonArray forwards = s.dds.data().getAsJsonObject("customer").getAsJsonObject("redirections").getAsJsonArray("0228123457");
        return forwards == null ? new JsonArray() : forwards;
    }

    /** Opens the setup of the contract's second number, from the contracts that offer call forwarding. */
    private void openSetupOfSecondNumber() throws Exception {
        // execute is posted to the activity's UI thread rather than called from the test thread,
        // since it drives the activity's navigation.
        s.activity().runOnUiThread(DeepLinkV2.anrufweiterleitung::execute);
        assertTrue("contracts " + s.texts(), s.await(() -> s.shows(CallForwardingFragment.class)));
        s.assertShows("Festnetz M");
        s.click(s.string(R.string.application_item_contract_button_string_call_forwardings));
        assertTrue("number choice " + s.texts(), s.await(() -> s.shows(CallForwardingChooseNumberFragment.class)));
        s.assertShows("0228 123457");
        s.click("0228 123457");
        assertTrue("setup " + s.texts(), s.await(() -> s.shows(CallForwardingSetupFragment.class)));
        // Waiting for the redirectionstatus request with showredirectionTarget=true ensures the
        // setup screen has asked for its current state before the test edits it.
        assertTrue("status read " + s.dds.requestedPaths(), s.await(() -> s.dds.requests().stream().anyMatch(r ->
                r.path.equals("redirectionstatus") && "true".equals(r.params.get("showredirectionTarget")))));
    }

    private void setUpForwardingTo(String target) {
        s.clickId(R.id.call_forwarding_fragment_setup_button);
        // The first shown EditText under the content takes the target. It is typed with a space,
        // and the screen shows it back without one, as the test below asserts.
        s.first(EditText.class).setText(target);
        s.clickId(R.id.call_forwarding_fragment_save_button);
    }

    @Test
    public void aForwardingIsSetUpAndDeleted() throws Exception {
        openSetupOfSecondNumber();
        setUpForwardingTo("0171 5550100");
        s.assertShows("01715550100");
        assertTrue(forwardsOfSecondNumber().toString(), forwardsOfSecondNumber().size() == 1);

        s.clickId(R.id.call_forwarding_fragment_delete_button);
        // Deletion is checked from both ends: the server's array must be empty, and no visible
        // text may still hold the target.
        assertTrue("deleted " + s.texts() + s.dds.requestedPaths(), s.await(() -> forwardsOfSecondNumber().size() == 0
                && s.texts().stream().noneMatch(t -> t.contains("01715550100"))));
    }

    /** A target the server refuses shows its message, and the number stays without forwarding. */
    @Test
    public void aRefusedTargetShowsTheErrorAndSetsNothing() throws Exception {
        openSetupOfSecondNumber();
        setUpForwardingTo("12");
        // The server refuses the target 12, and its message contains Zielrufnummer; the test only
        // waits for that word to appear on screen.
        assertTrue("error " + s.texts() + s.dds.requestedPaths(), s.awaitText("Zielrufnummer"));
        // The POST in the request log shows that the refusal came from the server's answer and not
        // from a check in the app before sending.
        assertTrue(s.dds.requestedPaths().contains("POST redirection"));
        assertTrue(forwardsOfSecondNumber().toString(), forwardsOfSecondNumber().size() == 0);
    }
}
