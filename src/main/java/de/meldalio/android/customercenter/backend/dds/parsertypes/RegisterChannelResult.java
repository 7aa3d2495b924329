/*
 * Result of registering a channel, holding a call-in service number, a boolean status and a user
 * message, each read through a getter.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class RegisterChannelResult extends BackendResultWithErrorCodes {
    private String callInServiceNumber;
    private boolean status;
    private String userMessage;

    public String getCallInServiceNumber() {
        return callInServiceNumber;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public boolean isStatus() {
        return status;
    }
}
