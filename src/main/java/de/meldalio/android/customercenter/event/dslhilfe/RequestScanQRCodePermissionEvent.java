/*
 * Has no fields, so receivers react only to its type.
 */
package de.meldalio.android.customercenter.event.dslhilfe;

public class RequestScanQRCodePermissionEvent {
    public RequestScanQRCodePermissionEvent() {
    }
}
