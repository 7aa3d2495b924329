package com.zenleren.integration.infoflash.wrapper.service.ids;

import com.zenleren.integration.infoflash.D360InfoFlashClientIdentifier;
import com.zenleren.integration.infoflash.wrapper.service.networking.EventRequestHandler;
import com.zenleren.sdk.D360;
import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The service responsible of sending the client ID into the Backend API.
 */
public class ClientIdService {

    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.ClientIdService";
    private static final String TAG = "ClientIdService";
    private static final String EVENT_NAME = "infoflash_client_id_update";
    private static final String EV_PROPS_PUBLIC_KEY_ID = "publicKeyID";
    private static final String EV_PROPS_DETECTION_TYPE = "detectionType";
    private static final String EV_PROPS_CAPABLE = "isInfoFlashCapable";
    private static final String EV_PROPS_BLOB = "blob";

    private final EventRequestHandler mEventRequestHandler;




    /**
     * Sends go through the given handler directly. Failures fall back to the SDK tracking
     * pipeline.
     */
    public ClientIdService(EventRequestHandler eventRequestHandler) {
        this.mEventRequestHandler = eventRequestHandler;
    }




    /**
     * Executes a send of an Identifier update using the given wrapper to fetch data. This method returns the result
     * of the network transaction to the developer.
     *
     * @param clientIdentifier The {@link D360InfoFlashClientIdentifier} wrapper to get data from.
     * @return  The status of the network operation. Returns true if sent correctly and false in the other case.
     */
    public boolean sendClientIdUpdate(D360InfoFlashClientIdentifier clientIdentifier) {
        Event ev = createEvent(clientIdentifier);
        // Create event list.
        ArrayList<Event> events = new ArrayList<>();
        events.add(ev);
        // Create request
        Request request = new Request();
        // A 1000 ms timeout keeps the direct send short, because a timed-out or failed send is
        // still delivered through retryEvent.
        request.setTimeoutMilliseconds(1000);

        Response r = null;
        try {
            // Send! Retrieve response!
            r = this.mEventRequestHandler.send(events, request);
        } catch (IOException e) {
            D360Logger.d(String.format(
                    "[%s#sendClientIdUpdate()] Unable to send client ID update. Message: %s",
                    TAG,
                    e.getMessage()));
        }

        // Check and handle response / transmission failures.
        if (r == null || !r.isSuccess()) {
            this.retryEvent(ev);
        }

        return r != null && r.isSuccess();
    }



    /**
     * Creates an Event based on the properties of the given Identifier. The event is ready to be sent, changes on
     * {@link D360InfoFlashClientIdentifier} wont affect the network call.
     * @param clientIdentifier The identifier to get data from.
     * @return The event ready to be sent into the network.
     */
    private Event createEvent(D360InfoFlashClientIdentifier clientIdentifier) {
        // Create event!
        HashMap<String, Object> eventProperties = new HashMap<>();

        HashMap<String, String> blobMap = new HashMap<>();
        // The blob list becomes a map keyed by position as strings, so ["a", "b"] is sent as {"0":
        // "a", "1": "b"}. Order survives through the keys.
        int i = 0;
        for (String blobPart: clientIdentifier.getBlob()) {
            blobMap.put(String.valueOf(i), blobPart);
            i++;
        }

        eventProperties.put(EV_PROPS_CAPABLE, clientIdentifier.isInfoFlashCapable());
        eventProperties.put(EV_PROPS_PUBLIC_KEY_ID, clientIdentifier.getPublicKeyId());
        eventProperties.put(EV_PROPS_DETECTION_TYPE, clientIdentifier.getDetectionType());
        // Properties are copied when the event is built, so later changes to the identifier do not
        // alter this event.
        eventProperties.put(EV_PROPS_BLOB, blobMap);

        Event ev = new Event(EVENT_NAME);
        ev.setProperties(eventProperties);

        return ev;
    }

    /**
     * Sends the event into the tracking pipeline. This event is used in case of issues on sending the Identifier to
     * ensure its delivery in the predetermined tracking way.
     *
     * @param ev The event to retry.
     */
    private void retryEvent(Event ev) {
        // Only the name and properties are passed on. The timestamp, type, priority and session ID
        // that send set on this event object are not carried over.
        D360.events().logCustomEvent(ev.getName(), ev.getProperties());
    }
}
