/*
 * Base for UDP speed-test runners: run() lazily opens and connects a datagram socket, optionally
 * bound to a specific Android Network, then hands the per-subscription emitter to the subclass's
 * start(). Sent packets are tracked as UdpPacketRecord entries keyed by sequence number, and
 * acknowledge() marks and counts them. UdpPacketProcessor drives acknowledgement from received
 * datagrams, which createListener delivers from a background thread built by the ListenerFactory.
 * The stop condition, a timeout from the config by default, decides when receiving ends, and
 * stop() closes the socket.
 */
package de.melvono.telekom.speedtest.udp;

import android.net.Network;
import android.os.Build;

import de.melvono.telekom.speedtest.udp.exception.AlreadyRunningException;
import de.melvono.telekom.speedtest.udp.exception.UnsupportedFeatureException;
import de.melvono.telekom.speedtest.udp.reporter.UdpReporter;
import de.melvono.telekom.speedtest.udp.stopCondition.StopCondition;
import de.melvono.telekom.speedtest.udp.stopCondition.TimeoutStopCondition;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

public abstract class AbstractRunner {

    /**
     * Values a subclass returns from getType, marked by the source-only Type annotation.
     */
    public static final int DOWNLOAD = 0;
    public static final int UPLOAD = 1;
    public static final int ROUNDTRIP = 2;

    /**
     * Creates the Runnable that createListener runs on a new thread; replace it with
     * setListenerFactory to change how datagrams are received.
     */
    private ListenerFactory listenerFactory = UdpSocketListener::new;
    private UdpTestConfig config;
    /**
     * Checked by the receive loop and by the packet processor; defaults to a TimeoutStopCondition
     * built from the config's timeout.
     */
    private StopCondition stopCondition;

    @Type
    public abstract int getType();

    protected Network network;
    protected DatagramSocket socket;
    /**
     * Keyed by sequence number; UdpPacketProcessor looks records up by the number parsed from each
     * reply.
     */
    protected HashMap<Integer, UdpPacketRecord> records = new HashMap<>();
    /**
     * Incremented once per acknowledge call; getElapsedTime compares it with records.size() to
     * tell whether every record was answered.
     */
    protected int acknowledgedPackets = 0;
    protected InetAddress inetAddress;
    protected UdpReporter reporter = new UdpReporter(this);

    /**
     * Set on the first run() call and never cleared, so it marks the start of timing and also
     * blocks a second run.
     */
    private Date startTime;

    public AbstractRunner(Network network, UdpTestConfig config) {
        this.network = network;
        this.config = config;
        this.stopCondition = new TimeoutStopCondition(this, this.config.getTimeout());
    }

    /**
     * Called inside the Observable once the socket is ready; the subclass emits records on the
     * given emitter.
     */
    public abstract void start(ObservableEmitter<? super UdpPacketRecord> subscriber);

    public Observable<UdpPacketRecord> run() throws AlreadyRunningException {
        if (this.startTime != null) {
            throw new AlreadyRunningException();
        }

        // Timing starts when run() is called, not when the Observable is subscribed; the socket
        // setup below only happens on subscription.
        this.startTime = new Date();
        return Observable.create(subscriber -> {
            // A socket supplied through setSocket is used as is, without binding or connecting.
            if (getSocket() == null) {
                try {
                    setSocket(new DatagramSocket());
                    if (this.network != null) {
                        // Network binding needs API level LOLLIPOP_MR1 or later; older devices get
                        // an UnsupportedFeatureException and start() is never called.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                            subscriber.onError(new UnsupportedFeatureException("Android SDK version 21 do not support network binding"));
                            return;
                        }
                        // Resolve the host through the chosen network before binding the socket to
                        // it, so lookup and traffic use the same network.
                        this.inetAddress = this.network.getByName(getConfig().getHost());
                        this.network.bindSocket(this.socket);
                    } else {
                        // If network is set this will not work since DNS lookup is different when using network based connections
                        this.inetAddress = InetAddress.getByName(getConfig().getHost());
                    }

                    Timber.d("Resolved InetAddress=%s", this.inetAddress.toString());
                    // Connecting fixes the peer, so the socket only sends to and receives from
                    // this host and port.
                    this.socket.connect(this.inetAddress, getConfig().getPort());
                } catch (IOException ex) {
                    Timber.e(ex, "AbstractRunner run()");
                    // A failure in resolution, socket creation or connect ends the stream with the
                    // IOException instead of starting the test.
                    subscriber.onError(ex);
                    return;
                }
            }

            this.start(subscriber);
        });
    }

    protected Observable<DatagramPacket> createListener(DatagramSocket socket) {
        return Observable.create(subscriber -> {
            // Each subscription starts a separate thread, whose Runnable pushes received datagrams
            // into the emitter.
            Thread thread = new Thread(getListenerFactory().createListener(this, socket, subscriber));
            thread.start();
        });
    }

    /**
     * Returns milliseconds since run() was called. Once every record is acknowledged, the end is
     * the latest acknowledge time, otherwise the current time. Example: start at 1000 ms and all
     * records acknowledged with the latest at 3500 ms gives 2500. Before run() it returns 0.
     */
    public int getElapsedTime() {
        if (this.startTime == null) {
            return 0;
        }

        Date stopTime = null;
        // With no records both counts are 0, the loop finds nothing and the current time is used.
        if (this.getAcknowledgedRecords() == this.getRecords().size()) {
            Iterator it = this.records.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, UdpPacketRecord> e = (Map.Entry<Integer, UdpPacketRecord>) it.next();
                UdpPacketRecord record = e.getValue();
                if (stopTime == null || (record.isAcknowledged() && record.getAcknowledgeTime().after(stopTime))) {
                    stopTime = record.getAcknowledgeTime();
                }
            }
        }

        if (stopTime == null) {
            stopTime = new Date();
        }

        return (int)(stopTime.getTime() - this.startTime.getTime());
    }

    /**
     * Closing the socket makes a blocked receive in the listener thread fail and ends its loop;
     * expects a socket set by run() or setSocket.
     */
    public void stop() {
        Timber.w("Stopping called....");
        if (!this.socket.isClosed()) {
            this.socket.disconnect();
            this.socket.close();
        }
    }

    public int getAcknowledgedRecords() {
        return this.acknowledgedPackets;
    }

    public Collection<UdpPacketRecord> getAllRecords() {
        return this.records.values();
    }

    public UdpTestConfig getConfig() {
        return config;
    }

    public HashMap<Integer, UdpPacketRecord> getRecords() {
        return records;
    }

    public UdpReporter getReporter() {
        return reporter;
    }

    /**
     * Each call adds one to the counter, so a record must be acknowledged only once;
     * UdpPacketProcessor checks isAcknowledged first.
     */
    public void acknowledge(UdpPacketRecord record) {
        record.acknowledge();
        this.acknowledgedPackets++;
    }

    /**
     * Stores the server timestamp, which may be null, and the sequence number given by the caller.
     */
    public void acknowledge(UdpPacketRecord record, Long serverTime, int sequenceNumber) {
        record.acknowledge(serverTime);
        record.setSequenceNumber(sequenceNumber);
        this.acknowledgedPackets++;
    }

    public ListenerFactory getListenerFactory() {
        return listenerFactory;
    }

    public void setListenerFactory(ListenerFactory listenerFactory) {
        this.listenerFactory = listenerFactory;
    }

    public StopCondition getStopCondition() {
        return this.stopCondition;
    }

    public void setStopCondition(StopCondition stopCondition) {
        this.stopCondition = stopCondition;
    }

    public DatagramSocket getSocket() {
        return socket;
    }

    public void setSocket(DatagramSocket socket) {
        this.socket = socket;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}

    /**
     * Lets callers supply their own receive loop for createListener.
     */
    public interface ListenerFactory {
        Runnable createListener(AbstractRunner runner, DatagramSocket socket, ObservableEmitter<? super DatagramPacket> subscriber);
    }
}
