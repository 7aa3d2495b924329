/*
 * View model behind a QR code scanning overlay, bound to its view through observable fields.
 * startUpdate creates a CameraCaptureLoop with this object as its listener, and the loop calls
 * back into onCameraPreview and onBarcodeDecoded. Scanned QR text is parsed and checked against
 * SetupManager, and each result goes out as a sticky ScanQrCodeDecodedEvent that carries the
 * listener. The flashlight button's visibility, icon and on state live in observables, while the
 * back and close buttons post events on the default EventBus.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.zxing.BarcodeFormat;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.event.dslhilfe.BarcodeDecodedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CancelRouterSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ScanQrCodeDecodedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateWlanFlowContentEvent;
import de.meldalio.android.customercenter.model.dslhilfe.WlanFlowContentModel;
import de.meldalio.android.customercenter.ui.views.camera.CameraCaptureLoop;
import de.meldalio.android.customercenter.util.QRCodeDecoder;
import de.meldalio.android.customercenter.view.dslhilfe.ScanQrCodeListener;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;

import java.util.HashMap;

/**
 * View model for scan QR code overlay view.
 *
 */
public class ScanQRCodeViewModel extends AbstractViewModel implements CameraCaptureLoop.Listener {


    public ObservableField<CameraCaptureLoop> cameraCaptureLoop = new ObservableField<>();
    public ObservableBoolean showFlashLight = new ObservableBoolean();
    public ObservableInt flashLightImage = new ObservableInt();
    public ObservableBoolean flashLightOn = new ObservableBoolean();
    /**
     * Set once in the constructor from the device's camera-flash feature, and read by
     * onCameraPreview to decide whether the flashlight button is shown.
     */
    private boolean isFlashLightSupported = false;
    /**
     * Toggle state for the flashlight; after each click, flashLightOn and flashLightImage mirror
     * the new value.
     */
    private boolean shouldFlashLightBeEnabled = false;


    /**
     * Passed along inside every ScanQrCodeDecodedEvent, so whoever receives the event can reach
     * the view's listener.
     */
    private ScanQrCodeListener scanQrCodeListener;

    public ScanQRCodeViewModel(ScanQrCodeListener scanQrCodeListener) {
        flashLightImage.set(R.drawable.ic_vector_flashlight_off);
        flashLightOn.set(false);

        isFlashLightSupported = App.getModule().getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        this.scanQrCodeListener = scanQrCodeListener;
    }

    @Override
    public void startUpdate() {
        // A fresh loop is created on each startUpdate and published through the observable so the
        // bound view can use it; the flash button stays hidden until the first preview callback.
        cameraCaptureLoop.set(new CameraCaptureLoop(this));
        showFlashLight.set(false);
        showHeaderSpinner.set(false);
        WlanFlowContentModel.startUpdateViewModels();
    }

    public void onEventMainThread(UpdateWlanFlowContentEvent event) {
    }



    public void onOKButtonClick() {
        onClick(true);
    }

    public void onCancelButtonClick() {
        onClick(false);
    }

    public void onFlashLightClicked() {
        // Starting from false, the first click sets the on state and the on icon and then flips
        // the flag to true; the next click restores the off state and icon.
        if (!shouldFlashLightBeEnabled) {
            flashLightOn.set(true);
            flashLightImage.set(R.drawable.ic_vector_flashlight_on);
        } else {
            flashLightOn.set(false);
            flashLightImage.set(R.drawable.ic_vector_flashlight_off);
        }

        shouldFlashLightBeEnabled = !shouldFlashLightBeEnabled;
    }

    @Override
    public void onCameraPreview() {
        if (isFlashLightSupported) {
            showFlashLight.set(true);
        } else {
            showFlashLight.set(false);
        }
    }

    @Override
    public void onBarcodeDecoded(BarcodeDecodedEvent event) {
        if (event.format == BarcodeFormat.QR_CODE) {
            final HashMap<String, String> qrCodeContent = QRCodeDecoder.decodeSpeedportQRCode(event.text);
            // Fails when the decoder returns null or when SetupManager cannot map the content to a
            // device type.
            if (qrCodeContent == null || SetupManager.getInstance().getDeviceTypeBasedOnQRCode(qrCodeContent) == null) {
                onQRCodeDecoded(false, null);
            } else {
                // Only success is reported after a 500 ms delay, while failures are posted at
                // once; new Handler() needs a Looper on the calling thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onQRCodeDecoded(true, qrCodeContent);
                    }
                }, 500);
            }
        } else {
            // Any barcode format other than QR code counts as a failed scan.
            onQRCodeDecoded(false, null);
        }
    }

    private void onQRCodeDecoded(boolean success, HashMap<String, String> qrcodeContent) {
        // Posted sticky, so a subscriber that registers after the scan still receives the latest
        // result.
        EventBus.getDefault().postSticky(new ScanQrCodeDecodedEvent(scanQrCodeListener, success, qrcodeContent));
    }

    private void playBling() {
        MediaPlayer mp = MediaPlayer.create(App.getModule().getAppContext(), R.raw.bling);
        // The player releases itself once playback completes.
        mp.setOnCompletionListener((m) -> {
            m.release();
        });
        mp.start();

    }

    public void onBackButtonClicked() {
        EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
    }

    private void onClick(boolean success) {
    }

    public void onCloseButtonClicked() {
        // Tracking parameters are set before the cancel event is posted.
        SetupManager.getInstance().setCancelRouterSetupTrackingParams("QRCode Scannen");
        EventBus.getDefault().post(new CancelRouterSetupEvent());
    }

}
