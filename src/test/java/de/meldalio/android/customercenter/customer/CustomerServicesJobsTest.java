/*
 * Tests two More-menu services: the orders overview with one order's details, and giving marketing
 * consent from a deep link. Before each test the session is started and logged in but not
 * launched, because the consent test must start the app through DeeplinkActivity rather than the
 * launcher. The consent test first places the consent HTML in the app's files directory, and
 * afterwards checks the accepted version stored on the server. stop tears everything down after
 * each test.
 */
package de.meldalio.android.customercenter.customer;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.ui.activities.DeeplinkActivity;
import de.meldalio.android.customercenter.ui.activities.MainActivity;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.view.KekRequestFragment;
import de.meldalio.android.customercenter.view.OrdersDetailsFragment;
import de.meldalio.android.customercenter.view.OrdersOverviewFragment;

/**
 * More-menu services from the app's start, logged in as the DDS stand-in's customer: orders
 * and the marketing consent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CustomerServicesJobsTest {

    private CustomerSession s;

    @Before
    public void start() throws Exception {
        s = new CustomerSession();
        s.start().loggedIn();
    }

    @After
    public void stop() throws Exception {
        s.stop();
    }

    @Test
    public void ordersOverviewAndDetails() throws Exception {
        // Each test launches the app itself, since the setup only stores the login.
        s.launch();
        s.openFromMore(de.meldalio.android.customercenter.R.string.more_menu_item_title_orders);
        assertTrue("orders overview", s.await(() -> s.shows(OrdersOverviewFragment.class)));
        s.assertShows(s.string(de.meldalio.android.customercenter.R.string.orders_overview_header_text));
        s.assertShows("Neues Smartphone");
        s.assertShows("Tarifwechsel Festnetz M");
        s.click("Neues Smartphone");
        assertTrue("order details " + s.texts(), s.await(() -> s.shows(OrdersDetailsFragment.class)));
        // The order's title shows again on the details screen, confirming that the tapped order
        // was opened.
        s.assertShows("Neues Smartphone");
    }

    @Test
    public void marketingConsentIsGivenFromItsLink() throws Exception {
        // the consent text comes with the help content (stubs/servers/helpcontent), as an update left it
        Application app = RuntimeEnvironment.getApplication();
        File html = new File(app.getFilesDir(), "content/html/kek_text.html");
        // mkdirs creates content/html under the files directory. Files.copy would fail without
        // that directory, and it also fails if the target file already exists.
        html.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/servers/helpcontent/data/2/html/kek_text.html"), html.toPath());
        // the link starts the app, as Android routes it: DeeplinkActivity hands it to MainActivity
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("tsa://v2/kek_abgabe")).setClassName(app, DeeplinkActivity.class.getName());
        Robolectric.buildActivity(DeeplinkActivity.class, view).setup();
        // The intent that DeeplinkActivity started becomes MainActivity's intent. Storing its
        // controller in the session lets content(), texts() and stop() work on it.
        s.controller = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue("consent request screen " + s.dds.requestedPaths(), s.await(() -> s.shows(KekRequestFragment.class)));
        s.assertShows("Bleiben Sie informiert");
        // The first shown checkbox has to be ticked before Einwilligen is tapped.
        s.first(CheckBox.class).performClick();
        s.click("Einwilligen");
        // toString of a JSON string keeps its quotes, so the expected value is the quoted 5.
        assertTrue("consent " + s.texts(), s.await(() -> "\"5\"".equals(s.dds.data().getAsJsonObject("customer")
                .getAsJsonObject("kek").get("acceptedVersion").toString())));
        assertTrue(s.dds.requestedPaths().contains("POST kek"));
    }

}
