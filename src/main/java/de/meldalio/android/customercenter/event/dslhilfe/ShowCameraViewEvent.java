/*
 * Carries only the ScanQrCodeListener for the receiver that shows the camera view.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.view.dslhilfe.ScanQrCodeListener;

public class ShowCameraViewEvent {
    public ScanQrCodeListener scanQrCodeListener;

    public ShowCameraViewEvent(ScanQrCodeListener scanQrCodeListener) {
        this.scanQrCodeListener = scanQrCodeListener;
    }
}
