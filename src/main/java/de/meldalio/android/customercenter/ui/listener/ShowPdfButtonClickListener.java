/*
 * Click handler that opens the invoice PDF selection for its host fragment. Each click first
 * checks connectivity; when offline it posts a BackendCommandErrorEvent with SUPPRESSED_ACTION on
 * the default EventBus and stops. Otherwise it tracks the click, but only when the host is an
 * InvoiceDetailsFragment. It then asks whether any installed activity resolves the PDF viewer
 * intent. If one does, it tracks a view and shows InvoicePdfSelectionDialogFragment; if none does,
 * it shows a dialog whose positive button posts InstallPdfViewerEvent.
 */
package de.meldalio.android.customercenter.ui.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.InstallPdfViewerEvent;
import de.meldalio.android.customercenter.invoices.view.InvoiceDetailsFragment;
import de.meldalio.android.customercenter.invoices.view.InvoicePdfSelectionDialogFragment;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

public class ShowPdfButtonClickListener implements View.OnClickListener {

    /**
     * Host whose activity and fragment manager are read at click time, so it must be attached to
     * an activity whenever a click arrives.
     */
    private Fragment parentFragment;


    public ShowPdfButtonClickListener(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isInternetAvailable()) {
            EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SUPPRESSED_ACTION));
            // Returning here means an offline click produces neither tracking nor any dialog.
            return;
        }

        trackEvent();

        if (pdfViewerExists()) {
            showPdfSelectionDialog();
        } else {
            showNoPdfViewerDialog();
        }
    }

    private void trackEvent() {
        trackEventForInvoiceDetails();
    }

    private void trackEventForInvoiceDetails() {
        // Clicks from any other host fragment are not tracked at this step.
        if (parentFragment instanceof InvoiceDetailsFragment) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.rechnungsdetails.pdf_anzeigen");
        }
    }

    private boolean pdfViewerExists() {
        // resolveActivity yields null when no installed activity can handle the viewer intent,
        // which selects the no-viewer dialog.
        return App.getModule().getPdfDownloader().getPdfViewerIntent()
                .resolveActivity(parentFragment.getActivity().getPackageManager()) != null;
    }

    private void showNoPdfViewerDialog() {
        Dialog dialog = new Dialog();
        dialog.setTitleResourceId(R.string.dialog_no_pdf_viewer_title);
        dialog.setMessageResourceId(R.string.dialog_no_pdf_viewer_message);
        dialog.setPositiveButtonTextResourceId(R.string.dialog_button_google_play);
        dialog.setNegativeButtonTextResourceId(R.string.dialog_button_cancel);
        // Only the positive button is given behaviour; the install flow itself is left to whatever
        // subscribes to InstallPdfViewerEvent.
        dialog.setDialogActionListener(new DialogActionListener() {
            @Override
            public void onPositiveButton() {
                EventBus.getDefault().post(new InstallPdfViewerEvent());
            }
        });
        DialogModel.INSTANCE.showDialog(dialog);
    }

    private void showPdfSelectionDialog() {

        App.getModule().getTrackingManager().trackView("kundencenter-app.rechnung.rechnungsuebersicht.download_layer");

        InvoicePdfSelectionDialogFragment selectionDialogFragment = InvoicePdfSelectionDialogFragment.newInstance();
        // The tag identifies this dialog within the host's fragment manager.
        selectionDialogFragment.show(parentFragment.getFragmentManager(), "select_invoice_pdf");
    }
    
}
