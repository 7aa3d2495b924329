/*
 * Wraps a FritzBoxUpdateInfo object as a BaseResponse; the object is kept as given and can be
 * replaced through the setter.
 */
package de.meldalio.tr064communication.device.response;

import de.meldalio.tr064communication.model.FritzBoxUpdateInfo;

public class FritzBoxUpdateInfoResponse extends BaseResponse{

    private FritzBoxUpdateInfo updateInfo;

    public FritzBoxUpdateInfoResponse(FritzBoxUpdateInfo updateInfo){
        this.updateInfo = updateInfo;
    }

    public FritzBoxUpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(FritzBoxUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

}
