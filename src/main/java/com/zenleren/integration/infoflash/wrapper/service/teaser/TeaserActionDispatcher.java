/*
 * Validates and runs teaser InfoFlash actions: validate and execute each wrap the current
 * InfoFlash action in a TeaserAction, and validate reports whether it has a URI and a screen
 * format while execute hands it to the TeaserController for display. preload queues a background
 * download through the SDK database controller, which has to be injected with
 * setSdkSQLiteDatabaseController first.
 */
package com.zenleren.integration.infoflash.wrapper.service.teaser;

import android.content.Context;

import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashActionDispatcher;
import com.zenleren.integration.infoflash.wrapper.service.teaser.task.TeaserActionPreloadTaskCallback;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Validation and execution class for 'teaser50' and 'teaser100' action types
 */
public class TeaserActionDispatcher extends InfoFlashActionDispatcher
{
    private static final String TAG = "TeaserActionDispatcher";

    /**
     * TeaserAction compares the action name with these: teaser50 selects HALF_SCREEN, teaser100
     * FULL_SCREEN, and any other name leaves the format null, so validate reports the action as
     * invalid.
     */
    public static final String TEASER_50_NAME = "teaser50";
    public static final String TEASER_100_NAME = "teaser100";

    private SQLiteDatabaseController mSdkSQLiteDatabaseController;

    private final Context mContext;
    private final TeaserController mTeaserController;

    public TeaserActionDispatcher(final Context context, final TeaserController teaserController) {
        super();

        mContext = context;
        setContext(mContext);
        mTeaserController = teaserController;
    }

    /**
     * Optional; until it is set, preload only logs and queues nothing.
     */
    public void setSdkSQLiteDatabaseController(SQLiteDatabaseController sqLiteDatabaseController) {
        mSdkSQLiteDatabaseController = sqLiteDatabaseController;
    }

    @Override
    public ActionExecutionResult execute() {
        ActionExecutionResult result = new ActionExecutionResult();

        // Parent-level constraints are checked first; when they fail, their own result replaces
        // the fresh one and is marked as not executed.
        InfoFlashConstraintsResult infoFlashConstraintsResult = checkInfoFlashConstraints(mContext, result);
        if (!infoFlashConstraintsResult.isExecutable) {
            result = infoFlashConstraintsResult.actionExecutionResult;
            result.setExecuted(false);

            return result;
        }

        if (getInfoFlashAction() == null) {
            HashMap<String, String> ignoreParams = new HashMap<>();
            ignoreParams.put("reason", "Invalid InfoFlash action.");
            result.setIgnoreParams(ignoreParams);
            result.setExecuted(false);

            return result;
        }

        // showTeaser refuses to run on the main thread because it may download the teaser HTML,
        // and reports a failure to the campaign callback instead, so execute must be called from a
        // background thread.
        try {
            TeaserAction action = new TeaserAction(getInfoFlashAction());
            mTeaserController.showTeaser(action);

            // Set once showTeaser returns, which also covers the cases where showTeaser rejected
            // the teaser and returned early after calling the failure callback.
            result.setExecuted(true);
        } catch (JSONException e) {
            D360Logger.d(
                    String.format("[%s#validate()] Invalid JSON received. message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The work runs later on the SDK database queue: the callback is enqueued against
     * ActionGateway, with parentId passed through unchanged.
     */
    @Override
    public void preload(long parentId) {
        if (mSdkSQLiteDatabaseController != null) {
            D360Logger.d(String.format("[%s#preload()] Preloading teaser", TAG));

            mSdkSQLiteDatabaseController.enqueueTask(
                    ActionGateway.class,
                    new TeaserActionPreloadTaskCallback(mContext, parentId));

        } else {
            D360Logger.d(String.format("[%s#preload()] There's no DatabaseController available. Can't preload teaser", TAG));
        }
    }

    /**
     * The TeaserAction is built only to be checked, so validity needs both a parsed URI and a
     * format chosen from the action name.
     */
    @Override
    public ActionValidationResult validate(ApplicationContext applicationContext,
                                           ActionChannel actionChannel) {
        ActionValidationResult result = new ActionValidationResult();

        if (getInfoFlashAction() == null) {
            HashMap<String, String> invalidityParams = new HashMap<>();
            invalidityParams.put("reason", "Invalid InfoFlash action.");
            result.setValid(false);
            result.setInvalidityParams(invalidityParams);

            return result;
        }

        try {
            TeaserAction action = new TeaserAction(getInfoFlashAction());
            result.setValid(action.isValid());
        } catch (JSONException e) {
            D360Logger.d(
                    String.format("[%s#validate()] Invalid JSON received. message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }

        return result;
    }
}
