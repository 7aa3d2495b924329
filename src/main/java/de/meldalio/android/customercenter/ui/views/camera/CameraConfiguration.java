/*
 * Holds the preview geometry that the camera view and the capture loop share. It keeps the camera
 * resolution, stored with width and height swapped when the preview is landscape and the flipped
 * flag is set. It also keeps the surface size and the capture region. Each resolution change
 * rebuilds the capture region so that it covers the whole stored image.
 */
package de.meldalio.android.customercenter.ui.views.camera;

import android.hardware.Camera;

import de.meldalio.android.customercenter.ui.views.camera.util.Rectangle;

public class CameraConfiguration
{
	// CONSTANTS --------------------------------------------------------------
	
	static final int CAPTURE_MIN_WIDTH = 240;
	static final int CAPTURE_MIN_HEIGHT = 240;
	
	static final int CAPTURE_MAX_WIDTH = 640;
	static final int CAPTURE_MAX_HEIGHT = 640;
	
	// ATTRIBUTES -------------------------------------------------------------
	
	private int _cameraWidth = -1;
	/**
	 * Both dimensions are -1 until the first setCameraResolution call.
	 */
	private int _cameraHeight = -1;
	
	/**
	 * True when the stored width and height are the camera preview size swapped; readers must swap
	 * them back before using raw frame data.
	 */
	private boolean _flipped = false;
	
	private Rectangle _surfaceResolution = null;
	private Rectangle _cameraCaptureSurfaceFrame = null;
	/**
	 * Rebuilt on every resolution change, so it always matches the latest stored size.
	 */
	private Rectangle _cameraCapturePreviewFrame = null;
	
	// METHODS ----------------------------------------------------------------
	
	int getCameraWidth()
	{
		return _cameraWidth;
	}
	
	int getCameraHeight()
	{
		return _cameraHeight;
	}
	
	void setCameraResolution(int width, int height)
	{
		_cameraWidth = width;
		_cameraHeight = height;
		
		calculateCapturePreviewFrame();
	}
	
	void setCameraResolution(final Camera.Size cameraResolution)
	{
		_cameraWidth = cameraResolution.width;
		_cameraHeight = cameraResolution.height;
		
		calculateCapturePreviewFrame();
	}
	
	Rectangle getSurfaceResolution()
	{
		return _surfaceResolution;
	}
	
	void setSurfaceResolution(final Rectangle surfaceResolution)
	{
		_surfaceResolution = surfaceResolution;
	}
	
	public Rectangle getCameraCaptureSurfaceFrame()
	{
		return _cameraCaptureSurfaceFrame;
	}
	
	Rectangle getCameraCapturePreviewFrame()
	{
		return _cameraCapturePreviewFrame;
	}
	
	protected void calculateCapturePreviewFrame()
	{
		// The region starts at the origin and spans the whole stored image; a stored 480x640 gives
		// (0, 0, 480, 640).
		_cameraCapturePreviewFrame = new Rectangle(0, 0, _cameraWidth, _cameraHeight);
		_cameraCapturePreviewFrame.width = _cameraWidth;
		_cameraCapturePreviewFrame.height = _cameraHeight;
        _cameraCapturePreviewFrame.x = 0;
        _cameraCapturePreviewFrame.y = 0;
	}
	
	public void setFlipped(boolean flipped)
	{
		_flipped = flipped;
	}
	
	public boolean isFlipped()
	{
		return _flipped;
	}
}
