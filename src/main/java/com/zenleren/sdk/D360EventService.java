package com.zenleren.sdk;

import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Central place exposing all events methods.
 * Used for tracking custom and predefined events.
 */
public class D360EventService {
    private final String LOG_PREFIX = "D360EventService";
    /**
     * Set by getEventsController on the first call after the SDK is initialized, then reused.
     */
    private EventsController mEventsController;

    public D360EventService() {}

    /**
     * Returns null before initialization and does not cache that null, so a later call tries the
     * lookup again.
     */
    private EventsController getEventsController() {
        if(mEventsController == null) {
            if(SdkCore.getInstance().isInitialized()) {
                mEventsController = (EventsController) SdkCore.getInstance().getService("EventsController");
            } else {
                D360Logger.e("[" + LOG_PREFIX + "#getEventsController()] Calling events service before SDK initializes");
            }
        }
        return mEventsController;
    }

    /**
     * Used to enable/disable event tracking.
     * @param isDisabled Pass false to enable events tracking, or pass true to disable tracking.
     * @return D360EventService instance for further chaining.
     */
    public D360EventService setEventTrackingDisabled(boolean isDisabled) {
        // Checks initialization itself, because getEventsController returns null before it.
        if(SdkCore.getInstance().isInitialized()) {
            getEventsController().getOptions().setTrackingDisabled(isDisabled);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#setEventTrackingDisabled()] Calling events service before SDK initializes");
        }
        return this;
    }

    /**
     * Used to access and modify 360dialog SDK events tracking settings.
     * @return Events settings object.
     */
    public D360Options.EventsOptions getOptions() {
        if(SdkCore.getInstance().isInitialized()) {
            return getEventsController().getOptions();
        }
        D360Logger.e("[" + LOG_PREFIX + "#getOptions()] Calling events service before SDK initializes");
        return null;
    }

    /**
     * Forces SDK to send events as soon as possible.
     */
    public void flush() {
        if(SdkCore.getInstance().isInitialized()) {
            getEventsController().flushAllEvents();
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#flush()] Calling events service before SDK initializes");
        }
    }

    /**
     * Used to track user behaviour in the app.
     * Event properties cannot contain arrays.
     * @param eventName Name of the event.
     * @param eventProps Custom event properties.
     */
    public void logCustomEvent(String eventName, Map<String, Object> eventProps) {
        if(SdkCore.getInstance().isInitialized()) {
            // Works on a copy, so the keys added below never change the caller's map. A null map
            // becomes an empty one.
            Map<String, Object> properties;
            if(eventProps == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(eventProps);
            }
            // Only the caller's properties are checked, before any predefined keys are added. A
            // single array rejects the whole event: nothing is logged except the alert.
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logCustomEvent");
                return;
            }
            // Custom events go through logCustomEvent, while every predefined event below goes
            // through logAppCustomEvent.
            getEventsController().logCustomEvent(eventName, properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logCustomEvent()] Calling events service before SDK initializes");
        }
    }

    /**
     * Add item to the cart.
     * Tracked event name: 'd360_app_shop_add_cart'.
     * @param itemId ID of the item to be added.
     * @param itemName Name of the item.
     * @param itemPrice Price of the item.
     * @param currency Currency used to acquire the item.
     * @param propDict Additional tracking data.
     */
    public void logAddToCart(String itemId, String itemName, Float itemPrice, String currency, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logAddToCart");
                return;
            }

            // Predefined keys are put after the copy, so they overwrite the caller's keys of the
            // same name. For example, propDict {"price": 1} with itemPrice 9.99 sends price 9.99.
            // itemId is put even when null. The optional values are put only when non-null, so a
            // null itemPrice keeps the caller's "price".
            properties.put("item_identifier", itemId);
            if (itemName != null) {
                properties.put("item_name", itemName);
            }
            if (itemPrice != null) {
                properties.put("price", itemPrice);
            }
            if (currency != null) {
                properties.put("currency", currency);
            }

            getEventsController().logAppCustomEvent("d360_app_shop_add_cart", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logAddToCart()] Calling events service before SDK initializes");
        }
    }

    /**
     * Proceeding to checkout, initiating purchase of the items from the cart.
     * Tracked event name: 'd360_app_shop_checkout'.
     * @param price Price to be paid.
     * @param currency Currency to be used when paying.
     * @param itemsCount Number of the items in cart.
     * @param propDict Additional tracking data.
     */
    public void logStartCheckout(float price, String currency, Integer itemsCount, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logStartCheckout");
                return;
            }
            // price is a primitive, so it is always set and always replaces any "price" in
            // propDict.
            properties.put("price", price);
            if (currency != null) {
                properties.put("currency", currency);
            }
            if (itemsCount != null) {
                // A null itemsCount leaves "item_count" out, or keeps the caller's value for it.
                properties.put("item_count", itemsCount);
            }
            getEventsController().logAppCustomEvent("d360_app_shop_checkout", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logStartCheckout()] Calling events service before SDK initializes");
        }
    }

    /**
     * Purchase one or more items.
     * Tracked event name: 'd360_app_shop_purchase'.
     * @param totalPrice Value of the purchase.
     * @param currency Currency used in purchase.
     * @param itemsCount Number of the items purchased.
     * @param propDict Additional tracking data.
     */
    public void logPurchase(float totalPrice, String currency, Integer itemsCount, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logPurchase");
                return;
            }
            // As in logStartCheckout, the price always overrides, while currency and item_count
            // are optional.
            properties.put("price", totalPrice);
            if (currency != null) {
                properties.put("currency", currency);
            }
            if (itemsCount != null) {
                properties.put("item_count", itemsCount);
            }
            getEventsController().logAppCustomEvent("d360_app_shop_purchase", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logPurchase()] Calling events service before SDK initializes");
        }
    }

    /**
     * User has performed a search for content within an application.
     * Tracked event name: 'd360_app_search'.
     * @param searchTerm The search query.
     * @param propDict Additional tracking data.
     */
    public void logSearch(String searchTerm, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logSearch");
                return;
            }
            // The query is stored even when searchTerm is null.
            properties.put("query", searchTerm);
            getEventsController().logAppCustomEvent("d360_app_search", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logSearch()] Calling events service before SDK initializes");
        }
    }

    /**
     * User has created an account in the application.
     * Tracked event name: 'd360_app_user_register'.
     * @param signUpMethod Selected method to perform the sign up.
     * @param propDict Additional tracking data.
     */
    public void logUserRegister(String signUpMethod, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logUserRegister");
                return;
            }
            // "method" is always put, even as null.
            properties.put("method", signUpMethod);
            getEventsController().logAppCustomEvent("d360_app_user_register", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logUserRegister()] Calling events service before SDK initializes");
        }
    }

    /**
     * User has signed in to application.
     * Tracked event name: 'd360_app_user_login'.
     * @param signInMethod Selected method to perform the sign in.
     * @param propDict Additional tracking data.
     */
    public void logUserLogin(String signInMethod, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logUserLogin");
                return;
            }
            // Same key as in logUserRegister; only the event name differs.
            properties.put("method", signInMethod);
            getEventsController().logAppCustomEvent("d360_app_user_login", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logUserLogin()] Calling events service before SDK initializes");
        }
    }

    /**
     * User has subscribed to specific content, for example a monthly or yearly plan.
     * Tracked event name: 'd360_app_subscription'.
     * @param subscriptionId ID of the content which was subscribed to.
     * @param subscriptionName Name of the content which was subscribed to.
     * @param subscriptionLength Length of the subscription.
     * @param propDict Additional tracking data.
     */
    public void logSubscriptionToContent(String subscriptionId, String subscriptionName, Integer subscriptionLength, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {

            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logSubscriptionToContent");
                return;
            }
            // The identifier is always put. The name and length are added only when given.
            properties.put("item_identifier", subscriptionId);
            if (subscriptionName != null) {
                properties.put("item_name", subscriptionName);
            }
            if (subscriptionLength != null) {
                properties.put("length", subscriptionLength);
            }
            getEventsController().logAppCustomEvent("d360_app_subscription", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logSubscriptionToContent()] Calling events service before SDK initializes");
        }
    }

    /**
     * User has started to play a game's level.
     * Tracked event name: 'd360_app_games_level_start'.
     * @param levelName Name of the level.
     * @param propDict Additional tracking data.
     */
    public void logLevelStart(String levelName, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logLevelStart");
                return;
            }
            // The level name is always put, even as null.
            properties.put("name", levelName);
            getEventsController().logAppCustomEvent("d360_app_games_level_start", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logLevelStart()] Calling events service before SDK initializes");
        }
    }

    /**
     * User has completed a game's level.
     * Tracked event name: 'd360_app_games_level_end'.
     * @param levelName Name of the level.
     * @param score Score achieved.
     * @param success True if success, false if fail and empty if success is not provided.
     * @param propDict Additional tracking data.
     */
    public void logLevelEnd(String levelName, Integer score, Boolean success, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logLevelEnd");
                return;
            }
            // Shares the "name" key with logLevelStart, so the start and end of a level can be
            // matched by name.
            properties.put("name", levelName);
            if (score != null) {
                properties.put("score", score);
            }
            if (success != null) {
                // A null success leaves the key out rather than sending false.
                properties.put("success", success.booleanValue());
            }
            getEventsController().logAppCustomEvent("d360_app_games_level_end", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logLevelEnd()] Calling events service before SDK initializes");
        }
    }

    /**
     * User has completed a specific achievement in the game.
     * Tracked event name: 'd360_app_games_achievement'.
     * @param achievedValue ID or name of the achievement.
     * @param propDict Additional tracking data.
     */
    public void logGameAchievement(String achievedValue, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logGameAchievement");
                return;
            }
            // The achievement is always put, even as null.
            properties.put("identifier", achievedValue);
            getEventsController().logAppCustomEvent("d360_app_games_achievement", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logGameAchievement()] Calling events service before SDK initializes");
        }
    }

    /**
     * User viewed some screen in the application.
     * Tracked event name: 'd360_app_view'.
     * @param viewName Name or identifier of the view.
     * @param viewSection Section of the viewed screen.
     * @param itemId ID of the viewed item.
     * @param itemName Name of the viewed item.
     * @param propDict Additional tracking data.
     */
    public void logView(String viewName, String viewSection, String itemId, String itemName, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logView");
                return;
            }
            // view_name is always put; the other three values only when non-null.
            properties.put("view_name", viewName);
            if (viewSection != null) {
                properties.put("view_section", viewSection);
            }
            if (itemId != null) {
                properties.put("item_identifier", itemId);
            }
            if (itemName != null) {
                properties.put("item_name", itemName);
            }
            getEventsController().logAppCustomEvent("d360_app_view", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logView()] Calling events service before SDK initializes");
        }
    }

    /**
     * User left a comment or rating somewhere in the app.
     * Tracked event name: 'd360_app_rating'.
     * @param ratingValue The value of the rating.
     * @param itemId ID of the item that was rated.
     * @param propDict Additional tracking data.
     */
    public void logRating(String ratingValue, String itemId, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logRating");
                return;
            }
            // The rating is sent as a string exactly as given.
            properties.put("rating", ratingValue);
            if (itemId != null) {
                properties.put("item_identifier", itemId);
            }
            getEventsController().logAppCustomEvent("d360_app_rating", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logRating()] Calling events service before SDK initializes");
        }
    }

    /**
     * User has changed the settings of the application.
     * Tracked event name: 'd360_app_setting_update'.
     * @param settingName Name of the setting.
     * @param oldValue Old value.
     * @param newValue New value.
     * @param propDict Additional tracking data.
     */
    public void logSettingsUpdate(String settingName, String oldValue, String newValue, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logSettingsUpdate");
                return;
            }
            // Each old or new value is added only when non-null, so one of them can be sent alone.
            properties.put("setting_name", settingName);
            if (oldValue != null) {
                properties.put("old_value", oldValue);
            }
            if (newValue != null) {
                properties.put("new_value", newValue);
            }
            getEventsController().logAppCustomEvent("d360_app_setting_update", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logSettingsUpdate()] Calling events service before SDK initializes");
        }
    }

    /**
     * Track the location of the user.
     * Tracked event name: 'd360_app_track_location'
     * @param geoLat Latitude.
     * @param geoLong Longitude.
     * @param geoAlt Altitude.
     * @param propDict Additional tracking data.
     */
    public void logLocation(double geoLat, double geoLong, Double geoAlt, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logLocation");
                return;
            }
            // Latitude and longitude are primitives, so they are always set. Altitude is added
            // only when given.
            properties.put("lat", geoLat);
            properties.put("long", geoLong);
            if (geoAlt != null) {
                properties.put("alt", geoAlt.doubleValue());
            }
            getEventsController().logAppCustomEvent("d360_app_track_location", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logLocation()] Calling events service before SDK initializes");
        }
    }

    /**
     * User has updated its mobile phone number.
     * Tracked event name: 'd360_app_update_mdn'.
     * @param mdnValue New mobile phone number.
     * @param propDict Additional tracking data.
     */
    public void logMdnUpdate(String mdnValue, Map<String, Object> propDict) {
        if(SdkCore.getInstance().isInitialized()) {
            Map<String, Object> properties;
            if(propDict == null) {
                properties = new HashMap<>();
            } else {
                properties = new HashMap<>(propDict);
            }
            if(getEventsController().containsArray(properties)) {
                invalidArgumentsAlert("logMdnUpdate");
                return;
            }
            // The number is sent as given, without formatting or checks.
            properties.put("mdn", mdnValue);
            getEventsController().logAppCustomEvent("d360_app_update_mdn", properties);
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#logMdnUpdate()] Calling events service before SDK initializes");
        }
    }

    /**
     * Reports the rejected call by method name, for example "D360EventService#logSearch()".
     */
    private void invalidArgumentsAlert(String methodName) {
        String callSite = LOG_PREFIX + "#" + methodName + "()";
        D360Logger.bigE("Invalid event", "Event properties can't contain arrays. \nDetected in " + callSite + " method.");
    }
}
