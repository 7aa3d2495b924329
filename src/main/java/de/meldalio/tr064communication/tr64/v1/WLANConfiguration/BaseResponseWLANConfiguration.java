/*
 * Joins a version into the WLANConfiguration service prefix; for example, version "3" gives
 * urn:dslforum-org:service:WLANConfiguration:3#, ready for an action name.
 */
package de.meldalio.tr064communication.tr64.v1.WLANConfiguration;

import de.meldalio.tr064communication.tr64.v1.Base.BaseResponse;

public abstract class BaseResponseWLANConfiguration extends BaseResponse {

    public static final String WLAN_CONFIGURATION_SERVICE(String version) {
        return "urn:dslforum-org:service:WLANConfiguration:" + version + "#";
    }

}
