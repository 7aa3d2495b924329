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
 * The id token's signature is checked with the server's key before its guid is kept; a token signed with another key gives none. Its own class, so that it starts the app as a new process (a login that
 * succeeded stays in the process's statics).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginIdTokenRuleTest extends LoginRulesBase {

    @Test
    public void idTokenWithABadSignatureKeepsNoGuid() throws Exception {
        login.openId.signWithForeignKey = true;
        startLogin();
        login.signInInBrowser(LoginTestSupport.USER, LoginTestSupport.PASSWORD);
        assertTrue("logged in all the same", AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.SUCCESS_NEW_USER_LOGGED_IN, AppRunner.TIMEOUT));
        assertNull("no guid from a token the server's key does not verify", storedGuid());
    }
}
