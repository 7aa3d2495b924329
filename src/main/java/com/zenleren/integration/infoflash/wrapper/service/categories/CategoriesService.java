/*
 * Manages a device's opt-in state for InfoFlash messaging categories against a remote HTTP
 * endpoint. Reads go through fetchCategoriesOptInOptOut, which issues a GET and parses the
 * returned JSON array; resetCategories and isActionOptedInToCategory build on it. Writes go
 * through sendCategoriesOptInOptOutUpdate. It first removes locally stored campaigns of opted-out
 * categories, then logs a subscription event through the EventRequestHandler, and finally POSTs a
 * replace payload whose response alone decides the result. Every request is built by createRequest
 * against one static URL, and the registration manager and SDK options are optional setters whose
 * headers are left off while unset.
 */
package com.zenleren.integration.infoflash.wrapper.service.categories;

import android.content.Context;

import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.D360OptInOptOutCategory;
import com.zenleren.integration.infoflash.D360OptInOptOutSettings;
import com.zenleren.integration.infoflash.wrapper.service.campaign.CampaignService;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.networking.EventRequestHandler;
import com.zenleren.integration.infoflash.wrapper.service.networking.InfoFlashHttpExecutor;
import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.tracking.d360.RegistrationManager;
import com.zenleren.sdk.tracking.d360.http.D360SSLSocketFactory;
import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the opt-in and opt-out of messaging categories.
 */
public class CategoriesService {

    private static final String TAG = "CategoriesService";
    private static final String DEFAULT_API_GET_URL = "https://api.categories.example/xray/services/csi/v1/subscriptions/infoflash/device/categories";
    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.CategoriesService";
    public static final String EVENT_NAME = "d360_device_subscription";

    /**
     * Static and mutable: shared by all instances and used for both the GET and the POST requests.
     */
    private static String sApiGetUrl = DEFAULT_API_GET_URL;

    // Dependencies
    private final EventRequestHandler mEventRequestHandler;
    /**
     * Set after construction; while null, the token and device ID headers are omitted from every
     * request.
     */
    private RegistrationManager mSdkRegistrationManager;
    private D360Options mSdkOptions;

    /**
     * Represents the given categories opt-in/opt-out status.
     */
    public static enum OptInResolution {
        OPTED_IN,
        OPTED_OUT,
        NO_CATEGORY_ASSIGNED,
        /**
         * Returned whenever the fetch yields no settings, which also covers an unsuccessful
         * response or unparseable content, not only a missing connection.
         */
        NO_NETWORK,
    }

    public CategoriesService(EventRequestHandler eventRequestHandler) {
        mEventRequestHandler = eventRequestHandler;
    }

    public void setSdkRegistrationManager(RegistrationManager sdkRegistrationManager) {
        mSdkRegistrationManager = sdkRegistrationManager;
    }

    public void setSdkOptions(D360Options sdkOptions) { mSdkOptions = sdkOptions; }

    public static String getApiGetUrl() {
        return sApiGetUrl;
    }

    public static void setApiGetUrl(String url) {
        sApiGetUrl = url;
    }

    /**
     * @param optOuts the object containing categories and their optIn/optOut status.
     * @return a boolean indicating whether the direct replace request has been sent successfully or not.
     */
    public boolean sendCategoriesOptInOptOutUpdate(Context context, D360OptInOptOutSettings optOuts) {
        // Runs first and regardless of the network outcome, so local campaigns of opted-out
        // categories are removed even if both requests below fail.
        removeOptedOutCampaigns(optOuts);

        Map<String, Object> eventProps =
                createEventProperties(optOuts);
        List<Event> event = createEvent(eventProps);
        try {
            // A failure here is only logged and does not affect the returned value.
            mEventRequestHandler.send(event, null);
        } catch (IOException e) {
            D360Logger.d(String.format("[%s#sendCategoriesOptInOptOutUpdate()] Could not send categories opt-in/opt-out update. Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }

        Response directResponse = sendCategoriesOptInDirectReplace(context, optOuts);
        // Only the direct replace decides the result: a null response (unserializable payload or
        // I/O error) or a non-success status gives false.
        boolean directResponseSuccess = (directResponse != null) && directResponse.isSuccess();

        return directResponseSuccess;
    }

    /**
     * Retrieves categories and their optIn status from the network
     *
     * @param context the context to be used to setup the network infrastructure
     */
    public D360OptInOptOutSettings fetchCategoriesOptInOptOut(Context context) {
        Request request = createGetRequest();
        InfoFlashHttpExecutor executor = new InfoFlashHttpExecutor(context, D360SSLSocketFactory.createInstance());
        Response response = null;

        try {
            response = executor.execute(request);
        } catch (IOException e) {
            D360Logger.d(String.format("[%s#fetchCategoriesOptInOptOut()] Can't complete the request. Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }

        if (response != null && response.isSuccess()) {
            // Decoded with the platform default charset.
            String contentJson = new String(response.getContent());
            try {
                // The body is expected to be a JSON array of category objects; a JSON object or
                // malformed text lands in the catch and yields null.
                JSONArray contentJsonObject = new JSONArray(contentJson);
                CategoriesOptInOptOutSettings optIn = new CategoriesOptInOptOutSettings(contentJsonObject);
                D360Logger.d(String.format("[%s#fetchCategoriesOptInOptOut()] Categories fetched from network", TAG));
                return optIn;
            } catch (JSONException e) {
                D360Logger.d(String.format("[%s#fetchCategoriesOptInOptOut()] Can't create D360OptInOptOutSettings object from given payload! Message: %s", TAG, e.getMessage()));
                e.printStackTrace();
            }
        }

        // Null stands for every failure: I/O error, unsuccessful status, or content that can't be
        // parsed.
        return null;
    }

    /**
     * @return true if the reset categories were sent successfully, false otherwise
     */
    public boolean resetCategories(Context context) {
        D360OptInOptOutSettings categories = fetchCategoriesOptInOptOut(context);
        if (categories == null || categories.getCategories() == null) {
            D360Logger.d(String.format("[%s#resetCategories()] Can't fetch categories settings", TAG));
            return false;
        }
        // reset all optins that are not immutable
        for (D360OptInOptOutCategory category : categories.getCategories()) {
            // Categories marked alwaysOptIn keep their current value, and every other one is set
            // to opted out before the whole list is sent back.
            if (!category.isAlwaysOptIn()) {
                category.setOptIn(false);
            }
        }
        // Sending the update also removes stored campaigns of every category now opted out, so a
        // reset clears those campaigns locally as well.
        return sendCategoriesOptInOptOutUpdate(context, categories);
    }

    /**
     * Problems to be aware of:
     * - the network must be available otherwise the method can't be executed
     *
     * @param context the application context
     */
    public OptInResolution isActionOptedInToCategory(Context context, InfoFlashAction action) {
        // Default when the fetch succeeds but no entry both matches the action's category and has
        // optIn set; a matching entry that is opted out also ends here.
        OptInResolution optInResolution = OptInResolution.OPTED_OUT;

        // Checked before any network call, so an action without a category never triggers a fetch.
        if (action == null || action.getCategory() == null || action.getCategory().isEmpty()) {
            return OptInResolution.NO_CATEGORY_ASSIGNED;
        }

        D360OptInOptOutSettings categoriesOptInOut = fetchCategoriesOptInOptOut(context);

        if (categoriesOptInOut == null) {
            return OptInResolution.NO_NETWORK;
        }

        String category = action.getCategory();

        for (D360OptInOptOutCategory currentOptInOutCategory : categoriesOptInOut.getCategories()) {
            // Example: action category "news" with fetched entries news/optIn=false and
            // sports/optIn=true gives OPTED_OUT; only a match with optIn true stops the loop
            // early.
            if (currentOptInOutCategory.getCategoryId().equals(category) && currentOptInOutCategory.isOptIn()) {
                optInResolution = OptInResolution.OPTED_IN;
                break;
            }
        }

        return optInResolution;
    }

    /**
     * @return a JSON representation of the whole opt-in categories object or <code>null</code> if an error occurred.
     */
    private String createCategoriesOptInReplacePayload(Context context, D360OptInOptOutSettings categoryIds) {
        JSONObject csiJsonObjectPayload = new JSONObject();
        try {
            csiJsonObjectPayload.put("action", "replace");
            csiJsonObjectPayload.put("isInfoFlashCapable", D360InfoFlash.isInfoFlashCapable(context));
            // Only the IDs of opted-in categories are sent, as a flat JSON array; opted-out
            // categories appear only by their absence.
            csiJsonObjectPayload.put("categories", new JSONArray(categoryIds.getOptedInCategoryIds()));

            return csiJsonObjectPayload.toString();
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#createCategoriesOptInReplacePayload()] Could not serialize CategoryOptIn", TAG));
            e.printStackTrace();
            // Null here makes sendCategoriesOptInDirectReplace skip the request and return null.
            return null;
        }
    }

    /**
     * Send the HTTP request to the API, synchronously.
     *
     * @param context the application context
     * @return the {@link Response} object from the network or {@code null} if the network is not available
     */
    private Response sendCategoriesOptInDirectReplace(Context context, D360OptInOptOutSettings categoriesOptInOpt) {
        String categoryIdsPayload = createCategoriesOptInReplacePayload(context, categoriesOptInOpt);

        if (categoryIdsPayload == null) {
            return null;
        }

        InfoFlashHttpExecutor executor = new InfoFlashHttpExecutor(context, D360SSLSocketFactory.createInstance());
        Request request = createPostRequest(categoryIdsPayload);
        // Caps this POST at 3000 ms; the GET built in fetchCategoriesOptInOptOut gets no timeout
        // set here.
        request.setTimeoutMilliseconds(3000);
        Response response = null;

        try {
            response = executor.execute(request);
        } catch (IOException e) {
            D360Logger.d(String.format("[%s#sendCategoriesOptInDirectReplace()] Could not directly send categories opt-in replace. Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }

        // Null when the request threw, and callers treat null and an unsuccessful response alike.
        return response;
    }

    /**
     * Builds the subscription event's properties: a categories map keyed by each category's
     * zero-based position, plus a fixed subscription of infoflash. Example: categories A then B
     * give {"0": entry for A, "1": entry for B}.
     */
    Map<String, Object> createEventProperties(D360OptInOptOutSettings optInOutCategories) {
        Map<String, Object> eventProperties = new HashMap<String, Object>();
        Map<String, HashMap<String, Object>> categoriesMap = new HashMap<>();

        // Position keys keep the list order in a map, and duplicate categories in the list still
        // get distinct keys.
        int i = 0;
        for (D360OptInOptOutCategory category : optInOutCategories.getCategories()) {
            HashMap<String, Object> categoryMap = createCategoryEntry(category);
            categoriesMap.put(String.valueOf(i++), categoryMap);
        }

        eventProperties.put("categories", categoriesMap);
        eventProperties.put("subscription", "infoflash");

        return eventProperties;
    }

    List<Event> createEvent(Map<String, Object> eventProps) {
        List<Event> eventList = new ArrayList<>();
        // The list always holds exactly one event, named by EVENT_NAME.
        Event csiEvent = new Event(EVENT_NAME);
        csiEvent.setProperties(eventProps);
        eventList.add(csiEvent);

        return eventList;
    }

    /**
     * Uses the same four keys that CategoriesOptInOptOutCategory reads when parsing, so each entry
     * mirrors that parsed shape.
     */
    HashMap<String, Object> createCategoryEntry(D360OptInOptOutCategory category) {
        HashMap<String, Object> categoryMap = new HashMap<>();

        categoryMap.put("id", category.getCategoryId());
        categoryMap.put("optIn", category.isOptIn());
        categoryMap.put("name", category.getName());
        categoryMap.put("alwaysOptIn", category.isAlwaysOptIn());

        return categoryMap;
    }

    private Request createGetRequest() {
        return createRequest("GET");
    }

    private Request createPostRequest(String serializedCategoryIdsList) {
        Request request = createRequest("POST");
        request.setPayload(serializedCategoryIdsList);
        return request;
    }

    /**
     * Shared by GET and POST: the EventRequestHandler decorates the fresh request first, then the
     * method, URL and D360 headers are applied to the object it returns.
     */
    private Request createRequest(String httpMethod) {
        Request request = new Request();
        // The decorated request replaces the local one, so all later settings are made on whatever
        // the handler returns.
        request = mEventRequestHandler.decorateEventRequest(request);

        request.setMethod(httpMethod);
        request.setUrl(sApiGetUrl);

        if (mSdkRegistrationManager != null) {
            request.addHeader("D360-Api-Token", mSdkRegistrationManager.getApiToken());
            request.addHeader("D360-Device-Id", mSdkRegistrationManager.getDeviceId());
        }
        // Sent unconditionally, unlike the token, device ID and app ID headers.
        request.addHeader("D360-Os-Name", "Android");

        if (mSdkOptions != null) {
            request.addHeader("D360-App-Id", mSdkOptions.getAppId());
        }

        return request;
    }

    /**
     * Looks up the CampaignService in the Container by its string key and asks it to remove
     * actions of each category whose optIn is false; opted-in categories are skipped.
     */
    private void removeOptedOutCampaigns(D360OptInOptOutSettings optOuts) {
        List<D360OptInOptOutCategory> categories = optOuts.getCategories();

        CampaignService campaignService = (CampaignService) Container.getInstance()
                .get("com.zenleren.integration.infoflash.CampaignService");

        for (D360OptInOptOutCategory category : categories) {
            if (category.isOptIn()) {
                continue;
            }

            campaignService.removeIfActionsOfCategory(category.getCategoryId());
        }
    }
}
