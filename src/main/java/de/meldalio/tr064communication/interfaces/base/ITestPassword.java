package de.meldalio.tr064communication.interfaces.base;

import de.meldalio.tr064communication.tr64.misc.SpeedportError;

/**
 * Interface for test password
 * */
public abstract class ITestPassword {
    /**
     * Called if password is valid
     * */
    public abstract void onPasswordValid();
    /**
     * Called if password is not valid
     * */
    public abstract void onPasswordInvalid();
    /**
     * Called if error occurred at check password
     * */
    public abstract void onPasswordError(SpeedportError speedportError);
}
