/*
 * Message with a code, a headline, an end-user text and details. The no-argument constructor
 * leaves all four null; the three-argument one sets every field except details.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class MessageType {

    protected String code;
    protected String headline;
    protected String endUserMessage;
    protected String details;

    public MessageType() {

    }

    public MessageType(String code, String headline, String endUserMessage) {
        this.code = code;
        this.headline = headline;
        this.endUserMessage = endUserMessage;
    }

    public String getCode() {
        return code;
    }

    public String getHeadline() {
        return headline;
    }

    public String getEndUserMessage() {
        return endUserMessage;
    }
}
