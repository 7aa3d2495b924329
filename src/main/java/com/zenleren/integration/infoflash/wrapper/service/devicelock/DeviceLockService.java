package com.zenleren.integration.infoflash.wrapper.service.devicelock;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.zenleren.integration.infoflash.wrapper.util.TriggerHelper;
import com.zenleren.sdk.utils.D360Logger;

/**
 * BroadcastReceiver that listens for the ACTION_USER_PRESENT system event.
 * <p>
 * This receiver will only listen for the {@link android.content.Intent#ACTION_USER_PRESENT} and initiate the trigger
 * sending when the system is notified this event.
 */
public class DeviceLockService extends BroadcastReceiver {

    /**
     * Only ACTION_USER_PRESENT reaches this receiver, since registerReceiver adds no other action
     * to its filter.
     */
    public static final String SERVICE_NAME = "com.zenleren.integration.infoflash.DeviceLockService";
    private static final String TAG = "DeviceLockService";


    /**
     * Starts the triggering process when the Device is unlocked and the user is present.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A trigger is sent only for ACTION_USER_PRESENT. The null check covers intents that carry
        // no action. The keyguard manager is only checked for presence and is not queried.
        if (action != null && action.equals(Intent.ACTION_USER_PRESENT) && keyguardManager != null) {
            D360Logger.d(String.format("[%s#onReceive()] %s Device has been unlocked and user is present", TAG,
                    "[IFTrigger]"));
            TriggerHelper.sendTriggeringEvent(context);
        }
    }

    /**
     * Registers the BroadcastReceiver for the system intent.
     */
    public void registerReceiver(Context context) {
        D360Logger.d(String.format("[%s#registerReceiver()] Registering \"device unlocked\" receiver", TAG));
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Each call registers this same instance with a filter that holds only
        // ACTION_USER_PRESENT.
        context.registerReceiver(this, filter);
    }
}
