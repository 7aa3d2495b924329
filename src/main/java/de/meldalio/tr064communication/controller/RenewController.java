package de.meldalio.tr064communication.controller;

import de.meldalio.tr064communication.interfaces.IIPRenewController;

import java.io.Serializable;

/**
 * Base for IP renew controllers, with a blocking sleep helper.
 */
public abstract class RenewController implements IIPRenewController, Serializable {

    public RenewController() {
    }


    /**
     * Sleeps some time, current thread needs to sleep.
     *
     * @param i Number of seconds the thread should sleep.
     */
    public void sleep(long i) {

        try {
            // The argument is in seconds, for example 3 becomes 3000 ms. An interrupt ends the
            // sleep early, and the method returns normally.
            Thread.sleep(i * 1000);
        } catch (InterruptedException e) {
            //not handled
        }
    }
}
