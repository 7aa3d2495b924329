package de.meldalio.android.customercenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.RouterManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.application.dslhilfe.SpeedHomeWifiManager;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchSpeedHomeWifiEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SpeedHomePage;
import de.meldalio.android.customercenter.view.dslhilfe.RouterSearchFragment;
import de.meldalio.android.customercenter.view.dslhilfe.WlanFlowFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSearchViewModel;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import standin.router.StandInRouter;

/**
 * The router setup help, from the app's start, against the stand-in router: the More menu's
 * "Internet zu Hause", "Internet einrichten", the landing page, then page by page as a user taps
 * through: the device, the tariff, the connection type, the router's place, the WLAN flow (the
 * router's WLAN credentials typed in; the phone, with location allowed and on, has the WLAN in range
 * and joins it), then the router search, its device password (a wrong one is refused, the right one
 * kept), the DSL line and online check, and the final configuration ("Fertig" leads back to the
 * start tab). Then a Speed Home WiFi takes over the WLAN as mesh base: the app reads the router's
 * WLAN and switches it off on the router. The same walk with a Speedport Smart 3, which speaks its
 * own interface (TR-064 version 2).
 */
@RunWith(RobolectricTestRunner.class)
public class RouterSetupJobTest {

    private static final String PASSWORD = "secret-123";
    private static final String SSID = "HomeNet-2.4";
    private static final String WLAN_KEY = "wlan-key-0000";

    @Rule
    public final CustomerSession app = new CustomerSession();
    private StandInRouter router;

    private void startRouter(String model) throws Exception {
        router = new StandInRouter(model, model, PASSWORD);
        router.accessPoints.add("Speed Home WiFi");
        router.start();
        System.setProperty("app.routerSearchAddress", router.getSearchAddress());
        // the router controller reads the search address when it is first built
        SetupManager.getInstance().resetCommmunication();
        // as in a new process, no device password typed in before (the setup manager outlives a test)
        SetupManager.getInstance().setRouterPassword(null);
    }

    @After
    public void stop() {
        if (router != null) router.stop();
        System.clearProperty("app.routerSearchAddress");
    }

    /**
     * The phone as its system leaves it: location allowed and on, WLAN on, the router's WLAN in the
     * scan results and joined (its sticky network-state broadcast says so).
     */
    private void phoneInRangeOfTheRoutersWlan() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        WifiManager wifi = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
        ScanResult scanned = new ScanResult();
        scanned.SSID = SSID;
        scanned.BSSID = "02:00:00:00:00:01";
        scanned.capabilities = "[WPA2-PSK-CCMP][ESS]";
        scanned.level = -40;
        scanned.frequency = 2412;
        shadowOf(wifi).setScanResults(Collections.singletonList(scanned));
        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID(SSID);
        shadowOf(joined).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(joined);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        application.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
    }

    private <T extends Fragment> T shown(Class<T> type) {
        List<Fragment> fragments = new ArrayList<>(app.activity().getSupportFragmentManager().getFragments());
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null && fragment.getView().isShown()) {
                return type.cast(fragment);
            }
            fragments.addAll(fragment.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Runs the app until the condition holds; the main thread's clock follows real time, as on a device. */
    private void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long[] clock = {System.currentTimeMillis()};
        assertTrue(what + "; screen shows " + app.texts(), AppRunner.runUntil(() -> {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock[0]));
            clock[0] = now;
            return condition.getAsBoolean();
        }, AppRunner.TIMEOUT));
    }

    private void awaitText(String text) throws InterruptedException {
        await(text, () -> app.texts().stream().anyMatch(shown -> shown.contains(text)));
    }

    /** Taps the view that shows the text, once it shows. */
    private void tap(String text) throws InterruptedException {
        awaitText(text);
        app.click(text);
    }

    /** The fragment's shown input fields, in layout order. */
    private static List<EditText> inputs(Fragment fragment) {
        List<EditText> inputs = new ArrayList<>();
        List<View> views = new ArrayList<>();
        views.add(fragment.getView());
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof EditText && views.get(i).isShown()) {
                inputs.add((EditText) views.get(i));
            } else if (views.get(i) instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) views.get(i)).getChildCount(); c++) {
                    views.add(((ViewGroup) views.get(i)).getChildAt(c));
                }
            }
        }
        return inputs;
    }

    private void enterPassword(String password) throws InterruptedException {
        inputs(shown(RouterSearchFragment.class)).get(0).setText(password);
        tap("Weiter");
    }

    /**
     * From the More menu, with the device picked by its text in the list, through the WLAN flow, the
     * router search and password, the DSL line and online check, to the final configuration naming
     * the model and its "Fertig".
     */
    private void setUpTheRouter(String device, String modelName, RouterManager.RouterModel model) throws Exception {
        startRouter(modelName);
        phoneInRangeOfTheRoutersWlan();
        app.launch();

        // More → "Internet zu Hause" → "Internet einrichten" → landing page → "Weiter"
        app.openTab(MainActivityViewModel.TabbarState.MORE, TabbarMoreFragment.class);
        tap("Internet zu Hause");
        tap("Internet einrichten");
        awaitText("Wir richten Ihren Router gemeinsam ein.");
        tap("Weiter");

        // page 1 lists the devices; then the tariff, the connection type and the router's place
        awaitText("Welches Gerät möchten Sie einrichten?");
        tap(device);
        awaitText("Ihr Anschluss ist bereit");
        tap("Weiter");
        awaitText("Welchen Tarif haben Sie?");
        tap("MagentaZuhause");
        awaitText("Wie ist Ihr Anschluss?");
        tap("DSL");
        awaitText("Router aufstellen");
        tap("Weiter");

        // the WLAN flow: the router's WLAN credentials, typed in; the phone joins that WLAN
        awaitText("Mit dem Router-WLAN verbinden");
        tap("Zugangsdaten eingeben");
        await("credentials input", () -> shown(WlanFlowFragment.class) != null && app.texts().contains("WLAN-Zugangsdaten eingeben"));
        assertTrue("the WLAN flow's title", AppRunner.visibleTexts(shown(WlanFlowFragment.class).getView())
                .contains(app.string(R.string.more_menu_item_title_internet_at_home)));
        List<EditText> credentials = inputs(shown(WlanFlowFragment.class));
        credentials.get(0).setText(SSID);
        credentials.get(1).setText(WLAN_KEY);
        tap("Weiter");
        awaitText("Verbunden");
        assertEquals(SSID, SetupManager.getInstance().getSsid());
        tap("Weiter");

        // the router is found; no password is stored for it yet
        await("password intro", () -> shown(RouterSearchFragment.class) != null && app.texts().contains("Gerätepasswort"));
        tap("Passwort eingeben");
        await("password input", () -> app.texts().contains("Gerätepasswort eingeben"));

        enterPassword("wrong-password");
        await("wrong password refused", () -> ((RouterSearchViewModel) ((MenuContentFragment)
                shown(RouterSearchFragment.class)).viewModel).isPasswordError.get());

        // the right one is kept, and the setup checks the DSL line, then whether the router is online
        enterPassword(PASSWORD);
        awaitText("DSL-Verbindung wird geprüft");
        assertEquals(PASSWORD, SetupManager.getInstance().getRouterPassword());
        await("DSL line synced", () -> SetupManager.getInstance().getRouterManager().isDSLSynced());

        // the router is online: the final configuration names it; "Fertig" returns to the start tab
        String title = app.string(R.string.final_configuration_title);
        awaitText(String.format(title, model.getName()));
        assertTrue(SetupManager.getInstance().getRouterManager().isOnline());
        assertFalse(app.texts().contains(app.string(R.string.check_router_data_title)));
        tap("Fertig");
        await("start tab", () -> app.shows(ConsumptionFragment.class));
    }

    @Test
    public void setupFromTheMoreMenuThroughTheFinalConfigurationThenMeshBaseSwitchingTheRoutersWlanOff() throws Exception {
        setUpTheRouter("Anderer Router", "FRITZ!Box 7590", RouterManager.RouterModel.FRITZBOX_7590);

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
        // which leads to the final configuration of the Speed Home WiFi
        awaitText(String.format(app.string(R.string.final_configuration_title), app.string(R.string.final_configuration_title_speedhomewifi)));
        assertEquals(SSID, RouterProvider.INSTANCE.getRouter().routerWlanData
                .getRouterWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, RouterWlan.Frequency.FREQ_2_4).ssid);
    }

    @Test
    public void setupOfASpeedportSmart3ThroughTheFinalConfiguration() throws Exception {
        setUpTheRouter("Speedport", "Speedport Smart 3", RouterManager.RouterModel.SPEEDPORT_SMART_3);
        // the app read the Speedport's data model through its own interface, and left its WLAN as the phone joined it
        assertEquals(router.state.get("Device.DeviceInfo.SoftwareVersion"), RouterProvider.INSTANCE.getRouter().info.getSoftwareVersion());
        assertEquals(SSID, router.state.get("Device.WiFi.SSID.1.SSID"));
    }
}
