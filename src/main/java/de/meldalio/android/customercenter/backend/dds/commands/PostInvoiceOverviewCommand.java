/*
 * Fetches the invoice overview, which holds lists of fixed-line and mobile invoice document lists,
 * and replaces the stored lists in the repository. onResponse only tells InvoiceOverviewModel that
 * an answer arrived, and onResponseParsed passes the parsed body to processAndPersistResponse.
 * That method applies maintenance, reports content errors through setNonBlockingErrorMessage,
 * clears the repository's document lists and re-adds the received ones. Transport and server
 * failures not handled by the base class go to setErrorMessage. processResponse refreshes the
 * maintenance entries for the line and invoice modes before delegating to the base class.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.InvoiceOverviewResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.invoices.model.InvoiceOverviewModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.util.ListUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PostInvoiceOverviewCommand extends DDSBackendCommand {

    /**
     * Repository taken from the app module when the command is created; every list in this
     * response is written into it.
     */
    private Repository repository = App.getModule().getRepository();

    @Override
    public void onResponse(Response response) {
        InvoiceOverviewModel.onDDSAnswerReceived();
    }

    @Override
    public void onResponseParsed(Response response) {
        InvoiceOverviewResult data = (InvoiceOverviewResult)response.body();

        processAndPersistResponse(data);
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable throwable, Response response) {
        if(!handleErrorGeneral(statusCode, throwable)) {
            // A 500 status is turned into an event read from the error body, with G03 as its
            // default code; other statuses wrap the status and throwable.
            if(statusCode == 500) {
                InvoiceOverviewModel.setErrorMessage(
                        createBackendCommandErrorEventFromErrorBody(response.errorBody(), ErrorResponseCode.G03));
            } else {
                InvoiceOverviewModel.setErrorMessage(new BackendCommandErrorEvent(this, statusCode, throwable));
            }
        }
    }

    @Override
    protected void processResponse(Response response) {
        if(response != null && (BackendResult)response.body() != null && ((BackendResult)response.body()).getMaintenanceList() != null) {
            MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult)response.body()).getMaintenanceList()
                    , MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE
                    , MaintenanceMode.INVOICES_GENERAL, MaintenanceMode.INVOICES_MOBILE, MaintenanceMode.INVOICES_FIXEDLINE);
        }

        super.processResponse(response);
    }

    @Override
    protected Call getCall() {
        return DDSService.getService().getInvoiceOverview();
    }

    /**
     * Unlike the item and PDF commands, maintenance here never rejects the whole response unless
     * it is general; it only removes the affected line type.
     */
    private void processAndPersistResponse(InvoiceOverviewResult backendObject) {
        List<ReoDocListType> fixedLineList = backendObject.getReoDocumentListFixedLine();
        List<ReoDocListType> mobileList = backendObject.getReoDocumentListMobile();

        // checking maintenance mode
        List<MaintenanceType> maintenanceTypeList = backendObject.getMaintenancesFor(MaintenanceMode.INVOICES_GENERAL,
                MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE, MaintenanceMode.INVOICES_MOBILE, MaintenanceMode.INVOICES_FIXEDLINE);
        if(maintenanceTypeList != null && maintenanceTypeList.size() > 0) {
            // Only the first maintenance entry is considered.
            MaintenanceType maintenanceType = maintenanceTypeList.get(0);
            MaintenanceMode maintenanceMode = MaintenanceMode.valueForMaintenanceType(maintenanceType);
            if(maintenanceMode == MaintenanceMode.MOBILE) {
                maintenanceMode = MaintenanceMode.INVOICES_MOBILE;
            }
            if(maintenanceMode == MaintenanceMode.MOBILE) {
                maintenanceMode = MaintenanceMode.INVOICES_MOBILE;
            }
            if(maintenanceMode == MaintenanceMode.FIXEDLINE) {
                maintenanceMode = MaintenanceMode.INVOICES_FIXEDLINE;
            }
            // The event uses the mapped mode's default error code, so the message matches the
            // invoice-specific mode.
            BackendCommandErrorEvent backendCommandErrorEvent = new BackendCommandErrorEvent(this, maintenanceType.getTitle(), maintenanceType.getText(),
                    maintenanceMode.defaultResponseErrorCode);
            InvoiceOverviewModel.setNonBlockingErrorMessage(backendCommandErrorEvent);
            // General invoice maintenance returns before the repository is cleared, so the lists
            // from the previous load stay stored.
            if(maintenanceMode == MaintenanceMode.INVOICES_GENERAL) {
                return;
            } else if(maintenanceMode == MaintenanceMode.INVOICES_MOBILE) {
                // Clearing the parsed list in place drops only the mobile side; the fixed-line
                // lists are still stored below.
                mobileList.clear();
            } else if(maintenanceMode == MaintenanceMode.INVOICES_FIXEDLINE) {
                fixedLineList.clear();
            }
        }

        List<MessageType> errorList = backendObject.getErrors();
        // Backend errors are reported as non-blocking, and the lists are stored anyway.
        if(errorList != null && errorList.size() > 0) {
            BackendCommandErrorEvent event = createBackendCommandErrorEvent(backendObject);
            InvoiceOverviewModel.setNonBlockingErrorMessage(event);
        }

        // All stored document lists are removed first, so the repository mirrors exactly this
        // response.
        repository.clearReoDocLists();

        boolean clearFixedLine = false;
        boolean clearMobile = false;
        // An INOV004 error among the messages sets both flags, so both writes below skip lists
        // that have no contracts.
        if(backendObject.hasErrorMessages()) {
            for (MessageType error : backendObject.getErrors()) {
                if(error.getCode().equals(ErrorResponseCode.INOV004.name())) {
                    clearFixedLine = true;
                    clearMobile = true;
                }
            }
        }

        writeReoDocListToDatabase(fixedLineList, false, false, clearMobile);
        writeReoDocListToDatabase(mobileList, true, false, clearFixedLine);
    }

    /**
     * Marks each list with its line type and adds it to the repository.
     */
    private void writeReoDocListToDatabase(List<ReoDocListType> reoDocLists, boolean isMobile,
                                           boolean clearIfEmpty, boolean dontAddReoDocs) {

        for (ReoDocListType reoDocList : reoDocLists) {
            // with an INOV004 error, lists without contracts are skipped
            if(dontAddReoDocs && ListUtils.isEmpty(reoDocList.getContracts())) {
                continue;
            }

            // Set before adding so the stored list records which line type it came from.
            reoDocList.isMobile = isMobile;

            repository.addReoDocList(reoDocList);

            for (ReoDocumentType reoDoc : reoDocList.getReoDocumentList()) {
            }

        }
    }
}
