/*
 * Fetches the KEK renewal flag from the DDS backend and stores it in KekStatusModel.
 * processResponse first records the mobile, fixed-line and KEK-status maintenance entries, then
 * defers to the base class. On success the flag is stored, the push-notification timestamp is
 * reset when no renewal is due, and a tracking event is sent. Any exception on that path, and any
 * error response, forces the flag to false. Every path ends with
 * KekStatusModel.onDDSAnswerReceived.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.KekStatusResult;
import de.meldalio.android.customercenter.model.KekStatusModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetKekStatusCommand extends DDSBackendCommand {

  @Override
  protected Call getCall() {
    return DDSService.getService().getKekStatus();
  }


  @Override
  public void onErrorResponse(final int statusCode, final Throwable error, final Response bodyWithErrorCodes) {
    // A failed request counts as no renewal, and the answer notification still fires afterwards.
    KekStatusModel.setKekRenew(false);
    KekStatusModel.onDDSAnswerReceived();
  }

  @Override
  public void onResponse(Response bodyWithErrorCodes) {
    try {
      // A null body makes the field access throw, and a body of another type fails the cast; the
      // catch turns either into an error response with status code 0.
      KekStatusResult response = (KekStatusResult) bodyWithErrorCodes.body();
      KekStatusModel.setKekRenew(response.kekRenew);

      //KEK 4.0
      if (!response.kekRenew) {
        // Reset last pushnotification run time
        SharedPreferencesModel.setKek40Timestamp(0);
      }
      // Tracking runs after the flag is stored, so an exception thrown while tracking lands in the
      // catch and overwrites the flag with false.
      trackEvent(response.kekRenew);

      KekStatusModel.onDDSAnswerReceived();
    } catch (Exception ex) {
      onErrorResponse(0, ex, bodyWithErrorCodes);
    }
  }

  @Override
  protected void processResponse(Response response) {
    // The null checks let a response with no body or no maintenance list go straight to the base
    // handling. Only the three modes listed here are updated.
    if ((response != null) && ((BackendResult) response.body() != null) && ((BackendResult) response.body()).getMaintenanceList() != null) {
      MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
        MaintenanceMode.MOBILE,
        MaintenanceMode.FIXEDLINE,
        MaintenanceMode.KEKSTATUS);

    }

    super.processResponse(response);
  }

  //KEK 4.0
  private void trackEvent(boolean kekRenew) {
    // The flag is sent as the literal string true or false under a single key.
    String action = kekRenew ? "true" : "false";
    Map<String, String> data = new HashMap<String, String>();
    data.put("start_kek_pushnotification", action);
    App.getModule().getTrackingManager().trackEvent("kundencenter-app.telekom-empfiehlt.kek_4_0", data);
  }
}
