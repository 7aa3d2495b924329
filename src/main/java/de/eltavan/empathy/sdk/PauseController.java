/*
 * Pauses a conversation by switching off the camera and microphone through injected callbacks, and
 * remembers how to bring them back. startPause records which devices the config says should be on,
 * disables them, and stores a resume action; isInPause is true exactly while that action is
 * stored. resume runs the action once and then clears it.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

class PauseController {
    private final SDKConfig sdkCfg;
    private final Runnable enableMicrophone;
    private final Runnable disableMicrophone;
    private final Consumer<EmpathyCamera> enableCamera;
    private final Runnable disableCamera;
    private final Producer<Boolean> frontCamActive;
    private Runnable onResume;

    PauseController(SDKConfig sdkCfg, Runnable enableMicrophone, Runnable disableMicrophone, Consumer<EmpathyCamera> enableCamera, Runnable disableCamera, Producer<Boolean> frontCamActive) {
        this.sdkCfg = sdkCfg;
        this.enableMicrophone = enableMicrophone;
        this.disableMicrophone = disableMicrophone;
        this.enableCamera = enableCamera;
        this.disableCamera = disableCamera;
        this.frontCamActive = frontCamActive;
    }

    /**
     * For each device that was on when the pause began, reverts that device's enabled history,
     * then re-enables every device the config now marks as supposed to be on.
     */
    private void restoreDevices(boolean revertCamera, boolean revertMic) {
        if (revertCamera) {
            sdkCfg.getCamEnabledHistory().revert();
        }
        if (revertMic) {
            sdkCfg.getMicEnabledHistory().revert();
        }
        if (sdkCfg.isCamSupposedToBeEnabled()) {
            // A front camera resumes as EmpathyCamera.Default, anything else as Back.
            EmpathyCamera cam = isFrontCamActive() ? EmpathyCamera.Default : EmpathyCamera.Back;
            enableCamera.accept(cam);
        }
        if (sdkCfg.isMicSupposedToBeEnabled()) {
            enableMicrophone.run();
        }
    }

    private boolean isFrontCamActive() {
        // A null result from the producer counts as not front, so the back camera is chosen.
        return frontCamActive.get() != null && frontCamActive.get();
    }

    boolean isInPause() {
        return onResume != null;
    }

    void resume() {
        if (onResume != null) {
            Log.i("EmpathySDK.PauseCtl", "Resuming conversation.");
            onResume.run();
        }
        // Cleared even when nothing was pending, so calling resume again does nothing.
        onResume = null;
    }

    void startPause() {
        // A second startPause keeps the pending action built from the state when the pause
        // began.
        if (isInPause()) {
            return;
        }
        Log.i("EmpathySDK.PauseCtl", "Pausing conversation.");
        // Read before the disable calls, so the resume action reflects the state at the moment the
        // pause started.
        boolean camEnabled = sdkCfg.isCamSupposedToBeEnabled();
        boolean micEnabled = sdkCfg.isMicSupposedToBeEnabled();
        if (sdkCfg.isCamSupposedToBeEnabled()) {
            disableCamera.run();
        }
        if (sdkCfg.isMicSupposedToBeEnabled()) {
            disableMicrophone.run();
        }
        onResume = () -> restoreDevices(camEnabled, micEnabled);
    }
}
