/*
 * Sends views and events, with their parameter maps, to the Tealium instance named
 * TEALIUM_INSTANCE, and does nothing when that instance does not exist. Most public methods build
 * a fixed event name and a parameter map through parseParameterArray, then go through trackEvent.
 * The page-type event is sent at most once per value until resetSentPixel, using a set that both
 * methods guard with its own lock. set360dialogSharedPreferences copies the messaging SDK's ids
 * into Tealium's persistent data sources.
 */
package de.meldalio.android.customercenter.application;

import android.content.SharedPreferences;

import com.tealium.library.Tealium;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.D360Identifier;
import com.zenleren.sdk.D360Identifiers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import de.meldalio.android.customercenter.persistence.data.HelpContext;

/**
 * The app's usage tracking: hands every view and event, with its parameters, to the Tealium
 * instance that the App creates ({@link #TEALIUM_INSTANCE}), which sends it according to the
 * user's consent. Page types are sent once per session (until {@link #resetSentPixel()}).
 */
public class TrackingManager {

    /**
     * The name that App.onCreate creates the instance under; every lookup in this class uses it.
     */
    public static final String TEALIUM_INSTANCE = "tealium_main";

    /** The last tracked view. */
    public static String lastViewId;

    /**
     * Page types already sent; guarded by synchronizing on the set itself.
     */
    private final Set<String> sentPixels = new HashSet<>();

    /** Pairs of key and value, e.g. ("Topic", key), as a parameter map. */
    public static HashMap<String, String> parseParameterArray(String... keysAndValues) {
        // Reads the arguments two at a time, and a trailing key without a value is dropped.
        // Example: ("Router", "A", "Firmware") gives {Router=A}. A repeated key keeps the later
        // value.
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
        // lastViewId is updated even when no Tealium instance exists and nothing is sent.
        lastViewId = viewId;
        Tealium tealium = Tealium.getInstance(TEALIUM_INSTANCE);
        if (tealium != null) {
            tealium.trackView(viewId, data);
        }
    }

    public void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public void trackEvent(String eventId, Map<String, ?> data) {
        Tealium tealium = Tealium.getInstance(TEALIUM_INSTANCE);
        if (tealium != null) {
            tealium.trackEvent(eventId, data);
        }
    }

    public void trackEventWithArrayParams(String eventId, Map<String, String[]> data) {
        // Each array is joined with commas, e.g. {"Ids": ["a", "b"]} becomes {"Ids": "a,b"}; a
        // null array makes String.join throw NullPointerException.
        Map<String, String> joined = new HashMap<>();
        for (Map.Entry<String, String[]> entry : data.entrySet()) {
            joined.put(entry.getKey(), String.join(",", entry.getValue()));
        }
        trackEvent(eventId, joined);
    }

    /**
     * Puts the messaging SDK's device and app-instance ids (once it has stored its device id) into
     * Tealium's persistent data sources, which go with every view and event.
     */
    public void set360dialogSharedPreferences() {
        Tealium tealium = Tealium.getInstance(TEALIUM_INSTANCE);
        if (tealium == null) {
            return;
        }
        D360Identifiers ids = D360.ids();
        SharedPreferences.Editor dataSources = tealium.getDataSources().getPersistentDataSources().edit();
        // Only ids that are not null are written, each under the identifier's own name.
        for (D360Identifier id : new D360Identifier[]{ids.deviceId(), ids.appInstanceId()}) {
            if (id != null) {
                dataSources.putString(id.getName(), id.getValue());
            }
        }
        // apply writes the preferences in the background and returns at once.
        dataSources.apply();
    }

    public void trackError(String errorId) {
        // The error id is sent as an ordinary event name, with no parameters.
        trackEvent(errorId);
    }

    /** The page type ("erststart", "update") of this session's start, sent once. */
    public void trackPageType(String pageType) {
        synchronized (sentPixels) {
            // Set.add returns false for a value already present, so a repeated page type returns
            // here. The lock is released before sending, so the Tealium call doesn't run under it.
            if (!sentPixels.add(pageType)) {
                return;
            }
        }
        trackEvent("kundencenter-app.pagetype", parseParameterArray("PageType", pageType));
    }

    public void resetSentPixel() {
        synchronized (sentPixels) {
            sentPixels.clear();
        }
    }

    /** A tab or menu entry that the user opened. */
    public void trackMenuEvent(Object menuItem) {
        // String.valueOf turns null into "null", and the result is lower-cased: an item that
        // prints as HOME gives the event "kundencenter-app.menue.home".
        trackEvent("kundencenter-app.menue." + String.valueOf(menuItem).toLowerCase());
    }

    public void trackHelpPressed(HelpContext helpContext) {
        // A null help context is sent as the text "null".
        trackEvent("kundencenter-app.hilfe", parseParameterArray("HelpContext", String.valueOf(helpContext)));
    }

    public void trackWebLinkError(int statusCode, String url) {
        trackEvent("kundencenter-app.fehler.weblink", parseParameterArray("StatusCode", String.valueOf(statusCode), "Url", url));
    }

    public void trackEventSpeedtestDownloadTestNetwork(String errorDebugInfo) {
        trackEvent("kundencenter-app.dsl.ucmw.speedtest.download", parseParameterArray("Info", errorDebugInfo));
    }

    // Router setup (TR-064) errors

    public void trackEventRouterDiscoveryUnsupportedRouterFirmware(String deviceName, String firmware) {
        trackEvent("kundencenter-app.dsl.ucre.router.firmware_nicht_unterstuetzt", parseParameterArray("Router", deviceName, "Firmware", firmware));
    }

    public void trackEventRouterDiscoveryAncientRouter(String deviceName) {
        trackEvent("kundencenter-app.dsl.ucre.router.veraltet", parseParameterArray("Router", deviceName));
    }

    public void trackEventFirmwareUpdateDiscoveryUnsupportedRouter(String deviceName) {
        trackEvent("kundencenter-app.dsl.ucre.firmware.router_nicht_unterstuetzt", parseParameterArray("Router", deviceName));
    }

    public void trackEventFirmwareUpdateNetworkException(String message) {
        trackEvent("kundencenter-app.dsl.ucre.firmware.netzwerkfehler", parseParameterArray("Error", message));
    }

    public void trackEventActionGetSecurityPortFailed(String router) {
        trackEvent("kundencenter-app.dsl.ucre.router.securityport", parseParameterArray("Router", router));
    }

    public void trackEventRouterActionV1ErrorCode(String errorCode, String description, String request) {
        trackEvent("kundencenter-app.dsl.ucre.router.v1_fehler", parseParameterArray("Code", errorCode, "Description", description, "Request", request));
    }

    public void trackEventRouterActionV1FaultCode(String faultCode, String description, String request) {
        trackEvent("kundencenter-app.dsl.ucre.router.v1_fault", parseParameterArray("Code", faultCode, "Description", description, "Request", request));
    }

    public void trackEventRouterActionV2NetworkErrorCode(String errorCode, String description, String httpCode, String action) {
        // The four values go into the map under the keys Code, Description, HttpCode and Action; a
        // null value is kept as null in the map.
        trackEvent("kundencenter-app.dsl.ucre.router.v2_fehler", parseParameterArray("Code", errorCode, "Description", description, "HttpCode", httpCode, "Action", action));
    }

    public void trackEventRouterActionV2FaultCode(String faultCode, String description, String phrase, String action) {
        trackEvent("kundencenter-app.dsl.ucre.router.v2_fault", parseParameterArray("Code", faultCode, "Description", description, "Phrase", phrase, "Action", action));
    }
}
