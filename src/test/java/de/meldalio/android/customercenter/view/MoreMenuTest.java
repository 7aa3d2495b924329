/*
 * Checks the More menu's entries and the settings reached from it, using a fresh app opened on the
 * More tab before each test. One test checks that orders send an anonymous user to a login info
 * screen. Others check that the screenshot setting flips its preference together with the window's
 * FLAG_SECURE, and that privacy switches write the Tealium consent value. Further tests check that
 * the saved screen leads to the dashboard, even after the activity is recreated, and that legal
 * information loads a bundled asset page. Tests read each preference before acting, so they hold
 * whichever stored values they start from.
 */
package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import com.tealium.library.Tealium;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

/**
 * The more menu and its login info, and the settings it opens: screenshots, privacy, legal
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

    /**
     * This is an exact match against one shown text, not a substring search.
     */
    private boolean shows(int stringId) {
        return s.texts().contains(s.string(stringId));
    }

    /** Taps the more menu's settings, as a user does. */
    private void openSettings() throws Exception {
        s.click(s.string(R.string.more_menu_item_title_settings));
        // Throws rather than asserting, so that the failure names the fragment actually shown and
        // its texts.
        if (!s.await(() -> s.content() instanceof SettingsFragment)) {
            throw new AssertionError("settings: " + s.content() + " " + s.texts());
        }
    }

    @Test
    public void ordersAskAnAnonymousUserToLogIn() throws Exception {
        s.click(s.string(R.string.more_menu_item_title_orders));
        assertTrue("login info", s.await(() -> s.content() instanceof LoginInfoFragment));
        assertTrue(shows(R.string.orders_not_logged_in_info_text));
        assertTrue("continue button labelled " + s.texts(), shows(R.string.dialog_button_continue));
    }

    @Test
    public void screenshotSettingSwitchesTheSecureWindow() throws Exception {
        openSettings();
        s.click(s.string(R.string.settings_fragment_screenshots_header));
        assertTrue("screenshots", s.await(() -> s.content() instanceof ScreenshotSettingsFragment));
        // The starting value is read first, so that the expectations below hold for either stored
        // setting.
        boolean allowed = ApplicationPreferencesManager.getInstance().getPrefScreenshotsAllowed();
        s.switchBeside(s.string(R.string.screenshot_settings_option_label)).performClick();
        // != and == bind left to right, so the check reads ((flags & FLAG_SECURE) != 0) ==
        // allowed. For example, if screenshots start allowed, the tap must store false and set
        // FLAG_SECURE on the window.
        assertTrue("screenshot setting switched", s.await(() -> ApplicationPreferencesManager.getInstance().getPrefScreenshotsAllowed() != allowed
                && (s.activity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0 == allowed));
        // These are repeated as plain equality asserts, so a failure shows which of the two values
        // is wrong.
        assertEquals(!allowed, ApplicationPreferencesManager.getInstance().getPrefScreenshotsAllowed());
        assertEquals(allowed, (s.activity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    /** Taps the switch beside the privacy option's headline, as a user does: a switch that is not enabled takes no tap. */
    private void tapSwitchOf(int headline) {
        SwitchCompat option = s.switchBeside(s.string(headline));
        // A disabled switch is left alone, as it would be under a user's tap. The necessary-tools
        // tap therefore changes nothing when that switch is locked.
        if (option.isEnabled()) {
            option.performClick();
        }
    }

    @Test
    public void privacySettingsSetTheTrackingConsent() throws Exception {
        openSettings();
        s.click(s.string(R.string.settings_fragment_privacy));
        assertTrue("privacy", s.await(() -> s.content() instanceof PrivacySettingsFragment));
        // Both flags are read before any tap; only analytics is expected to flip, and marketing
        // feeds the expected consent string unchanged.
        boolean analytics = ApplicationPreferencesManager.getInstance().getPrefIsTrackingAnalyticsEnabled();
        boolean marketing = ApplicationPreferencesManager.getInstance().getPrefIsTrackingMarketingEnabled();
        tapSwitchOf(R.string.privacy_settings_fragment_analytic_tools_headline);
        tapSwitchOf(R.string.privacy_settings_fragment_necessary_tools_headline);
        assertEquals(!analytics, ApplicationPreferencesManager.getInstance().getPrefIsTrackingAnalyticsEnabled());
        // Built from analytics after the tap (!analytics) and the unchanged marketing flag. For
        // example, false/false at the start gives "analytics", and true/false gives
        // "consent-none".
        String consent = !analytics ? (marketing ? "analytics,marketing" : "analytics") : (marketing ? "marketing" : "consent-none");
        // The consent is read from the persistent data sources of the Tealium instance named
        // "tealium_main", under "tealium_consent_pref".
        assertEquals(consent, Tealium.getInstance("tealium_main").getDataSources().getPersistentDataSources().getString("tealium_consent_pref", null));
        s.click(s.string(R.string.layout_privacy_settings_save));
        assertTrue("saved", s.await(() -> s.content() instanceof OptInSettingsSavedFragment));
        // the saved screen leads on to the dashboard after a pause (the app's thread posts it)
        assertTrue("dashboard after saved", s.await(() -> s.content() instanceof ConsumptionFragment));
    }

    @Test
    public void savedScreenOutlivesARotation() throws Exception {
        openSettings();
        s.click(s.string(R.string.settings_fragment_privacy));
        assertTrue("privacy", s.await(() -> s.content() instanceof PrivacySettingsFragment));
        s.click(s.string(R.string.layout_privacy_settings_save));
        assertTrue("saved", s.await(() -> s.content() instanceof OptInSettingsSavedFragment));
        // Recreating the activity stands for a rotation. The move on to the dashboard must still
        // happen afterwards, rather than being lost with the old activity.
        s.controller.recreate();
        assertTrue("dashboard after rotation", s.await(() -> s.content() instanceof ConsumptionFragment));
    }

    @Test
    public void legalInformationShowsItsPage() throws Exception {
        s.click(s.string(R.string.more_menu_item_title_legal_information));
        assertTrue("legal", s.await(() -> s.content() instanceof LegalInformationFragment));
        // The WebView is reached as the first child of the first child of the fragment's root, so
        // a change to that layout's nesting breaks this cast.
        WebView page = (WebView) ((ViewGroup) ((ViewGroup) s.content().getView()).getChildAt(0)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/imprint_privacy/mma_imprint.html", url);
        // Opening the asset path fails with an exception if the file is not bundled, so this
        // proves the page exists. The stream is closed at once.
        s.activity().getAssets().open(url.substring("file:///android_asset/".length())).close();
    }
}
