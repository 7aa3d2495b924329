/*
 * Downloads one invoice document as PDF, saves it through the app's PDF downloader and notifies
 * the screen that asked for it. notifiedFragment holds the requester's class name, and
 * getSuccessEvent and getFailureEvent pick the event type by comparing it with
 * InvoiceOverviewFragment or InvoiceDetailsViewModel. Each event carries currentDownloadId so the
 * receiver can match it to its request. onResponseParsed first checks maintenance, then saves the
 * PDF, and reports success only when the body has content and no errors. processResponse refreshes
 * the maintenance entries for the line and invoice modes before delegating to the base class.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.InvoicePdfDownloadResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.PdfReoMaintenanceEvent;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDetailsViewModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.InvoiceOverviewFragment;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PostInvoicePdfDownloadCommand extends DDSBackendCommand {

    /**
     * Fully qualified class name of the requester, compared with Class.getName(); any other name
     * makes both event builders return null.
     */
    private String notifiedFragment;
    private String bktoNumber;
    private ReoDocumentType reoDocument;
    /**
     * Passed back unchanged in every success and failure event.
     */
    private int currentDownloadId;
    private boolean isMobile;

    /**
     * Sent as the last request argument to ask for the PDF format.
     */
    public static final String DOCUMENT_FORMAT_PDF = "PDF";

    public PostInvoicePdfDownloadCommand(String notifiedFragment, String bktoNumber, ReoDocumentType reoDocument,
                                         int currentDownloadId, boolean isMobile) {
        this.notifiedFragment = notifiedFragment;
        this.bktoNumber = bktoNumber;
        this.reoDocument = reoDocument;
        this.currentDownloadId = currentDownloadId;
        this.isMobile = isMobile;
    }

    @Override
    public void onResponse(Response response) {
        // do nothing here - we have the event fired
    }

    @Override
    public void onResponseParsed(Response response) {

        InvoicePdfDownloadResult res = (InvoicePdfDownloadResult)response.body();
        // checking maintenance mode
        List<MaintenanceType> maintenanceTypeList = res.getMaintenancesFor(MaintenanceMode.INVOICES_GENERAL,
                MaintenanceMode.MOBILE, MaintenanceMode.INVOICES_MOBILE, MaintenanceMode.FIXEDLINE, MaintenanceMode.INVOICES_FIXEDLINE);
        // Only the first maintenance entry decides whether the download is blocked.
        if(maintenanceTypeList != null && maintenanceTypeList.size() > 0) {
            MaintenanceType maintenanceType = maintenanceTypeList.get(0);
            MaintenanceMode maintenanceMode = MaintenanceMode.valueForMaintenanceType(maintenanceType);
            // General line maintenance is mapped to the invoice-specific mode so one check covers
            // both.
            if(maintenanceMode == MaintenanceMode.MOBILE) {
                maintenanceMode = MaintenanceMode.INVOICES_MOBILE;
            }
            if(maintenanceMode == MaintenanceMode.FIXEDLINE) {
                maintenanceMode = MaintenanceMode.INVOICES_FIXEDLINE;
            }
            // Blocks for general invoice maintenance or for maintenance on this document's line
            // type. Example: a FIXEDLINE entry becomes INVOICES_FIXEDLINE and blocks only when
            // isMobile is false.
            if(maintenanceMode == MaintenanceMode.INVOICES_GENERAL
                    || (maintenanceMode == MaintenanceMode.INVOICES_MOBILE && isMobile)
                    ||  maintenanceMode == MaintenanceMode.INVOICES_FIXEDLINE && !isMobile) {
                BackendCommandErrorEvent event = new BackendCommandErrorEvent(this, maintenanceType.getTitle(), maintenanceType.getText(),
                        ErrorResponseCode.MAINTENANCE_INVOICES_SPECIAL);
                EventBus.getDefault().post(event);
                // A second event is posted so listeners waiting on the PDF download also learn
                // about the maintenance stop.
                EventBus.getDefault().post(new PdfReoMaintenanceEvent());
                return;
            }
        }
        // Hands the returned PDF content to the downloader before the content is checked.
        App.getModule().getPdfDownloader().savePdfFile(res.getInvoiceAsPdf());

        // Empty PDF content is turned into an error by adding a blank message, so the failure
        // branch below runs even when the server sent no errors.
        if(StringUtils.isEmpty(res.getInvoiceAsPdf())) {
            res.addError(new MessageType());
        }

        if(res == null || res.getErrors() == null || res.getErrors().isEmpty()) {
            EventBus.getDefault().post(getSuccessEvent());
        } else {
            ErrorResponseCode errorResponseCode;
            try {
                // A code that matches no constant, or a missing one, throws and maps to UNKNOWN.
                errorResponseCode = ErrorResponseCode.valueOf(res.getFirstErrorCode());
            } catch (Exception ex) {
                errorResponseCode = ErrorResponseCode.UNKNOWN;
            }
            String headline = res.getFirstErrorHeadline();
            // Resource fallbacks apply only for positive resource ids; otherwise the server's
            // empty headline or message is kept.
            if(StringUtils.isEmpty(headline) && errorResponseCode.titleResourceId > 0) {
                headline = App.getInstance().getString(errorResponseCode.titleResourceId);
            }
            String message = res.getFirstErrorMessage();
            if(StringUtils.isEmpty(message) && errorResponseCode.defaultMessageResourceId > 0) {
                message = App.getInstance().getString(errorResponseCode.defaultMessageResourceId);
            }
            // Content failures carry no throwable, only the resolved title and message.
            EventBus.getDefault().post(getFailureEvent(null, headline, message));
        }
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response response) {
        if(handleErrorGeneral(statusCode,error)) {
            return;
        }

        // Transport failures carry the throwable and leave title and message null for the receiver
        // to fill in.
        EventBus.getDefault().post(getFailureEvent(error, null, null));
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
        // The first argument switches service identifiers on isMobile; the document fields go
        // through StringUtils.makeNonNull, followed by the document type and the PDF format.
        return DDSService.getService().getInvoicePdfDownload(
                isMobile ? "REOPKMF" : "REOSVFN",
                StringUtils.makeNonNull(bktoNumber),
                StringUtils.makeNonNull(reoDocument.getDocumentAccessYear()),
                StringUtils.makeNonNull(reoDocument.getDocumentAccessNumber()),
                StringUtils.makeNonNull(reoDocument.getInvoiceYear()),
                StringUtils.makeNonNull(reoDocument.getInvoiceNumber()),
                StringUtils.makeNonNull(reoDocument.getOriginalInvoiceYear()),
                StringUtils.makeNonNull(reoDocument.getOriginalInvoiceNumber()),
                StringUtils.makeNonNull(reoDocument.getRbvStatus()),
                StringUtils.makeNonNull(reoDocument.getDocumentType()),
                DOCUMENT_FORMAT_PDF);
    }

    /**
     * Chooses the overview or details failure event by the requester's class name.
     */
    private Object getFailureEvent(Throwable error, String errorTitle, String errorMessage) {
        if(notifiedFragment.compareTo(InvoiceOverviewFragment.class.getName()) == 0) {
            return new Bus.Backend.Fail.Load.InvoiceOverviewPdfDownload(
                    currentDownloadId, error, errorTitle, errorMessage);
        }
        if(notifiedFragment.compareTo(InvoiceDetailsViewModel.class.getName()) == 0) {
            return new Bus.Backend.Fail.Load.InvoiceDetailsPdfDownload(
                    currentDownloadId, error, errorTitle, errorMessage);
        }
        return null;
    }

    /**
     * Chooses the overview or details loaded event by the same class-name match.
     */
    private Object getSuccessEvent() {
        if(notifiedFragment.compareTo(InvoiceOverviewFragment.class.getName()) == 0) {
            return new Bus.Backend.Loaded.InvoiceOverviewPdfDownload(currentDownloadId);
        }
        if(notifiedFragment.compareTo(InvoiceDetailsViewModel.class.getName()) == 0) {
            return new Bus.Backend.Loaded.InvoiceDetailsPdfDownload(currentDownloadId);
        }
        return null;
    }
}
