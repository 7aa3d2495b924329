/*
 * Supplies target URLs and cookie data to subscribers through EventBus events. Target ids starting
 * with "local." are answered at once from a fixed map with empty script and cookie values, while
 * other ids are handed to a scheduled backend command.
 */
package de.meldalio.android.customercenter.model;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.commands.GetExternalContentAndSSOCommand;
import de.meldalio.android.customercenter.event.UpdateSam3CookiesEvent;
import de.meldalio.android.customercenter.util.AnonymousUserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Sam3CookiesModel {

    private static HashMap<String, String> localTargetIdToUrl = new HashMap<String, String>();

    static {
        localTargetIdToUrl.put("local.shop.mobile", "http://www.shop.example");
    }

    public static void startUpdateViewModels(boolean isLoggedIn, String url, String name) {
        if (AnonymousUserUtil.anonymousUserLoggedIn()) {
            // An anonymous session is treated as logged out, whatever the caller passed.
            isLoggedIn = false;
        }
        // url must not be null here; a local id missing from the map posts a null target URL.
        if (url.startsWith("local.")) {
            sendResponseMessage(url, getLocalUrl(url), "", "", new ArrayList<String>(), new ArrayList<String>());
        } else {
            GetExternalContentAndSSOCommand command = new GetExternalContentAndSSOCommand(isLoggedIn, url, name);
            command.schedule();
        }
    }

    public static void sendResponseMessage(String targetId, String targetUrl, String scriptUri, String scriptHeader, List<String> cookieValue, List<String> cookieValueBeforeChange) {
        EventBus.getDefault().post(new UpdateSam3CookiesEvent(targetId, targetUrl, scriptUri, scriptHeader, cookieValue, cookieValueBeforeChange));
    }

    public static void sendErrorMessage() {
        // The no-argument event marks a failure for subscribers.
        EventBus.getDefault().post(new UpdateSam3CookiesEvent());
    }

    private static String getLocalUrl(String id) {
        return localTargetIdToUrl.get(id);
    }

}
