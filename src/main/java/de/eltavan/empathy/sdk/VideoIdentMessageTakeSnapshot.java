package de.eltavan.empathy.sdk;

import android.media.MediaActionSound;
import android.util.Log;

final class VideoIdentMessageTakeSnapshot implements IEmpathyMessageHandler {

    @Override
    public String getMessageId() {
        return "VideoIdentMessage.TakeSnapshot";
    }

    @Override
    public void handle(EmpathyJavaScriptInterface jsi, EmpathyMsg msg) {
        if (EmpathySDK.debugMode) Log.i("JSInterface/TakeSnp", "Play shutter sound");
        // Only the shutter sound is played here, and no image is captured. Each message creates
        // its own MediaActionSound.
        MediaActionSound sound = new MediaActionSound();
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }
}
