/*
 * Runs a router firmware check and firmware update through a TR064Controller, then follows the
 * device's Wi-Fi while the router reboots. Each router call runs on a single-thread scheduled
 * executor. Android Handlers re-post a message with what = -1 every 10 seconds to poll until the
 * update has finished and the phone is back on its original network. A BroadcastReceiver watches
 * Wi-Fi state changes and sets the disconnect and reconnect flags that the polling reads.
 * onDestroy stops the handlers, the receiver and the executor. Callbacks guarded by isShutdown()
 * are dropped after that.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.tr064communication.base.TR064Controller;
import de.meldalio.tr064communication.interfaces.base.ICheckFWUpdate;
import de.meldalio.tr064communication.interfaces.base.ICheckFinishedFWUpdate;
import de.meldalio.tr064communication.interfaces.base.IStartFWUpdate;
import de.meldalio.tr064communication.utils.Delayed;

import java.net.MalformedURLException;
import java.security.SignatureException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import lombok.Getter;
import lombok.Setter;

public class FirmwareManager {

    private static FirmwareManager instance;

    /**
     * Network id of the Wi-Fi in use when the update starts. After the reboot, the phone must be
     * back on this same network before the update counts as complete.
     */
    private int networkId;
    private BroadcastReceiver receiver;
    private TR064Controller tr064Controller;

    @Getter @Setter
    public String newFirmwareVersion;
    @Getter @Setter
    public String currentFirmwareVersion;

    /**
     * These three flags are written from the executor thread, from Handler callbacks and from the
     * receiver. checkForUpdatedAndRestartedRouter goes on only when routerWasUpdated and
     * wlanWasReconnected are both true.
     */
    protected boolean routerWasUpdated = false;
    private boolean wlanWasDisconnected = false;
    private boolean wlanWasReconnected = false;

    /**
     * startFirmwareUpdate replaces these on every run. A Handler built with the no-argument
     * constructor binds to the Looper of the thread that creates it, so that thread needs a
     * Looper.
     */
    protected static Handler checkForUpdatedRouterHandler;
    protected static Handler checkForFinishedUpdateProcessHandler;
    protected static Handler checkForUpdatedAndRestartedRouterHandler;

    /**
     * Interval between polls of every Handler loop, in milliseconds.
     */
    protected static int MILLIS_CALL_HANLDER = 10000;
    /**
     * Wait after the router accepts the update before its progress is first checked.
     */
    protected static int MILLIS_WAIT_FORT_FIRMWARE_UPDATE = 30000;
    /**
     * Holds the most recently scheduled router task. cancelTimeout cancels it with interruption.
     */
    protected Future taskFuture;
    protected ScheduledFuture<?> timeoutFuture;
    ScheduledExecutorService scheduledExecutorService;

    protected WlanManager wlanManager;

    private FirmwareManager(TR064Controller tr064Controller) {
        this.wlanManager = WlanManager.getInstance();
        this.tr064Controller = tr064Controller;
        this.scheduledExecutorService = Executors.newScheduledThreadPool(1);
    }

    /**
     * Only the first call creates the instance. Later calls return it and ignore their controller
     * argument.
     */
    public static FirmwareManager getInstance(TR064Controller tr064Controller) {
        if(instance==null) {
            instance = new FirmwareManager(tr064Controller);
        }
        return instance;
    }

    /**
     * Schedules the check at once on the executor. On success the current version, and the new
     * version if there is one, are stored before the handler is told, so getters read fresh values
     * inside the callback.
     */
    public void checkFirmwareUpdateAvailable(ICheckRouterFirmware checkRouterFirmwareHandler) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                tr064Controller.checkFirmwareUpdateAvailable(new ICheckFWUpdate() {
                    @Override
                    public void onFWUpdateAvailable(String currentFWVersion, String newFWVersion) {
                        if(!scheduledExecutorService.isShutdown()) {
                            setCurrentFirmwareVersion(currentFWVersion);
                            setNewFirmwareVersion(newFWVersion);
                            checkRouterFirmwareHandler.onFirmwareUpdateAvailable();
                        }
                    }

                    @Override
                    public void onNoFWUpdateAvailable(String currentFWVersion) {
                        if(!scheduledExecutorService.isShutdown()) {
                            setCurrentFirmwareVersion(currentFWVersion);
                            checkRouterFirmwareHandler.onNoFirmwareUpdateAvailable();
                        }
                    }

                    @Override
                    public void onFWUpdateCheckError(Exception e) {
                        if(!scheduledExecutorService.isShutdown()) {
                            checkRouterFirmwareHandler.onFirmwareCheckError();
                        }
                        // The exception is tracked even when the executor is already shut down and
                        // the handler is no longer told.
                        sendTracking(e);
                    }

                    @Override
                    public void onFWUpdateCheckError() {
                        if(!scheduledExecutorService.isShutdown()) {
                            checkRouterFirmwareHandler.onFirmwareCheckError();
                        }
                    }
                });
            }
        };

        // onDestroy shuts the executor down, and a shut-down executor rejects new tasks, so a
        // fresh one replaces it.
        if(scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(1);
        }
        taskFuture = scheduledExecutorService.schedule(task, 0, TimeUnit.SECONDS);
    }

    /**
     * Sets up and starts an update run. The order of steps is: fresh handlers, the network id is
     * captured, the flags are reset, the receiver is registered, and the TR-064 start is sent
     * after 15 seconds. The run ends through onFWUpdateComplete, onFirmwareTimeoutReached or
     * onStartFWUpdateError.
     */
    public void startFirmwareUpdate(IStartFirmwareUpdate startFWUpdateHandler) {
            // Each Handler message is routed back into the matching private method, with the same
            // caller callback passed along.
            FWUpdateCallbackListener updateFWHandler = new FWUpdateCallbackListener() {

                @Override
                public void checkForUpdatedRouter() {
                    FirmwareManager.this.checkForUpdatedRouter(startFWUpdateHandler);
                }

                @Override
                public void checkForFinishedUpdatedProcessRouter() {
                    FirmwareManager.this.checkForFinishedUpdatedProcessRouter(startFWUpdateHandler);
                }

                @Override
                public void checkForUpdatedAndRestartedRouter() {
                    FirmwareManager.this.checkForUpdatedAndRestartedRouter(startFWUpdateHandler);
                }
            };
            FirmwareManager.checkForUpdatedRouterHandler = new CheckForUpdatedRouterHandler(updateFWHandler);
            FirmwareManager.checkForFinishedUpdateProcessHandler = new CheckForFinishedUpdateProcessHandler(updateFWHandler);
            FirmwareManager.checkForUpdatedAndRestartedRouterHandler = new CheckForUpdatedAndRestartedRouterHandler(updateFWHandler);

            // Must run while Wi-Fi info is available, because this id is the network the run
            // returns to.
            networkId = wlanManager.getWifiInfo().getNetworkId();
            // The flags are reset so that state left over from an earlier run cannot complete this
            // one early.
            routerWasUpdated = false;
            wlanWasDisconnected = false;
            wlanWasReconnected = false;

            // The receiver is registered before the start is sent, so the Wi-Fi drop during the
            // reboot is not missed.
            registerWlanChangeReceiver(startFWUpdateHandler);

            Runnable runnable = () -> tr064Controller.startFirmwareUpdate(new IStartFWUpdate() {
                @Override
                public void onFWStartComplete() {
                    if(!scheduledExecutorService.isShutdown()) {
                        startFWUpdateHandler.onRouterReboot();
                        // After 30 seconds, if Wi-Fi is still up, the router is polled for
                        // completion. If Wi-Fi is down, the router is taken as updated, and the
                        // reconnect path finishes the run.
                        Delayed.perform(() -> {
                            if(wlanManager.isWifiConnected()){
                                checkForFinishedUpdatedProcessRouter(startFWUpdateHandler);
                            }else{
                                checkForFinishedUpdateProcessHandler.removeCallbacksAndMessages(null);
                                routerWasUpdated=true;
                            }
                        }, MILLIS_WAIT_FORT_FIRMWARE_UPDATE);
                    }
                }

                @Override
                public void onFWStartError() {
                    if(!scheduledExecutorService.isShutdown()) {
                        // Teardown happens before the caller is told, so no handler or receiver
                        // keeps working after the error.
                        onDestroy();
                        startFWUpdateHandler.onStartFWUpdateError();
                    }
                }
            });
        if(scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(1);
        }
        taskFuture = scheduledExecutorService.schedule(runnable, 15, TimeUnit.SECONDS);
    }

    /**
     * Clears pending messages on all three Handlers. Each static field is copied to a local first,
     * and any field that is null is skipped.
     */
    private void removeHandler() {
        Handler tempHandler = checkForFinishedUpdateProcessHandler;
        if (tempHandler != null) {
            tempHandler.removeCallbacksAndMessages(null);
        }
        tempHandler = checkForUpdatedRouterHandler;
        if (tempHandler != null) {
            tempHandler.removeCallbacksAndMessages(null);
        }
        tempHandler = checkForUpdatedAndRestartedRouterHandler;
        if (tempHandler != null) {
            tempHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Keeps the receiver in a field so that it can unregister itself, and so that onDestroy can
     * unregister it.
     */
    private void registerWlanChangeReceiver(IStartFirmwareUpdate startFWUpdateHandler){

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        this.receiver = new BroadcastReceiver(){

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                LogUtils.logDebugMessage(this, "Wlan Receiver Received intent");

                if(action != null) {

                    if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION) && info != null) {

                        // CONNECTED counts only after a DISCONNECTED has been seen. Without that,
                        // the connected state already in place at registration would start the
                        // completion check at once.
                        if (info.getDetailedState().equals(NetworkInfo.DetailedState.CONNECTED) && wlanManager.isWifiConnected() && wlanWasDisconnected) {
                            if (receiver != null) {
                                // Unregisters itself after the first reconnect, so later Wi-Fi
                                // changes do not trigger the check again.
                                App.getInstance().getApplicationContext().unregisterReceiver(receiver);
                                receiver = null;
                            }
                            LogUtils.logDebugMessage(this, "Wlan Receiver State Connected");

                            wlanWasDisconnected = false;
                            wlanWasReconnected = true;

                            checkForUpdatedAndRestartedRouter(startFWUpdateHandler);
                        }else if(info.getDetailedState().equals(NetworkInfo.DetailedState.DISCONNECTED)){
                            LogUtils.logDebugMessage(this, "Wlan Receiver State Disconnected");
                            wlanWasDisconnected = true;
                        }
                    }
                }
            }
        };

        App.getInstance().getApplicationContext().registerReceiver(receiver, intentFilter);
        LogUtils.logDebugMessage(this, "Register Wlan Change Receiver");
    }

    /**
     * Polls every 10 seconds until both the router update and the Wi-Fi reconnect have been seen.
     * It then clears its own queue and hands over to checkForUpdatedRouter.
     */
    private void checkForUpdatedAndRestartedRouter(IStartFirmwareUpdate startFWUpdateHandler) {

        LogUtils.logDebugMessage(this, "Check For Updated And Restarted Router");

        if(routerWasUpdated && wlanWasReconnected){
            checkForUpdatedAndRestartedRouterHandler.removeCallbacksAndMessages(null);
            checkForUpdatedRouter(startFWUpdateHandler);
        }else {
            checkForUpdatedAndRestartedRouterHandler.sendEmptyMessageDelayed(-1, MILLIS_CALL_HANLDER);
        }
    }

    /**
     * Completes the run if the phone is on the original network. Otherwise it asks the WlanManager
     * to connect there and retries every 10 seconds after a failed or wrong connection.
     */
    private void checkForUpdatedRouter(IStartFirmwareUpdate startFWUpdateHandler) {
        LogUtils.logDebugMessage(this, "Trying to connect to Wlan with network id " + networkId);

        if (wlanManager.isWifiConnected() && wlanManager.getWifiInfo().getNetworkId() == networkId) {
            checkForUpdatedRouterHandler.removeCallbacksAndMessages(null);
            // Teardown runs before onFWUpdateComplete, so the caller receives the stored new
            // version with nothing still polling.
            onDestroy();
            startFWUpdateHandler.onFWUpdateComplete(newFirmwareVersion);
        } else {
            wlanManager.connectToNetwork(networkId, new WlanManager.ConnectToWifiHandler() {
                @Override
                public void connected() {
                    LogUtils.logDebugMessage(this, "Connected to Wlan with network id " + networkId);
                    if (wlanManager.isWifiConnected() && wlanManager.getWifiInfo().getNetworkId() == networkId) {
                        checkForUpdatedRouterHandler.removeCallbacksAndMessages(null);
                        onDestroy();
                        startFWUpdateHandler.onFWUpdateComplete(newFirmwareVersion);
                    } else {
                        LogUtils.logDebugMessage(this, "Not connected to any Wlan");
                        // The hasMessages check keeps a single retry pending, even if connected
                        // and error each fire or fire more than once.
                        if (!checkForUpdatedRouterHandler.hasMessages(-1)) {
                            checkForUpdatedRouterHandler.sendEmptyMessageDelayed(-1, MILLIS_CALL_HANLDER);
                        }
                    }
                }

                @Override
                public void error() {
                    LogUtils.logDebugMessage(this, "Error trying to connect to Wlan");
                    if (!checkForUpdatedRouterHandler.hasMessages(-1)) {
                        checkForUpdatedRouterHandler.sendEmptyMessageDelayed(-1, MILLIS_CALL_HANLDER);
                    }

                }
            });
        }
    }

    /**
     * Asks the router whether the update has finished. Both a finished update and an update error
     * mark the router as updated and start the 8-minute timeout. An update still in progress
     * re-polls after 10 seconds through the Handler.
     */
    final void checkForFinishedUpdatedProcessRouter(IStartFirmwareUpdate startFWUpdateHandler) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                tr064Controller.checkFinishFirmwareUpdate(new ICheckFinishedFWUpdate() {
                    @Override
                    public void onFWUpdateComplete() {
                        checkForFinishedUpdateProcessHandler.removeCallbacksAndMessages(null);
                        routerWasUpdated = true;
                        activateTimeout(startFWUpdateHandler);
                    }

                    @Override
                    public void onFWUpdateInProgress() {
                        checkForFinishedUpdateProcessHandler.sendEmptyMessageDelayed(-1, MILLIS_CALL_HANLDER);
                    }

                    @Override
                    public void onFWUpdateError() {
                        checkForFinishedUpdateProcessHandler.removeCallbacksAndMessages(null);
                        routerWasUpdated = true;
                        activateTimeout(startFWUpdateHandler);
                    }
                });
            }
        };
        // The executor is replaced only once it has fully terminated.
        if(scheduledExecutorService.isTerminated()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(1);
        }
        taskFuture = scheduledExecutorService.schedule(task, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Synchronized with cancelTimeout and activateTimeout, so teardown does not interleave with
     * scheduling the timeout.
     */
    public synchronized void onDestroy() {
        removeHandler();
        unregisterReciever();
        cancelTimeout();
    }

    private void unregisterReciever() {
        if (this.receiver != null) {
            App.getInstance().getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * The timeout future is cancelled without interruption, and the current router task is
     * cancelled with interruption. The executor is then shut down, which makes the isShutdown
     * guards drop later callbacks.
     */
    private synchronized void cancelTimeout() {
        if(timeoutFuture != null) {
            timeoutFuture.cancel(false);
        }
        if(taskFuture != null) {
            taskFuture.cancel(true);
        }
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * Starts an 8-minute limit once the router reports the update as done or failed. If the
     * original network is not rejoined by then, the caller gets onFirmwareTimeoutReached, and
     * teardown follows.
     */
    private synchronized void activateTimeout(IStartFirmwareUpdate startFWUpdateHandler) {
        timeoutFuture = scheduledExecutorService.schedule(() -> {
            LogUtils.logDebugMessage(this, "FirmwareUpdate - TimeoutHandler: Timeout occured!");
            checkForUpdatedRouterHandler.removeCallbacksAndMessages(null);
            startFWUpdateHandler.onFirmwareTimeoutReached();
            onDestroy();
        }, 8, TimeUnit.MINUTES);
    }

    /**
     * Ignores the message content. Any message it receives triggers another check for the original
     * network.
     */
    private static class CheckForUpdatedRouterHandler extends Handler {
        FWUpdateCallbackListener fwUpdateCallbackListener;

        private CheckForUpdatedRouterHandler(FWUpdateCallbackListener l) {
            fwUpdateCallbackListener = l;
        }

        @Override
        public void handleMessage(Message msg) {
            fwUpdateCallbackListener.checkForUpdatedRouter();
        }
    }

    static class CheckForFinishedUpdateProcessHandler extends Handler {
        FWUpdateCallbackListener fwUpdateCallbackListener;

        private CheckForFinishedUpdateProcessHandler(FWUpdateCallbackListener l) {
            fwUpdateCallbackListener = l;
        }

        @Override
        public void handleMessage(Message msg) {
            fwUpdateCallbackListener.checkForFinishedUpdatedProcessRouter();
        }
    }

    static class CheckForUpdatedAndRestartedRouterHandler extends Handler {
        FWUpdateCallbackListener fwUpdateCallbackListener;

        private CheckForUpdatedAndRestartedRouterHandler(FWUpdateCallbackListener l) {
            fwUpdateCallbackListener = l;
        }

        @Override
        public void handleMessage(Message msg) {
            fwUpdateCallbackListener.checkForUpdatedAndRestartedRouter();
        }
    }

    /**
     * Connects the static Handler classes back to the private polling methods without each Handler
     * holding a FirmwareManager reference.
     */
    private interface FWUpdateCallbackListener{
        void checkForUpdatedRouter();

        void checkForFinishedUpdatedProcessRouter();

        void checkForUpdatedAndRestartedRouter();
    }

    /**
     * Maps the exception type to a tracking event. Signature and malformed-URL failures get fixed
     * event names, and any other exception sends its message.
     */
    private void sendTracking(Exception e) {
        if(e instanceof SignatureException){
            App.getModule().getTrackingManager().trackEvent("komm.fehler.fw.invalidsignature");
        }else if(e instanceof MalformedURLException){
            App.getModule().getTrackingManager().trackEvent("komm.fehler.fw.xmlmalformed");
        }else{
            App.getModule().getTrackingManager().trackEventFirmwareUpdateNetworkException(e.getMessage());
        }
    }
}
