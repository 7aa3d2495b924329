package com.zenleren.sdk.tracking.d360.action;

import com.zenleren.sdk.services.appactivity.AppStateCallback;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.action.context.ContextObserver;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ActionTrigger;
import com.zenleren.sdk.tracking.d360.action.models.ActionTriggerEventPayload;
import com.zenleren.sdk.tracking.d360.action.models.ActionTriggerPayload;
import com.zenleren.sdk.tracking.d360.action.timer.ActionTimerService;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes incoming actions. Actions with no trigger or a NOW trigger are dispatched at once, and
 * EVENT-triggered actions are persisted and preloaded. Delayed actions go to the timer service.
 * Timers are cancelled when the app closes and rebuilt from the DB when it opens.
 */
public class ActionController implements AppStateCallback {

    private static final String LOG_PREFIX = ActionController.class.getSimpleName();

    /**
     * Max size of action which can be persisted to the text-like DB column.
     */
    private static final int PERSISTABLE_ACTION_MAX_SIZE = 2 * 1024 * 1024;

    /**
     * Reporter for the action lifecycle events.
     */
    private final ActionReporter mActionReporter;

    /**
     * Instance of the SQLite database for CRUD operations.
     */
    private final SQLiteDatabaseController mDatabaseController;

    /**
     * Store timer objects and control them.
     */
    private final ActionTimerService mActionTimerService;

    /**
     * May stay null. This class only stores and returns it.
     */
    private ActionDelegate mActionDelegate;

    // method start ---------------------------------------------------------------------------------

    public ActionController(ActionReporter actionReporter,
                            SQLiteDatabaseController databaseController) {

        this.mActionTimerService = new ActionTimerService();

        this.mActionReporter = actionReporter;
        this.mDatabaseController = databaseController;
    }

    public void setActionDelegate(ActionDelegate actionDelegate) {
        this.mActionDelegate = actionDelegate;
    }

    public ActionDelegate getActionDelegate() {
        return mActionDelegate;
    }

    /**
     * Handles the actions requested by D360 server.
     * @param action action to dispatch
     * @param channel incoming channel
     */
    public void onActionReceived(Action action, ActionChannel channel) {
        onActionReceived(action, channel, null);
    }

    /**
     * Handles the actions requested by D360 server plus optional callback to know when the action is
     * executed or not.
     * In case the action has delay parameter set then this action will be handled with specific
     * delay timer.
     * @param action action to dispatch
     * @param channel incoming channel
     * @param actionCallback optional callback
     */
    public void onActionReceived(final Action action, ActionChannel channel,
                                 final ActionCallback actionCallback) {

        // A null action returns before anything is reported.
        if (action == null) {
            D360Logger.d("[ActionController#onActionReceived()] Empty action received");
            return;
        }

        // Report the received event
        if (!channel.equals(ActionChannel.DISPLAY_CHOICE_MANUAL)) {
            // channel must be non-null or equals() throws. DISPLAY_CHOICE_MANUAL skips the
            // received report; every other channel reports it here, before expiry or validation
            // checks.
            mActionReporter.onActionReceived(action);
        }

        // prePersistValidation is consulted only when the action is not executable now, so this
        // path never persists a NOW or trigger-less action.
        if (isExecutableNow(action)) {
            dispatchAction(action, channel, actionCallback);
        } else if (prePersistValidation(action)) {
            // The event related action will be executed by specific criteria.
            // Store them to local storage to be able dispatch them later.
            D360Logger.d("[ActionController#onActionReceived()] Received action is persistable for " +
                    "later execution. Action: " + action);

            // Persisting and preloading run as a queued DB task, so this method returns before the
            // entity exists. A failed task is neither reported nor passed to the callback.
            mDatabaseController.enqueueTask(ActionGateway.class,
                    new SQLiteDatabaseController.TaskCallback<ActionGateway>() {
                @Override
                public void run(ActionGateway actionGateway) {
                    // The action is stored before the dispatcher lookup, so an action with no
                    // dispatcher still ends up in the DB and is then reported as ignored.
                    ActionEntity actionEntity = persistAction(action, actionGateway);
                    // Try to find an appropriate dispatcher for the given action.
                    AbstractActionDispatcher dispatcher = ActionDispatcherFactory.createForAction(action);
                    if (dispatcher == null) {
                        D360Logger.d("[ActionController#onActionReceived()] No dispatcher found for " +
                                "action with name '" + action.getName() + "'");
                        HashMap<String, String> ignoredParams = new HashMap<>();
                        ignoredParams.put(ActionReporter.EV_PARAM_MESSAGE,
                                "No dispatcher found for action '" + action.getName() + "'");
                        mActionReporter.onActionIgnored(action, ignoredParams);
                        return;
                    }
                    // preload receives the row id so that onDefinitionPreloadedSucceeded can find
                    // this entity again.
                    dispatcher
                        .setActionCallback(actionCallback)
                        .setAction(action)
                        .preload(actionEntity.getId());
                }

                @Override
                public void onFail() {
                    // reporting not necessary
                }
            });
        } else {
            // Reached for a non-NOW trigger that is not EVENT, or an EVENT trigger without a
            // non-empty event name.
            HashMap<String, String> ignoredParams = new HashMap<>();
            ignoredParams.put(ActionReporter.EV_PARAM_MESSAGE,
                    "The action is neither executable now nor persistable");
            mActionReporter.onActionIgnored(action, ignoredParams);
        }
    }

    /**
     * Check whether the action is triggered at this time.
     */
    boolean isExecutableNow(Action action) {
        // A missing trigger counts as NOW.
        ActionTrigger trigger = action.getActionTrigger();
        if (trigger == null || trigger.getWhen() == ActionTrigger.When.NOW) {
            D360Logger.d("[ActionController#isExecutableNow()] Action is executable immediately (NOW): " +
                    action);
            return true;
        }
        return false;
    }

    /**
     * Handles the actions requested by D360 server. In case the action has delay parameter set then
     * this action will be handled with specific delay timer.
     * @param action action to dispatch
     * @param channel incoming channel
     */
    public void dispatchAction(Action action, ActionChannel channel) {
        dispatchAction(action, channel, null);
    }

    /**
     * Handles the actions requested by D360 server.
     * In case the action has delay parameter set then this action will be handled with specific
     * delay timer.
     * @param action action to dispatch
     * @param channel incoming channel
     * @param actionCallback optional callback
     */
    public void dispatchAction(final Action action, final ActionChannel channel,
                               final ActionCallback actionCallback) {

        // Expiry is checked before the dispatcher lookup, so an expired action is reported as
        // ignored even when no dispatcher exists for it.
        if (isExpired(action)) {
            D360Logger.i("[ActionController#dispatchAction] The action is expired");
            HashMap<String, String> ignoredParams = new HashMap<>();
            ignoredParams.put(ActionReporter.EV_PARAM_MESSAGE,
                    "action expired at " + action.getExpiresAt());
            mActionReporter.onActionIgnored(action, ignoredParams);
            return;
        }

        // Try to find an appropriate dispatcher for the given action.
        final AbstractActionDispatcher dispatcher = ActionDispatcherFactory.createForAction(action);
        // Reported as invalid here, and the callback is not notified.
        if (dispatcher == null) {
            D360Logger.e("[ActionController#dispatchAction] No dispatcher found for action with name '" +
                    action.getName() + "'");
            HashMap<String, String> invalidParams = new HashMap<>();
            invalidParams.put(ActionReporter.EV_PARAM_MESSAGE,
                    "No dispatcher found for action '" + action.getName() + "'");
            mActionReporter.onActionInvalid(action, invalidParams);
            return;
        }
        dispatcher
                .setAction(action)
                .setActionCallback(actionCallback);

        // Without the channel check, an action dispatched on DELAYED_ACTION with delayFor still
        // set would be scheduled again instead of being validated and run.
        if (action.getDelayFor() > 0 && channel != ActionChannel.DELAYED_ACTION) {
            D360Logger.i("[ActionController#dispatchAction] The action is scheduled to dispatch in " +
                    action.getDelayFor() + " seconds");
            // Scheduling needs an ActionGateway, so it goes through the DB queue. If the DB is
            // unavailable, the action is only logged: nothing is reported and the callback is not
            // called.
            mDatabaseController.enqueueTask(ActionGateway.class,
                    new SQLiteDatabaseController.TaskCallback<ActionGateway>() {
                @Override
                public void run(ActionGateway actionGateway) {
                    mActionTimerService.scheduleAction(ActionController.this,
                            actionGateway, dispatcher, action);
                }

                @Override
                public void onFail() {
                    D360Logger.w("[ActionController#dispatchAction()] No DB connection for action: " +
                            action);
                }
            });
            return;
        }

        // Validation sees the application context as ContextObserver holds it at this moment.
        ActionValidationResult validationResult = dispatcher.validate(
                ContextObserver.getInstance().getApplicationContext(), channel);
        // This method calls the callback only when validation fails. Success and execution-ignored
        // outcomes reach the callback only through the dispatcher's notify methods.
        if (validationResult.isValid())  {
            ActionExecutionResult executionResult = dispatcher.execute();
            if (executionResult.isExecuted()) {
                mActionReporter.onActionExecuted(action);
            } else {
                mActionReporter.onActionIgnored(action, executionResult.getIgnoreParams());
            }
        } else {
            if (actionCallback != null) {
                actionCallback.onExecutionFailure();
            }
            mActionReporter.onActionIgnored(action, validationResult.getInvalidityParams());
        }
    }

    /**
     * Check if the action is expired.
     * @param action action to check on expiration
     * @return true in case the action is expired, false otherwise.
     */
    private boolean isExpired(Action action) {
        // A null or empty expiresAt means the action never expires.
        if (action.getExpiresAt() != null && !action.getExpiresAt().equals("")) {
            long timestamp = DateUtil.currentTime();
            // An unparsable expiresAt leaves 0, which counts as not expired. The value is compared
            // directly with DateUtil.currentTime(), so it must use the same unit. Example:
            // expiresAt "1000" with a current time of 2000 is expired.
            long actionValue = 0;
            try {
                actionValue = Long.valueOf(action.getExpiresAt());
            } catch (NumberFormatException e) {
                D360Logger.e("[ActionController#isExpired()] Can't convert given timestamp. " +
                        "Message: " + e.getMessage());
            }

            // The comparison is strict, so an action whose expiresAt equals the current time is
            // not yet expired.
            if (actionValue > 0 && actionValue < timestamp) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called in case some error occur while dispatching some action.
     * @param action Problematic action
     */
    public void onActionFailed(Action action, HashMap<String, String> invalidityParams) {
        // Failures reported through this method count as invalid, not ignored.
        mActionReporter.onActionInvalid(action, invalidityParams);
    }

    /**
     * Put here all common validation checks which can be done before persisting the action.
     */
    boolean prePersistValidation(Action action) {
        // Persistable only when the trigger is EVENT, its payload is an ActionTriggerEventPayload
        // (a null payload fails instanceof) and the event name is non-empty.
        ActionTrigger trigger = action.getActionTrigger();
        if (trigger != null && trigger.getWhen() == ActionTrigger.When.EVENT) {
            ActionTriggerPayload triggerPayload = trigger.getTriggerPayload();
            if (triggerPayload instanceof ActionTriggerEventPayload) {
                ActionTriggerEventPayload payload = (ActionTriggerEventPayload)triggerPayload;
                if (payload.getEventName() != null && !payload.getEventName().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Persist the action to local storage for later execution.
     */
    public ActionEntity persistAction(Action action, ActionGateway actionGateway) {

        // Convert to json string for DB write operation
        JSONObject actionJson = null;
        // Stays null if toJson throws or returns null. The entity is still upserted with a null
        // payload.
        String payload = null;

        try {
            actionJson = action.toJson();
            if (actionJson != null) {
                payload = actionJson.toString();
            }
        } catch (JSONException e) {
            D360Logger.e("[ActionController#persistAction()] JSON parsing exception. Message: " +
                    e.getMessage());
            e.printStackTrace();
        }

        D360Logger.d("[ActionController#persistAction] backendId: " + action.getBackendId());
        // Looks up by backend id first, then by local id, so receiving the same action again
        // updates its row instead of adding a second one.
        ActionEntity actionEntity = actionGateway.findOneByBackendId(action.getBackendId());
        if (actionEntity == null && action.getDbId() > 0) {
            actionEntity = actionGateway.findOneById(action.getDbId());
        }
        // createdAt is set only for new rows, while updatedAt is refreshed on every call.
        int now = DateUtil.dbTimestamp();
        if (actionEntity == null) {
            D360Logger.d("[ActionController#persistAction] Create new ActionEntity from action.");
            actionEntity = new ActionEntity();
            actionEntity.setCreatedAt(now);
        } else {
            D360Logger.d("[ActionController#persistAction] ActionEntity already exists: #"
                    + actionEntity.getId());
        }
        actionEntity.setBackendId(action.getBackendId())
                    .setUpdatedAt(now)
                    .setPayload(payload);
        // An empty string throws NumberFormatException here, which keeps the previous expiresAt.
        if (action.getExpiresAt() != null) {
            try {
                long expiresAt = Long.valueOf(action.getExpiresAt());
                actionEntity.setExpiresAt(DateUtil.dbTimestamp(expiresAt));
            } catch (NumberFormatException e) {
                D360Logger.w("[ActionController#persistAction()] Couldn't set ExpiresAt value. " +
                        "Message: " + e.getMessage());
            }
        }

        // The trigger is dereferenced without a null check. The cast below relies on
        // prePersistValidation having accepted an EVENT trigger.
        ActionTrigger trigger = action.getActionTrigger();
        // The event name is written only while no execute time is stored.
        if (actionEntity.getExecuteAt() == 0 &&
                trigger.getWhen() == ActionTrigger.When.EVENT) {
            actionEntity.setTriggerEventName(
                    ((ActionTriggerEventPayload) trigger.getTriggerPayload()).getEventName());
        }
        // Only NOW actions with a positive delay and no stored execute time get one. delayFor is
        // in seconds and is added as milliseconds, and longValue truncates. Example: delayFor 1.5
        // gives currentTime + 1500.
        if (actionEntity.getExecuteAt() < 1 && trigger.getWhen() == ActionTrigger.When.NOW &&
                action.getDelayFor() > 0) {

            long executeAtUnixTime = Double.valueOf(
                    DateUtil.currentTime() + (action.getDelayFor() * 1000)).longValue();
            actionEntity.setExecuteAt(DateUtil.dbTimestamp(executeAtUnixTime));
        }
        // The upserted entity is returned, and its id is what preload receives.
        return actionGateway.upsert(actionEntity);
    }

    /**
     * Removes the persisted action from local storage.
     * @param actionGateway DB controller
     * @param action action to remove
     * @return true in case of successful removing, false otherwise
     */
    public boolean removeActionFromDb(ActionGateway actionGateway, Action action) {
        // A non-positive local id means the action was never persisted, so there is nothing to
        // remove.
        if (action.getDbId() <= 0) {
            return false;
        }
        ActionEntity actionEntity = actionGateway.findOneById(action.getDbId());
        if (actionEntity != null) {
            return removeActionFromDb(actionGateway, actionEntity);
        }
        return false;
    }

    /**
     * Removes the persisted action from local storage.
     * @param actionGateway DB controller
     * @param actionEntity entity to delete
     * @return true in case of successful removing, false otherwise
     */
    private boolean removeActionFromDb(ActionGateway actionGateway, ActionEntity actionEntity) {
        // True only when at least one row was removed.
        return actionGateway.removeAction(actionEntity) > 0;
    }

    /**
     * Called in case of successful asset download from D360 backend.
     * @param actionEntityId initial ActionEntity id
     * @param payloadWithPreloadedDefinition new action payload with preloaded definition
     */
    public void onDefinitionPreloadedSucceeded(final long actionEntityId,
                                               final String payloadWithPreloadedDefinition) {
        mDatabaseController.enqueueTask(ActionGateway.class,
                new SQLiteDatabaseController.TaskCallback<ActionGateway>() {
            @Override
            public void run(ActionGateway actionGateway) {
                // The row may be gone by the time the preload finishes. In that case, or when its
                // payload no longer parses, the request is ignored.
                ActionEntity actionEntityWithoutAsset = actionGateway.findOneById(actionEntityId);
                Action action = (actionEntityWithoutAsset != null) ?
                            Action.fromString(actionEntityWithoutAsset.getPayload()) : null;
                if (action == null) {
                    D360Logger.w("[ActionController#onDefinitionPreloadedSucceeded()] " +
                            "ActionEntity for id '" + actionEntityId + "' doesn't exist. " +
                            "Ignoring request."
                    );
                    return;
                } else {
                    D360Logger.d("[ActionController#onDefinitionPreloadedSucceeded()] " +
                            "Update ActionEntity with rowId '" + actionEntityId + "'"
                    );
                }
                // Only the stored copy gets the preloaded definition. Action.fromString built a
                // new object for this.
                action.setPayload(payloadWithPreloadedDefinition);

                // Trying to save asset into local storage only in case it's data length is less
                // than it was estimated (2 Mb)
                boolean canStoreAction = false;
                try {
                    // The limit counts UTF-8 bytes of the new payload alone, not characters or the
                    // whole serialized action. Example: a payload of exactly 2,097,152 bytes is
                    // not stored.
                    int payloadLength = payloadWithPreloadedDefinition
                            .getBytes("UTF-8")
                            .length;
                    canStoreAction = (payloadLength < PERSISTABLE_ACTION_MAX_SIZE);
                } catch (UnsupportedEncodingException e) {
                    D360Logger.e("[ActionController#onDefinitionPreloadedSucceeded()] Can't count " +
                            "the payload data length using encoding UTF-8. Message: " + e.getMessage());
                }

                if (canStoreAction) {
                    try {
                        actionEntityWithoutAsset.setPayload(action.toJson().toString());
                        actionGateway.updateAction(actionEntityWithoutAsset);
                    } catch (JSONException e) {
                        D360Logger.d("[ActionController#onDefinitionPreloadedSucceeded()] Can't get " +
                                "the correct action string representation. Message: " + e.getMessage());
                    }
                } else {
                    D360Logger.d("[ActionController#onDefinitionPreloadedSucceeded()] The action's " +
                            "asset is too large to store it in DB");
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Called in case of asset download failure from D360 backend.
     * @param actionEntityId initial ActionEntity id
     */
    public void onDefinitionPreloadedFailed(long actionEntityId) {
        D360Logger.w("[ActionController#onDefinitionPreloadedFailed] Preloading action failed " +
                "for id '" + actionEntityId + "'");
    }

    // other stuff ----------------------------------------------------------------------------------

    @Override
    public void onAppOpened(boolean sessionStarted) {
        mDatabaseController.enqueueTask(ActionGateway.class,
                new SQLiteDatabaseController.TaskCallback<ActionGateway>() {
            @Override
            public void run(ActionGateway actionGateway) {
                // Runs on every app open because onAppClosed cancels all timers.
                for (ActionEntity actionEntity : actionGateway.findAllWithDelayUntil()) {
                    // timestamp saved in DB and timestamp for current time stored in phone
                    long dbTimestamp = DateUtil.dbTimestamp();
                    // Overdue rows get a negative value that is clamped to 0 below. Example:
                    // executeAt 100 with a current DB time of 130 gives -30, which becomes 0.
                    double delaySchedule = actionEntity.getExecuteAt() - dbTimestamp;

                    if (delaySchedule < 0) {
                        // Applying 0-delay for action to execute it right on app open.
                        delaySchedule = 0;
                        D360Logger.i("[ActionController#onAppOpened()] Applying 0-delay for action " +
                                "to execute it right on app open.");
                    }

                    // Try to find an appropriate dispatcher for the given action.
                    Action action = Action.fromString(actionEntity.getPayload());
                    // A payload that fails to parse is skipped and its row is left in the DB.
                    if (action != null) {
                        // Setting the local id lets later steps find and remove the stored row.
                        action.setDbId(actionEntity.getId());
                        action.setDelayFor(delaySchedule);
                        AbstractActionDispatcher dispatcher = ActionDispatcherFactory.createForAction(action);
                        if (dispatcher == null) {
                            D360Logger.e("[ActionController#onAppOpened] No dispatcher found for " +
                                    "action with name '" + action.getName() + "'");
                            HashMap<String, String> invalidParams = new HashMap<>();
                            invalidParams.put(ActionReporter.EV_PARAM_MESSAGE,
                                    "No dispatcher found for action '" + action.getName() + "'");
                            mActionReporter.onActionIgnored(action, invalidParams);
                            // Skips only this row, so the rows remaining in this loop are still
                            // scheduled on this app open.
                            continue;
                        }
                        dispatcher.setAction(action);

                        mActionTimerService.scheduleAction(ActionController.this,
                                actionGateway, dispatcher, action);
                    }
                }
            }

            @Override
            public void onFail() {
                D360Logger.w("[ActionController#onAppOpen()] No DB connection for delayed actions");
            }
        });
    }

    @Override
    public void onAppClosed() {
        // Drops every pending timer. onAppOpened rebuilds the schedules from the rows returned by
        // findAllWithDelayUntil.
        mActionTimerService.cancelAll();
    }

    @Override
    public void onActivityChange(String activityName) {
    }
}
