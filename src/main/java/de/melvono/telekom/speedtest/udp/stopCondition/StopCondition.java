package de.melvono.telekom.speedtest.udp.stopCondition;

/**
 * Interface to define when runner execution should stop
 */
public interface StopCondition {

    /**
     * Determinate if execution should stop
     * @return true if should stop
     */
    boolean isStopped();

    /**
     * Performs some set up to start meassuring the stop
     */
    void setUp();

    /**
     * Cancels the stop condition
     */
    void cancelStopCondition();
}
