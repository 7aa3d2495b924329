package de.meldalio.android.customercenter.event;

/**
 * EVent is posted if a new call in channel or call in message box is used for contact
 */

public class UpdateContactRegisterChannelEvent extends UpdateEvent {
    /**
     * Both fields are final and set once in the constructor; read them through the getters below.
     */
    private final String callInServiceNumber;
    private final String userMessage;

    public String getCallInServiceNumber() {
        return callInServiceNumber;
    }

    public String getUserMessage() {
        return userMessage;
    }

    /**
     * Send if a new contact channel or message did set
     *
     * @param callInServiceNumber the new call in service number
     * @param userMessage         the user defined message for the call back
     */
    public UpdateContactRegisterChannelEvent(String callInServiceNumber, String userMessage) {

        // Either value may be null or empty; the constructor stores them as given.
        this.callInServiceNumber = callInServiceNumber;
        this.userMessage = userMessage;
    }
}
