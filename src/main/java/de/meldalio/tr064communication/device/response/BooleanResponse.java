package de.meldalio.tr064communication.device.response;

/**
 * Single boolean result. The raw response and error stay null.
 */
public class BooleanResponse extends BaseResponse {

    private boolean value;

    public BooleanResponse(boolean val) {
        this.value = val;
    }

    public boolean getBooleanValue() {
        return value;
    }
}
