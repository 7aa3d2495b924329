/*
 * One chat message with its text, sender name, origin and creation time; the list rows read these
 * values to render it.
 */
package de.meldalio.android.magentaservice.fragment;

import java.util.Date;

public class VideoTextChatEntry {
    private Date date;
    private String message;
    private Origin origin;
    private String name;

    public enum Origin {
        system, agent, customer
    }

    /**
     * Every new entry starts as an agent message stamped with the current time; senders change the
     * origin afterwards, as the text chat does for customer messages.
     */
    public VideoTextChatEntry(String message) {
        this.message = message;
        this.date = new Date();
        this.origin = Origin.agent;
    }

    /**
     * Only this constructor sets a name; entries made with the single-argument constructor keep a
     * null name.
     */
    public VideoTextChatEntry(String message, String name) {
        this(message);
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Origin getOrigin() {
        return origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public boolean isFromAgent() {
        return origin.equals(Origin.agent);
    }

    public String getName() {
        return name;
    }
}
