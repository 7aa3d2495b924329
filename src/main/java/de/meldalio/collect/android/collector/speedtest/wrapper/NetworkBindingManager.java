/*
 * Turns a request for a WiFi or cellular network with internet capability into an Observable that
 * emits the Network once the system grants it. Each subscription registers its own
 * ConnectivityManager callback, and disposing the subscription unregisters it. If no network
 * arrives within the timeout the stream fails; after the first emission no further timeout
 * applies. For ICMP tests the whole process is bound to the granted network. Network problems are
 * reported to the SingleSpeedTestCallback with a null SpeedTest, and unavailability also ends the
 * stream with an error.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import timber.log.Timber;

public final class NetworkBindingManager implements ObservableOnSubscribe<Network> {
    private static final String ERROR_UNKNOWN = "Requested network is not available";
    /**
     * Set per create() call, so every binding keeps the setting it was created with.
     */
    private final boolean mIsIcmp;
    /**
     * In milliseconds. The timeout applies only to the first emission, the wait for the network.
     * When it fires, the upstream is disposed, which unregisters the callback, and an error is
     * emitted.
     */
    private static final int CONNECTION_TIMEOUT = 6000;

    private final NetworkType mNetworkType;
    private final ConnectivityManager mConnectivityManager;
    private final NetworkRequest mNetworkRequest;
    private final SingleSpeedTestCallback mSingleSpeedTestCallback;

    private NetworkBindingManager(@Nonnull final Context context, @Nonnull final NetworkType networkType, @Nonnull final SingleSpeedTestCallback speedTestCallback, final boolean isIcmp) {
        this.mNetworkType = networkType;
        mIsIcmp = isIcmp;
        mSingleSpeedTestCallback = speedTestCallback;
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getTransportType reads mNetworkType, so that field must be assigned before this line
        // runs.
        mNetworkRequest = new NetworkRequest.Builder().addTransportType(getTransportType()).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
    }

    public static Observable<Network> create(@Nonnull final Context context, @Nonnull final NetworkType networkType, @Nonnull final SingleSpeedTestCallback speedTestCallback, final boolean isIcmp) {
        // The timer bounds only the wait for the first Network. The per-item selector returns
        // never(), so once a network is emitted the stream can stay open indefinitely. tryOnError
        // drops the timeout error if the subscriber is already gone.
        return Observable.create(new NetworkBindingManager(context, networkType, speedTestCallback, isIcmp))
                .timeout(Observable.timer(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS), network -> Observable.never(), Observable.create(emitter -> emitter.tryOnError(new Exception("Connection timeout"))));
    }

    @Override
    public void subscribe(final ObservableEmitter<Network> emitter) throws Exception {
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                if (network != null) {
                    if(mIsIcmp) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // bindProcessToNetwork routes every socket of the process through this
                            // network, not just those of the test.
                            mConnectivityManager.bindProcessToNetwork(network);
                        }
                        else {
                            // Below API 23 process binding is unavailable, so the error is
                            // reported, but the network is still emitted below.
                            mSingleSpeedTestCallback.onSpeedTestError(null, new SpeedTestError(WrapperErrorCodes.STATUS_CODE_NETWORKBINDING_NOT_SUPPORTED.getCode(), ERROR_UNKNOWN));
                        }
                    }
                    emitter.onNext(network);
                }
            }

            @Override
            public void onUnavailable() {
                mSingleSpeedTestCallback.onSpeedTestError(null, new SpeedTestError(WrapperErrorCodes.STATUS_CODE_NETWORK_UNAVAILABLE.getCode(), ERROR_UNKNOWN));
                // Unlike the callback error, the stream error carries only the numeric code, as a
                // string, in its message.
                emitter.onError(new Throwable(Integer.toString(WrapperErrorCodes.STATUS_CODE_NETWORK_UNAVAILABLE.getCode())));
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                // Losing and lost events only notify the callback; the stream is not terminated.
                mSingleSpeedTestCallback.onSpeedTestError(null, new SpeedTestError(WrapperErrorCodes.STATUS_CODE_UNKNOWN_ERROR.getCode(), ERROR_UNKNOWN));
            }

            @Override
            public void onLost(Network network) {
                mSingleSpeedTestCallback.onSpeedTestError(null,  new SpeedTestError(WrapperErrorCodes.STATUS_CODE_UNKNOWN_ERROR.getCode(), ERROR_UNKNOWN));
            }
        };

        try {
            mConnectivityManager.requestNetwork(mNetworkRequest, networkCallback);
            // The disposable is set only after requestNetwork returns, so a failed registration
            // leaves nothing to unregister.
            emitter.setDisposable(Disposables.fromRunnable(() -> {
                Timber.d("Network callback unregistered");
                mConnectivityManager.unregisterNetworkCallback(networkCallback);
            }));
        } catch(RuntimeException e) {
            // requestNetwork can throw runtime exceptions, such as SecurityException, and the
            // failure is passed downstream instead of escaping subscribe.
            Timber.e(e);
            emitter.onError(e);
        }

    }

    private int getTransportType() {
        switch(mNetworkType) {
            case CELLULAR:
                return NetworkCapabilities.TRANSPORT_CELLULAR;
            default:
                return NetworkCapabilities.TRANSPORT_WIFI;
        }
    }
}
