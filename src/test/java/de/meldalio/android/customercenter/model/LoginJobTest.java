package de.meldalio.android.customercenter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;


import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.stream.Collectors;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.databinding.LoginInfoFragmentBinding;
import de.meldalio.android.customercenter.databinding.TabbarMoreFragmentBinding;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.view.LoginInfoFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import standin.dds.DdsServer;

/**
 * Login and logout from the app. The app starts anonymous; in the more menu the user picks the
 * login, AppAuth signs in at the sign-in stand-in through the browser, and the dashboard loads the
 * customer's data with the new token; when the access token has run out, the screen the user opens gets
 * 419 and loads once the app has renewed the token; the logout (more menu, dialog) ends the DDS session
 * and revokes the refresh token. The SIM login is in SimLoginJobTest.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private LoginTestSupport login;

    @Before
    public void start() throws Exception {
        login = new LoginTestSupport();
    }

    @After
    public void stop() {
        login.stop();
    }

    private void clickChangeAccountInMoreMenu() throws Exception {
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.MORE));
        assertTrue("more menu", AppRunner.runUntil(() -> login.content() instanceof TabbarMoreFragment, AppRunner.TIMEOUT));
        TabbarMoreFragmentBinding more = DataBindingUtil.getBinding(login.content().getView());
        more.tabbarMoreFragmentChangeAccountButton.performClick();
    }

    @Test
    public void loginFromMoreMenuThenLogout() throws Exception {
        login.launch();
        assertTrue("dashboard", AppRunner.runUntil(() -> login.content() instanceof ConsumptionFragment, AppRunner.TIMEOUT));
        assertTrue(TbsLoginModel.anonymousUserLoggedIn());

        clickChangeAccountInMoreMenu();
        assertTrue("login screen", AppRunner.runUntil(() -> login.content() instanceof LoginInfoFragment, AppRunner.TIMEOUT));
        LoginInfoFragmentBinding loginInfo = DataBindingUtil.getBinding(login.content().getView());
        loginInfo.clickButton1.performClick();
        assertNotNull(login.signInInBrowser(LoginTestSupport.USER, LoginTestSupport.PASSWORD).getQueryParameter("code"));
        assertTrue("logged in", AppRunner.runUntil(() -> !TbsLoginModel.anonymousUserLoggedIn()
                && login.content() instanceof ConsumptionFragment && login.customerRequests("GET contracts") > 0, AppRunner.TIMEOUT));
        assertTrue(login.openId.requests().contains("POST token authorization_code"));
        assertTrue(login.openId.requests().contains("POST token refresh_token"));
        assertTrue("user name from the backend", AppRunner.runUntil(() ->
                ApplicationPreferencesManager.getInstance().getPrefAccount().name.equals(login.dds.data().getAsJsonObject("customer").get("name").getAsString()), AppRunner.TIMEOUT));
        // MainActivity ignores a logout while its login is still being handled
        assertTrue("login handled", AppRunner.runUntil(() -> !(boolean) ReflectionHelpers.getField(login.main.get(), "loginInProgress"), AppRunner.TIMEOUT));
        // the user logs out once the dashboard has loaded (the restart after the logout drops the app's queued backend commands)
        assertTrue("the app's backend commands done", AppRunner.runUntil(AppRunner::settled, AppRunner.TIMEOUT));

        // the access token runs out: the orders the user opens get 419, the app renews the token and asks again
        long refreshes = login.refreshTokenRequests();
        login.openId.expireAccessTokens();
        CustomerSession app = login.screens();
        app.openFromMore(R.string.more_menu_item_title_orders);
        app.assertShows("Neues Smartphone");
        assertEquals(refreshes + 1, login.refreshTokenRequests());
        List<DdsServer.Request> orders = login.dds.requests().stream().filter(r -> r.path.equals("orders")).collect(Collectors.toList());
        assertEquals(2, orders.size());
        assertTrue(login.openId.accessTokenRunOut(orders.get(0).cookies.get("KC_ACCESSTOKEN")));
        assertNotNull("redone with the new token", login.openId.accessToken(orders.get(1).cookies.get("KC_ACCESSTOKEN")));
        assertFalse(TbsLoginModel.anonymousUserLoggedIn());
        assertTrue("the app's backend commands done", AppRunner.runUntil(AppRunner::settled, AppRunner.TIMEOUT));

        clickChangeAccountInMoreMenu();
        assertTrue("logout dialog", AppRunner.runUntil(() -> login.main.get().findViewById(R.id.application_alert_dialog_positive_button).isShown(), AppRunner.TIMEOUT));
        login.main.get().findViewById(R.id.application_alert_dialog_positive_button).performClick();
        boolean loggedOut = AppRunner.runUntil(() -> TbsLoginModel.anonymousUserLoggedIn()
                && login.dds.requestedPaths().contains("POST logout") && login.openId.requests().contains("POST revoke"), AppRunner.TIMEOUT);
        assertTrue("logged out (anonymous " + TbsLoginModel.anonymousUserLoggedIn() + ", DDS " + login.dds.requestedPaths()
                + ", sign-in " + login.openId.requests() + ")", loggedOut);
        assertFalse(TbsLoginModel.userJustLoggedOutFromExpiration);
        assertEquals(1, login.dds.requests().stream().filter(r -> r.path.equals("logout")).count());
    }
}
