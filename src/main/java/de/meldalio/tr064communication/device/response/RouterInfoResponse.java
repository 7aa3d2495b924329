/*
 * Wraps a RouterInfo object as a BaseResponse; the object is kept as given and can be replaced
 * through the setter.
 */
package de.meldalio.tr064communication.device.response;

import de.meldalio.tr064communication.model.base.RouterInfo;

public class RouterInfoResponse extends BaseResponse {

    private RouterInfo routerInfo;

    public RouterInfoResponse(RouterInfo routerInfo){
        this.routerInfo = routerInfo;
    }

    public RouterInfo getRouterInfo() {
        return routerInfo;
    }

    public void setRouterInfo(RouterInfo routerInfo) {
        this.routerInfo = routerInfo;
    }
}
