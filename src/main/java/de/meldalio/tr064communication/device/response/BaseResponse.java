/*
 * Common base for typed router responses: it can hold the parsed SOAP envelope and a
 * SpeedportError, both optional. They are set through whichever constructor fits or through the
 * setters, and subclasses add their own payload fields.
 */
package de.meldalio.tr064communication.device.response;

import de.meldalio.tr064communication.tr64.misc.SpeedportError;

public class BaseResponse {

    private ResponseXML rawResponse;
    private SpeedportError speedportError;

    public BaseResponse(){

    }

    public BaseResponse(ResponseXML response){
        rawResponse = response;
    }

    public BaseResponse(ResponseXML response, SpeedportError speedportError){
        rawResponse = response;
        this.speedportError = speedportError;
    }

    public BaseResponse(SpeedportError speedportError){
        this.speedportError = speedportError;
    }

    public ResponseXML getRawResponse() {
        return rawResponse;
    }

    public void setRawResponse(ResponseXML rawResponse) {
        this.rawResponse = rawResponse;
    }

    public SpeedportError getSpeedportError() {
        return speedportError;
    }

    public void setSpeedportError(SpeedportError speedportError) {
        this.speedportError = speedportError;
    }

    @Override
    public String toString() {
        if(rawResponse != null) {
            return rawResponse.toString();
        }
        return super.toString();
    }
}
