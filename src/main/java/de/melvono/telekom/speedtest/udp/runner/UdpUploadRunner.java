/*
 * Runs an upload test: it subscribes a packet processor to incoming datagrams, then sends one
 * generated packet every 50 ms from a Timer thread, storing a new record under each index first,
 * and then starts the stop condition. The kept listener subscription lets the send task tear
 * everything down if the subscriber disposes early.
 */
package de.melvono.telekom.speedtest.udp.runner;

import android.net.Network;

import de.melvono.telekom.speedtest.udp.AbstractRunner;
import de.melvono.telekom.speedtest.udp.UdpPacketProcessor;
import de.melvono.telekom.speedtest.udp.UdpPacketRecord;
import de.melvono.telekom.speedtest.udp.UdpTestConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.net.DatagramPacket;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class UdpUploadRunner extends AbstractRunner {
    private ObservableEmitter<? super UdpPacketRecord> mSubscriber;

    /**
     * Holds the listener subscription so cancellation can clear it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private static final int PACKETS_SEND_RATE_MS = 50;

    public UdpUploadRunner(Network network, UdpTestConfig config) {
        super(network, config);
    }

    @Override
    public void start(ObservableEmitter<? super UdpPacketRecord> subscriber) {
        this.mSubscriber = subscriber;

        // Capture UDP packets as Rx stream
        Observable<DatagramPacket> downloadStream = createListener(this.socket);
        downloadStream
                .doOnSubscribe(d -> compositeDisposable.add(d))
                .subscribe(new UdpPacketProcessor(this.mSubscriber, this));

        sendPacketsAtFixedRate();
        getStopCondition().setUp();
    }

    private void sendPacketsAtFixedRate() {
        final int packetSize = getConfig().getPacketSize();
        final int numberOfPackets = getConfig().getNumberOfPackets();

        Timer timerObj = new Timer();
        TimerTask timerTaskObj = new TimerTask() {
            int count;
            @Override
            public void run() {
                // Disposal is only checked while packets remain; it then cancels the stop
                // condition, stops the runner, drops the listener and ends the timer.
                if (mSubscriber.isDisposed() && count < numberOfPackets) {
                    Timber.d("Cancelled and disposed");
                    getStopCondition().cancelStopCondition();
                    stop();
                    compositeDisposable.clear();
                    timerObj.cancel();
                    return;
                }
                if (count < numberOfPackets) {
                    final StringBuilder data = generatePacketData(count);
                    String dataStr = data.toString();

                    byte[] dataBuffer = dataStr.getBytes();

                    // Padding makes the payload at least packetSize single-byte characters, so the
                    // buffer covers this fixed length.
                    DatagramPacket packet = new DatagramPacket(dataBuffer, 0, packetSize, inetAddress, getConfig().getPort());

                    // The record is stored even if the send fails, leaving it unacknowledged.
                    getRecords().put(count, new UdpPacketRecord());
                        try {
                            socket.send(packet);
                        } catch (IOException e){
                            Timber.w("Failed to send packet, won't be acknowledged: %s", new String(dataBuffer));
                        }
                    count++;
                } else {
                    timerObj.cancel();
                }
            }
        };

        // Starts at once; e.g. 100 packets go out over about 4950 ms, and the next tick cancels
        // the timer.
        timerObj.scheduleAtFixedRate(timerTaskObj, 0, PACKETS_SEND_RATE_MS);
    }

    protected StringBuilder generatePacketData(int i) {
        int packetSize = getConfig().getPacketSize();
        StringBuilder data = new StringBuilder(packetSize);
        data.append("U;");
        data.append(i);
        data.append(";");

        //Just fill the payload
        while (data.length() < packetSize) {
            data.append("A");
        }
        return data;
    }

    @Override
    public int getType() {
        return 1;
    }

}
