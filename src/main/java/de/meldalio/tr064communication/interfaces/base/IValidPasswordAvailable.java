package de.meldalio.tr064communication.interfaces.base;

/*
 * Get password of the Router
 * */
public abstract class IValidPasswordAvailable {
    /**
     * A valid password is available for the Router
     * */
    public abstract void validPasswordAvailable(String password);
    /**
     * No valid password available for the Router, time to show dialog
     * */
    public abstract void noValidPasswordAvailable();
    /**
     * Invalid password stored for this Router
     * */
    public abstract void noValidPasswordStored();
    /**
     * Can't find any Router of the previous set up Router. Maybe this is a new Router and never
     * set up with the app
     * */
    public abstract void noRouterFound();
}
