/*
 * Carries one int result as a BaseResponse; it has no unset state and holds the constructor
 * argument until setIntValue changes it.
 */
package de.meldalio.tr064communication.device.response;

public class IntegerResponse extends BaseResponse{

    private int value;

    public IntegerResponse(int val){
        this.value = val;
    }


    public int getIntValue() {
        return value;
    }

    public void setIntValue(int value) {
        this.value = value;
    }
}
