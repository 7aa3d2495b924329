/*
 * Keeps one call session per phone number, driven by the ringing, answer and idle events that
 * CallBroadcastReceiver forwards, and turns a finished call into a triggering event. onRinging
 * opens a session in CALLING state, onAnswer moves it to PICKED_UP, and onIdle settles the result,
 * looks up a saved id for the number and removes the session. All calls share the map of the
 * single instance, so answer and idle events count only after onRinging has created the number's
 * entry.
 */
package com.zenleren.integration.infoflash.wrapper.service.phone;

import com.zenleren.integration.infoflash.wrapper.service.campaign.TriggerStorage;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.util.TriggerHelper;
import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;
import java.util.Map;

public class CallSessionManager {

    private static final String TAG = "CallSessionManager";

    private Map<String, CallSession> mSessions = new HashMap<>();

    public static CallSessionManager getInstance() {
        return Singleton.INSTANCE;
    }

    private static final class Singleton {
        private static final CallSessionManager INSTANCE = new CallSessionManager();
    }

    public void onRinging(String phoneNumber) {
        CallSession sessionObj;

        // A repeated ringing event for the same number reuses the open session rather than
        // resetting it.
        if (mSessions.containsKey(phoneNumber)) {
            sessionObj = mSessions.get(phoneNumber);
        } else {
            sessionObj = new CallSession(phoneNumber);
            mSessions.put(phoneNumber, sessionObj);
        }

        D360Logger.d(String.format("[%s#onRinging()] The phone is calling. Session dump: %s", TAG, sessionObj));

    }

    public void onAnswer(String phoneNumber) {
        // An answer with no earlier ringing event, such as an outgoing call, is ignored and
        // creates no session.
        if (!mSessions.containsKey(phoneNumber)) {
            D360Logger.d(String.format("[%s#onAnswer()] No session object for phone number: %s", TAG, phoneNumber));
            return;
        }

        mSessions
                .get(phoneNumber)
                .setState(CallSession.State.PICKED_UP)
                .setResult(CallSession.UserAction.ANSWERED);

        D360Logger.d(String.format("[%s#onAnswer()] Call picked up. Session dump: %s", TAG, mSessions.get(phoneNumber)));
    }

    public void onIdle(String phoneNumber) {
        if (!mSessions.containsKey(phoneNumber)) {
            D360Logger.d(String.format("[%s#onIdle()] No session object for phone number: %s", TAG, phoneNumber));
            return;
        }

        CallSession sessionObj = mSessions.get(phoneNumber);

        // A session still in CALLING at idle was never picked up, so it ends as DECLINED.
        if (sessionObj.getState().equals(CallSession.State.PICKED_UP)) {
            sessionObj.setResult(CallSession.UserAction.ANSWERED);
        } else if (sessionObj.getState().equals(CallSession.State.CALLING)) {
            sessionObj.setResult(CallSession.UserAction.DECLINED);
        }

        sessionObj.setState(CallSession.State.FINISHED);

        D360Logger.d(String.format("[%s#onIdle()] Call finished. Session dump: %s", TAG, sessionObj));

        // Only a number with an id saved under "phone_storage" sends an event, and that id is sent
        // as "phone_call_from".
        String savedCampaignId = getIdForPhoneNumber(phoneNumber);

        if (savedCampaignId != null) {
            D360Logger.d(String.format("[%s#onIdle()] %s call finished, sending triggering event", TAG, "[IFTrigger]"));

            HashMap<String, Object> customData = new HashMap<>();
            customData.put("phone_call_from", savedCampaignId);

            TriggerHelper.sendCustomTriggeringEvent(customData);
        }

        // The entry is removed after every finished call, so the next ring from this number starts
        // a fresh session.
        this.mSessions.remove(phoneNumber);
    }

    private String getIdForPhoneNumber(String phoneNumber) {
        Container di = Container.getInstance();
        TriggerStorage triggerStorage = (TriggerStorage) di.get("com.zenleren.integration.infoflash.TriggerStorage");

        return triggerStorage.getFromMap("phone_storage", phoneNumber);
    }

}
