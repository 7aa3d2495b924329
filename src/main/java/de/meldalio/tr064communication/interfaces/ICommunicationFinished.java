/*
 * Callback receiving the BaseResponse when a controller-level router operation completes.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.response.BaseResponse;

public interface ICommunicationFinished {

    public void communicationFinished(BaseResponse response);

}
