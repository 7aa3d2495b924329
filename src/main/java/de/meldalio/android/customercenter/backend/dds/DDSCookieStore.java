/*
 * Keeps one lazily created AppCookieStore, backed by the cookie store of a new in-memory
 * CookieManager, for use by the normal backend service. Every entry point except
 * addInteractionCookieToCookieStore creates the store first. Creating it also registers a callback
 * that persists the interaction cookie through TbsLoginModel.
 */
package de.meldalio.android.customercenter.backend.dds;

import de.meldalio.android.customercenter.application.cookie.AppCookieStore;
import de.meldalio.android.customercenter.model.TbsLoginModel;

import java.net.CookieManager;

public class DDSCookieStore {

    private static AppCookieStore appCookieStore;

    public static AppCookieStore getCookieStore() {
        createInstance();
        return appCookieStore;
    }

    public static void addAccessTokenToCookieStore(String accessToken) {
        createInstance();
        appCookieStore.createAccessTokenCookie(accessToken);
    }

    /**
     * Clears all cookies but keeps the same instance together with its persistence callback.
     */
    public static void reset() {
        createInstance();
        appCookieStore.removeAll();
    }

    private static void createInstance() {
        if (appCookieStore == null) {
            CookieManager cookieManager = new CookieManager();
            appCookieStore = new AppCookieStore(cookieManager.getCookieStore());
            // Registers a callback that persists the store's current interaction cookie through
            // TbsLoginModel.
            appCookieStore.onInteractionCookieUpdated = () ->
                    TbsLoginModel.persistInteractionCookie(appCookieStore.getInteractionCookie());
        }
    }

    /**
     * This method does not call createInstance, so another method of this class must have run
     * first.
     */
    public static void addInteractionCookieToCookieStore(String interactionCookieValue) {
        appCookieStore.setInteractionCookie(interactionCookieValue);
    }
}
