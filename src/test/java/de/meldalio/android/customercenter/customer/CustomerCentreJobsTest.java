package de.meldalio.android.customercenter.customer;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.LaunchMoreMenuItemEvent;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.view.ContractDetailFragment;
import de.meldalio.android.customercenter.view.ContractsFragment;

/**
 * The customer-centre jobs from the app's start, logged in as the DDS stand-in's customer: the
 * dashboard (J4) and contracts (J7).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CustomerCentreJobsTest {

    private CustomerSession s;

    @Before
    public void start() throws Exception {
        s = new CustomerSession().start().loggedIn().launch();
    }

    @After
    public void stop() {
        s.stop();
    }

    private void assertShows(String text) throws InterruptedException {
        assertTrue(text + " in " + s.texts(), s.awaitText(text));
    }

    @Test
    public void dashboardShowsTheContractsConsumptionAndCurrentCosts() throws Exception {
        assertShows("Mobil M");
        assertShows("Datenvolumen");
        assertShows("36.10 €");
    }

    @Test
    public void contractsListAndDetails() throws Exception {
        EventBus.getDefault().post(new LaunchMoreMenuItemEvent(MoreMenuItem.CONTRACTS));
        assertTrue(s.await(() -> s.shows(ContractsFragment.class)));
        assertShows("Prepaid S");
        assertShows("Festnetz M");
        s.click("Vertragsdetails");
        assertTrue("details " + s.texts(), s.await(() -> s.shows(ContractDetailFragment.class)));
        assertShows("Musik-Flat");
    }

}
