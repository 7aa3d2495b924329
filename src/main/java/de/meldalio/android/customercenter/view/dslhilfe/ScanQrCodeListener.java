package de.meldalio.android.customercenter.view.dslhilfe;

import java.util.HashMap;

/**
 * Held by ScanQRCodeFragment and given to its view model when the view is created.
 */
public interface ScanQrCodeListener {
     /*
      * Called by ScanQRCodeViewModel with the data decoded from a QR code
      */
     void onQRCodeDecoded(HashMap<String, String> dataMap);
}
