package de.meldalio.android.seamlessconnectivity;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.ConnectionSteeringListener;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;
import de.meldalio.android.connectivitymanagement.exceptions.InvalidConnectionSteeringState;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;
import de.meldalio.android.seamlessconnectivity.datacollection.HomeNetworkCollectorException;
import de.meldalio.android.seamlessconnectivity.usage.UsagePeriod;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;

import java.util.List;
import java.util.Map;

/**
 * Contract of the instance returned by SeamlessConnectivity.getApi. connect and disconnect need a
 * steering listener, either from startSteering or from provideSteeringListener, otherwise they
 * throw IllegalStateException. provideSteeringListener throws InvalidConnectionSteeringState for a
 * null listener, and startHomeNetworkScan declares HomeNetworkCollectorException. Passing an empty
 * list to updateNetworks resets to the pre-installed list rather than clearing it. The usage
 * getters report volume in MiB and time in minutes, both as boxed types. The observe methods
 * return a CallbackHandler whose deregister ends the notifications.
 */
public interface SeamlessConnectivityApi {

    /**
     * Initialize a new data collection pipeline with the given
     * context and pipeline config.
     * <p>
     * Will not launch a new pipeline if there is already one running.
     *
     * @param context        application context
     * @param pipelineConfig config for pipeline
     */
    void init(Context context, Pipeline.Config pipelineConfig);

    /**
     * Tells if the collecting service started or not.
     *
     * @return {@code true} if the service started and collects data triggers
     * coming from OS or manual.
     */
    boolean isStarted();

    /**
     * Start the collecting service to start collecting data.
     */
    void start();

    /**
     * Pause/stop the collecting service.
     */
    void stop();

    /**
     * Tells if steering is started or not.
     *
     * @return {@code true} if the service started and the steering with
     * conditionally rules active.
     */
    boolean isSteeringStarted();

    /**
     * Update the configuration for pipelines and its components.
     *
     * @param config new config for pipeline
     */
    void updateConfiguration(Pipeline.Config config);

    /**
     * Start the steering to decide via rules which connection type to use (cellular or WiFi network).
     */
    void startSteering();

    /**
     * Stop the steering untill start was called again.
     */
    void stopSteering();

    /**
     * Connect to a WiFi network by configured SSID without providing any credentials.
     *
     * @param ssid network name
     * @return Returns {@code true} if connection request was accepted.
     * In case of Android 10 or higher, returns {@code false} if no suggestion was added by provider.
     *
     * @throws java.lang.IllegalStateException if there is no connection steering listener.
     * Either steering was not started or no call to {@link SeamlessConnectivityApi#provideSteeringListener(ConnectionSteeringListener)} was performed.
     */
    boolean connect(String ssid);

    /**
     * Disconnect from current WiFi network.
     *
     * @return Returns {@code true} if connection request was accepted. In case of
     * Android 10 or higher, returns {@code false} if no suggestion was added by provider.
     *
     * @throws java.lang.IllegalStateException if there is no connection steering listener.
     * Either steering was not started or no call to {@link SeamlessConnectivityApi#provideSteeringListener(ConnectionSteeringListener)} was performed.
     */
    boolean disconnect();

    /**
     * Instantly start a connection rating on the data collecting pipeline.
     *
     * @param ratingMin the lowest possible rating
     * @param ratingMax the highest possible rating
     * @param rating the result of the rating
     * @param feedback feedback data (key -> value) for rating
     */
    void rateCurrentConnection(int ratingMin, int ratingMax, int rating, Map<String, Object> feedback);

    /**
     * Start all available and possible running speed tests based on current
     * network and configured mobile data plans. If WiFi is connected only
     * the upload test will be performed on the servers who belongs to the connected network.
     * Only if no mobile data plans defined for used modes, probes will based on
     * requested speed test modes for cellular for every probe.
     *
     * @param speedTestCallback where the collected network probes will count in as progress and complete with result.
     * @param modes             one or more speed test modes that will be collected by speed test collector
     */
    void startSpeedTests(SpeedTestCallback speedTestCallback, SpeedTestMode... modes);

    /**
     * Stop the running speed tests.
     */
    void stopSpeedTests();

    /**
     * Register for {@link NetworkType} changes for event-bus
     * to handle connection changes.
     *
     * @param connectionCallback callback for connection changes
     * @return consumer handler
     */
    CallbackHandler observeConnectionTypeChanges(Pipeline.Callback<NetworkType> connectionCallback);

    /**
     * Check if the user is currently on roaming or not.
     * <p>
     * If user is currently on a WiFi connection {@code false} will get returned.
     *
     * @return {@code true} if user is using mobile network and currently roaming.
     */
    boolean getRoamingState();

    /**
     * Returns the type of the current network connection.
     *
     * @return Current connection type.
     */
    NetworkType getConnectionType();

    /**
     * async function from connection manager, uses data for triggering
     * tests an retuns the result from {@link SpeedTestClassification} enum
     * asynchronously as int through the given callback.
     *
     * @param connectionCallback callback for connection class result
     */
    void getConnectionClass(ConnectionCallback<Integer> connectionCallback);

    /**
     * Register for {@link SpeedTestClassification} changes for event-bus
     * to handle connection changes.
     *
     * @param connectionCallback callback for connection class changes
     * @return consumer handler
     */
    CallbackHandler observeConnectionClassChanges(Pipeline.Callback<Integer> connectionCallback);

    /**
     * After a start of network scan of 'Connection Manager', 'Home Network Collector' starts a
     * network scan of the local network to discover HomeNetwork devices.
     *
     * @param networkScanCallback callback for the scan results
     * @param scanForced          whether the scan is forced
     */
    void startHomeNetworkScan(NetworkScanCallback networkScanCallback,
                                     boolean scanForced)
            throws HomeNetworkCollectorException;

    /**
     * Will set the Managed Networks into 'Connection Manager'.
     *
     * @param list the list of managed networks. If passed list is empty, resets to pre-installed list.
     */
    void updateNetworks(List<ManagedNetwork> list);

    /**
     * Will set the listener into 'Connection Manager'.
     *
     * @param listener Implemented ConnectionSteeringListener.
     *
     * @throws InvalidConnectionSteeringState Exception if passed listener is null.
     */
    void provideSteeringListener(ConnectionSteeringListener listener) throws InvalidConnectionSteeringState;

    /**
     * Retrieves how much data was consumed on the WiFi network in the given period.
     *
     * @param usagePeriod The period to consider.
     * @return The data usage in MiB.
     */
    Double getAccumulatedVolumeWifi(UsagePeriod usagePeriod);

    /**
     * Retrieves the duration in minutes which was spent connected the WiFi network in the given period.
     *
     * @param usagePeriod The period to consider.
     * @return The duration in minutes.
     */
    Long getAccumulatedTimeWifi(UsagePeriod usagePeriod);

    /**
     * Will set CredentialsProvider into 'Connection Manager'.
     *
     * @param credentialsProvider Implemented CredentialsProvider.
     */
    void provideCredentials(CredentialsProvider credentialsProvider);

    /**
     * Will set LoginPermissionRequiredListener into 'Connection Manager'.
     *
     * @param loginPermissionRequiredListener Implemented LoginPermissionRequiredListener.
     */
    void setLoginPermissionCallback(LoginPermissionRequiredListener loginPermissionRequiredListener);

    /**
     * Will set login permission from user for given network ID.
     *
     * @param networkId      ID of the network which was passed initially in setLoginPermissionCallback.
     * @param userPermission Boolean true if user allowed, otherwise false if disallowed.
     */
    void handleLoginPermission(String networkId, boolean userPermission);
}
