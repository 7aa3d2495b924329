package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.SelectShopContentEvent;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserActivity;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import standin.dds.DdsServer;

/**
 * J13: the shop tab shows the shop of the help content that the app installed at its first start;
 * a section opens its products, a product its page in the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ShopTest {

    private static final long TIMEOUT = 60000;

    private DdsServer dds;
    private ActivityController<? extends Activity> main;

    @Before
    public void start() throws Exception {
        dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        main = AppRunner.launch();
        // the start is done once the splash screen has given way (to the dashboard, or to a link still pending)
        assertTrue(AppRunner.runUntil(() -> AppRunner.startOver(main.get()), TIMEOUT));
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

    private boolean shows(String text) {
        return AppRunner.visibleTexts(main.get().getWindow().getDecorView()).contains(text);
    }

    @Test
    public void shopSectionsAndProductPage() throws Exception {
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.SHOP));
        assertTrue("shop tiles", AppRunner.runUntil(() -> content() instanceof ShopFragment && shows("Mobilfunk") && shows("Festnetz"), TIMEOUT));
        assertTrue(shows("Neu im Shop"));

        EventBus.getDefault().post(new SelectShopContentEvent(1));
        assertTrue("section", AppRunner.runUntil(() -> shows("Mobilfunk-Tarife") && shows("Smartphones"), TIMEOUT));

        EventBus.getDefault().post(new SelectShopContentEvent(4));
        AppRunner.runUntil(() -> false, 200);
        Intent browser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(WebBrowserStartPoint.WEBSHOP, browser.getSerializableExtra(WebBrowserActivity.KEY_START_POINT));
        assertEquals("https://shop.example/mobilfunk/smartphones", WebBrowserStartPoint.WEBSHOP.primaryUrl);
    }
}
