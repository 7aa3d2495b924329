/*
 * Shows a camera preview on a SurfaceView and delivers preview frames to a supplied callback
 * through a preallocated buffer. The surface callbacks drive the lifecycle. surfaceChanged stops
 * any running preview, picks a preview size for the display dimensions, sizes the frame buffer for
 * the preview format and starts the preview, marking the view active. surfaceDestroyed stops the
 * preview, releases the camera passed to the constructor and clears the active flag.
 */
package de.eltavan.empathy.sdk;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/*
* INTERNAL ONLY.
*/

public class WebcamSnapshotProcessor extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Set to true once a preview has started and to false after the surface is destroyed.
     */
    public boolean mActive;
    private SurfaceHolder mHolder;
    private android.graphics.Point getDisplayWH() {
        Point p = new Point();
        mDisplay.getSize(p);
        return p;
    }

    private Display mDisplay;
    private Camera mCamera;
    private Camera.PreviewCallback mCallback;
    private Size mPreviewSize;
    private List<Size> mSupportedPreviewSizes;

    /**
     * Prefers sizes whose width/height ratio is within 0.01 of h/w, and among those picks the
     * height closest to h. If none matches, the closest height wins regardless of ratio, and
     * earlier entries win ties. The result is also stored in mPreviewSize, which surfaceChanged
     * reads. Example: with w=1080 and h=1920 the target is about 1.778, so 1920x1080 qualifies and
     * 1280x960 (1.333) does not.
     */
    private Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.01;
        double targetRatio = (double) h / w;

        double minDiff = Double.MAX_VALUE;

        // A null list returns before mPreviewSize is touched; an empty list reaches the end and
        // sets it to null.
        if (sizes == null) return null;

        Size optimalSize = null;

        // Try to find an size match aspect ratio and size
        for (Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }

        mPreviewSize = optimalSize;

        return optimalSize;
    }

    public WebcamSnapshotProcessor(Context context, Camera camera, Camera.PreviewCallback callback, Display defaultDisplay) {
        super(context);
        mCamera = camera;
        mCallback = callback;
        // Supported sizes are read once here and reused on every surface change.
        mSupportedPreviewSizes = camera.getParameters().getSupportedPreviewSizes();

        mDisplay = defaultDisplay;

        mHolder = getHolder();
        mHolder.addCallback(this);
        // Camera previews needed the push-buffer surface type on older Android versions; newer
        // versions set it automatically and ignore this call.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    void dispose(){
        // Only detaches the frame callback; the preview keeps running until the surface is
        // destroyed.
        mCamera.setPreviewCallbackWithBuffer(null);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("CAM","surfaceCreated");
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("CAM","surfaceDestroyed");
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            // Nulling the field keeps a second destroy from releasing the camera again.
            mCamera = null;
        }
        mActive = false;
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

        Log.i("CAM","surfaceChanged");

        if (mHolder.getSurface() == null){
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            mCamera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
        }

        try{
            Point p = getDisplayWH();
            // The return value is not used; the chosen size is read back through mPreviewSize.
            getOptimalPreviewSize(mSupportedPreviewSizes,p.x,p.y);

            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            mCamera.setParameters(parameters);

            mCamera.setPreviewDisplay(mHolder);

            // Example: a 1920x1080 preview in NV21, at 12 bits per pixel, needs 1920*1080*12/8 =
            // 3110400 bytes.
            int bufSize = mPreviewSize.width * mPreviewSize.height *
                    ImageFormat.getBitsPerPixel(mCamera.getParameters().getPreviewFormat()) / 8;
            byte[] buffer = new byte[bufSize];
            // With setPreviewCallbackWithBuffer, frames arrive only while a queued buffer is
            // available, so after this single buffer is used, more frames arrive only if a buffer
            // is queued again.
            mCamera.addCallbackBuffer(buffer);
            mCamera.setPreviewCallbackWithBuffer(mCallback);

            mCamera.startPreview();
            if (!mActive){
                mActive = true;
            }
        } catch (Exception e){
            // A failure is only logged, and mActive keeps its previous value.
            Log.e("CAM", "Error starting camera preview: " + e.toString());
        }
    }
}
