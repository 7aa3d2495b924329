/*
 * Starts a new login by posting a UI event on the default EventBus. It also tears down per-session
 * state before a restart.
 */
package de.meldalio.android.customercenter.util;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.SessionManager;
import de.meldalio.android.customercenter.backend.dds.DDSCommandScheduler;
import de.meldalio.android.customercenter.event.Bus;

public class LogoutUtils {

    public static void startLogin() {
        EventBus.getDefault().post(new Bus.UI.ShowLoginAccountPicker());
    }

    public static void prepareForRestart() {
        // Pending backend requests are stopped before the session is reset, so none of them runs
        // against a half-cleared session.
        DDSCommandScheduler.killAllRequests();
        // reset the session
        SessionManager.getInstance().resetSession();
        App.getModule().getPdfDownloader().deleteOldPdfFile();
    }
}
