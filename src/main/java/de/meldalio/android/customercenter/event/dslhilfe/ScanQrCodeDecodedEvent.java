/*
 * Carries the ScanQrCodeListener to notify, a success flag and the decoded QR content as a
 * string-to-string map.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

import de.meldalio.android.customercenter.view.dslhilfe.ScanQrCodeListener;

import java.util.HashMap;

public class ScanQrCodeDecodedEvent {
    public ScanQrCodeListener scanQrCodeListener;
    public boolean success;
    /**
     * Holds the very map passed in, not a copy.
     */
    public HashMap<String, String> qrCodeContent;

    public ScanQrCodeDecodedEvent(ScanQrCodeListener scanQrCodeListener, boolean success, HashMap<String, String> qrCodeContent) {
        this.scanQrCodeListener = scanQrCodeListener;
        this.success = success;
        this.qrCodeContent = qrCodeContent;
    }
}
