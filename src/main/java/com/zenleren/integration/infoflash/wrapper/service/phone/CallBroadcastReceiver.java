package com.zenleren.integration.infoflash.wrapper.service.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.zenleren.sdk.utils.D360Logger;

/**
 * The class is responsible for handling telephone-related broadcasts.
 */
public class CallBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "CallBroadcastReceiver";

    private static final String ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE";
    private static final String ACTION_OUTGOING_CALL = "android.intent.action.NEW_OUTGOING_CALL";
    private static final String EXTRA_ORIGINAL_URI = "android.phone.extra.ORIGINAL_URI";

    /**
     * Static, so it is shared by every receiver instance. It holds the number from the last
     * RINGING or OFFHOOK broadcast until IDLE clears it, and it stands in when a later broadcast
     * carries no number.
     */
    private static String sLastPhoneNumber;

    @Override
    public void onReceive(Context applicationContext, Intent intent) {
        if (!isBroadcastValid(applicationContext, intent)) {
            D360Logger.d(String.format("[%s#onReceive()] Received broadcast is invalid!", TAG));
            return;
        }

        // isBroadcastValid has already rejected intents without extras, so the bundle passed here
        // is never null.
        String phoneNumber = getPhoneNumber(intent.getExtras());

        if (phoneNumber == null) {
            D360Logger.d(String.format("[%s#onReceive()] Can't detect the phone number in received broadcast", TAG));
            return;
        }

        // Never null here, because isBroadcastValid requires EXTRA_STATE. A NEW_OUTGOING_CALL
        // broadcast without a state is therefore dropped, and a state matching none of the three
        // below does nothing.
        String callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        if (TelephonyManager.EXTRA_STATE_RINGING.equals(callState)) {
            sLastPhoneNumber = phoneNumber;
            D360Logger.d(String.format("[%s#onReceive()] Incoming call from number: %s", TAG, phoneNumber));
            CallSessionManager.getInstance().onRinging(phoneNumber);
        }

        // The three states are distinct strings, so at most one of these blocks runs per
        // broadcast.
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(callState)) {
            sLastPhoneNumber = phoneNumber;
            D360Logger.d(String.format("[%s#onReceive()] Call picked up from phone number: %s", TAG, phoneNumber));
            CallSessionManager.getInstance().onAnswer(phoneNumber);
        }

        if (TelephonyManager.EXTRA_STATE_IDLE.equals(callState)) {
            D360Logger.d(String.format("[%s#onReceive()] Call ended. Phone number: %s", TAG, phoneNumber));
            CallSessionManager.getInstance().onIdle(phoneNumber);

            // Cleared only after onIdle, which may already have used the stored number as its
            // fallback. Clearing keeps the next call from inheriting this call's number.
            sLastPhoneNumber = null;
        }
    }

    /**
     * Gets phone number either by {@link TelephonyManager#EXTRA_INCOMING_NUMBER}
     * key or by {@link Intent#EXTRA_PHONE_NUMBER} key.
     * <p>
     * In some cases used keys are not available in {@link #ACTION_PHONE_STATE} broadcast.
     * Then the original URI extra or the last known phone number is used.
     * </p>
     *
     * @param extras the {@link Bundle}, received in broadcast.
     * @return A phone number if it's possible to get it, anyway it returns {@code null}.
     */
    private String getPhoneNumber(Bundle extras) {
        String phoneNumber;

        // Lookup order is incoming number, then outgoing number, then the original URI, then the
        // last known number. The first non-null value wins.
        phoneNumber = extras.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

        if (phoneNumber == null) {
            phoneNumber = extras.getString(Intent.EXTRA_PHONE_NUMBER);
        }

        if (phoneNumber == null) {
            phoneNumber = getPhoneNumberFromUri(extras.getString(EXTRA_ORIGINAL_URI));
        }

        // Lets an IDLE broadcast that carries no number still close the session opened by RINGING
        // for that number.
        if (phoneNumber == null && sLastPhoneNumber != null) {
            phoneNumber = sLastPhoneNumber;
        }

        return phoneNumber;
    }

    /**
     * Gets phone number by replacing "tel:" with empty string.
     * @param uri the URI string, may be {@code null}.
     * @return the phone number, or {@code null} if the URI is {@code null}.
     */
    private String getPhoneNumberFromUri(String uri) {
        if (uri != null) {
            // Every "tel:" is removed, not just a leading one, so "tel:+123" becomes "+123". A URI
            // with any other scheme comes back unchanged.
            return uri.replace("tel:", "");
        }

        return null;
    }

    /**
     * Checks is received broadcast valid or not.
     * <p>A received broadcast is valid if there are {@link Intent#getExtras()} and
     * {@link TelephonyManager#EXTRA_STATE} in these extras <strong>and</strong> there are
     * "android.intent.action.PHONE_STATE" or "android.intent.action.NEW_OUTGOING_CALL"
     * in {@link Intent#getAction()}.</p>
     *
     * @param applicationContext the received context.
     * @param intent received intent.
     * @return {@code true} if broadcast is valid, anyway it returns {@code false}.
     */
    private boolean isBroadcastValid(Context applicationContext, Intent intent) {
        // All three checks must pass: extras with a state, then a known action, then a non-null
        // context.
        if (intent == null || intent.getExtras() == null || !intent.hasExtra(TelephonyManager.EXTRA_STATE)) {
            D360Logger.d(String.format(
                    "[%s#isBroadcastValid()] Invalid broadcast: null intent or no STATE in extras",
                    TAG));

            return false;
        }

        String action = intent.getAction();

        if (action == null ||
                (!action.equals(ACTION_PHONE_STATE) && !action.equals(ACTION_OUTGOING_CALL))) {
            D360Logger.d(String.format(
                    "[%s#isBroadcastValid()] Invalid broadcast: no action or invalid action provided. Action: %s",
                    TAG,
                    action));

            return false;
        }

        if (applicationContext == null) {
            D360Logger.d(String.format("[%s#isBroadcastValid()] Invalid broadcast: null application context", TAG));
            return false;
        }

        return true;
    }

}
