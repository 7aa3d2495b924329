/*
 * Handles a "resetClientIdentifiers" action by asking the host's D360InfoFlashCallback to reset
 * identifier hashes. The class also acts as its own DispatcherCreator: create returns this same
 * instance, so every dispatch shares one callback and context. validate accepts an action only by
 * its name, and preload does nothing.
 */
package com.zenleren.integration.infoflash.wrapper.service.ids;

import android.content.Context;

import com.zenleren.integration.infoflash.D360InfoFlashCallback;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.AbstractActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionDispatcherFactory;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

public class ResetIdentifierHashesDispatcher extends InfoFlashActionDispatcher implements ActionDispatcherFactory.DispatcherCreator {

    public final static String NAME = "resetClientIdentifiers";
    public final static String SERVICE_NAME = "com.zenleren.integration.infoflash.ResetIdentifierHashesDispatcher";
    private static final String TAG = "ResetIdentifierHashesDispatcher";
    /**
     * The callback may be null; that case is only detected when execute runs, not at construction.
     */
    private final D360InfoFlashCallback mCallback;



    /**
     * Creates a new instance of the dispatcher.
     * @param callback The callback notified to reset the identifier hashes.
     */
    public ResetIdentifierHashesDispatcher(Context context, D360InfoFlashCallback callback) {
        this.mCallback = callback;
        this.setContext(context);
    }



    @Override
    public ActionExecutionResult execute() {
        ActionExecutionResult result = new ActionExecutionResult();

        // Without a callback, setExecuted is never called, and the "message" ignore param records
        // why the action was skipped. In both branches the result is returned without calling
        // notifyExecutionSuccess or notifyExecutionFailure.
        if (this.mCallback != null) {
            this.mCallback.resetIdentifierHashes();

            result.setExecuted(true);
            D360Logger.d(String.format("[%s#execute()] Executing resetIdentifierHashes action", TAG));
        } else {
            String reason = "There's no D360InfoFlashCallback set to a InfoFlash wrapper";

            HashMap<String, String> ignoreParams = new HashMap<>();
            ignoreParams.put("message", reason);

            result.setIgnoreParams(ignoreParams);
            D360Logger.d(String.format("[%s#execute()] %s", TAG, reason));
        }


        return result;
    }

    @Override
    public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {
        ActionValidationResult result = new ActionValidationResult();
        // This is the same name-only check as the event emitter: a null action yields an invalid
        // result, and the context and channel arguments are ignored.
        boolean validationResult = this.getAction() != null ? NAME.equals(this.getAction().getName()) : false;

        result.setValid(validationResult);

        return result;
    }

    @Override
    public void preload(long expiration) {}

    @Override
    public AbstractActionDispatcher create(Action action) {
        // The given action is not used here. The factory always gets back this one instance rather
        // than a new dispatcher per action.
        return this;
    }
}
