/*
 * Probes every host 1 to 255 in the address block of the phone's first non-loopback IPv4 address
 * and completes when all probes finish; the reachability results are discarded.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.arp;

import com.google.common.collect.Lists;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

public final class PingDiscovery {
    /**
     * Addresses probed per run; each probe gets its own new thread, so up to 255 run at once.
     */
    private static final int THREAD_COUNT = 255;
    private static final int TIMEOUT_REACHABLE = 3000; // milliseconds

    private PingDiscovery() {
    }

    public static Completable ping() {
        // An empty address filters the Single into an empty Maybe, so nothing is probed and the
        // Completable just completes.
        return PingDiscovery.getLocalIpV4()
                .filter(localIp -> !localIp.isEmpty())
                .map(PingDiscovery::getNetworkSpace)
                .flatMapObservable(PingDiscovery::createInetAdresses)
                .flatMapSingle(PingDiscovery::pingInetAddress)
                .ignoreElements();
    }

    private static Observable<InetAddress> createInetAdresses(String networkSpace) throws UnknownHostException {
        final List<InetAddress> addresses = Lists.newArrayList();
        for (int i = 1; i <= THREAD_COUNT; i++) {
            addresses.add(InetAddress.getByName(networkSpace + i));
        }
        return Observable.fromIterable(addresses);
    }

    private static Single<Boolean> pingInetAddress(InetAddress inetAddress) {
        // isReachable blocks its thread for up to 3000 ms per address.
        return Single.fromCallable(() -> inetAddress.isReachable(TIMEOUT_REACHABLE)).subscribeOn(Schedulers.newThread());
    }

    /**
     * First IPv4 non-loopback address in enumeration order, cellular interfaces included; empty
     * string if none.
     */
    private static Single<String> getLocalIpV4() {
        return Single.fromCallable(() -> {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                Enumeration<InetAddress> addresses = nis.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
            return "";
        });
    }

    static String getNetworkSpace(String localIpV4) {
        return Pattern.compile("(\\d+)$").matcher(localIpV4).replaceAll("").trim();
    }
}
