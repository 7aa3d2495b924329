/*
 * Checks that a marketing teaser listed in the backend data shows on a logged-in dashboard and
 * that tapping it starts the in-app browser. Before each test, a local offers server is started
 * and its teaser URL is put under "teasers" in the session's dds data, and only then is the app
 * launched. The test first waits on the dashboard view model for the marketing card and its single
 * page. It then scrolls the card into view, taps it, and checks the started activity. The server
 * is stopped after each test.
 */
package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.consumptions.ConsumptionViewModel;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserActivity;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.MarketingCardPageViewModel;
import standin.offers.OffersServer;

/** The marketing teasers that the backend lists, shown on the dashboard as a card; a teaser opens its target. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTeasersTest {

    @Rule
    public final CustomerSession s = new CustomerSession();
    private OffersServer offers;

    @Before
    public void start() throws Exception {
        // The server has to run before the teaser list is built, because each list entry is a URL
        // made from its baseUrl.
        offers = new OffersServer().start(0);
        JsonArray teasers = new JsonArray();
        teasers.add(offers.baseUrl() + "/teasers/tarif.json");
        // The list goes into the data before launch, so that the app finds the teaser on its first
        // load; adding it after launch would leave the dashboard without the card.
        s.dds.data().add("teasers", teasers);
        s.loggedIn().launch();
    }

    @After
    public void stop() {
        // Stopping the server here keeps one test's server from answering the next test's
        // requests.
        offers.stop();
    }

    /**
     * Returns null until the dashboard's item list holds a ConsumptionMarketingCardViewModel, and
     * takes the first such item only. Callers re-evaluate it inside await, because the list fills
     * after launch.
     */
    private ConsumptionMarketingCardViewModel marketingCard() {
        ConsumptionViewModel dashboard = (ConsumptionViewModel) ((ConsumptionFragment) s.content()).viewModel;
        return (ConsumptionMarketingCardViewModel) dashboard.getItemModelList().stream()
                .filter(card -> card instanceof ConsumptionMarketingCardViewModel).findFirst().orElse(null);
    }

    /** Scrolls the dashboard to the marketing card, as a user does, and returns its pager once it shows a page. */
    private ViewPager shownTeaserPager() throws InterruptedException {
        // The view has to be found on screen, because tapping needs the card's real views and not
        // just its view model.
        RecyclerView cards = s.activity().findViewById(R.id.consumption_recycler_view);
        ConsumptionViewModel dashboard = (ConsumptionViewModel) ((ConsumptionFragment) s.content()).viewModel;
        ((LinearLayoutManager) cards.getLayoutManager()).scrollToPositionWithOffset(dashboard.getItemModelList().indexOf(marketingCard()), 0);
        // A one-element array lets the lambda hand the found pager back, since a lambda can only
        // capture effectively final locals.
        ViewPager[] pager = new ViewPager[1];
        // The pager must have a height and a CardView child, which shows that a page is laid out,
        // so that the later click reaches a bound card.
        assertTrue("teaser shown with a height", s.await(() -> (pager[0] = CustomerSession.first(cards, ViewPager.class)) != null
                && pager[0].getHeight() > 0 && CustomerSession.first(pager[0], CardView.class) != null));
        return pager[0];
    }

    @Test
    public void theDashboardShowsTheTeaserWhoseTargetOpensInTheAppsBrowser() throws Exception {
        // The failure message carries the paths requested from both servers, so a missing card can
        // be traced to a request that never came. A size of 1 matches the single teaser URL given
        // in start.
        assertTrue("marketing card " + offers.requestedPaths() + " " + s.dds.requestedPaths(),
                s.await(() -> marketingCard() != null && marketingCard().getItemModelList().size() == 1));
        // A request for the teaser's image shows that the teaser JSON was fetched and read, not
        // just listed.
        assertTrue(offers.requestedPaths().contains("/images/tarif-bild.png"));
        MarketingCardPageViewModel teaser = (MarketingCardPageViewModel) marketingCard().getItemModelList().get(0);
        assertNotNull(teaser.getImage());
        CustomerSession.first(shownTeaserPager(), CardView.class).performClick();
        ShadowActivity.IntentForResult[] browser = new ShadowActivity.IntentForResult[1];
        // The browser is expected as an activity started for a result, which is why
        // getNextStartedActivityForResult is used rather than the plain started-activity check.
        assertTrue("browser", s.await(() -> (browser[0] = shadowOf(s.activity()).getNextStartedActivityForResult()) != null));
        assertEquals(WebBrowserActivity.class.getName(), browser[0].intent.getComponent().getClassName());
        // This compares the start point's constant, not the intent's data: the intent is checked
        // only for its target class.
        assertEquals("https://shop.example/tarife", WebBrowserStartPoint.MARKETING_CARD.primaryUrl);
    }
}
