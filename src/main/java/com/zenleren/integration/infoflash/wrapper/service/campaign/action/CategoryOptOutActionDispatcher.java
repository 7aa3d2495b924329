/*
 * Carries out a category opt-out command. validate checks that the wrapped InfoFlashAction has a
 * non-empty category. execute reports the opt-out as an internal system event through the SDK
 * EventsController, then starts a category update for that one category on a new thread. The
 * events controller comes from a setter rather than the constructor, so execute ignores the action
 * until it has been supplied. buildCategoryOptOutAction derives such a command from another
 * action, copying its tracking payload and category.
 */
package com.zenleren.integration.infoflash.wrapper.service.campaign.action;

import android.content.Context;

import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashActionDispatcher;
import com.zenleren.integration.infoflash.wrapper.service.categories.task.SynchronousCategoriesUpdate;
import com.zenleren.sdk.services.events.EventsController;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.models.Event;
import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryOptOutActionDispatcher extends InfoFlashActionDispatcher {
    public final static String EVENT_NAME = "d360_report_category_optout";
    public final static String NAME = "categoryOptOut";

    private static final String TAG = "CategoryOptOutActionDispatcher";
    private final Context mContext;
    private EventsController mSdkEventsController;


    public CategoryOptOutActionDispatcher(Context context) {
        super();
        setContext(context);
        mContext = context;
    }

    /**
     * Must be called before execute; until then execute returns a not-executed result with a
     * reason instead of sending anything.
     */
    public void setSdkEventsController(EventsController sdkEventsController) {
        this.mSdkEventsController = sdkEventsController;
    }

    @Override
    public void preload(long initialDelay) {
    }

    @Override
    public ActionExecutionResult execute() {
        ActionExecutionResult actionExecutionResult = new ActionExecutionResult();
        // Each early exit returns executed=false with a single "reason" entry in the ignore params
        // rather than throwing.
        if (getInfoFlashAction() == null) {
            HashMap<String, String> ignoreParams = new HashMap<>();
            ignoreParams.put("reason", "Invalid InfoFlashAction format!");

            actionExecutionResult.setIgnoreParams(ignoreParams);
            actionExecutionResult.setExecuted(false);
            return actionExecutionResult;
        }
        if (mSdkEventsController == null) {
            HashMap<String, String> ignoreParams = new HashMap<>();
            ignoreParams.put("reason", "SDK EventsController not available.");

            actionExecutionResult.setIgnoreParams(ignoreParams);
            actionExecutionResult.setExecuted(false);
            return actionExecutionResult;
        }

        // execute itself does not check the category; the null and empty check lives only in
        // validate.
        String category = getInfoFlashAction().getCategory();

        D360Logger.d(String.format("[%s#execute()] Sending opt-out requests", TAG));
        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        // The event carries the category under "category" and is logged as a system event,
        // independently of the local update started below.
        Event event = mSdkEventsController.buildInternalEvent(EVENT_NAME, params);
        mSdkEventsController.logSystemEvent(event);

        List<String> updatedCategories = new ArrayList<>();
        updatedCategories.add(category);
        // A one-element list holding only the opted-out category.
        synchronousUpdate(updatedCategories);

        // Executed is reported as soon as the update thread has been started; its outcome is not
        // awaited.
        actionExecutionResult.setExecuted(true);
        return actionExecutionResult;
    }

    @Override
    public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {
        ActionValidationResult actionValidationResult = new ActionValidationResult();
        if (getInfoFlashAction() == null) {
            HashMap<String, String> invalidityParams = new HashMap<>();
            invalidityParams.put("reason", "Invalid InfoFlashAction format!");

            actionValidationResult.setInvalidityParams(invalidityParams);
            actionValidationResult.setValid(false);
            return actionValidationResult;
        }

        // Null and empty categories are both rejected with the same reason.
        if (getInfoFlashAction().getCategory() == null || getInfoFlashAction().getCategory().isEmpty()) {
            HashMap<String, String> invalidityParams = new HashMap<>();
            invalidityParams.put("reason", "Action's category is empty!");

            actionValidationResult.setInvalidityParams(invalidityParams);
            actionValidationResult.setValid(false);
            return actionValidationResult;
        }

        actionValidationResult.setValid(true);
        return actionValidationResult;
    }

    /**
     * The update runs on a freshly started thread, so execute returns without waiting for it to
     * finish.
     */
    private void synchronousUpdate(List<String> categories) {
        Thread categoriesUpdateTask = new Thread(new SynchronousCategoriesUpdate(mContext, categories, false, null));
        categoriesUpdateTask.start();
    }

    /**
     * Builds a COMMAND action whose JSON names this command via "n" and carries the parent's
     * tracking payload under "tr"; the category is set on the built object afterwards rather than
     * placed in the JSON. Example: a parent with category "news" yields a command whose
     * getCategory() returns "news".
     */
    public static InfoFlashAction buildCategoryOptOutAction(InfoFlashAction parentAction) throws JSONException {
        JSONObject categoryOptOutObject = new JSONObject();
        categoryOptOutObject.put("n", CategoryOptOutActionDispatcher.NAME);
        categoryOptOutObject.put("tr", parentAction.getTrackingPayload());

        InfoFlashAction categoryOptOutAction = new InfoFlashAction(categoryOptOutObject);
        categoryOptOutAction.setActionType(InfoFlashAction.ActionType.COMMAND);

        categoryOptOutAction.setCategory(parentAction.getCategory());

        return categoryOptOutAction;
    }
}
