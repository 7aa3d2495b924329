package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.tealium.library.Tealium;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel;
import de.meldalio.android.customercenter.viewmodel.ScreenshotSettingsViewModel;
import de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel;

/**
 * J20 the more menu and its login info, J19 the settings it opens: screenshots, privacy, legal
 * information.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

    @Rule
    public final CustomerSession s = new CustomerSession();

    @Before
    public void start() throws Exception {
        s.open();
        s.openTab(MainActivityViewModel.TabbarState.MORE, TabbarMoreFragment.class);
    }

    private TabbarMoreViewModel more() {
        return ((TabbarMoreFragment) s.content()).tabbarMoreViewModel;
    }

    private boolean shows(int stringId) {
        return s.texts().contains(s.string(stringId));
    }

    /** Taps the more menu's settings, as a user does. */
    private void openSettings() throws Exception {
        s.click(s.string(R.string.more_menu_item_title_settings));
        assertTrue("settings", s.await(() -> s.content() instanceof SettingsFragment));
    }

    @Test
    public void ordersAskAnAnonymousUserToLogIn() throws Exception {
        more().onClick(MoreMenuItem.ORDERS);
        assertTrue("login info", s.await(() -> s.content() instanceof LoginInfoFragment));
        assertTrue(shows(R.string.orders_not_logged_in_info_text));
        assertTrue("continue button labelled " + s.texts(), shows(R.string.dialog_button_continue));
    }

    @Test
    public void screenshotSettingSwitchesTheSecureWindow() throws Exception {
        openSettings();
        s.click(s.string(R.string.settings_fragment_screenshots_header));
        assertTrue("screenshots", s.await(() -> s.content() instanceof ScreenshotSettingsFragment));
        ScreenshotSettingsViewModel screenshots = (ScreenshotSettingsViewModel) ((ScreenshotSettingsFragment) s.content()).viewModel;
        boolean allowed = screenshots.getSwitchChecked().get();
        screenshots.onSwitchClicked();
        assertTrue("screenshot setting switched", s.await(() -> ApplicationPreferencesManager.getInstance().getPrefScreenshotsAllowed() != allowed
                && (s.activity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0 == allowed));
        assertEquals(!allowed, ApplicationPreferencesManager.getInstance().getPrefScreenshotsAllowed());
        assertEquals(allowed, (s.activity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void privacySettingsSetTheTrackingConsent() throws Exception {
        openSettings();
        s.click(s.string(R.string.settings_fragment_privacy));
        assertTrue("privacy", s.await(() -> s.content() instanceof PrivacySettingsFragment));
        PrivacySettingsViewModel privacy = (PrivacySettingsViewModel) ((PrivacySettingsFragment) s.content()).viewModel;
        boolean analytics = ApplicationPreferencesManager.getInstance().getPrefIsTrackingAnalyticsEnabled();
        boolean marketing = ApplicationPreferencesManager.getInstance().getPrefIsTrackingMarketingEnabled();
        privacy.onClick(PrivacySettingsViewModel.Categories.ANALYTIC);
        privacy.onClick(PrivacySettingsViewModel.Categories.NECESSARY);
        assertEquals(!analytics, ApplicationPreferencesManager.getInstance().getPrefIsTrackingAnalyticsEnabled());
        String consent = !analytics ? (marketing ? "analytics,marketing" : "analytics") : (marketing ? "marketing" : "consent-none");
        assertEquals(consent, Tealium.getInstance("tealium_main").getDataSources().getPersistentDataSources().getString("tealium_consent_pref", null));
        privacy.onSaveButton();
        assertTrue("saved", s.await(() -> s.content() instanceof OptInSettingsSavedFragment));
    }

    @Test
    public void legalInformationShowsItsPage() throws Exception {
        more().onClick(MoreMenuItem.LEGAL_INFORMATION);
        assertTrue("legal", s.await(() -> s.content() instanceof LegalInformationFragment));
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) s.content().getView()).getChildAt(0)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/imprint_privacy/mma_imprint.html", url);
        s.activity().getAssets().open(url.substring("file:///android_asset/".length())).close();
    }
}
