/*
 * Builds AppAuth authorization intents that always target the Chrome package. It opens them in a
 * custom tab, or in a plain VIEW intent when custom tabs are off. The constructor looks up Chrome,
 * wraps it in a BrowserDescriptor with custom tabs enabled, and binds the custom tab service at
 * once. Each request intent is then wrapped by AuthorizationManagementActivity, so the caller
 * starts it for a result. Call dispose when done to unbind the service.
 */
package de.meldalio.android.customercenter.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.Preconditions;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.CustomTabManager;
import net.openid.appauth.internal.Logger;

public class MmaSimplifiedIntentAuthorizationService {

    private AppAuthConfiguration mClientConfiguration;
    private CustomTabManager mCustomTabManager;
    private BrowserDescriptor mBrowser;
    private boolean mDisposed = false;
    Context mContext;

    public MmaSimplifiedIntentAuthorizationService(@NonNull Context context) throws PackageManager.NameNotFoundException {
        this(context, AppAuthConfiguration.DEFAULT);
    }
    public MmaSimplifiedIntentAuthorizationService(@NonNull Context context,
                                                   @NonNull AppAuthConfiguration configuration) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException out of the constructor when Chrome is not installed, so no
        // instance exists without it.
        PackageInfo mBrowserInfo = context.getPackageManager().getPackageInfo("com.android.chrome", PackageManager.GET_SIGNATURES);
        BrowserDescriptor browser = new BrowserDescriptor(mBrowserInfo, true );
        mContext = Preconditions.checkNotNull(context);
        mClientConfiguration = configuration;
        mCustomTabManager = new CustomTabManager(context);
        mBrowser = browser;
        if (mBrowser.useCustomTab) {
            mCustomTabManager.bind(mBrowser.packageName);
        }
    }
    @NonNull
    public Intent getAuthorizationRequestIntent(@NonNull AuthorizationRequest request) {
        // Uses a builder with no warm-up URIs.
        return getAuthorizationRequestIntent(request, createCustomTabsIntentBuilder().build());
    }
    /**
     * Creates an intent to complete an authorization request, using a specific browser instance
     * or custom tab built from the given builder.
     */
    @NonNull
    private Intent getAuthorizationRequestIntent(
            @NonNull AuthorizationRequest request,
            @NonNull CustomTabsIntent intent) {
        Intent intentToLaunch = prepareAuthorizationRequestIntent(request, intent);
        // The browser intent is embedded in a start-for-result intent, and the management activity
        // handles the redirect back.
        return AuthorizationManagementActivity.createStartForResultIntent(
                mContext,
                request,
                intentToLaunch);
    }

    @NonNull
    public CustomTabsIntent.Builder createCustomTabsIntentBuilder(@Nullable Uri... warmupList) {
        return mCustomTabManager.createTabBuilder(warmupList);
    }

    /**
     * Unbinds the custom tab service connection. Call when this instance is no longer needed.
     */
    public void dispose() {
        // Repeated calls are ignored, so the tab manager is disposed at most once.
        if (mDisposed) {
            return;
        }
        mCustomTabManager.dispose();
        mDisposed = true;
    }
    @NonNull
    private Intent prepareAuthorizationRequestIntent(
            @NonNull AuthorizationRequest request,
            @NonNull CustomTabsIntent intent) {
        BrowserDescriptor browser = mBrowser;
        try {
            // Chrome is checked again on each request, because it may have been removed or
            // disabled since construction.
            ApplicationInfo browserInfo = mContext.getPackageManager().getApplicationInfo(mBrowser.packageName, 0);
            if (browserInfo.enabled) {
                Intent intentToLaunch;
                Uri requestUri = request.toUri();
                if (mBrowser.useCustomTab) {
                    intentToLaunch = intent.intent;
                } else {
                    intentToLaunch = new Intent(Intent.ACTION_VIEW);
                }
                intentToLaunch.setPackage(mBrowser.packageName);
                intentToLaunch.setData(requestUri);
                Logger.debug("Using %s as browser for auth, custom tab = %s", intentToLaunch.getPackage(),
                        mBrowser.useCustomTab.toString());
                Logger.debug("Initiating authorization request to %s", request.configuration.authorizationEndpoint);
                return intentToLaunch;
            }
            // A disabled browser is reported the same way as a missing one, as
            // ActivityNotFoundException.
            throw new ActivityNotFoundException();
        } catch (PackageManager.NameNotFoundException ignored) {
            throw new ActivityNotFoundException();
        }
    }
}
