package de.meldalio.tr064communication.interfaces.base;

/**
 * Interface to check whether Mesh repeater is connected.
 */

public interface ICheckMeshRepeaterConnection {
    /**
     * Callback method after successful connection of Mesh repeater.
     */
    void onConnectionSuccessful();

    /**
     * Callback method after unsuccessful connection of Mesh repeater.
     */
    void onConnectionError();

}
