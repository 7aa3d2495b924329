/*
 * Robolectric tests of the app's launch against a local DdsServer. Before each test the server is
 * started with port 0, its base URL goes into the system property app.backendBaseUrl, and
 * AppRunner.newProcess is called, all before any activity is launched. A test then polls with
 * AppRunner.runUntil until the fragment in the content frame has the expected type, and checks the
 * request log the server keeps. Whether the opt-in screen or the dashboard appears depends on
 * whether the stored data-security hint version equals StartupUtil's version. Teardown undoes the
 * launch, the server and the property in that order.
 */
package de.meldalio.android.customercenter.ui.activities;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.adjust.sdk.Adjust;
import com.tealium.library.Tealium;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.view.OptInFragment;
import standin.dds.DdsServer;

/**
 * The start. The launcher activity shows the splash screen, asks the backend for its discovery,
 * then shows the opt-in screen on a first start and the dashboard once the opt-in was given.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Keeps the requests it received as strings such as "GET discovery", read by the tests in
     * arrival order.
     */
    private DdsServer dds;
    /**
     * Stays null until a test launches, so teardown only drives an activity that was actually
     * created.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void startServer() throws Exception {
        // Port 0 leaves the choice of port to the server, so baseUrl is the only reliable way to
        // learn the address.
        dds = new DdsServer().start(0);
        // Set before the app is launched so its backend requests go to this server.
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        AppRunner.newProcess();
    }

    @After
    public void stop() {
        if (controller != null) {
            // Pause, stop, destroy mirrors the lifecycle order the activity would see when leaving
            // the screen.
            controller.pause().stop().destroy();
        }
        dds.stop();
        // Cleared so a later test never points at this server after it has been stopped.
        System.clearProperty("app.backendBaseUrl");
    }

    /**
     * Before any fragment is attached this returns null, which fails every instanceof check, so
     * runUntil keeps polling instead of failing.
     */
    private Fragment content() {
        return ((FragmentActivity) controller.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    @Test
    public void firstStartShowsOptInAfterDiscovery() throws Exception {
        controller = AppRunner.launch();
        assertTrue("opt-in screen", AppRunner.runUntil(() -> content() instanceof OptInFragment, TIMEOUT));
        // Index 0: discovery must be the very first request, before anything the opt-in screen
        // might trigger.
        assertEquals("GET discovery", dds.requestedPaths().get(0));
    }

    @Test
    public void startWithOptInGivenShowsDashboard() throws Exception {
        // Storing the current version before launch marks the opt-in as already given, so the
        // start skips the opt-in screen.
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        controller = AppRunner.launch();
        assertTrue("dashboard", AppRunner.runUntil(() -> content() instanceof ConsumptionFragment, TIMEOUT));
        // Here discovery only has to appear somewhere in the log, not first.
        assertTrue(dds.requestedPaths().contains("GET discovery"));
        // signed out: the dashboard asks to log in, and shows no limit error's "OK"
        View screen = controller.get().getWindow().getDecorView();
        String prompt = controller.get().getString(R.string.login_info_header);
        // the login card is the dashboard's last card, below the teaser: the user scrolls down to it
        assertTrue("login prompt " + AppRunner.visibleTexts(screen), AppRunner.runUntil(() -> {
            RecyclerView cards = controller.get().findViewById(R.id.consumption_recycler_view);
            // On early polls the list or its adapter may not exist yet or may be empty; scrolling
            // is retried on every poll, e.g. with 5 cards it goes to position 4 so the last card
            // gets bound.
            if (cards != null && cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0) {
                cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
            }
            return AppRunner.visibleTexts(screen).contains(prompt)
                    && findText(screen, controller.get().getString(R.string.dialog_button_login)) != null;
        }, TIMEOUT));
        // Checked only after the login prompt appeared, so the absence of a shown "OK" button is
        // tested on the settled dashboard.
        assertNull(findText(screen, controller.get().getString(R.string.dialog_button_ok)));
    }

    @Test
    public void acceptingTheOptInEnablesAnalyticsAndMarketingThenShowsDashboard() throws Exception {
        // Disabled first so that the later isEnabled check proves that accepting the opt-in turned
        // tracking on.
        Adjust.setEnabled(false);
        controller = AppRunner.launch();
        assertTrue("opt-in screen", AppRunner.runUntil(() -> content() instanceof OptInFragment, TIMEOUT));

        // findText only returns a shown view, so the accept button must be visible on the opt-in
        // fragment.
        TextView accept = findText(content().getView(), controller.get().getString(R.string.optin_fragment_button_accept));
        accept.performClick();

        assertTrue("dashboard", AppRunner.runUntil(() -> content() instanceof ConsumptionFragment, TIMEOUT));
        // Accepting stores both consent categories, comma-joined, in Tealium's persistent data
        // sources.
        assertEquals("analytics,marketing", Tealium.getInstance(TrackingManager.TEALIUM_INSTANCE)
                .getDataSources().getPersistentDataSources().getString("tealium_consent_pref", null));
        assertTrue(Adjust.isEnabled());
        // Accepting also stores the current hint version, which makes the next start go straight
        // to the dashboard.
        assertEquals(StartupUtil.Companion.getVersion(), ApplicationPreferencesManager.getInstance().getPrefDataSecurityHintVersion());
    }

    /**
     * Depth-first search returning the first shown TextView whose text equals the given string
     * exactly; a null view is neither TextView nor ViewGroup and yields null, while text itself
     * must not be null.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
