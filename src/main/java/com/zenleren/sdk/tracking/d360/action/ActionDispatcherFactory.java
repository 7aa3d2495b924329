package com.zenleren.sdk.tracking.d360.action;

import com.zenleren.sdk.tracking.d360.action.models.Action;

import java.util.HashMap;

/**
 * Simple factory method pattern implementation for creating different sub classes of
 * {@link AbstractActionDispatcher}.
 */
public class ActionDispatcherFactory {

    /**
     * Interface which must be implemented by all creator objects which should be registered via
     * {@link #registerCreator(String, DispatcherCreator)} method for handling native(ui) actions.
     */
    public interface DispatcherCreator {

        /**
         * Creates a dispatcher object of type {@link AbstractActionDispatcher} for the given {@link Action}.
         * @param action contains information about the action which might be useful for creating
         *               the dispatcher
         * @return action dispatcher for the given action or null if the action is invalid and it's
         *         impossible to create the appropriate dispatcher
         */
        AbstractActionDispatcher create(Action action);
    }

    /**
     * Key is the action type (name) and value is the instance of creator for this action type.
     */
    private static HashMap<String, DispatcherCreator> sRegisteredCreators
            = new HashMap<String, DispatcherCreator>();

    /**
     * Adds the given creator to internal collection of registered creators.
     * @param actionName action name
     * @param creator creator which will be used for creating the appropriate action dispatcher when
     *                needed
     */
    public static void registerCreator(String actionName, DispatcherCreator creator) {
        // A later registration for the same name replaces the earlier creator. HashMap also
        // accepts null as the name key.
        sRegisteredCreators.put(actionName, creator);
    }

    /**
     * Creates a dispatcher object for the given action.
     * @param action action to dispatch
     * @return created {@link AbstractActionDispatcher} associated with the action or null
     */
    public static AbstractActionDispatcher createForAction(Action action) {
        final AbstractActionDispatcher dispatcher;

        // Returns null for a null action or an unregistered name. A registered creator may also
        // return null, so callers must null-check the result in every case.
        if (action == null || !sRegisteredCreators.containsKey(action.getName())) {
            /*
             * In any case it's not possible to create a valid dispatcher and reporter will report an
             * appropriate event which indicates the failure
             */
            dispatcher = null;
        } else {
            dispatcher = sRegisteredCreators.get(action.getName())
                    .create(action);
        }
        return dispatcher;
    }
}
