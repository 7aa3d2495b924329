package de.meldalio.speedtestwrapper.speedtest;

/**
 * Creates the speed test controller.
 */
public class SpeedTestFactory {
    /**
     * Each call creates a new SpeedTestWrapper, so controllers are never shared.
     */
    public SpeedTestInterface getSpeedTestController() {
        return new SpeedTestWrapper();
    }
}
