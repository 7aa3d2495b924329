package de.melvono.telekom.speedtest.udp.runner;

import android.net.Network;

import de.melvono.telekom.speedtest.udp.AbstractRunner;
import de.melvono.telekom.speedtest.udp.UdpPacketProcessor;
import de.melvono.telekom.speedtest.udp.UdpPacketRecord;
import de.melvono.telekom.speedtest.udp.UdpTestConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.net.DatagramPacket;

import timber.log.Timber;

public class UdpDownloadRunner extends AbstractRunner {
    public UdpDownloadRunner(Network network, UdpTestConfig config) {
        super(network, config);
    }

    /**
     * Start test and send the download command to the server
     */
    @Override
    public void start(ObservableEmitter<? super UdpPacketRecord> subscriber) {
        // receive UDP packets as Rx stream
        Observable<DatagramPacket> downloadStream = createListener(socket);
        // The listener is subscribed before the command goes out, so early replies have a
        // receiver.
        downloadStream.subscribe(new UdpPacketProcessor(subscriber, this));

        // send a command to the server indicating this is a download test and how large it is
        this.deliverPacket(subscriber);

        // the stop condition starts counting only after the listener is subscribed
        getStopCondition().setUp();
    }

    /**
     * Starts a test for Download type, so send a packet to server asking for send packets
     * @param subscriber
     */
    private void deliverPacket(ObservableEmitter<? super UdpPacketRecord> subscriber) {
        int size = getConfig().getPacketSize();
        int numberOfPackets = getConfig().getNumberOfPackets();
        // the opcode D; is a data download command
        String data = "D;" + numberOfPackets + ";" + size;
        byte[] dataBuffer = data.getBytes();

        DatagramPacket packet = new DatagramPacket(dataBuffer, 0, dataBuffer.length, inetAddress, getConfig().getPort());
        // One empty record per expected index, 0 to count minus 1, before the server starts
        // replying.
        for (int i=0; i<numberOfPackets; i++) {
            getRecords().put(i, new UdpPacketRecord());
        }
        try {
            this.socket.send(packet);
        } catch (IOException e){
            Timber.w("Failed to send packet, won't be acknowledged: %s", new String(dataBuffer));
        }

    }

    /**
     * 0 marks download; upload uses 1 and round trip 2.
     */
    @Override
    public int getType() {
        return 0;
    }
}
