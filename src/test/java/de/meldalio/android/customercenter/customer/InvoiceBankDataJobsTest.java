/*
 * Robolectric tests that drive the app through the CustomerSession rule `s` and check both what
 * the screens show and what `s.dds` recorded or stored. Each test logs in during setup but
 * launches the app itself, so it can first change the JSON returned by `s.dds.data()`. It then
 * opens the bill tab or a more-menu entry, clicks through the fragments, and awaits each screen.
 * Because every step awaits a screen or a condition, the steps must run in order. Several tests
 * also read the JSON back afterwards to see what the server kept.
 */
package de.meldalio.android.customercenter.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.meldalio.android.customercenter.bankdata.view.BankDataChangeResultFragment;
import de.meldalio.android.customercenter.bankdata.view.BankDataNewBankInfoFragment;
import de.meldalio.android.customercenter.bankdata.view.BankDataSummaryFragment;
import de.meldalio.android.customercenter.databinding.BankdataNewBankinfoFragmentBinding;
import de.meldalio.android.customercenter.databinding.InvoiceDetailsFragmentBinding;
import de.meldalio.android.customercenter.invoices.view.InvoiceDetailsFragment;
import de.meldalio.android.customercenter.view.InvoiceOverviewFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

/**
 * Invoices and bank data from the app's start, logged in as the DDS stand-in's customer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class InvoiceBankDataJobsTest {

    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own
     * CustomerSession in `s`.
     */
    @Rule
    public final CustomerSession s = new CustomerSession();

    @Before
    public void start() throws Exception {
        // Only logs in. Each test calls launch() itself, after any change it makes to
        // `s.dds.data()`, so the app reads the changed data at start.
        s.loggedIn();
    }

    private JsonObject mobileDebitor() {
        // Reads the first entry of customer.debitors from the live JSON on each call. This lets
        // await() poll it until the server has stored a change.
        return s.dds.data().getAsJsonObject("customer").getAsJsonArray("debitors").get(0).getAsJsonObject();
    }

    @Test
    public void invoiceOverviewDetailsAndPdf() throws Exception {
        s.launch();
        s.openTab(MainActivityViewModel.TabbarState.BILL, InvoiceOverviewFragment.class);
        s.assertShows("A-501");
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.list_divider_docs));
        s.assertShows("05.11.2026");
        // Clicking the invoice's date opens its details.
        s.click("05.11.2026");
        assertTrue("details " + s.texts(), s.await(() -> s.shows(InvoiceDetailsFragment.class)));
        s.assertShows("900112");
        // The PDF row has no text to click by, so it is reached through the fragment's data
        // binding.
        InvoiceDetailsFragmentBinding details = DataBindingUtil.getBinding(s.content().getView());
        details.invoicePdfLinearLayout.performClick();
        assertTrue("viewer " + s.texts() + s.dds.requestedPaths(), s.await(() -> {
            // peek does not remove the intent, so each poll sees the same started activity until
            // one with the PDF type appears.
            Intent viewer = shadowOf(s.activity()).peekNextStartedActivity();
            return viewer != null && "application/pdf".equals(viewer.getType());
        }));
        // The PDF must have been fetched from reo/invoices with the number shown in the details.
        assertTrue(s.dds.requests().stream().anyMatch(r -> r.path.equals("reo/invoices") && "900112".equals(r.params.get("invoiceNumber"))));
    }

    @Test
    public void twoBillsOfOneMonthAreNumbered() throws Exception {
        com.google.gson.JsonArray documents = s.dds.data().getAsJsonObject("customer").getAsJsonArray("invoices").get(0).getAsJsonObject().getAsJsonArray("documents");
        // deepCopy keeps the edits below off the first document, which stays in the list. Both
        // documents fall in November 2026 (05.11 and 2026-11-20), so the overview numbers them (0)
        // and (1). Which one gets which suffix is not checked.
        JsonObject second = documents.get(0).getAsJsonObject().deepCopy();
        second.addProperty("invoiceNumber", "900113");
        second.addProperty("invoiceDate", "2026-11-20");
        second.addProperty("documentAccessNumber", "7002");
        documents.add(second);
        s.launch();
        s.openTab(MainActivityViewModel.TabbarState.BILL, InvoiceOverviewFragment.class);
        s.assertShows("Rechnung November 2026(0)");
        s.assertShows("Rechnung November 2026(1)");
    }

    /**
     * Opens the bank data of the mobile contract and enters a new IBAN, typed in groups of four,
     * up to the summary, which shows it grouped once.
     */
    private void enterNewIban(String iban) throws Exception {
        // Must not be called after launch(), because it launches the app itself. It ends with the
        // continue click, so callers await the result screen.
        s.launch();
        s.openFromMore(de.meldalio.android.customercenter.R.string.more_menu_item_title_bank_account);
        // The current bank is shown before a contract is picked.
        s.assertShows("Commerzbank");
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.bankdata_contracts_header_text));
        s.click("Mobil M");
        assertTrue("new bank info " + s.texts(), s.await(() -> s.shows(BankDataNewBankInfoFragment.class)));
        BankdataNewBankinfoFragmentBinding newBankInfo = DataBindingUtil.getBinding(s.content().getView());
        // The text is set with its spaces, as a user would type it in groups of four.
        newBankInfo.bankdataNewBankinfoIban.setText(iban);
        s.click(s.string(de.meldalio.android.customercenter.R.string.dialog_button_continue));
        assertTrue("summary " + s.texts(), s.await(() -> s.shows(BankDataSummaryFragment.class)));
        s.assertShows(iban);
        // Ticks the first CheckBox on the summary before continuing.
        s.first(CheckBox.class).performClick();
        s.click(s.string(de.meldalio.android.customercenter.R.string.bankdata_summary_continue_button));
    }

    @Test
    public void bankDataIsChanged() throws Exception {
        enterNewIban("DE39 5001 0517 5407 3249 24");
        assertTrue("result " + s.texts(), s.await(() -> s.shows(BankDataChangeResultFragment.class)));
        // The server keeps the IBAN without spaces: "DE39 5001 0517 5407 3249 24" becomes the 22
        // characters "DE39500105175407324924". The test awaits it because the change is stored
        // asynchronously.
        assertTrue("new IBAN stored", s.await(() -> "DE39500105175407324924".equals(mobileDebitor().get("iban").getAsString())));
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.bankdata_change_result_success_text));
    }

    @Test
    public void closingTheResultOfAChangeFromTheMoreMenuReturnsToTheMoreTab() throws Exception {
        enterNewIban("DE39 5001 0517 5407 3249 24");
        assertTrue("result " + s.texts(), s.await(() -> s.shows(BankDataChangeResultFragment.class)));
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.bankdata_change_result_success_text));
        // The change was started from the more menu, so closing the result must lead back to the
        // more tab.
        s.clickId(de.meldalio.android.customercenter.R.id.main_activity_head_menu_button_close);
        assertTrue("more tab " + s.content(), s.await(() -> s.shows(TabbarMoreFragment.class)));
    }

    @Test
    public void aRefusalWithAnUnknownCodeIsShownAsAnError() throws Exception {
        // Set before enterNewIban launches the app, so the change request gets this refusal code.
        // The screen must then show the cb01 error message and not the success text.
        s.dds.data().getAsJsonObject("customer").addProperty("bankDataChangeRefusal", "BD77");
        enterNewIban("DE39 5001 0517 5407 3249 24");
        assertTrue("result " + s.texts(), s.await(() -> s.shows(BankDataChangeResultFragment.class)));
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.bank_data_cb01_error_message));
        assertFalse(s.texts().contains(s.string(de.meldalio.android.customercenter.R.string.bankdata_change_result_success_text)));
    }

    @Test
    public void anIbanOfNoKnownBankIsRefused() throws Exception {
        enterNewIban("DE66 9999 9999 1234 5678 90");
        assertTrue("result " + s.texts(), s.await(() -> s.shows(BankDataChangeResultFragment.class)));
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.bank_data_cb01_error_message));
        // The request is still sent, so the refusal comes from the server's answer, not from a
        // check in the app.
        assertTrue(s.dds.requestedPaths().contains("POST changeBankData"));
        // The debitor keeps its earlier IBAN.
        assertEquals("DE89370400440532013000", mobileDebitor().get("iban").getAsString());
    }

    @Test
    public void noInvoicesShowTheEmptyNotice() throws Exception {
        for (com.google.gson.JsonElement invoices : s.dds.data().getAsJsonObject("customer").getAsJsonArray("invoices")) {
            // add() replaces each entry's documents with an empty array, so every invoice group
            // has nothing to list.
            invoices.getAsJsonObject().add("documents", new com.google.gson.JsonArray());
        }
        s.launch();
        s.openTab(MainActivityViewModel.TabbarState.BILL, InvoiceOverviewFragment.class);
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.invoice_overview_no_reodocs_available));
    }
}
