/*
 * Shows a cancelable, untitled dialog that lists the invoice PDF documents offered by the app
 * module's PDF downloader, downloads the one the user taps and opens a viewer when it arrives.
 * Tapping a row starts the download for that position and records the row in currentDownloadIndex,
 * which the adapter reads on each redraw to place a spinner. Download results arrive as EventBus
 * events on the main thread and count only when their id matches the downloader's current
 * download. With exactly one document, onResume starts the download on its own and the viewer
 * opens no sooner than three seconds after that start, then the dialog closes.
 */
package de.meldalio.android.customercenter.invoices.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.PdfReoMaintenanceEvent;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.util.UiUtils;

import java.util.List;

public class InvoicePdfSelectionDialogFragment extends DialogFragment {

    private ArrayAdapter<String[]> arrayAdapter;
    private ListView pdfList;
    /**
     * Position of the row whose download is running, or -1 when none; getView shows the spinner on
     * this row only, and onResume auto-starts only while the value is -1.
     */
    private int currentDownloadIndex = -1;
    /**
     * Milliseconds, compared with SystemClock.elapsedRealtime; a single-document download that
     * finishes sooner waits out the rest before the viewer opens.
     */
    public static final int MINIMUM_DIALOG_DISPLAY_TIME = 3000;
    /**
     * Set when a successful download begins launching the viewer and cleared by launchPdfViewer,
     * so a second success event during the delay is ignored.
     */
    private boolean preventDoubleClick;
    /**
     * elapsedRealtime at the automatic start in clickOnFirstPdfListItem; it stays 0 if that never
     * ran.
     */
    private long startTime;

    public static InvoicePdfSelectionDialogFragment newInstance() {
        return new InvoicePdfSelectionDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar and a transparent window background, so only the inflated layout is
        // visible; back or a touch outside cancels the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so download and maintenance events
        // reach the fragment only while its view exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.application_invoice_pdf_selection_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The running-download check keeps a resume during a download from starting the same
        // download again.
        if (onlyOnePdfDocumentAvailable() && noDowloadRunning()) {
            clickOnFirstPdfListItem();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the downloader's downloads and clears the row index before unregistering, so no
        // result is handled for a view that is gone.
        terminateCurrentDownload();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(PdfReoMaintenanceEvent pdfReoMaintenanceEvent) {
        // A maintenance event only closes the dialog; onDestroyView then terminates any running
        // download.
        dismiss();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(Bus.Backend.Fail.Load.InvoiceOverviewPdfDownload invoiceOverviewPdfDownload) {
        // Events with any id other than the downloader's current one, such as from a terminated
        // download, are dropped; overview and details downloads end the same way.
        if (App.getModule().getPdfDownloader().isCurrentDownloadId(invoiceOverviewPdfDownload.getDownloadId())) {
            onDownloadFinished(false);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(Bus.Backend.Loaded.InvoiceOverviewPdfDownload invoiceOverviewPdfDownload) {
        if (App.getModule().getPdfDownloader().isCurrentDownloadId(invoiceOverviewPdfDownload.getDownloadId())) {
            onDownloadFinished(true);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(Bus.Backend.Fail.Load.InvoiceDetailsPdfDownload fail) {
        if (App.getModule().getPdfDownloader().isCurrentDownloadId(fail.getDownloadId())) {
            onDownloadFinished(false);
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(Bus.Backend.Loaded.InvoiceDetailsPdfDownload loaded) {
        if (App.getModule().getPdfDownloader().isCurrentDownloadId(loaded.getDownloadId())) {
            onDownloadFinished(true);
        }
    }

    private void initView(View view) {
        setupCancelButtonListener(view);
        setupPdfDocumentListView(view);
    }

    private void setupCancelButtonListener(View view) {
        TelekomTextView cancelButton = (TelekomTextView) view.findViewById(R.id.application_invoice_pdf_selection_dialog_negative_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the download before dismissing; onDestroyView stops it again, which also
                // covers dismissal by back or an outside touch.
                terminateCurrentDownload();
                dismiss();
            }
        });
    }

    private void setupPdfDocumentListView(View view) {
        pdfList = (ListView) view.findViewById(R.id.application_invoice_pdf_selection_dialog_list);
        arrayAdapter = getPdfDocumentsListViewAdapter();
        pdfList.setAdapter(arrayAdapter);
        pdfList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both a manual tap and the automatic click from clickOnFirstPdfListItem land
                // here; notifyDataSetChanged redraws the rows so getView swaps this row's icon for
                // the spinning indicator.
                App.getModule().getPdfDownloader().startDownload(position);
                currentDownloadIndex = position;
                arrayAdapter.notifyDataSetChanged();
            }
        });
    }

    private ArrayAdapter<String[]> getPdfDocumentsListViewAdapter() {
        // Each entry is read by index: 0 is compared with the credit text and drives the headline,
        // 1 follows the first label, 2 is compared with the mobile text and opens the second line,
        // and 3 may be null.
        List<String[]> pdfDocumentLabels = App.getModule().getPdfDownloader().getPdfDocumentLabels(getActivity());
        return new ArrayAdapter<String[]>(getActivity(), R.layout.application_invoice_pdf_selection_file_label, pdfDocumentLabels){
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                String[] labels = getItem(position);

                // Rows are recycled, so every text and the spinner state are set each time;
                // otherwise a reused row could keep another row's spinner.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.application_invoice_pdf_selection_file_label, parent, false);
                }

                TextView labelText = (TextView) convertView.findViewById(R.id.application_invoice_pdf_selection_file_label_text);
                TextView labelText2 = (TextView) convertView.findViewById(R.id.application_invoice_pdf_selection_file_label_text2);
                TextView labelHeadline = (TextView) convertView.findViewById(R.id.application_invoice_pdf_selection_file_label_headline);

                labelText.setText(setFirstLabel(labels) + "  " + labels[1]);
                labelText2.setText(labels[2] + "  " + setPhoneNumber(labels[3]));
                labelHeadline.setText(setHeadline(labels[0]));

                if (position == currentDownloadIndex) {
                    showSpinner((ViewGroup) convertView);
                } else {
                    hideSpinner((ViewGroup) convertView);
                }

                return convertView;
            }
        };
    }

    private String setFirstLabel(String[] labels) {
        // For a credit entry the first label is the mobile label when index 2 equals the mobile
        // text, else the invoice label; other entries show index 0 unchanged.
        if (labels[0].equals(getString(R.string.invoice_overview_fragment_credit))) {
            return labels[2].equals(getString(R.string.invoice_overview_fragment_mobile)) ? getString(R.string.invoice_overview_fragment_mobile_label) : getString(R.string.invoice_overview_fragment_invoice_label);
        } else {
            return labels[0];
        }
    }

    @NonNull
    private String setHeadline(String label) {
        // Credit entries keep their own text as headline; all others get the bill text.
        return label.equals(getString(R.string.invoice_overview_fragment_credit)) ? label : getString(R.string.invoice_overview_fragment_bill);
    }

    @NonNull
    private String setPhoneNumber(String label) {
        // Null becomes an empty string, the literal "multiple contracts" is replaced by its
        // localized text, and any other value is shown as is.
        return label == null ? "" : label.equals("multiple contracts") ? getString(R.string.invoice_overview_fragment_multiple_contracts) : label;
    }

    private void onDownloadFinished(boolean success) {
        // Only success opens the viewer; the spinner is cleared in either case.
        if (success) {
            if (preventDoubleClick) {
                return;
            }
            preventDoubleClick = true;
            // One document: wait for the minimum display time, then the dialog closes; several:
            // open at once and keep the dialog so another can be chosen.
            if (onlyOnePdfDocumentAvailable()) {
                launchPdfViewerDelayed();
            } else {
                launchPdfViewer();
            }
        }
        hideSpinnerInPdfDocumentList();
    }

    private boolean onlyOnePdfDocumentAvailable() {
        return pdfList.getAdapter().getCount() == 1;
    }

    private boolean noDowloadRunning() {
        return currentDownloadIndex == -1;
    }

    private void launchPdfViewerDelayed() {
        // Remaining time of the 3000 ms window: with startTime 1200 ms ago the delay is 1800;
        // after 3500 ms it is -500, which Math.max turns into 0.
        int delay = MINIMUM_DIALOG_DISPLAY_TIME - (int) (SystemClock.elapsedRealtime() - startTime);
        // A Handler built without a Looper uses the calling thread's, here the main thread the
        // event was delivered on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from the late launch is logged instead of escaping the posted
                    // Runnable.
                    launchPdfViewer();
                } catch (Exception e) {
                    LogUtils.logError(e);
                }
            }
        }, Math.max(delay, 0));
    }

    private void launchPdfViewer() {
        startActivity(App.getModule().getPdfDownloader().getPdfViewerIntent());
        // Dismisses only for a single document, matching the choice in onDownloadFinished.
        if (onlyOnePdfDocumentAvailable()) {
            dismiss();
        }
        preventDoubleClick = false;
    }

    private void hideSpinnerInPdfDocumentList() {
        // Back to -1 and a redraw hides the spinner on every row and lets onResume auto-start
        // again.
        currentDownloadIndex = -1;
        arrayAdapter.notifyDataSetChanged();
    }

    private void clickOnFirstPdfListItem() {
        // Recorded before the click so launchPdfViewerDelayed measures from the automatic start;
        // performItemClick runs the listener from setupPdfDocumentListView for position 0.
        startTime = SystemClock.elapsedRealtime();
        pdfList.performItemClick(pdfList.getChildAt(0), 0, pdfList.getAdapter().getItemId(0));
    }

    private void terminateCurrentDownload() {
        App.getModule().getPdfDownloader().terminateCurrentDownloads();
        currentDownloadIndex = -1;
    }

    /**
     * Hides the row's button icon and shows and rotates the download indicator; hideSpinner
     * reverses both the visibility and the animation.
     */
    private void showSpinner(ViewGroup view) {
        view.findViewById(R.id.application_invoice_pdf_selection_file_label_item_button_icon).setVisibility(View.GONE);
        View downloadIndicatorImageView = view.findViewById(R.id.application_invoice_pdf_selection_file_label_download_indicator);
        downloadIndicatorImageView.setVisibility(View.VISIBLE);
        UiUtils.startRotationAnimation(downloadIndicatorImageView, true);
    }

    private void hideSpinner(ViewGroup view) {
        view.findViewById(R.id.application_invoice_pdf_selection_file_label_item_button_icon).setVisibility(View.VISIBLE);
        View downloadIndicatorImageView = view.findViewById(R.id.application_invoice_pdf_selection_file_label_download_indicator);
        downloadIndicatorImageView.setVisibility(View.GONE);
        UiUtils.stopRotationAnimation(downloadIndicatorImageView, true);
    }
}
