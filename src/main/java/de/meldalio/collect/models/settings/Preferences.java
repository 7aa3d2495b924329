/*
 * Holds one string constant, the key named for steering state.
 */
package de.meldalio.collect.models.settings;

public final class Preferences {
    public final static String KEY_STEERING_STATE = "steering_state_key";
}
