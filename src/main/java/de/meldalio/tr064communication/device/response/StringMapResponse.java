/*
 * Carries a string-to-string map as a BaseResponse; the map is held by reference, so later changes
 * to the caller's map show through getStringMap.
 */
package de.meldalio.tr064communication.device.response;

import java.util.Map;

public class StringMapResponse extends BaseResponse{

    private Map<String, String> map;

    public StringMapResponse(Map<String, String> value){
        this.map = value;
    }


    public Map<String, String> getStringMap() {
        return map;
    }

    public void setStringValue(Map<String, String> value) {
        this.map = value;
    }
}
