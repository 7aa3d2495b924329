/*
 * Holds one lazily created AppCookieStore in a static field, backed by the store of a new
 * CookieManager. Each public method creates it first, so any of them may be called first, and
 * reset empties the store without replacing it.
 */
package de.meldalio.android.customercenter.backend.dds;

import de.meldalio.android.customercenter.application.cookie.AppCookieStore;

import java.net.CookieManager;

public class SimInfosCookieStore {

    private static AppCookieStore appCookieStore;

    public static AppCookieStore getCookieStore() {
        createInstance();
        return appCookieStore;
    }

    public static void addAccessTokenToCookieStore(String accessToken) {
        createInstance();
        appCookieStore.createAccessTokenCookie(accessToken);
    }


    public static void reset() {
        createInstance();
        appCookieStore.removeAll();
    }

    /**
     * Builds the store only while the field is null, so later calls reuse the same instance.
     */
    private static void createInstance() {
        if (appCookieStore == null) {
            CookieManager cookieManager = new CookieManager();
            appCookieStore = new AppCookieStore(cookieManager.getCookieStore());
        }
    }
}
