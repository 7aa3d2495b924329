package de.meldalio.android.customercenter.view;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.application.dslhilfe.SpeedHomeWifiManager;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchSpeedHomeWifiEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SpeedHomePage;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.view.dslhilfe.RouterSearchFragment;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSearchViewModel;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import standin.dds.DdsServer;
import standin.router.StandInRouter;

/**
 * J16: the router setup help, from the app's start, against the stand-in router. Once the phone is
 * on the router's WLAN the setup flow searches the router, asks for its device password (tested by
 * reading the router's WLAN keys: a wrong one is refused, the right one kept) and goes on to check
 * the DSL line. Then a Speed Home WiFi takes over the WLAN as mesh base: the app reads the router's
 * WLAN and switches it off on the router.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterSetupJobTest {

    private static final String PASSWORD = "secret-123";

    private DdsServer dds;
    private StandInRouter router;
    private ActivityController<? extends Activity> controller;

    @Before
    public void start() throws Exception {
        dds = new DdsServer().start(0);
        router = new StandInRouter("FRITZ!Box 7590", "FRITZ!Box 7590", PASSWORD);
        router.accessPoints.add("Speed Home WiFi");
        router.start();
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        System.setProperty("app.routerSearchAddress", router.getSearchAddress());
        // the router controller reads the search address when it is first built
        SetupManager.getInstance().resetCommmunication();
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        router.stop();
        dds.stop();
        System.clearProperty("app.backendBaseUrl");
        System.clearProperty("app.routerSearchAddress");
    }

    private FragmentActivity activity() {
        return (FragmentActivity) controller.get();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        List<Fragment> fragments = new ArrayList<>(activity().getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null && fragment.getView().isShown()) {
                return type.cast(fragment);
            }
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return null;
    }

    private boolean shows(String text) {
        return AppRunner.visibleTexts(activity().getWindow().getDecorView()).contains(text);
    }

    private View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        assertTrue(what + "; screen shows " + AppRunner.visibleTexts(activity().getWindow().getDecorView()),
                AppRunner.runUntil(condition, TIMEOUT));
    }

    private void tap(String text) throws InterruptedException {
        await("button " + text, () -> find(activity().getWindow().getDecorView(), text) != null);
        find(activity().getWindow().getDecorView(), text).performClick();
    }

    private void enterPassword(String password) throws InterruptedException {
        RouterSearchFragment search = shown(RouterSearchFragment.class);
        EditText input = null;
        List<View> views = new ArrayList<>();
        views.add(search.getView());
        for (int i = 0; i < views.size() && input == null; i++) {
            if (views.get(i) instanceof EditText && views.get(i).isShown()) {
                input = (EditText) views.get(i);
            } else if (views.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(c));
                }
            }
        }
        input.setText(password);
        tap("Weiter");
    }

    @Test
    public void searchPasswordDslCheckAndMeshBaseSwitchingTheRoutersWlanOff() throws Exception {
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        controller = AppRunner.launch();
        await("start (discovery answered)", () -> dds.requestedPaths().contains("GET discovery"));
        AppRunner.runUntil(() -> false, 1000);

        // what the WLAN flow posts once the phone is on the router's WLAN
        EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.CHECK_ROUTER.getId()));

        // the router is found; no password is stored for it yet
        await("password intro", () -> shown(RouterSearchFragment.class) != null && shows("Gerätepasswort"));
        tap("Passwort eingeben");
        await("password input", () -> shows("Gerätepasswort eingeben"));

        enterPassword("wrong-password");
        await("wrong password refused", () -> ((RouterSearchViewModel) ((MenuContentFragment)
                shown(RouterSearchFragment.class)).viewModel).isPasswordError.get());

        // the right one is kept, and the setup goes on to the DSL line check
        enterPassword(PASSWORD);
        await("DSL check", () -> shows("DSL-Verbindung wird geprüft"));
        assertEquals(PASSWORD, SetupManager.getInstance().getRouterPassword());

        // the mesh setup's base step: its steps wait minutes for the devices, here a minute lasts five seconds
        Field pool = SpeedHomeWifiManager.class.getDeclaredField("scheduledExecutorService");
        pool.setAccessible(true);
        pool.set(SetupManager.getInstance().getSpeedHomeWifiManager(), new ScheduledThreadPoolExecutor(2) {
            @Override
            public ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
                return unit == TimeUnit.MINUTES ? super.schedule(task, delay * 5, TimeUnit.SECONDS) : super.schedule(task, delay, unit);
            }
        });
        EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.SETUP_BASE.getId()));
        await("router's WLAN switched off by the mesh base setup", () -> "0".equals(router.state.get("WLANConfiguration:1/Enable")));
        assertEquals("HomeNet-2.4", RouterProvider.INSTANCE.getRouter().routerWlanData
                .getRouterWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, RouterWlan.Frequency.FREQ_2_4).ssid);
    }
}
