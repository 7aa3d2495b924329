package de.meldalio.tr064communication.interfaces.base;

/**
 * Interface for connection check
 */
public interface ICheckConnectionStatus {
    /**
     * Returns, whether router is connected or not.
     */
    void connectionStatusChecked(boolean connected);
}
