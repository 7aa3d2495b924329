/*
 * Callback that receives a SmartScanActivityResult for a failed capture.
 */
package de.eltavan.empathy.sdk;

public interface SmartScanImageCaptureFail {

    void onSmartScanImageCaptureFail(SmartScanImageProcessor.SmartScanActivityResult smartScanActivityResult);
}
