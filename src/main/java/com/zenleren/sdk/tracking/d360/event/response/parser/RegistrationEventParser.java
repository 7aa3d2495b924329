/*
 * Handles the platform's reply to a registration event: it either broadcasts an SDK shutdown,
 * resets the stored device ID, or saves new registration data in RegistrationManager. The checks
 * run in order. A 403 or 412 broadcasts shutdown. A 401 clears the device ID if one exists, and
 * otherwise broadcasts shutdown. Any other reply is parsed for this event's entry, and if that
 * entry carries registration data, the device ID and API token are saved and the V2 data is
 * removed.
 */
package com.zenleren.sdk.tracking.d360.event.response.parser;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenleren.sdk.tracking.d360.RegistrationManager;
import com.zenleren.sdk.tracking.d360.event.response.AbstractEventResponseParser;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.tracking.models.EventResponse;
import com.zenleren.sdk.tracking.models.RegistrationData;
import com.zenleren.sdk.utils.D360Logger;

import java.net.HttpURLConnection;

public class RegistrationEventParser extends AbstractEventResponseParser {

    private final RegistrationManager mRegistrationManager;
    private final Context mContext;

    public RegistrationEventParser(RegistrationManager registrationManager,
                                   Context context) {
        this.mRegistrationManager = registrationManager;
        this.mContext = context;
    }

    @Override
    public void parse(Response platformResponse, Event event) {
        D360Logger.d("[RegistrationEventParser#parse()] is a register event");

        // The mContext check guards only this branch, so a 403 or 412 with a null context falls
        // through to the 401 check and then to parsing.
        if (platformResponse != null && (HttpURLConnection.HTTP_FORBIDDEN == platformResponse.getStatusCode() ||
                HttpURLConnection.HTTP_PRECON_FAILED == platformResponse.getStatusCode()) && mContext != null) {
            Intent intent = new Intent("com.zenleren.sdk.core.SdkCore:shutdown");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            return;
        }

        // Resetting the device ID lets a later registration start again, and shutdown happens only
        // when no device ID is left to reset.
        if (platformResponse != null && HttpURLConnection.HTTP_UNAUTHORIZED == platformResponse.getStatusCode()) {
            if (this.mRegistrationManager.getDeviceId() != null) {
                this.mRegistrationManager.resetDeviceId();
            } else {
                Intent intent = new Intent("com.zenleren.sdk.core.SdkCore:shutdown");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }

            return;
        }

        // The result is null when the response or its content is missing or the JSON is invalid,
        // and in that case no registration data is stored.
        EventResponse inboxResponse = createEventResponseForEvent(event, platformResponse);
        RegistrationData registrationData = inboxResponse != null ?
                inboxResponse.getRegistrationData() :
                null;

        if (registrationData != null) {
            this.mRegistrationManager.setDeviceId(registrationData.getDeviceId());
            this.mRegistrationManager.setApiToken(registrationData.getApiToken());
            this.mRegistrationManager.removeV2Data();
        }
    }
}
