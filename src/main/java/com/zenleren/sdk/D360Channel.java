package com.zenleren.sdk;

/**
 * Represents a 360dialog contact (push notifications or emails) that can be added to a target.
 */
@SuppressWarnings("unused")
public class D360Channel {
    private String mName;
    /**
     * Defaults to false, so a new channel is opted out until setOptIn(true) is called.
     */
    private boolean mOptIn;

    /**
     * Create a D360Channel object.
     * @return D360Channel object with the push notifications delivery contact.
     */
    public static D360Channel getPushChannel() {
        // Each call returns a new object, so setting opt-in on one channel never changes another.
        return new D360Channel("push");
    }

    /**
     * Create a D360Channel object.
     * @return D360Channel object with the emails delivery contact.
     */
    public static D360Channel getEmailChannel() {
        return new D360Channel("email");
    }

    /**
     * Private, so instances come only from the two factories. The name is therefore "push" or
     * "email".
     */
    private D360Channel(String name) {
        mName = name;
    }

    /**
     * Getter for channel name.
     * @return The channel name (e.g. "push", "email").
     */
    public String getName() {
        return mName;
    }

    /**
     * Getter for channel opt-in.
     * @return True if opt-in is granted, false if opt-in is denied.
     */
    public boolean getOptIn() {
        return mOptIn;
    }

    /**
     * Setter for channel opt-in.
     * @param optIn Opt-in value for channel to be updated (true for granted, false for denied).
     */
    public void setOptIn(boolean optIn) {
        mOptIn = optIn;
    }
}
