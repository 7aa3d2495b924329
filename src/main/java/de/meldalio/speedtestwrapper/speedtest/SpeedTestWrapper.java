/*
 * Starts TCP, flash TCP, UDP and ping measurements on one shared ScanManager and keeps each
 * started test in speedTests, keyed by its ID. Each start method registers a new SpeedTest, sets
 * its ID on the manager and builds a model and a listener. It then parses the JSON configuration
 * with Gson and lets SpeedTestConfigurationProvider build the library configuration before
 * starting the scan. On a JsonSyntaxException or IllegalStateException it undoes the registration,
 * reports the error to the callback synchronously and returns null. Otherwise the listeners remove
 * the entry on the main thread when the test completes or fails.
 */
package de.meldalio.speedtestwrapper.speedtest;

import android.net.Network;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.melvono.telekom.speedtest.ScanManager;
import de.melvono.telekom.speedtest.configuration.PingConfiguration;
import de.melvono.telekom.speedtest.configuration.TcpConfiguration;
import de.melvono.telekom.speedtest.configuration.UdpConfiguration;
import de.meldalio.speedtestwrapper.SpeedTest;
import de.meldalio.speedtestwrapper.speedtest.model.PingTestWrapperModel;
import de.meldalio.speedtestwrapper.speedtest.model.TcpTestWrapperModel;
import de.meldalio.speedtestwrapper.speedtest.model.UdpTestWrapperModel;
import de.meldalio.speedtestwrapper.speedtest.model.configuration.backend.model.SpeedTestConfiguration;

import java.util.HashMap;
import java.util.Random;

public class SpeedTestWrapper implements SpeedTestInterface {

    /**
     * Shared with this package's listeners, which read it to decide whether a test is still live.
     * Entries leave it in posted main-thread blocks or in the start methods' catch branches. A
     * plain HashMap is not synchronized.
     */
    HashMap<String, SpeedTest> speedTests = new HashMap<String, SpeedTest>();
    /**
     * Public message handed to the callback when the configuration string is malformed JSON.
     */
    public static final String ERROR_COULD_NOT_PARSE_CONFIGURATION = "Could not parse Configuration";
    /**
     * One manager serves all tests; each start method sets the new test's ID on it before building
     * the configuration and starting the scan.
     */
    private ScanManager manager;

    SpeedTestWrapper() {
        manager = new ScanManager();
    }

    @Override
    public SpeedTest startTCPTest(@Nullable Network network, String configuration, SpeedTestTransferCallback speedTestTransferCallback, TransferDirection transferDirection) {

        // Anything other than download, null included, is treated as upload.
        SpeedTestMode speedTestMode = transferDirection == TransferDirection.download ? SpeedTestMode.tcpDownload : SpeedTestMode.tcpUpload;

        SpeedTest speedTest = getNewSpeedTest(speedTestMode);
        manager.setScanId(speedTest.getSpeedTestID());

        TcpTestWrapperModel tcpTestWrapperModel = new TcpTestWrapperModel();
        // The listener holds this wrapper so its callbacks can check and remove the test's map
        // entry.
        TcpTestWrapperListener tcpTestWrapperListener = new TcpTestWrapperListener(this, speedTest, speedTestTransferCallback, tcpTestWrapperModel);

        try {

            // Gson throws JsonSyntaxException for malformed JSON, which the first catch turns into
            // ERROR_COULD_NOT_PARSE_CONFIGURATION.
            SpeedTestConfiguration speedTestConfiguration = new Gson().fromJson(configuration, SpeedTestConfiguration.class);

            // The listener is passed on only here, together with the mode; the configuration the
            // provider returns is what the manager is started with.
            SpeedTestConfigurationProvider speedTestConfigurationProvider = new SpeedTestConfigurationProvider(speedTestConfiguration, speedTest.getSpeedTestMode(), tcpTestWrapperListener);

            // Cast to TcpConfiguration for the TCP modes; the UDP and ping start methods cast the
            // same call to their own configuration types.
            TcpConfiguration tcpConfiguration = (TcpConfiguration) speedTestConfigurationProvider.getConfiguration();

            if(transferDirection == TransferDirection.download)
                manager.startDownload(network, tcpConfiguration);
            else
                manager.startUpload(network, tcpConfiguration);

            // Returned once the scan is started; measurements reach the caller later through the
            // listener and the callback.
            return speedTest;

        } catch (JsonSyntaxException jsonParseException) {
            // Registration is undone first so the ID can be drawn again. Unlike listener errors,
            // onError then runs on the calling thread instead of the main looper.
            speedTests.remove(speedTest.getSpeedTestID());
            speedTestTransferCallback.onError(speedTest, new SDKError(ERROR_COULD_NOT_PARSE_CONFIGURATION));
            return null;
        } catch (IllegalStateException illegalStateException) {
            // An IllegalStateException from any step in the try block gets the same cleanup, with
            // the exception's own message.
            speedTests.remove(speedTest.getSpeedTestID());
            speedTestTransferCallback.onError(speedTest, new SDKError(illegalStateException.getMessage()));
            return null;
        }

    }

    @Override
    public SpeedTest startTCPFlashTest(@Nullable Network network, String configuration, SpeedTestTransferCallback speedTestTransferCallback, TransferDirection transferDirection) {

        // Same flow as startTCPTest, but with the flash modes, the manager's flash start methods
        // and a FlashTcpTestWrapperListener.
        SpeedTestMode speedTestMode = transferDirection == TransferDirection.download ? SpeedTestMode.flashDownload : SpeedTestMode.flashUpload;

        SpeedTest speedTest = getNewSpeedTest(speedTestMode);
        manager.setScanId(speedTest.getSpeedTestID());

        TcpTestWrapperModel tcpTestWrapperModel = new TcpTestWrapperModel();
        FlashTcpTestWrapperListener flashTcpTestWrapperListener = new FlashTcpTestWrapperListener(this, speedTest, speedTestTransferCallback, tcpTestWrapperModel);

        try {

            SpeedTestConfiguration speedTestConfiguration = new Gson().fromJson(configuration, SpeedTestConfiguration.class);

            SpeedTestConfigurationProvider speedTestConfigurationProvider = new SpeedTestConfigurationProvider(speedTestConfiguration, speedTest.getSpeedTestMode(), flashTcpTestWrapperListener);

            TcpConfiguration tcpConfiguration = (TcpConfiguration) speedTestConfigurationProvider.getConfiguration();

            if(transferDirection == TransferDirection.download)
                manager.startFlashDownload(network, tcpConfiguration);
            else
                manager.startFlashUpload(network, tcpConfiguration);

            return speedTest;

        } catch (JsonSyntaxException jsonParseException) {
            speedTests.remove(speedTest.getSpeedTestID());
            speedTestTransferCallback.onError(speedTest, new SDKError(ERROR_COULD_NOT_PARSE_CONFIGURATION));
            return null;
        } catch (IllegalStateException illegalStateException) {
            speedTests.remove(speedTest.getSpeedTestID());
            speedTestTransferCallback.onError(speedTest, new SDKError(illegalStateException.getMessage()));
            return null;
        }

    }

    @Override
    public SpeedTest startUDPTest(@Nullable Network network, String configuration, SpeedTestRoundTripCallback speedTestRoundTripCallback, UdpDirection udpDirection) {

        SpeedTestMode speedTestMode = getSpeedTestModeFromUdpDirection(udpDirection);

        SpeedTest speedTest = getNewSpeedTest(speedTestMode);
        manager.setScanId(speedTest.getSpeedTestID());

        UdpTestWrapperModel udpTestWrapperModel = new UdpTestWrapperModel();
        // The listener keeps the direction so that on completion it can choose between the
        // network-prediction result and the round-trip result.
        UdpTestWrapperListener udpTestWrapperListener = new UdpTestWrapperListener(this, udpTestWrapperModel, speedTest, udpDirection, speedTestRoundTripCallback);

        try {

            SpeedTestConfiguration speedTestConfiguration = new Gson().fromJson(configuration, SpeedTestConfiguration.class);

            SpeedTestConfigurationProvider speedTestConfigurationProvider = new SpeedTestConfigurationProvider(speedTestConfiguration, speedTest.getSpeedTestMode(), udpTestWrapperListener);

            UdpConfiguration udpConfiguration = (UdpConfiguration) speedTestConfigurationProvider.getConfiguration();

            // The scan is chosen from the direction here, while the mode passed to the provider
            // above came from the same direction.
            startUdpTest(network, udpConfiguration, udpDirection);

            return speedTest;

        } catch (JsonSyntaxException jsonParseException) {
            speedTests.remove(speedTest.getSpeedTestID());
            speedTestRoundTripCallback.onError(speedTest, new SDKError(ERROR_COULD_NOT_PARSE_CONFIGURATION));
            return null;
        } catch (IllegalStateException illegalStateException) {
            speedTests.remove(speedTest.getSpeedTestID());
            speedTestRoundTripCallback.onError(speedTest, new SDKError(illegalStateException.getMessage()));
            return null;
        }

    }

    /**
     * Maps download, roundTrip and networkPrediction to their own modes; any other value, null
     * included, becomes udpUpload.
     */
    private SpeedTestMode getSpeedTestModeFromUdpDirection(UdpDirection udpDirection) {
        if(udpDirection == UdpDirection.download)
            return SpeedTestMode.udpDownload;
        else if(udpDirection == UdpDirection.roundTrip)
            return SpeedTestMode.roundTrip;
        else if(udpDirection == UdpDirection.networkPrediction)
            return SpeedTestMode.udpNetworkPrediction;
        else
            return SpeedTestMode.udpUpload;
    }

    /**
     * roundTrip and networkPrediction start the same round-trip scan and differ only in their mode
     * and in the listener's choice of result. Any other value starts an upload, matching the mode
     * mapping above.
     */
    private void startUdpTest(@Nullable Network network, UdpConfiguration udpConfiguration, UdpDirection udpDirection) {
        if(udpDirection == UdpDirection.download)
            manager.startUdpDownload(network, udpConfiguration);
        else if(udpDirection == UdpDirection.roundTrip || udpDirection == UdpDirection.networkPrediction)
            manager.startUdpRoundTrip(network, udpConfiguration);
        else
            manager.startUdpUpload(network, udpConfiguration);
    }

    @Override
    public SpeedTest startPingTest(String configuration, SpeedTestPingTestCallback speedTestPingTestCallback) {

        // Ping takes no Network argument and always runs in latency mode.
        SpeedTest speedTest = getNewSpeedTest(SpeedTestMode.latency);
        manager.setScanId(speedTest.getSpeedTestID());

        PingTestWrapperModel pingTestWrapperModel = new PingTestWrapperModel();
        PingTestWrapperListener pingTestWrapperListener = new PingTestWrapperListener(this, speedTest, pingTestWrapperModel, speedTestPingTestCallback);

        try {

            SpeedTestConfiguration speedTestConfiguration = new Gson().fromJson(configuration, SpeedTestConfiguration.class);

            SpeedTestConfigurationProvider speedTestConfigurationProvider = new SpeedTestConfigurationProvider(speedTestConfiguration, speedTest.getSpeedTestMode(), pingTestWrapperListener);

            PingConfiguration pingConfiguration = (PingConfiguration) speedTestConfigurationProvider.getConfiguration();

            // Same cast-and-start pattern as the other tests, with the ping listener receiving the
            // callbacks.
            manager.startPing(pingConfiguration);

            return speedTest;

        } catch (JsonSyntaxException jsonParseException) {
            speedTests.remove(speedTest.getSpeedTestID());
            speedTestPingTestCallback.onError(speedTest, new SDKError(ERROR_COULD_NOT_PARSE_CONFIGURATION));
            return null;
        } catch (IllegalStateException illegalStateException) {
            speedTests.remove(speedTest.getSpeedTestID());
            speedTestPingTestCallback.onError(speedTest, new SDKError(illegalStateException.getMessage()));
            return null;
        }


    }

    @Override
    public void cancelAllTests() {
        // Only the manager is told to cancel; speedTests is not touched here, so entries leave the
        // map only when a listener's onComplete or onError block runs.
        manager.cancelAllMeasurements();
    }

    private SpeedTest getNewSpeedTest(SpeedTestMode speedTestMode) {

        String speedTestID = generateNewId();

        // IDs are decimal strings from "0" to "999", so draws can repeat. The loop redraws until
        // no registered test holds that ID.
        while (speedTests.containsKey(speedTestID))
            speedTestID = generateNewId();

        // Every test carries the shared manager and the current time as its start time.
        SpeedTest speedTest = new SpeedTest.Builder()
                .setId(speedTestID)
                .setScanManager(manager)
                .setSpeedTestMode(speedTestMode)
                .setStartTime(System.currentTimeMillis())
                .build();

        // Registered immediately, so a test whose configuration then fails stays in the map until
        // its catch branch removes it.
        speedTests.put(speedTestID, speedTest);

        return speedTest;

    }

    private String generateNewId() {

        // A new Random is created on each call; nextInt(1000) yields 0 to 999, so a draw of 42
        // becomes the ID "42".
        Random random = new Random();

        return Integer.toString(random.nextInt(1000));

    }

}
