/*
 * Single asynchronous operation taking a GenericRouter and reporting its result through
 * ICommunicationFinished.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.router.GenericRouter;

public interface IIPRenewController {

    public void renewIP(ICommunicationFinished delegate, GenericRouter routerData);

}
