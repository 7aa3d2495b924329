package com.zenleren.integration.infoflash.wrapper.service.networking;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenleren.integration.infoflash.wrapper.core.SdkServiceBridge;
import com.zenleren.sdk.D360Options;
import com.zenleren.sdk.services.crypto.HashingEngine;
import com.zenleren.sdk.services.events.ExternalPropertiesController;
import com.zenleren.sdk.services.session.SessionController;
import com.zenleren.sdk.tracking.d360.RegistrationManager;
import com.zenleren.sdk.tracking.d360.event.model.EventBatch;
import com.zenleren.sdk.tracking.d360.event.model.EventType;
import com.zenleren.sdk.tracking.d360.http.D360SSLSocketFactory;
import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.tracking.models.EventPriority;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event handler responsible of creating an event HTTP request and sending it using the SDK core services.
 */
public class EventRequestHandler {

    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.EventRequestHandler";
    private static final String TAG = "EventRequestHandler";
    private static final String DEFAULT_API_URL = "https://events.example/xray/events/sdk/v1";
    /**
     * Static and read at send time, so setApiUrl changes the target for every instance's later
     * requests.
     */
    private static String sApiUrl = DEFAULT_API_URL;
    /**
     * Content-Type is fixed for all requests. The constructor adds the per-instance D360 headers
     * to this map.
     */
    private final Map<String, String> mEventHeaders = new HashMap<String, String>() {{
        put("Content-Type", "application/json");
    }};
    private final Context mContext;
    private final RegistrationManager mRegistrationManager;
    private HashingEngine mSdkHashingEngine;
    private ExternalPropertiesController mSdkExternalPropertiesController;
    private com.zenleren.sdk.services.session.SessionController mSdkSessionController;




    public static void setApiUrl(String apiUrl) {
        sApiUrl = apiUrl;
    }



    public EventRequestHandler(Context context, D360Options options, RegistrationManager registrationManager) {
        this.mContext = context;
        this.mRegistrationManager = registrationManager;

        // These values are taken at construction and refreshed from the RegistrationManager before
        // every send.
        this.mEventHeaders.put("D360-Api-Token", registrationManager.getApiToken());
        this.mEventHeaders.put("D360-Device-Id", registrationManager.getDeviceId());
        this.mEventHeaders.put("D360-App-Id", options.getAppId());
    }



    /**
     * Each collaborator is optional and null-checked at use. Without the hashing engine, requests
     * go unsigned. Without the other two, the external user ID or session ID is not set. The
     * setters return this so they can be chained.
     */
    public EventRequestHandler setSdkHashingEngine(HashingEngine hashingEngine){
        this.mSdkHashingEngine = hashingEngine;
        return this;
    }



    public EventRequestHandler setSdkExternalPropertiesController(ExternalPropertiesController externalPropertiesController) {
        this.mSdkExternalPropertiesController = externalPropertiesController;
        return this;
    }

    public EventRequestHandler setSdkSessionController(com.zenleren.sdk.services.session.SessionController sessionController) {
        this.mSdkSessionController = sessionController;
        return this;
    }



    /**
     * This method is used to transmit the given event into an HttpRequesto to be transmited using the
     * {@link InfoFlashHttpExecutor}.
     *
     * @param events The event or {@link List} of events to send.
     * @return The response of the executed request.
     */
    public Response send(List<Event> events, Request request) throws IOException {
        // Create executor for request
        InfoFlashHttpExecutor httpExecutor = new InfoFlashHttpExecutor(this.mContext, D360SSLSocketFactory.createInstance());

        // Decorate all the events
        ArrayList<Event> decoratedEvents = new ArrayList<>();
        // Order matters below. Events are decorated in place, so the caller's Event objects are
        // changed too. Each decorated event is broadcast before the request is sent, whatever the
        // send outcome. Registration values are refreshed before the headers are copied into the
        // request. Signing comes last because it hashes the final payload.
        for (Event ev: events) {
            Event decoratedEvent = this.decorateEvent(ev);

            // Add event to final event list
            decoratedEvents.add(decoratedEvent);
            // Send event to event listeners (oface)
            this.broadcastEventToListeners(decoratedEvent);
        }
        // Process registration params!
        this.updateRegistrationValues();

        // Decorate request and send it
        Request eventRequest = decorateEventRequest(createEventRequestForEvents(decoratedEvents, request));

        // Sign that shit and execute the request!
        return httpExecutor.execute(signRequest(eventRequest));
    }

    /**
     * Signs the request with HmacSHA512 using the SDK hashing engine.
     * @param request The request to sign.
     */
    private Request signRequest(Request request) {
        // With no hashing engine, the request is returned without a D360-Signature header.
        if (this.mSdkHashingEngine != null){
            String sign = null;

            try {
                // Array of bytes with our signature
                byte[] signatureRaw = this.mSdkHashingEngine.hash("HmacSHA512", request.getPayload());
                if (signatureRaw != null) {
                    // Sign is base64 encoded to ensure string transmission
                    byte[] encodedBytes = Base64.encode(signatureRaw, Base64.NO_WRAP);
                    sign = new String(encodedBytes);
                }
            } catch (NoSuchAlgorithmException e) {
                D360Logger.d(String.format(
                        "[%s#signRequest()] The %s is not available at the moment. Message: %s",
                        TAG,
                        "HmacSHA512",
                        e.getMessage()
                ));
                e.printStackTrace();
            }

            if (sign != null){
                request.addHeader("D360-Signature", sign);
            }
        }

        return request;
    }

    /**
     * This method is used to add the basic D360Token and Deviceid headers to the request to assure its
     * correct processing into the Backends.
     *
     * @param request The request to enrich.
     * @return The enriched request for processing by the Backend assurance.
     */
    public Request decorateEventRequest(Request request){
        // Every header in the map is copied, including the refreshed device ID and API token.
        for (String headerKey: this.mEventHeaders.keySet()){
            request.addHeader(headerKey, this.mEventHeaders.get(headerKey));
        }

        return request;
    }

    private Event decorateEvent(Event ev){
        // The timestamp is overwritten on every send, so an event sent again gets the new time.
        ev.setTimestamp(DateUtil.currentTimestampAsString());

        // Type and priority get defaults only when unset, so values chosen by the caller are kept.
        if (ev.getEventType() == null) {
            ev.setEventType(EventType.SDK_REGULAR);
        }

        if (ev.getPriority() == null) {
            ev.setPriority(EventPriority.NORMAL);
        }

        if (this.mSdkExternalPropertiesController != null) {
            ev.setExternalUserId(this.mSdkExternalPropertiesController.getExternalUserId());
        }

        if (this.mSdkSessionController != null) {
            ev.setSessionId(this.mSdkSessionController.getSession().getId());
        }

        return ev;
    }

    private void broadcastEventToListeners(Event event){
        try {
            JSONObject eventPayload = event.toSendableJson();

            // A local broadcast reaches only receivers registered in this app process. Listeners
            // match on this action and category and read the event JSON from the "event" extra.
            Intent broadcastIntent = new Intent("com.zenleren.sdk.Rule");
            broadcastIntent.addCategory("com.zenleren.sdk.Rule.Query");
            broadcastIntent.putExtra("event", eventPayload.toString());

            LocalBroadcastManager.getInstance(this.mContext).sendBroadcast(broadcastIntent);
        } catch (JSONException e){
            D360Logger.d(String.format("[%s#brodcastEventToListeners()] Invalid Event JSON. Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }
    }

    /**
     * Once the events are encoded we proceed to create the final HttpRequest. This is the final callable request
     * that is "ready to be sent", targeting the configured API URL, which can be changed with
     * {@link #setApiUrl(String)}.
     * @param events The encoded events to transmit.
     */
    private Request createEventRequestForEvents(ArrayList<Event> events, Request request) {
        EventBatch eventBatch = SdkServiceBridge.getInstance().createEventBatch(this.mContext);

        eventBatch.setEvents(events);

        String batchPayload = null;
        try {
            batchPayload = eventBatch.toJson().toString();
        } catch (JSONException e){
            D360Logger.d(String.format(
                    "[%s#createEventRequestForEvents()] Invalid JSON create by the EventBatch. Message: %s", TAG, e.getMessage()
            ));
            e.printStackTrace();
        }

        // When serialisation fails, the request passes through without method, payload or URL
        // being set here.
        if (batchPayload != null){
            // The caller's Request is reused when given, so settings such as its timeout are kept.
            if (request == null) {
                request = new Request();
            }

            request.setMethod("POST");
            request.setPayload(batchPayload);
            request.setUrl(sApiUrl);
        }

        return request;
    }

    /**
     * Updates the values of the Request headers with the most recent ones from the RegistrationManager.
     */
    private void updateRegistrationValues() {
        // Picks up device ID or API token changes made since this handler was constructed.
        this.mEventHeaders.put("D360-Device-Id", this.mRegistrationManager.getDeviceId());
        this.mEventHeaders.put("D360-Api-Token", this.mRegistrationManager.getApiToken());
    }
}
