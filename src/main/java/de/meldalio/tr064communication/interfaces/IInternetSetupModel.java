/*
 * Accessors for setup state: the RouterSetup, the access-credentials QR code, and a Speedport QR
 * code setter with no matching getter.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.model.InternetSetupModel;

public interface IInternetSetupModel{
    void setRouterSetup(InternetSetupModel.RouterSetup setup);

    InternetSetupModel.RouterSetup getRouterSetup();

    void setAccessCredentailsQrCode(String accessCredentialsQrcode);

    String getAccessCredentialsQrCode();

    void setSpeedportQrCode(String routerSPorderId);
}
