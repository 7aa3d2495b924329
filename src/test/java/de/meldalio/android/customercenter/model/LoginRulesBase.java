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
public abstract class LoginRulesBase {

    protected LoginTestSupport login;
    protected final AtomicReference<TbsLoginModel.Result> lastResult = new AtomicReference<>();
    protected final AtomicReference<Boolean> renewed = new AtomicReference<>();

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
    protected void startLogin() throws Exception {
        login.launch();
        assertTrue("dashboard", AppRunner.runUntil(() -> login.content() instanceof ConsumptionFragment, AppRunner.TIMEOUT));
        LogoutUtils.startLogin();
        assertTrue("login screen", AppRunner.runUntil(() -> login.content() instanceof LoginInfoFragment, AppRunner.TIMEOUT));
        ((LoginInfoFragmentBinding) DataBindingUtil.getBinding(login.content().getView())).clickButton1.performClick();
    }

    protected String storedGuid() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AuthStatePreference", Context.MODE_PRIVATE).getString("ID_TOKEN_GUID", null);
    }
}
