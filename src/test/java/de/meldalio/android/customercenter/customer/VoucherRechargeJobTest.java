/*
 * Robolectric tests of the voucher recharge. The app is logged in and launched before each test.
 * rechargeWith() then walks from the more menu through the selection, the number choice and the
 * code entry, and sends the code. Each test checks the prepaid balance in the server's JSON and,
 * for a valid code, the recorded request.
 */
package de.meldalio.android.customercenter.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import de.meldalio.android.customercenter.view.VoucherRechargeFragment;
import de.meldalio.android.customercenter.view.VoucherRechargeNumberSelectionFragment;
import de.meldalio.android.customercenter.view.VoucherRechargeSelectionFragment;

/**
 * Voucher recharge from the app's start, logged in as the DDS stand-in's customer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class VoucherRechargeJobTest {

    @Rule
    public final CustomerSession s = new CustomerSession();

    @Before
    public void start() throws Exception {
        // The app can launch here, because neither test changes the server data before the start.
        s.loggedIn().launch();
    }

    private double prepaidBalance() {
        // Reads contracts[1].prepaidBalance.money.amount fresh on each call, so await() can poll
        // it until the recharge is stored.
        return s.dds.data().getAsJsonObject("customer").getAsJsonArray("contracts").get(1).getAsJsonObject()
                .getAsJsonObject("prepaidBalance").getAsJsonObject("money").get("amount").getAsDouble();
    }

    /** Opens the voucher entry for the prepaid number and sends the code. */
    private void rechargeWith(String code) throws Exception {
        s.openFromMore(de.meldalio.android.customercenter.R.string.more_menu_item_title_voucher_recharge);
        assertTrue("recharge selection " + s.texts(), s.await(() -> s.shows(VoucherRechargeSelectionFragment.class)));
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.voucher_recharge_selection_headline));
        s.click(s.string(de.meldalio.android.customercenter.R.string.voucher_recharge_selection_voucher_button));
        assertTrue("number selection " + s.texts(), s.await(() -> s.shows(VoucherRechargeNumberSelectionFragment.class)));
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.voucher_recharge_number_selection_headline));
        s.assertShows("0160 9876543");
        // Picks the prepaid number, which must be listed on the number selection.
        s.click("0160 9876543");
        assertTrue("voucher entry " + s.texts(), s.await(() -> s.shows(VoucherRechargeFragment.class)));
        s.assertShows("Geben Sie Ihren Aufladecode ein.");
        // The code field is the first EditText on the entry screen.
        EditText input = s.first(EditText.class);
        input.setText(code);
        s.click(s.string(de.meldalio.android.customercenter.R.string.voucher_recharge_button));
    }

    @Test
    public void voucherRechargeTopsUpThePrepaidBalance() throws Exception {
        rechargeWith("1234567890123456");
        // The balance starts at 3.5, as the other test shows, so a valid code adds 15.0 to reach
        // 18.5. Both values are exact in a double, so == works.
        assertTrue("balance " + s.texts(), s.await(() -> prepaidBalance() == 18.5));
        assertTrue(s.dds.requestedPaths().contains("POST voucherRecharge"));
    }

    @Test
    public void anInvalidVoucherIsRefusedAndTheBalanceStays() throws Exception {
        rechargeWith("1111222233334444");
        s.assertShows("Der Aufladecode ist ungültig.");
        // A refused code leaves 3.5 unchanged. The delta 0.001 allows for floating-point rounding.
        assertEquals(3.5, prepaidBalance(), 0.001);
    }
}
