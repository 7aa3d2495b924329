package de.eltavan.empathy.sdk;

import android.media.MediaActionSound;
import android.util.Log;

final class VideoIdentMessageTakeSnapshot implements IEmpathyMessageHandler {

    private static final MediaActionSound SHUTTER_SOUND = new MediaActionSound();

    @Override
    public String getMessageId() {
        return "VideoIdentMessage.TakeSnapshot";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        if (EmpathySDK.debugMode) Log.i("JSInterface/TakeSnp", "Play shutter sound");
        // Only the shutter sound is played here, and no image is captured. All messages share
        // one MediaActionSound.
        SHUTTER_SOUND.play(MediaActionSound.SHUTTER_CLICK);
    }
}
