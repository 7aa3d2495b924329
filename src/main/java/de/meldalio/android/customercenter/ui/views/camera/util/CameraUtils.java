package de.meldalio.android.customercenter.ui.views.camera.util;

import android.hardware.Camera;

public class CameraUtils {

    private static final double ASPECT_TOLERANCE = 0.1;

    /**
     * Calculates the best Camera-Resolution for a given TextureView-Resolution
     * The given Camera-Resolution has the nearest aspect ratio compared to the TextureView-Resolution
     * @param screenOrientation The activities screen orientation
     * @param w The TextureView width
     * @param h The TextureView height
     * @param cameraParams The cameraparameters of the device
     * @return Best resolution as Camera.Size
     */
    public static Camera.Size getBestAspectPreviewSize(int screenOrientation, int w, int h, Camera.Parameters cameraParams) {

        // Division is done in double so a ratio like 1080/1920 keeps its fraction (0.5625) instead
        // of truncating to 0.
        double targetRatio = (double) w / h;

        // correct aspect ratio for landscape layout
        if (screenOrientation == 90 || screenOrientation == 270) {
            // At 90 or 270 degrees the ratio is inverted so it is compared in the camera's
            // orientation. For example, a 1080x1920 view gives 1920/1080 ≈ 1.78, and a 1280x720
            // preview then matches exactly.
            targetRatio = (double) h / w;
        }

        double minAspectDiff = Double.MAX_VALUE;
        Camera.Size optimalPreviewSize = null;

        // Keeps the size with the smallest absolute ratio difference. On a tie the first listed
        // size wins, because the test is strictly less-than. Returns null when no sizes are
        // listed.
        for (Camera.Size size : cameraParams.getSupportedPreviewSizes()) {
            double ratio = (double) size.width / size.height;
            double aspectDiff = ratio - targetRatio;
            if (Math.abs(aspectDiff) < minAspectDiff) {
                minAspectDiff = Math.abs(aspectDiff);
                optimalPreviewSize = size;
            }
        }

        return optimalPreviewSize;

    }

}
