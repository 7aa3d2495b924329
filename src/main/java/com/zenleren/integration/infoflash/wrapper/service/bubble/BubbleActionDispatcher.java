/*
 * Runs and validates InfoFlash bubble actions for the SDK action pipeline. validate sets the
 * result valid only when the action has a payload whose "img" value is non-empty. execute checks
 * the InfoFlash constraints, wraps the action in a Bubble, optionally preloads a teaser follow-up
 * and hands the bubble to BubbleService for display. preload only enqueues a database task, and
 * just logs until setSdkSQLiteDatabaseController has supplied a controller.
 */
package com.zenleren.integration.infoflash.wrapper.service.bubble;

import android.content.Context;

import com.zenleren.integration.infoflash.wrapper.service.bubble.task.BubbleActionPreloadTaskCallback;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashAction;
import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashActionDispatcher;
import com.zenleren.integration.infoflash.wrapper.service.teaser.TeaserAction;
import com.zenleren.integration.infoflash.wrapper.service.teaser.task.TeaserActionPreloadTaskCallback;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class BubbleActionDispatcher extends InfoFlashActionDispatcher {

    private static final String TAG = "BubbleActionDispatcher";

    public static final String NAME = "bubble";

    /**
     * Set after construction; while null, preload does nothing but log.
     */
    private SQLiteDatabaseController mSQLiteDatabaseController;
    private final Context mContext;
    private final BubbleService mBubbleService;

    public BubbleActionDispatcher(Context context, BubbleService service) {
        mContext = context;
        mBubbleService = service;
        setContext(context);
    }

    public void setSdkSQLiteDatabaseController(SQLiteDatabaseController controller) {
        mSQLiteDatabaseController = controller;
    }

    @Override
    public ActionExecutionResult execute() {
        ActionExecutionResult actionExecutionResult = new ActionExecutionResult();

        // Avoid the display of bubble if constraints are not satisfied
        InfoFlashConstraintsResult constraintsResult =
                checkInfoFlashConstraints(mContext, actionExecutionResult);

        // Constraints are checked before the null-action test, so the check runs even for a
        // missing action. The null case is still tested first and reports its own ignore reason.
        InfoFlashAction action = getInfoFlashAction();
        if (action == null) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("reason", "Invalid InfoFlash action.");
            actionExecutionResult.setExecuted(false);
            actionExecutionResult.setIgnoreParams(params);
            return actionExecutionResult;
        }

        // When constraints fail, the result built inside the check is returned with whatever it
        // holds from there, and executed is forced to false.
        if (!constraintsResult.isExecutable) {
            D360Logger.d(String.format("[%s#execute()] Not executable bubble", TAG));
            ActionExecutionResult result = constraintsResult.actionExecutionResult;
            result.setExecuted(false);
            return result;
        }

        // The bubble gets the next action only if preloading returns without exception. A JSON or
        // IO failure is logged, and the bubble is shown without a follow-up.
        Bubble bubble = new Bubble(action);
        if (action.getNextAction() != null) {
            try {
                preloadNextAction(action);
                bubble.setNextAction(action.getNextAction());
            } catch (JSONException e) {
                D360Logger.d(String.format("[%s#execute()] Json bad format. Can't preload next action", TAG));
            } catch (IOException e) {
                D360Logger.d(String.format("[%s#execute()] Connection problem. Can't preload next action", TAG));
            }
        }

        // BubbleService itself drops a bubble with an empty image URL; executed is set true either
        // way.
        mBubbleService.show(bubble);

        actionExecutionResult.setExecuted(true);
        return actionExecutionResult;
    }

    /**
     * Only the names "teaser50" and "teaser100" trigger a download; other next actions pass
     * through untouched. On a successful response, the downloaded bytes, decoded with the platform
     * default charset, become the next action's body. A null or failed response leaves the body as
     * it was.
     */
    private void preloadNextAction(InfoFlashAction action) throws JSONException, IOException {
        if (action.getNextAction().getName().equals("teaser50") ||
                action.getNextAction().getName().equals("teaser100")) {
            TeaserAction teaserAction = new TeaserAction(action.getNextAction());
            Response result = TeaserActionPreloadTaskCallback.downloadTeaserContents(mContext,
                    teaserAction.getUri().toString());
            if (result != null && result.isSuccess()) {
                action.getNextAction().setBody(new String(result.getContent()));
                D360Logger.d(String.format("[%s#preloadNextAction()] [IfCampaign] Teaser content preloaded", TAG));
            }

        }
    }

    /**
     * The timeout is passed on to the BubbleActionPreloadTaskCallback queued for an ActionGateway
     * task.
     */
    @Override
    public void preload(long timeout) {
        if (mSQLiteDatabaseController != null) {
            D360Logger.d(String.format("[%s#preload()] Preloading bubble", TAG));
            mSQLiteDatabaseController.enqueueTask(ActionGateway.class,
                    new BubbleActionPreloadTaskCallback(mContext, timeout));
        } else {
            D360Logger.d(String.format(
                    "[%s#preload()] There's no DatabaseController available. Can't preload the bubble", TAG
            ));
        }
    }

    @Override
    public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel channel) {
        ActionValidationResult result = new ActionValidationResult();

        // A missing action and a missing payload give the same reason. A Bubble is built here only
        // to reuse its payload parsing.
        if (getInfoFlashAction() == null || getInfoFlashAction().getPayload() == null) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("reason", "Invalid InfoFlash action.");
            result.setValid(false);
            result.setInvalidityParams(params);
        } else {
            Bubble bubble = new Bubble(getInfoFlashAction());

            // The image URL is the one required field. A payload of {"url":"x"} fails because
            // optString returns an empty string for the missing "img".
            if (bubble.getImageUrl() != null && !bubble.getImageUrl().isEmpty()) {
                result.setValid(true);
            } else {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("reason", "Missing image URL in payload");
                result.setInvalidityParams(params);
            }
        }

        return result;
    }
}
