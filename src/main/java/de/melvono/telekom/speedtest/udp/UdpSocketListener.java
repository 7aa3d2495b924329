/*
 * Receive loop that AbstractRunner.createListener runs on its own thread: it blocks on the
 * runner's socket, pushes each datagram into the emitter, and ends when the socket closes or the
 * runner's stop condition is met.
 */
package de.melvono.telekom.speedtest.udp;

import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;

import timber.log.Timber;

public class UdpSocketListener implements Runnable {

    private ObservableEmitter<? super DatagramPacket> subscriber;
    private AbstractRunner runner;
    private DatagramSocket socket;

    public UdpSocketListener(AbstractRunner runner, DatagramSocket socket, ObservableEmitter<? super DatagramPacket> subscriber) {
        this.subscriber = subscriber;
        this.runner = runner;
        this.socket = socket;
    }

    @Override
    public void run() {
        DatagramSocket socket = this.getSocket();
        // The buffer is sized from the config packet size; DatagramSocket.receive truncates longer
        // datagrams.
        byte[] buffer = new byte[this.getRunner().getConfig().getPacketSize()];
        // One packet object is reused, so each emitted packet's data is overwritten by the next
        // receive; consumers must read it inside onNext.
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);

        while (!socket.isClosed()) {
            Timber.d("Receiving -> socket open");
            boolean received = false;
            try {
                socket.receive(packet);
                received = true;
            } catch (IOException ex) {
                Timber.d(ex, "DatagramSocket Receive");
            }

            // Check the stop condition after every receive attempt
            if (this.getRunner().getStopCondition().isStopped()) {
                Timber.d("Stop condition activated: %s", this.getRunner().getStopCondition().getClass().getName());
                // A met stop condition ends the stream with an error even right after a successful
                // receive, and that packet is not emitted.
                subscriber.onError(new SocketTimeoutException("SOCKET TIMEOUT"));
                break;
            }
            if (received) {
                subscriber.onNext(packet);
            }
        }
        Timber.d("Receiving -> socket closed");
        // Also reached after the stop-condition break, where the emitter, already terminated by
        // onError, ignores the completion.
        subscriber.onComplete();
    }

    public ObservableEmitter<? super DatagramPacket> getSubscriber() {
        return subscriber;
    }

    public AbstractRunner getRunner() {
        return runner;
    }

    public DatagramSocket getSocket() {
        return socket;
    }
}
