// Stand-in for org.webrtc.Camera1Capturer (native WebRTC library, in the build the SDK used: with a camera
// handle for the torch): a camera capturer that tracks its state and captures nothing.
package org.webrtc;

import android.content.Context;

public class Camera1Capturer implements CameraVideoCapturer {
    private final Camera1Enumerator.CameraEventsHandler eventsHandler;
    private String deviceName;
    private boolean capturing;
    private boolean flashLight;
    private CapturerObserver observer;

    public Camera1Capturer(String deviceName, Camera1Enumerator.CameraEventsHandler eventsHandler, boolean captureToTexture) {
        this.deviceName = deviceName;
        this.eventsHandler = eventsHandler;
    }

    /** The open camera's torch support. */
    public class CameraHandle {
        public boolean isTorchSupported() {
            return !new Camera1Enumerator(true).isFrontFacing(deviceName);
        }
    }

    public CameraHandle getCamera() {
        return capturing ? new CameraHandle() : null;
    }

    public void enableFlashFlight(boolean enabled) {
        flashLight = enabled;
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // Reports the opening and a successful start at once on the caller's thread and never
        // delivers frames, whereas WebRTC opens the camera asynchronously.
        capturing = true;
        if (eventsHandler != null) {
            eventsHandler.onCameraOpening(deviceName);
        }
        if (observer != null) {
            observer.onCapturerStarted(true);
        }
    }

    @Override
    public void stopCapture() {
        capturing = false;
        if (observer != null) {
            observer.onCapturerStopped();
        }
        if (eventsHandler != null) {
            eventsHandler.onCameraClosed();
        }
    }

    @Override
    public void dispose() {
        // WebRTC's dispose stops capture, but this one sends no stop callbacks.
        capturing = false;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        Camera1Enumerator enumerator = new Camera1Enumerator(true);
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            handler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        int current = java.util.Arrays.asList(names).indexOf(deviceName);
        deviceName = names[(current + 1) % names.length];
        handler.onCameraSwitchDone(enumerator.isFrontFacing(deviceName));
    }
}
