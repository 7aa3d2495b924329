/*
 * Fetches the fixed-line numbers for one phone number and attaches them to a stored contract found
 * by id in the repository. onResponseParsed keeps that contract in contractToReturn and sets its
 * fixedLineNumbers from the result. onResponse then reports either server errors or the updated
 * contract to FixedLineRedirectionModel. onResponse relies on onResponseParsed having set
 * contractToReturn first and does nothing while it is null. processResponse updates maintenance
 * state for the fixed-line and call-forwarding modes before delegating.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.FixedLineNumbersResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.FixedLineRedirectionModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.persistence.types.account.FixedLineNumber;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetFixedLineNumbersCommand extends DDSBackendCommand {

    private ContractType contractToReturn;
    /**
     * Resolved once, when the command is constructed, not per response.
     */
    private Repository repository = App.getModule().getRepository();
    public long contractId;
    public String phoneNumber;

    /**
     * The Long contract id is unboxed into the primitive contractId field.
     */
    public GetFixedLineNumbersCommand(Long contract, String number) {
        super();
        this.contractId = contract;
        this.phoneNumber = number;
    }

    @Override
    public void onResponseParsed(Response response){
        FixedLineNumbersResult result = (FixedLineNumbersResult) response.body();
        // The lookup runs before the null checks, so contractToReturn reflects the repository
        // state at the time of this response.
        contractToReturn = repository.getContractById(contractId);
        // Without a body or a known contract nothing is attached, and a missing contract also
        // makes onResponse return early.
        if (result==null || contractToReturn==null){return;}
        getAndSaveFixedLineNumbers(result,contractToReturn);
    }

    @Override
    public void onResponse(Response response) {
        if (contractToReturn==null){return;}
        FixedLineNumbersResult result = (FixedLineNumbersResult) response.body();
        // Errors are reported together with contractId and phoneNumber; a null body or an empty
        // error list counts as success and passes the contract on.
        if (result != null && result.getErrors() != null && !result.getErrors().isEmpty()) {
            FixedLineRedirectionModel.setErrorMessage(
                    contractId,
                    phoneNumber,
                    createBackendCommandErrorEvent(result));
        } else {
            FixedLineRedirectionModel.onDDSAnswerReceived(contractToReturn);
        }
    }


    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response errorResponse) {
        // The contract is looked up again here because onResponseParsed may not have run; if it is
        // unknown, the failure is dropped before handleErrorGeneral sees it.
        contractToReturn = repository.getContractById(contractId);
        if (contractToReturn==null){return;}
        if (handleErrorGeneral(statusCode, error)) {
            return;
        }
        FixedLineRedirectionModel.setErrorMessage(
                contractId,
                phoneNumber,
                new BackendCommandErrorEvent(this, statusCode, error));

    }


    @Override
    protected void processResponse(Response response){
        if (response!=null) {
            if ((BackendResult) response.body()!=null) {
                if (((BackendResult) response.body()).getMaintenanceList()!=null) {
                    MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
                            MaintenanceMode.FIXEDLINE,MaintenanceMode.CALLFORWARDING);
                }
            }
        }
        super.processResponse(response);
    }


    @Override
    protected Call getCall() {
        // Only the phone number is sent; contractId is used locally to find the contract.
        return DDSService.getService().getFixedLineNumbers(phoneNumber);
    }


    private List<FixedLineNumber> getAndSaveFixedLineNumbers(FixedLineNumbersResult result, ContractType
            contractToReturn) {
        ArrayList<FixedLineNumber> nummern = new ArrayList<FixedLineNumber>();
        if (result != null) {
            // The numbers are built with the contract's repositoryId and assigned to the contract
            // object in place; the list returned by this method is a new empty one.
            contractToReturn.fixedLineNumbers = result.getDatabaseObjects(contractToReturn.repositoryId);
        }
        return nummern;
    }

}
