package com.zenleren.sdk.tracking.d360.rules;

import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.action.ActionController;
import com.zenleren.sdk.tracking.d360.action.ActionReporter;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ActionTrigger;
import com.zenleren.sdk.tracking.d360.rules.filter.ActionFilter;
import com.zenleren.sdk.tracking.d360.rules.filter.ActionFilterResult;
import com.zenleren.sdk.tracking.d360.rules.filter.filter.Expired;
import com.zenleren.sdk.tracking.d360.rules.predicate.Predicate;
import com.zenleren.sdk.tracking.d360.rules.predicate.PredicateException;
import com.zenleren.sdk.tracking.d360.rules.predicate.PredicateFactory;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;
import com.zenleren.sdk.utils.JSONHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Check the existing {@link com.zenleren.sdk.tracking.d360.storage.ActionEntity} in the
 * database against the given {@link com.zenleren.sdk.tracking.d360.rules.filter.ActionFilter}s
 * and execute action if one exists and matches the criteria.
 */

public class Engine {

    private final String LOG_PREFIX = Engine.class.getSimpleName();

    private SQLiteDatabaseController mDatabase;

    private ActionFilter mActionFilter;

    private ActionReporter mActionReporter;

    public Engine(SQLiteDatabaseController databaseController, ActionReporter reporter) {
        mDatabase = databaseController;

        // localize variables needed for processing action
        mActionReporter = reporter;
        mActionFilter = new ActionFilter();

        // add additional filters here based on Action and Filter implementation
        mActionFilter.addFilter(new Expired());
    }

    /**
     * Returns null when the payload is not a JSON object or the event name can't be read.
     * Non-matching actions found for the event are deleted, and an ignored report is sent for
     * each, before one action is picked.
     */
    String getActionPayloadForEvent(String eventPayload, ActionGateway actionGateway) {
        final ArrayList<ActionEntity> actionEntities;
        final JSONObject eventForFilter = prepareEvent(eventPayload);

        if (eventForFilter != null) {
            try {
                // find all the actions for the current event
                final String eventTriggerName = (String) JSONHelper.getWithDotNotation(eventForFilter, "event.name");
                // May return null; in that case nothing is filtered or removed and the result is
                // null.
                actionEntities = actionGateway.findAllWithEventTriggerName(eventTriggerName);
            } catch (JSONException e) {
                D360Logger.e("[Engine#getActionPayloadForEvent()] Can't process the event to extract the filters from an action. "
                        + "Message: " + e.getMessage());
                return null;
            }
        } else {
            return null;
        }

        String actionPayload = null;

        if (actionEntities != null) {
            // Only the Expired filter is registered, so this splits expired actions from the rest.
            final ActionFilterResult result = mActionFilter.filterActions(actionEntities);
            final ArrayList<ActionEntity> matchingActions = result.getMatchingActions();

            // remove the actions that are filtered out and provide report for them
            removeActions(result.getNotMatchingActions(), actionGateway, true);

            // then pick the best action for our current event
            actionPayload = findMatchingAction(matchingActions, eventPayload);
        }

        return actionPayload;
    }

    /**
     * Runs on the database task queue, so the action is dispatched later, never on the caller's
     * thread. Nothing is dispatched when no payload is found or it doesn't parse to an Action.
     */
    void findAndExecuteActionForEvent(final String event, final ActionController actionController) {
        mDatabase.enqueueTask(ActionGateway.class, new SQLiteDatabaseController.TaskCallback<ActionGateway>() {
            @Override
            public void run(ActionGateway gateway) {
                final String actionPayload = getActionPayloadForEvent(event, gateway);
                final Action actionForExecution;

                if (actionPayload != null) {
                    // The stored trigger is swapped for an execute-now trigger, because the event
                    // that triggers the action has already happened.
                    actionForExecution = Action.fromString(applyExecuteNowTrigger(actionPayload));
                } else {
                    actionForExecution = null;
                }

                if (actionForExecution != null) {
                    actionController.dispatchAction(actionForExecution, ActionChannel.RULE_ENGINE);
                }
            }

            @Override
            public void onFail() {
                // The event is dropped; nothing in this class retries it.
                D360Logger.w("[Engine#getActionPayloadForEvent.onFail()] No DB connection for executing the action");
            }
        });
    }

    /**
     * Finds a matching for the given event action and returns its payload. The matched action is
     * removed from the storage. The unpicked actions for this event are also removed.
     *
     * @param actionEntities filtered ActionEntity's
     * @param eventPayload for filter context when event is available, may be null
     * @return the payload of the picked action for the given trigger
     */
    private String findMatchingAction(ArrayList<ActionEntity> actionEntities, String eventPayload) {
        final ArrayList<ActionEntity> actionsWithoutFilters = new ArrayList<>();
        final ArrayList<ActionEntity> actionsWithFilters = new ArrayList<>();

        final ActionGateway actionGateway = (ActionGateway) mDatabase.getGatewayForClass(ActionGateway.class);

        String matchedActionPayload = null;

        // An action counts as filtered only if it has a non-empty trigger.p.filters object.
        // Payloads without one, including unparseable ones, go to the unfiltered group.
        for (ActionEntity entity : actionEntities) {
            // check if ActionEntity's payload has filters
            JSONObject filtersJSON = extractFiltersFromAction(entity.getPayload());

            if (filtersJSON != null) {
                actionsWithFilters.add(entity);
            } else {
                actionsWithoutFilters.add(entity);
            }
        }

        // match the actions with their filters if present
        ArrayList<ActionEntity> matchingActions = matchActionsWithFilters(actionsWithFilters, eventPayload);

        // when no action has matched its filters we pick from the actions without filters
        if (matchingActions.size() == 0) {
            // Filtered actions take precedence: unfiltered ones are considered only when no
            // filtered action matched. Filtered actions that failed their filters are not removed
            // here and stay stored.
            matchingActions = actionsWithoutFilters;
        }

        // apply the last in first out rule
        final ActionEntity matchedAction = pickNewestAction(matchingActions);

        // if we have best action to execute
        if (matchedAction != null) {
            // we remove the action from that list
            matchingActions.remove(matchedAction);

            // and keep the matched action payload
            matchedActionPayload = matchedAction.getPayload();

            // The picked action is deleted without an ignored report, since its payload is
            // returned for execution.
            actionGateway.removeAction(matchedAction);
        }

        // the actions left inside matchingActions after removing the best action are discarded
        // and removed from the database
        if (matchingActions.size() > 0) {
            // Only the rest of the chosen group is discarded. When a filtered action wins, the
            // unfiltered actions stay stored.
            final HashMap<String, String> actionMessages = new HashMap<>();
            actionMessages.put("reason", "discarded");
            actionMessages.put("message", "lifo policy");

            // also set the reason why these actions are discarded
            for (ActionEntity ae : matchingActions) {
                // Every discarded entity shares this one map instance.
                ae.setMessages(actionMessages);
            }

            removeActions(matchingActions, actionGateway, true);
        }

        return matchedActionPayload;
    }

    /**
     * Iterates over all the given action entities and apply filter checks on them.
     *
     * @param actionsWithFilters list of actions with filters
     * @param eventPayload for filter context when event is available, may be null
     * @return list of actions with matching filters
     */
    private ArrayList<ActionEntity> matchActionsWithFilters(ArrayList<ActionEntity> actionsWithFilters, String eventPayload) {
        final ArrayList<ActionEntity> entitiesWithMatchingFilters = new ArrayList<>();
        // When called through getActionPayloadForEvent, this payload has already been parsed
        // successfully, so the wrapper is non-null.
        final JSONObject eventForFilter = prepareEvent(eventPayload);

        // iterate only over the actions with filters if there is a filter creating problem it will not be add inside
        // the list of matching actions
        for (ActionEntity entity : actionsWithFilters) {
            JSONObject filtersJSON = extractFiltersFromAction(entity.getPayload());

            if (filtersJSON != null) {
                try {
                    Predicate<JSONObject> filter = PredicateFactory.createFilterPredicate(filtersJSON);

                    // The object being evaluated holds the event under "event", so filter paths
                    // resolve from that root, as with "event.name" above.
                    if (filter != null && filter.evaluate(eventForFilter)) {
                        entitiesWithMatchingFilters.add(entity);
                    }
                } catch (PredicateException e) {
                    D360Logger.e("[Engine#matchActionsWithFilters()] Can't process the event to extract the filters from an action. "
                            + "Message: " + e.getMessage());

                }
            }
        } // for

        return entitiesWithMatchingFilters;
    }

    /**
     * Wraps the event payload under "event" property name.
     *
     * @param eventPayload current event payload
     * @return wrapped JSON object of the event payload
     */
    private JSONObject prepareEvent(String eventPayload) {
        // Returns null for a null payload or one that isn't a JSON object. For example,
        // {"name":"x"} becomes {"event":{"name":"x"}}.
        JSONObject wrapperJSON = null;

        if (eventPayload != null) {
            try {
                JSONObject innerJSON = new JSONObject(eventPayload);

                wrapperJSON = new JSONObject();
                wrapperJSON.put("event", innerJSON);
            } catch (JSONException e) {
                D360Logger.e("[Engine#prepareEvent()] Can't create correct JSON object for given payload. "
                        + "Message: " + e.getMessage());
            }
        }

        return wrapperJSON;
    }

    /**
     * Returns the non-empty trigger.p.filters object, or null. A payload missing any of these keys
     * is treated as having no filters.
     */
    private JSONObject extractFiltersFromAction(String actionPayload) {
        if (actionPayload == null) {
            return null;
        }

        JSONObject filtersJSON = null;

        try {
            JSONObject filterContainerJSON = new JSONObject(actionPayload).getJSONObject("trigger");

            if (filterContainerJSON != null) {
                filterContainerJSON = filterContainerJSON.getJSONObject("p");
            }

            if (filterContainerJSON != null) {
                filtersJSON = filterContainerJSON.getJSONObject("filters");
            }

            // An empty filters object counts the same as having no filters.
            if (filtersJSON != null && filtersJSON.length() > 0) {
                return filtersJSON;
            }
        } catch (JSONException e) {
            D360Logger.e("[Engine#extractFiltersFromAction()] Couldn't create valid JSONObject for given action. Message: " + e.getMessage());
        }

        return null;
    }

    /**
     * Returns null for an empty list. Otherwise returns the entity with the largest createdAt; on
     * a tie, the one earliest in list order wins, because the comparison is strict.
     */
    private ActionEntity pickNewestAction(ArrayList<ActionEntity> entities) {
        ActionEntity latestActionEntity = null;

        if (entities.size() == 1) {
            latestActionEntity = entities.get(0);
        } else if (entities.size() > 1) {
            // apply the last-in-first-out rule to get the action to be executed
            latestActionEntity = entities.get(0);

            // or pick the newest one
            for (ActionEntity a : entities) {
                long latestCreatedAt = latestActionEntity.getCreatedAt();
                long currentCreatedAt = a.getCreatedAt();

                if (latestCreatedAt < currentCreatedAt) {
                    latestActionEntity = a;
                }
            }
        }

        return latestActionEntity;
    }

    /**
     * Returns true only if every entity was deleted, so an empty list returns true. Reports are
     * sent only for entities that were actually deleted.
     */
    private boolean removeActions(ArrayList<ActionEntity> actionEntities, ActionGateway actionGateway, boolean createActionReport) {
        int entitiesCount = actionEntities.size();
        int removedEntitiesCount = 0;

        for (ActionEntity entity : actionEntities) {
            boolean removedSuccessfully = actionGateway.removeAction(entity) > 0;

            if (removedSuccessfully) {
                if (createActionReport) {
                    actionRemovedReport(entity);
                }

                removedEntitiesCount += 1;
            }
        }

        return removedEntitiesCount == entitiesCount;
    }

    /**
     * A payload that doesn't parse to an Action is removed without any report.
     */
    private void actionRemovedReport(ActionEntity actionEntity) {
        final Action action = Action.fromString(actionEntity.getPayload());

        if (action != null) {
            mActionReporter.onActionIgnored(action, actionEntity.getMessages());
        }
    }

    /**
     * Replaces the current trigger of the action with an execute-now trigger.
     *
     * @param actionPayload payload for manipulation
     * @return updated payload, the unchanged payload if it can't be serialized, or null
     */
    String applyExecuteNowTrigger(String actionPayload) {
        final Action action = Action.fromString(actionPayload);

        String triggeredActionPayload;

        if (action != null) {
            final ActionTrigger executeTrigger = new ActionTrigger();

            // replace the current trigger with the execute-now trigger
            action.setActionTrigger(executeTrigger);

            try {
                triggeredActionPayload = action.toJson().toString();
            } catch (JSONException e) {
                D360Logger.d("[Engine#applyExecuteNowTrigger()] Invalid Action's JSON payload. Message: " + e.getMessage());
                triggeredActionPayload = actionPayload;
            }
        } else {
            triggeredActionPayload = null;
        }

        return triggeredActionPayload;
    }

    /**
     * Deletes actions expired as of the current database timestamp without sending ignored
     * reports. If no database connection is available, nothing happens.
     */
    public void clearExpiredActions() {
        mDatabase.enqueueTask(ActionGateway.class, new SQLiteDatabaseController.TaskCallback<ActionGateway>() {
            @Override
            public void run(ActionGateway gateway) {
                gateway.removeExpiredActions(DateUtil.dbTimestamp());
            }

            @Override
            public void onFail() {
                // do nothing here
            }
        });
    }
}
