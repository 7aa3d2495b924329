/*
 * Sets a call-forwarding target for a phone number through the DDS backend and reports to
 * CallForwardingsModel, keyed by both the phone number and the contract phone number.
 * processResponse updates fixed-line and call-forwarding maintenance before deferring to the base
 * class. The success and failure paths both end by asking the model to reload call forwarding for
 * that pair, so a reload follows every outcome.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResultWithErrorCodes;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.PostCallForwardingResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.CallForwardingsModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import retrofit2.Call;
import retrofit2.Response;

public class PostCallForwardingCommand extends DDSBackendCommand {

  public String phoneNumber;
  public String contractPhoneNumber;
  /**
   * Sent to the service together with phoneNumber; contractPhoneNumber is not sent and only keys
   * the model updates.
   */
  private String target;

  public PostCallForwardingCommand(String phoneNumber, String contractPhoneNumber, String target) {
    this.phoneNumber = phoneNumber;
    this.contractPhoneNumber = contractPhoneNumber;
    this.target = target;
  }

  @Override
  protected Call getCall() {
    return DDSService.getService().callForwarding(phoneNumber, target);
  }

  @Override
  public void onResponse(Response bodyWithErrorCodes) {
    PostCallForwardingResult response = (PostCallForwardingResult) bodyWithErrorCodes.body();
    // Body errors set a message, but processing continues: the maintenance check may set another
    // message after it, and the reload still runs.
    if (response != null && response.getErrors() != null && !response.getErrors().isEmpty()) {
      CallForwardingsModel.setErrorMessage(phoneNumber, contractPhoneNumber, createBackendCommandErrorEvent(response));
    }

    if (response != null) {
      checkForMaintenanceAndSetErrorMessage(response);
    }

    CallForwardingsModel.reloadCallForwarding(phoneNumber, contractPhoneNumber);
  }

  private void checkForMaintenanceAndSetErrorMessage(BackendResultWithErrorCodes response) {
    // Only a CALLFORWARDING maintenance produces a message here. The message uses
    // MAINTENANCE_CALLFORWARDING as its code and has no source command.
    MaintenanceType maintenanceType = response.getMaintenanceFor(MaintenanceMode.CALLFORWARDING);
    if (maintenanceType != null) {
      CallForwardingsModel.setErrorMessage(
        phoneNumber, contractPhoneNumber,
        new BackendCommandErrorEvent(null, maintenanceType.getTitle(), maintenanceType.getText(), ErrorResponseCode.MAINTENANCE_CALLFORWARDING));
    }
  }

  @Override
  public void onErrorResponse(final int statusCode, final Throwable error, final Response bodyWithErrorCodes) {
    // A failure taken by the shared handler sets no message, but the reload below still runs.
    if (!handleErrorGeneral(statusCode, error)) {
      CallForwardingsModel.setErrorMessage(phoneNumber, contractPhoneNumber, new BackendCommandErrorEvent(this, statusCode, error));
    }

    CallForwardingsModel.reloadCallForwarding(phoneNumber, contractPhoneNumber);
  }

  @Override
  protected void processResponse(Response response) {
    if ((response != null) && (((BackendResult) response.body()) != null) && ((BackendResult) response.body()).getMaintenanceList() != null) {
      MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
        MaintenanceMode.FIXEDLINE,
        MaintenanceMode.CALLFORWARDING);
    }

    super.processResponse(response);
  }
}
