/*
 * Turns the speakerphone off when a headset is plugged in and on when it is unplugged, based on
 * the broadcast's state extra.
 */
package de.eltavan.empathy.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

final class HeadsetPluggedBroadcastReceiver extends BroadcastReceiver {

    public HeadsetPluggedBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Handle (un)plugging of headsets
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if(audioManager == null) {
            return;
        }
        // A missing state extra defaults to 0 and so counts as unplugged; values other than 0 and
        // 1 change nothing.
        int state = intent.getIntExtra("state", 0);
        switch(state) {
            case 0: // Headset unplugged
                audioManager.setSpeakerphoneOn(true);
                break;
            case 1: // Headset plugged in
                audioManager.setSpeakerphoneOn(false);
                break;
        }
    }
}
