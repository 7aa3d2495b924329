package de.meldalio.android.customercenter.event.dslhilfe;

/**
 * Event will be sent in order to update the view for the Scan QR Code permission.
 */
public class ScanQrCodePermissionUpdateEvent {
}
