package de.meldalio.android.connectivitymanagement.wispr;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;

/**
 * Manages the state of per SSID login settings as per user's choice, specifically whether
 * auto login is enabled for a given SSID or not.
 */
public class UserLoginSettings implements WisprLoginSettings {

    private final CentralRepository centralRepository;

    UserLoginSettings(Context context) {
        centralRepository = CentralRepository.getInstance(context);
    }

    @Override
    public boolean isAutoLoginEnabled(String ssid) {
        ManagedNetwork managedNetwork = centralRepository.getManagedNetworkBySsid(ssid);
        return managedNetwork != null && managedNetwork.isAutoLogin();
    }

    @Override
    public boolean isNetworkManaged(String ssid) {
        return centralRepository.isManagedNetwork(ssid);
    }

}
