package de.meldalio.collect.android.trigger.awareness.exceptions;

/**
 * The activity fence could not be registered (no activity recognition on this device).
 */
public class FenceNotRegistered extends Exception {

    public FenceNotRegistered(Throwable cause) {
        super("Activity fence not registered", cause);
    }
}
