/*
 * Drives the invoice overview's status card from start to finish, with CustomerSession as a JUnit
 * rule that starts the process and the DdsServer before each test and stops them after. The
 * @Before step stores the login first. Each test then calls openStatusCard, which launches the
 * app, switches to the BILL tab and waits for the negative status headline before it taps one of
 * the card's links. Assertions read the screen's visible texts, and the payment test edits the
 * server's JSON data before launch so that the app's first load already sees the change.
 */
package de.meldalio.android.customercenter.customer;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.view.BankDataInfoFragment;
import de.meldalio.android.customercenter.invoices.view.InvoiceTransactionsFragment;
import de.meldalio.android.customercenter.view.InvoiceOverviewFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

/**
 * From the invoice overview's status card of the mobile customer account, logged in as the DDS
 * stand-in's customer: the account history and, for an account paid by transfer, the payment
 * information.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AccountHistoryPaymentInfoJobTest {

    @Rule
    public final CustomerSession s = new CustomerSession();

    @Before
    public void start() throws Exception {
        // loggedIn must run before launch, because it writes the auth state that the app reads
        // when it starts. The rule has already started the server whose customer token it copies.
        s.loggedIn();
    }

    private void openStatusCard() throws Exception {
        s.launch();
        s.openTab(MainActivityViewModel.TabbarState.BILL, InvoiceOverviewFragment.class);
        s.assertShows(s.string(R.string.invoice_overview_status_negative_headline));
    }

    @Test
    public void theAccountHistoryListsTheItemsAndOnRequestTheArchive() throws Exception {
        openStatusCard();
        s.click(s.string(R.string.invoice_overview_status_show_account_history));
        // The history screen loads asynchronously, so await polls until
        // InvoiceTransactionsFragment is the content; on failure, the message lists what was on
        // screen instead.
        assertTrue("history " + s.texts(), s.await(() -> s.shows(InvoiceTransactionsFragment.class)));
        s.assertShows("Rechnung Oktober");
        // the item's date as sent (07.12.2026 stays 07.12.2026), a charge is an open amount, no credit
        s.assertShows("05.11.2026");
        s.assertShows("-36");
        s.assertShows(s.string(R.string.invoice_bank_balance_item_subline_neg));
        // Until the full list is asked for below, neither the older item nor a credit subline may
        // show.
        assertTrue(s.texts().toString(), s.texts().stream().noneMatch(t -> t.contains("Rechnung Oktober 2025")
                || t.equals(s.string(R.string.invoice_bank_balance_item_subline_pos))));
        s.click(s.string(R.string.invoice_transactions_show_all));
        s.assertShows("Rechnung Oktober 2025");
    }

    @Test
    public void anAccountPaidByTransferShowsItsPaymentInformation() throws Exception {
        // The test relies on the first debitor's blank IBAN, set before launch, to make the status
        // card offer the payment information link.
        s.dds.data().getAsJsonObject("customer").getAsJsonArray("debitors").get(0).getAsJsonObject().addProperty("iban", "");
        openStatusCard();
        s.click(s.string(R.string.invoice_overview_status_show_payment_information));
        assertTrue("payment information " + s.texts(), s.await(() -> s.shows(BankDataInfoFragment.class)));
        s.assertShows(s.string(R.string.bankdata_info_hint_text));
        s.assertShows("36,10");
        s.assertShows("A-501");
        // the account to pay to
        s.assertShows("DE81 1000 0000 0055 5010 00");
        s.assertShows("MARKDEF1100");
    }
}
