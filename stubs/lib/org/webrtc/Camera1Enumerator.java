// Stand-in for org.webrtc.Camera1Enumerator (native WebRTC library): names the device's cameras through android.hardware.Camera.
package org.webrtc;

import android.hardware.Camera;

public class Camera1Enumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            // Names leave out the orientation that WebRTC appends, so the suffix checks below work
            // on them; WebRTC instead matches the name to a camera index.
            names[i] = "Camera " + i + (isFrontFacing(i) ? ", Facing front" : ", Facing back");
        }
        return names;
    }

    private static boolean isFrontFacing(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public boolean isFrontFacing(String deviceName) {
        return deviceName.endsWith("Facing front");
    }

    public boolean isBackFacing(String deviceName) {
        return deviceName.endsWith("Facing back");
    }

    public CameraVideoCapturer createCapturer(String deviceName, CameraEventsHandler eventsHandler) {
        return new Camera1Capturer(deviceName, eventsHandler, captureToTexture);
    }

    public interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }
}
