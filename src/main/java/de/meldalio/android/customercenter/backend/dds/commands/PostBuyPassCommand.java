/*
 * Sends one step of a pass purchase (order, confirm or abort) for a phone number and pass code to
 * the DDS backend, and reports to ContractsModel. The operation's string and the sim-card flag
 * decide how the request is built. On success, errors in the body become a buy-pass error message;
 * otherwise order and confirm notify ContractsModel, and abort does nothing more. Failures map
 * status 429 and 500 to dedicated codes once the shared handler has passed on them.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.PostBuyPassResult;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import retrofit2.Call;
import retrofit2.Response;

public class PostBuyPassCommand extends DDSBackendCommand {

  public String phoneNumber;
  public String passCode;
  private boolean isSimCardLogin;
  private PassOperation operation;

  /**
   * Each constant carries the string handed to the service as the operation part of the request.
   */
  public enum PassOperation {
    ORDER("order"),
    CONFIRM("confirm"),
    ABORT("abort");

    private final String operationUrl;

    PassOperation(String operationUrl) {
      this.operationUrl = operationUrl;
    }

    public String getOperationUrl() {
      return operationUrl;
    }
  }

  public PostBuyPassCommand(PassOperation operation, String phoneNumber, String passCode, boolean isSimCardLogin) {
    this.operation = operation;
    this.phoneNumber = phoneNumber;
    this.passCode = passCode;
    this.isSimCardLogin = isSimCardLogin;
  }

  @Override
  protected Call getCall() {
    // The sim-card flag picks postBuyPassWithoutLogin; otherwise postBuyPass is used. Both receive
    // the same three arguments.
    if (isSimCardLogin) {
      return DDSService.getService().postBuyPassWithoutLogin(operation.getOperationUrl(), phoneNumber, passCode);
    } else {
      return DDSService.getService().postBuyPass(operation.getOperationUrl(), phoneNumber, passCode);
    }
  }

  @Override
  public void onResponse(Response bodyWithErrorCodes) {
    PostBuyPassResult response = (PostBuyPassResult) bodyWithErrorCodes.body();

    // A null body, a missing error list and an empty error list all count as success and go on to
    // the per-operation handling.
    if (response != null && response.getErrors() != null && !response.getErrors().isEmpty()) {
      ContractsModel.setBuyPassErrorMessage(createBackendCommandErrorEvent(response));
    } else {
      onResponseBasedOnOperation();
    }
  }

  private void onResponseBasedOnOperation() {
    switch (operation) {
      case ORDER:
        ContractsModel.onOrderBuyPassResponse(phoneNumber, passCode);
        break;
      case CONFIRM:
        ContractsModel.onConfirmBuyPassResponse(phoneNumber, passCode);
        break;
      // Abort has no follow-up call on success.
      case ABORT:
        break;
      default:
        break;
    }
  }

  @Override
  public void onErrorResponse(final int statusCode, final Throwable error, final Response bodyWithErrorCodes) {
    // Returns early when the shared handler took the failure, so no buy-pass message is set.
    if (handleErrorGeneral(statusCode, error)) {
      return;
    }

    // Status 429 passes the error body together with LIMIT01, and 500 uses the fixed PA_500 code
    // without reading the body. Any other status builds a generic event from the status and
    // throwable.
    if (statusCode == 429) {
      ContractsModel.setBuyPassErrorMessage(createBackendCommandErrorEventFromErrorBody(bodyWithErrorCodes.errorBody(), ErrorResponseCode.LIMIT01));
    } else if (statusCode == 500) {
      ContractsModel.setBuyPassErrorMessage(new de.meldalio.android.customercenter.event.BackendCommandErrorEvent(ErrorResponseCode.PA_500));
    } else {
      ContractsModel.setBuyPassErrorMessage(new de.meldalio.android.customercenter.event.BackendCommandErrorEvent(this, statusCode, error));
    }
  }

  @Override
  protected void processResponse(Response response) {
    if ((response != null) && (((BackendResult) response.body()) != null) && ((BackendResult) response.body()).getMaintenanceList() != null) {
      // Only the mobile maintenance mode is updated for this call.
      MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
        MaintenanceMode.MOBILE);
    }

    super.processResponse(response);
  }
}
