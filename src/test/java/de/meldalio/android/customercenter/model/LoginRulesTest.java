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
import de.meldalio.android.customercenter.databinding.LoginInfoFragmentBinding;
import de.meldalio.android.customercenter.event.LoginResultEvent;
import de.meldalio.android.customercenter.event.RenewSSOAuthTokenEvent;
import de.meldalio.android.customercenter.event.UpdateSSOTokenRenewedEvent;
import de.meldalio.android.customercenter.util.LogoutUtils;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.view.LoginInfoFragment;

/**
 * The rules the login rests on: a wrong password at the sign-in page and a cancelled browser leave the
 * app anonymous; a code the server refuses is a login error; the token renewal gets a new access token
 * from the refresh token, and a refresh token the server no longer knows logs the user out; the id
 * token's signature is checked with the server's key before its guid is kept, and a token signed with
 * another key gives none.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {

    private LoginTestSupport login;
    private final AtomicReference<TbsLoginModel.Result> lastResult = new AtomicReference<>();
    private final AtomicReference<Boolean> renewed = new AtomicReference<>();

    @Before
    public void start() throws Exception {
        login = new LoginTestSupport();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        login.stop();
    }

    public void onEvent(LoginResultEvent event) {
        lastResult.set(event.result);
    }

    public void onEvent(UpdateSSOTokenRenewedEvent event) {
        renewed.set(event.success);
    }

    /** From the dashboard (its login card's link) to the started AppAuth request (the login screen's button). */
    private void startLogin() throws Exception {
        login.launch();
        assertTrue("dashboard", AppRunner.runUntil(() -> login.content() instanceof ConsumptionFragment, LoginTestSupport.TIMEOUT));
        LogoutUtils.startLogin();
        assertTrue("login screen", AppRunner.runUntil(() -> login.content() instanceof LoginInfoFragment, LoginTestSupport.TIMEOUT));
        ((LoginInfoFragmentBinding) DataBindingUtil.getBinding(login.content().getView())).clickButton1.performClick();
    }

    private String storedGuid() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AuthStatePreference", Context.MODE_PRIVATE).getString("ID_TOKEN_GUID", null);
    }

    @Test
    public void wrongPasswordThenBackStaysAnonymous() throws Exception {
        startLogin();
        Uri redirect = login.signInInBrowser(LoginTestSupport.USER, "falsch");
        assertNull("the sign-in page stays, no redirect", redirect);
        assertTrue(AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.LOGIN_CANCELLED, LoginTestSupport.TIMEOUT));
        assertTrue(TbsLoginModel.anonymousUserLoggedIn());
        assertFalse(login.openId.requests().stream().anyMatch(r -> r.startsWith("POST token")));
    }

    @Test
    public void refusedCodeIsALoginError() throws Exception {
        startLogin();
        login.tamperCode = true;
        login.signInInBrowser(LoginTestSupport.USER, LoginTestSupport.PASSWORD);
        assertTrue(AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.ERROR_DURING_LOGIN, LoginTestSupport.TIMEOUT));
        assertTrue(TbsLoginModel.anonymousUserLoggedIn());
        assertEquals(0, login.customerRequests("GET contracts"));
    }

    @Test
    public void renewalUsesTheRefreshTokenUntilItIsRevoked() throws Exception {
        startLogin();
        login.signInInBrowser(LoginTestSupport.USER, LoginTestSupport.PASSWORD);
        assertTrue("logged in", AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.SUCCESS_NEW_USER_LOGGED_IN
                && login.customerRequests("GET contracts") > 0, LoginTestSupport.TIMEOUT));
        assertTrue("guid from the id token, signature checked with the server's key",
                AppRunner.runUntil(() -> "guid-0815".equals(storedGuid()), LoginTestSupport.TIMEOUT));

        EventBus.getDefault().post(new RenewSSOAuthTokenEvent());
        assertTrue("renewed", AppRunner.runUntil(() -> Boolean.TRUE.equals(renewed.get()), LoginTestSupport.TIMEOUT));
        assertFalse(TbsLoginModel.anonymousUserLoggedIn());

        login.openId.revokeAll();
        EventBus.getDefault().post(new RenewSSOAuthTokenEvent());
        assertTrue("logged out", AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.LOGGED_OUT_FROM_EXPIRATION, LoginTestSupport.TIMEOUT));
        assertTrue(TbsLoginModel.anonymousUserLoggedIn());
        assertTrue(TbsLoginModel.userJustLoggedOutFromExpiration);
    }

    @Test
    public void idTokenWithABadSignatureKeepsNoGuid() throws Exception {
        login.openId.signWithForeignKey = true;
        startLogin();
        login.signInInBrowser(LoginTestSupport.USER, LoginTestSupport.PASSWORD);
        assertTrue("logged in all the same", AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.SUCCESS_NEW_USER_LOGGED_IN, LoginTestSupport.TIMEOUT));
        assertNull("no guid from a token the server's key does not verify", storedGuid());
    }
}
