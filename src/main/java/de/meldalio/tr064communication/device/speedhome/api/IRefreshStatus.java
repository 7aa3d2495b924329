/*
 * Receives a fetch outcome; resultData is null whenever success is false.
 */
package de.meldalio.tr064communication.device.speedhome.api;

public interface IRefreshStatus {
    void refreshFinished(Boolean success, Object resultData);
}
