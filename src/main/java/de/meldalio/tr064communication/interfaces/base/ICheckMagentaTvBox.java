package de.meldalio.tr064communication.interfaces.base;

/**
 * Interface to check whether a Magenta box is connected.
 */

public interface ICheckMagentaTvBox {
    /**
     * Callback method after connection check is done.
     *
     * @param connected connection to Magenta TV box is established (true)
     */
    void onConnectionChecked(boolean connected);
}
