/*
 * Runs a one-frame-at-a-time QR code decode loop on an Android camera. startCaptureLoop builds a
 * reader limited to QR codes and asks for a single preview frame. onPreviewFrame wraps that
 * frame's luminance using the configuration's size, swapped back when flipped, and decodeFrame
 * tries to decode it. A successful decode notifies the listener and clears _isRunning, which ends
 * the loop. Otherwise the next frame is requested at once under continuous focus, or after an
 * autofocus pass whose callback requests it. stopCaptureLoop or a RuntimeException from the camera
 * also clears the flag, after which pending callbacks do nothing.
 */
package de.meldalio.android.customercenter.ui.views.camera;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import de.meldalio.android.customercenter.event.dslhilfe.BarcodeDecodedEvent;
import de.meldalio.android.customercenter.ui.views.camera.util.Rectangle;
import de.meldalio.android.customercenter.ui.views.camera.util.YUVLuminanceSource;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class CameraCaptureLoop implements Camera.PreviewCallback, Camera.AutoFocusCallback
{
	// PRIVATE ATTRIBUTES -----------------------------------------------------

	private Listener _listener;
	/**
	 * Set by startCaptureLoop and cleared by stopCaptureLoop; every frame request goes through
	 * this handle.
	 */
	private Camera _camera;
	
	/**
	 * Recreated on each start and configured from _hints, so it only looks for the formats chosen
	 * in the constructor.
	 */
	private MultiFormatReader _reader;
	
	private CameraConfiguration _cameraConfiguration;
	/**
	 * Checked by both callbacks before they request another frame; cleared by stop, by a
	 * successful decode, or by a camera RuntimeException.
	 */
	private boolean _isRunning;
	
	private long _frameCount = 0;
	private long _previousTime = 0;
	
	/**
	 * Frames per second averaged over windows of more than one second; written only by
	 * calculateFPS.
	 */
	protected float _fps = 0;
	
	/**
	 * Filled once in the constructor and handed to every reader that startCaptureLoop creates.
	 */
	private final Map<DecodeHintType, Object> _hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
	
	// INTERFACE --------------------------------------------------------------
	
	public interface Listener
	{
		/**
		 * Called once per successful decode; the loop has stopped by the time the next frame would
		 * be due.
		 */
		public void onBarcodeDecoded(BarcodeDecodedEvent event);
		/**
		 * Called after every frame handled while running, whether or not a code was found.
		 */
		public void onCameraPreview();
	}
	
	// CONSTRUCTORS -----------------------------------------------------------
	
	public CameraCaptureLoop(Listener listener)
	{
		final Collection<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
		// Only QR_CODE is listed, so the reader skips every other barcode format.
		formats.addAll(EnumSet.of(BarcodeFormat.QR_CODE));
		
		_hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		_listener = listener;
	}
	
	// METHODS ----------------------------------------------------------------
	
	public void setListener(Listener listener)
	{
		_listener = listener;
	}
	
	/**
	 * Call this with a previewing camera. A one-shot callback delivers exactly one frame; each
	 * later frame is requested by decodeFrame or onAutoFocus.
	 */
	public void startCaptureLoop(Camera camera, final CameraConfiguration cameraConfiguration)
	{
		_camera = camera;
		_cameraConfiguration = cameraConfiguration;
		
		_reader = new MultiFormatReader();
		_reader.setHints(_hints);
		
		_isRunning = true;
		_camera.setOneShotPreviewCallback(this);
	}
	
	/**
	 * Pending callbacks are not cancelled; they see the cleared flag and return without touching
	 * the camera.
	 */
	public void stopCaptureLoop()
	{
		_isRunning = false;
		_camera = null;
	}
	
	@Override
	public void onAutoFocus(boolean success, Camera camera)
	{
		try
		{
			if (_isRunning)
			{
				// Runs whether focusing succeeded or not, so a failed focus still leads to the
				// next frame.
				_camera.setOneShotPreviewCallback(this);
			}
		}
		catch (RuntimeException ex)
		{
			// A camera failure here ends the loop instead of propagating out of the callback.
			_isRunning = false;
		}
	}

	@Override
	public void onPreviewFrame(byte[] yuvFrameData, Camera camera)
	{
		if (!_isRunning)
		{
			return;
		}
		
		// The configuration stores a flipped preview in swapped form, so it is swapped back to the
		// raw frame size. A 640x480 preview is stored as 480 wide and 640 high with flipped set;
		// here that gives width 640 and height 480.
		final int width = _cameraConfiguration.isFlipped() ? _cameraConfiguration.getCameraHeight() : _cameraConfiguration.getCameraWidth();
		final int height = _cameraConfiguration.isFlipped() ? _cameraConfiguration.getCameraWidth() : _cameraConfiguration.getCameraHeight();
		
		// The region is transposed for the same reason, so that it lines up with the raw frame's
		// axes.
		final Rectangle roi = _cameraConfiguration.isFlipped() ? _cameraConfiguration.getCameraCapturePreviewFrame().transpose() : _cameraConfiguration.getCameraCapturePreviewFrame();
		final LuminanceSource luminanceSource = new YUVLuminanceSource(yuvFrameData, width, height, roi, false);
		decodeFrame(luminanceSource);
		
		notifyOnCameraPreview();
	}
	
	protected void decodeFrame(LuminanceSource luminanceSource)
	{
		final BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
		
		try
		{
			// Throws when no code is found; the empty catch lets the loop go on to the next frame.
			final Result barcodeResult = _reader.decodeWithState(bitmap);
			notifyOnBarcodeDecoded(new BarcodeDecodedEvent(barcodeResult));
			
			// Stops requesting frames after the first decode, so one scan yields one event.
			_isRunning = false;
		}
		catch (Exception ex) { }
		
		try
		{
			if (_isRunning)
            {
				// Continuous modes refocus by themselves, so the next frame is requested at once.
				// Other modes autofocus first, and onAutoFocus then requests the frame.
				final String focusMode = _camera.getParameters().getFocusMode().toLowerCase();
                if (focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) || focusMode.endsWith(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                {
                    _camera.setOneShotPreviewCallback(this);
                }
                else
                {
                	_camera.autoFocus(this);
                }
            }
		}
		catch (RuntimeException ex)
		{
			// Any camera error while requesting the next frame ends the loop.
			_isRunning = false;
		}
	}
	
	protected void notifyOnBarcodeDecoded(BarcodeDecodedEvent event)
	{
		if (_listener != null)
		{
			_listener.onBarcodeDecoded(event);
		}
	}
	
	protected void notifyOnCameraPreview()
	{
		if (_listener != null)
		{
			_listener.onCameraPreview();
		}
	}
	
	private void calculateFPS()
	{
		// Example: with _previousTime set, 30 frames over 1500 ms gives 30 / 1.5 = 20 fps, and the
		// count then restarts.
		_frameCount++;
		long currentTime = System.currentTimeMillis();
		
		float delta = currentTime - _previousTime;
		if (delta > 1000)
		{
			_fps = _frameCount / (delta / 1000);
			_previousTime = currentTime;
			_frameCount = 0;
		}
	}
}
