/*
 * Callback that reports the SSID of the Wi-Fi that was connected.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface IWlanConnected extends ITR064Base {
    void onWlanConntected(String ssid);
}
