package de.meldalio.tr064communication.device.response;

/**
 * Single String result. The raw response and error stay null.
 */
public class StringResponse extends BaseResponse {

    private String value;

    public StringResponse(String val) {
        this.value = val;
    }

    public String getStringValue() {
        return value;
    }
}
