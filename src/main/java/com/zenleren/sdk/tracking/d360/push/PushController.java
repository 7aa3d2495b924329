/*
 * Handles push tokens and incoming push payloads for the SDK. registerPushToken stores a token,
 * sends an update event at most once per app start (tracked in mLoggedToken), and asks the
 * configured provider for a token. handlePushPayload sorts payloads into two formats. The nested
 * v3 form is either shown as a notification and passed to inbox handling, or treated as data: this
 * logs received and tapped events once per push id and forwards its action to ActionController.
 * The older v2 form is only reported as incompatible, once per sender id. The class also reports
 * the device's notification channels as an event from Android O on.
 */
package com.zenleren.sdk.tracking.d360.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.zenleren.sdk.D360NotificationDecorator;
import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.PushProviderInterface;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.tracking.TrackingAdapterOptions;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.context.ContextObserver;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.d360.inbox.InboxNotificationUtil;
import com.zenleren.sdk.tracking.d360.notification.NotificationController;
import com.zenleren.sdk.tracking.d360.notification.NotificationException;
import com.zenleren.sdk.tracking.d360.notification.model.Notification;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.JSONHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushController {
    /**
     * Key for the last registered token in KeyValueStorage; getPushToken reads it back.
     */
    public final static String PUSH_TOKEN_KEY = "PushToken";
    /**
     * Bit flags for the value at notification.foreground_notification_types, parsed from binary to
     * badge 1, sound 2 and alert 4; only the alert bit is tested, in
     * isForegroundNotificationAllowed.
     */
    private final int NOTIFICATION_TYPES_BADGE = Integer.parseInt("0001", 2);
    private final int NOTIFICATION_TYPES_SOUND = Integer.parseInt("0010", 2);
    private final int NOTIFICATION_TYPES_ALERT = Integer.parseInt("0100", 2);
    /**
     * "d360" is the top-level key. In v3 payloads, "tr", "notification" and "a" are read from the
     * object under "d360", and "pid" is read from "tr". In v2 payloads, "senderId" sits beside
     * "d360".
     */
    public final static String FIELD_PAYLOAD_D360 = "d360";
    public final static String FIELD_PAYLOAD_TRACKING = "tr";
    public final static String FIELD_PAYLOAD_PUSH_ID = "pid";
    public final static String FIELD_PAYLOAD_NOTIFICATION = "notification";
    public final static String FIELD_PAYLOAD_SENDER_ID = "senderId";
    public final static String FIELD_PAYLOAD_ACTION = "a";
    /**
     * Callers of handlePushPayload pass one of these as origin. The code treats the
     * activity-intent origin as a tap on a notification and the message-listener origin as a
     * freshly received message; any other string counts as neither.
     */
    public final static String PUSH_ORIGIN_MESSAGE_LISTENER = "PushProvider.onMessageReceived";
    public final static String PUSH_ORIGIN_ACTIVITY_INTENT = "Activity.getIntent";
    private final String LOG_PREFIX = "PushController";
    /**
     * Stays null when the constructor gets no TrackingAdapterOptions; no push provider is then
     * ever asked for a token.
     */
    private D360Options mOptions = null;
    private Context mContext;
    private final NotificationController mNotificationController;
    /**
     * Push ids (v3) and sender ids (v2) already handled by this instance, so a repeated delivery
     * of the same push is ignored. They are kept only in memory and are never trimmed.
     */
    private final ArrayList<String> mExecutedV3Messages = new ArrayList<String>();
    private final ArrayList<String> mExecutedV2Messages = new ArrayList<String>();
    private final ActionController mActionController;
    /**
     * Token already sent in an update event since the last app close; PushAppActivityCallback sets
     * it back to null on close.
     */
    private String mLoggedToken;
    private final EventsController mEventsController;
    private final KeyValueStorage mKeyValueStorage;
    /**
     * Set by registerDefaultNotificationChannel and used to mark the default entry in the channels
     * event.
     */
    private String mDefaultNotificationChannelId = null;
    /**
     * Optional. While it is null, taps are not reported to the host and inbox handling is never
     * skipped.
     */
    private PushCallbackInterface mPushCallback = null;

    public void setPushCallback(PushCallbackInterface pushCallback) {

        this.mPushCallback = pushCallback;
    }

    /**
     * Options may be null; each controller builds its own NotificationController, which later
     * receives the decorator and the default channel id.
     */
    public PushController(Context context, EventsController eventsController, ActionController actionController, KeyValueStorage keyValueStorage, TrackingAdapterOptions options) {
        if (options != null) {
            mOptions = options.getSdkOptions();
        }
        mContext = context;
        mNotificationController = new NotificationController();
        mEventsController = eventsController;
        mActionController = actionController;
        mKeyValueStorage = keyValueStorage;
    }

    /**
     * Returns this so calls can be chained.
     */
    public PushController setNotificationDecorator(D360NotificationDecorator decorator) {
        mNotificationController.setCustomNotificationDecorator(decorator);
        return this;
    }

    /**
     * There are three outcomes. A null or empty token only asks the provider for a token, and
     * nothing is stored. A token not yet logged is stored, sent in an update event (which also
     * marks it as logged), and the provider is asked again. A token equal to the logged one does
     * nothing.
     */
    public void registerPushToken(String token) {
        if (token == null || token.isEmpty()) {
            requestPushTokenFromProvider();
            D360Logger.w("[PushController#registerPushToken()] The token to be registered is null or empty!");

            return;
        }

        D360Logger.i("[PushController#registerPushToken()] The token to be registered: " + token);

        if (!hasBeenLoggedOnAppStart(token)) {
            mKeyValueStorage.setString(PUSH_TOKEN_KEY, token);
            logEventPushTokenUpdate(token);
            requestPushTokenFromProvider();
        } else {
            D360Logger.d("[PushController#registerPushToken()] The token has already been logged.");
        }
    }

    /**
     * A no-op unless the options carry a push provider.
     */
    private void requestPushTokenFromProvider() {
        PushProviderInterface pushProvider = null;
        if (mOptions != null) {
            pushProvider = mOptions.getPushProvider();
        }

        if (pushProvider != null) {
            pushProvider.requestForPushToken();
        }
    }

    public String getPushToken() {
        return mKeyValueStorage.getString(PUSH_TOKEN_KEY);
    }

    /**
     * True only when the token exactly matches mLoggedToken; a null or empty logged token always
     * counts as not logged. Example: logged "abc" and token "abc" give true; after onAppClosed
     * sets null, the same token gives false and is logged again.
     */
    boolean hasBeenLoggedOnAppStart(String token) {

        boolean hasBeenLogged = mLoggedToken != null && !mLoggedToken.isEmpty() && mLoggedToken.contentEquals(token);
        if (hasBeenLogged) {
            D360Logger.d("[PushController#hasBeenLoggedOnAppStart()] The token'" + token + "' has already been logged");
        } else {
            D360Logger.d("[PushController#hasBeenLoggedOnAppStart()] The token'" + token + "' has NOT already been logged");
        }

        return hasBeenLogged;
    }

    /**
     * Package-private so the lifecycle callback can clear it on app close.
     */
    void setLoggedToken(String token) {
        mLoggedToken = token;
    }

    /**
     * Returns false only when the payload is null or lacks the "d360" key. Otherwise it returns
     * true even when the payload is then rejected as invalid, so true means the key was present,
     * not that the push was handled.
     */
    public boolean handlePushPayload(JSONObject payload, String origin) {
        if (payload != null) {
            D360Logger.d("[PushController#handlePushPayload()] Received push: " + payload.toString());
        }

        if (payload == null || !payload.has(FIELD_PAYLOAD_D360)) {
            D360Logger.d("[PushController#handlePushPayload()] The push message was not sent by the 360dialog platform.");

            return false;
        }

        D360Logger.d("[PushController#handlePushPayload()] The push message was sent by the 360dialog platform.");
        if (isValidDialogPushMessage(payload)) {
            onMessageReceived(payload, origin);
        } else {
            D360Logger.e("[PushController#handlePushPayload()] The received push payload is invalid.");
        }

        return true;
    }

    /**
     * The v3 test runs first, so a payload that would also pass the v2 test counts as v3.
     */
    boolean isValidDialogPushMessage(JSONObject payload) {

        boolean isValid = false;
        String messagePlatform = "unknown";

        if (this.isV3Message(payload)) {
            isValid = true;
            messagePlatform = "v3";

        } else if (this.isV2Message(payload)) {
            isValid = true;
            messagePlatform = "v2";
        }
        D360Logger.d("[PushController#isValidDialogPushMessage()] The push message belongs to the platform: " + messagePlatform);

        return isValid;
    }

    /**
     * v3 handlers receive only the inner "d360" object, while the v2 handler receives the whole
     * payload.
     */
    private void onMessageReceived(JSONObject payload, String origin) {
        if (payload == null) {
            return;
        }

        // Check platform version of message
        if (isV3Message(payload)) {
            try {
                JSONObject payloadData = payload.getJSONObject(PushController.FIELD_PAYLOAD_D360);
                String debugMessage = "\nOrigin: " + origin + "\nPayload: " + payloadData.toString();

                // Pushes without a non-empty notification object skip display and go straight to
                // the data handling of handleV3Message.
                if (isPushNotification(payloadData)) {
                    D360Logger.d("[" + LOG_PREFIX + "#onMessageReceived()] " + debugMessage);
                    handlePushNotification(payloadData, origin);
                } else {
                    D360Logger.d("[" + LOG_PREFIX + "#onMessageReceived()] " + debugMessage + "\nSilent push.");
                    handleV3Message(payloadData, origin);
                }
            } catch (JSONException exception) {
                D360Logger.e("[" + LOG_PREFIX + "#onMessageReceived()] JSONException message: " + exception.getMessage());

            }
        } else if (isV2Message(payload)) {
            handleV2Message(payload);
        }
    }

    /**
     * True only when "notification" holds a JSON object with at least one key. A missing or empty
     * value gives false, and so does a non-object value, because its JSONException is caught.
     */
    boolean isPushNotification(JSONObject payload) {

        try {
            if (payload != null && payload.has(PushController.FIELD_PAYLOAD_NOTIFICATION) &&
                    payload.getJSONObject(PushController.FIELD_PAYLOAD_NOTIFICATION).length() > 0) {
                return true;
            }

        } catch (JSONException e) {
            D360Logger.e("[PushController#isPushNotification()] JSONException message: " + e.getMessage());
        }

        return false;
    }

    /**
     * A notification is shown only when four things hold: the app is in the background or the
     * alert bit permits foreground display, the origin is the message listener, and the
     * notification could be built. Otherwise the payload takes the data path. Example: in the
     * foreground with types 3 (badge and sound), 3 & 4 is 0, so the push is handled silently. A
     * tap arriving by activity intent also takes this path and logs the tap.
     */
    private void handlePushNotification(JSONObject payload, String origin) {

        // Check application state
        boolean inForeground = ContextObserver.getInstance().getApplicationContext().getApplicationState() == ApplicationContext.ApplicationState.FOREGROUND;

        // Check foreground notifications allowed
        boolean showNotification = !(inForeground && !isForegroundNotificationAllowed(payload));
        D360Logger.d("[" + LOG_PREFIX + "#handlePushNotification()] Application is in foreground: " + inForeground);

        // Build notification
        Notification notification = createNotification(payload);

        if (showNotification && origin != null && origin.contentEquals(PUSH_ORIGIN_MESSAGE_LISTENER) && notification != null) {
            D360Logger.d("[" + LOG_PREFIX + "#handlePushNotification()] " + "Push notification is shown.");

            mNotificationController.showNotification(notification, mContext);
            // This path never calls handleV3Message, so the push id is not recorded here. A later
            // activity-intent delivery of the same push can still log received and tapped events
            // and run its action.
            handleInbox(notification, payload, origin);

        } else {
            D360Logger.d("[" + LOG_PREFIX + "#handlePushNotification()] " + "Push notification is silent.");
            handleV3Message(payload, origin);
        }
    }

    /**
     * The push id handed to the host comes from the inner payload's "tr" object. If the host
     * returns true, nothing more happens; otherwise InboxNotificationUtil may produce an action
     * that is dispatched on the push channel.
     */
    private void handleInbox(Notification notification, JSONObject payload, String origin) {

        if (!PUSH_ORIGIN_MESSAGE_LISTENER.equals(origin)) {
            return;
        }

        boolean handledByCustomer = false;
        if (mPushCallback != null) {
            handledByCustomer = mPushCallback.dismissAction(notification, obtainPushId(payload));
        }

        if (handledByCustomer) {
            return;
        }

        Action action = InboxNotificationUtil.handleNotification(notification, payload);
        if (action != null) {
            mActionController.onActionReceived(action, ActionChannel.PUSH);
        }
    }

    /**
     * Reads the foreground types from the payload; a missing path or a non-Integer value leaves 0,
     * which disallows foreground display. Example: 5 (alert and badge) gives 5 & 4 = 4, so it is
     * allowed; 2 gives 0, so it is not.
     */
    boolean isForegroundNotificationAllowed(JSONObject payload) {

        int foregroundTypes = 0;

        try {
            foregroundTypes = (Integer) JSONHelper.getWithDotNotation(payload, "notification.foreground_notification_types");

        } catch (JSONException e) {
            D360Logger.i("[PushController#isForegroundNotificationAllowed()] Can't obtain the foreground notification types. Default notification behavior will be assumed");
        } catch (ClassCastException e) {
            D360Logger.e("[PushController#isForegroundNotificationAllowed()] Unexpected value found at requested path. Can't convert the value to INT. Message: " + e.getMessage());
        }

        return (foregroundTypes & NOTIFICATION_TYPES_ALERT) == NOTIFICATION_TYPES_ALERT;
    }

    /**
     * Returns null when NotificationController throws NotificationException; the caller then falls
     * back to the data path.
     */
    private Notification createNotification(JSONObject payload) {

        Notification notification = null;
        try {
            notification = mNotificationController.create(payload, mContext);

        } catch (NotificationException e) {
            D360Logger.e("Can't create the notification. Message: " + e.getMessage());

        }

        return notification;
    }

    /**
     * Runs in two phases. The tracking phase needs a "tr" object with a "pid"; if either is
     * missing, the error is logged and isNewMessage stays false, so the action phase is skipped
     * too. Only a push id not seen before produces events and an action.
     */
    private void handleV3Message(JSONObject payloadData, String origin) {

        JSONObject trackingInfo;
        String pushId;
        boolean isNewMessage = false;
        JSONObject actionsInfo;
        Action action;

        // Tracking data
        try {
            if (payloadData != null) {
                trackingInfo = payloadData.getJSONObject(FIELD_PAYLOAD_TRACKING);
                pushId = trackingInfo.getString(FIELD_PAYLOAD_PUSH_ID);

                if (pushId != null && !mExecutedV3Messages.contains(pushId)) {
                    logEventPushReceived(trackingInfo);
                    isNewMessage = true;
                    // The id is recorded before the action is dispatched, so a repeat delivery
                    // skips both the events and the action even if the action later fails to
                    // parse.
                    mExecutedV3Messages.add(pushId);

                    // Only the activity-intent origin counts as a tap, so a message-listener
                    // delivery logs just the received event.
                    if (isPushOriginNotification(origin)) {
                        logEventNotificationTapped(trackingInfo);
                        if (mPushCallback != null) {
                            mPushCallback.onPushNotificationTapped(mContext, pushId);
                        }
                    }
                }
            }
        } catch (JSONException exception) {
            D360Logger.e("[PushController#handleV3Message()] Error in data payload: " + exception.getMessage());
        }

        // Actions data
        if (payloadData != null && isNewMessage) {
            try {
                // A payload without "a" throws here, and the exception is logged as a warning; the
                // tracking events have already been sent by then.
                actionsInfo = payloadData.getJSONObject(FIELD_PAYLOAD_ACTION);
                action = null;

                if (actionsInfo != null) {
                    action = Action.fromString(actionsInfo.toString());
                }

                if (action != null) {
                    // The action's origin is set to "origin notification" for the activity intent
                    // and "origin data" for the message listener; for any other origin it is left
                    // untouched.
                    if (isPushOriginNotification(origin)) {
                        action.setOrigin("origin notification");

                    } else if (isPushOriginData(origin)) {
                        action.setOrigin("origin data");
                    }

                    mActionController.onActionReceived(action, ActionChannel.PUSH);
                }
            } catch (JSONException exception) {
                D360Logger.w("[PushController#handleV3Message()] Warning in data payload: There is not \"action\" field");
            }
        } else {
            D360Logger.d("[PushController#handleV3Message()] The received payload is empty or was already executed");
        }
    }

    private boolean isPushOriginNotification(String origin) {
        return isValidOrigin(origin) && origin.contentEquals(PUSH_ORIGIN_ACTIVITY_INTENT);
    }

    private boolean isPushOriginData(String origin) {
        return isValidOrigin(origin) && origin.contentEquals(PUSH_ORIGIN_MESSAGE_LISTENER);
    }

    /**
     * Null-safe check that both origin helpers run first, so contentEquals is reached only with a
     * non-null origin.
     */
    private boolean isValidOrigin(String origin) {
        return origin != null &&
                (origin.contentEquals(PUSH_ORIGIN_MESSAGE_LISTENER) || origin.contentEquals(PUSH_ORIGIN_ACTIVITY_INTENT));
    }

    /**
     * v2 pushes are never shown and never run actions. The first payload with a given senderId is
     * sent whole in a not-compatible event, and later ones with the same senderId are only logged.
     */
    private void handleV2Message(JSONObject payload) {

        String pushId;
        boolean isNewMessage = false;

        try {
            pushId = payload.getString(FIELD_PAYLOAD_SENDER_ID);
            if (pushId != null && !mExecutedV2Messages.contains(pushId)) {
                isNewMessage = true;
                mExecutedV2Messages.add(pushId);
            }
        } catch (JSONException exception) {
            D360Logger.e("[PushController#handleV2Message()] JSONException caught. Message: " + exception.getMessage());
        }
        if (isNewMessage) {
            HashMap<String, Object> eventProperties = new HashMap<String, Object>();
            eventProperties.put("original_payload", payload);
            Event eventObject = mEventsController.buildInternalEvent("d360_payload_not_compatible", eventProperties);
            mEventsController.logSystemEvent(eventObject);
        } else {
            D360Logger.d("[PushController#handleV2Message()] The received payload is empty or was already executed");
        }
    }

    /**
     * Needs a "senderId" key and a "d360" value that getBoolean reads as true. A v3-style object
     * under "d360" makes getBoolean throw, which yields false.
     */
    private boolean isV2Message(JSONObject payload) {

        if (!payload.has(FIELD_PAYLOAD_D360) || !payload.has(FIELD_PAYLOAD_SENDER_ID)) {
            return false;
        }
        boolean isD360 = false;

        try {
            isD360 = payload.getBoolean(FIELD_PAYLOAD_D360);

        } catch (JSONException e) {
            D360Logger.d("[PushController#isV2Message()] JSONException message: " + e.getMessage());
        }

        return isD360;
    }

    /**
     * Needs "d360" to be an object whose "tr" object has a non-empty "pid" that is not the text
     * "null". This also rejects a JSON null pid, which getString returns as "null".
     */
    private boolean isV3Message(JSONObject payload) {
        if (!payload.has(FIELD_PAYLOAD_D360)) {
            return false;
        }

        boolean isValid = false;
        try {
            JSONObject payloadData = payload.getJSONObject(FIELD_PAYLOAD_D360);
            JSONObject trackingData = payloadData.getJSONObject(FIELD_PAYLOAD_TRACKING);
            if (trackingData.has(FIELD_PAYLOAD_PUSH_ID)) {
                String pushId = trackingData.getString(FIELD_PAYLOAD_PUSH_ID);
                isValid = pushId != null && !pushId.isEmpty() && !"null".contentEquals(pushId);
            }

        } catch (JSONException e) {
            D360Logger.d("[PushController#isV3Message()] JSONException message: " + e.getMessage());
        }

        return isValid;
    }

    /**
     * Besides the event, it prints the token banner and records the token as logged; that record
     * is what hasBeenLoggedOnAppStart checks to suppress repeats until the app closes.
     */
    private void logEventPushTokenUpdate(String token) {

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("device_token", token);
        Event eventObject = mEventsController.buildInternalEvent("d360_push_token_update", eventProperties);
        mEventsController.logSystemEvent(eventObject);
        logSdkPushToken(token);
        setLoggedToken(token);
    }

    private void logSdkPushToken(String token) {
        if (token != null) {
            String visualSeparator = " \n \n#####################################" + " SDK push token " + "#################################################\n   ";
            D360Logger.i(visualSeparator + token + "\n######################################################################################################\n \n");
        }
    }

    private void logEventPushReceived(JSONObject trackingInfo) {

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(FIELD_PAYLOAD_TRACKING, trackingInfo);
        Event eventObject = mEventsController.buildInternalEvent("d360_push_received", eventProperties);
        mEventsController.logSystemEvent(eventObject);
    }

    private void logEventNotificationTapped(JSONObject trackingInfo) {

        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put(FIELD_PAYLOAD_TRACKING, trackingInfo);
        Event eventObject = mEventsController.buildInternalEvent("d360_notification_tapped", eventProperties);
        mEventsController.logSystemEvent(eventObject);
    }

    /**
     * Called on app open, after a default channel is registered, and from
     * notificationChannelsUpdated. It sends one map per channel the NotificationManager returns,
     * and skips the event when the app has no channels.
     */
    void logEventNotificationCategories() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            D360Logger.d("[PushController#logEventNotificationCategories()] " + "Device is running Android version lower than \"O\". Skipping notification categories event");

            return;
        }

        HashMap<String, Object> eventProperties = new HashMap<>();
        List<HashMap<String, Object>> notificationChannelsList = new ArrayList<HashMap<String, Object>>();
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // The default channel is looked up from the system, so an entry is flagged only while a
        // channel with the registered id still exists; entries are matched by id.
        NotificationChannel defaultNotificationChannel = queryNotificationChannelFromSystem(mDefaultNotificationChannelId);
        for (NotificationChannel notificationChannel : notificationManager.getNotificationChannels()) {
            boolean isDefault = defaultNotificationChannel != null && notificationChannel.getId().equals(defaultNotificationChannel.getId());
            notificationChannelsList.add(new AppNotificationChannel(notificationChannel, isDefault).toMap());
        }
        eventProperties.put("channels", notificationChannelsList);

        if (eventProperties.isEmpty() || notificationChannelsList.isEmpty()) {
            D360Logger.d("[PushController#logEventNotificationCategories()] " + "No notification channels set. Skipping notification categories event");

            return;
        }

        Event internalEvent = mEventsController.buildInternalEvent("d360_notification_channels", null, eventProperties);
        mEventsController.logSystemEvent(internalEvent);
    }

    private NotificationChannel queryNotificationChannelFromSystem(String channelId) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        return notificationManager.getNotificationChannel(channelId);
    }

    public void notificationChannelsUpdated() {
        logEventNotificationCategories();
    }

    /**
     * Stores the id, hands it to NotificationController, and reports the channels again at once so
     * the event carries the new default flag.
     */
    public void registerDefaultNotificationChannel(NotificationChannel channel) {
        mDefaultNotificationChannelId = channel.getId();
        mNotificationController.setDefaultNotificationChannelId(mDefaultNotificationChannelId);
        logEventNotificationCategories();
    }

    /**
     * Flattens a system channel into the id, name, description, importance and default entries of
     * the channels event.
     */
    private class AppNotificationChannel {

        private NotificationChannel mNotificationChannel;
        private boolean mDefault = false;

        AppNotificationChannel(NotificationChannel notificationChannel, boolean isDefault) {
            mNotificationChannel = notificationChannel;
            mDefault = isDefault;
        }

        HashMap<String, Object> toMap() {
            HashMap<String, Object> result = new HashMap<String, Object>();
            result.put("id", mNotificationChannel.getId());
            result.put("name", mNotificationChannel.getName());
            result.put("description", mNotificationChannel.getDescription());
            result.put("importance", importanceStringValue(mNotificationChannel.getImportance()));
            result.put("default", mDefault);

            return result;
        }

        /**
         * Maps the importance constants to their names; any other value, such as
         * IMPORTANCE_UNSPECIFIED, stays "UNSPECIFIED".
         */
        private String importanceStringValue(int importance) {
            String importanceValue = "UNSPECIFIED";
            switch (importance) {
                case NotificationManager.IMPORTANCE_NONE:
                    importanceValue = "NONE";
                    break;
                case NotificationManager.IMPORTANCE_MIN:
                    importanceValue = "MIN";
                    break;
                case NotificationManager.IMPORTANCE_LOW:
                    importanceValue = "LOW";
                    break;
                case NotificationManager.IMPORTANCE_DEFAULT:
                    importanceValue = "DEFAULT";
                    break;
                case NotificationManager.IMPORTANCE_HIGH:
                    importanceValue = "HIGH";
                    break;
                case NotificationManager.IMPORTANCE_MAX:
                    importanceValue = "MAX";
                    break;
            }

            return importanceValue;
        }
    }

    /**
     * Reads "pid" from the "tr" object of the inner payload; it returns null when "tr" is absent,
     * and also when "pid" is absent, since that JSONException is caught.
     */
    private String obtainPushId(JSONObject payload) {
        String result = null;
        try {
            JSONObject tracking = payload.optJSONObject(FIELD_PAYLOAD_TRACKING);
            if (tracking != null) {
                result = tracking.getString(FIELD_PAYLOAD_PUSH_ID);
            }
        } catch (JSONException e) {
            D360Logger.d("[" + LOG_PREFIX + "#obtainPushId()]");
        }

        return result;

    }
}
