/*
 * Three callbacks: one signals termination success with no status, and two deliver connect and
 * renew results as SpeedportError.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.tr64.misc.SpeedportError;

public interface IIPRenewProgress {

    void onTerminationSuccess();

    void onConnectFinished(SpeedportError soapRequestState);

    void onRenewFinished(SpeedportError soapRequestState);

}
