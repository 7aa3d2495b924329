/*
 * Robolectric tests of deep links against a local DdsServer, with the opt-in already given before
 * each test. The open helper does what Android would do with a link: it resolves a browsable VIEW
 * intent through the package manager, checks that DeeplinkActivity is the target, runs it, and
 * takes the single intent it forwards. That forwarded intent then starts MainActivity, and the app
 * is run until the content frame holds the expected fragment, which is returned for further
 * checks. Teardown destroys MainActivity, stops the server and clears the backend property.
 */
package de.meldalio.android.customercenter.ui.activities;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Predicate;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.view.AMessageFragment;
import de.meldalio.android.customercenter.speedtest.SpeedtestStartFragment;
import de.meldalio.android.customercenter.view.dslhilfe.LandingpageFragment;
import de.meldalio.android.magentaservice.fragment.HomeListFragment;
import standin.dds.DdsServer;

/**
 * Deep links. A VIEW intent with a tsa://v2 link goes, as Android routes it, to
 * DeeplinkActivity, which hands it once to MainActivity; after the start the link opens its target
 * (a target that needs the customer: model/DeepLinkAfterLoginTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private DdsServer dds;
    /**
     * Set by open; null when open failed before MainActivity was built, which teardown checks for.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        AppRunner.newProcess();
        // With the current hint version stored, the start does not stop at the opt-in screen, so
        // the link can reach its target.
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
    }

    @After
    public void stop() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        dds.stop();
        System.clearProperty("app.backendBaseUrl");
    }

    /** Opens the link as the system does and runs the app until the content frame satisfies the check. */
    private Fragment open(String link, Predicate<Fragment> shown) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The BROWSABLE category is what a link from a browser carries, so only activities whose
        // filters accept it can match.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Returns null when no manifest filter matches the link, reported by the assertion below
        // with the link in the message.
        ResolveInfo target = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("no activity for " + link, target);
        assertEquals(DeeplinkActivity.class.getName(), target.activityInfo.name);
        // Makes the intent explicit, as the system does once it has picked the target.
        view.setClassName(app, target.activityInfo.name);

        // setup runs create, start and resume, so DeeplinkActivity has already forwarded the link
        // and finished when this returns.
        ActivityController<DeeplinkActivity> deeplink = Robolectric.buildActivity(DeeplinkActivity.class, view).setup();
        assertTrue(deeplink.get().isFinishing());
        Intent forwarded = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(Uri.parse(link), forwarded.getData());
        // After the one forwarded intent has been taken, the queue must be empty: the link is
        // handed to MainActivity exactly once.
        assertNull("MainActivity started once", shadowOf(app).getNextStartedActivity());

        main = Robolectric.buildActivity(MainActivity.class, forwarded).setup();
        boolean opened = AppRunner.runUntil(() -> shown.test(content()), TIMEOUT);
        // The failure message names the link and whatever fragment was shown instead.
        assertTrue(link + " shows " + content(), opened);
        return content();
    }

    private Fragment content() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    @Test
    public void speedTestLinkOpensTheSpeedTest() throws Exception {
        open("tsa://v2/speedtest", f -> f instanceof SpeedtestStartFragment);
    }

    @Test
    public void helpLinkOpensTheHelpTab() throws Exception {
        open("tsa://v2/hilfe", f -> f instanceof HomeListFragment);
    }

    @Test
    public void unknownTargetShowsNotFound() throws Exception {
        // An unknown target does not fail silently; it shows a message fragment whose title is the
        // not-found headline.
        Fragment shown = open("tsa://v2/gibt_es_nicht", f -> f instanceof AMessageFragment);
        AMessage message = ((AMessageFragment) shown).getAMessage();
        assertEquals(R.string.deeplink_v2_not_found_headline, message.getTitleResourceId());
    }

    @Test
    public void routerLinkOfASpeedHomeWifiNamesIt() throws Exception {
        open("tsa://v2/router_einrichten?router=Speedhome%20Wifi", f -> f instanceof LandingpageFragment);
        // The expected text formats the intro string with "Speed Home WiFi", not with the decoded
        // query value "Speedhome Wifi", so the router parameter has to be turned into that display
        // name.
        String text = String.format(RuntimeEnvironment.getApplication().getString(R.string.setup_intro_description_speedport), "Speed Home WiFi");
        // The intro text can appear after the fragment itself, hence a second wait on the visible
        // texts.
        assertTrue(AppRunner.runUntil(() -> AppRunner.visibleTexts(content().getView()).contains(text), TIMEOUT));
    }
}
