package de.meldalio.android.customercenter.customer;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.view.ConsumptionFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import standin.dds.DdsServer;

/**
 * The app in a new process against the DDS stand-in, as a test's rule (or started and stopped by
 * the test): open() starts it from its launcher as an anonymous user with the opt-in given; as a
 * logged-in customer, loggedIn() stores the login that a former OpenID login left (its auth state
 * and the access token the stand-in knows), then launch() starts the app and waits for the dashboard.
 */
public class CustomerSession extends org.junit.rules.ExternalResource {

    public DdsServer dds;
    public ActivityController<? extends Activity> controller;
    private final List<ActivityController<?>> others = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        try {
            stop();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public CustomerSession start() throws Exception {
        AppRunner.newProcess();
        dds = new DdsServer().start(0);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        return this;
    }

    /** Stores the login of the stand-in's customer, as the app keeps it after an OpenID login. */
    public CustomerSession loggedIn() {
        String token = dds.data().getAsJsonObject("customer").get("accessToken").getAsString();
        AuthorizationServiceConfiguration config = new AuthorizationServiceConfiguration(
                Uri.parse("http://127.0.0.1/authorize"), Uri.parse("http://127.0.0.1/token"));
        AuthorizationRequest request = new AuthorizationRequest.Builder(config, "kundencenter-app",
                ResponseTypeValues.CODE, Uri.parse("app://redirect")).build();
        AuthorizationResponse response = new AuthorizationResponse.Builder(request).setAuthorizationCode("code").build();
        TokenResponse tokens = new TokenResponse.Builder(response.createTokenExchangeRequest())
                .setTokenType("Bearer").setAccessToken(token).setRefreshToken("refresh").build();
        RuntimeEnvironment.getApplication().getSharedPreferences("AuthStatePreference", Context.MODE_PRIVATE).edit()
                .putString("AUTH_STATE", new AuthState(response, tokens, null).jsonSerializeString())
                .putString("ACCESS_TOKEN", token).commit();
        ApplicationPreferencesManager.getInstance().setPrefAccount(
                new Account("Erika Mustermann", AppProperties.getInstance().getOpenIdUrlDomain()));
        return this;
    }

    /**
     * Starts the app from its launcher with the opt-in given and waits until its start is over and
     * the start's backend commands are done, as a user acts once the start screen has loaded.
     */
    public CustomerSession open() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the app as open() does, from the given launch intent (a tapped notification's). */
    public CustomerSession open(Intent launcher) throws Exception {
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        controller = AppRunner.launch(launcher);
        if (!await(() -> AppRunner.startOver(controller.get()) && AppRunner.settled())) {
            throw new AssertionError("start not over: " + content() + " " + texts() + " " + dds.requestedPaths());
        }
        return this;
    }

    /** Starts the app and waits for the dashboard. */
    public CustomerSession launch() throws Exception {
        open();
        if (!await(() -> content() instanceof ConsumptionFragment)) {
            throw new AssertionError("no dashboard: " + content() + " " + texts() + " " + dds.requestedPaths());
        }
        return this;
    }

    /**
     * Opens a tab as the tab bar does and waits until its screen shows; as a user, it taps again
     * while another screen shows (late work of the start may put its own screen over the first tap).
     */
    public void openTab(MainActivityViewModel.TabbarState tab, Class<? extends Fragment> screen) throws InterruptedException {
        if (!await(() -> {
            if (shows(screen)) {
                return true;
            }
            EventBus.getDefault().post(new OpenTabEvent(tab));
            return false;
        })) {
            throw new AssertionError(tab + " tab: " + content() + " " + texts() + " " + dds.requestedPaths());
        }
    }

    /** Opens the More tab and taps its row with the given title, as a user opens a screen of the More menu. */
    public void openFromMore(int title) throws InterruptedException {
        openTab(MainActivityViewModel.TabbarState.MORE, de.meldalio.android.customercenter.view.TabbarMoreFragment.class);
        assertShows(string(title));
        click(string(title));
    }

    /** Waits until the app starts the given activity, past others that it starts first, and returns its intent. */
    public Intent nextStarted(Class<? extends Activity> type) throws InterruptedException {
        return nextStarted(type.getSimpleName(), next -> next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()));
    }

    /** Waits until the app starts an activity by an intent that is the expected one, past others that it starts first. */
    public Intent nextStarted(String expected, java.util.function.Predicate<Intent> isExpected) throws InterruptedException {
        Intent[] started = new Intent[1];
        if (!await(() -> {
            for (Intent next; (next = shadowOf(activity()).getNextStartedActivity()) != null; ) {
                if (isExpected.test(next)) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        })) {
            throw new AssertionError(expected + " not started: " + content() + " " + texts());
        }
        return started[0];
    }

    /** Starts an activity that the app asked for; stop() ends it. */
    public <A extends Activity> ActivityController<A> startActivity(Class<A> type, Intent intent) {
        ActivityController<A> started = Robolectric.buildActivity(type, intent).setup();
        others.add(0, started);
        return started;
    }

    public void stop() throws Exception {
        // the backend commands that the app has queued finish against this test's server
        boolean settled = await(AppRunner::settled);
        for (ActivityController<?> other : others) {
            if (!other.get().isDestroyed()) {
                other.pause().stop().destroy();
            }
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // the app's preferences object outlives the test: leave no opt-in and no login behind
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion("0.0");
        ApplicationPreferencesManager.getInstance().removePrefAccount();
        if (dds != null) {
            dds.stop();
        }
        System.clearProperty("app.backendBaseUrl");
        if (!settled) {
            throw new AssertionError("the app's queued backend commands and main-thread work did not settle");
        }
    }

    public FragmentActivity activity() {
        return (FragmentActivity) controller.get();
    }

    public Fragment content() {
        return activity().getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    public boolean shows(Class<?> fragmentClass) {
        return fragmentClass.isInstance(content());
    }

    public List<String> texts() {
        return AppRunner.visibleTexts(activity().getWindow().getDecorView());
    }

    public boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return AppRunner.runUntil(condition, AppRunner.TIMEOUT);
    }

    /** Asserts that a text shows on screen, within the timeout, that contains the given text. */
    public void assertShows(String text) throws InterruptedException {
        if (!awaitText(text)) {
            throw new AssertionError(text + " in " + texts() + " " + content() + " " + dds.requestedPaths());
        }
    }

    /** Waits until a text shows on screen that contains the given text. */
    public boolean awaitText(String text) throws InterruptedException {
        return await(() -> texts().stream().anyMatch(t -> t.contains(text)));
    }

    /** Clicks the shown view whose text is the given one (or its nearest parent that handles clicks). */
    public void click(String text) {
        View view = shown(text);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.hasOnClickListeners() ? target : view).performClick();
    }

    /** The shown view whose text is the given one. */
    public View shown(String text) {
        View view = find(activity().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts());
        }
        return view;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The switch beside the shown text: the first shown switch in the nearest view around the text that holds one. */
    public androidx.appcompat.widget.SwitchCompat switchBeside(String text) {
        for (View around = shown(text); around != null; around = around.getParent() instanceof View ? (View) around.getParent() : null) {
            androidx.appcompat.widget.SwitchCompat found = first(around, androidx.appcompat.widget.SwitchCompat.class);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no switch beside " + text + " in " + texts());
    }

    /** Clicks the shown view with the given id. */
    public void clickId(int id) {
        View view = activity().findViewById(id);
        if (view == null || !view.isShown()) {
            throw new AssertionError("no view " + id + " in " + texts());
        }
        view.performClick();
    }

    /** The first shown view of the given type below the content. */
    public <T extends View> T first(Class<T> type) {
        return first(content().getView(), type);
    }

    /** The first shown view of the given type in the view or below it. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public String string(int id) {
        return activity().getString(id);
    }
}
