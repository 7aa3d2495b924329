/*
 * Handles the updatePublicKey action. validate() parses the action payload for a key id and key
 * text and keeps them in fields; execute() then hands those fields to PublicKeyService to be
 * persisted. validate() must therefore run before execute(), otherwise both values are null. Both
 * methods report problems through parameter maps on their result objects rather than by throwing.
 */
package com.zenleren.integration.infoflash.wrapper.service.crypto;

import android.content.Context;

import com.zenleren.integration.infoflash.wrapper.service.campaign.InfoFlashActionDispatcher;
import com.zenleren.sdk.tracking.d360.action.ActionExecutionResult;
import com.zenleren.sdk.tracking.d360.action.ActionValidationResult;
import com.zenleren.sdk.tracking.d360.action.models.ActionChannel;
import com.zenleren.sdk.tracking.d360.action.models.ApplicationContext;
import com.zenleren.sdk.utils.D360Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class PublicKeyActionDispatcher extends InfoFlashActionDispatcher {

    public static final String NAME = "updatePublicKey";
    private static final String TAG = "PublicKeyActionDispatcher";

    // Payload keys of the public key update action
    private static final String PUSH_PUBLIC_KEY_ID = "keyId";
    private static final String PUSH_PUBLIC_KEY_CONTENTS = "key";

    /**
     * Filled in by validate() and read by execute().
     */
    private String mKeyId = null;
    private String mKeyContents = null;
    private final PublicKeyService mPublicKeyService;

    public PublicKeyActionDispatcher(Context context, PublicKeyService publicKeyService) {
        mPublicKeyService = publicKeyService;
        setContext(context);
    }

    @Override
    public ActionExecutionResult execute() {
        ActionExecutionResult result = new ActionExecutionResult();
        // The action counts as executed only when the key was written; a failed write attaches a
        // message in the ignore parameters instead.
        boolean isPublicKeySaved = mPublicKeyService.savePublicKey(mKeyId, mKeyContents);
        result.setExecuted(isPublicKeySaved);
        if (!isPublicKeySaved) {
            final HashMap<String, String> ignoreParams = new HashMap<>();
            ignoreParams.put("message", "Unable to save the new public key to SharedPreferences");
            result.setIgnoreParams(ignoreParams);
        }
        return result;
    }

    @Override
    public ActionValidationResult validate(ApplicationContext applicationContext, ActionChannel actionChannel) {

        ActionValidationResult result = new ActionValidationResult();

        try {
            // getString throws when a key is absent. A payload with "keyId" but no "key" therefore
            // sets only mKeyId before the exception is caught and logged.
            JSONObject action = new JSONObject(getAction().getPayload());
            mKeyId = action.getString(PUSH_PUBLIC_KEY_ID);
            mKeyContents = action.getString(PUSH_PUBLIC_KEY_CONTENTS);
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#validate()] Validation could not be completed due to invalid JSON payload. Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }

        // Validity depends only on both fields being set. A JSON error is not reported as such,
        // only through the values it left missing.
        final boolean validationResult = mKeyId != null && mKeyContents != null;
        result.setValid(validationResult);

        if (!validationResult) {
            final HashMap<String, String> invalidityParams = new HashMap<>();

            final List<String> missingValues = new ArrayList<>();
            if (mKeyId == null) missingValues.add(PUSH_PUBLIC_KEY_ID);
            if (mKeyContents == null) missingValues.add(PUSH_PUBLIC_KEY_CONTENTS);

            // At least one value is missing when this runs, so index 0 exists. For a payload of
            // {"keyId":"a"} the message is "Missing values: key"; if both are missing it is
            // "Missing values: keyId, key".
            final StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("Missing values: ");
            errorMessage.append(missingValues.get(0));
            for(int idx = 1; idx < missingValues.size(); ++idx) {
                errorMessage.append(", ");
                errorMessage.append(missingValues.get(idx));
            }
            invalidityParams.put("reason", "The action is incomplete");
            invalidityParams.put("message", errorMessage.toString());
            result.setInvalidityParams(invalidityParams);
        }

        return result;
    }

    @Override
    public void preload(long handlerName) {

    }
}
