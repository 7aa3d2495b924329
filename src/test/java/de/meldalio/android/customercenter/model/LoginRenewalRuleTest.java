package de.meldalio.android.customercenter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.databinding.LoginInfoFragmentBinding;
import de.meldalio.android.customercenter.event.LoginResultEvent;
import de.meldalio.android.customercenter.event.RenewSSOAuthTokenEvent;
import de.meldalio.android.customercenter.event.UpdateSSOTokenRenewedEvent;
import de.meldalio.android.customercenter.util.LogoutUtils;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.view.LoginInfoFragment;

/**
 * The token renewal gets a new access token from the refresh token, and a refresh token the server no longer knows logs the user out; a customer's 401 is not renewed. Its own class, so that it starts the app as a new process (a login that
 * succeeded stays in the process's statics).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRenewalRuleTest extends LoginRulesBase {

    @Test
    public void renewalUsesTheRefreshTokenUntilItIsRevoked() throws Exception {
        startLogin();
        login.signInInBrowser(LoginTestSupport.USER, LoginTestSupport.PASSWORD);
        assertTrue("logged in", AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.SUCCESS_NEW_USER_LOGGED_IN
                && login.customerRequests("GET contracts") > 0, AppRunner.TIMEOUT));
        assertTrue("guid from the id token, signature checked with the server's key",
                AppRunner.runUntil(() -> "guid-0815".equals(storedGuid()), AppRunner.TIMEOUT));

        EventBus.getDefault().post(new RenewSSOAuthTokenEvent());
        assertTrue("renewed", AppRunner.runUntil(() -> Boolean.TRUE.equals(renewed.get()), AppRunner.TIMEOUT));
        assertFalse(TbsLoginModel.anonymousUserLoggedIn());

        login.openId.revokeAll();
        EventBus.getDefault().post(new RenewSSOAuthTokenEvent());
        assertTrue("logged out", AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.LOGGED_OUT_FROM_EXPIRATION, AppRunner.TIMEOUT));
        assertTrue(TbsLoginModel.anonymousUserLoggedIn());
        assertTrue(TbsLoginModel.userJustLoggedOutFromExpiration);
    }

    /** A customer's 401 (the session has ended, its token is revoked) is not renewed: the app says so and the user logs in again. */
    @Test
    public void aCustomersUnauthorizedAnswerEndsTheSession() throws Exception {
        startLogin();
        login.signInInBrowser(LoginTestSupport.USER, LoginTestSupport.PASSWORD);
        assertTrue("logged in", AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.SUCCESS_NEW_USER_LOGGED_IN
                && login.customerRequests("GET contracts") > 0 && AppRunner.settled(), AppRunner.TIMEOUT));
        long refreshes = login.refreshTokenRequests();

        login.openId.revokeAll();
        login.dds.expireSessions();
        CustomerSession app = login.screens();
        app.openFromMore(R.string.more_menu_item_title_orders);
        app.assertShows(app.string(R.string.general_error_401));
        app.clickId(R.id.application_alert_dialog_positive_button);
        assertTrue("logged out", AppRunner.runUntil(TbsLoginModel::anonymousUserLoggedIn, AppRunner.TIMEOUT));
        assertEquals(refreshes, login.refreshTokenRequests());
    }
}
