package com.zenleren.integration.infoflash.wrapper.service.campaign;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.JSONHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A campaign represents the campaign element of the InfoFlash push notification. It can hold different actions.
 *
 */
public class Campaign implements Parcelable {

    private final static String TAG = "Campaign";
    private final static String PUSH_DATA = "data";
    /**
     * The action array lives under "data" with this key, read below as "data.a".
     */
    private final static String PUSH_ACTION = "a";

    /**
     * List of InfoFlash Actions
     */
    private ArrayList<InfoFlashAction> mActions = new ArrayList<>();

    /**
     * Mapping between action names and their ActionType
     */
    private final Map<String, InfoFlashAction.ActionType> mActionTypeMap = new HashMap<String, InfoFlashAction.ActionType>() {{
        put("bubble", InfoFlashAction.ActionType.DISPLAY);
        put("teaser50", InfoFlashAction.ActionType.DISPLAY);
        put("teaser100", InfoFlashAction.ActionType.DISPLAY);
        put("resetClientIdentifiers", InfoFlashAction.ActionType.COMMAND);
        put("updatePublicKey", InfoFlashAction.ActionType.COMMAND);
    }};

    private CampaignTrigger mCampaignTrigger;
    private SocialTime mSocialTime;
    private MessageFadeOut mMessageFadeOut;

    /**
     * _____________________________________________________
     * Constructor
     *
     * @param jsonObject The data used to construct the Campaign
     * @param rootObject The root node of the json object
     * @throws JSONException
     */
    public Campaign(JSONObject jsonObject, JSONObject rootObject) throws JSONException {
        parse(jsonObject, rootObject);
    }

    /**
     * Get first action of campaign.
     *
     * @return The first action of the campaign, or null if there is none
     */
    public InfoFlashAction getFirstAction() {
        if (mActions.size() > 0) {
            return mActions.get(0);
        }
        return null;
    }

    // _____________________________________________________
    // Parse the JSON

    // _____________________________________________________

    /**
     * Parse the info flash payload
     *
     * @param jsonObject holding all data from the Info flash payload
     * @throws JSONException
     */
    private void parse(JSONObject jsonObject, JSONObject rootObject) throws JSONException {
        JSONArray actionArray = null;
        try {
            // If the array cannot be read, the failure is only logged and the campaign is built
            // without actions.
            actionArray = (JSONArray) JSONHelper.getWithDotNotation(jsonObject, "data.a");
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#parse()] Invalid JSON received. Message: %s", TAG, e.getMessage()));
        }
        // "data" is required. getJSONObject throws when it is absent, and that propagates out of
        // the constructor.
        JSONObject data = jsonObject.getJSONObject(PUSH_DATA);
        if (data != null) {
            mCampaignTrigger = new CampaignTrigger(data, rootObject);
            mSocialTime = SocialTime.parse(data);
            if (data.has("fade_out")) {
                mMessageFadeOut = MessageFadeOut.parse(data.optJSONObject("fade_out"));
            }
        }
        if (null != actionArray) {
            // Actions form a chain. The first one gets the campaign trigger. Each later one is
            // flagged as a next action, triggered by its predecessor's conversion, and linked as
            // the predecessor's next action.
            for (int index = 0; index < actionArray.length(); index++) {
                boolean isFirst = false;
                if (index == 0) {
                    isFirst = true;
                }

                JSONObject actionJson = actionArray.getJSONObject(index);
                InfoFlashAction infoFlashAction = new InfoFlashAction(actionJson);
                infoFlashAction = addInfoFlashDataToAction(infoFlashAction, jsonObject, isFirst);

                // Set trigger for first action
                if (isFirst) {
                    // mCampaignTrigger is always set at this point, because a missing "data" would
                    // already have thrown.
                    if (mCampaignTrigger.hasActionTrigger()) {
                        infoFlashAction.setActionTrigger(mCampaignTrigger.getActionTrigger());
                        infoFlashAction.setOriginalActionTrigger(mCampaignTrigger.getActionTrigger());
                    }
                } else {
                    // for all the other actions set the trigger to the next action
                    // and it is the next action
                    infoFlashAction.setIsNextAction(true);
                    InfoFlashAction previousAction = getPreviousAction(index);
                    setNextStepTrigger(infoFlashAction, previousAction);
                }
                // set next action if this is not the first then set the next step of the predecessor
                InfoFlashAction previousAction = getPreviousAction(index);
                if (null != previousAction) {
                    previousAction.setNextAction(infoFlashAction);
                }
                // Appended after linking, so the next iteration finds this action as its
                // predecessor.
                mActions.add(infoFlashAction);
            }
        }
        // Meta is re-applied after all links exist, because setNextStepTrigger changes the
        // personalisation of earlier actions.
        for (int index = 0; index < mActions.size(); index++) {
            InfoFlashAction action = mActions.get(index);
            action.addMetaToPayload();
        }
    }

    /**
     * Sets the trigger for the next action. The next action trigger is triggered by the conversion of
     * the action before
     *
     * @param newInfoFlashAction on which the trigger will be set
     * @param previousAction     which has triggers the newInfoFlashAction
     */
    private void setNextStepTrigger(InfoFlashAction newInfoFlashAction, InfoFlashAction previousAction) {
        if (previousAction == null) {
            return;
        }
        // No next step trigger is set when the previous action is a bubble.
        if (previousAction.getName().equals("bubble")) {
            return;
        }
        try {
            // create the next step condition
            String campaignId = previousAction.getTrackingPayload().getString("campaign_id");
            String actionId = previousAction.getTrackingPayload().getString("action_id");
            String infoFlashId = newInfoFlashAction.getPersonalisation().get("{{custom._ctx_id}}");

            // create next step only when all necessary elements are supplied.
            if (campaignId == null || actionId == null || infoFlashId == null) {
                return;
            }

            NextStepCondition nextStepCondition =
                    new NextStepCondition(campaignId, actionId, infoFlashId, newInfoFlashAction.getBackendId());

            // now create the conversion trigger in the current action with the next step
            newInfoFlashAction.setActionTrigger(nextStepCondition.createTrigger());
            newInfoFlashAction.addMetaToPayload();

            // now add the encoded next step condition to the previous action's personalisation
            previousAction.getPersonalisation().put("{{custom._nextStep}}", URLEncoder.encode(nextStepCondition.toString(), "utf-8"));
            // Meta is rebuilt for both actions so their payloads reflect the new trigger and
            // personalisation.
            previousAction.addMetaToPayload();
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#parse()] [IfCampaign] NextStepCondition properties are invalid. Message: %s", TAG, e.getMessage()));
        } catch (UnsupportedEncodingException e) {
            D360Logger.d(String.format("[%s#parse()] [IfCampaign] NextStepCondition string encoding are invalid. Message: %s", TAG, e.getMessage()));
        }
    }

    /**
     * Get InfoFlash action based on its index in the JSON object
     *
     * @param index field in the json object
     * @return the action before the given index, or null if there is none
     */
    private InfoFlashAction getPreviousAction(int index) {
        // An index equal to the list size still returns the last action. Only larger indices give
        // null.
        if (index == 0 || index > mActions.size()) {
            return null;
        }
        return mActions.get((index - 1));
    }

    // _____________________________________________________
    // Getters & Setters

    /**
     * @return {List<InfoFlashAction>} list of actions supplied in the campaign
     */
    public List<InfoFlashAction> getActions() {
        return mActions;
    }

    /**
     * Returns the Campaign's Trigger
     *
     * @return The Campaign's Trigger
     */
    public CampaignTrigger getTrigger() {
        return mCampaignTrigger;
    }

    public SocialTime getSocialTime() {
        return mSocialTime;
    }

    // _____________________________________________________

    /**
     * Add the data block of the push payload to an InfoFlash Action object.
     *
     * @param infoFlashAction The representation of an action
     */
    private InfoFlashAction addInfoFlashDataToAction(InfoFlashAction infoFlashAction, JSONObject jsonObject, boolean isFirst) {
        if (mActionTypeMap.containsKey(infoFlashAction.getName())) {
            infoFlashAction.setActionType(mActionTypeMap.get(infoFlashAction.getName()));
        }
        infoFlashAction.setProvider("infoflash");

        JSONObject dataBlock = null;
        try {
            dataBlock = jsonObject.getJSONObject("data");
        } catch (JSONException e) {
            D360Logger.d(String.format("[%s#addInfoFlashDataToAction()] Invalid JSON format. Message: %s", TAG, e.getMessage()));
            e.printStackTrace();
        }
        if (dataBlock == null) {
            D360Logger.d(String.format("[%s#addInfoFlashDataToAction()] No data in push payload", TAG));
            return infoFlashAction;
        }

        // Every value is stored as a string by optString, so numbers and nested objects become
        // their JSON text.
        if (dataBlock.has("personalisation")) {
            JSONObject jsonPersonalisation = dataBlock.optJSONObject("personalisation");
            HashMap<String, String> personalisation = new HashMap<>();
            Iterator<String> personalisationKeys = jsonPersonalisation.keys();
            while (personalisationKeys.hasNext()) {
                String key = personalisationKeys.next();
                String value = jsonPersonalisation.optString(key);
                personalisation.put(key, value);
            }
            infoFlashAction.setPersonalisation(personalisation);
        }
        if (dataBlock.has("category")) {
            infoFlashAction.setCategory(dataBlock.optString("category"));
        }
        if (dataBlock.has("valid_from")) {
            infoFlashAction.setValidFrom(dataBlock.optString("valid_from"));
        }
        if (dataBlock.has("valid_to")) {
            infoFlashAction.setValidTo(dataBlock.optString("valid_to"));
        }
        if (dataBlock.has("fade_out")) {
            JSONObject fadeOut = dataBlock.optJSONObject("fade_out");
            if (fadeOut != null) {
                infoFlashAction.setMessageFadeOut(MessageFadeOut.parse(fadeOut));
            }
        }
        // Social time is applied only to the first action of the chain.
        if (getSocialTime() != null) {
            if (isFirst) {
                infoFlashAction.setSocialTime(getSocialTime());
            }
        }
        if (dataBlock.has("fade_out")) {
            JSONObject fadeDataObject = dataBlock.optJSONObject("fade_out");
            infoFlashAction.setMessageFadeOut(MessageFadeOut.parse(fadeDataObject));
        }
        // optInt yields 0 when the value is not numeric.
        if (dataBlock.has("frequency_capping")) {
            infoFlashAction.setFrequencyCapping(dataBlock.optInt("frequency_capping"));
        }
        return infoFlashAction;
    }

    /*----------------------------------------------------------------------
        Parcelable
    ----------------------------------------------------------------------*/

    /**
     * Parcelable Constructor
     *
     * @param parcel the parcel to read the campaign from
     */
    public Campaign(Parcel parcel) {
        // The read order must match writeToParcel: actions, trigger, social time, then fade-out.
        D360Logger.d(String.format("[%s#Campaign()] Filling up the actions list", TAG));
        parcel.readTypedList(mActions, InfoFlashAction.CREATOR);
        D360Logger.d(String.format("[%s#Campaign()] Reading CampaignTrigger", TAG));
        mCampaignTrigger = parcel.readParcelable(CampaignTrigger.class.getClassLoader());
        D360Logger.d(String.format("[%s#Campaign()] Reading SocialTime", TAG));
        mSocialTime = parcel.readParcelable(SocialTime.class.getClassLoader());
        D360Logger.d(String.format("[%s#Campaign()] Reading MessageFadeOut", TAG));
        mMessageFadeOut = parcel.readParcelable(MessageFadeOut.class.getClassLoader());
        D360Logger.d(String.format("[%s#Campaign()] Done", TAG));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mActions);
        D360Logger.d(String.format("[%s#writeToParcel()] CampaignTrigger is %snull, SocialTime is %snull, MessageFadeOut is %snull",
                TAG,
                mCampaignTrigger == null ? "" : "not ",
                mSocialTime == null ? "" : "not ",
                mMessageFadeOut == null ? "" : "not "
        ));
        // Null members are written as null, and readParcelable returns them as null again.
        dest.writeParcelable(mCampaignTrigger, 0);
        dest.writeParcelable(mSocialTime, 0);
        dest.writeParcelable(mMessageFadeOut, 0);
    }

    /**
     * This lets the Parcel create a new Object from the Values
     */
    public static final Parcelable.Creator<Campaign> CREATOR =
            new Parcelable.Creator<Campaign>() {
                @Override
                public Campaign createFromParcel(Parcel in) {
                    return new Campaign(in);
                }

                @Override
                public Campaign[] newArray(int size) {
                    return new Campaign[size];
                }
            };

    /**
     * Prints the object as a string
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Campaign[");
        if (mActions.size() > 0) {
            stringBuilder.append("actions=");
            // Actions are concatenated with no separator.
            for (Action action : mActions) {
                stringBuilder.append(action.toString());
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
