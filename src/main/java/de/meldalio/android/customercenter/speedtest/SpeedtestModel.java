/*
 * Drives the speed test and keeps its results for the speedtest screens. startSpeedtest asks the
 * SeamlessConnectivity API to run latency, download and upload tests. It turns each callback into
 * a sticky EventBus event carrying a mode and a value, and also caches the latest ping, speeds and
 * progress in static fields that the getters read. fetchHomeNetworkInfos fills in a router label
 * asynchronously. The static state is shared process-wide and is overwritten by each run rather
 * than reset. Saved results live in ApplicationPreferencesManager as one list, which the save,
 * clear and replace methods rewrite as a whole.
 */
package de.meldalio.android.customercenter.speedtest;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.dslhilfe.IFetchHomeNetworkInfos;
import de.meldalio.android.customercenter.application.dslhilfe.RouterManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.seamlessconnectivity.PipelineBlacklistedException;
import de.meldalio.android.seamlessconnectivity.SeamlessConnectivity;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTest;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;
import de.meldalio.collect.models.network.speedtest.PingProgress;
import de.meldalio.collect.models.network.speedtest.Progress;
import de.meldalio.collect.models.network.speedtest.Result;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.models.network.speedtest.TCPTransferRecord;
import de.meldalio.collect.models.network.speedtest.TransferProgress;

import java.util.ArrayList;
import java.util.List;

public class SpeedtestModel {
    public enum SpeedtestMode {
        PING,
        DOWNLOAD,
        UPLOAD
    }

    /**
     * Process-wide values of the most recent test. Each callback overwrites them and nothing here
     * resets them between runs, so a new run shows the previous numbers until its first update
     * arrives.
     */
    private static String connecionName;
    private static String routerModelName;
    private static double progressPercentage = 0.0;
    private static double ping = 0.0;
    private static double downloadSpeed = 0.0;
    private static double uploadSpeed = 0.0;
    private static boolean isCurrentTestOnWifi = false;
    /**
     * Last error text, set by either error callback and passed to tracking.
     */
    private static String errorDebugInfo;

    /**
     * Results come back only through the callback below. Every event is posted sticky, so a screen
     * that registers later still receives the latest event of each class.
     */
    static void startSpeedtest() {
        SeamlessConnectivity.getApi().startSpeedTests(new SpeedTestCallback() {
            @Override
            public void onFullTestError(SpeedTestError finalError) {
                // A null error object is replaced by a fixed message before tracking.
                if (finalError != null) {
                    errorDebugInfo = finalError.getErrorText();
                }
                else {
                    errorDebugInfo = "Unknown Error in Configuration of Speedtest";
                }

                App.getModule().getTrackingManager().trackEventSpeedtestDownloadTestNetwork(errorDebugInfo);
                // Whole-run failures are always reported under DOWNLOAD, whatever stage was
                // running.
                EventBus.getDefault().postSticky(new SpeedtestErrorEvent(SpeedtestMode.DOWNLOAD));
            }

            @Override
            public void onFullTestFinished() {

            }

            @Override
            public void onSpeedTestStarted(SpeedTest test) {

            }

            @Override
            public void onSpeedTestProgress(SpeedTest test, Progress progress) {
                // The percentage is stored on every progress callback, even one that matches no
                // branch below and so posts nothing.
                double progressPercent = progress.getProgress();
                progressPercentage = progressPercent;

                // Ping progress is chosen by the object's type, while transfer progress is chosen
                // by the test's mode. The casts below assume download and upload progress is
                // always a TransferProgress.
                if (progress instanceof PingProgress) {
                    PingProgress pingProgress = (PingProgress) progress;
                    double latest = pingProgress.getPing();
                    ping = latest;
                    EventBus.getDefault().postSticky(new SpeedtestUpdateEvent(SpeedtestMode.PING, progressPercentage, ping));
                }
                else if (test.getSpeedTestMode() == SpeedTestMode.TCP_DOWNLOAD) {
                    // The progress rate is stored as the progress object delivers it, without the
                    // division by 8 that is applied at finish.
                    double rateBytes = ((TransferProgress) progress).getBytesPerSecond();
                    downloadSpeed = rateBytes;
                    EventBus.getDefault().postSticky(new SpeedtestUpdateEvent(SpeedtestMode.DOWNLOAD, progressPercentage, downloadSpeed));
                }
                else if (test.getSpeedTestMode() == SpeedTestMode.TCP_UPLOAD) {
                    double rateBytes = ((TransferProgress) progress).getBytesPerSecond();
                    uploadSpeed = rateBytes;
                    EventBus.getDefault().postSticky(new SpeedtestUpdateEvent(SpeedtestMode.UPLOAD, progressPercentage, uploadSpeed));
                }
            }

            @Override
            public void onSpeedTestFinish(SpeedTest test, Result finalResult, SpeedTestError finalError) {
                // A stage that ends with an error posts nothing here, and its cached value keeps
                // its last progress reading.
                if (finalError == null) {
                    if (test.getSpeedTestMode() == SpeedTestMode.LATENCY) {
                        IcmpUdpRoundTripRecord rec = (IcmpUdpRoundTripRecord) finalResult;
                        // This local name hides the static field, hence the qualified assignment
                        // below.
                        double ping = rec.getAvgRoundTripTime();
                        SpeedtestModel.ping = ping;
                        EventBus.getDefault().postSticky(new SpeedtestFinishedEvent(SpeedtestMode.PING, ping));
                    }
                    else if (test.getSpeedTestMode() == SpeedTestMode.TCP_DOWNLOAD) {
                        // The record's speed is divided by 8 before caching: for example, a record
                        // speed of 80,000,000 is stored as 10,000,000.
                        downloadSpeed = ((TCPTransferRecord)finalResult).getSpeed() / 8L;
                        EventBus.getDefault().postSticky(new SpeedtestFinishedEvent(SpeedtestMode.DOWNLOAD, downloadSpeed));
                    }
                    else if (test.getSpeedTestMode() == SpeedTestMode.TCP_UPLOAD) {
                        uploadSpeed = ((TCPTransferRecord)finalResult).getSpeed() / 8L;
                        EventBus.getDefault().postSticky(new SpeedtestFinishedEvent(SpeedtestMode.UPLOAD, uploadSpeed));
                    }
                }
            }

            @Override
            public void onSpeedTestError(SpeedTest test, SpeedTestError error) {
                // PING is the fallback mode, and if the test's mode matches no case the previous
                // debug text stays.
                SpeedtestMode errorMode = SpeedtestMode.PING;
                switch (test.getSpeedTestMode()) {
                    case LATENCY:
                        errorMode = SpeedtestMode.PING;
                        errorDebugInfo = "Unknown Error in Ping Test";
                        break;
                    case TCP_DOWNLOAD:
                        errorMode = SpeedtestMode.DOWNLOAD;
                        errorDebugInfo = "Unknown Error in Download Test";
                        break;
                    case TCP_UPLOAD:
                        errorMode = SpeedtestMode.UPLOAD;
                        errorDebugInfo = "Unknown Error in Upload Test";
                        break;
                    default:
                        break;
                }

                // The error's own text replaces the generic per-stage message whenever an error
                // object is given.
                if (error != null) {
                    errorDebugInfo = error.getErrorText();
                }

                App.getModule().getTrackingManager().trackEventSpeedtestDownloadTestNetwork(errorDebugInfo);
                EventBus.getDefault().postSticky(new SpeedtestErrorEvent(errorMode));
            }
        }, SpeedTestMode.LATENCY, SpeedTestMode.TCP_DOWNLOAD, SpeedTestMode.TCP_UPLOAD);
    }

    /**
     * The blacklist exception is caught and printed, so callers need no handler and are not told
     * when a stop is refused.
     */
    static void stopSpeedtest() {
        try {
            SeamlessConnectivity.getApi().stopSpeedTests();
        } catch (PipelineBlacklistedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the router manager to refresh home-network data. routerModelName changes only on
     * success, and only when a connected parent with a non-empty friendly name exists; on error or
     * with no parent, the previous name remains.
     */
    static void fetchHomeNetworkInfos() {
        SetupManager.getInstance().getRouterManager().fetchHomeNetworkInfos(new IFetchHomeNetworkInfos() {
            @Override
            public void onFetchHomeNetworkInfosFinished() {
                if (SetupManager.getInstance().getRouterManager().getConnectedParent() != null && !SetupManager.getInstance().getRouterManager().getConnectedParent().getFriendlyName().isEmpty()) {
                    // For these two RouterModel constants the enum's name is used instead of the
                    // device's friendly name. Every other model uses the friendly name.
                    if (SetupManager.getInstance().getRouterManager().getConnectedParent().getRouterModel() != RouterManager.RouterModel.SPEEDHOME_WIFI &&
                            SetupManager.getInstance().getRouterManager().getConnectedParent().getRouterModel() != RouterManager.RouterModel.SPEEDPORT_SMART_3) {
                        setRouterModelName(SetupManager.getInstance().getRouterManager().getConnectedParent().getFriendlyName());
                    }
                    else {
                        setRouterModelName(SetupManager.getInstance().getRouterManager().getConnectedParent().getRouterModel().getName());
                    }
                }
            }

            @Override
            public void onFetchHomeNetworkInfosError() {

            }
        });
    }

    /**
     * The Wi-Fi flag and connection name are only stored here; callers set them, not the test
     * callbacks.
     */
    static boolean getIsWifi() {
        return isCurrentTestOnWifi;
    }

    static void setIsWifi(boolean isWifi) {
        isCurrentTestOnWifi = isWifi;
    }

    static String getConnecionName() {
        return connecionName;
    }

    static void setConnectionName(String name) {
        connecionName = name;
    }

    static String getRouterModelName() {
        return routerModelName;
    }

    static void setRouterModelName(String name) {
        routerModelName = name;
    }

    static double getPingValue() {
        return ping;
    }

    static double getDownloadValue() {
        return downloadSpeed;
    }

    static double getUploadValue() {
        return uploadSpeed;
    }

    /**
     * Reads the whole list, inserts the new result at index 0 so the list stays newest-first, and
     * writes the whole list back. The recents screen relies on this order to match rows to list
     * indices.
     */
    static void saveResult(SpeedtestResult result) {
        ApplicationPreferencesManager manager = ApplicationPreferencesManager.getInstance();
        List<SpeedtestResult> list = manager.getSpeedtestResultsList();
        list.add(0, result);
        manager.setSpeedtestResultsList(list);
    }

    /**
     * The recents screen removes entries from this list by index and saves it back through
     * saveNewResultList.
     */
    static List<SpeedtestResult> getRecentResults() {
        ApplicationPreferencesManager manager = ApplicationPreferencesManager.getInstance();
        return manager.getSpeedtestResultsList();
    }

    /**
     * Replaces the stored list with an empty one instead of deleting entries one by one.
     */
    static void clearSavedResults() {
        ApplicationPreferencesManager manager = ApplicationPreferencesManager.getInstance();
        manager.setSpeedtestResultsList(new ArrayList<>());
    }

    /**
     * Overwrites the stored list wholesale, so the caller's list must already hold the wanted
     * order.
     */
    static void saveNewResultList(List<SpeedtestResult> list) {
        ApplicationPreferencesManager manager = ApplicationPreferencesManager.getInstance();
        manager.setSpeedtestResultsList(list);
    }
}
