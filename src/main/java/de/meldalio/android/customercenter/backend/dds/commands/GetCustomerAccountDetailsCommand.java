/*
 * Fetches the details of one customer account from the DDS backend and passes them on. The request
 * is built from the contract source, account number and archive flag given to the constructor. On
 * success, onResponseParsed picks the matching account out of the returned list and stores it in
 * the repository as the archive account. onResponse records any detail errors and tells
 * CustomerAccountModel that the answer arrived. Failures reach CustomerAccountModel as error
 * events.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountsResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetCustomerAccountDetailsCommand extends DDSBackendCommand {

    private String accountNumber;
    private String contractSource;
    private Boolean archive;

    /**
     * Arguments come in the order contractSource, accountNumber, archive, which differs from the
     * field order; getCall passes all three to the request unchanged.
     */
    public GetCustomerAccountDetailsCommand(String contractSource, String accountNumber, Boolean archive) {
        super();
        this.accountNumber = accountNumber;
        this.contractSource = contractSource;
        this.archive = archive;
    }


    @Override
    public void onResponseParsed(Response response){
        CustomerAccountsResult result = (CustomerAccountsResult) response.body();
        // A null body leaves the repository untouched.
        if (result == null){
            return;
        }
        result.setStatusCode(response.code());
        CustomerAccountType theAccount = null;
        List<CustomerAccountType> accountList = result.getCustomerAccountsList();
        if (accountList != null) {
            for (CustomerAccountType a : accountList) {
                String aN = a.getCustomerAccountNumber();
                // The loop does not stop at a match, so if several entries carry the same number
                // the last one is stored; with no match nothing is written.
                if (accountNumber.equals(aN)) {
                    theAccount = a;
                }
            }
        }
        if (theAccount == null){
            return;
        }
        App.getModule().getRepository().setCustomerAccountArchive(theAccount);
    }


    @Override
    public void onResponse(Response response) {
        CustomerAccountsResult result = (CustomerAccountsResult) response.body();
        if (result == null){
            return;
        }
        result.setStatusCode(response.code());
        if (result.getErrors() != null) {
            CustomerAccountModel.setDetailErrors(result.getErrors());
        }
        // Reached whether or not detail errors were recorded; only a null body skips this
        // notification.
        CustomerAccountModel.onDDSAnswerReceived();
    }


    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response errorResponse) {
        if (!handleErrorGeneral(statusCode, error)) {
            // A 500 becomes an event read from the error body, with HTTP_500 handed to the helper;
            // any other status not taken by handleErrorGeneral becomes a plain event carrying the
            // status and throwable.
            if (statusCode == 500) {
                CustomerAccountModel.setErrorMessage(createBackendCommandErrorEventFromErrorBody(errorResponse.errorBody(), ErrorResponseCode.HTTP_500));
            }
            else CustomerAccountModel.setErrorMessage(new BackendCommandErrorEvent(this, statusCode, error));
        }
    }

    @Override
    protected Call getCall() {
        return DDSService.getService().getCustomerAccountDetails(contractSource, accountNumber, archive);
    }
}
