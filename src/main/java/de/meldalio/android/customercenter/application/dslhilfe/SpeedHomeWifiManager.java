/*
 * Runs the mesh setup flow over TR-064 as a single shared instance. It discovers devices, chooses
 * between base and repeater setup, checks router firmware and password, and schedules the mesh
 * connection and base checks. Each public step schedules its work on a two-thread
 * ScheduledExecutorService and arms a timeout on the same pool. Both handles are kept in
 * taskFuture and timeoutFuture, so the timeout can cancel the work and a result can cancel the
 * timeout. Results reach the caller through handler interfaces, and each callback first checks
 * whether the pool was shut down. The setup and device type chosen by proceedMeshSetup stay in
 * fields that checkMeshConnection and getMeshBaseDeviceType later read.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

import android.util.Log;

import de.meldalio.tr064communication.base.TR064Controller;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.SpeedportPro;
import de.meldalio.tr064communication.device.router.SpeedportSmartV3;
import de.meldalio.tr064communication.device.speedhome.SpeedHomeWifi;
import de.meldalio.tr064communication.interfaces.IUPnPSearchHandler;
import de.meldalio.tr064communication.interfaces.base.IBaseFetchRouterData;
import de.meldalio.tr064communication.interfaces.base.ICheckMeshRepeaterConnection;
import de.meldalio.tr064communication.interfaces.base.IConnectToMeshBase;
import de.meldalio.tr064communication.interfaces.base.IFirmwarePullHandler;
import de.meldalio.tr064communication.interfaces.base.IValidPasswordAvailable;
import de.meldalio.tr064communication.manager.NetworkManager;
import de.meldalio.tr064communication.model.base.RouterProvider;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SpeedHomeWifiManager {

    public static final String TAG = SpeedHomeWifiManager.class.getName();
    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static SpeedHomeWifiManager instance;
    private TR064Controller tr064Controller;

    public enum MeshDeviceType {
        ROUTER,
        SPEEDHOMEWIFI;
    }

    public enum MeshSetupType {
        REPEATER,
        BASIS;
    }

    /**
     * Retry counter kept for callers; nothing in this class reads or changes it apart from its
     * getter and setter.
     */
    private int connectBaseRetries = 0;
    /**
     * Base unit for all timeouts: search and firmware steps wait 120 minutes, checkMeshConnection
     * waits 240, and checkMeshBase and fetchRouterWlanData wait 480.
     */
    private static final int DEFAULT_TIMEOUT = 120;  // Minutes
    /**
     * Set by proceedMeshSetup and null until then; checkMeshConnection tells the controller
     * whether it is BASIS, and getMeshBaseDeviceType reads it.
     */
    private MeshSetupType meshSetupType;
    private MeshDeviceType meshDeviceType;
    ScheduledExecutorService scheduledExecutorService;
    /**
     * Handle of the most recently scheduled work step; the timeout task cancels it when it fires.
     */
    protected Future taskFuture;
    /**
     * Handle of the most recently armed timeout, assigned only by initTimeoutHandling. Each path
     * that yields a result cancels it, so onTimeout is not delivered after a result.
     */
    protected ScheduledFuture<?> timeoutFuture;


    /**
     * Set when the search finds a Smart V3 or Pro router; nothing in this class sets it back to
     * false, so on the shared instance it stays true for later searches.
     */
    boolean isMeshDevice = false;

    private SpeedHomeWifiManager(TR064Controller tr064Controller) {
        this.tr064Controller = tr064Controller;
        // Two threads let the timeout task run while the work task still occupies a thread.
        scheduledExecutorService = Executors.newScheduledThreadPool(2);
    }

    /**
     * Not synchronized; once the instance exists, the controller passed on later calls is ignored.
     */
    public static SpeedHomeWifiManager getInstance(TR064Controller tr064Controller) {
        if (instance == null) {
            instance = new SpeedHomeWifiManager(tr064Controller);
        }
        return instance;
    }

    /**
     * Starts the device search at once and arms the 120-minute timeout. When the search completes,
     * it looks for a Smart V3 or Pro router among the current network devices. A match with a
     * known firmware version goes to checkFirmwareUpdate; any other outcome goes straight to
     * proceedMeshSetup without a firmware update.
     */
    public void searchUpnpDevices(IDiscoverMeshDevices discoverMeshDevicesHandler) {
        Runnable task = () -> tr064Controller.startMeshDeviceSearch(new IUPnPSearchHandler() {
            @Override
            public void onSearchComplete() {
                // A shut-down pool means reset() was called, so the completed search is ignored.
                if (!scheduledExecutorService.isShutdown()) {
                    GenericRouter device = null;
                    for (NetworkBaseDevice tm : NetworkManager.INSTANCE.getCurrentNetwork().mNetworkDevices.values()) {
                        // Only the first matching router is used; the break skips the remaining
                        // devices.
                        if (tm instanceof SpeedportSmartV3 || tm instanceof SpeedportPro) {
                            // Is any of the devices a mesh device?
                            isMeshDevice = true;
                            device = (GenericRouter) tm;
                            break;
                        }
                    }
                    if (isMeshDevice) {
                        // Without a known local firmware version, the firmware check is skipped
                        // and setup goes on as if no update applied.
                        if (device != null && device.status !=null && device.status.firmwareVersion  != null) {
                            checkFirmwareUpdate(discoverMeshDevicesHandler);
                        } else {
                            // hier der state falls firmware version null ist
                            proceedMeshSetup(discoverMeshDevicesHandler,false);
                        }
                    } else {
                        // kein mesh device => proceed
                        proceedMeshSetup(discoverMeshDevicesHandler,false);
                        // proceedMeshSetup has already cancelled the timeout, so this second
                        // cancel changes nothing.
                        timeoutFuture.cancel(true);
                    }
                }
            }

            @Override
            public void onDeviceFound(NetworkBaseDevice device) {
            }
        });
        // Recreating the pool here lets the manager be used again after reset().
        if (scheduledExecutorService.isTerminated() || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(2);
        }
        // Zero delay: the search starts as soon as a pool thread is free.
        taskFuture = scheduledExecutorService.schedule(task, 0, TimeUnit.SECONDS);
        // The timeout is armed after the task is scheduled, so taskFuture is already set by the
        // time the timeout can fire.
        initTimeoutHandling(DEFAULT_TIMEOUT, discoverMeshDevicesHandler);
    }

    /**
     * Worked cases: mesh base present and no update gives REPEATER with SPEEDHOMEWIFI; router on
     * mesh firmware (isFirmwareUpdate true) gives REPEATER with ROUTER; neither gives BASIS with
     * SPEEDHOMEWIFI. The handler receives true only for BASIS. The timeout is cancelled because
     * discovery has produced its result.
     */
    final void proceedMeshSetup(IDiscoverMeshDevices discoverMeshDevicesHandler, boolean isFirmwareUpdate) {
        // wenn es keine meshbase gibt und keine mesh firmware vorliegt => basis setup, sonst repeater setup
        if (NetworkManager.INSTANCE.isMeshBasePresent() || isFirmwareUpdate) {
            setMeshSetupType(MeshSetupType.REPEATER);
            if (isFirmwareUpdate) {
                setMeshDeviceType(MeshDeviceType.ROUTER);
            } else {
                setMeshDeviceType(MeshDeviceType.SPEEDHOMEWIFI);
            }
        } else {
            setMeshSetupType(MeshSetupType.BASIS);
            setMeshDeviceType(MeshDeviceType.SPEEDHOMEWIFI);
        }
        discoverMeshDevicesHandler.onProceedWithMeshSetup(getMeshSetupType() == MeshSetupType.BASIS);
        timeoutFuture.cancel(true);
    }

    /**
     * A Smart V3 or Pro router already on mesh firmware skips the online check and is set up as a
     * repeater with the router as device. For any other router, the latest firmware versions are
     * fetched. An available upgrade with both local and remote versions known leads to the
     * password test, while a missing value or a fetch error falls back to proceedMeshSetup without
     * an update.
     */
    final void checkFirmwareUpdate(IDiscoverMeshDevices discoverMeshDevicesHandler) {
        GenericRouter router = RouterProvider.INSTANCE.getRouter();
        Log.d(TAG,"Check Firmware Update");
        if (router instanceof SpeedportSmartV3) {
            boolean isMeshFirmware = ((SpeedportSmartV3)router).isMeshFirmware();
            if (isMeshFirmware) {
                Log.d(TAG,"Smart 3 is Mesh Firmware: " + router.status.firmwareVersion );
                proceedMeshSetup(discoverMeshDevicesHandler, true);
                return;
            }
        }
        if (router instanceof SpeedportPro) {
            boolean isMeshFirmware = ((SpeedportPro)router).isMeshFirmware();
            if (isMeshFirmware) {
                Log.d(TAG,"Speedport Pro is Mesh Firmware: " + router.status.firmwareVersion);
                proceedMeshSetup(discoverMeshDevicesHandler, true);
                return;
            }
        }
        tr064Controller.getLatestFirmwareVersions(new IFirmwarePullHandler() {
            @Override
            public void onFirmwarePullComplete() {
                if (scheduledExecutorService.isShutdown()) { return; }
                GenericRouter router = RouterProvider.INSTANCE.getRouter();
                // remoteFirmware must be non-null because its version string is passed on to
                // testRouterPassword.
                if (router.status.firmwareUpgradeAvailable &&
                        router.status.remoteFirmware !=null &&
                        router.status.firmwareVersion !=null) {
                    Log.d(TAG,"Firmware Pull Complete: " + router.status.remoteFirmware.getFirmwareVersion().toFullString());
                    testRouterPassword(discoverMeshDevicesHandler, router.status.remoteFirmware.getFirmwareVersion().toFullString());
                } else {
                    Log.d(TAG,"Firmware Pull Complete Missing Attribute");
                    // These logs only record which of the three conditions failed; the fallback
                    // afterwards is the same in every case.
                    if (router.status.firmwareVersion == null) {
                        Log.d(TAG,"Firmware Version Null" );
                    } else {
                        Log.d(TAG,"Firmware Version: " + router.status.firmwareVersion.toFullString() );
                    }
                    if (router.status.remoteFirmware == null) {
                        Log.d(TAG,"Remote Firmware: Null" );
                    } else {
                        Log.d(TAG,"Remote Firmware: " + router.status.remoteFirmware.getFirmwareVersion().toFullString() );
                    }
                    Log.d(TAG,"Firmware Upgrade Available: " + router.status.firmwareUpgradeAvailable );
                    proceedMeshSetup(discoverMeshDevicesHandler, false);
                }
            }

            @Override
            public void onFirmwarePullError(String error) {
                if (scheduledExecutorService.isShutdown()) { return; }
                Log.d(TAG,"Firmware Pull Error: " + error);
                proceedMeshSetup(discoverMeshDevicesHandler,false);
            }

            @Override
            public void onFirmwarePullError(Exception e) {
                if (scheduledExecutorService.isShutdown()) { return; }
                Log.d(TAG,"Firmware Pull Error: " + e.getMessage());
                proceedMeshSetup(discoverMeshDevicesHandler,false);
            }
        });
    }

    /**
     * Asks the controller for a usable router password and reports the new firmware version to the
     * handler. It passes true with the password when one is available, and false with null when
     * none is available or stored. If no router answers, the handler gets onTimeout instead. Each
     * branch cancels the timeout because discovery is finished.
     */
    private void testRouterPassword(IDiscoverMeshDevices discoverMeshDevicesHandler, String newFirmwareVersion) {
        tr064Controller.isValidPasswordAvailable(new IValidPasswordAvailable() {
            @Override
            public void validPasswordAvailable(String password) {
                if (scheduledExecutorService.isShutdown()) { return; }
                discoverMeshDevicesHandler.onNewFirmwareAvailable(newFirmwareVersion, true, password);
                timeoutFuture.cancel(true);
            }

            @Override
            public void noValidPasswordAvailable() {
                if (scheduledExecutorService.isShutdown()) { return; }
                discoverMeshDevicesHandler.onNewFirmwareAvailable(newFirmwareVersion, false, null);
                timeoutFuture.cancel(true);
            }

            @Override
            public void noValidPasswordStored() {
                if (scheduledExecutorService.isShutdown()) { return; }
                discoverMeshDevicesHandler.onNewFirmwareAvailable(newFirmwareVersion, false, null);
                timeoutFuture.cancel(true);
            }

            @Override
            public void noRouterFound() {
                if (scheduledExecutorService.isShutdown()) { return; }
                discoverMeshDevicesHandler.onTimeout();
                timeoutFuture.cancel(true);
            }
        });
    }

    /**
     * For a base setup the router is the base. Otherwise the registered mesh base decides, and a
     * missing base or any other device type gives ROUTER. instanceof is already false for null, so
     * the null check does not change the result.
     */
    public MeshDeviceType getMeshBaseDeviceType() {
        if (meshSetupType == MeshSetupType.BASIS) {
            return MeshDeviceType.ROUTER;
        } else if (NetworkManager.INSTANCE.getMeshBase() != null && NetworkManager.INSTANCE.getMeshBase() instanceof SpeedHomeWifi) {
            return MeshDeviceType.SPEEDHOMEWIFI;
        } else {
            return MeshDeviceType.ROUTER;
        }
    }

    /**
     * The connection check runs three minutes after the call with a 240-minute timeout, and the
     * controller is told whether this is a base setup. Neither callback here cancels the timeout.
     */
    public void checkMeshConnection(ICheckMeshConnection connection) {
        Runnable connectTask = () -> tr064Controller.checkMeshConnection(new ICheckMeshRepeaterConnection() {
                    @Override
                    public void onConnectionSuccessful() {
                        // return this to the caller unless the manager was reset
                        if (!scheduledExecutorService.isShutdown()) {
                            connection.onConnectionSuccessful();
                        }
                    }

                    @Override
                    public void onConnectionError() {
                        // return this to the caller unless the manager was reset
                        if (!scheduledExecutorService.isShutdown()) {
                            connection.onConnectionError();
                        }
                    }
                }
                , meshSetupType == MeshSetupType.BASIS );
        // A reset() leaves the pool shut down, so it is replaced before anything is scheduled.
        if (scheduledExecutorService.isTerminated() || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(2);
        }
        taskFuture = scheduledExecutorService.schedule(connectTask, 3, TimeUnit.MINUTES);
        initTimeoutHandling(DEFAULT_TIMEOUT * 2, connection);
    }

    /**
     * Runs the base connection after delay minutes, where 0 runs it at once, with a 480-minute
     * timeout. An authorization error and a request for manual deactivation both reach the caller
     * as onWlanDeactivationManual.
     */
    public void checkMeshBase(ICheckMeshBase base, int delay) {
        Runnable connectTask = () -> tr064Controller.connectToMeshBase(new IConnectToMeshBase() {
            @Override
            public void onWlanDeactivated(boolean success) {
                if (!scheduledExecutorService.isShutdown()) {
                    if (success) {
                        base.onWlanDeactivatedSuccessful();
                    } else {
                        base.onWlanDeactivatedError();
                    }
                }
            }

            @Override
            public void onAuthorizationError() {
                if (!scheduledExecutorService.isShutdown()) {
                    base.onWlanDeactivationManual();
                }
            }

            @Override
            public void onDeactivateWlanManual() {
                if (!scheduledExecutorService.isShutdown()) {
                    base.onWlanDeactivationManual();
                }
            }

            @Override
            public void onConnectionError() {
                if (!scheduledExecutorService.isShutdown()) {
                    base.onConnectionError();
                }
            }
        });
        if (scheduledExecutorService.isTerminated() || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(2);
        }
        taskFuture = scheduledExecutorService.schedule(connectTask, delay, TimeUnit.MINUTES);
        initTimeoutHandling(DEFAULT_TIMEOUT * 4, base);
    }

    /**
     * Fetches the router's WLAN data one minute after the call with a 480-minute timeout. On
     * success it chains into checkMeshBase with no delay; on failure it reports onConnectionError.
     */
    public void fetchRouterWlanData(ICheckMeshBase base) {
        Runnable connectTask = () -> tr064Controller.fetchWlanData(new IBaseFetchRouterData() {
            @Override
            public void onDataFetched() {
                if (!scheduledExecutorService.isShutdown()) {
                    // Cancel before calling checkMeshBase, which overwrites timeoutFuture with a
                    // new 480-minute timeout; the old one would otherwise still fire onTimeout.
                    timeoutFuture.cancel(true);
                    checkMeshBase(base, 0);
                }
            }

            @Override
            public void onFetchError() {
                if (!scheduledExecutorService.isShutdown()) {
                    base.onConnectionError();
                }
            }
        });
        if (scheduledExecutorService.isTerminated() || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newScheduledThreadPool(2);
        }
        taskFuture = scheduledExecutorService.schedule(connectTask, 1, TimeUnit.MINUTES);
        initTimeoutHandling(DEFAULT_TIMEOUT * 4, base);
    }

    /**
     * timeout is in minutes. When it fires, the caller gets onTimeout and the current work task is
     * cancelled with interruption. Callers must assign taskFuture and replace a shut-down pool
     * first, as every caller here does, because this schedules on the current pool.
     */
    private void initTimeoutHandling(int timeout, ITR064Base base) {
        timeoutFuture = scheduledExecutorService.schedule(() -> {
            base.onTimeout();
            taskFuture.cancel(true);
            timeoutFuture.cancel(true);
        }, timeout, TimeUnit.MINUTES);

    }

    public int getConnectBaseRetries() {
        return connectBaseRetries;
    }

    public void setConnectBaseRetries(int connectBaseRetries) {
        this.connectBaseRetries = connectBaseRetries;
    }

    public MeshSetupType getMeshSetupType() {
        return meshSetupType;
    }

    public void setMeshSetupType(MeshSetupType meshSetupType) {
        this.meshSetupType = meshSetupType;
    }

    public MeshDeviceType getMeshDeviceType() {
        return meshDeviceType;
    }

    public void setMeshDeviceType(MeshDeviceType meshDeviceType) {
        this.meshDeviceType = meshDeviceType;
    }

    /**
     * Both futures are cancelled before the shutdown. The next step sees the shut-down pool and
     * builds a new pool.
     */
    public void reset() {
        tr064Controller.resetMeshConnection();
        if (taskFuture != null) {
            taskFuture.cancel(true);
        }
        if (timeoutFuture != null) {
            timeoutFuture.cancel(true);
        }
        if (scheduledExecutorService != null) {
            // shutdown() lets tasks already running finish, but each handler callback checks
            // isShutdown and drops its result.
            scheduledExecutorService.shutdown();
        }
    }
}
