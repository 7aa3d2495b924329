/*
 * Loads the list of all customer accounts from the DDS backend. processResponse first feeds any
 * maintenance entries in the body into MaintenanceModel under the customer-accounts mode, then
 * hands over to the base class. onResponseParsed stores the account list in the repository.
 * onResponse reports to CustomerAccountModel either the server's error messages or a plain
 * answer-received signal. Transport and HTTP failures end in onErrorResponse.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountsResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetCustomerAccountsCommand extends DDSBackendCommand {


    @Override
    public void onResponseParsed(Response response){
        CustomerAccountsResult result = (CustomerAccountsResult) response.body();
        result.setStatusCode(response.code());
        List<CustomerAccountType> list = result.getCustomerAccountsList();
        // The list is passed on exactly as returned, including null when the body carries no
        // account list.
        App.getModule().getRepository().setCustomerAccountList(list);
    }


    @Override
    protected void processResponse(Response response){
        if (response!=null) {
            // Only an existing body with a maintenance list is forwarded, and the update names
            // only the CUSTOMERACCOUNTS mode.
            if ((BackendResult) response.body()!=null) {
                if (((BackendResult) response.body()).getMaintenanceList()!=null) {
                    MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
                            MaintenanceMode.CUSTOMERACCOUNTS);
                }
            }
        }
        super.processResponse(response);
    }


    @Override
    public void onResponse(Response response) {

        CustomerAccountsResult result = (CustomerAccountsResult) response.body();
        result.setStatusCode(response.code());

        // The raw error list is stored even when it holds no messages.
        if (result.getErrors() != null) {
            CustomerAccountModel.setErrors(result.getErrors());
        }
        // When there are error messages, one error event is posted per message and
        // onDDSAnswerReceived is not called; the answer signal is sent only when there are none.
        if (result.hasErrorMessages()) {
            for (MessageType messageType : result.getErrors()) {
                CustomerAccountModel.setErrorMessage(createBackendCommandErrorEvent(messageType.getCode(), messageType.getHeadline(), messageType.getEndUserMessage()));
            }
        } else {
            CustomerAccountModel.onDDSAnswerReceived();
        }
    }


    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response errorResponse) {
        if (!handleErrorGeneral(statusCode, error)) {
            // Every failure goes to CustomerAccountModel. A 500 is read from the error body, with
            // G03 as the default code.
            if (statusCode == 500) {
                CustomerAccountModel.setErrorMessage(createBackendCommandErrorEventFromErrorBody(errorResponse.errorBody(), ErrorResponseCode.G03));
            }
            else CustomerAccountModel.setErrorMessage(new BackendCommandErrorEvent(this, statusCode, error));
        }
    }


    @Override
    protected Call getCall() {
        return DDSService.getService().getCustomerAccounts();
    }
}
