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
 * A code the server refuses is a login error, and the app stays anonymous. Its own class, so that it starts the app as a new process (a login that
 * succeeded stays in the process's statics).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRefusedCodeRuleTest extends LoginRulesBase {

    @Test
    public void refusedCodeIsALoginError() throws Exception {
        startLogin();
        login.tamperCode = true;
        login.signInInBrowser(LoginTestSupport.USER, LoginTestSupport.PASSWORD);
        assertTrue(AppRunner.runUntil(() -> lastResult.get() == TbsLoginModel.Result.ERROR_DURING_LOGIN, AppRunner.TIMEOUT));
        assertTrue(TbsLoginModel.anonymousUserLoggedIn());
        assertEquals(0, login.customerRequests("GET contracts"));
    }
}
