/*
 * Wraps a TR064Controller in an app-wide singleton that runs router operations (discovery,
 * password checks, DSL sync, online, BNG and MagentaTV box checks, home-network topology) on one
 * background thread and forwards their callbacks to app-level handler interfaces. Each start
 * method replaces the shared executor, so only the newest operation's callbacks reach a handler,
 * and cancelRunnable silences them. The nested RouterModel enum maps QR-code text or the detected
 * router class to a model with a display name and a setup device type. ConnectedParent holds the
 * device the phone is attached to and is filled in by the topology fetch. The DSL, BNG and online
 * flags and the QR-derived model are plain shared state that callers set and read; no shown method
 * updates the flags itself.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

import android.util.Log;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.tr064communication.base.TR064Controller;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.FritzBox7490;
import de.meldalio.tr064communication.device.router.FritzBox7590;
import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.Speedport925;
import de.meldalio.tr064communication.device.router.SpeedportPro;
import de.meldalio.tr064communication.device.router.SpeedportSmartV1;
import de.meldalio.tr064communication.device.router.SpeedportSmartV2;
import de.meldalio.tr064communication.device.router.SpeedportSmartV3;
import de.meldalio.tr064communication.device.speedhome.SpeedHomeWifi;
import de.meldalio.tr064communication.handler.BaseRouterHandler;
import de.meldalio.tr064communication.interfaces.base.IBaseFetchRouterData;
import de.meldalio.tr064communication.interfaces.base.ICheckConnectionStatus;
import de.meldalio.tr064communication.interfaces.base.ICheckMagentaTvBox;
import de.meldalio.tr064communication.interfaces.base.IFetchTopology;
import de.meldalio.tr064communication.interfaces.base.ISearchRouter;
import de.meldalio.tr064communication.interfaces.base.ITestPassword;
import de.meldalio.tr064communication.interfaces.base.IValidPasswordAvailable;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.ui.NetworkDeviceItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RouterManager {

    /**
     * Each constant carries a setup device type, a tracking identifier and a keyword list whose
     * first entry is the display name and whose remaining entries are matched against lowercased
     * QR-code text.
     */
    public enum RouterModel{
        SPEEDPORT_PRO(SetupItem.DeviceType.SPEEDPORT_PRO,"speedport_pro", "Speedport\u00A0Pro", "Speedport Pro", "speedport", "pro"),
        SPEEDPORT_SMART_3(SetupItem.DeviceType.SPEEDPORT,"speedport_smart_3", "Speedport\u00A0Smart\u00A03","speedport smart 3", "speedport", "smart", "3"),
        SPEEDPORT_SMART(SetupItem.DeviceType.SPEEDPORT,"speedport_smart", "Speedport\u00A0Smart", "speedport smart", "speedport", "smart"),
        SPEEDPORT_925(SetupItem.DeviceType.SPEEDPORT,"speedport_w_925", "Speedport\u00A0W\u00A0925V", "speedport w 925 v", "speedport", "925"),
        SPEEDPORT(SetupItem.DeviceType.SPEEDPORT,"speedport", "Speedport", "speedport"),
        FRITZBOX_7490(SetupItem.DeviceType.FRITZ_BOX,"fritzbox_7490", "FRITZ!Box\u00A07490", "FRITZ!Box 7490", "fritz", "7490"),
        FRITZBOX_7590(SetupItem.DeviceType.FRITZ_BOX,"fritzbox_7590", "FRITZ!Box\u00A07590", "FRITZ!Box 7590", "fritz", "7590"),
        SPEEDHOME_WIFI(SetupItem.DeviceType.SPEED_HOME_WIFI,"speed_home_wifi", "Speed Home WiFi", "speedhome wifi"),
        OTHER(SetupItem.DeviceType.OTHER_ROUTER,"router", "Router");

        /**
         * Index 0 is the display name and is never used for matching; the QR matcher compares only
         * against indexes 1 and up.
         */
        public String keywords[];
        public String trackingPixel;
        public SetupItem.DeviceType deviceType;

        RouterModel(SetupItem.DeviceType deviceType, String trackingPixel, String... keywords){
            this.keywords = keywords;
            this.deviceType = deviceType;
            this.trackingPixel = trackingPixel;
        }

        /**
         * Returns the display name; most names use non-breaking spaces so a label such as
         * "FRITZ!Box 7490" stays on one line.
         */
        public String getName(){
            return keywords[0];
        }

        /**
         * Throws on a null argument because of toLowerCase. Models are tried in declaration order
         * and a model is chosen as soon as its last keyword occurs in the text, so more specific
         * models must stay above general ones. Example: "Speedport Smart 3" becomes "speedport
         * smart 3"; SPEEDPORT_PRO's last keyword "pro" is absent, SPEEDPORT_SMART_3's last keyword
         * "3" is present, so it wins before SPEEDPORT_SMART, whose "smart" would also match.
         */
        public static RouterModel getRouterModel(String qrcode){
            String qr = qrcode.toLowerCase();
            // OTHER has only its display name, so the inner loop never runs for it; it is
            // reachable only as this default when nothing else matches.
            RouterModel routerModel = OTHER;

            for(RouterModel item : RouterModel.values()){
                for(int i = 1; i < item.keywords.length;i++){
                    if(qr.contains(item.keywords[i])) {
                        // Only a hit on the last keyword returns, so the match for earlier
                        // keywords does not decide the result on its own.
                        if (i == item.keywords.length - 1) {
                            routerModel = item;
                            return routerModel;
                        }
                    }
                }
            }
            return routerModel;
        }
    }

    /**
     * Created once by getInstance; there is no way to replace it, so the controller passed first
     * is the one used for the process lifetime.
     */
    private static RouterManager instance;
    /**
     * Model chosen from a QR code or set by callers; getRouterModel falls back to it only while
     * the controller has no router.
     */
    private RouterModel routerModel = RouterModel.OTHER;
    private boolean isDSLSynced = false;
    private boolean isBngConnection = false;
    private boolean isOnline = false;
    private ConnectedParent connectedParent;
    /**
     * Replaced by every start method; callbacks test this field, not the executor that ran them.
     */
    ScheduledExecutorService executorService;
    /**
     * Future of the most recently scheduled task only; earlier futures are dropped when a new task
     * is scheduled.
     */
    protected Future taskFuture;
    private TR064Controller tr064Controller;


    private RouterManager(TR064Controller tr064Controller){
        this.tr064Controller = tr064Controller;
    }

    /**
     * The controller argument is used only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static RouterManager getInstance(TR064Controller controller){
        if(instance == null){
            instance = new RouterManager(controller);
        }
        return instance;
    }

    public boolean isDSLSynced() {
        return isDSLSynced;
    }

    public void setDSLSynced(boolean DSLSynced) {
        isDSLSynced = DSLSynced;
    }

    public boolean isBngConnection() {
        return isBngConnection;
    }

    public void setBngConnection(boolean bngConnection) {
        isBngConnection = bngConnection;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getRouterIPAddress(){
        return tr064Controller.getRouter().getIPAddress();
    }

    /**
     * Restores only the QR-derived model; the flags and connectedParent keep their values.
     */
    public void reset(){
        routerModel = RouterModel.OTHER;
    }

    /**
     * A detected router takes priority over the stored model. The instanceof checks run top to
     * bottom, so if one listed class extends another, the earlier branch wins. A generic
     * FritzBoxRouter maps to OTHER, and any other non-null router class maps to plain SPEEDPORT.
     */
    public RouterModel getRouterModel() {
        GenericRouter routerInfo = tr064Controller.getRouter();
        if(routerInfo != null) {
        if(routerInfo instanceof SpeedportPro){
            return RouterModel.SPEEDPORT_PRO;
        }else if(routerInfo instanceof SpeedportSmartV3){
            return RouterModel.SPEEDPORT_SMART_3;
        }else if(routerInfo instanceof SpeedportSmartV1 || routerInfo instanceof SpeedportSmartV2){
            return RouterModel.SPEEDPORT_SMART;
        }else if(routerInfo instanceof Speedport925){
            return RouterModel.SPEEDPORT_925;
        }else if(routerInfo instanceof FritzBox7490){
            return RouterModel.FRITZBOX_7490;
        }else if(routerInfo instanceof FritzBox7590){
            return RouterModel.FRITZBOX_7590;
        }else if(routerInfo instanceof FritzBoxRouter){
            return RouterModel.OTHER;
        }else{
            return RouterModel.SPEEDPORT;
        }
        }
        // Reached only when the controller has no router, so the QR-derived or manually set model
        // is used.
        return routerModel;
    }

    /**
     * Returns the stored model even when a router has been detected that would give a different
     * answer from getRouterModel.
     */
    public RouterModel getRouterModelFromQRCode() {
        return routerModel;
    }

    public void setRouterModel(RouterModel routerModel) {
        this.routerModel = routerModel;
    }

    /**
     * Also pushes the model's device type into SetupManager so the setup flow uses the matching
     * device type.
     */
    public void setRouterModelWithDefaultDevice(RouterModel routerModel) {
        SetupManager.getInstance().setDeviceType(routerModel.deviceType);
        this.routerModel = routerModel;
    }

    public ConnectedParent getConnectedParent() {
        return connectedParent;
    }

    public void setConnectedParent(ConnectedParent connectedParent) {
        this.connectedParent = connectedParent;
    }

    /**
     * Every start method shuts the previous executor down and replaces executorService and
     * taskFuture with a new single-thread executor, so cancelRunnable reaches only the most recent
     * one. Callbacks read the field when they fire, so their isShutdown check tests the newest
     * executor, not necessarily the one that ran them. After cancelRunnable, handler calls are
     * dropped, but tracking calls placed outside the check are still sent.
     */
    public void startRouterSearch(IStartRouterSearch startRouterSearchHandler) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                tr064Controller.startRouterSearch(new ISearchRouter() {
                    @Override
                    public void foundRouter(String password, String username, String friendlyName) {
                        if (!executorService.isShutdown()) {
                            startRouterSearchHandler.foundRouter(password, username, friendlyName);
                        }
                    }

                    @Override
                    public void foundMultipleRouters(List<GenericRouter> routers) {
                        if (!executorService.isShutdown()) {
                            // Only friendly names are passed on, in the order the controller
                            // delivered the routers.
                            List<String> foundRoutersModelNamesFriendlyName = new ArrayList<>();
                            for (GenericRouter foundRouter : routers) {
                                foundRoutersModelNamesFriendlyName.add(foundRouter.mFriendlyName);
                            }
                            startRouterSearchHandler.foundMultipleRouters(foundRoutersModelNamesFriendlyName);
                        }
                    }

                    @Override
                    public void noCompatibleRouterFound() {
                        if (!executorService.isShutdown()) {
                            startRouterSearchHandler.noRouterFound();
                        }
                        App.getModule().getTrackingManager().trackEvent("komm.fehler.discovery.norouterfound");
                    }

                    @Override
                    public void noCompatibleFirmwareFound(GenericRouter unsupportedRouter) {
                        if (!executorService.isShutdown()) {
                            startRouterSearchHandler.foundUnsupportedRouter();
                        }
                        // The firmware version for tracking is read from the controller's current
                        // router, not from the unsupportedRouter argument.
                        App.getModule().getTrackingManager().trackEventRouterDiscoveryUnsupportedRouterFirmware(unsupportedRouter.mDeviceName, tr064Controller.getRouter().status.firmwareVersion.toFullString());
                    }

                    @Override
                    public void noStoredRouterOrNoPassword(boolean storedRouterAvailable, boolean storedPasswordAvailable, boolean storedRouterHasDefaultPassword) {
                        if (!executorService.isShutdown()) {
                            startRouterSearchHandler.noStoredRouterOrNoPassword(storedRouterAvailable, storedPasswordAvailable, storedRouterHasDefaultPassword);
                        }
                    }

                    @Override
                    public void foundUnsupportedRouter(BaseRouterHandler.SEARCHERROR searchError, NetworkBaseDevice routerTR64) {
                        if (!executorService.isShutdown()) {
                            startRouterSearchHandler.foundUnsupportedRouter();
                        }
                        // ANCIENT errors are tracked as an ancient router; every other search
                        // error is tracked as an unsupported router needing a firmware update.
                        if(searchError.equals(BaseRouterHandler.SEARCHERROR.ANCIENT)) {
                            App.getModule().getTrackingManager().trackEventRouterDiscoveryAncientRouter(routerTR64.mDeviceName);
                        }else {
                            App.getModule().getTrackingManager().trackEventFirmwareUpdateDiscoveryUnsupportedRouter(routerTR64.mDeviceName);
                        }
                    }

                    @Override
                    public void errorAtFetchingDataFromRouter(boolean storedRouterAvailable, boolean storedPasswordAvailable, SpeedportError speedportError) {
                        if (!executorService.isShutdown()) {
                            startRouterSearchHandler.errorAtFetchingDataFromRouter(storedRouterAvailable, storedPasswordAvailable);
                        }
                        App.getModule().getTrackingManager().trackEvent("komm.fehler.discovery.tr64error");
                    }
                });
            }
        };
        // Shutting down the old executor makes its pending callbacks fail the isShutdown check
        // before the field points at the new one.
        if (executorService != null) executorService.shutdown();
        executorService = Executors.newScheduledThreadPool(1);
        taskFuture = executorService.schedule(task, 0, TimeUnit.SECONDS);
    }

    /**
     * Forwards the controller's single boolean result unchanged on the background thread.
     */
    public void checkMagentaTvBoxConnection(ICheckMagentaTvBoxConnection checkMagentaTvBoxConnectionHandler) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                tr064Controller.checkMagentaTvBox(new ICheckMagentaTvBox() {
                    @Override
                    public void onConnectionChecked(boolean connectionOK) {
                        if (!executorService.isShutdown()) {
                            checkMagentaTvBoxConnectionHandler.onConnectionChecked(connectionOK);
                        }
                    }
                });
            }
        };
        if (executorService != null) executorService.shutdown();
        executorService = Executors.newScheduledThreadPool(1);
        taskFuture = executorService.schedule(task, 0, TimeUnit.SECONDS);
    }

    public void fetchHomeNetworkInfos(IFetchHomeNetworkInfos fetchHomeNetworkInfosHandler) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                tr064Controller.fetchHomeNetworkInfos(new IFetchTopology() {
                    @Override
                    public void onFetchTopologyFinished(NetworkDeviceItem connectedDevice) {
                        if (!executorService.isShutdown()) {
                            // Builds a fresh ConnectedParent on each successful fetch instead of
                            // updating the previous one.
                            ConnectedParent connectedParent = new ConnectedParent();
                            connectedParent.setModelName(connectedDevice.modelName);
                            connectedParent.setModelDescription(connectedDevice.modelDescription);
                            connectedParent.setFriendlyName(connectedDevice.friendlyName);
                            connectedParent.setMacAddress(connectedDevice.macAddress);
                            connectedParent.setSerialNumber(connectedDevice.serialNumber);
                            // instanceof is already false for null, so a null networkBaseDevice
                            // falls through to OTHER. Only Speed Home WiFi and Speedport Smart 3
                            // are recognised; all other parents become OTHER.
                            if (connectedDevice.networkBaseDevice != null && connectedDevice.networkBaseDevice instanceof SpeedHomeWifi) {
                                connectedParent.setRouterModel(RouterModel.SPEEDHOME_WIFI);
                            } else if (connectedDevice.networkBaseDevice != null && connectedDevice.networkBaseDevice instanceof SpeedportSmartV3) {
                                connectedParent.setRouterModel(RouterModel.SPEEDPORT_SMART_3);
                            } else {
                                connectedParent.setRouterModel(RouterModel.OTHER);
                            }
                            // The parent is stored before the handler is notified, so the handler
                            // can read it through getConnectedParent.
                            RouterManager.this.setConnectedParent(connectedParent);
                            fetchHomeNetworkInfosHandler.onFetchHomeNetworkInfosFinished();
                        }
                    }

                    @Override
                    public void onFetchTopologyError() {
                        if (!executorService.isShutdown()) {
                            fetchHomeNetworkInfosHandler.onFetchHomeNetworkInfosError();
                        }
                    }
                });
            }
        };
        if (executorService != null) executorService.shutdown();
        executorService = Executors.newScheduledThreadPool(1);
        taskFuture = executorService.schedule(task, 0, TimeUnit.SECONDS);
    }

    /**
     * The controller's four outcomes map one-to-one onto the handler; the valid password string
     * itself is not passed on.
     */
    public void isValidPasswordAvailable(ITestValidPasswordAvailable testValidPasswordAvailableHandler, int passwordTryCount) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                tr064Controller.isValidPasswordAvailable(new IValidPasswordAvailable() {
                    @Override
                    public void validPasswordAvailable(String validPassword) {
                        if (!executorService.isShutdown()) {
                            testValidPasswordAvailableHandler.onValidPasswordAvailable();
                        }
                    }

                    @Override
                    public void noValidPasswordAvailable() {
                        if (!executorService.isShutdown()) {
                            testValidPasswordAvailableHandler.onNoValidPasswordAvailable();
                        }
                    }

                    @Override
                    public void noValidPasswordStored() {
                        if (!executorService.isShutdown()) {
                            testValidPasswordAvailableHandler.onNoValidPasswordStored();
                        }
                    }

                    @Override
                    public void noRouterFound() {
                        if (!executorService.isShutdown()) {
                            testValidPasswordAvailableHandler.onNoRouterFound();
                        }
                    }
                });
            }
        };
        if (executorService != null) executorService.shutdown();
        executorService = Executors.newScheduledThreadPool(1);
        // passwordTryCount is the start delay in seconds, e.g. 3 makes the check start about three
        // seconds after the call, while 0 starts it at once.
        taskFuture = executorService.schedule(task, passwordTryCount, TimeUnit.SECONDS);
    }

    /**
     * The credentials and remember flag go straight to the controller; the task is delayed by
     * passwordTryCount seconds like isValidPasswordAvailable.
     */
    public void testPassword(ITestRouterPassword testRouterPasswordHandler, String password, String username, boolean rememberPassword, int passwordTryCount) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                tr064Controller.testPassword(new ITestPassword() {
                    @Override
                    public void onPasswordInvalid() {
                        if (!executorService.isShutdown()) {
                            testRouterPasswordHandler.onPasswordInvalid();
                        }
                        App.getModule().getTrackingManager().trackEvent("komm.fehler.discovery.wrongdevicepassword");
                    }

                    @Override
                    public void onPasswordValid() {
                        if (!executorService.isShutdown()) {
                            testRouterPasswordHandler.onPasswordValid();
                        }
                    }

                    @Override
                    public void onPasswordError(SpeedportError speedportError) {
                        // The SpeedportError detail is dropped; the handler only learns that an
                        // error occurred.
                        if (!executorService.isShutdown()) {
                            testRouterPasswordHandler.onPasswordError();
                        }
                    }
                }, password, username, rememberPassword);
            }
        };
        if (executorService != null) executorService.shutdown();
        executorService = Executors.newScheduledThreadPool(1);
        taskFuture = executorService.schedule(task, passwordTryCount, TimeUnit.SECONDS);
    }

    /**
     * A successful fetch counts as synced and any fetch error as not synced, so the handler cannot
     * tell a failed request from a missing sync. The isDSLSynced field is not updated here.
     */
    public void checkDSLSync(ICheckDSLSync checkDSLSyncHandler) {
        Runnable task = () ->
                tr064Controller.checkDSLSync(new IBaseFetchRouterData() {
                    @Override
                    public void onDataFetched() {
                        if (!executorService.isShutdown()) {
                            checkDSLSyncHandler.onDSLSynced();
                        }
                    }

                    @Override
                    public void onFetchError() {
                        if (!executorService.isShutdown()) {
                            checkDSLSyncHandler.onNoDSLSync();
                        }
                    }
                });
        if (executorService != null) executorService.shutdown();
        executorService = Executors.newScheduledThreadPool(1);
        taskFuture = executorService.schedule(task, 0, TimeUnit.SECONDS);
    }

    public void checkConnectionStatus(ICheckRouterConnection checkRouterConnectionHandler) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                tr064Controller.checkConnectionStatus(new ICheckConnectionStatus() {
                    @Override
                    public void connectionStatusChecked(boolean foundOnline) {
                        if (!executorService.isShutdown()) {
                            Log.d("RouterManager", "connectionStatusChecked");
                            // The found-online result is forwarded but isOnline is not updated
                            // here.
                            checkRouterConnectionHandler.onOnlineStatusChecked(foundOnline);
                        }
                    }
                });
            }
        };
        if (executorService != null) executorService.shutdown();
        executorService = Executors.newScheduledThreadPool(1);
        // A zero delay in milliseconds starts the task at once, the same as the zero-second delay
        // used elsewhere.
        taskFuture = executorService.schedule(task, 0, TimeUnit.MILLISECONDS);
    }

    public void checkBNGConnection(ICheckBNGConnection checkBNGConnectionHandler) {
        // When the provider's cached router info already reports BNG configuration, the handler is
        // called synchronously on the caller's thread and the running executor is left untouched.
        if(RouterProvider.INSTANCE.getRouter() != null && RouterProvider.INSTANCE.getRouter().info != null && RouterProvider.INSTANCE.getRouter().info.isConfiguredByBNG()){
            checkBNGConnectionHandler.onBNGChecked(true);
        }else {
            Runnable task = () ->
                tr064Controller.fetchProvisioningCode(new IBaseFetchRouterData() {
                    @Override
                    public void onDataFetched() {
                        if (!executorService.isShutdown()) {
                            // The fetch refreshes the provider's router info, so the flag is read
                            // again here rather than taken from the callback.
                            boolean isConfiguredByBNG  = RouterProvider.INSTANCE.getRouter().info.isConfiguredByBNG();
                            checkBNGConnectionHandler.onBNGChecked(isConfiguredByBNG);
                        }
                    }

                    @Override
                    public void onFetchError() {
                        if (!executorService.isShutdown()) {
                            // A fetch error is reported as not configured by BNG rather than as a
                            // distinct error.
                            checkBNGConnectionHandler.onBNGChecked(false);
                        }
                    }
            });
            if (executorService != null) executorService.shutdown();
            executorService = Executors.newScheduledThreadPool(1);
            taskFuture = executorService.schedule(task, 0, TimeUnit.SECONDS);
        }
    }

    /**
     * cancel(true) interrupts the task if it is running, and shutdown makes every later callback
     * of this executor fail its isShutdown check. Does nothing when no operation has been started.
     * A later start method installs a new executor, so callbacks are forwarded again.
     */
    public void cancelRunnable(){
        if(taskFuture != null){
            taskFuture.cancel(true);
        }
        if(executorService != null){
            executorService.shutdown();
        }
    }

    public TR064Controller getTr064Controller() {
        return tr064Controller;
    }

    /**
     * This inner class saves the connected device information
     */
    public class  ConnectedParent{
        /**
         * Fields are package-private and are copied as-is from the topology result, so any of them
         * may be null if the device did not report it.
         */
        String modelName;
        String modelDescription;
        String friendlyName;
        String macAddress;
        String serialNumber;
        /**
         * fetchHomeNetworkInfos only ever sets SPEEDHOME_WIFI, SPEEDPORT_SMART_3 or OTHER here.
         */
        RouterModel routerModel;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelDescription() {
            return modelDescription;
        }

        public void setModelDescription(String modelDescription) {
            this.modelDescription = modelDescription;
        }

        public String getFriendlyName() {
            return friendlyName;
        }

        public void setFriendlyName(String friendlyName) {
            this.friendlyName = friendlyName;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public RouterModel getRouterModel() {
            return routerModel;
        }

        public void setRouterModel(RouterModel routerModel) {
            this.routerModel = routerModel;
        }

    }

}
