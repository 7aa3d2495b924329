/*
 * Extends UpdateEvent with a headline string and a copy text string, both stored unchanged by the
 * constructor.
 */
package de.meldalio.android.customercenter.event;

/**
 * Contains mobile password.
 */
public class UpdateKekResultEvent extends UpdateEvent {

    public String headLine;
    public String copyText;

    public UpdateKekResultEvent(String headLine, String copyText) {
        this.headLine = headLine;
        this.copyText = copyText;
    }
}
