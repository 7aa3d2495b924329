/*
 * Reports whether the device has a front-facing camera by reading each camera's lens facing from
 * the camera2 system service, reached through the Context each instance holds.
 */
package de.meldalio.android.magentaservice.bean;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;

import de.meldalio.android.magentaservice.util.MsaLogger;

public class CameraManager {
    private Context context;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static CameraManager getInstance(Context context) {
        return new CameraManager(context);
    }

    /**
     * Returns true at the first front-facing lens and skips cameras with no facing value; any
     * exception, or no cameras at all, yields false.
     */
    public boolean isFrontCameraPresent() {
        try {
            android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
            for (int i = 0; i < manager.getCameraIdList().length; i++) {

                String cameraId = manager.getCameraIdList()[i];
                CameraCharacteristics cc = manager.getCameraCharacteristics(cameraId);

                Integer facing = cc.get(CameraCharacteristics.LENS_FACING);

                if (facing == null || facing != CameraCharacteristics.LENS_FACING_FRONT)
                    continue;
                return true;

            }
        } catch (Exception ex) {
            MsaLogger.e("error during request camera info", ex);
        }
        return false;
    }

}
