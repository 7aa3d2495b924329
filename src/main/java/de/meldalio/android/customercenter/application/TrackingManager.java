package de.meldalio.android.customercenter.application;

import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import de.meldalio.android.customercenter.persistence.data.HelpContext;

/**
 * The app's usage tracking: every view and event goes to the log under the tag "Tracking", with
 * its parameters. Page types are sent once per session (until {@link #resetSentPixel()}).
 */
public class TrackingManager {

    private static final String TAG = "Tracking";

    /** The last tracked view. */
    public static String lastViewId;

    private final Set<String> sentPixels = new HashSet<>();

    /** Pairs of key and value, e.g. ("Topic", key), as a parameter map. */
    public static HashMap<String, String> parseParameterArray(String... keysAndValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public void trackView(String viewId) {
        trackView(viewId, null);
    }

    public void trackView(String viewId, Map<String, ?> data) {
        lastViewId = viewId;
        send("view", viewId, data);
    }

    public void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public void trackEvent(String eventId, Map<String, ?> data) {
        send("event", eventId, data);
    }

    public void trackEventWithArrayParams(String eventId, Map<String, String[]> data) {
        Map<String, String> joined = new HashMap<>();
        for (Map.Entry<String, String[]> entry : data.entrySet()) {
            joined.put(entry.getKey(), String.join(",", entry.getValue()));
        }
        trackEvent(eventId, joined);
    }

    public void trackError(String errorId) {
        send("error", errorId, null);
    }

    /** The page type ("erststart", "update") of this session's start, sent once. */
    public void trackPageType(String pageType) {
        synchronized (sentPixels) {
            if (!sentPixels.add(pageType)) {
                return;
            }
        }
        send("pagetype", pageType, null);
    }

    public void resetSentPixel() {
        synchronized (sentPixels) {
            sentPixels.clear();
        }
    }

    /** A tab or menu entry that the user opened. */
    public void trackMenuEvent(Object menuItem) {
        trackEvent("kundencenter-app.menue." + String.valueOf(menuItem).toLowerCase());
    }

    public void trackHelpPressed(HelpContext helpContext) {
        trackEvent("kundencenter-app.hilfe", parseParameterArray("HelpContext", String.valueOf(helpContext)));
    }

    public void trackWebLinkError(int statusCode, String url) {
        trackError("kundencenter-app.fehler.weblink", parseParameterArray("StatusCode", String.valueOf(statusCode), "Url", url));
    }

    public void trackEventSpeedtestDownloadTestNetwork(String errorDebugInfo) {
        trackError("kundencenter-app.dsl.ucmw.speedtest.download", parseParameterArray("Info", errorDebugInfo));
    }

    // Router setup (TR-064) errors

    public void trackEventRouterDiscoveryUnsupportedRouterFirmware(String deviceName, String firmware) {
        trackError("kundencenter-app.dsl.ucre.router.firmware_nicht_unterstuetzt", parseParameterArray("Router", deviceName, "Firmware", firmware));
    }

    public void trackEventRouterDiscoveryAncientRouter(String deviceName) {
        trackError("kundencenter-app.dsl.ucre.router.veraltet", parseParameterArray("Router", deviceName));
    }

    public void trackEventFirmwareUpdateDiscoveryUnsupportedRouter(String deviceName) {
        trackError("kundencenter-app.dsl.ucre.firmware.router_nicht_unterstuetzt", parseParameterArray("Router", deviceName));
    }

    public void trackEventFirmwareUpdateNetworkException(String message) {
        trackError("kundencenter-app.dsl.ucre.firmware.netzwerkfehler", parseParameterArray("Error", message));
    }

    public void trackEventActionGetSecurityPortFailed(String router) {
        trackError("kundencenter-app.dsl.ucre.router.securityport", parseParameterArray("Router", router));
    }

    public void trackEventRouterActionV1ErrorCode(String errorCode, String description, String request) {
        trackError("kundencenter-app.dsl.ucre.router.v1_fehler", parseParameterArray("Code", errorCode, "Description", description, "Request", request));
    }

    public void trackEventRouterActionV1FaultCode(String faultCode, String description, String request) {
        trackError("kundencenter-app.dsl.ucre.router.v1_fault", parseParameterArray("Code", faultCode, "Description", description, "Request", request));
    }

    public void trackEventRouterActionV2NetworkErrorCode(String errorCode, String description, String httpCode, String action) {
        trackError("kundencenter-app.dsl.ucre.router.v2_fehler", parseParameterArray("Code", errorCode, "Description", description, "HttpCode", httpCode, "Action", action));
    }

    public void trackEventRouterActionV2FaultCode(String faultCode, String description, String phrase, String action) {
        trackError("kundencenter-app.dsl.ucre.router.v2_fault", parseParameterArray("Code", faultCode, "Description", description, "Phrase", phrase, "Action", action));
    }

    private void send(String kind, String id, Map<String, ?> data) {
        Log.i(TAG, kind + " " + id + (data == null || data.isEmpty() ? "" : " " + data));
    }
}
