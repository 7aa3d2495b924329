/*
 * Checks that the shop tab shows its tiles, that a section tile opens that section's entries, and
 * that a product entry starts WebBrowserActivity with the WEBSHOP start point. The tall screen
 * qualifier (360 by 1280 dp) is set for the whole class. Entries are found and tapped by their
 * shown texts.
 */
package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserActivity;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

/**
 * The shop tab shows the shop of the help content that the app installed at its first start;
 * a section opens its products, a product its page in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ShopTest {

    @Rule
    public final CustomerSession s = new CustomerSession();

    @Before
    public void start() throws Exception {
        s.open();
    }

    private boolean shows(String text) {
        return s.texts().contains(text);
    }

    @Test
    public void shopSectionsAndProductPage() throws Exception {
        s.openTab(MainActivityViewModel.TabbarState.SHOP, ShopFragment.class);
        // Both top tiles must show before the rest is checked, because the shop content appears
        // after the tab opens.
        assertTrue("shop tiles", s.await(() -> shows("Mobilfunk") && shows("Festnetz")));
        // This needs no wait, since it is checked once the tiles above are already shown.
        assertTrue(shows("Neu im Shop"));

        s.click("Mobilfunk");
        assertTrue("section", s.await(() -> shows("Mobilfunk-Tarife") && shows("Smartphones")));

        s.click("Smartphones");
        // Waits for the next started activity and requires it to be WebBrowserActivity.
        Intent browser = s.nextStarted(WebBrowserActivity.class);
        // The start point travels as a serializable extra under KEY_START_POINT. The URL below is
        // the start point's own constant, not a value read from the intent.
        assertEquals(WebBrowserStartPoint.WEBSHOP, browser.getSerializableExtra(WebBrowserActivity.KEY_START_POINT));
        assertEquals("https://shop.example/mobilfunk/smartphones", WebBrowserStartPoint.WEBSHOP.primaryUrl);
    }
}
