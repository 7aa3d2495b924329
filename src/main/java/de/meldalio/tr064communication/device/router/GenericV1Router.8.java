package de.meldalio.tr064communication.device.router;
import android.util.Log;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.GetVoIPEntryExResponse;
import de.meldalio.tr064communication.device.response.IntegerResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV1;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.GuestWlanSetupHelper;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV1;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.SetProvisioningCode;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetEnable_Response;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.DeleteVoIPEntry;
import de.meldalio.tr064communication.tr64.v1.XVoip.DeleteVoIPEntry_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetExistingVoIPNumbers;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetExistingVoIPNumbers_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetVoIPEntryEx;
import de.meldalio.tr064communication.tr64.v1.XVoip.GetVoIPEntryEx_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.SetVoIPEntryEx;
import de.meldalio.tr064communication.tr64.v1.XVoip.SetVoIPEntryEx_Response;
import de.meldalio.tr064communication.utils.NetworkConstants;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Router using TR-064 v1 services. Each action builds a SOAP request and sends it to the service's
 * control URL. The outcome is then sorted into VALID, UPNPFAULT, UNKNOWN or FAULT, and every path
 * calls the handler once, except when the control path check fails.
 */
public class GenericV1Router extends GenericRouter implements IRouterCommunicationV1 {

  public static final String TAG = GenericV1Router.class.getName();

  @Override
  public String generateLoginUrl() {
    return null;
  }

  private void checkForNetworkError(RouterCommunicationException e) {
  }

  /**
   * This router type exposes a single WLAN configuration.
   */
  public int getMaxWlanConfigurations() {
    return 1;
  }

  /**
   * The method activateWPS writes the WPS config for the given access point type.
   *
   * @param finished This handler is notified with the result.
   * @param wait This param indicates to wait until a request finished.
   * @param wpsType The WPS type to be set.
   * @param frequency Indicates the frequency band.
   * @param apType The Access Point type to be used.
   * @param aidString The aid string passed with the WPS config.
   */
  @Override
  public void activateWPS(IRequestFinished finished, Boolean wait, FritzBoxRouter.WPSType wpsType,
      RouterWlan.Frequency frequency, RouterWlan.ApType apType, String aidString) {

    RouterWlan routerWlan = this.routerWlanData.getRouterWlanByType(apType);
    if (routerWlan != null) {
      String requestMessage = "";
      // The WLAN identifier selects one of four WLANConfiguration services. Any other service type
      // leaves the request message empty.
      NetworkConstants.V1_SERVICETYPE type = NetworkConstants.V1_SERVICETYPE.fromString(routerWlan.identifier);
      switch (type) {
        case WLANConfiguration1:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new X_AVM_DE_SetWPSConfig_1(wpsType, aidString));
          break;
        case WLANConfiguration2:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new X_AVM_DE_SetWPSConfig_2(wpsType, aidString));
          break;
        case WLANConfiguration3:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new X_AVM_DE_SetWPSConfig_3(wpsType, aidString));
          break;
        case WLANConfiguration4:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new X_AVM_DE_SetWPSConfig_4(wpsType, aidString));
          break;
      }

      // When this check fails, nothing is sent and this method reports no result of its own.
      if (this.checkControlPathByServiceType(type, finished)) {
        try {
          String baseUrl = createDeviceUrlFromServiceType(type);
          String url = X_AVM_DE_SetWPSConfig_Response.getActionUrl(type);
          // A null wait defaults to waiting for the request to finish.
          boolean waitVal = true;
          if (wait != null) {
            waitVal = wait;
          }

          X_AVM_DE_SetWPSConfig_Response response = makeParameterRequest(
              X_AVM_DE_SetWPSConfig_Response.class,
              baseUrl, url, requestMessage, waitVal);

          RESPONSE_STATE state = checkResponse(response,
              X_AVM_DE_SetWPSConfig_Response.getActionUrl(type));
          switch (state) {
            case VALID:
              Log.d(TAG, "Write WPS Config finished");
              finished.requestFinished(new BooleanResponse(true));
              break;
            // UPnP faults are turned into a SpeedportError from the error code in the response.
            // UNKNOWN and FAULT both become GenericError.
            case UPNPFAULT:
              Log.d(TAG,
                  "Write WPS Config UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
              finished.requestFinished(
                  new BaseResponse(
                      ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError
                  )));
              break;
            case UNKNOWN:
            case FAULT:
              Log.d(TAG, "Write WPS Config Unknown Error");
              finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
              break;
          }
        } catch (RouterCommunicationException e) {
          Log.d(TAG, "Write WPS Config Error: " + e.getSpeedportError().code());
          finished.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
      }
    } else {
      // No WLAN of the requested access point type is known, so nothing is sent.
      finished.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
    }
  }

  /**
   * This method will setup the guest wlan functionality.
   *
   * @param finishedHandler The method will call this handler when setup finished.
   * @param helper A helper containing the necessary data to setup the guest wlan.
   */
  @Override
  public void setupGuestWlan(final IRequestFinished finishedHandler,
      final GuestWlanSetupHelper helper) {
    // The SSID is written first, and the key only after the SSID write returned without an error.
    // A null or failed SSID response is forwarded as the final result. Both writes wait for
    // completion.
    writeWlanSSID(new IRequestFinished() {
      @Override
      public void requestFinished(BaseResponse response) {
        if (response != null && response.getSpeedportError() == null) {
          writeWlanSecurityKeys(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
              finishedHandler.requestFinished(response);
            }
          }, true, helper.key, RouterWlan.ApType.GUEST);
        } else {
          finishedHandler.requestFinished(response);
        }
      }
    }, true, RouterWlan.ApType.GUEST, helper.ssid);
  }

  /**
   * This method will turn the wlan on or off, given by status.
   *
   * @param finished The handler will notify when action is done.
   * @param enable This parameter defines status of the wlan.
   */
  @Override
  public void writeWifiStatus(IRequestFinished finished, Boolean wait,
      RouterWlan.Frequency frequency, boolean enable) {
    // Only the main access point of the given frequency band is switched.
    RouterWlan routerWlan = this.routerWlanData
        .getRouterWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, frequency);
    if (routerWlan != null) {
      NetworkConstants.V1_SERVICETYPE type = NetworkConstants.V1_SERVICETYPE.fromString(routerWlan.identifier);
      String requestMessage = "";
      switch (type) {
        case WLANConfiguration1:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new SetEnable_1(enable));
          break;
        case WLANConfiguration2:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new SetEnable_2(enable));
          break;
        case WLANConfiguration3:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new SetEnable_3(enable));
          break;
        case WLANConfiguration4:
          requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
              new SetEnable_4(enable));
          break;
      }

      if (this.checkControlPathByServiceType(type, finished)) {
        try {
          String baseUrl = createDeviceUrlFromServiceType(type);
          String url = SetEnable_Response.getSetEnableActionUrl(type);
          boolean waitVal = true;
          if (wait != null) {
            waitVal = wait;
          }

          EmptyResponse response = makeParameterRequest(EmptyResponse.class,
              baseUrl, url, requestMessage, waitVal);

          RESPONSE_STATE state = checkResponse(response,
              SetEnable_Response.getSetEnableActionUrl(type));
          switch (state) {
            case VALID:
              Log.d(TAG, "Set enable Wlan finished");
              finished.requestFinished(new BooleanResponse(true));
              // The cached WLAN state is updated only after the router confirmed the change, and
              // after the handler has already been called.
              routerWlan.setEnable(enable);
              break;
            case UPNPFAULT:
              Log.d(TAG, "Set enable Wlan UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
              finished.requestFinished(
                  new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
              break;
            case UNKNOWN:
            case FAULT:
              Log.d(TAG, "Set enable Wlan Unknown Error");
              finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
              break;
          }
        } catch (RouterCommunicationException e) {
          Log.d(TAG, "Set enable Wlan Error: " + e.getSpeedportError().code());
          finished.requestFinished(new BaseResponse(e.getSpeedportError()));
        }
      }
    } else {
      // No main WLAN exists for this frequency. This reports GenericError rather than
      // UnknownAction.
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  /**
   * Writes the VoIP entry at the given index. The index is sent as a decimal string, and the
   * registrar is taken from NetworkConstants for this router. The request always waits for
   * completion.
   */
  private void writeVoIPEntryEx(IRequestFinished finished, Boolean wait, int index,
      String number, String tonlinePassword, String phone) {
    String requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
        new SetVoIPEntryEx(String.valueOf(index), number, tonlinePassword, phone,
            NetworkConstants.getVoipRegistrar(this)));

    // All VoIP actions go through the X_VoIP1 service. If its control path is unavailable, the
    // handler receives GenericError.
    if (this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1)) {
      try {
        String baseUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
        String url = SetVoIPEntryEx_Response.getActionUrl();

        SetVoIPEntryEx_Response response = makeParameterRequest(SetVoIPEntryEx_Response.class,
            baseUrl, url, requestMessage, true);

        RESPONSE_STATE state = checkResponse(response, SetProvisioningCode.getActionUrl());
        switch (state) {
          case VALID:
            Log.d(TAG, "WriteVoIPEntryEx successfully");
            finished.requestFinished(new BooleanResponse(true));
            break;
          case UPNPFAULT:
            Log.d(TAG, "WriteVoIPEntryEx Error: " + response.body.fault.detail.upnpError.errorCode);
            finished.requestFinished(
                new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
            break;
          case UNKNOWN:
          case FAULT:
            Log.d(TAG, "WriteVoIPEntryEx Unknown Error");
            finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
            break;
        }
      } catch (RouterCommunicationException e) {
        Log.d(TAG, "WriteVoIPEntryEx Error: " + e.getSpeedportError().code());
        finished.requestFinished(new BaseResponse(e.getSpeedportError()));
      }
    } else {
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  /**
   * Delivers the number of existing VoIP entries as an IntegerResponse. The request always waits
   * for completion.
   */
  private void getExistingVoIPNumbers(IRequestFinished finished, Boolean wait) {
    String requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
        new GetExistingVoIPNumbers());

    if (this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1)) {
      try {
        String baseUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
        String url = GetExistingVoIPNumbers_Response.getActionUrl();

        GetExistingVoIPNumbers_Response response = makeParameterRequest(GetExistingVoIPNumbers_Response.class,
            baseUrl, url, requestMessage, true);

        RESPONSE_STATE state = checkResponse(response, GetExistingVoIPNumbers_Response.getActionUrl());
        switch (state) {
          case VALID:
            Log.d(TAG, "getExistingVoIPNumbersResponse successfully");
            // A count that is not numeric throws NumberFormatException. Only
            // RouterCommunicationException is caught here.
            finished.requestFinished(new IntegerResponse(Integer.parseInt(
                response.body.responseValues.newExistingVoIPNumbers)));
            break;
          case UPNPFAULT:
            Log.d(TAG, "getExistingVoIPNumbersResponse Error: " + response.body.fault.detail.upnpError.errorCode);
            finished.requestFinished(
                new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
            break;
          case UNKNOWN:
          case FAULT:
            Log.d(TAG, "getExistingVoIPNumbersResponse Unknown Error");
            finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
            break;
        }
      } catch (RouterCommunicationException e) {
        Log.d(TAG, "getExistingVoIPNumbersResponse Error: " + e.getSpeedportError().code());
        finished.requestFinished(new BaseResponse(e.getSpeedportError()));
      }
    } else {
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  /**
   * Reads the VoIP entry at the given index and delivers it in the form produced by
   * ResponseParserV1.
   */
  private void getVoIPEntryEx(IRequestFinished finished, Boolean wait, int index) {
    String requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
        new GetVoIPEntryEx(String.valueOf(index)));

    if (this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1)) {
      try {
        String baseUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
        String url = GetVoIPEntryEx_Response.getActionUrl();

        GetVoIPEntryEx_Response response = makeParameterRequest(GetVoIPEntryEx_Response.class,
            baseUrl, url, requestMessage, true);

        RESPONSE_STATE state = checkResponse(response, GetVoIPEntryEx_Response.getActionUrl());
        switch (state) {
          case VALID:
            Log.d(TAG, "getVoIPEntryExResponse successfully");
            finished.requestFinished(
                ResponseParserV1.parseGetVoIPEntryEx_Response(response));
            break;
          case UPNPFAULT:
            Log.d(TAG, "getVoIPEntryExResponse Error: " + response.body.fault.detail.upnpError.errorCode);
            finished.requestFinished(
                new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
            break;
          case UNKNOWN:
          case FAULT:
            Log.d(TAG, "getExistingVoIPNumbersResponse Unknown Error");
            finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
            break;
        }
      } catch (RouterCommunicationException e) {
        Log.d(TAG, "getVoIPEntryExResponse Error: " + e.getSpeedportError().code());
        finished.requestFinished(new BaseResponse(e.getSpeedportError()));
      }
    } else {
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  /**
   * Deletes the VoIP entry at the given index and reports a BooleanResponse(true) on success.
   */
  private void deleteVoIPEntry(IRequestFinished finished, int index) {
    String requestMessage = RouterCommunicationManager.INSTANCE.createRequest(
        new DeleteVoIPEntry(String.valueOf(index)));

    if (this.checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1)) {
      try {
        String baseUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.X_VoIP1);
        String url = DeleteVoIPEntry_Response.getActionUrl();

        DeleteVoIPEntry_Response response = makeParameterRequest(DeleteVoIPEntry_Response.class,
            baseUrl, url, requestMessage, true);

        RESPONSE_STATE state = checkResponse(response, DeleteVoIPEntry_Response.getActionUrl());
        switch (state) {
          case VALID:
            Log.d(TAG, "deleteVoIPEntryResponse successfully");
            finished.requestFinished(new BooleanResponse(true));
            break;
          case UPNPFAULT:
            Log.d(TAG, "deleteVoIPEntryResponse Error: " + response.body.fault.detail.upnpError.errorCode);
            finished.requestFinished(
                new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
            break;
          case UNKNOWN:
          case FAULT:
            Log.d(TAG, "deleteVoIPEntryResponse Unknown Error");
            finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
            break;
        }
      } catch (RouterCommunicationException e) {
        Log.d(TAG, "deleteVoIPEntryResponse Error: " + e.getSpeedportError().code());
        finished.requestFinished(new BaseResponse(e.getSpeedportError()));
      }
    } else {
      finished.requestFinished(new BaseResponse(SpeedportError.GenericError));
    }
  }

  @Override
  public void factoryReset(IRequestFinished finished, Boolean wait) {
  }

  /**
   * This method will add a SIP account, or update an existing SIP account with the given one.
   *
   * @param communicationFinishedHandler Notified once all numbers are written or an error occurred.
   * @param access The access data holding the phone numbers and the password.
   */
  @Override
  public void addOrUpdateSIPAccount(
      final ICommunicationFinished communicationFinishedHandler,
      final Access access) {
    // Shared by every nested callback so that only the first failure reaches the handler. Because
    // each helper below calls its handler before returning, a failure in one phone number is
    // already set when the loop checks it for the next number.
    final AtomicBoolean errorState = new AtomicBoolean(false);
    // For each number the sequence is: read the entry count, delete matching entries, read the
    // count again, then write the number as a new entry.
    for (final String phoneNumber : access.getPhoneNumbers()) {
      // Stops before starting the next number once any callback has reported an error.
      if (errorState.get()) {
        return;
      }
      getExistingVoIPNumbers(new IRequestFinished() {
        @Override
        public void requestFinished(BaseResponse response) {
          if (response.getSpeedportError() == null) {
            // Without an error, getExistingVoIPNumbers always delivers an IntegerResponse, which
            // this cast relies on.
            int size = ((IntegerResponse) response).getIntValue();
            // Scans indices 0 through size inclusive, so a count of 2 queries entries 0, 1 and 2.
            // Each entry whose number equals the current phone number is deleted before the new
            // entry is written.
            for (int voipId = 0; voipId <= size; voipId++) {
              // Copied into a final local because the anonymous handler below cannot capture the
              // changing loop variable.
              final int finalI = voipId;
              getVoIPEntryEx(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse response) {
                  if (response.getSpeedportError() == null) {
                    GetVoIPEntryExResponse voipEntry = (GetVoIPEntryExResponse) response;
                    if (phoneNumber.equals(voipEntry.newVoIPNumber)) {
                      // Deletion failures are only logged. They neither set errorState nor stop
                      // the write that follows.
                      deleteVoIPEntry(new IRequestFinished() {
                        @Override
                        public void requestFinished(BaseResponse response) {
                          if (response.getSpeedportError() == null) {
                            Log.d(TAG, "Deleted voip number: " + phoneNumber);
                          } else {
                            Log.d(TAG, "Could not delete voip number - " + response.getSpeedportError());
                          }
                        }
                      }, finalI);
                    }
                  }
                }
              }, true, voipId);
            }

            // The count is read again after the deletions, and the new entry goes at that index.
            // For example, with 3 entries of which one matched, the entry is written at index 2.
            getExistingVoIPNumbers(new IRequestFinished() {
              @Override
              public void requestFinished(BaseResponse response) {
                if (response.getSpeedportError() == null) {
                  Integer voipNumbers = ((IntegerResponse) response).getIntValue();
                  writeVoIPEntryEx(new IRequestFinished() {
                    @Override
                    public void requestFinished(BaseResponse response) {
                      // Success is reported only when the write for the last phone number in the
                      // list succeeds. Successful writes for earlier numbers are silent, and an
                      // empty phone list never calls the handler.
                      if (response.getSpeedportError() == null
                          && access.getPhoneNumbers().get(access.getPhoneNumbers().size() - 1)
                          .equals(phoneNumber)) {
                        communicationFinishedHandler.communicationFinished(new BooleanResponse(true));
                      } else {
                        if (response.getSpeedportError() != null) {
                          // Without this guard, later failures would call the handler again after
                          // an error was already reported.
                          if (errorState.get()) {
                            return;
                          }
                          errorState.set(true);
                          communicationFinishedHandler.communicationFinished(response);
                        }
                      }
                    }
                  }, true, voipNumbers, phoneNumber, access.getTonlinePassword(), phoneNumber);
                } else {
                  if (errorState.get()) {
                    return;
                  }
                  errorState.set(true);
                  communicationFinishedHandler.communicationFinished(response);
                }
              }
            }, true);
          } else {
            if (errorState.get()) {
              return;
            }
            errorState.set(true);
            communicationFinishedHandler.communicationFinished(response);
          }
        }
      }, true);
    }
  }
}
