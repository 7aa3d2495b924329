/*
 * Checked exception for a failed router exchange, carrying a numeric error code or a
 * SpeedportError. Each constructor sets at most one of them. An unset code reads as 0 and an unset
 * error reads as null, so a code of 0 looks the same as no code given. No message is passed to
 * Exception, so getMessage returns null.
 */
package de.meldalio.tr064communication.device.response;

import de.meldalio.tr064communication.tr64.misc.SpeedportError;

public class RouterCommunicationException extends Exception {

    private int errorCode;
    private SpeedportError speedportError;

    public RouterCommunicationException(){

    }

    public RouterCommunicationException(int errorCode) {
        this.errorCode = errorCode;
    }

    public RouterCommunicationException(SpeedportError speedportError) {
        this.speedportError = speedportError;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public SpeedportError getSpeedportError() {
        return speedportError;
    }

    public void setSpeedportError(SpeedportError speedportError) {
        this.speedportError = speedportError;
    }
}
