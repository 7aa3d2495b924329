/*
 * Callback delivering a BaseResponse when a low-level router request finishes.
 */
package de.meldalio.tr064communication.interfaces;

import de.meldalio.tr064communication.device.response.BaseResponse;

public interface IRequestFinished {

    public void requestFinished(BaseResponse response);

}
