package de.melvono.telekom.speedtest.udp.stopCondition;

import de.melvono.telekom.speedtest.udp.AbstractRunner;

/**
 * Stop condition when all records in a runner are acknowledged
 */
public class RecordsAcknowledgedStopCondition extends AbstractStopCondition {

    /**
     * Constructor
     * @param runner the runner that will handle the stop condition
     */
    public RecordsAcknowledgedStopCondition(
            AbstractRunner runner)
    {
        super(runner);
    }

    @Override
    public boolean isStopped() {
        // Becomes true only when acknowledged records equal the configured count; there is no
        // timer to cancel.
        return runner.getAcknowledgedRecords() == runner.getConfig().getNumberOfPackets();
    }

    @Override
    public void cancelStopCondition() {
        // Finished when all ack is received, not nothing to do.
    }
}
