/*
 * Checks the messages and recommendations screens of the More menu against a local offers server.
 * Before each test, the server is started and its base URL is put in the "app.miyukiUrl" system
 * property, and then the app is opened on the More tab. The screens are opened through the More
 * view model's onClick rather than by tapping. The server is stopped and the property cleared
 * after each test.
 */
package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import standin.offers.OffersServer;

/** The messages and recommendations that the more menu opens, from the offers service. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Rule
    public final CustomerSession s = new CustomerSession();
    private OffersServer offers;

    @Before
    public void start() throws Exception {
        offers = new OffersServer().start(0);
        // The property is set before the app opens, so that the app's offer requests go to this
        // server.
        System.setProperty("app.miyukiUrl", offers.baseUrl());
        s.open();
        s.openTab(MainActivityViewModel.TabbarState.MORE, TabbarMoreFragment.class);
    }

    @After
    public void stop() {
        offers.stop();
        // The property is cleared so that it does not carry over into later test classes in the
        // same JVM.
        System.clearProperty("app.miyukiUrl");
    }

    private boolean shows(String text) {
        return s.texts().contains(text);
    }

    private void open(MoreMenuItem item, Class<? extends Fragment> screen) throws InterruptedException {
        ((TabbarMoreFragment) s.content()).tabbarMoreViewModel.onClick(item);
        assertTrue(screen.getSimpleName(), s.await(() -> screen.isInstance(s.content())));
    }

    @Test
    public void messagesShowTheOffersOfTheirPlacementForAndroid() throws Exception {
        open(MoreMenuItem.MESSAGES, MessagesFragment.class);
        // The failure message lists the server's requested paths, so it shows whether the messages
        // were ever fetched.
        assertTrue("message shown " + offers.requestedPaths(), s.await(() -> shows("Ihre Rechnung ist da")));
        assertTrue(offers.requestedPaths().contains("/messages.json"));
        // This is checked only after the Android message is shown, so the list has loaded and the
        // missing iOS-only text means it was filtered out, not still pending.
        assertFalse("an iOS-only message", shows("Nur für iOS"));
    }

    @Test
    public void recommendationsShowTheOffersOfBothPlacements() throws Exception {
        open(MoreMenuItem.RECOMMENDATIONS, RecommendationsFragment.class);
        // Both the fetched path and a shown text are required, so a fetch alone or a cached text
        // alone does not pass.
        assertTrue("recommendations " + offers.requestedPaths(), s.await(() -> offers.requestedPaths().contains("/recommendations_ab722.json") && shows("Mehr Datenvolumen")));
    }
}
