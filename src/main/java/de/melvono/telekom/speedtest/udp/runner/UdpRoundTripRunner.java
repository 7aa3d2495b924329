/*
 * Upload variant whose packets begin "UD" instead of "U", counted by a byte-doubling reporter.
 */
package de.melvono.telekom.speedtest.udp.runner;

import android.net.Network;

import de.melvono.telekom.speedtest.udp.UdpTestConfig;
import de.melvono.telekom.speedtest.udp.reporter.RoundTripReporter;

public class UdpRoundTripRunner extends UdpUploadRunner {
    public UdpRoundTripRunner(Network network, UdpTestConfig config) {
        super(network, config);
        this.reporter = new RoundTripReporter(this);
    }

    @Override
    protected StringBuilder generatePacketData(int i){
        StringBuilder data = super.generatePacketData(i);
        // Swapping one character for two lengthens the packet by one, so trailing filler is cut
        // back to packetSize.
        data.replace(0, 1, "UD");
        // trim back to the packet size
        while (data.length() > getConfig().getPacketSize()) {
            data.deleteCharAt(data.length() - 1);
        }
        return data;
    }

    @Override
    public int getType() {
        return 2;
    }
}
