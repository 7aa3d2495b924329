package de.meldalio.android.customercenter.model;

import static de.meldalio.android.customercenter.AppRunner.TIMEOUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import net.openid.appauth.AuthorizationManagementActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import de.meldalio.android.customercenter.AppRunner;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.customer.CustomerSession;
import de.meldalio.android.customercenter.ui.StartupUtil;
import standin.dds.DdsServer;
import standin.keystore.DeviceKeyStore;
import standin.openid.OpenIdServer;

/**
 * The stand-ins for a login test (sign-in server, DDS accepting its tokens, the app pointed at both),
 * a browser on the device, and the browser step of the AppAuth login as a user and Android do it.
 */
class LoginTestSupport {

    static final String USER = "kunde@example.org";
    static final String PASSWORD = "Sonne-2026";
    private static final String BROWSER = "org.example.browser";

    final OpenIdServer openId;
    /** The code in the redirect arrives changed (the server must refuse it). */
    boolean tamperCode;
    final DdsServer dds;
    ActivityController<? extends Activity> main;

    LoginTestSupport() throws Exception {
        AppRunner.newProcess();
        DeviceKeyStore.install();
        openId = new OpenIdServer().start(0);
        dds = new DdsServer().start(0).acceptSignInTokens(token -> openId.accessToken(token) != null)
                .renewRunOutSignInTokens(openId::accessTokenRunOut);
        System.setProperty("app.backendBaseUrl", dds.baseUrl());
        System.setProperty("app.openIdUrl", openId.issuer());
        installBrowser();
    }

    void stop() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        dds.stop();
        openId.stop();
        System.clearProperty("app.backendBaseUrl");
        System.clearProperty("app.openIdUrl");
    }

    /** Starts the app with the opt-in given, up to the dashboard. */
    ActivityController<? extends Activity> launch() throws Exception {
        ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion(StartupUtil.Companion.getVersion());
        main = AppRunner.launch();
        return main;
    }

    /** The started app as CustomerSession sees it, for its screen helpers (started and stopped here, not there). */
    CustomerSession screens() {
        CustomerSession app = new CustomerSession();
        app.dds = dds;
        app.controller = main;
        return app;
    }

    /** The token requests with the refresh token so far (the login's own, then one a renewal). */
    long refreshTokenRequests() {
        return openId.requests().stream().filter("POST token refresh_token"::equals).count();
    }

    Fragment content() {
        return ((FragmentActivity) main.get()).getSupportFragmentManager().findFragmentById(R.id.fragment_content_frame);
    }

    /** A web browser, as a device has one (AppAuth opens the sign-in page in it). */
    private static void installBrowser() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        ComponentName browser = new ComponentName(BROWSER, BROWSER + ".Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, filter);
        packages.getInternalMutablePackageInfo(BROWSER).signatures = new Signature[] {new Signature("0102")};
    }

    /**
     * The login's browser step: MainActivity started AppAuth's management activity, which opens the
     * sign-in page in the browser; the user signs in there, the server redirects to the app's
     * callback, Android hands it to CustomRedirectUriReceiverActivity, and the result goes back to
     * MainActivity. Returns the redirect the sign-in page gave (null: it stayed, and the user went back).
     */
    Uri signInInBrowser(String user, String password) throws Exception {
        ShadowActivity shadowMain = shadowOf(main.get());
        Intent[] started = new Intent[1];
        assertTrue("AppAuth started", AppRunner.runUntil(() -> (started[0] = nextAuthorizationIntent()) != null, TIMEOUT));
        Intent authIntent = started[0];
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, authIntent).setup();
        Intent browserIntent = shadowOf(management.get()).getNextStartedActivity();
        assertEquals(BROWSER, browserIntent.getPackage());
        management.pause().stop();

        String location = postSignInForm(browserIntent.getData(), user, password);
        Uri redirect = location == null ? null : Uri.parse(tamperCode ? location.replace("code=", "code=x") : location);
        if (redirect != null) {
            ActivityController<CustomRedirectUriReceiverActivity> receiver = Robolectric.buildActivity(
                    CustomRedirectUriReceiverActivity.class, new Intent(Intent.ACTION_VIEW, redirect)).setup();
            management.newIntent(shadowOf(receiver.get()).getNextStartedActivity());
        }
        // without a redirect the user leaves the sign-in page with back
        management.restart().resume();
        ShadowActivity shadowManagement = shadowOf(management.get());
        shadowMain.receiveResult(authIntent, shadowManagement.getResultCode(), shadowManagement.getResultIntent());
        return redirect;
    }

    /** The next activity MainActivity started for a result that is AppAuth's; others are skipped. */
    private Intent nextAuthorizationIntent() {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(main.get()).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent().getClassName().equals(AuthorizationManagementActivity.class.getName())) {
                return next.intent;
            }
        }
        return null;
    }

    /** Fills in the sign-in form of the authorize page; returns where it redirects to. */
    static String postSignInForm(Uri authorize, String user, String password) throws Exception {
        StringBuilder form = new StringBuilder("username=" + URLEncoder.encode(user, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8));
        for (String name : authorize.getQueryParameterNames()) {
            form.append('&').append(name).append('=').append(URLEncoder.encode(authorize.getQueryParameter(name), StandardCharsets.UTF_8));
        }
        String page = authorize.buildUpon().clearQuery().build().toString();
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        connection.getResponseCode();
        return connection.getHeaderField("Location");
    }

    /** The DDS requests made under the signed-in customer's session. */
    long customerRequests(String path) {
        return dds.requests().stream().filter(r -> r.isCustomer() && (r.method + " " + r.path).equals(path)).count();
    }
}
