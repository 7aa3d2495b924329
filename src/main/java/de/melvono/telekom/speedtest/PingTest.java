package de.melvono.telekom.speedtest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * ping classes implements a mechanism to use the ping command line util that comes with android
 * in order to calculate the ping to the server. It also provides the average of all pings and the percentage progress of
 * the ping.
 */

public class PingTest implements ObservableOnSubscribe<PingPacket> {

    /**
     * Both markers are 0, so a zero ping means failure. A real reply that rounds to 0 ms is
     * therefore dropped by getPingAverage as well.
     */
    public static final int PING_FAILED = 0;
    public static final int PING_PACKAGE_FAILED = 0;
    /**  Ping packet size and timeout */
    private final int mPacketSize;
    private final int mTimeout;
    private String mUrl;
    private long mSendTime;
    private long mReceiveTime;

    public PingTest(String url, int packetSize, int timeout) {
        mUrl = url;
        mPacketSize = packetSize;
        mTimeout = timeout;
    }

    /**
     * Execute the ping test on the given url. Zero ping and packagesize is returned
     * if the ping failed.
     *
     * @param url of the server
     * @param packetSize packet size passed to ping
     * @param timeout timeout passed to ping
     *
     * @return the ping, package size and ping success
     */
    public static Observable<PingPacket> executePing(final String url, final int packetSize,
                                                     final int timeout) {
        // Any exception from subscribe, for example when exec fails, becomes a single lost packet
        // instead of an error.
        final PingTest pingTest = new PingTest(url, packetSize, timeout);
        return Observable.create(pingTest)
                .onErrorReturn(new Function<Throwable, PingPacket>() {
                    @Override
                    public PingPacket apply(Throwable throwable) {
                        return new PingPacket(pingTest.mSendTime, PING_PACKAGE_FAILED, PING_FAILED,
                                PING_PACKAGE_FAILED, true);
                    }
                });
    }

    @Override
    public void subscribe(ObservableEmitter<PingPacket> observableEmitter) throws Exception {
        mUrl = mUrl.replaceAll("http://", "");
        mUrl = mUrl.replaceAll("https://", "");

        if (mUrl.indexOf('/') > -1) {
            mUrl = mUrl.substring(0, mUrl.indexOf('/'));
        }

        mSendTime = System.currentTimeMillis();
        // pass arguments separately so the host cannot inject extra ping options
        Process p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1",
                "-W", String.valueOf(mTimeout), "-s", String.valueOf(mPacketSize), mUrl});

        BufferedReader reader = new BufferedReader(
                new InputStreamReader(p.getInputStream()));

        try {
            StringBuilder content = new StringBuilder();
            String line;

            // Lines are joined without separators; the patterns below do not depend on line breaks.
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }

            String str = content.toString();
            Timber.d(str);


            /*
             * only in case of no lost packages a proper ping res is available.
             * If no package was lost, the ping response is parsed into a pattern
             * such as:
             *
             * 64 bytes from ...: icmp_seq=0 ttl=54 time=346 ms
             * ping statistics ---
             * 1 packets transmitted, 1 received, 0% packet loss, time 1008ms
             * rtt min/avg/max/mdev = 71.676/71.676/71.676/0.000 ms
             */
            if (str.contains("100% packet loss")) {
                // echo that the ping was lost in any case.
                observableEmitter.onNext(new PingPacket(mSendTime, 0, 0, 0, true));
                observableEmitter.onComplete();
                return;
            }
            // fetches the two expressions: time=346 ms and 64 bytes
            Pattern timePattern = Pattern.compile("time=[0-9.]*\\sms", Pattern.CASE_INSENSITIVE);
            Pattern packageSizePattern = Pattern.compile("[0-9]+\\sbytes", Pattern.CASE_INSENSITIVE);

            Matcher timeMatcher = timePattern.matcher(str);
            Matcher packageSizeMatcher = packageSizePattern.matcher(str);

            // determines whether there was a ping or not
            boolean ping = p.waitFor() == 0;

            // waitFor runs only after the output was read to the end, so ping cannot stall on a full
            // output pipe. A result needs exit code 0 and both matches.
            if (timeMatcher.find() && packageSizeMatcher.find() && ping) {
                String pingResult = timeMatcher.group();
                String packageSizeResult = packageSizeMatcher.group();
                // Strips "time=" (5 chars) and " ms" (3 chars): "time=71.676 ms" → 71.676 → rounds to
                // 72.
                float pingFl =  Float.valueOf(pingResult.substring(5, pingResult.length() - 3));
                int roundedPing = Math.round(pingFl);
                // Receive time is derived from the reported round trip, not measured.
                mReceiveTime = mSendTime + roundedPing;
                // Strips " bytes" (6 chars) from the first match: "64 bytes" → 64.
                int packageSize = Integer.valueOf(packageSizeResult.substring(0, packageSizeResult.length() - 6));
                observableEmitter.onNext(new PingPacket(mSendTime, mReceiveTime, roundedPing, packageSize));
            } else {
                // ping failed or its output could not be parsed
                observableEmitter.onNext(new PingPacket(mSendTime, 0, 0, 0, true));
            }
            observableEmitter.onComplete();
        } finally {
            reader.close();
            p.getErrorStream().close();
            p.getOutputStream().close();
            p.destroy();
        }
    }

    /**
     * Returns the average of all pings after removing the failed pings. Minimum valid pings are required
     * to calculate the ping average.
     *
     * @param PingPackets yielding the ping
     * @param minValidPing minimum number of valid pings
     *
     * @return the average, or PING_FAILED if there are fewer valid pings than required.
     */
    public static int getPingAverage(List<PingPacket> PingPackets, int minValidPing) {
        // remove all pings of zero as they represent a failed ping attempt
        List<PingPacket> validPings = removeFailedPingsFromList(PingPackets);
        // check if the number of valid pings is at least minValidPing
        if (validPings.size() < minValidPing) {
            return PING_FAILED;
        }
        int sum = 0;
        // sum up all valid pings
        for (PingPacket ping : validPings) {
            sum += ping.getPing();
        }
        // divide sum by ping counts for the average
        return Math.round(sum * 1f / validPings.size());
    }

    /**
     * Removes ping zero from the list.
     *
     * @param pingPackets yielding the pings from the ping test
     *
     * @return only the non zero pings.
     */
    private static List<PingPacket> removeFailedPingsFromList(List<PingPacket> pingPackets) {
        List<PingPacket> validPings = new ArrayList<>();
        for (PingPacket pingInfo: pingPackets) {
            if (pingInfo.getPing() != 0) {
                validPings.add(pingInfo);
            }
        }
        return validPings;
    }

    /**
     * Calculates the percentage of ping fraction compared to sum to indicate progress e.g. 5 from 10
     * would be 50 percent
     *
     * @param ping to calculate percentage
     * @param sum to which to calculate the percentage to
     * @return the rounded percentage
     */
    public static int getPingProgress(int ping, int sum) {
        // Example: 3 of 12 → 25. With sum 0 the float result is infinite or NaN, which rounds to
        // Integer.MAX_VALUE or 0.
        return Math.round(ping * 100f / sum);
    }

}
