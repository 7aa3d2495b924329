/*
 * Holds the state of a guided device setup in one lazily created process-wide object: the chosen
 * tariff, connection and device type, scanned QR values, router credentials and several retry
 * counters. It builds one TR064Controller when first needed, configured from preferences and app
 * properties and wired to forward the library's router error callbacks to the tracking manager. It
 * hands that controller to the router, mesh and firmware managers, which it also creates lazily.
 * resetCommmunication drops the controller and all three managers so the next getter builds fresh
 * ones, while reset and resetThreads keep them. It also derives checklist ids and cancel-tracking
 * maps from the stored choices, and puts the router password on the clipboard or clears it again.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.WlanFlowPage;
import de.meldalio.android.customercenter.util.PreferencesUtil;
import de.meldalio.tr064communication.base.TR064Connfiguration;
import de.meldalio.tr064communication.base.TR064Controller;
import de.meldalio.tr064communication.interfaces.base.ITrackPixel;

import java.util.HashMap;
import java.util.Map;

public class SetupManager {

  /**
   * Created on the first getInstance call; resetCommmunication never clears it, so the same object
   * survives every reset.
   */
  private static SetupManager instance;
  private RouterManager routerManager;
  private SpeedHomeWifiManager speedHomeWifiManager;
  private FirmwareManager firmwareManager;
  /**
   * Stored by reference as given; the setter does not copy the map.
   */
  private HashMap<String, String> qrCodeDetails;
  private String routerPassword;
  private String ssid;
  private String keyPassphrase;
  /**
   * resetInputs zeroes only connectNetworkRetries and notificationRetries; the other three
   * counters keep their values until a setter changes them.
   */
  private int connectNetworkRetries = 0;
  private int notificationRetries = 0;
  private int dslSyncRetries = 0;
  private int connectionRetriesForNonBNG = 0;
  private int magentaTvBoxRetries = 0;
  private SetupItem.Tarif tarif;
  private SetupItem.Connection connection;
  private SetupItem.DeviceType deviceType;
  /**
   * Shared by all three managers; it becomes null again only in resetCommmunication.
   */
  private TR064Controller tr064Controller;
  /**
   * Each map is null until its setter runs, and each setter call replaces it with a new map.
   */
  private HashMap<String, String> cancelRouterSetupTrackingParams;
  private HashMap<String, String> cancelMeshSetupTrackingParams;
  private HashMap<String, String> cancelMagentaTvBoxSetupTrackingParams;

  public enum ParamType {
    packaging, router, sealer, manual, typed, unknown;

    /**
     * Checks keys in declaration order and returns the first match, so a map with both "router"
     * and "manual" keys yields router. An empty map, or one without any enum name as a key, gives
     * unknown.
     */
    public static ParamType getType(Map<String, String> params) {
      for (ParamType type : values())
        if (params.containsKey(type.name()))
          return type;
      return unknown;
    }
  }

  public enum SetupType {
    router, speedhomewifi, magentatv
  }

  /**
   * The first call runs the constructor, which already builds the TR-064 controller and the router
   * manager.
   */
  public static SetupManager getInstance() {
    if (instance == null) {
      instance = new SetupManager();
    }

    return instance;
  }

  /**
   * Creating the router manager here forces the controller to be built, so app properties and the
   * application context are read on the first getInstance.
   */
  private SetupManager() {
    routerManager = RouterManager.getInstance(getTr064Controller());
  }

  /**
   * Needed after resetCommmunication nulled the field; the rebuilt manager gets the current
   * controller, which is itself recreated if needed.
   */
  public RouterManager getRouterManager() {
    if (routerManager == null) {
      routerManager = RouterManager.getInstance(getTr064Controller());
    }
    return routerManager;
  }

  /**
   * Not created in the constructor; built on first use and again after resetCommmunication, with
   * whichever controller is current.
   */
  public SpeedHomeWifiManager getSpeedHomeWifiManager() {
    if (speedHomeWifiManager == null) {
      speedHomeWifiManager = SpeedHomeWifiManager.getInstance(getTr064Controller());
    }
    return speedHomeWifiManager;
  }

  /**
   * Same lazy pattern as the mesh manager, sharing the one controller.
   */
  public FirmwareManager getFirmwareManager() {
    if (firmwareManager == null) {
      firmwareManager = FirmwareManager.getInstance(getTr064Controller());
    }
    return firmwareManager;
  }

  /**
   * Caches the controller; later calls return the same object until resetCommmunication sets the
   * field to null.
   */
  private TR064Controller getTr064Controller() {
    if (tr064Controller == null) {
      // The simulator flag and user agent are read only here, so a changed preference takes effect
      // only after resetCommmunication forces a rebuild.
      TR064Connfiguration configuration = new TR064Connfiguration(PreferencesUtil.useDslhSimulator(), DDSService.getDebugUserAgent());
      // Where the router search is sent: the app's setting "routerSearchAddress" (host:port), else
      // the UPnP multicast group.
      String routerSearchAddress = AppProperties.getInstance().get("routerSearchAddress");
      // An empty property keeps the configuration's default search address.
      if (!routerSearchAddress.isEmpty()) {
        configuration.upnpSearchAddress = routerSearchAddress;
      }
      // Each callback passes its arguments unchanged to a matching tracking event; V1 and V2
      // errors each have separate network and fault events.
      tr064Controller = new TR064Controller(App.getInstance().getApplicationContext(), configuration, new ITrackPixel() {
        @Override
        public void onTrackSecurityPortFailed(String error) {
          App.getModule().getTrackingManager().trackEventActionGetSecurityPortFailed(error);
        }

        @Override
        public void onTrackV1NetworkError(String errcode, String descr, String req) {
          App.getModule().getTrackingManager().trackEventRouterActionV1ErrorCode(errcode, descr, req);
        }

        @Override
        public void onTrackV1FaultError(String errcode, String descr, String req) {
          App.getModule().getTrackingManager().trackEventRouterActionV1FaultCode(errcode, descr, req);
        }

        @Override
        public void onTrackV2NetworkError(String errcode, String descr, String httpCode, String action) {
          App.getModule().getTrackingManager().trackEventRouterActionV2NetworkErrorCode(errcode, descr, httpCode, action);
        }

        @Override
        public void onTrackV2FaultError(String errcode, String descr, String phrase, String action) {
          App.getModule().getTrackingManager().trackEventRouterActionV2FaultCode(errcode, descr, phrase, action);
        }
      });
    }
    return tr064Controller;
  }

  /**
   * reset runs first, while the old controller and router manager still exist, and only then are
   * they dropped. In the other order reset would build a new controller only to discard it.
   */
  public void resetCommmunication() {
    reset();
    tr064Controller = null;
    routerManager = null;
    speedHomeWifiManager = null;
    firmwareManager = null;
  }

  /**
   * Unlike resetCommmunication, the same controller and managers stay in use afterwards.
   */
  public void reset() {
    getRouterManager().reset();
    resetThreads();
  }

  /**
   * Prepares a new run: tariff, connection, QR details, credentials and the other counters are
   * left unchanged. Unlike setDeviceType, it does not touch the router model.
   */
  public void resetInputs() {
    deviceType = SetupItem.DeviceType.OTHER_ROUTER;
    connectNetworkRetries = 0;
    notificationRetries = 0;
    getRouterManager().reset();
  }

  /**
   * The router manager's runnable is cancelled before the controller is reset. Because both go
   * through getters, calling this after resetCommmunication builds new objects first.
   */
  public void resetThreads() {
    getRouterManager().cancelRunnable();
    getTr064Controller().reset();
  }

  public SetupItem.Tarif getTarif() {
    return tarif;
  }

  public void setTarif(SetupItem.Tarif tarif) {
    this.tarif = tarif;
  }

  public SetupItem.Connection getConnection() {
    return connection;
  }

  public void setConnection(SetupItem.Connection connection) {
    this.connection = connection;
  }

  public SetupItem.DeviceType getDeviceType() {
    return deviceType;
  }

  /**
   * Syncs the router model only for the two Speedport types, and only when it differs. Any other
   * type, null included, leaves the model unchanged. Example: setting SPEEDPORT while the model is
   * SPEEDPORT_PRO switches it to SPEEDPORT.
   */
  public void setDeviceType(SetupItem.DeviceType deviceType) {
    this.deviceType = deviceType;
    RouterManager routerManager = getRouterManager();
    if(this.deviceType == SetupItem.DeviceType.SPEEDPORT_PRO && routerManager.getRouterModel() != RouterManager.RouterModel.SPEEDPORT_PRO) {
      routerManager.setRouterModel(RouterManager.RouterModel.SPEEDPORT_PRO);
    } else if(this.deviceType == SetupItem.DeviceType.SPEEDPORT && routerManager.getRouterModel() != RouterManager.RouterModel.SPEEDPORT) {
      routerManager.setRouterModel(RouterManager.RouterModel.SPEEDPORT);
    }
  }

  public HashMap<String, String> getQrCodeDetails() {
    return qrCodeDetails;
  }

  public void setQrCodeDetails(HashMap<String, String> qrCodeDetails) {
    this.qrCodeDetails = qrCodeDetails;
  }

  public String getRouterPassword() {
    return routerPassword;
  }

  public void setRouterPassword(String routerPassword) {
    this.routerPassword = routerPassword;
  }

  public String getSsid() {
    return ssid;
  }

  public void setSsid(String ssid) {
    this.ssid = ssid;
  }

  public String getKeyPassphrase() {
    return keyPassphrase;
  }

  public void setKeyPassphrase(String keyPassphrase) {
    this.keyPassphrase = keyPassphrase;
  }

  public int getConnectNetworkRetries() {
    return connectNetworkRetries;
  }

  public void setConnectNetworkRetries(int connectNetworkRetries) {
    this.connectNetworkRetries = connectNetworkRetries;
  }

  public int getDslSyncRetries() {
    return dslSyncRetries;
  }

  public void setDslSyncRetries(int dslSyncRetries) {
    this.dslSyncRetries = dslSyncRetries;
  }

  public int getConnectionRetriesForNonBNG() {
    return connectionRetriesForNonBNG;
  }

  public void setConnectionRetriesForNonBNG(int connectionRetriesForNonBNG) {
    this.connectionRetriesForNonBNG = connectionRetriesForNonBNG;
  }

  public int getNotificationRetries() {
    return notificationRetries;
  }

  public void setNotificationRetries(int notificationRetries) {
    this.notificationRetries = notificationRetries;
  }

  /**
   * Key N wins. Exactly "Speedport Pro" gives SPEEDPORT_PRO, and any other name starting with
   * "Speedport" gives SPEEDPORT. W is read only when N is absent, and a W starting with
   * "FRITZ!Box" gives FRITZ_BOX. Everything else returns null, including a present N that matches
   * neither rule.
   */
  public SetupItem.DeviceType getDeviceTypeBasedOnQRCode(HashMap<String, String> qrCodeParams) {
    String nameWithoutExtension = qrCodeParams.get("N");
    if (nameWithoutExtension != null) {
      if (nameWithoutExtension.equals("Speedport Pro")) {
        return SetupItem.DeviceType.SPEEDPORT_PRO;
      } else if (nameWithoutExtension.startsWith("Speedport")) {
        return SetupItem.DeviceType.SPEEDPORT;
      }
    } else {
      String ssid = qrCodeParams.get("W");
      if (ssid != null && ssid.startsWith("FRITZ!Box")) {
        return SetupItem.DeviceType.FRITZ_BOX;
      }
    }
    return null;
  }

  /**
   * MAGENTA_ZUHAUSE with SPEEDPORT gives 1 for DSL and 2 for FIBER, and ZUHAUSE_SURF with
   * SPEEDPORT gives 3 and 4. With SPEEDPORT_PRO the same tariffs give 5/6 and 7/8. Any other
   * combination, including a null field or another connection value, falls through to 9.
   */
  public int getChecklistId() {
    SetupItem.DeviceType deviceType = getDeviceType();
    SetupItem.Tarif tarif = getTarif();
    SetupItem.Connection connection = getConnection();

    if (tarif == SetupItem.Tarif.MAGENTA_ZUHAUSE && deviceType == SetupItem.DeviceType.SPEEDPORT) {
      if (connection == SetupItem.Connection.FIBER)
        return 2;
      else if (connection == SetupItem.Connection.DSL)
        return 1;
    } else if (tarif == SetupItem.Tarif.ZUHAUSE_SURF && deviceType == SetupItem.DeviceType.SPEEDPORT) {
      if (connection == SetupItem.Connection.FIBER)
        return 4;
      else if (connection == SetupItem.Connection.DSL)
        return 3;
    } else if (tarif == SetupItem.Tarif.MAGENTA_ZUHAUSE && deviceType == SetupItem.DeviceType.SPEEDPORT_PRO) {
      if (connection == SetupItem.Connection.FIBER)
        return 6;
      else if (connection == SetupItem.Connection.DSL)
        return 5;
    } else if (tarif == SetupItem.Tarif.ZUHAUSE_SURF && deviceType == SetupItem.DeviceType.SPEEDPORT_PRO) {
      if (connection == SetupItem.Connection.FIBER)
        return 8;
      else if (connection == SetupItem.Connection.DSL)
        return 7;
    }
    return 9;
  }

  /**
   * Only FRITZ_BOX gets its own power-check page; every other type, null included, gets
   * CHECK_POWER.
   */
  public int getFinishChecklistId() {
    SetupItem.DeviceType deviceType = getDeviceType();

    if (deviceType == SetupItem.DeviceType.FRITZ_BOX) {
      return WlanFlowPage.EID.CHECK_POWER_FRITZBOX.getId();
    } else {
      return WlanFlowPage.EID.CHECK_POWER.getId();
    }
  }

  public HashMap<String, String> getCancelRouterSetupTrackingParams() {
    return cancelRouterSetupTrackingParams;
  }

  /**
   * The device comes from the router manager's current model, not from deviceType. Tariff and
   * connection are shortened to fixed codes, with unbekannt when unset or unmatched. Example:
   * ZUHAUSE_SURF over FIBER on screen "Router verbinden" gives screen router_verbinden, tarif
   * surf, technik fiber.
   */
  public void setCancelRouterSetupTrackingParams(String screen) {
    String device = getRouterManager().getRouterModel().trackingPixel;
    String tarif = getTarif() == SetupItem.Tarif.MAGENTA_ZUHAUSE ? "mz" : getTarif() == SetupItem.Tarif.ZUHAUSE_SURF ? "surf" : "unbekannt";
    String technik = getConnection() == SetupItem.Connection.DSL ? "vdsl" : getConnection() == SetupItem.Connection.FIBER ? "fiber" : "unbekannt";

    cancelRouterSetupTrackingParams = new HashMap<String, String>();
    cancelRouterSetupTrackingParams.put("screen", cleanTitleForTracking(screen));
    cancelRouterSetupTrackingParams.put("geraet", device);
    cancelRouterSetupTrackingParams.put("tarif", tarif);
    cancelRouterSetupTrackingParams.put("technik", technik);
  }

  public HashMap<String, String> getCancelMeshSetupTrackingParams() {
    return cancelMeshSetupTrackingParams;
  }

  /**
   * The device value is fixed. Flow is erweiterung only for a REPEATER mesh setup, and
   * ersteinrichtung for any other type.
   */
  public void setCancelMeshSetupTrackingParams(String screen) {
    String device = "speed_home_wifi";
    String flow = getSpeedHomeWifiManager().getMeshSetupType() == SpeedHomeWifiManager.MeshSetupType.REPEATER ? "erweiterung" : "ersteinrichtung";

    cancelMeshSetupTrackingParams = new HashMap<String, String>();
    cancelMeshSetupTrackingParams.put("screen", cleanTitleForTracking(screen));
    cancelMeshSetupTrackingParams.put("geraet", device);
    cancelMeshSetupTrackingParams.put("flow", flow);
  }

  public HashMap<String, String> getCancelMagentaTvBoxSetupTrackingParams() {
    return cancelMagentaTvBoxSetupTrackingParams;
  }

  /**
   * Only the cleaned screen name is tracked for this flow.
   */
  public void setCancelMagentaTvBoxSetupTrackingParams(String screen) {
    cancelMagentaTvBoxSetupTrackingParams = new HashMap<String, String>();
    cancelMagentaTvBoxSetupTrackingParams.put("screen", cleanTitleForTracking(screen));
  }

  // Turns a screen title into a lowercase tracking key of [a-z0-9_-]
  private String cleanTitleForTracking(String title) {
    // Non-breaking and normal spaces become underscores before lowercasing, then anything outside
    // the set is removed. Example: "WLAN Einrichten!" gives "wlan_einrichten". Characters such as
    // ü are dropped, not transliterated.
    return title.replace("\u00a0", "_").replace(" ", "_").toLowerCase().replaceAll("[^a-z0-9_-]", "");
  }

  public void copyPasswordToClipboard() {
    ClipboardManager clipboard = (ClipboardManager) App.getModule().getAppContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip holds the password as it is at this moment; a later setRouterPassword does not
    // update the clipboard.
    ClipData clip = ClipData.newPlainText("Router Password", routerPassword);
    clipboard.setPrimaryClip(clip);
  }

  public boolean isRouterPasswordStoredToClipboard() {
    ClipboardManager clipboard = (ClipboardManager) App.getModule().getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = clipboard.getPrimaryClip();

    // Each null check makes an empty clipboard or a first item without text answer false instead
    // of throwing. Only the first item is compared.
    return clip != null && clip.getItemAt(0) != null && clip.getItemAt(0).getText() != null && clip.getItemAt(0).getText().equals(routerPassword);
  }

  public void removePasswordFromClipboard() {
    ClipboardManager clipboard = (ClipboardManager) App.getModule().getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
    // Clears only while the clipboard still holds the router password, so anything the user copied
    // afterwards is left alone. Clearing means replacing it with an empty plain-text clip.
    if (isRouterPasswordStoredToClipboard()) {
      ClipData clip = ClipData.newPlainText("", "");
      clipboard.setPrimaryClip(clip);
    }
  }

  public void changeTransportTypeToWifi() {
    // Goes through the cached controller, building it first if none exists.
    getTr064Controller().changeTransportTypeToWifi();
  }

  public int getMagentaTvBoxRetries() {
    return magentaTvBoxRetries;
  }

  public void setMagentaTvBoxRetries(int magentaTvBoxRetries) {
    this.magentaTvBoxRetries = magentaTvBoxRetries;
  }
}
