package com.zenleren.sdk.tracking.d360.event.response;

import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.tracking.models.EventResponse;
import com.zenleren.sdk.utils.D360Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractEventResponseParser {

    private static final String LOG_PREFIX = "AbstractEventResponseParser";

    /**
     * This method is responsible to parse the Platform response and apply
     * the needed changes to the event.
     */
    public abstract void parse(Response platformResponse, Event event);

    /**
     * Tries to return a EventResponse object bases on the Response and the Event object.
     * If the JSON-encoded response contains information about this specific Event, that
     * information is returned; if it has none, a "success" response for the Event is returned.
     * Null is returned when the Event or the Response content is missing or the JSON is invalid.
     */
    protected EventResponse createEventResponseForEvent (Event event, Response response) {
        EventResponse eventResponse = null;
        boolean eventFound = false;

        if ((event != null) && (response != null) && (response.getContent() != null)) {
            try {
                // The bytes are decoded with the platform default charset. A body that is not a
                // JSON object throws JSONException, which leads to the null return.
                String stringResponse = new String(response.getContent());
                JSONObject objResponse = new JSONObject(stringResponse);

                if (objResponse.has("events_status")) {
                    // The response has a valid "events_status" object, so we must evaluate
                    // it to see whether the supplied "event" exists there or not
                    JSONArray  objEventStatus = objResponse.getJSONArray("events_status");

                    for (int i = 0; i < objEventStatus.length(); i++) {
                        JSONObject obj = objEventStatus.getJSONObject(i);

                        if ((obj.optString("id") == null) || (!obj.optString("id").equals(event.getId()))) {
                            continue;
                        }

                        eventResponse = EventResponse.fromJsonObject(obj);
                        eventFound = true;
                        break;
                    }
                }

                // An event without a matching entry in the response is treated as successful
                if (!eventFound) {
                    D360Logger.d("[" + LOG_PREFIX + "#createEventResponseForEvent()] The event with ID '" + event.getId() + "' has no match in the response. It is now considered SUCCESS.");
                    eventResponse = new EventResponse();
                    eventResponse.setId(event.getId());
                    eventResponse.setStatus("success");
                }
            } catch (JSONException exc) {
                // An events_status element that is not an object makes getJSONObject throw. The
                // method then returns null rather than the success fallback.
                D360Logger.e("[" + LOG_PREFIX + "#createEventResponseForEvent()] Error while parsing JSON object. Message: " + exc.getMessage());
            }
        }

        return eventResponse;
    }

}
