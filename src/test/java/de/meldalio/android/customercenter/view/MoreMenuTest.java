package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tealium.library.Tealium;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel;
import de.meldalio.android.customercenter.viewmodel.ScreenshotSettingsViewModel;
import de.meldalio.android.customercenter.viewmodel.SettingsViewModel;
import de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel;
import standin.dds.DdsServer;

/**
 * J20 the more menu and its login info, J19 the settings it opens: screenshots, privacy, legal
 * information.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

    private static final long TIMEOUT = 60000;

    private DdsServer dds;
    private ActivityController<? extends Activity> main;

    @Before
    public void start() throws Exception {
        AppRunner.newProcess();
        dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        main = AppRunner.launch();
        assertTrue(AppRunner.runUntil(() -> AppRunner.startOver(main.get()), TIMEOUT));
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.MORE));
        assertTrue("more menu", AppRunner.runUntil(() -> content() instanceof TabbarMoreFragment, TIMEOUT));
    }

    @After
    public void stop() {
        main.pause().stop().destroy();
        dds.stop();
        System.clearProperty("app.backendBaseUrl");
    }

    private Fragment content() {
        return ((FragmentActivity) main.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    private TabbarMoreViewModel more() {
        return ((TabbarMoreFragment) content()).tabbarMoreViewModel;
    }

    private boolean shows(int stringId) {
        return AppRunner.visibleTexts(main.get().getWindow().getDecorView()).contains(main.get().getString(stringId));
    }

    @Test
    public void ordersAskAnAnonymousUserToLogIn() throws Exception {
        more().onClick(MoreMenuItem.ORDERS);
        assertTrue("login info", AppRunner.runUntil(() -> content() instanceof LoginInfoFragment, TIMEOUT));
        assertTrue(shows(R.string.orders_not_logged_in_info_text));
    }

    @Test
    public void screenshotSettingSwitchesTheSecureWindow() throws Exception {
        more().onClick(MoreMenuItem.SETTINGS);
        assertTrue("settings", AppRunner.runUntil(() -> content() instanceof SettingsFragment, TIMEOUT));
        ((SettingsViewModel) ((SettingsFragment) content()).viewModel).onClick(SettingsViewModel.SettingsServicesId.SCREENSHOT);
        assertTrue("screenshots", AppRunner.runUntil(() -> content() instanceof ScreenshotSettingsFragment, TIMEOUT));
        ScreenshotSettingsViewModel screenshots = (ScreenshotSettingsViewModel) ((ScreenshotSettingsFragment) content()).viewModel;
        boolean allowed = screenshots.getSwitchChecked().get();
        screenshots.onSwitchClicked();
        AppRunner.runUntil(() -> false, 100);
        assertEquals(!allowed, ApplicationPreferencesManager.getInstance().getPrefScreenshotsAllowed());
        assertEquals(allowed, (main.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void privacySettingsSetTheTrackingConsent() throws Exception {
        more().onClick(MoreMenuItem.SETTINGS);
        assertTrue("settings", AppRunner.runUntil(() -> content() instanceof SettingsFragment, TIMEOUT));
        ((SettingsViewModel) ((SettingsFragment) content()).viewModel).onClick(SettingsViewModel.SettingsServicesId.PRIVACY);
        assertTrue("privacy", AppRunner.runUntil(() -> content() instanceof PrivacySettingsFragment, TIMEOUT));
        PrivacySettingsViewModel privacy = (PrivacySettingsViewModel) ((PrivacySettingsFragment) content()).viewModel;
        boolean analytics = ApplicationPreferencesManager.getInstance().getPrefIsTrackingAnalyticsEnabled();
        boolean marketing = ApplicationPreferencesManager.getInstance().getPrefIsTrackingMarketingEnabled();
        privacy.onClick(PrivacySettingsViewModel.Categories.ANALYTIC);
        privacy.onClick(PrivacySettingsViewModel.Categories.NECESSARY);
        assertEquals(!analytics, ApplicationPreferencesManager.getInstance().getPrefIsTrackingAnalyticsEnabled());
        String consent = !analytics ? (marketing ? "analytics,marketing" : "analytics") : (marketing ? "marketing" : "consent-none");
        assertEquals(consent, Tealium.getInstance("tealium_main").getDataSources().getPersistentDataSources().getString("tealium_consent_pref", null));
        privacy.onSaveButton();
        assertTrue("saved", AppRunner.runUntil(() -> content() instanceof OptInSettingsSavedFragment, TIMEOUT));
    }

    @Test
    public void legalInformationShowsItsPage() throws Exception {
        more().onClick(MoreMenuItem.LEGAL_INFORMATION);
        assertTrue("legal", AppRunner.runUntil(() -> content() instanceof LegalInformationFragment, TIMEOUT));
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) content().getView()).getChildAt(0)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/imprint_privacy/mma_imprint.html", url);
        main.get().getAssets().open(url.substring("file:///android_asset/".length())).close();
    }
}
