package de.meldalio.collect.android.collector.homenetwork.discovery.modules.zeroconf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import de.meldalio.collect.models.homenetwork.ZeroConfigScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

/**
 * Observe Zero Conf scan results from the local network.
 */
public final class ZeroConfDiscovery {

    /**
     * DNS-SD meta-query. Browsing it yields one result per advertised service type, not per
     * service instance.
     */
    private static final String SERVICE_TYPE_ALL = "_services._dns-sd._udp.";
    /**
     * In milliseconds. This bounds the whole pipeline, not each step.
     */
    private static final int DISCOVERY_TIMEOUT = 10 * 1000; // 10 seconds
    private final NsdManager mNsdManager;

    /**
     * Creates an instance for Zero Conf discovery.
     *
     * @param context - the application context.
     */
    public ZeroConfDiscovery(Context context) {
        mNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    /**
     * Starts the discovery service for observing Zero Conf scan result.
     * Builds up a pipeline for starting discovery ({@link #observeDiscoveryServices(String)}) looking for available services by given type
     * and resolves detailed description information ({@link #observeResolvedServices(NsdServiceInfo)})
     * for each ZC scan result.
     * The entire pipeline has a given timeout, that is managed inside.
     * Errors are relayed, except resolve failures ({@link DiscoveryException}), which just end
     * the processing of the affected service type.
     *
     * @return The list of Zero Conf Scan results
     */
    public Single<List<ZeroConfigScanResult>> observeZeroConfigResults() {
        // The outer browse never completes on its own, so the timer below is what ends it and lets
        // toList emit. concatMap handles one service type at a time. For example, name "_ipp" with
        // type "_tcp.local." becomes "_ipp._tcp.". substring(0, 5) throws on a type shorter than
        // five characters. That error is not a DiscoveryException and fails the whole Single.
        return observeDiscoveryServices(SERVICE_TYPE_ALL)
                .concatMap(discoveredServiceType -> observeDiscoveryServices(String.format(Locale.US, "%s.%s", discoveredServiceType.getServiceName(), discoveredServiceType.getServiceType().substring(0, 5)))
                        .distinct(discoveredService -> discoveredService.hashCode())
                        .concatMap(this::observeResolvedServices)
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof DiscoveryException) {
                                // empty service, but continue processing
                                return Observable.empty();
                            } else {
                                return Observable.error(throwable);
                            }
                        }))
                .takeUntil(Observable.timer(DISCOVERY_TIMEOUT, TimeUnit.MILLISECONDS))
                .toList();
    }

    /**
     * Discovers available network services on a local network based on the given service type.
     */
    private Observable<NsdServiceInfo> observeDiscoveryServices(final String serviceType) {
        return Observable.create(emitter -> {
            final AtomicBoolean startFailed = new AtomicBoolean(false);
            final NsdManager.DiscoveryListener discoveryListener = new NsdManager.DiscoveryListener() {
                @Override
                public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                    // The listener is no longer registered, so it must not be stopped on disposal.
                    // The stream ends without results instead of staying open until the timeout.
                    Timber.d("onStartDiscoveryFailed: %s, error: %s", serviceType, errorCode);
                    startFailed.set(true);
                    emitter.onComplete();
                }

                @Override
                public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                    Timber.d("onStopDiscoveryFailed: %s, error: %s", serviceType, errorCode);
                }

                @Override
                public void onDiscoveryStarted(String serviceType) {
                    Timber.d("onDiscoveryStarted: %s", serviceType);
                }

                @Override
                public void onDiscoveryStopped(String serviceType) {
                    Timber.d("onDiscoveryStopped: %s", serviceType);
                }

                @Override
                public void onServiceFound(NsdServiceInfo service) {
                    // A service was found, passes it to the next connection
                    // Always target the complete services if the currently found serviceType=_services._dns-sd._udp. (first step when obtaining all serviceTypes)
                    // Otherwise we will produce another wrong loop
                    Timber.d("onServiceFound: %s", service);
                    emitter.onNext(service);
                    // For a concrete type, completing after the first hit means at most one
                    // instance per type is resolved. Completing also disposes the stream, which
                    // stops this discovery.
                    if (!serviceType.equals(SERVICE_TYPE_ALL)) emitter.onComplete();
                }

                @Override
                public void onServiceLost(NsdServiceInfo service) {
                    // When the network service is no longer available.
                    Timber.d("onServiceLost: %s", service);
                }
            };

            // Each subscription starts its own discovery with a fresh listener.
            mNsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);

            // Runs on complete, error or timeout disposal, so every started discovery is stopped
            // with its own listener.
            emitter.setDisposable(Disposables
                    .fromAction(() -> {
                        if (!startFailed.get()) mNsdManager.stopServiceDiscovery(discoveryListener);
                    })
            );
        });
    }

    /**
     * Resolves the service info instance that provide the specified service name, service type.
     */
    private Observable<ZeroConfigScanResult> observeResolvedServices(NsdServiceInfo service) {
        // Emits either exactly one result followed by completion, or one DiscoveryException.
        return Observable.create(emitter -> {
            final NsdManager.ResolveListener resolveListener = new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    // tryOnError drops the error if the stream was already disposed, for example
                    // by the timeout, instead of passing it to the global error handler.
                    Timber.d("onResolveFailed: %s, error: %s", serviceInfo, errorCode);
                    // Need to throw this exception to force concatMap in outer level,
                    // Otherwise Observable is not finished but resolves fails.
                    emitter.tryOnError(new DiscoveryException(errorCode));
                }

                @Override
                public void onServiceResolved(NsdServiceInfo serviceInfo) {
                    ZeroConfigScanResult zeroConfigScanResult = new ZeroConfigScanResult(
                            serviceInfo.getServiceName(),
                            serviceInfo.getServiceType(),
                            serviceInfo.getHost().toString().replace("/", "").trim(),
                            serviceInfo.getAttributes());
                    Timber.d("on Service resolved: %s", zeroConfigScanResult);
                    emitter.onNext(zeroConfigScanResult);
                    // Completing here lets the outer concatMap move on to the next service.
                    emitter.onComplete();
                }
            };

            mNsdManager.resolveService(service, resolveListener);
        });
    }
}
