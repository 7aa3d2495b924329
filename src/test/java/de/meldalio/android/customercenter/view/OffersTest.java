package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
import standin.offers.OffersServer;

/** J12: the messages and recommendations that the more menu opens, from the offers service. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    private static final long TIMEOUT = 60000;

    private DdsServer dds;
    private OffersServer offers;
    private ActivityController<? extends Activity> main;

    @Before
    public void start() throws Exception {
        AppRunner.newProcess();
        dds = new DdsServer().start(0);
        offers = new OffersServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        System.setProperty("app.miyukiUrl", offers.baseUrl());
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        main = AppRunner.launch();
        assertTrue("start", AppRunner.runUntil(() -> AppRunner.startOver(main.get()), TIMEOUT));
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.MORE));
        assertTrue("more menu", AppRunner.runUntil(() -> content() instanceof TabbarMoreFragment, TIMEOUT));
    }

    @After
    public void stop() {
        main.pause().stop().destroy();
        offers.stop();
        dds.stop();
        System.clearProperty("app.backendBaseUrl");
        System.clearProperty("app.miyukiUrl");
    }

    private Fragment content() {
        return ((FragmentActivity) main.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    private boolean shows(String text) {
        return AppRunner.visibleTexts(main.get().getWindow().getDecorView()).contains(text);
    }

    private void open(MoreMenuItem item, Class<? extends Fragment> screen) throws InterruptedException {
        ((TabbarMoreFragment) content()).tabbarMoreViewModel.onClick(item);
        assertTrue(screen.getSimpleName(), AppRunner.runUntil(() -> screen.isInstance(content()), TIMEOUT));
    }

    @Test
    public void messagesShowTheOffersOfTheirPlacementForAndroid() throws Exception {
        open(MoreMenuItem.MESSAGES, MessagesFragment.class);
        assertTrue("message shown " + offers.requestedPaths(), AppRunner.runUntil(() -> shows("Ihre Rechnung ist da"), TIMEOUT));
        assertTrue(offers.requestedPaths().contains("/messages.json"));
        assertFalse("an iOS-only message", shows("Nur für iOS"));
    }

    @Test
    public void recommendationsShowTheOffersOfBothPlacements() throws Exception {
        open(MoreMenuItem.RECOMMENDATIONS, RecommendationsFragment.class);
        assertTrue("recommendations " + offers.requestedPaths(), AppRunner.runUntil(() -> offers.requestedPaths().contains("/recommendations_ab722.json") && shows("Mehr Datenvolumen"), TIMEOUT));
    }
}
