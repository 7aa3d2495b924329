/*
 * Shows a live preview from a back-facing camera inside a TextureView and can return the current
 * frame as JPEG bytes. When the surface texture becomes available, it picks the camera and a
 * preview size, opens the camera on a background HandlerThread and resizes itself to the preview's
 * aspect ratio. The open callback then builds a repeating preview capture session onto the
 * texture. Destroying the texture, or a camera disconnect or error, closes the session, the device
 * and the thread. Camera permission must already be granted; without it nothing opens and no error
 * is reported.
 */
package de.meldalio.android.customercenter.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import de.meldalio.android.customercenter.App;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

public class CameraView extends TextureView implements TextureView.SurfaceTextureListener {
    private String cameraId;
    private CameraDevice cameraDevice;
    private Size previewSize;
    private CameraManager cameraManager;
    private Handler backgroundHandler;
    private HandlerThread backgroundThread;
    private CameraCaptureSession cameraCaptureSession;
    /**
     * Width and height of the surface texture at the time it became available, used only by
     * adaptImagePreviewSize.
     */
    private Pair<Integer, Integer> layoutSize;

    public CameraView(Context context) {
        super(context);
        init();
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor registers the view as its own texture listener, so the camera lifecycle is
     * driven by the texture's callbacks.
     */
    private void init() {
        this.setSurfaceTextureListener(this);
    }

    /**
     * Views that are not a CameraView are ignored without error.
     */
    public static void setCameraIndex(View view, int cameraIndex) {
        if(!(view instanceof CameraView)) return;

        ((CameraView)view).setCameraIndex(cameraIndex);
    }

    private void setCameraIndex(int cameraIndex) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Order matters: setUpCamera picks cameraId and previewSize, and adaptImagePreviewSize
        // needs previewSize and layoutSize. openCamera only starts an asynchronous open. Without a
        // back camera nothing is opened and the view stays empty.
        setUpCamera();
        if (cameraId == null) {
            return;
        }
        openCamera();
        layoutSize = new Pair<>(width, height);
        adaptImagePreviewSize();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        closeCamera();
        closeBackgroundThread();
        // Returning false tells TextureView that it should not release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * The loop does not stop at a match, so when several back cameras are listed the last one sets
     * cameraId. previewSize is the first size the map reports for SurfaceTexture and is not
     * matched to the view.
     */
    private void setUpCamera() {
        if(cameraManager == null) {
            cameraManager = (CameraManager) App.getModule().getAppContext().getSystemService(Context.CAMERA_SERVICE);
        }

        try {
            for(String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                if(cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) != CameraCharacteristics.LENS_FACING_BACK) {
                    continue;
                }

                StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
                cameraId = id;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void openCamera() {
        try {
            // Without the CAMERA permission this returns without opening anything or notifying the
            // caller.
            if (ActivityCompat.checkSelfPermission(App.getModule().getAppContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
                    @Override
                    public void onOpened(CameraDevice cameraDevice) {
                        CameraView.this.cameraDevice = cameraDevice;
                        createPreviewSession(CameraView.this.cameraDevice);
                    }

                    @Override
                    public void onDisconnected(CameraDevice cameraDevice) {
                        // Before onOpened the field is not yet set, so the device passed in is
                        // closed here too.
                        cameraDevice.close();
                        closeCamera();
                        closeBackgroundThread();
                    }

                    @Override
                    public void onError(CameraDevice cameraDevice, int i) {
                        // Before onOpened the field is not yet set, so the device passed in is
                        // closed here too.
                        cameraDevice.close();
                        closeCamera();
                        closeBackgroundThread();
                    }
                };

                // The background thread is created lazily and reused. Camera callbacks and the
                // repeating request all run on it.
                if(backgroundHandler == null) {
                    openBackgroundThread();
                }
                cameraManager.openCamera(cameraId, deviceStateCallback, backgroundHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background thread from onOpened. The texture's buffer is set to previewSize so
     * frames arrive at that resolution, and a TEMPLATE_PREVIEW request targets that single
     * surface.
     */
    public void createPreviewSession(CameraDevice cameraDevice) {
        try {
            SurfaceTexture surfaceTexture = getSurfaceTexture();
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            Surface previewSurface = new Surface(surfaceTexture);
            CaptureRequest.Builder captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            captureRequestBuilder.addTarget(previewSurface);

            cameraDevice.createCaptureSession(Collections.singletonList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // A null device means closeCamera ran before configuration finished, so no
                    // repeating request is started on a closed camera.
                    if(CameraView.this.cameraDevice == null) {
                        return;
                    }

                    try {
                        CaptureRequest captureRequest = captureRequestBuilder.build();
                        CameraView.this.cameraCaptureSession = session;
                        // Repeats the preview request until the session is closed; there is no
                        // per-frame callback.
                        CameraView.this.cameraCaptureSession.setRepeatingRequest(captureRequest, null, CameraView.this.backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats the preview's width-to-height ratio as the view's height-to-width, fits it inside the
     * layout size and keeps the aspect ratio. For example, a 1920x1080 preview gives a ratio of
     * about 1.78. On a 1080x1800 surface the height would be 1920, which exceeds 1800, so the
     * width becomes 1012 and the height 1800.
     */
    private void adaptImagePreviewSize() {
        int screenWidth = layoutSize.first;
        int screenHeight = layoutSize.second;

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        float ratio = (float)previewSize.getWidth()/previewSize.getHeight();
        float layoutHeight = screenWidth * ratio;

        if(layoutHeight <= screenHeight) {
            layoutParams.width = screenWidth;
            layoutParams.height = (int)(layoutHeight);
        }else{
            layoutParams.width = (int)(screenHeight / ratio);
            layoutParams.height = screenHeight;
        }

        setLayoutParams(layoutParams);
    }

    private void openBackgroundThread() {
        backgroundThread = new HandlerThread("camera_background_thread");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void closeBackgroundThread() {
        if(backgroundHandler != null) {
            // quitSafely lets messages already due finish before the looper stops. Both fields are
            // reset so openCamera creates a fresh thread next time.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    private void closeCamera() {
        // The session is closed before its device. Each field is set to null so repeated calls
        // from several callbacks do nothing.
        if(cameraCaptureSession != null) {
            cameraCaptureSession.close();
            cameraCaptureSession = null;
        }

        if(cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    /**
     * Captures whatever frame the texture is showing, at the view's size, and encodes it as JPEG
     * at quality 80.
     */
    public byte[] getImage() {
        Bitmap bitmap = this.getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return stream.toByteArray();
    }
}
