/*
 * Holds one error message string, set at construction and read through getErrorMessage.
 */
package de.meldalio.speedtestwrapper.speedtest;

public class SDKError {
    private String mErrorMessage;

    public SDKError(String errorMessage){
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
