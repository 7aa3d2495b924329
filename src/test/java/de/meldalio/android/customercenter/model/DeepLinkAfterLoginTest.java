package de.meldalio.android.customercenter.model;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.databinding.LoginInfoFragmentBinding;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.ui.activities.DeeplinkActivity;
import de.meldalio.android.customercenter.ui.activities.MainActivity;
import de.meldalio.android.customercenter.view.InvoiceOverviewFragment;
import de.meldalio.android.customercenter.view.LoginInfoFragment;

/**
 * A link whose target needs the customer: the anonymous user is asked to log in, the link is
 * kept across the login and, once logged in, opens its target.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkAfterLoginTest {

    /**
     * Made new before the test; it provides the browser sign-in and the current content fragment.
     */
    private LoginTestSupport login;

    @Before
    public void start() throws Exception {
        login = new LoginTestSupport();
    }

    @After
    public void stop() {
        // Stops the login support's servers and state after the test.
        login.stop();
    }

    @Test
    public void invoicesLinkOpensTheInvoicesAfterTheLogin() throws Exception {
        // Stores StartupUtil's current version as the data-security hint version, before any
        // activity starts.
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        Application app = RuntimeEnvironment.getApplication();
        // setClassName sends the link explicitly to DeeplinkActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("tsa://v2/rechnungen")).setClassName(app, DeeplinkActivity.class.getName());
        Robolectric.buildActivity(DeeplinkActivity.class, view).setup();
        // getNextStartedActivity takes the intent DeeplinkActivity started. Assigning it to
        // login.main makes login.content() read from this MainActivity.
        login.main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertTrue("login screen", AppRunner.runUntil(() -> login.content() instanceof LoginInfoFragment, TIMEOUT));

        LoginInfoFragmentBinding loginInfo = DataBindingUtil.getBinding(login.content().getView());
        // Starts the sign-in from the login screen's first button.
        loginInfo.clickButton1.performClick();
        assertNotNull("signed in", login.signInInBrowser(LoginTestSupport.USER, LoginTestSupport.PASSWORD));
        // Both conditions are needed: being logged in alone would also pass if the link had been
        // dropped.
        boolean opened = AppRunner.runUntil(() -> !TbsLoginModel.anonymousUserLoggedIn()
                && login.content() instanceof InvoiceOverviewFragment, TIMEOUT);
        assertTrue("invoices after the login, shown: " + login.content(), opened);
    }
}
