/*
 * Empty common base type for the ping, TCP and UDP wrapper models.
 */
package de.meldalio.speedtestwrapper.speedtest.model;

public abstract class WrapperModel {
    public WrapperModel() {
    }
}
