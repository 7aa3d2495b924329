package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserActivity;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserResult;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import standin.dds.DdsServer;

/**
 * J18: the in-app browser, opened by the more menu's shop finder: it asks the backend for the
 * target's page (externalContentAndSSO) and shows it; without a page it closes with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {

    private static final long TIMEOUT = 60000;

    private DdsServer dds;
    private ActivityController<? extends Activity> main;
    private ActivityController<WebBrowserActivity> browser;

    @Before
    public void start() throws Exception {
        AppRunner.newProcess();
        dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        main = AppRunner.launch();
        // the start is done once the splash screen has given way (to the dashboard, or to a link still pending)
        assertTrue(AppRunner.runUntil(() -> AppRunner.startOver(main.get()), TIMEOUT));
    }

    @After
    public void stop() {
        if (browser != null) {
            browser.pause().stop().destroy();
        }
        main.pause().stop().destroy();
        dds.stop();
        System.clearProperty("app.backendBaseUrl");
    }

    private Fragment content() {
        return ((FragmentActivity) main.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    private void openShopFinder() throws Exception {
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.MORE));
        assertTrue("more menu", AppRunner.runUntil(() -> content() instanceof TabbarMoreFragment, TIMEOUT));
        ((TabbarMoreFragment) content()).tabbarMoreViewModel.onClick(MoreMenuItem.SHOPFINDER);
        AppRunner.runUntil(() -> false, 200);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebBrowserStartPoint.SHOPFINDER, intent.getSerializableExtra(WebBrowserActivity.KEY_START_POINT));
        // the shop finder asks for the location; the user has allowed it
        shadowOf(main.get().getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        browser = Robolectric.buildActivity(WebBrowserActivity.class, intent).setup();
    }

    @Test
    public void shopFinderShowsTheTargetPageOfTheBackend() throws Exception {
        openShopFinder();
        WebView page = browser.get().findViewById(R.id.webBrowserView);
        assertTrue("page", AppRunner.runUntil(() -> "https://shopfinder.example/filialen".equals(shadowOf(page).getLastLoadedUrl()), TIMEOUT));
        assertTrue(dds.requestedPaths().contains("GET externalContentAndSSO"));
        assertEquals("shopfinder", dds.requests().get(dds.requestedPaths().indexOf("GET externalContentAndSSO")).params.get("targetId"));
    }

    @Test
    public void targetWithoutPageClosesTheBrowserWithAnError() throws Exception {
        dds.data().getAsJsonObject("webTargets").remove("shopfinder");
        openShopFinder();
        assertTrue("closed", AppRunner.runUntil(() -> browser.get().isFinishing(), TIMEOUT));
        assertEquals(WebBrowserResult.ERROR.ordinal(), shadowOf(browser.get()).getResultCode());
    }
}
