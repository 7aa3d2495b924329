package com.zenleren.sdk.tracking.d360;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Base64;

import com.zenleren.sdk.D360BackgroundService;
import com.zenleren.sdk.services.crypto.HashingEngine;
import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.TrackingAdapterOptions;
import com.zenleren.sdk.tracking.d360.event.model.Device;
import com.zenleren.sdk.tracking.d360.event.model.Environment;
import com.zenleren.sdk.tracking.d360.event.model.EventBatch;
import com.zenleren.sdk.tracking.d360.event.response.EventParserFactory;
import com.zenleren.sdk.tracking.d360.event.response.parser.DefaultEventParser;
import com.zenleren.sdk.tracking.d360.http.D360SSLSocketFactory;
import com.zenleren.sdk.tracking.d360.http.HttpExecutor;
import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.d360.storage.EventEntity;
import com.zenleren.sdk.tracking.d360.storage.EventGateway;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.tracking.models.EventPriority;
import com.zenleren.sdk.utils.ConnectionInfo;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class manages the event sending workflow. It schedules a runnable responsible for event sending to be executed
 * with a fixed interval. On each execution a Background Service is started and if any {@link Event} objects are to be
 * sent Out they are emitted to it as the payload of the Intent object that starts the service.
 *
 * The final decision on which internal events to be send out with which HTTP request is on the service itself.
 *
 * Once called for sending events Out, the Background Service will start a new intent with action
 * {@link #ACTION} that will be handled by the instance of this class that initiated the creation of that Intent.
 *
 * Note that on each Background Service start only one instance of this class will handle the {@link #ACTION Intent}.
 */
public class EventQueueDirector implements D360BackgroundService.BackgroundActionHandler  {
    public static final int DEFAULT_EVENT_FLUSH_INTERVAL_SECONDS = 10;

    private static final String LOG_TAG = "EventQueueDirector";
    private static final String ACTION = "com.zenleren.sdk.Event.QueueDirector";
    private static final String DEFAULT_API_URL = "https://rt.events.example/xray/events/vendor/sdk/v1";
    private static final String EXTRA_EVENT = "event";

    private RegistrationManager mRegistrationManager;
    private Context mContext;
    private Environment.Builder mEnvironmentBuilder;
    private Device.Builder mDeviceBuilder;
    private int mEventFlushInterval;
    private String mApiUrl = DEFAULT_API_URL;
    /**
     * new Handler() binds to the Looper of the thread that builds this object, so construction
     * must happen on a thread that has one.
     */
    private Handler mHandler = new Handler();
    private Runnable mEventQueue = null;
    //Need this instead of a local variable so we can unset the mEventQueue when is stopped;
    private Runnable mDefaultEventQueue = new Runnable() {
        @Override
        public void run() {
            if (mContext != null && mEventFlushInterval != 0) {
                try {
                    Intent intent = createIntent(null);

                    try {
                        mContext.startService(intent);
                    } catch (IllegalStateException e) {
                        D360Logger.e("[EventQueueDirector$mDefaultEventQueue#run()] Unable to start registration service: " + e.getMessage());
                    }

                    // stopQueue() clears mEventQueue and removes the pending run, so a stopped
                    // queue does not schedule another.
                    if (mEventQueue != null) {
                        mHandler.postDelayed(mEventQueue, mEventFlushInterval);
                    }
                } catch (Exception e) {
                    D360Logger.d("[EventQueueDirector$mDefaultEventQueue#run()] Context's class: " + mContext.getClass().getName());
                    D360Logger.e("[EventQueueDirector$mDefaultEventQueue#run()]  Can't schedule for next events polling nor send any events.Caused by: " + e.getClass().getName() + ".");
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Database controller used for events loading and storing database records management
     */
    private SQLiteDatabaseController mDatabaseController;

    /**
     * Event hashing engine used for events hashing before they are sent out
     */
    private HashingEngine mHashingEngine;
    private TrackingAdapterOptions mTrackingAdapterOptions;

    /**
     * Constructor
     *
     * @param context
     * @param registrationManager
     */
    EventQueueDirector(
            Context context,
            TrackingAdapterOptions trackingAdapterOptions,
            RegistrationManager registrationManager,
            SQLiteDatabaseController databaseController,
            KeyValueStorage keyValueStorage,
            HashingEngine hashingEngine
    ) {
        mContext = context;
        mRegistrationManager = registrationManager;
        mTrackingAdapterOptions = trackingAdapterOptions;
        mDatabaseController = databaseController;
        mHashingEngine = hashingEngine;

        mEnvironmentBuilder = new Environment.Builder(context, trackingAdapterOptions, new AppInstanceIdHelper(keyValueStorage));
        mDeviceBuilder = new Device.Builder(context, keyValueStorage);
        // The option is in seconds and Handler delays are in milliseconds, so 10 seconds becomes
        // 10000 ms. A value of 0 makes run() do nothing and never repost, which ends the polling.
        mEventFlushInterval = trackingAdapterOptions.getSdkOptions().getEventsOptions().getEventFlushInterval() * 1000;
        // The handler is registered under ACTION alone, and removeBackgroundHandler() drops
        // whatever is held for that key.
        D360BackgroundService.addBackgroundActionHandler(ACTION, this);
    }

    public void setApiUrl(String apiUrl) {
        this.mApiUrl = apiUrl;
    }

    /**
     * Method that starts the event queue
     */
    public void startQueue() {
        // Starting twice would post the runnable twice and double the send rate, so a second call
        // only logs.
        if(mEventQueue != null) {
            D360Logger.d("[EventQueueDirector#startQueue()] Event sending queue already started");
            return;
        }
        D360Logger.d("[EventQueueDirector#startQueue()] Starting event sending queue");
        mEventQueue = mDefaultEventQueue;
        mHandler.postDelayed(mEventQueue, mEventFlushInterval);
    }

    /**
     * Method that stops the event queue
     */
    public void stopQueue() {
        D360Logger.d("[EventQueueDirector#stopQueue()] Stopping event sending queue");
        mHandler.removeCallbacks(mDefaultEventQueue);
        mEventQueue = null;
    }

    /**
     * Removes this from Background action handler.
     */
    public void removeBackgroundHandler() {
        D360BackgroundService.removeBackgroundActionHandler(ACTION);
    }

    /**
     * Creates an {@link Intent} that includes the provided {@link Event} in it to be sent Out.
     * If no {@link Event} is provided the {@link Intent} is created without a payload and it's intent is to poll
     * events from database and send them as HTTP request
     *
     * @param event
     * @return
     */
    public Intent createIntent(Event event) {
        Intent intent = new Intent(mContext, D360BackgroundService.class);
        intent.setAction(ACTION);

        if (event != null) {
            String jsonEvent = event.toString();

            intent.putExtra(EXTRA_EVENT, jsonEvent);
        }

        return intent;
    }

    /**
     * Called from within the background service {@link D360BackgroundService} once this director
     * instance's ACTION intent is about to be handled. Registers the SDK if needed and then sends
     * the events out as part of an HTTP request.
     *
     * @param intent
     */
    @Override
    public void onHandleIntent(final Intent intent) {
        // Registration must succeed before any stored event is sent. The registration event goes
        // out alone, and success is judged by reading isRegistered() again afterwards. On failure
        // the stored events stay in the database for a later run.
        if (!mRegistrationManager.isRegistered()) {
            Event registrationEvent = mRegistrationManager.createRegistrationEvent();
            ArrayList<Event> events = new ArrayList<>();
            events.add(registrationEvent);
            EventBatch eventBatch = decorateEvents(events);
            // The gateway is null because the registration event has no database record, so no
            // entity statuses are updated for it.
            executeBatch(eventBatch, null);
            if (mRegistrationManager.isRegistered()) {
                logSdkValues();
            } else {
                D360Logger.w("[EventQueueDirector#onHandleIntent()] SDK couldn't be registered!");
                return;
            }
        }

        // The send runs as a database task. onFail does nothing, so queued records stay as they
        // are and are retried on a later poll.
        mDatabaseController.enqueueTask(
                EventGateway.class,
                new SQLiteDatabaseController.TaskCallback<EventGateway>() {
                    @Override
                    public void run(EventGateway eventGateway) {
                        // The batch may be null when offline or when there is nothing to send.
                        // executeBatch accepts null, and the cleanup below still runs.
                        EventBatch eventBatch = getEventBatchForSendOut(intent, eventGateway);

                        executeBatch(eventBatch, eventGateway);
                        postHandleIntent(eventGateway);
                    }

                    @Override
                    public void onFail() {
                    }
                }
        );
    }

    /**
     * Creates a {@link EventBatch} object from the provided {@link Event} objects
     *
     * @param eventList
     * @return
     */
    private EventBatch decorateEvents(ArrayList<Event> eventList) {
        EventBatch eventBatch = new EventBatch();
        eventBatch
                .setEnvironment(mEnvironmentBuilder.build())
                .setDevice(mDeviceBuilder.build())
                .setEvents(eventList);

        return eventBatch;
    }

    /**
     * Creates {@link EventBatch} objects for sending out from the provided {@link Intent} or from the database
     * records in case if none is provided.
     *
     * @param intent
     * @param eventGateway
     * @return
     */
    private EventBatch getEventBatchForSendOut(Intent intent, EventGateway eventGateway) {
        EventBatch eventBatch = null;
        Event event = null;

        // An event carried in the intent extra that has no database record yet (no id) is stored
        // here, so the queue sends it once the device is online again.
        if (!ConnectionInfo.isConnected(mContext)) {
            D360Logger.d("[EventQueueDirector#getEventBatchForSendOut()] No internet connection. Skipping");
            if (intent != null && intent.getStringExtra(EXTRA_EVENT) != null) {
                try {
                    event = Event.fromJsonString(intent.getStringExtra(EXTRA_EVENT));
                } catch (JSONException e) {
                    D360Logger.e("[EventQueueDirector#getEventBatchForSendOut()] Can't create the Event object from the JSON String provided. Message: " + e.getMessage());
                }
                if (event != null && event.getId() == null) {
                    eventGateway.create(new EventEntity()
                            .setEventId(UUID.randomUUID().toString())
                            .setPayload(intent.getStringExtra(EXTRA_EVENT))
                            .setStatus(EventEntity.Status.QUEUED)
                            .setPriority(event.getPriority())
                            .setCreatedAt(DateUtil.dbTimestamp()));
                }
            }
            return null;
        }

        ArrayList<Event> eventList = new ArrayList<>();
        ArrayList<EventEntity> eventEntities = new ArrayList<>();

        // A single event passed in the intent is sent without a database record. eventEntities
        // stays empty, so no statuses are marked. If its JSON does not parse, the batch is null.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey(EXTRA_EVENT)) {
            try {
                event = Event.fromJsonString(intent.getStringExtra(EXTRA_EVENT));
            } catch (JSONException e) {
                D360Logger.e("[EventQueueDirector#getEventBatchForSendOut()] Can't create the Event object from the JSON String provided. Message: " + e.getMessage());
                e.printStackTrace();
            }

            if (event != null) {
                eventList.add(event);
            }
        } else {
            // Get first all HIGH priority events.
            D360Logger.d("[EventQueueDirector#getEventBatchForSendOut()] Querying for the events with the \"" + EventPriority.HIGH.name() + "\" priority");
            // The order of these three queries sets the order of events in the batch: HIGH, then
            // NORMAL, then ANY.
            eventEntities.addAll(eventGateway.findSendableWithPriority(EventPriority.HIGH));

            D360Logger.d("[EventQueueDirector#getEventBatchForSendOut()] Querying for the events with the \"" + EventPriority.NORMAL.name() + "\" priority");
            // Then all NORMAL priority events.
            eventEntities.addAll(eventGateway.findSendableWithPriority(EventPriority.NORMAL));

            D360Logger.d("[EventQueueDirector#getEventBatchForSendOut()] Querying for the events with the \"" + EventPriority.ANY.name() + "\" priority");
            // Then all ANY priority events, placed at the end of the list after the HIGH and NORMAL ones.
            eventEntities.addAll(eventGateway.findSendableWithPriority(EventPriority.ANY));

            if (eventEntities.size() > 0) {
                eventList = getEventsFromEntities(eventGateway, eventEntities);
            }

        }

        if (eventList.size() > 0) {
            eventBatch = decorateEvents(eventList);
            // The entities travel with the batch so executeBatch can mark them SENDING or FAILED.
            eventBatch.setEventEntities(eventEntities);
        }

        return eventBatch;
    }

    /**
     * Creates a list of {@link Event} objects from their database records. Removes those records from the database in case their
     * payloads couldn't be parsed into {@link Event} objects.
     *
     * @param eventGateway
     * @param eventEntities
     * @return
     */
    private ArrayList<Event> getEventsFromEntities(EventGateway eventGateway, ArrayList<EventEntity> eventEntities) {
        ArrayList<Event> eventList = new ArrayList<>();

        for (EventEntity eventEntity : eventEntities) {
            Event event = null;

            try {
                event = Event.fromEntity(eventEntity);
            } catch (JSONException e) {
                D360Logger.e("[EventQueueDirector#getEventsFromEntities()] Error parsing JSON payload. Message: " + e.getMessage());
                e.printStackTrace();
            }

            if (event != null) {
                eventList.add(event);
            } else {
                // An unparseable record is deleted so it is not reloaded and retried on every
                // poll.
                eventGateway.removeEvent(eventEntity);
                D360Logger.e("[EventQueueDirector#getEventsFromEntities()] Can't create the Event object from the provided entity. Removed entity \"" + eventEntity.getId() + "\" from DB.");
            }
        }

        return eventList;
    }

    /**
     * Executes the provided {@link EventBatch} object and creates a {@link Response} object containing all details received.
     * After the execution is done assigns the {@link Response} object to each {@link Event} object using the parsers
     * from {@link EventParserFactory} dedicated to Event type parsing.
     *
     * @param eventBatch
     * @param eventGateway
     */
    private void executeBatch(EventBatch eventBatch, EventGateway eventGateway) {
        // Connectivity is checked again here because the registration path does not go through
        // getEventBatchForSendOut().
        if (eventBatch == null || !ConnectionInfo.isConnected(mContext)) {
            return;
        }

        JSONObject rawJsonEvents;

        try {
            rawJsonEvents = eventBatch.toJson();
            D360Logger.d("[EventQueueDirector#executeBatch()] Sending the HTTP request = [\n" + rawJsonEvents.toString(4) + "\n]");
        } catch (JSONException e) {
            D360Logger.e("[EventQueueDirector#executeBatch()] Invalid JSON request body created. Message: " + e.getMessage());
            e.printStackTrace();
            return;
        }

        Request request = new Request();
        request.addHeader("Content-Type", "application/json");
        // Before registration the token and device id are null, so these headers are omitted from
        // the registration request.
        if(mRegistrationManager.getApiToken() != null) {
            request.addHeader("D360-Api-Token", mRegistrationManager.getApiToken());
        }
        if(mRegistrationManager.getDeviceId() != null) {
            request.addHeader("D360-Device-Id", mRegistrationManager.getDeviceId());
        }
        if(mTrackingAdapterOptions != null && mTrackingAdapterOptions.getSdkOptions() != null) {
            request.addHeader("D360-App-Id", mTrackingAdapterOptions.getSdkOptions().getAppId());
        }
        request.setMethod("POST");
        request.setUrl(mApiUrl);
        request.setPayload(rawJsonEvents.toString());
        // The signature covers the exact payload string set just above, so the payload must not
        // change after signing.
        request = signRequest(request);

        HttpExecutor httpExecutor = new HttpExecutor(mContext, D360SSLSocketFactory.createInstance());

        Response response = null;

        // Records are marked SENDING before the request and FAILED only on IOException. After a
        // response, the per-type parsers receive it.
        batchMarkEventEntitiesWithStatus(
                eventGateway,
                eventBatch.getEventEntities(),
                EventEntity.Status.SENDING
        );

        try {
            response = httpExecutor.execute(request);
        } catch (IOException e) {
            D360Logger.d("[EventQueueDirector#executeBatch()] Could not send the request. Message: " + e.getMessage());
            batchMarkEventEntitiesWithStatus(
                    eventGateway,
                    eventBatch.getEventEntities(),
                    EventEntity.Status.FAILED
            );
        }

        // A null response means the request failed, so no parser runs.
        if(response != null) {
            for (Event event: eventBatch.getEvents()) {
                EventParserFactory.getParser(event.getEventType()).parse(response, event);
            }
        }
    }

    /**
     * Signs provided request with the hashing engine provided.
     *
     * @param request
     * @return
     */
    private Request signRequest(Request request) {
        String signature = null;

        if (mHashingEngine != null) {
            try {
                // HMAC-SHA512 produces 64 bytes, and Base64 turns them into 88 characters.
                byte[] hmacSHA512 = mHashingEngine.hash("HmacSHA512", request.getPayload());

                if (hmacSHA512 != null) {
                    // NO_WRAP keeps line breaks out of the HTTP header value.
                    byte[] base64Hmac512 = Base64.encode(hmacSHA512, Base64.NO_WRAP);
                    signature = new String(base64Hmac512);
                }
            } catch (NoSuchAlgorithmException e) {
                D360Logger.e("[EventQueueDirector#signRequest()] The \"HmacSHA512\" is not available at the moment. Message: " + e.getMessage());
            }

            // Without a signature the request is still sent, just without the D360-Signature
            // header.
            if (signature != null) {
                request.addHeader("D360-Signature", signature);
            }
        }

        return request;
    }

    /**
     * Updates the status for all non null provided {@link EventEntity objects} from the {@link List} provided
     *
     * @param eventGateway
     * @param eventEntities
     * @param status
     */
    private void batchMarkEventEntitiesWithStatus(EventGateway eventGateway, List<EventEntity> eventEntities, EventEntity.Status status) {
        if (eventEntities == null) {
            return;
        }

        // Covers the registration path, which passes no gateway.
        if(eventGateway == null) {
            return;
        }

        for (EventEntity eventEntity: eventEntities) {
            eventGateway.updateEvent(
                    DefaultEventParser.updateEventEntityStatus(eventEntity, status)
            );
        }
    }

    private void logSdkValues() {
        String deviceId = mRegistrationManager.getDeviceId();

        if (deviceId != null) {
            D360Logger.i(" \n \n" +
                    "##################################### SDK device id #################################################\n   " +
                    deviceId + "\n" +
                    "#####################################################################################################\n \n");
        }
    }

    /**
     * Runs after the {@link D360BackgroundService} completes handling the {@link Intent} with the {@link #ACTION} of this class.
     * Responsible for {@link EventEntity records} status management.
     *
     * @param eventGateway
     */
    private void postHandleIntent(EventGateway eventGateway) {
        // Sent records are removed first, then the records that will not be retried.
        eventGateway.removeAllWithStatus(EventEntity.Status.SUCCESS);
        eventGateway.removeNotRetryableEvents();
    }
}
