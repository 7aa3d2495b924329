package de.meldalio.collect.android.collector.homenetwork.discovery.modules.upnp;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.webkit.URLUtil;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import de.meldalio.collect.models.homenetwork.UpnpScanResult;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public final class UpnpDiscovery {
    private static final String UPNP_IP = "239.255.255.250";
    /**
     * broadcast appends the ST value and the blank-line ending; MX 3 lets devices delay their
     * replies by up to three seconds.
     */
    private static final String UPNP_MESSAGE_HEAD = "M-SEARCH * HTTP/1.1\r\n" +
            "HOST: 239.255.255.250:1900\r\n" +
            "MAN: \"ssdp:discover\"\r\n" +
            "MX: 3\r\n" +
            "ST: ";
    private static final String UPNP_MESSAGE_ENDING = "\r\n\r\n";
    private static final int UPNP_PORT = 1900;
    private static final int RECEIVING_TIMEOUT = 10 * 1000;
    /**
     * DatagramPacket cuts longer replies to this size.
     */
    private static final int BUFFER_SIZE = 1024;
    private WifiManager.MulticastLock mMulticastLock;
    private MulticastSocket mMulticastSocket;
    private ArrayList<String> mUpnpSearchTypes = new ArrayList<>();
    private Context mContext;

    public UpnpDiscovery(Context context) {
        mContext = context;
        addAllSearchTypesToSearchList();
    }

    private void addAllSearchTypesToSearchList() {
        mUpnpSearchTypes.add(SearchTypes.URN_TR64V1);
        mUpnpSearchTypes.add(SearchTypes.URN_TR64V2);
        mUpnpSearchTypes.add(SearchTypes.SSDP_ALL);
        mUpnpSearchTypes.add(SearchTypes.ROOT_DEVICES);
        mUpnpSearchTypes.add(SearchTypes.URN_UPNP_AP);
        mUpnpSearchTypes.add(SearchTypes.URN_UPNP_IGD);
        mUpnpSearchTypes.add(SearchTypes.URN_BASICDEVICE);

    }

    public Single<List<UpnpScanResult>> observeScanResults() {
        // Receiving ends on the socket timeout: receive throws that IOException, the error tears
        // down the flatMap along with any pending downloads, and onErrorResumeNext turns it into
        // completion, so toList emits what was parsed until then. Replies carrying the same URL,
        // such as one per search type, are deduplicated by hash code and fetched once.
        return broadcast()
                .andThen(Observable.create(this::receive)
                        .map(this::extractUrl)
                        .filter(data -> !data.isEmpty())
                        .distinct(String::hashCode)
                        .flatMap(this::getDeviceInformation)
                        .doOnError(throwable -> mMulticastLock.release())
                        .onErrorResumeNext(Observable.empty()))
                .toList()
                .doFinally(this::releaseMulticast)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs from doFinally after success, error or disposal; the isHeld check skips a lock already
     * released in doOnError.
     */
    private void releaseMulticast() {
        if (mMulticastLock != null && mMulticastLock.isHeld()) {
            mMulticastLock.release();
        }
        if (mMulticastSocket != null) {
            mMulticastSocket.close();
        }
    }

    private Completable broadcast() {
        return Completable.fromAction(() -> {
            WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // While held, the multicast lock lets the Wi-Fi stack deliver the multicast replies to
            // this app.
            mMulticastLock = wifiManager.createMulticastLock("UpnpLock");
            mMulticastLock.acquire();
            mMulticastSocket = new MulticastSocket();
            mMulticastSocket.setReuseAddress(true);
            mMulticastSocket.setBroadcast(true);
            mMulticastSocket.setTimeToLive(4);

            for (String searchMessage : mUpnpSearchTypes) {
                searchMessage = String.format("%s%s%s",
                        UPNP_MESSAGE_HEAD, searchMessage, UPNP_MESSAGE_ENDING);
                DatagramPacket requestPacket = new DatagramPacket(searchMessage.getBytes(),
                        searchMessage.length(), InetAddress.getByName(UPNP_IP), UPNP_PORT);
                mMulticastSocket.send(requestPacket);
            }
        });
    }

    private void receive(ObservableEmitter<String> emitter) throws IOException {
        byte[] buf = new byte[BUFFER_SIZE];
        DatagramPacket rPacket = new DatagramPacket(buf, buf.length);
        mMulticastSocket.setSoTimeout(RECEIVING_TIMEOUT); // if no data received for RECEIVING_TIMEOUT milliseconds stop and finish the observable

        while (!mMulticastSocket.isClosed()) {
            try {
                // A timeout throws SocketTimeoutException, which is not a SocketException, so it
                // leaves this method and Observable.create reports it through onError.
                mMulticastSocket.receive(rPacket);
            } catch (SocketException socketException) {
                Timber.e(socketException, "in catch");
                // tryOnError drops the error instead of raising it when the downstream is already
                // disposed, as when releaseMulticast closes the socket mid-receive.
                emitter.tryOnError(socketException);
                return;
            }
            Timber.d("SSDP Response: %s", new String(rPacket.getData(), 0, rPacket.getLength()));
            // Only the received length is decoded, since the reused buffer may still hold bytes
            // from a longer earlier reply.
            emitter.onNext(new String(rPacket.getData(), 0, rPacket.getLength()));
        }
        mMulticastSocket.close();
        emitter.setDisposable(io.reactivex.disposables.Disposables.fromAction(() -> {
            Timber.d("CLOSE MULTICAST SoCkeT!");
            if (mMulticastSocket.isConnected()) {
                mMulticastSocket.disconnect();
            }
            mMulticastSocket.close();
        }));
        emitter.onComplete();
    }

    private String extractUrl(String responseString) {
        // Returns the first WEB_URL match, stretched to the end of its line by .*, that
        // URLUtil.isNetworkUrl accepts as http or https; otherwise an empty string, which the
        // stream filters out.
        Matcher m = Pattern.compile(android.util.Patterns.WEB_URL.pattern() + ".*").matcher(responseString); // get a matcher object
        while (m.find()) {
            if (URLUtil.isNetworkUrl(m.group())) {
                return m.group();
            }
        }
        return "";
    }

    private Observable<UpnpScanResult> getDeviceInformation(final String url) {
        return Observable.<UpnpScanResult>create(emitter -> {
            // A new queue per URL; the cancellable stops it on disposal, dropping any download
            // still in flight.
            RequestQueue requestQueue = Volley.newRequestQueue(mContext);
            emitter.setCancellable(requestQueue::stop);
            // Never calls onComplete: it emits at most one parsed result, HTTP errors and
            // unparsable bodies emit nothing, and it ends only by disposal.
            requestQueue.add(new StringRequest(Request.Method.GET, url, response -> {
                UpnpScanResult upnpScanResult = UpnpParser.parseScanResult(url, response);
                if (upnpScanResult != null) {
                    emitter.onNext(upnpScanResult);
                }
            }, error -> Timber.e(error, "URL: %s,", url)));
        });
    }
}
