/*
 * Callback for Wi-Fi being enabled. It redeclares the inherited timeout method without changing
 * it.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface IWlanEnabled extends ITR064Base {
    @Override
    void onTimeout();

    void onWlanEnabled();
}
