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
 * A wrong password at the sign-in page and a cancelled browser leave the app anonymous. Its own class, so that it starts the app as a new process (a login that
 * succeeded stays in the process's statics).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends LoginRulesBase {

    @Test
    public void wrongPasswordThenBackStaysAnonymous() throws Exception {
        startLogin();
        Uri redirect = login.signInInBrowser(LoginTestSupport.USER, "falsch");
        assertNull("the sign-in page stays, no redirect", redirect);
        assertTrue(AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.LOGIN_CANCELLED, AppRunner.TIMEOUT));
        assertTrue(TbsLoginModel.anonymousUserLoggedIn());
        assertFalse(login.openId.requests().stream().anyMatch(r -> r.startsWith("POST token")));
    }
}
