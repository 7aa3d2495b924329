/*
 * Holds the string names of SDK events as constants; every value starts with "d360_". Callers such
 * as SdkInitActivityWatcher and D360UrlService pass these names to
 * EventsController.buildInternalEvent, so the string value, not the constant's name, is what
 * identifies the event.
 */
package com.zenleren.sdk.core;

public class EventName
{
    /**
     * SdkInitActivityWatcher logs APP_OPEN, with a cold_start flag, when the app opens, and
     * APP_CLOSE when it closes.
     */
    public static  final String APP_OPEN = "d360_app_open";
    public static  final String APP_CLOSE = "d360_app_close";

    public static  final String NOTIFICATION_TAPPED = "d360_notification_tapped";

    /**
     * Internal reporting names for tracking updates, pings, and the overlay, action and inbox
     * lifecycles.
     */
    public static  final String EVENT_TRACKING_UPDATE = "d360_event_tracking_update";
    public static  final String PING = "d360_ping";
    public static  final String REPORT_OVERLAY_OPENED = "d360_report_overlay_opened";
    public static  final String REPORT_OVERLAY_CLOSED = "d360_report_overlay_closed";
    public static  final String REPORT_OVERLAY_CLICKED = "d360_report_overlay_clicked";
    public static  final String REPORT_OVERLAY_ERROR = "d360_report_overlay_error";
    public static  final String REPORT_OVERLAY_PRELOADED = "d360_report_overlay_preloaded";
    public static  final String REPORT_ACTION_RECEIVED = "d360_report_action_received";
    public static  final String REPORT_ACTION_EXECUTED = "d360_report_action_executed";
    public static  final String REPORT_ACTION_IGNORED = "d360_report_action_ignored";
    public static  final String REPORT_ACTION_INVALID = "d360_report_action_invalid";
    public static  final String REPORT_INBOX_READ = "d360_report_inbox_read";
    /**
     * Constant names and values differ here: REPORT_INBOX_DELETE sends "d360_report_inbox_deleted"
     * and REPORT_INBOX_REMOVE sends "d360_report_inbox_removed". Renaming a constant does not
     * change the name that is sent.
     */
    public static  final String REPORT_INBOX_DELETE = "d360_report_inbox_deleted";
    public static  final String REPORT_INBOX_REMOVE = "d360_report_inbox_removed";
    /**
     * D360UrlService.reportDeepLinkOpened logs this name with the opened URL under "url"; note
     * that the value spells "deeplink" as one word.
     */
    public static  final String DEEP_LINK_OPENED = "d360_report_deeplink_opened";

    /**
     * Names for the push lifecycle: a payload that is not compatible, a received push and a push
     * token update.
     */
    public static final String PUSH_PAYLOAD_NOT_COMPATIBLE = "d360_payload_not_compatible";
    public static final String PUSH_RECEIVED = "d360_push_received";
    public static final String PUSH_TOKEN_UPDATE = "d360_push_token_update";

    public static final String NOTIFICATION_CHANNELS = "d360_notification_channels";

    /**
     * Names for registration and for the start and end of a session.
     */
    public static final String REGISTER = "d360_register";
    public static final String SESSION_START = "d360_session_start";
    public static final String SESSION_END = "d360_session_end";


    /**
     * Names for app-domain events such as ratings, shopping, views, search and game progress.
     * APP_USER_REGISTRATION sends "d360_app_user_register", not a "registration" form.
     */
    public static  final String APP_UPDATE_MDN = "d360_app_update_mdn";
    public static  final String APP_RATING = "d360_app_rating";
    public static  final String APP_SUBSCRIPTION = "d360_app_subscription";
    public static  final String APP_SETTING_UPDATE = "d360_app_setting_update";
    public static  final String APP_USER_LOGIN = "d360_app_user_login";
    public static  final String APP_TRACK_LOCATION = "d360_app_track_location";
    public static  final String APP_SHOP_ADD_CART = "d360_app_shop_add_cart";
    public static  final String APP_USER_REGISTRATION = "d360_app_user_register";
    public static  final String APP_SHOP_CHECKOUT = "d360_app_shop_checkout";
    public static  final String APP_VIEW = "d360_app_view";
    public static  final String APP_SHOP_PURCHASE = "d360_app_shop_purchase";
    public static  final String APP_SEARCH = "d360_app_search";
    public static  final String APP_GAMES_LEVEL_START = "d360_app_games_level_start";
    public static  final String APP_GAMES_LEVEL_END = "d360_app_games_level_end";
    public static  final String APP_GAMES_ACHIEVEMENT = "d360_app_games_achievement";

    /**
     * Kept separate from NOTIFICATION_CHANNELS; the two names have different values.
     */
    public static final String CHANNEL_SETTINGS = "d360_channel_settings";
}
