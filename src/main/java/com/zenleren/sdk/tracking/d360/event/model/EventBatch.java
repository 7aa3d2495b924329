/*
 * EventBatch bundles an Environment, a Device and a list of events into the JSON body built by
 * toJson(), with environment and device as nested objects and the events as an array. The stored
 * event entities are carried alongside but are not written to the JSON.
 */
package com.zenleren.sdk.tracking.d360.event.model;

import com.zenleren.sdk.tracking.d360.storage.EventEntity;
import com.zenleren.sdk.tracking.models.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatch {
	private Device mDevice;
	private Environment mEnvironment;
	private ArrayList<Event> mEvents;
	private List<EventEntity> mEventEntities;

	public Environment getEnvironment() {
		return mEnvironment;
	}

	public EventBatch setEnvironment(Environment environment) {
		mEnvironment = environment;
		return this;
	}

	public Device getDevice() {
		return mDevice;
	}

	public EventBatch setDevice(Device device) {
		mDevice = device;
		return this;
	}

	public ArrayList<Event> getEvents() {
		return mEvents;
	}

	public EventBatch setEvents(ArrayList<Event> events) {
		mEvents = events;
		return this;
	}

	public List<EventEntity> getEventEntities() {
		return mEventEntities;
	}

	public EventBatch setEventEntities(List<EventEntity> eventEntities) {
		mEventEntities = eventEntities;
		return this;
	}

	/**
	 * Environment, device and events must all be set before this is called, since each is
	 * dereferenced; the events keep their list order in the array.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("environment", getEnvironment().toJson());
		json.put("device", getDevice().toJson());

		JSONArray jsonEvents = new JSONArray();
		for (Event e: getEvents()) {
			jsonEvents.put(e.toSendableJson());
		}

		json.put("events", jsonEvents);

		return json;
	}
}
