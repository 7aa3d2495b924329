package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import standin.dds.DdsServer;

/**
 * J19 from the more menu: the privacy page, and the licences, which open in the browser once the
 * user agrees to leave the app. Its own class, so that it starts the app as a new process.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAndLicencesTest {

    private static final long TIMEOUT = 60000;

    private DdsServer dds;
    private ActivityController<? extends Activity> main;

    @Before
    public void start() throws Exception {
        dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        main = AppRunner.launch();
        assertTrue("start", AppRunner.runUntil(() -> AppRunner.startOver(main.get()), TIMEOUT));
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

    private void open(MoreMenuItem item) {
        ((TabbarMoreFragment) content()).tabbarMoreViewModel.onClick(item);
    }

    @Test
    public void privacyInformationShowsItsPageAndLicencesOpenInTheBrowser() throws Exception {
        open(MoreMenuItem.PRIVACY_INFORMATION);
        assertTrue("privacy information", AppRunner.runUntil(() -> content() instanceof PrivacyInformationFragment, TIMEOUT));
        WebView page = (WebView) ((ViewGroup) content().getView()).getChildAt(3);
        assertTrue("privacy page", AppRunner.runUntil(() -> shadowOf(page).getLastLoadedUrl() != null, TIMEOUT));
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/imprint_privacy/mma_privacy.html", url);
        main.get().getAssets().open(url.substring("file:///android_asset/".length())).close();

        main.get().onBackPressed();
        assertTrue("more menu again", AppRunner.runUntil(() -> content() instanceof TabbarMoreFragment, TIMEOUT));
        open(MoreMenuItem.LICENSE_INFORMATION);
        assertTrue("asked to leave the app", AppRunner.runUntil(() -> AppRunner.visibleTexts(main.get().getWindow().getDecorView()).contains(main.get().getString(R.string.dialog_open_browser_message)), TIMEOUT));
        main.get().findViewById(R.id.application_alert_dialog_positive_button).performClick();
        Intent browser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://updates.example/msa/download/lizenzhinweise.pdf", browser.getDataString());
    }
}
