/*
 * Robolectric tests of the in-app browser that the more menu's shop finder entry starts. Before
 * each test, start opens the app through the CustomerSession rule. openShopFinder checks the
 * intent's start point, grants location permissions and builds WebBrowserActivity from that intent
 * into the shared browser field. The tests then poll the WebView's last loaded URL or whether the
 * activity is finishing, and they inspect the requests that dds recorded.
 */
package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserActivity;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserResult;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

/**
 * The in-app browser, opened by the more menu's shop finder: it asks the backend for the
 * target's page (externalContentAndSSO) and shows it; without a page it closes with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {

    @Rule
    public final CustomerSession s = new CustomerSession();
    /**
     * Set only by openShopFinder, so each test must call that helper before using it.
     */
    private ActivityController<WebBrowserActivity> browser;

    @Before
    public void start() throws Exception {
        s.open();
    }

    private void openShopFinder() throws Exception {
        s.openFromMore(R.string.more_menu_item_title_telekom_shop_finder);
        Intent intent = s.nextStarted(WebBrowserActivity.class);
        assertEquals(WebBrowserStartPoint.SHOPFINDER, intent.getSerializableExtra(WebBrowserActivity.KEY_START_POINT));
        // the shop finder asks for the location; the user has allowed it
        shadowOf(s.activity().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permissions are granted before the activity is built, so they already hold when it
        // starts; it gets the intent that the app itself started, with that intent's extras.
        browser = s.startActivity(WebBrowserActivity.class, intent);
    }

    @Test
    public void shopFinderShowsTheTargetPageOfTheBackend() throws Exception {
        openShopFinder();
        WebView page = browser.get().findViewById(R.id.webBrowserView);
        // Loading happens asynchronously, so await polls the last loaded URL instead of checking
        // it once.
        assertTrue("page", s.await(() -> "https://shopfinder.example/filialen".equals(shadowOf(page).getLastLoadedUrl())));
        assertTrue(s.dds.requestedPaths().contains("GET externalContentAndSSO"));
        // indexOf finds the first externalContentAndSSO request, and requests() at that same index
        // supplies its parameters, so both lists must keep the same order.
        assertEquals("shopfinder", s.dds.requests().get(s.dds.requestedPaths().indexOf("GET externalContentAndSSO")).params.get("targetId"));
    }

    /** The shop finder's page gets the location the user allowed it; a page of another host asking for it does not. */
    @Test
    public void onlyTheShopFinderPageGetsTheLocation() throws Exception {
        openShopFinder();
        WebView page = browser.get().findViewById(R.id.webBrowserView);
        assertTrue("page", s.await(() -> "https://shopfinder.example/filialen".equals(shadowOf(page).getLastLoadedUrl())));
        // The one-element array lets the lambda store the answer; the callback is reused, so the
        // second prompt overwrites the first result.
        Boolean[] allowed = new Boolean[1];
        GeolocationPermissions.Callback answer = (origin, allow, retain) -> allowed[0] = allow;
        shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://shopfinder.example/", answer);
        assertTrue("shop finder", allowed[0]);
        shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://maps.example/", answer);
        assertFalse("other host", allowed[0]);
    }

    /** The anonymous session has ended on the server; its 401 brings a new anonymous login and the request again. */
    @Test
    public void anExpiredAnonymousSessionIsRenewedAndTheTargetLoads() throws Exception {
        s.dds.expireSessions();
        // Counts the logins made before the browser opens, so that the skip below looks only at
        // the later ones.
        int logins = (int) s.dds.requestedPaths().stream().filter("POST login"::equals).count();
        openShopFinder();
        WebView page = browser.get().findViewById(R.id.webBrowserView);
        assertTrue("page " + s.dds.requestedPaths(), s.await(() -> "https://shopfinder.example/filialen".equals(shadowOf(page).getLastLoadedUrl())));
        // Two fetches: the first is rejected because the session expired, and the second is the
        // retry after the new login.
        assertEquals(2, s.dds.requestedPaths().stream().filter("GET externalContentAndSSO"::equals).count());
        assertTrue(s.dds.requests().stream().filter(r -> r.path.equals("login")).skip(logins).anyMatch(r -> "anonymous".equals(r.params.get("type"))));
    }

    @Test
    public void targetWithoutPageClosesTheBrowserWithAnError() throws Exception {
        // Removing the shopfinder entry from webTargets leaves the backend with no page for that
        // target.
        s.dds.data().getAsJsonObject("webTargets").remove("shopfinder");
        openShopFinder();
        assertTrue("closed", s.await(() -> browser.get().isFinishing()));
        // The expected result code is the ordinal of WebBrowserResult.ERROR, not the enum constant
        // itself.
        assertEquals(WebBrowserResult.ERROR.ordinal(), shadowOf(browser.get()).getResultCode());
    }
}
