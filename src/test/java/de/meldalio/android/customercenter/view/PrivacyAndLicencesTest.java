/*
 * Checks two settings pages reached from the More menu in a single test. First, privacy
 * information must load its bundled asset page. Then, after going back, the licences entry must
 * ask before leaving the app, and confirming must fire an ACTION_VIEW intent for the licences PDF.
 * Menu entries are tapped by their titles, resolved from each MoreMenuItem's string resource.
 */
package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

/**
 * The settings from the more menu: the privacy page, and the licences, which open in the browser once the
 * user agrees to leave the app. Its own class, so that it starts the app as a new process.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndLicencesTest {

    @Rule
    public final CustomerSession s = new CustomerSession();

    @Before
    public void start() throws Exception {
        s.open();
        s.openTab(MainActivityViewModel.TabbarState.MORE, TabbarMoreFragment.class);
    }

    private void open(MoreMenuItem item) {
        // The item's title resource is resolved to its text, and the entry is clicked by that
        // text.
        s.click(s.string(item.getTitle()));
    }

    @Test
    public void privacyInformationShowsItsPageAndLicencesOpenInTheBrowser() throws Exception {
        open(MoreMenuItem.PRIVACY_INFORMATION);
        assertTrue("privacy information", s.await(() -> s.content() instanceof PrivacyInformationFragment));
        WebView page = s.first(WebView.class);
        // The page load can follow the fragment's display, so the test waits for a URL instead of
        // reading it at once.
        assertTrue("privacy page", s.await(() -> shadowOf(page).getLastLoadedUrl() != null));
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/imprint_privacy/mma_privacy.html", url);
        // Opening the asset proves that the page file is bundled; a missing file throws.
        s.activity().getAssets().open(url.substring("file:///android_asset/".length())).close();

        // Back must return to the More menu, so that the second entry can be tapped from there.
        s.activity().onBackPressed();
        assertTrue("more menu again", s.await(() -> s.content() instanceof TabbarMoreFragment));
        open(MoreMenuItem.LICENSE_INFORMATION);
        assertTrue("asked to leave the app", s.await(() -> s.texts().contains(s.activity().getString(R.string.dialog_open_browser_message))));
        // The dialog's positive button confirms leaving the app; only after that is the browser
        // intent expected.
        s.activity().findViewById(R.id.application_alert_dialog_positive_button).performClick();
        // Only an ACTION_VIEW intent is taken, so other activities started along the way do not
        // satisfy the wait.
        Intent browser = s.nextStarted("browser", started -> Intent.ACTION_VIEW.equals(started.getAction()));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://updates.example/msa/download/lizenzhinweise.pdf", browser.getDataString());
    }
}
