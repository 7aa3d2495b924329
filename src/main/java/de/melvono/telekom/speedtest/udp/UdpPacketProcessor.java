/*
 * Consumes datagrams from the runner's listener stream and parses each as a text reply of the form
 * time;sequence. It acknowledges the matching UdpPacketRecord in the runner's map and forwards
 * that record to the runner's own emitter. Completion and errors from the listener stream are
 * passed through unless that emitter is already disposed. After each acknowledgement the runner's
 * stop condition is checked and, when it is met, the runner is stopped and the stream completed.
 */
package de.melvono.telekom.speedtest.udp;

import io.reactivex.ObservableEmitter;
import io.reactivex.observers.DefaultObserver;

import java.net.DatagramPacket;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import timber.log.Timber;

public class UdpPacketProcessor extends DefaultObserver<DatagramPacket> {

    private final static int TO_UNIX_DIGIT_FORMAT = 10;

    private ObservableEmitter<? super UdpPacketRecord> subscriber;
    private AbstractRunner runner;

    public UdpPacketProcessor(ObservableEmitter<? super UdpPacketRecord> subscriber, AbstractRunner runner) {
        this.subscriber = subscriber;
        this.runner = runner;
    }

    @Override
    public void onComplete() {
        Timber.d("Completed processing all packets");
        if (!subscriber.isDisposed()) {
            subscriber.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!subscriber.isDisposed()) {
            subscriber.onError(e);
        }
    }

    @Override
    public void onNext(DatagramPacket packet) {
        if (!subscriber.isDisposed()) {
            Timber.d("Processing new packets");
            String text = new String(packet.getData());
            this.processSegments(text);
        }
    }

    public void processSegments(String text) {
        String[] segments = text.split(";");
        this.processSegments(segments);
    }

    private void processSegments(String[] segments) {
        // A reply needs at least a time segment and a sequence segment; anything shorter is logged
        // and dropped.
        if (segments.length < 2) {
            Timber.d("Acknowledged upload segments is not of length 2, received: %s", Arrays.toString(segments));
            return;
        }

        String time = segments[0].trim();
        Long serverTime = null;
        try {
            // Only the second space-separated token of the time segment is used; with a single
            // token, serverTime stays null.
            String[] parts = time.split(" ");
            if (parts.length > 1) {
                // The server timestamp contains a decimal point; strip it and scale the digits down
                String t = parts[1].replace(".", "");
                // Example: token 12.345 becomes 12345 and, divided by 10, 1234.
                Long timestamp = Long.parseLong(t) / TO_UNIX_DIGIT_FORMAT;
                serverTime = new Date(timestamp).getTime();
            }
        } catch (NumberFormatException | NullPointerException ex) {
            // A malformed timestamp only loses serverTime; the reply is still processed.
            Timber.w(ex);
        }

        String seq = segments[1].trim();

        Integer sequence;
        try {
            sequence = Integer.parseInt(seq);
        } catch (NumberFormatException ne) {
            // An unparsable sequence falls back to 0, so it is matched against record 0.
            sequence = 0;
        }

        HashMap<Integer, UdpPacketRecord> records = this.runner.getRecords();

        // Replies for unknown sequence numbers are ignored.
        if (!records.containsKey(sequence)) {
            Timber.w("Received packet without matching record: %s", Arrays.toString(segments));
            return;
        }

        UdpPacketRecord record = records.get(sequence);

        // Duplicates are dropped before acknowledge, which keeps the runner's acknowledged count
        // equal to the number of distinct records.
        if (record.isAcknowledged()) {
            Timber.d("Received packet %d multiple times..", sequence);
            return;
        }

        // The record stores the received sequence plus one, so reply 4 sets 5.
        this.runner.acknowledge(record, serverTime, sequence + 1);

        if (!subscriber.isDisposed()) {
            subscriber.onNext(record);
        }

        // Checked after every acknowledgement; stopping closes the socket, which also ends the
        // listener loop.
        if (this.runner.getStopCondition().isStopped()) {
            this.runner.stop();
            if (!subscriber.isDisposed()) {
                subscriber.onComplete();
            }
        }
    }
}
