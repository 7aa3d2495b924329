/*
 * Requests the summed invoice positions for one invoice document from the DDS backend and attaches
 * them to that document. The constructor raises a session counter of running invoice-item
 * requests, and the parsed and error callbacks each lower it once. processResponse refreshes the
 * stored maintenance entries for the mobile, fixed-line and invoice modes before delegating to the
 * base class. onResponseParsed checks the first matching maintenance entry, links the returned
 * positions to the document and posts either a loaded event or an error event on the EventBus.
 * getCall builds the request from the document's access, invoice, original-invoice and status
 * fields.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.SessionManager;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.InvoiceItemsSumsResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoSumsPosition;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PostInvoiceItemsSumsCommand extends DDSBackendCommand {

    private ReoDocumentType reoDoc;
    private String customerId;
    private boolean isMobile;
    /**
     * Repository key passed to the constructor; it is written as the foreign key into each
     * position's database object, while the failure event uses the document list's repositoryId
     * instead.
     */
    private long reoDocId;

    public PostInvoiceItemsSumsCommand(ReoDocumentType reoDoc, String customerId, boolean isMobile, long reoDocRepositoryKey) {
        this.reoDoc = reoDoc;
        this.customerId = customerId;
        this.isMobile = isMobile;
        this.reoDocId = reoDocRepositoryKey;
        // Counted as running from here until the parsed or the error path decreases it.
        SessionManager.getInstance().increaseNumInvoiceItemsRunning();
    }

    @Override
    public void onResponse(Response response) {

    }

    @Override
    public void onResponseParsed(Response response) {
        // Decremented first, so the counter also drops when the maintenance check below returns
        // early.
        SessionManager.getInstance().decreaseNumInvoiceItemsRunning();

        InvoiceItemsSumsResult res = (InvoiceItemsSumsResult)response.body();

        // A null body yields a null list, which skips the maintenance check; the later null checks
        // on res let a null body still end in the loaded event.
        List<MaintenanceType> maintenanceTypeList = res == null ? null : res.getMaintenancesFor(MaintenanceMode.INVOICES_GENERAL,
                MaintenanceMode.MOBILE, MaintenanceMode.INVOICES_MOBILE, MaintenanceMode.FIXEDLINE, MaintenanceMode.INVOICES_FIXEDLINE);
        if(maintenanceTypeList != null && maintenanceTypeList.size() > 0) {
            // Only the first returned maintenance entry decides whether the request is blocked.
            MaintenanceType maintenanceType = maintenanceTypeList.get(0);
            MaintenanceMode maintenanceMode = MaintenanceMode.valueForMaintenanceType(maintenanceType);
            // General line maintenance is mapped to the invoice-specific mode, so a single check
            // below covers both kinds.
            if(maintenanceMode == MaintenanceMode.MOBILE) {
                maintenanceMode = MaintenanceMode.INVOICES_MOBILE;
            }
            if(maintenanceMode == MaintenanceMode.FIXEDLINE) {
                maintenanceMode = MaintenanceMode.INVOICES_FIXEDLINE;
            }
            // Blocks for general invoice maintenance or for maintenance on the same line type as
            // this request; because && binds tighter than ||, the last clause groups as a unit.
            // Example: a MOBILE entry becomes INVOICES_MOBILE and blocks when isMobile is true,
            // but with isMobile false the positions are still written.
            if(maintenanceMode == MaintenanceMode.INVOICES_GENERAL
                    || (maintenanceMode == MaintenanceMode.INVOICES_MOBILE && isMobile)
                    ||  maintenanceMode == MaintenanceMode.INVOICES_FIXEDLINE && !isMobile) {
                BackendCommandErrorEvent event = new BackendCommandErrorEvent(this, maintenanceType.getTitle(), maintenanceType.getText(),
                        ErrorResponseCode.MAINTENANCE_INVOICES_SPECIAL);
                EventBus.getDefault().post(event);
                // Returning here skips attaching positions and the loaded event; receivers get
                // only the maintenance error.
                return;
            }
        }
        // here we want to write to database and then notify, that ok now again
        // we might have errors, but we should continue and post whether we have errors
        writeSumsPositionsToRepository(res == null ? null : res.getInvoiceSumsPositionList());


        // Success means a null body or an absent or empty error list.
        if(res == null || res.getErrors() == null || res.getErrors().isEmpty()) {
            EventBus.getDefault().post(new Bus.Backend.Loaded.InvoiceItemsSums());
        } else {
            ErrorResponseCode errorResponseCode;
            try {
                // valueOf throws for a code that matches no constant or is null, and either case
                // falls back to UNKNOWN.
                errorResponseCode = ErrorResponseCode.valueOf(res.getFirstErrorCode());
            } catch (Exception ex) {
                errorResponseCode = ErrorResponseCode.UNKNOWN;
            }
            String headline = res.getFirstErrorHeadline();
            // The headline falls back to a resource only when the code has a non-zero title id;
            // the message fallback below has no such guard.
            if(StringUtils.isEmpty(headline) && errorResponseCode.titleResourceId != 0) {
                headline = App.getInstance().getString(errorResponseCode.titleResourceId);
            }
            String message = res.getFirstErrorMessage();
            if(StringUtils.isEmpty(message)) {
                message = App.getInstance().getString(errorResponseCode.defaultMessageResourceId);
            }

            // The event is built from the raw first error code, not the mapped enum, together with
            // the resolved texts.
            BackendCommandErrorEvent event = createBackendCommandErrorEvent(
                    res.getFirstErrorCode(), headline, message);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response response) {
        SessionManager.getInstance().decreaseNumInvoiceItemsRunning();

        // When the base handler has already dealt with the status or error, no invoice-specific
        // failure is posted.
        if(handleErrorGeneral(statusCode,error)) {
            return;
        }

        // The failure event identifies the document by its list's repositoryId, turned into a
        // string.
        long docId = reoDoc.documentList.repositoryId;

        EventBus.getDefault().post(new Bus.Backend.Fail.Load.InvoiceItemsSums(Long.toString(docId), error));
    }

    @Override
    protected void processResponse(Response response) {
        // The cast bodies are checked for null before reading their maintenance list, so an empty
        // response still reaches the base processing.
        if(response != null && (BackendResult)response.body() != null && ((BackendResult)response.body()).getMaintenanceList() != null) {
            MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult)response.body()).getMaintenanceList()
                    , MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE
                    , MaintenanceMode.INVOICES_GENERAL, MaintenanceMode.INVOICES_MOBILE, MaintenanceMode.INVOICES_FIXEDLINE);
        }

        super.processResponse(response);
    }

    @Override
    protected Call getCall() {
        // The first argument switches between two service identifiers depending on isMobile; every
        // document field goes through StringUtils.makeNonNull.
        return DDSService.getService().getInvoiceItemsSums(
                isMobile ? "REOPKMF" : "REOSVFN",
                StringUtils.makeNonNull(customerId),
                StringUtils.makeNonNull(reoDoc.getDocumentAccessYear()),
                StringUtils.makeNonNull(reoDoc.getDocumentAccessNumber()),
                StringUtils.makeNonNull(reoDoc.getInvoiceYear()),
                StringUtils.makeNonNull(reoDoc.getInvoiceNumber()),
                StringUtils.makeNonNull(reoDoc.getOriginalInvoiceYear()),
                StringUtils.makeNonNull(reoDoc.getOriginalInvoiceNumber()),
                StringUtils.makeNonNull(reoDoc.getRbvStatus()));
    }

    /**
     * Attaches the positions to the document in memory and links each position back to it; a null
     * list leaves the document unchanged, and no repository call is made here.
     */
    private void writeSumsPositionsToRepository(List<ReoSumsPosition> reoItemSums) {



        if(reoItemSums != null) {
            reoDoc.reoItemSums = reoItemSums;

            for (ReoSumsPosition sumsPosition : reoItemSums) {
                // Each position is validated before it is linked to the document.
                sumsPosition.validate();
                sumsPosition.reoDocument = reoDoc;
            }
        }

        //Injects the foreign key for sumsPositions
        if(reoItemSums != null) {
            for (ReoSumsPosition position : reoItemSums) {
                // Sets the foreign key on each position's database object so it is stored under
                // reoDocId.
                position.getDatabaseObject().setReoDocId(reoDocId);
            }
        }
    }
}
