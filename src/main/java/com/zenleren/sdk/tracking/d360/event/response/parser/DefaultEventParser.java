package com.zenleren.sdk.tracking.d360.event.response.parser;

import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.RegistrationManager;
import com.zenleren.sdk.tracking.d360.event.response.AbstractEventResponseParser;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.d360.storage.EventEntity;
import com.zenleren.sdk.tracking.d360.storage.EventGateway;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.tracking.models.EventResponse;
import com.zenleren.sdk.utils.DateUtil;
import com.zenleren.sdk.utils.RandomUtil;

import java.net.HttpURLConnection;

/**
 * Default parser for event responses; stores the outcome of each event in the database.
 */
public class DefaultEventParser extends AbstractEventResponseParser {

    private RegistrationManager mRegistrationManager;
    private SQLiteDatabaseController mDatabaseController;

    public DefaultEventParser(SQLiteDatabaseController databaseController,
                              RegistrationManager registrationManager) {
        mDatabaseController = databaseController;
        this.mRegistrationManager = registrationManager;
    }

    @Override
    public void parse(Response platformResponse, Event event) {

        // May be null, for missing content or invalid JSON. DatabaseQueueParser treats a null
        // event response as not failed.
        EventResponse inboxResponse = createEventResponseForEvent(event, platformResponse);

        DatabaseQueueParser dbQueueParser = new DatabaseQueueParser(event, inboxResponse, platformResponse, mRegistrationManager);
        // The status change runs later as a queued database task, so the entity is not yet updated
        // when parse returns.
        mDatabaseController.enqueueTask(EventGateway.class, dbQueueParser);
    }

    /**
     * Mutates and returns the same entity and stamps updatedAt for every status. ERROR sets the
     * fixed nextTryAt value; FAILED adds one to errorCount and sets a randomized future retry
     * time. Other statuses leave both fields as they were.
     */
    public static EventEntity updateEventEntityStatus(EventEntity entity, EventEntity.Status newStatus) {
        entity.setStatus(newStatus);
        entity.setUpdatedAt(DateUtil.dbTimestamp());

        switch (newStatus) {
            case ERROR:
                entity.setNextTryAt(1001);
                break;

            case FAILED:
                // Retry after a random delay between 60 and 300 seconds
                int successFor = RandomUtil.getRandomNumberFromRange(60, 300);
                // For example, a draw of 120 at timestamp 1000 gives nextTryAt 1120.
                int nextTryAt = DateUtil.dbTimestamp() + successFor;
                entity.setErrorCount(entity.getErrorCount() + 1);
                entity.setNextTryAt(nextTryAt);
                break;

        }

        return entity;
    }


    /**
     * Check order: missing response or entity, then 408, then no connection or 4XX, then other
     * codes below 500 without a reported failure, and last 5XX or a reported failure.
     */
    private static class DatabaseQueueParser implements SQLiteDatabaseController.TaskCallback<EventGateway> {

        private final Event mEvent;
        private final EventResponse mEventResponse;
        private final Response mRequestResponse;
        private final RegistrationManager mRegistrationManager;

        DatabaseQueueParser(Event event, EventResponse eventResponse, Response requestResponse,
                            RegistrationManager registrationManager) {
            this.mEvent = event;
            this.mEventResponse = eventResponse;
            this.mRequestResponse = requestResponse;
            this.mRegistrationManager = registrationManager;
        }

        @Override
        public void run(EventGateway gw) {
            EventEntity entity = gw.findOneById(this.mEvent.getId());

            // If the response is null (unable to inspect the response) or the entity was not found,
            // do nothing...
            if ((this.mRequestResponse == null) || (entity == null)) return;

            // A request timeout is treated as a failure and will be retried
            if (HttpURLConnection.HTTP_CLIENT_TIMEOUT == mRequestResponse.getStatusCode()) {
                gw.updateEvent(updateEventEntityStatus(entity, EventEntity.Status.FAILED));
                return;
            }

            if (-1   ==   this.mRequestResponse.getStatusCode() ||
                    (400  <=   mRequestResponse.getStatusCode() &&
                    500  > mRequestResponse.getStatusCode())) {
                // No connection or a 4XX status code: mark the event as error, so it will get
                // lower priority for subsequent executions
                gw.updateEvent(updateEventEntityStatus(entity, EventEntity.Status.ERROR));

                // A 401 also clears the stored API token, in addition to the ERROR status.
                if (mRequestResponse.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    mRegistrationManager.resetApiToken();
                }

                return;
            }

            // Below 5XX, the event only fails if the platform reported a failure for it
            if (500 > mRequestResponse.getStatusCode() &&
                    (mEventResponse == null || !mEventResponse.getStatus().equals("failure"))) {

                // A successful request with a successful event response marks the event as done
                if (200 <= this.mRequestResponse.getStatusCode() &&
                        300 >= this.mRequestResponse.getStatusCode() && mEventResponse != null) {

                    // Outside 200..300, or with any status other than success, this branch returns
                    // without touching the entity.
                    if (mEventResponse.getStatus().equals("success")) {
                        entity.setStatus(EventEntity.Status.SUCCESS);
                        gw.updateEvent(entity);
                    }
                }

                return;
            }

            // A 5XX status code or a reported failure: mark the event as failed and retry it
            entity = updateEventEntityStatus(entity, EventEntity.Status.FAILED);

            // Just remove this entry if there were too many fails...
            if (entity.getErrorCount() >= 1000) {
                gw.removeEvent(entity);
                return;
            }

            gw.updateEvent(entity);
        }

        @Override
        public void onFail() {}

    }
}
