/*
 * Loads the customer's bank data from the DDS backend, saves the list into the app repository and
 * reports the outcome to BankDataModel. processResponse updates the bank-data and plain
 * mobile/fixed-line maintenance entries, then defers to the base class. onResponseParsed persists
 * the data first. It then checks for an active maintenance and then for backend errors, and either
 * one ends as an error event on BankDataModel. Only a response with neither reaches
 * onDDSAnswerReceived.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.bankdata.model.BankDataModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetReadBankDataCommand extends DDSBackendCommand {

  @Override
  public void onResponseParsed(Response bodyWithErrorCodes) {
    //KEKBANK
    BankDataResult bankDataResult = (BankDataResult) bodyWithErrorCodes.body();
    // Persisting happens before the maintenance and error checks, so the repository receives the
    // body's list even when an error is reported right after.
    processAndPersistResponse(bankDataResult);
    List<MaintenanceType> maintenances;
    // Both the plain MOBILE/FIXEDLINE modes and their bank-data counterparts count as blocking
    // maintenance here.
    maintenances = bankDataResult.getMaintenancesFor(MaintenanceMode.BANKDATA_GENERAL,
      MaintenanceMode.MOBILE, MaintenanceMode.BANKDATA_MOBILE, MaintenanceMode.FIXEDLINE, MaintenanceMode.BANKDATA_FIXEDLINE);
    if ((maintenances != null) && maintenances.size() > 0) {
      // Only the first matching maintenance is reported; its title and text become the error
      // message.
      MaintenanceType _m = maintenances.get(0);
      MaintenanceMode _mode = MaintenanceMode.valueForMaintenanceType(_m);
      // Plain line modes are mapped to their bank-data variants, so the error code always comes
      // from a bank-data mode. For example, a MOBILE maintenance yields
      // BANKDATA_MOBILE.defaultResponseErrorCode, while BANKDATA_GENERAL passes through unchanged.
      _mode = _mode == MaintenanceMode.MOBILE ? MaintenanceMode.BANKDATA_MOBILE : _mode;
      _mode = _mode == MaintenanceMode.FIXEDLINE ? MaintenanceMode.BANKDATA_FIXEDLINE : _mode;
      BankDataModel.setErrorMessage(new de.meldalio.android.customercenter.event.BackendCommandErrorEvent(this, _m.getTitle(), _m.getText(), _mode.defaultResponseErrorCode));
      // Returning here skips both the error-list check and onDDSAnswerReceived.
      return;
    }

    List<MessageType> errors = bankDataResult.getErrors();
    if (errors != null && errors.size() > 0) {
      // Backend errors in the body take the place of the success notification.
      BankDataModel.setErrorMessage(createBackendCommandErrorEvent(bankDataResult));

    } else {
      BankDataModel.onDDSAnswerReceived();
    }
  }

  @Override
  public void onErrorResponse(final int statusCode, final Throwable error, final Response bodyWithErrorCodes) {
    // When the shared handler has dealt with the failure, no bank-data error message is set.
    if (handleErrorGeneral(statusCode, error)) {
      return;
    }

    BankDataModel.setErrorMessage(new de.meldalio.android.customercenter.event.BackendCommandErrorEvent(this, statusCode, error));
  }

  @Override
  protected void processResponse(Response response) {
    if ((response != null) && ((BackendResult) response.body() != null) && ((BackendResult) response.body()).getMaintenanceList() != null) {
      MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
        MaintenanceMode.BANKDATA_GENERAL,
        MaintenanceMode.BANKDATA_MOBILE,
        MaintenanceMode.BANKDATA_FIXEDLINE,
        MaintenanceMode.MOBILE,
        MaintenanceMode.FIXEDLINE);

    }

    super.processResponse(response);
  }

  @Override
  protected Call getCall() {
    return DDSService.getService().getReadBankData();
  }

  private void processAndPersistResponse(BankDataResult response) {
    List<BankDataListType> bankDataList = response.getBankdata();
    App.getModule().getRepository().setBankData(bankDataList);
  }

}
