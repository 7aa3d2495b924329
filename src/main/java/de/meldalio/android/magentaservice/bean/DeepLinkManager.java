/*
 * Routes incoming deep links to app screens and actions, and records a tracking event for each
 * success or failure. A pending link is held either as a parsed URI wrapper, set by initialize,
 * initWithKey or setDeepLinkUriWrapper, or as a DeepLink record set by initWithDeepLink.
 * executeAction then consumes it. Version 2 URIs go through executeV2, which checks network,
 * maintenance and opt-in before running the target and reacting to its result. Version 1 URIs are
 * looked up by action and key in the help content database, and the record's action picks one
 * handler. A static field keeps a link that arrived before the first opt-in so it can be replayed
 * afterwards.
 */
package de.meldalio.android.magentaservice.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.DeepLinkV2;
import de.meldalio.android.customercenter.application.DeepLinkV2Result;
import de.meldalio.android.customercenter.application.DeeplinkErrorHandling;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.LaunchContentFragmentEvent;
import de.meldalio.android.customercenter.event.ShowOptInEvent;
import de.meldalio.android.customercenter.event.StartDeeplinkV2Event;
import de.meldalio.android.customercenter.model.HelpContentModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.db.help.AppObject;
import de.meldalio.android.customercenter.persistence.db.help.CallInterception;
import de.meldalio.android.customercenter.persistence.db.help.ConfigChange;
import de.meldalio.android.customercenter.persistence.db.help.DeepLink;
import de.meldalio.android.customercenter.persistence.db.help.DeepLinkBase;
import de.meldalio.android.customercenter.persistence.db.help.HelpContent;
import de.meldalio.android.customercenter.persistence.db.help.ListObject;
import de.meldalio.android.customercenter.ui.StartupUtil;
import de.meldalio.android.customercenter.ui.activities.CheckInitialDeeplinkRequest;
import de.meldalio.android.customercenter.ui.activities.ContextSensitiveHelpActivity;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.view.ContactActivity;
import de.meldalio.android.customercenter.view.OptInFragment;
import de.meldalio.android.customercenter.view.PhotoHelpAcquireSessionFragment;
import de.meldalio.android.magentaservice.model.DeepLinkUriWrapper;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.pref.ServicePreferencesManager;
import de.meldalio.android.magentaservice.util.AndroidUtil;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class DeepLinkManager {

    /**
     * Shared instance, created lazily by getInstance and never replaced afterwards.
     */
    private static DeepLinkManager instance;

    /**
     * Version 1 link record. It is set directly through initWithDeepLink or resolved from the
     * database during executeAction, and executeAction clears it once it dispatches.
     */
    private DeepLink deepLink;
    /**
     * Parsed form of the incoming URI, or null when nothing is pending or parsing failed. Its
     * version chooses between the version 1 path and the version 2 path.
     */
    private DeepLinkUriWrapper deepLinkUriWrapper;

    /**
     * Static, so it outlives clearDeeplink. It holds the link that triggered the first opt-in
     * screen so that executeV2 can run that link after consent.
     */
    private static DeepLinkUriWrapper firstDeeplinkUriWrapper;

    /**
     * Activity from the latest executeAction call. The open and change handlers start screens or
     * restart the app from it.
     */
    private Activity activity;
    private TrackingHelper trackerHelper;
    private VideoIdentManager videoIdentManager;

    /**
     * Returns the shared manager. On the first call it builds the manager and its tracking and
     * video ident helpers.
     */
    public static DeepLinkManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeepLinkManager();
            instance.init();
        }
        return instance;
    }

    private void init() {
        trackerHelper = TrackingHelper.getInstance();
        videoIdentManager = new VideoIdentManager();
    }

    public static void startDeeplink(String uri) {
        // Stores the parsed URI as the pending link. A CheckInitialDeeplinkRequest is then posted
        // so a subscriber can call executeAction.
        getInstance(App.getModule().getAppContext()).initialize(Uri.parse(uri));
        EventBus.getDefault().post(new CheckInitialDeeplinkRequest());
    }

    /**
     * Replaces the pending wrapper and returns true only when the URI is non-null and the wrapper
     * constructor does not throw. On a throw the wrapper is cleared, the error is logged and
     * tracked. A null URI leaves any earlier wrapper untouched and returns false.
     */
    public boolean initialize(Uri uri) {
        if (uri != null) {
            try {
                deepLinkUriWrapper = new DeepLinkUriWrapper(uri);
                return true;
            } catch (Throwable th) {
                deepLinkUriWrapper = null;
                MsaLogger.w(th, "Error parsing ActionUri: " + uri);
                trackError(uri, ExceptionUtils.getMessage(th));
            }
        }
        return false;
    }

    public void initWithKey(String key) {
        // Counts use of the help overlay, with the key sent as the Topic parameter.
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.hilfe_overlay", TrackingManager.parseParameterArray("Topic", key));
        // Builds a version 1 topic URI with the key as the last path segment. It then runs through
        // the normal URI path, including the database lookup by action and key.
        Uri uri = Uri.parse("tsa://v1" + "/" + DeepLinkBase.DeepLinkAction.topic + "/" + key);
        initialize(uri);
    }

    public void initWithDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Marks the version 2 target as already logged in. If executeV2 then sees LOGIN_REQUIRED, it
     * shows the not-allowed error instead of asking for login again.
     */
    public void setLoginDone() {
        if(deepLinkUriWrapper != null && deepLinkUriWrapper.getTarget() != null) {
            deepLinkUriWrapper.getTarget().params.put("login", "done");
        }
    }

    /**
     * Drops both forms of the pending link but leaves the static first-link wrapper in place.
     */
    public void clearDeeplink() {
        deepLinkUriWrapper = null;
        deepLink = null;
    }

    /**
     * Consumes the pending link and returns true when an action was dispatched. When both forms
     * are set, the wrapper wins: for version 1 its database lookup overwrites deepLink.
     */
    public boolean executeAction(Activity activity) {

        boolean result = false;
        this.activity = activity;

        // Nothing is pending, so nothing runs and nothing is tracked.
        if (deepLinkUriWrapper == null && deepLink == null) {
            return false;
        }

        // Check version
        if (deepLinkUriWrapper != null) {

            // Version 2 returns early and skips the clearing at the end of this method. executeV2
            // clears only on outcomes that finish, so opt-in, login or data waits keep the link
            // pending for a later call.
            if (deepLinkUriWrapper.getVersion() == 2) {
                return executeV2(deepLinkUriWrapper.getTarget());
            }

            // Only version 1 is resolved here. Any other version is tracked as a mismatch and the
            // wrapper is discarded.
            if (canHandleVersion()) {
                // A failed lookup yields null, which falls through to the not-found tracking
                // below.
                deepLink = retrieveDeepLink();
            } else {
                String error = "Deep link version mismatch; app deep link version: " +
                        1 + " uri:" + deepLinkUriWrapper.toString();
                MsaLogger.w(error);
                trackError(deepLinkUriWrapper.getOriginalUri(), error);
                deepLinkUriWrapper = null;
                return false;
            }
        }

        // Each listed action reports true even when its handler only tracks an error and opens
        // nothing.
        if (deepLink != null) {
            MsaLogger.d("Executing deeplink: \n" + deepLink);
            switch (deepLink.getDeepLinkAction()) {
                case topic:
                    openTopic();
                    result = true;
                    break;
                case contact:
                    openContact();
                    result = true;
                    break;
                case dashboard:
                    handleDashboardSwitch();
                    result = true;
                    break;
                case app:
                    openApp();
                    result = true;
                    break;
                case videoident:
                    openVideoIdent();
                    result = true;
                    break;
                case fotoshare:
                    openFotoshare();
                    result = true;
                    break;
                case config:
                    changeConfig();
                    result = true;
                    break;
                case intercept:
                    handleCallInterception();
                    result = true;
                    break;
                default:
                    trackError(deepLinkUriWrapper.getOriginalUri(), "Action is not implemented");
                    break;
            }
        } else {
            // no matching deeplink
            StringBuilder param = new StringBuilder();
            // Identifies the unresolved link for tracking by its original URI.
            if (deepLinkUriWrapper != null) {
                param.append(deepLinkUriWrapper.getOriginalUri().toString());
            } else {
                param.append(deepLink.getAction()).append("/").append(deepLink.getKey());
            }

            // Not-found tracking also carries the content format version, so failures can be tied
            // to the loaded content.
            App.getModule().getTrackingManager().trackEvent(
                    "kundencenter-app.fehler.hilfe_und_kontakt.deeplink_fehler",
                    TrackingManager.parseParameterArray(
                            "URL", param.toString(),
                            "Contentversion", trackerHelper.getFormatVersion(),
                            "Error", "DeepLink not found"));
        }

        // Clears both forms so the same link cannot run twice on the next executeAction.
        deepLinkUriWrapper = null;
        deepLink = null;

        return result;
    }

    /**
     * Checks run in a fixed order: error target, network, maintenance, opt-in, replay of the saved
     * first link, then execution. Each early failure shows its own error and clears the link,
     * except the opt-in exits, which keep it pending.
     */
    private boolean executeV2(DeepLinkV2 deepLinkV2) {

        // The wrapper reports an unparseable target as error, which is shown as not found.
        if (deepLinkV2 == DeepLinkV2.error) {
            DeeplinkErrorHandling.INSTANCE.showNotFound();
            clearDeeplink();
            return false;
        }

        // Announces the start of a version 2 link before any checks, so listeners are notified
        // even when a later check rejects it.
        EventBus.getDefault().post(new StartDeeplinkV2Event());

        Log.d("DeeplinkManager", "Account.Name = " +
                ApplicationPreferencesManager.getInstance().getPrefAccount().name);

        // Logs every target parameter, such as login=done set by setLoginDone.
        for (Map.Entry<String, String> entry : deepLinkV2.params.entrySet()) {
            Log.d("DeeplinkManager", "Param [" + entry.getKey() + "] = " + entry.getValue());
        }

        // Only targets that declare a network need are blocked when the internet is unavailable.
        if (deepLinkV2.needsNetwork() && (!NetworkUtils.isInternetAvailable())) {
            Log.d("DeeplinkManager", deepLinkV2.name());
            DeeplinkErrorHandling.INSTANCE.showNoNetwork();
            clearDeeplink();
            return false;
        }

        // The target supplies the maintenance entries it depends on. Any entry left after
        // filtering blocks the link.
        if (MaintenanceModel.getFilteredMaintenanceModeList(deepLinkV2.checkForMaintenance()).size() > 0) {
            DeeplinkErrorHandling.INSTANCE.showMaintenance();
            clearDeeplink();
            return false;
        }

        if (deepLinkV2 == DeepLinkV2.error) {
            Log.d("DeeplinkManager", deepLinkV2.name());
            DeeplinkErrorHandling.INSTANCE.showNotAllowed();
            clearDeeplink();
            return false;
        }

        // Opt-in is checked only until the opt-in screen has been shown. A first opt-in saves the
        // current wrapper for replay, and an update opt-in does not. Both return false without
        // clearing, so the link stays pending.
        if (!OptInFragment.Companion.getAlreadyShownOptInScreen()) {
            switch (StartupUtil.Companion.checkOptin()) {
                case FIRSTOPTIN:
                    firstDeeplinkUriWrapper = deepLinkUriWrapper;
                    EventBus.getDefault().post(new ShowOptInEvent(true));
                    return false;
                case UPDATEOPTIN:
                    EventBus.getDefault().post(new ShowOptInEvent(false));
                    return false;
                default:
                    break;
            }
        }

        // Once the saved first link exists, it replaces the current target and is then forgotten.
        // The two privacy screens are exempt, so they can still open while the saved link waits.
        if (firstDeeplinkUriWrapper != null && !deepLinkV2.name().equals("datenschutzhinweise") && !deepLinkV2.name().equals("einstellungen_datenschutz")) {
            deepLinkV2 = firstDeeplinkUriWrapper.getTarget();
            firstDeeplinkUriWrapper = null;
        }

        DeepLinkV2Result result = deepLinkV2.execute();

        Log.d("DeeplinkManager", result.name() + " " + deepLinkV2.name());
        // FAILED shows not allowed and clears. WAITING_FOR_DATA keeps the link pending. Any other
        // result counts as success, clears the link and returns true.
        switch (result) {
            case FAILED:
                DeeplinkErrorHandling.INSTANCE.showNotAllowed();
                clearDeeplink();
                break;
            case LOGIN_REQUIRED:
                // On the first LOGIN_REQUIRED, login is marked done and the account picker is
                // requested, with the link kept pending. If the target still needs login when it
                // runs again, the user sees not allowed.
                if (!"done".equals(deepLinkV2.params.get("login"))) {
                    deepLinkV2.params.put("login", "done");
                    EventBus.getDefault().post(new Bus.UI.ShowLoginAccountPicker());
                } else {
                    DeeplinkErrorHandling.INSTANCE.showNotAllowed();
                    clearDeeplink();
                }
                break;
            case WAITING_FOR_DATA:
                break;
            default:
                clearDeeplink();
                return true;
        }
        return false;
    }

    /**
     * Opens the contact screen. When the record's child is a list with a non-blank contact string,
     * that string is passed as an intent extra.
     */
    private void openContact() {
        MsaLogger.d("Request to open contact with key: " + deepLink.getKey());

        Intent intent = new Intent(activity, ContactActivity.class);

        if (deepLink.getChildType().equals(ObjectType.list.name())) {

            ListObject listObject = App.getModule().getHelpContentDatabase()
                    .getDaoSession().getListObjectDao().load(deepLink.getChildId());

            if (listObject != null && StringUtils.isNoneBlank(listObject.getContact())) {
                intent.putExtra("de.meldalio.android.customercenter.contact.contactsString", listObject.getContact());
            }
        }
        // Success is tracked before the screen starts, so it is counted even if the start fails.
        trackSuccess();
        // Only the key puls is started for a result, with request code 4919, so the calling
        // activity can tell that result apart. Every other key starts without a result.
        if(deepLink.getKey().equals("puls")) {
            activity.startActivityForResult(intent, 4919);
        }
        else {
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the external app described by the record's child. A child of any other type is tracked
     * as unsuitable for the action.
     */
    private void openApp() {
        MsaLogger.d("Request for app with key: " + deepLink.getKey());
        if (deepLink.getChildType().equals(ObjectType.app.name())) {
            // Without an activity nothing happens and nothing is tracked.
            if (activity != null) {

                AppObject appObject = App.getModule().getHelpContentDatabase().
                            getDaoSession().getAppObjectDao().load(deepLink.getChildId());

                // A missing app record is tracked as an error and nothing opens.
                if (appObject == null) {
                    MsaLogger.w("No appObject found for id " + deepLink.getChildId());
                    trackError(trackingUri(), "Could not find app for childId " + deepLink.getChildId());
                    return;
                }

                trackSuccess();

                AndroidUtil.openApp(appObject.getAndroid(), activity);
            }
        } else {
            trackError(trackingUri(), "ChildType " + deepLink.getChildType() + " is not suitable for action " + deepLink.getAction());
        }
    }

    /**
     * Looks the link up and tracks a failure against the original URI when no record matches.
     */
    private DeepLink retrieveDeepLink() {
        DeepLink result = findDeeplink();
        if (result == null) {
            trackError(deepLinkUriWrapper.getOriginalUri(), "Error while retrieving DeepLink from database.");
        }
        return result;
    }

    /**
     * Returns null when the lookup throws, for example on a database error. The caller cannot tell
     * this apart from no match.
     */
    private DeepLink findDeeplink() {
        DeepLink result = null;

        try {
            String selectString = "(";
            selectString += "(";
            selectString += "ACTION"
                    + " = '" + deepLinkUriWrapper.getDeepLinkAction().name() + "' COLLATE NOCASE ) AND ";
            selectString += "(";
            selectString += "KEY"
                    + " = '" + deepLinkUriWrapper.getKey() + "' COLLATE NOCASE ) )";

            // Matches on the action name and key taken from the URI wrapper.
            result = App.getModule().getHelpContentDatabase().findDeepLink(
                    deepLinkUriWrapper.getDeepLinkAction().name(), deepLinkUriWrapper.getKey());
        } catch (Throwable th) {
            MsaLogger.i("DeepLink not available in database.");
        }
        return result;
    }

    /**
     * Applies a configuration change record. Blank fields leave the current content URL or config
     * file name as they are. When a record is found, the app is always restarted at the end.
     */
    private void changeConfig() {
        MsaLogger.d("Request change config with key: " + deepLink.getKey());

        ConfigChange configChange = App.getModule().getHelpContentDatabase().getDaoSession().getConfigChangeDao().load(deepLink.getChildId());

        if (configChange == null) {
            MsaLogger.w("No configChange found for id " + deepLink.getChildId());
            trackError(trackingUri(), "Could not find configChange for childId " + deepLink.getChildId());
            return;
        } else {
            if (StringUtils.isNotBlank(configChange.getContentUrl())) {
                MsaLogger.v("new content URL: " + configChange.getContentUrl());
                ServicePreferencesManager.setContentBaseUrl(configChange.getContentUrl());
            }

            if (StringUtils.isNotBlank(configChange.getConfigFile())) {
                MsaLogger.v("new config file name: " + configChange.getConfigFile());
                ServicePreferencesManager.setConfigFileName(configChange.getConfigFile());
            }

            trackSuccess();

            // A mandatory reset also removes the tracking, alert and dashboard preferences and
            // resets the help database, before the restart.
            if (configChange.getResetMandatory()) {
                MsaLogger.v("resetDatabaseAndRestart forced");
                ServicePreferencesManager.remove("pref_tracking_enabled");
                ServicePreferencesManager.remove("pref_alerts_shown");
                ServicePreferencesManager.remove("pref_dashboard_id");
                HelpContentModel.resetDatabase();
            }

            AndroidUtil.RestartApp(activity);
            return;
        }
    }

    /**
     * Opens context help. A list child opens with that list as the starting object, a dashboard
     * child opens with no starting object, and other types are tracked as unsuitable.
     */
    private void openTopic() {

        MsaLogger.d("Request for topic with key: " + deepLink.getKey());
        if (deepLink.getChildType().equals(ObjectType.list.name())) {

            ListObject listObject = App.getModule().getHelpContentDatabase().
                    getDaoSession().getListObjectDao().load(deepLink.getChildId());

            if (listObject == null) {
                MsaLogger.w("No listObject found for id " + deepLink.getChildId());
                trackError(trackingUri(), "No listObject found for id " + deepLink.getChildId());
                return;
            }

            ContextSensitiveHelpActivity.intent(activity)
                    .initialListObject(listObject)
                    .startForResult(-1);

            // Applied right after the start so the slide-up animation affects this transition.
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.do_nothing);

            trackSuccess();

        } else if (deepLink.getChildType().equals(ObjectType.dashboard.name())) {

            ContextSensitiveHelpActivity.intent(activity)
                    .startForResult(-1);
            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.do_nothing);

            trackSuccess();

        } else {
            trackError(trackingUri(), "ChildType " + deepLink.getChildType() + " is not suitable for action " + deepLink.getAction());
        }
    }

    /**
     * Transaction id and names come from the URI wrapper, not the DeepLink record, so this action
     * depends on the link having arrived as a URI.
     */
    private void openVideoIdent() {
        MsaLogger.d("Request for videoident with key: " + deepLink.getKey());

        String transactionId = deepLinkUriWrapper.getTransactionId();
        String firstname = deepLinkUriWrapper.getFirstName();
        String lastname = deepLinkUriWrapper.getLastName();

        videoIdentManager.openVideoIdent(activity, transactionId, firstname, lastname);
        trackSuccess();
    }

    /**
     * Opens the photo help session screen through the event bus with the URI's transaction id,
     * instead of starting an activity.
     */
    private void openFotoshare() {
        MsaLogger.d("Request for fotoshare with key: " + deepLink.getKey());

        String traId = deepLinkUriWrapper.getTransactionId();

        EventBus.getDefault().post(new LaunchContentFragmentEvent(PhotoHelpAcquireSessionFragment.newInstance(traId)));

        trackSuccess();
    }

    /**
     * Switches the stored dashboard id to the record's child id. A list child type is rejected,
     * and the id must still load as a list object from the database. On either failure the current
     * dashboard is kept.
     */
    private void handleDashboardSwitch() {

        if (deepLink.getChildType().equals(ObjectType.list.name())) {

            MsaLogger.w("Cannot handle dashboard switch with childType " + deepLink.getChildType()
                    + "  Keeping current dashboardID.");
            trackError(trackingUri(), "ChildType " + deepLink.getChildType() + " is not suitable for action " + deepLink.getAction());
            return;
        }

        long requestedDashboardId = deepLink.getChildId();

        MsaLogger.d("Handle dashboard switch to: " + requestedDashboardId);

        if (App.getModule().getHelpContentDatabase().getDaoSession().getListObjectDao().load(requestedDashboardId) == null) {
            MsaLogger.w("Requested dashboard not existent. Keeping current dashboardID.");
            trackError(trackingUri(), "Requested dashboard with id:" + requestedDashboardId + " not found.");
            return;
        } else {
            ServicePreferencesManager.setDashboardId(requestedDashboardId);
            MsaLogger.d("Dashboard switched to id " + requestedDashboardId);
            trackSuccess();
        }
    }

    /**
     * The record's key is read as a numeric interception id. A non-numeric key is only logged, not
     * tracked.
     */
    private void handleCallInterception() {
        try {
            long id = Long.parseLong(deepLink.getKey());

            CallInterception callInterception = App.getModule().getHelpContentDatabase().getDaoSession()
                    .getCallInterceptionDao().load(id);

            if (callInterception == null) {
                MsaLogger.w("CallInterception for id" + id + " is null, Can't handle deeplink.");
                trackError(trackingUri(), "CallInterception for id " + id + " not found");
                return;
            } else if (callInterception.getObjectType() == null) {
                MsaLogger.w("CallInterception.getObjectType() for id" + id + " is null, Can't handle deeplink.");
                MsaLogger.w("Full interception object: " + callInterception);
                trackError(trackingUri(), "ObjectType of callInterception with id " + id + " is null");
                return;
            } else {
                // When the interception resolves to help content, that content is posted before
                // the interception itself, so subscribers get both in that order.
                HelpContent helpContent = App.getModule().getHelpContentDatabase().getObjectByListElement(callInterception);
                if (helpContent != null) {
                    EventBus.getDefault().post(helpContent);
                }
                EventBus.getDefault().post(callInterception);
                trackSuccess();
            }

        } catch (NumberFormatException e) {
            MsaLogger.w(e, "Could not find requested deep link interception object id");
        }
    }

    /**
     * Error event for the given URI, sent with the content format version and the message.
     */
    private void trackError(Uri uri, String errorMessage) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfe_und_kontakt.deeplink_fehler",
                TrackingManager.parseParameterArray(
                        "URL", uri.toString(),
                        "Contentversion", trackerHelper.getFormatVersion(),
                        "Error", errorMessage));

    }

    /**
     * Success event. The URL is the original URI when a wrapper exists, otherwise action/key. For
     * example, action contact and key puls give contact/puls.
     */
    private void trackSuccess() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.hilfe_und_kontakt.nutzung.deeplink_verwenden",
                TrackingManager.parseParameterArray(
                        "URL", deepLinkUriWrapper != null ?
                                deepLinkUriWrapper.getOriginalUri().toString() :
                                deepLink.getAction() + "/" + deepLink.getKey()));
    }

    /**
     * Version 1 is the only version resolved through the database.
     */
    private boolean canHandleVersion() {
        return deepLinkUriWrapper.getVersion() == 1;
    }

    /**
     * Same fallback as trackSuccess: the action/key string is parsed as a URI so that trackError
     * can accept it.
     */
    private Uri trackingUri() {
        return deepLinkUriWrapper != null ?
                deepLinkUriWrapper.getOriginalUri() :
                Uri.parse(deepLink.getAction() + "/" + deepLink.getKey());
    }

    /**
     * True while a link saved before the first opt-in is waiting to be replayed.
     */
    public boolean hasFirstDeepLinkUriWrapper() {
        return firstDeeplinkUriWrapper != null;
    }

    public boolean hasDeeplinkWrapper() {
        return deepLinkUriWrapper != null;
    }

    public DeepLinkUriWrapper getFirstDeeplinkUriWrapper() {
        return firstDeeplinkUriWrapper;
    }

    public DeepLinkUriWrapper getDeepLinkUriWrapper() {
        return deepLinkUriWrapper;
    }

    /**
     * Replaces the pending wrapper directly, without the error handling and tracking done by
     * initialize.
     */
    public void setDeepLinkUriWrapper(DeepLinkUriWrapper deepLinkUriWrapper) {
        this.deepLinkUriWrapper = deepLinkUriWrapper;
    }
}
