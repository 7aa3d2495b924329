/*
 * Sends a category opt-in change to the categories endpoint as one blocking POST on the calling
 * thread, then reports the outcome through the callback on the main thread. The constructor
 * gathers the request decorator from the Container, the SDK registration manager and the SDK
 * options. run() builds the request from them, turns the category list and opt-in flag into a JSON
 * payload, and executes it. Instances must be run off the main thread.
 */
package com.zenleren.integration.infoflash.wrapper.service.categories.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.D360InfoFlashCallback;
import com.zenleren.integration.infoflash.wrapper.core.SdkServiceBridge;
import com.zenleren.integration.infoflash.wrapper.service.categories.CategoriesService;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.networking.EventRequestHandler;
import com.zenleren.integration.infoflash.wrapper.service.networking.InfoFlashHttpExecutor;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.tracking.d360.RegistrationManager;
import com.zenleren.sdk.tracking.d360.http.D360SSLSocketFactory;
import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.utils.D360Logger;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection", "unused"})
public class SynchronousCategoriesUpdate implements Runnable {

    public static final String TAG = "SynchronousCategoriesUpdate";

    private final Context mContext;
    private final List<String> mCategoryIds;
    private final EventRequestHandler mEventRequestHandler;
    private final RegistrationManager mSdkRegistrationManager;
    private final D360Options mSdkOptions;
    private final boolean mOptIn;
    private final D360InfoFlashCallback mCallback;

    public SynchronousCategoriesUpdate(Context context, List<String> categoryIds, boolean shouldOptIn, D360InfoFlashCallback callback) {
        mContext = context;
        mCategoryIds = categoryIds;
        // Looked up by name from the shared Container; the cast assumes that entry holds an
        // EventRequestHandler.
        mEventRequestHandler = (EventRequestHandler) Container.getInstance().get("com.zenleren.integration.infoflash.EventRequestHandler");
        // Either this or mSdkOptions may be null; run() then leaves out the matching headers.
        mSdkRegistrationManager = SdkServiceBridge.getInstance().getRegistrationManager(context);
        mSdkOptions = D360.getSdkOptions();
        mOptIn = shouldOptIn;
        mCallback = callback;
    }

    // Builds the request body: action is "replace" when opting in and "remove" otherwise, followed
    // by the category ids in list order. For ids ["a","b"] and mOptIn true this yields
    // {"action":"replace","categories":["a","b"],"isInfoFlashCapable":...}. Returns null if
    // serialization throws JSONException. mCategoryIds must be non-null, since only JSONException
    // is caught.
    private String createCategoriesOptInRemovePayload() {

        String payload = null;

        JSONObject json = new JSONObject();
        JSONArray categoriesJsonArray = new JSONArray();

        try {
            for (String categoryId : mCategoryIds) {
                categoriesJsonArray.put(categoryId);
            }

            String optInRequestAction = mOptIn ? "replace" : "remove";

            json.put("action", optInRequestAction);
            json.put("categories", categoriesJsonArray);
            json.put("isInfoFlashCapable", D360InfoFlash.isInfoFlashCapable(mContext));
            payload = json.toString();

        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#createCategoriesOptInReplacePayload()] Could not serialize CategoryOptIn", TAG));
            e.printStackTrace();
        }

        return payload;
    }

    @Override
    public void run() {
        // Blocking network I/O is refused on the main thread by failing fast here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("MainThread execution detected!");
        }

        Request request = new Request();
        // The decorated request is the one used from here on; method, URL and headers are set
        // after decoration.
        request = mEventRequestHandler.decorateEventRequest(request);
        request.setMethod("POST");
        request.setUrl(CategoriesService.getApiGetUrl());
        if (mSdkRegistrationManager != null) {
            request.addHeader("D360-Api-Token", mSdkRegistrationManager.getApiToken());
            request.addHeader("D360-Device-Id", mSdkRegistrationManager.getDeviceId());
        }
        request.addHeader("D360-Os-Name", "Android");
        if (mSdkOptions != null) {
            request.addHeader("D360-App-Id", mSdkOptions.getAppId());
        }
        // May be null if building the JSON failed; the request is still sent.
        request.setPayload(createCategoriesOptInRemovePayload());

        InfoFlashHttpExecutor executor = new InfoFlashHttpExecutor(mContext, D360SSLSocketFactory.createInstance());
        boolean success = false;

        try {
            // An IOException leaves success false, so a network failure reports the same as an
            // unsuccessful response.
            success = executor.execute(request).isSuccess();
        } catch (IOException e) {
            D360Logger.d(String.format("[%s#run()] Could not directly send categories opt-in replace. Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }

        if (mCallback != null) {

            // Copied to a final local so the anonymous Runnable can capture it.
            final boolean finalSuccess = success;

            // The callback is delivered on the main thread even though run() itself executes on a
            // background thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSoftOptInFinishedWithResult(finalSuccess);
                }
            });
        }
    }
}
