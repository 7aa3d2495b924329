/*
 * Doubles the base reporter's byte count; every other statistic is inherited unchanged.
 */
package de.melvono.telekom.speedtest.udp.reporter;

import de.melvono.telekom.speedtest.udp.AbstractRunner;

public class RoundTripReporter extends UdpReporter {

    public RoundTripReporter(AbstractRunner runner) {
        super(runner);
    }

    @Override
    public long getBytesTransferred() {
        return super.getBytesTransferred() * 2;
    }

}
