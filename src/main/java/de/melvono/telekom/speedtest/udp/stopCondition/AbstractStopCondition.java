package de.melvono.telekom.speedtest.udp.stopCondition;

import de.melvono.telekom.speedtest.udp.AbstractRunner;

/**
 * Helper class to store a runner
 */
public abstract class AbstractStopCondition implements StopCondition {

    /**
     * Runner to control the stopped information
     */
    protected AbstractRunner runner;

    /**
     * Build a stop condition
     * @param runner
     */
    public AbstractStopCondition(AbstractRunner runner)
    {
        // Subclasses read this runner to decide when to stop; setUp does nothing by default.
        this.runner = runner;
    }

    // No condition started
    @Override
    public void setUp() {
    }
}
