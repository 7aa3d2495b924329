/*
 * A layout that hosts a SurfaceView showing the camera preview and feeds its frames to a
 * CameraCaptureLoop. Setting a capture loop registers the view for surface events. Once the
 * surface exists and the view is not GONE, enableCamera opens the back camera, or the front one as
 * a fallback, and binds it to the surface. startCameraPreview then sets orientation, preview size,
 * focus and flash, starts the preview and starts the loop. It only proceeds after surfaceChanged
 * has recorded the surface size. Hiding the view or destroying the surface releases the camera,
 * and a flash change reopens it so the new flash mode is applied.
 */
package de.meldalio.android.customercenter.ui.views.camera;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.camera.util.CameraUtils;
import de.meldalio.android.customercenter.ui.views.camera.util.Rectangle;
import de.meldalio.android.customercenter.util.StringUtils;

import java.util.List;

public class ScanQRCodeCameraView extends RelativeLayout implements SurfaceHolder.Callback
{
	/**
	 * Records which camera enableCamera opened; it stays None until one opens.
	 */
	public static enum CameraType
	{
		None,
		FrontFace,
		BackFace
	}
	
	/**
	 * The application context, used for system services and the flash feature check; the Activity
	 * itself comes from getContext().
	 */
	private Context _context;
	
	private CameraType _cameraType = CameraType.None;
	
	protected SurfaceView _surface;
	
	private SurfaceHolder _surfaceHolder;
	/**
	 * True only between surfaceCreated and surfaceDestroyed; enableCamera does nothing while it is
	 * false.
	 */
	private boolean _isSurfaceReady = false;
	/**
	 * Read by setFlashMode each time the preview is configured.
	 */
	private boolean _flashlightShouldBeEnabled = false;
	
	private WindowManager _windowManager;

	private Camera _camera;
	/**
	 * Computed once in onMeasure while a camera is open, then used by onLayout to keep the
	 * preview's aspect ratio.
	 */
	private Camera.Size previewSize;
	/**
	 * Clockwise rotation applied to the preview; -1 until setCameraDisplayOrientation runs.
	 */
	private int displayOrientation = -1;
	private CameraConfiguration _cameraConfig;

	private CameraCaptureLoop cameraCaptureLoop;
	
	private HandlerThread backgroundThread;
	private Handler backgroundHandler;

	/**
	 * Index of the camera that openCamera last opened; the orientation and rotation code reads it.
	 */
	private int cameraId = -1;

	private boolean flashLightOn = false;

	// CONSTRUCTOR ------------------------------------------------------------

	public ScanQRCodeCameraView(Context context)
	{
		super(context);

		_context = context.getApplicationContext();
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.camera, this, true);

		_surface = (SurfaceView)this.getChildAt(0);
	}
	
	public ScanQRCodeCameraView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		_context = context.getApplicationContext();
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.camera, this, true);

		_surface = (SurfaceView)this.getChildAt(0);
	}
	
	public ScanQRCodeCameraView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		_context = context.getApplicationContext();
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.camera, this, true);

		_surface = (SurfaceView)this.getChildAt(0);
	}
	
	// METHODS ----------------------------------------------------------------

	public void setFlashLightOn(boolean flashLightOn) {
		this.flashLightOn = flashLightOn;
		if(flashLightOn) {
			enableFlashLight();
		} else {
			disableFlashLight();
		}
	}

	/**
	 * Pass a non-null loop before surface events arrive, because disableCamera and
	 * startCameraPreview call the loop without a null check.
	 */
	public void setCameraCaptureLoop(CameraCaptureLoop cameraCaptureLoop) {
		this.cameraCaptureLoop = cameraCaptureLoop;
		if(cameraCaptureLoop != null) {
			initializeSurface();
		}
	}
	
	protected void initializeSurface()
	{
		// The view registers for surface callbacks here, and surfaceCreated later triggers
		// enableCamera.
		_surfaceHolder = _surface.getHolder();
		_surfaceHolder.addCallback(this);
		_surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
		_isSurfaceReady = false;
		
		// The configuration and window manager are created once and kept across repeated calls.
		if (_cameraConfig == null)
			_cameraConfig = new CameraConfiguration();
		
		if (_windowManager == null)
			_windowManager = (WindowManager)_context.getSystemService(Context.WINDOW_SERVICE);
	}
	
	public void enableFlashLight()
	{
		// The flag is kept even without an open camera and takes effect at the next preview start;
		// with an open camera, it closes and reopens it so the flash mode is reapplied.
		_flashlightShouldBeEnabled = true;
		
		if (_camera == null)
			return;
		
		disableCamera();
		enableCamera();
	}
	
	public void disableFlashLight()
	{
		_flashlightShouldBeEnabled = false;
		
		if (_camera == null)
			return;
		
		disableCamera();
		enableCamera();
	}

	public CameraCaptureLoop getCaptureLoop()
	{
		return cameraCaptureLoop;
	}
	
	// CAMERA -----------------------------------------------------------------
	
	@Override
	public void setVisibility(int visibility)
	{
		// Any value other than GONE, INVISIBLE included, tries to open the camera; enableCamera
		// returns early if the surface is not ready.
		if (View.GONE == visibility)
			disableCamera();
		else
			enableCamera();
	    
		super.setVisibility(visibility);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		_isSurfaceReady = true;

		if (View.GONE != getVisibility()) {
			enableCamera();
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		_isSurfaceReady = false;
		
		if (_camera != null)
			disableCamera();
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// The preview cannot start without this size. If enableCamera ran before the first size
		// change, its startCameraPreview call returned early, and this call starts the preview.
		_cameraConfig.setSurfaceResolution(new Rectangle(0, 0, width, height));
		
		if ((_camera != null))
			startCameraPreview();
	}
	
	private void enableCamera() {
		// Without this guard a second call would open another camera over the one already held.
		if (!_isSurfaceReady || _camera != null) {
			return;
		}

		try {
			// versuche an 1. Front-/Backface Camera zu kommen:
			_camera = openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
			if (_camera != null) {
				_cameraType = CameraType.BackFace;
			} else {
				_camera = openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
				if(_camera != null) {
					_cameraType = CameraType.FrontFace;
				}
			}

			// If neither camera opened, _camera is null here, and the resulting exception is
			// caught below, leaving no camera held.
			_camera.setPreviewDisplay(_surfaceHolder);

			startCameraPreview();
		}
		catch (Exception ex)
		{
			// The camera is released on failure so the device camera is not kept locked.
			if (_camera != null)
				_camera.release();
			_camera = null;
		}
	}

	private Camera openCamera(int cameraType) {

		Camera camera = null;
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

		int numberOfCameras = Camera.getNumberOfCameras();
		// The first matching camera that opens is used, and cameraId holds its index.
		for (int i = 0; i < numberOfCameras; i++) {
			Camera.getCameraInfo(i, cameraInfo);
			// The null check keeps the first camera that opens. If opening fails, for example
			// because the camera is in use, the next matching index is tried.
			if (camera == null && cameraInfo.facing == cameraType) {
				try {
					camera = Camera.open(i);
					cameraId = i;
				} catch (RuntimeException e) {}
			}
		}

		return camera;
	}
	
	private void disableCamera()
	{
		if (_camera == null)
			return;

		// The loop is stopped before release, so callbacks still in flight see it as not running.
		cameraCaptureLoop.stopCaptureLoop();
		_camera.stopPreview();
		_camera.release();
		_camera = null;
	}

	private void startCameraPreview() {
		Rectangle surfaceResolution = _cameraConfig.getSurfaceResolution();
		if(surfaceResolution == null)
			return;

		// The preview is stopped because the preview size cannot be changed while it runs.
		_camera.stopPreview();

		Camera.Parameters cameraParameters = _camera.getParameters();

		// Orientation comes first because getBestAspectPreviewSize reads displayOrientation.
		setCameraDisplayOrientation(cameraId, _camera);

		Camera.Size size = CameraUtils.getBestAspectPreviewSize(
				displayOrientation,
                surfaceResolution.width,
				surfaceResolution.height,
				_camera.getParameters());

		// Determine how the camera is oriented
		if (size.width > size.height) {
			// Example: a 640x480 size is stored as 480x640 with flipped set; a 480x640 size is
			// stored as it is.
			_cameraConfig.setFlipped(true);
			_cameraConfig.setCameraResolution(size.height, size.width);
		} else {
			_cameraConfig.setFlipped(false);
			_cameraConfig.setCameraResolution(size);
		}


		// The camera itself always gets the unswapped size.
		cameraParameters.setPreviewSize(size.width, size.height);

		List<Integer> supportedPicFormats = cameraParameters.getSupportedPictureFormats();
		for(int picFormat : supportedPicFormats) {
			if(picFormat == ImageFormat.JPEG) {
				cameraParameters.setPictureFormat(ImageFormat.JPEG);
			}
		}

		setAutoFocusMode(cameraParameters);

		setFlashMode(cameraParameters);

		// Rejected parameters and a failed preview start are both ignored, and the capture loop is
		// started regardless.
		try {
			_camera.setParameters(cameraParameters);
		} catch (Exception ex) {
		}

		try {
			_camera.startPreview();
		} catch(RuntimeException ex) {
		}

        cameraCaptureLoop.startCaptureLoop(_camera, _cameraConfig);
	}

	private void setAutoFocusMode(Camera.Parameters cameraParameters) {

		String focusMode = getBestMatchingAutoFocusMode(cameraParameters);
		cameraParameters.setFocusMode(focusMode);

	}

	public String getAutoFocusMode() {
		// Returns null when no camera is open.
		if(_camera == null || _camera.getParameters() == null)
			return null;

		return _camera.getParameters().getFocusMode();
	}

	/**
	 * OFF is set as the baseline when flash modes exist. A requested light uses TORCH if
	 * supported, else ON. With no request, AUTO is set on devices with a flash if the camera
	 * supports it.
	 */
	private void setFlashMode(Camera.Parameters cameraParameters) {
		List<String> availableFlashModes = cameraParameters.getSupportedFlashModes();
		if(availableFlashModes != null && availableFlashModes.size() > 0) {
			cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		}

		if(_flashlightShouldBeEnabled) {
			if (_context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
					&& availableFlashModes != null
					&& availableFlashModes.size() > 0) {
				// With flash requested, the parameters are pushed to the camera at once. Without
				// torch support, flash is set to ON and an autofocus run is started with an empty
				// callback.
				if (!Camera.Parameters.FLASH_MODE_TORCH.equals(cameraParameters.getFlashMode())) {
					if (availableFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
						cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						this._camera.setParameters(cameraParameters);
					} else {
						cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
						this._camera.setParameters(cameraParameters);

						try {
							this._camera.autoFocus(new Camera.AutoFocusCallback() {
								@Override
								public void onAutoFocus(boolean success, Camera camera) {
								}
							});
						} catch (Exception ex) {
							ex.printStackTrace();
						}

					}
				}
				// TORCH is set again on the parameters object that startCameraPreview later
				// applies.
				if (availableFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH))
					cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			}
		} else {
			if (_context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
					&& availableFlashModes != null
					&& availableFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO))
				cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
		}

	}

	private void setCameraDisplayOrientation(int cameraId, Camera camera) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		// The display rotation constant is mapped to degrees below.
		int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();

		int degrees = 0;
		DisplayMetrics dm = new DisplayMetrics();
		Camera.getCameraInfo(cameraId, info);
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
		}

		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// A front camera mirrors, so the sum is inverted. Sensor 270 with display 0 gives (270
			// + 0) % 360 = 270, then (360 - 270) % 360 = 90. For a back camera, sensor 90 with
			// display 90 gives (90 - 90 + 360) % 360 = 0.
			displayOrientation = (info.orientation + degrees) % 360;
			displayOrientation = (360 - displayOrientation) % 360;
		} else {
			displayOrientation = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(displayOrientation);

		// When the activity fixes its orientation, the picture rotation is derived from the
		// display degrees. Otherwise it comes from displayOrientation, inverted again for a front
		// camera.
		int requestedPicRotation =
				getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
						? getCameraPictureRotation(degrees)
						: info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - displayOrientation) % 360 : displayOrientation;


		Camera.Parameters params = camera.getParameters();
		params.setRotation(requestedPicRotation);
		camera.setParameters(params);
	}

	private int getCameraPictureRotation(int orientation) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		int rotation = 0;
		// The angle is rounded to the nearest multiple of 90; 100 becomes (100 + 45) / 90 * 90 =
		// 90.
		orientation = (orientation + 45) / 90 * 90;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			rotation = (info.orientation - orientation + 360) % 360;
		} else {
			rotation = (info.orientation + orientation) % 360;
		}
		return rotation;
	}

	private String getBestMatchingAutoFocusMode(Camera.Parameters cameraParameters)
    {
        // Priority is a sole supported mode, then continuous picture, then auto, and otherwise the
        // camera's current mode.
        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();

        boolean hasContinuousPictureMode = StringUtils.contains(supportedFocusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        if (supportedFocusModes.size() == 0)
        {
            for (String supportedFocusMode : supportedFocusModes)
            {
            	
            }
        }

        if (supportedFocusModes.size() == 1)
            return supportedFocusModes.get(0);

        if (hasContinuousPictureMode)
            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        
        if (StringUtils.contains(supportedFocusModes, Camera.Parameters.FOCUS_MODE_AUTO))
            return Camera.Parameters.FOCUS_MODE_AUTO;

        return cameraParameters.getFocusMode();
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);

		// The best size is chosen only once, from the first measured size with an open camera.
		if (previewSize == null && _camera != null) {
			previewSize = CameraUtils.getBestAspectPreviewSize(
					displayOrientation,
					width, height, _camera.getParameters());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Preview dimensions are swapped for 90 or 270 so that they match the on-screen
		// orientation.
		if (changed && getChildCount() > 0) {
			final View child = getChildAt(0);

			final int width = right - left;
			final int height = bottom - top;

			int previewWidth = width;
			int previewHeight = height;
			if (previewSize != null) {
				if (displayOrientation == 90 || displayOrientation == 270) {
					previewWidth = previewSize.height;
					previewHeight = previewSize.width;
				} else {
					previewWidth = previewSize.width;
					previewHeight = previewSize.height;
				}
			}

			// Center the child SurfaceView within the parent.
			if (width * previewHeight > height * previewWidth) {
				final int scaledChildWidth = previewWidth * height / previewHeight;
				child.layout((width - scaledChildWidth) / 2, 0,
						(width + scaledChildWidth) / 2, height);
			} else {
				final int scaledChildHeight = previewHeight * width / previewWidth;
				child.layout(0, (height - scaledChildHeight) / 2,
						width, (height + scaledChildHeight) / 2);
			}
		}
	}
	
	// BACKGROUND THREAD ------------------------------------------------------
	
	private void openBackgroundThread()
	{
		backgroundThread = new HandlerThread("camera_background_thread");
		backgroundThread.start();
		// A Handler bound to the thread's looper runs posted work on that thread.
		backgroundHandler = new Handler(backgroundThread.getLooper());
	}
	
	private void closeBackgroundThread()
	{
		if (backgroundHandler != null)
		{
			// quitSafely lets messages already queued finish before the thread stops.
			backgroundThread.quitSafely();
			backgroundThread = null;
			backgroundHandler = null;
		}
	}
	
	// HELPER -----------------------------------------------------------------
	
	Activity getActivity()
	{
		// The view's context must be an Activity, or this cast throws.
		return (Activity)getContext();
	}
}
