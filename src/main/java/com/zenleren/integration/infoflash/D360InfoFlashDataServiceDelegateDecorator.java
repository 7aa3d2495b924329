/*
 * Sits in front of the app's D360DataServiceDelegate and splits incoming custom payloads into two
 * streams. A payload whose JSON has provider "infoflash" goes to the DataPushService fetched from
 * the Container, unless D360InfoFlash reports maintenance mode, in which case it is only logged
 * and dropped. Every other payload goes to the wrapped delegate, which has to be set with
 * setDataServiceDelegate beforehand.
 */
package com.zenleren.integration.infoflash;

import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.push.DataPushService;
import com.zenleren.sdk.D360CustomPayload;
import com.zenleren.sdk.D360DataServiceDelegate;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decorates the D360DataServiceDelegate and handles parsing and processing of silent push
 * notifications, triggered by the InfoFlash infrastructure.
 */
@SuppressWarnings("unused")
public class D360InfoFlashDataServiceDelegateDecorator implements D360DataServiceDelegate {

    private static final String TAG = "D360InfoFlashDataServiceDelegateDecorator";

    private static final String PROVIDER_KEY = "provider";
    private static final String PROVIDER_VALUE = "infoflash";

    /**
     * The app's own delegate; it stays null until setDataServiceDelegate is called.
     */
    private D360DataServiceDelegate mDataServiceDelegate;

    D360InfoFlashDataServiceDelegateDecorator() { }

    public void setDataServiceDelegate(D360DataServiceDelegate parentDataServiceDelegate) {
        mDataServiceDelegate = parentDataServiceDelegate;
    }


    /**
     * Filters for InfoFlash silent pushes and hands them off to the internal datapush service.
     *
     * @param customPayload Contains the information of the incoming message
     */
    @Override
    public void onCustomPayloadReceived(D360CustomPayload customPayload) {
        if (isInfoFlash(customPayload)) {
            if (D360InfoFlash.isMaintenanceMode()) {
                D360Logger.w(String.format("[%s#onCustomPayloadReceived()] The D360InfoFlash is in maintenance mode. " +
                                "Skipping the D360InfoFlash campaign",
                        D360InfoFlashDataServiceDelegateDecorator.TAG));
            } else {
                D360Logger.d(String.format("[%s#onCustomPayloadReceived()] InfoFlash payload received!",
                        D360InfoFlashDataServiceDelegateDecorator.TAG));
                // The Container entry under this key must be a DataPushService instance, otherwise
                // the cast throws ClassCastException.
                final DataPushService dataPushService = (DataPushService) Container.getInstance()
                        .get("com.zenleren.integration.infoflash.DataPushService");
                dataPushService.handlePush(customPayload);
            }
        } else {
            // Without a wrapped delegate, non-InfoFlash payloads reach nobody and are only logged;
            // InfoFlash payloads are never passed to this delegate, whether they are handled or
            // skipped.
            if (mDataServiceDelegate != null) {
                mDataServiceDelegate.onCustomPayloadReceived(customPayload);
            }
            D360Logger.d(String.format("[%s#onCustomPayloadReceived()] Received payload is was not recognized " +
                            "as a InfoFlash payload",
                    D360InfoFlashDataServiceDelegateDecorator.TAG));
        }
    }

    /**
     * Returns true only when the payload parses as a JSON object whose "provider" value equals
     * "infoflash". Malformed JSON or a missing "provider" key throws JSONException, which is
     * caught here, so the result stays false and the payload goes to the wrapped delegate.
     */
    private boolean isInfoFlash(D360CustomPayload customPayload) {
        boolean infoFlash = false;
        try {
            infoFlash = PROVIDER_VALUE.equals(new JSONObject(customPayload.getPayload()).getString(PROVIDER_KEY));
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#isInfoFlash()] Invalid JSON string. Message: %s",
                    D360InfoFlashDataServiceDelegateDecorator.TAG,
                    e.getMessage()));
            e.printStackTrace();
        }
        return infoFlash;
    }
}
