/*
 * Callback for a router search that covers every result: none found, one found, several found, or
 * an unsupported router.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

import java.util.List;

public interface IStartRouterSearch {

    void noRouterFound();

    /**
     * Hands over the found router's credentials and friendly name together.
     */
    void foundRouter(String password, String username, String friendlyName);

    /**
     * The three flags tell the caller which precondition failed: router found, password present,
     * or router reachable.
     */
    void noStoredRouterOrNoPassword(boolean routerFound, boolean routerHasPassword, boolean routerReachable);

    void foundMultipleRouters(List<String> routerNames);

    void foundUnsupportedRouter();

    void errorAtFetchingDataFromRouter(boolean routerFound, boolean routerHasPassword);
}
