/*
 * Public entry points of the connection steering library. The implementation needs init first:
 * most other methods throw InvalidConnectionSteeringState or fail a null check before it. Session
 * getters return 0, and setSessionListener does nothing.
 */
package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import de.meldalio.android.connectivitymanagement.exceptions.InvalidConnectionSteeringState;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidCredentialsProviderState;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;

import java.util.List;

public interface ConnectionSteeringApi {
    /**
     * Creates the repository and the session, connection, KPI and prediction controllers, then
     * starts KPI collection.
     */
    void init(Context context);

    boolean isSteeringEnabled() throws InvalidConnectionSteeringState;

    void startSteering() throws InvalidCredentialsProviderState, InvalidConnectionSteeringState;

    /**
     * After init, repeated calls to stop are tolerated. Without init, the implementation throws
     * InvalidConnectionSteeringState.
     */
    void stopSteering();

    void provideCredentials(CredentialsProvider credentialsProvider);

    void provideSteeringListener(ConnectionSteeringListener listener) throws InvalidConnectionSteeringState;

    boolean connect(String ssid);

    boolean disconnect();

    void setSessionListener(SessionListener listener);

    long getCurrentSessionTimeElapsed();

    double getCurrentSessionConsumption();

    void setLoginPermissionRequiredListener(LoginPermissionRequiredListener listener);

    void handleLoginPermission(String ssid, boolean permitted);

    List<ManagedNetwork> getManagedNetworks();

    /**
     * Replaces the managed networks with the repository's defaults and returns them.
     */
    List<ManagedNetwork> resetMangedNetworks();

    void updateManagedNetworks(List<ManagedNetwork> managedNetworks);

    LifecycleObserver getAppLifecycleObserver(Context context);
}
