/*
 * View model for the detail screen of one invoice. It fills the observable fields bound by the
 * layout only once the invoice, a non-empty bank data list and the customer account list are all
 * present. startUpdate registers on the EventBus, prepares the PDF downloader for the invoice and
 * requests whichever of the three data sets is still missing. Each update event handler stores its
 * result and calls processAnswer, which waits until all three are present and then runs
 * updateInvoice. The customer account that decides the payment method is looked up lazily and
 * cached. Click handlers send tracking events and post navigation or PDF events, and download
 * results come back as bus events filtered by the current download id.
 */
package de.meldalio.android.customercenter.invoices.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.bankdata.model.BankDataModel;
import de.meldalio.android.customercenter.bankdata.view.BankDataContractsFragment;
import de.meldalio.android.customercenter.bankdata.view.BankDataInfoFragment;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.LaunchContentFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchInvoiceEvnPdfEvent;
import de.meldalio.android.customercenter.event.LaunchPdfViewerEvent;
import de.meldalio.android.customercenter.event.SimulateBackPressEvent;
import de.meldalio.android.customercenter.event.UpdateBankDataEvent;
import de.meldalio.android.customercenter.invoices.event.InvoiceDetailsPdfDownloadStarted;
import de.meldalio.android.customercenter.invoices.event.UpdateCustomerAccountsEvent;
import de.meldalio.android.customercenter.invoices.event.UpdateInvoiceOverviewEvent;
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel;
import de.meldalio.android.customercenter.invoices.model.InvoiceOverviewModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InvoiceDetailsViewModel extends AbstractViewModel {

    /**
     * Maps single-letter document type codes to constants. getType compares case-insensitively and
     * expects a non-null code, so "r" gives INVOICE and an unlisted code such as "X" gives
     * UNKNOWN.
     */
    public enum DocumentType {

        INVOICE("R"),
		EVN("E"),
        CREDIT("B"),
        EVN_ON_DEMAND("D"),
        UNKNOWN("");

        String name;

        DocumentType(String name) {
            this.name = name;
        }

        public static DocumentType getType(String name) {
            for (DocumentType d : values()) {
                if (name.equalsIgnoreCase(d.name))  {
                    return d;
                }
            }
            return UNKNOWN;
        }
    }


	/**
	 * If the matched customer account reports any of these codes, setCustomerAccount marks the
	 * payment method as unavailable.
	 */
	private ErrorResponseCode[] errorCodes = {ErrorResponseCode.DKK01, ErrorResponseCode.DKK02, ErrorResponseCode.DKK03,
			ErrorResponseCode.DKK04, ErrorResponseCode.DKK98, ErrorResponseCode.DKK99};
	public ObservableField<String> date = new ObservableField<>();
	public ObservableField<String> type = new ObservableField<>();
	public ObservableField<String> amount = new ObservableField<>();
	public ObservableField<String> invoiceNumber = new ObservableField<>();
	public ObservableField<String> account = new ObservableField<>();
	public ObservableField<String> accountNumber = new ObservableField<>();
	public ObservableField<String> phoneNumber = new ObservableField<>();
	public ObservableField<String> paymentMethod = new ObservableField<>();
	public ObservableField<String> iban = new ObservableField<>();
	public ObservableField<String> link = new ObservableField<>();
	public ObservableField<String> pdfLink = new ObservableField<>();
	public ObservableBoolean isSEPA = new ObservableBoolean();
	public ObservableBoolean isError = new ObservableBoolean();
	/**
	 * Holds a color resource id, not a resolved color value; updateInvoice switches it to the
	 * error color.
	 */
	public ObservableInt paymentMethodTextColor = new ObservableInt(R.color.invoice_details_grey_dark_text);
	public ObservableBoolean evnVisible = new ObservableBoolean(false);

	/**
	 * Stays null when the view model is built from an id the repository does not know yet; the
	 * overview update handler retries the lookup.
	 */
	private ReoDocumentType invoice;
	private List<CustomerAccountType> customerAccountsList;
	/**
	 * The customer account whose number equals the shown account number, cached after its first
	 * successful match.
	 */
	private CustomerAccountType customerAccount;
	private List<BankDataListType> bankDataList;
	private boolean isMobile;
	/**
	 * Kept only so the invoice can be loaded again by id once the overview data has arrived.
	 */
	private Long invoiceId;

	public InvoiceDetailsViewModel(ReoDocumentType invoice) {
		this.invoice = invoice;
	}

	public InvoiceDetailsViewModel(Long invoiceId) {
		this.invoiceId = invoiceId;
		invoice = App.getModule().getRepository().getReoDocTypeById(invoiceId);
	}

	@Override
    public void startUpdate() {
        // The guard keeps repeated calls to startUpdate from registering this object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (invoice != null) {
            // The downloader is keyed by this class name and gets the first seven characters of
            // the invoice date, so the date must be at least that long.
            App.getModule().getPdfDownloader().setup(
                    this.getClass().getName(),
                    invoice.documentList,
                    invoice.getInvoiceDate().substring(0,7),
                    invoice.getInvoiceCounter());
        }
        // Each missing data set shows the spinner and triggers its own reload, whose answer
        // arrives as an update event. processAnswer still runs at the end in case everything is
        // already present.
        if (invoice == null) {
			showContentSpinner.set(true);
			InvoiceOverviewModel.startUpdateViewModels();
		}
		if (customerAccountsList == null || customerAccountsList.isEmpty()) {
			showContentSpinner.set(true);
			CustomerAccountModel.startUpdateViewModels();
		}
		if (bankDataList == null || bankDataList.isEmpty()) {
			showContentSpinner.set(true);
			BankDataModel.startUpdateViewModels();
		}
		processAnswer();
	}

	public void onEventMainThread(UpdateInvoiceOverviewEvent invoiceOverview) {
		// The spinner stays on while the server has not answered, and such events are otherwise
		// ignored.
		showContentSpinner.set(!invoiceOverview.answerReceivedFromServer);
		if (!invoiceOverview.answerReceivedFromServer) {
			return;
		}
		// This covers the case where the constructor looked up the id before the overview data
		// existed.
		if (invoice == null && invoiceId != null) {
			invoice = App.getModule().getRepository().getReoDocTypeById(invoiceId);
		}
		processAnswer();
	}

	public void onEventMainThread(UpdateBankDataEvent bankData) {
		showContentSpinner.set(!bankData.answerReceivedFromServer);
		if (!bankData.answerReceivedFromServer) {
			return;
		}
		bankDataList = bankData.bankDataList;
		processAnswer();
	}

	public void onEventMainThread(UpdateCustomerAccountsEvent customerAccount) {
		showContentSpinner.set(!customerAccount.answerReceivedFromServer);
		if (!customerAccount.answerReceivedFromServer) {
			return;
		}
		// A failed account load still stores the delivered list, so the screen can render with the
		// payment method shown as unavailable.
		if (customerAccount.errorEvent != null) {
			isError.set(true);
		}
		customerAccountsList = customerAccount.customerAccountsList;
		processAnswer();
	}


	/**
	 * The four download handlers act only on the download the shared downloader currently tracks,
	 * so results of downloads started elsewhere are ignored.
	 */
	public void onEventMainThread(Bus.Backend.Fail.Load.InvoiceOverviewPdfDownload pdfDownloadError) {
		if(App.getModule().getPdfDownloader().isCurrentDownloadId(pdfDownloadError.getDownloadId())){
			onDownloadFinished(false);
		}
	}

	public void onEventMainThread(Bus.Backend.Loaded.InvoiceOverviewPdfDownload pdfDownloadSuccess) {
		if(App.getModule().getPdfDownloader().isCurrentDownloadId(pdfDownloadSuccess.getDownloadId())){
			onDownloadFinished(true);
		}
	}

	public void onEventMainThread(Bus.Backend.Fail.Load.InvoiceDetailsPdfDownload pdfDownloadError) {
		if(App.getModule().getPdfDownloader().isCurrentDownloadId(pdfDownloadError.getDownloadId())){
			onDownloadFinished(false);
		}
	}

	public void onEventMainThread(Bus.Backend.Loaded.InvoiceDetailsPdfDownload pdfDownloadSuccess) {
		if(App.getModule().getPdfDownloader().isCurrentDownloadId(pdfDownloadSuccess.getDownloadId())){
			onDownloadFinished(true);
		}
	}

	public void onEventMainThread(InvoiceDetailsPdfDownloadStarted working) {
		setProgressIndicators(true);
	}

	public void onEventMainThread(Bus.Backend.Cancel.PdfDownload pdfDownloadCanceled) {
		setProgressIndicators(false);
	}

	public void onError() {
		showError();
	}

	/**
	 * The bank data must be non-empty, but an empty customer account list is accepted. The content
	 * spinner is cleared only when all checks pass.
	 */
	private void processAnswer() {
		if (invoice == null) {
			return;
		}
		if (bankDataList == null || bankDataList.isEmpty()) {
			return;
		}
		if (customerAccountsList == null) {
			return;
		}
		showContentSpinner.set(false);
		updateInvoice();
	}

	private void updateMobileView() {
		account.set(getStringResource(R.string.invoice_details_invoice_account_mobile_type));
		accountNumber.set(invoice.documentList.customerAccount);
	}

	private void updateFixedLineView() {
		account.set(getStringResource(R.string.invoice_details_invoice_account_fixedline_type));
		accountNumber.set(invoice.documentList.bkto);
	}

	private void updateInvoice() {
		// isMobile must be set before setPhoneNumber reads it. The account number set here is
		// later matched against the customer accounts by setCustomerAccount.
		if (invoice.documentList.isMobile) {
			isMobile = true;
			updateMobileView();
		} else {
			isMobile = false;
			updateFixedLineView();
		}
		date.set(InvoiceOverviewModel.changeDateFormat(invoice.getInvoiceDate()));
		amount.set(InvoiceOverviewModel.getDefaultAmount(invoice));
		invoiceNumber.set(invoice.getInvoiceNumber());

		setPhoneNumber();
		// matches("B") requires the whole code to be exactly "B", case-sensitively. For a credit
		// with gross amount "12,50", the amount becomes "-12,50€"; an amount already starting with
		// "-" keeps the value from getDefaultAmount.
		if (invoice.getDocumentType().matches("B")) {
			type.set(getStringResource(R.string.invoice_overview_voucher));
			pdfLink.set(getStringResource(R.string.invoice_details_invoice_pdf_type_B));
			if(!invoice.getGrossAmount().startsWith("-")) {
				amount.set(String.format("-%s\u20ac", invoice.getGrossAmount()));
			}
		} else {
			type.set(getStringResource(R.string.invoice_overview_bill) + " " + InvoiceOverviewModel.getMonth(invoice));
			pdfLink.set(getStringResource(R.string.invoice_details_invoice_pdf_type_R));
		}

		// isSEPA performs the customer account lookup as a side effect, so isError may change
		// during this call.
		if (isSEPA()) {
			isSEPA.set(true);
			paymentMethod.set(getStringResource(R.string.invoice_details_invoice_payment_method_info_SEPA));

			String ibanFormated;
			// Every bank entry whose debitor equals the account number overwrites iban, so the
			// last match wins. The last five characters are replaced by "*** **", so a
			// 22-character IBAN keeps its first 17 characters before formatting.
			for (BankDataListType bankData : bankDataList) {
				if (customerAccount.getCustomerAccountNumber().equals(bankData.debitor)) {
					ibanFormated = bankData.iban.substring(0, bankData.iban.length() - 5) + "*** **";
					iban.set(StringUtils.beautifyIban(ibanFormated));
				}
			}
			link.set(getStringResource(R.string.invoice_details_invoice_link_SEPA));
		}
		else {
			// On error the method returns early, so isSEPA and link keep their previous values.
			if (isError.get()) {
				paymentMethod.set(getStringResource(R.string.invoice_details_invoice_payment_method_not_available));
				paymentMethodTextColor.set(R.color.invoice_details_error_text_color);
				return;
			}
			isSEPA.set(false);
			paymentMethod.set(getStringResource(R.string.invoice_details_invoice_payment_method_info_transfer));
			link.set(getStringResource(R.string.invoice_details_invoice_link_transfer));
		}
	}

	/**
	 * SEPA only when the account's IBAN payment flag reads "true", ignoring case; a missing
	 * account or flag means transfer.
	 */
	private boolean isSEPA() {
		setCustomerAccount();
		return customerAccount != null && customerAccount.getPaymentMethodIBAN() != null && customerAccount.getPaymentMethodIBAN().equalsIgnoreCase("true");
	}

	/**
	 * Mobile invoices use the contract flagged as the main number, and fixed-line invoices use the
	 * first contract. The invoice therefore needs at least one contract. A custom name stored in
	 * preferences replaces the displayed phone number.
	 */
	private void setPhoneNumber() {
		ReoDocContractType contract = null;
		if (isMobile) {
			for (ReoDocContractType reoContract : invoice.documentList.getContracts()) {
				if (reoContract.mainNumber) {
					contract = reoContract;
					break;
				}
			}
		}

		// main number can be not assigned, so we take the first
		if (!isMobile || contract == null) {
			contract = invoice.documentList.getContracts().get(0);
		}

		String customContractName = SharedPreferencesModel.getContractName(contract.getContractId(), isMobile);
		if (!StringUtils.isBlank(customContractName)) {
			phoneNumber.set(customContractName);
		} else {
			phoneNumber.set(contract.getDisplayPhoneNumber());
		}
	}

	/**
	 * The lookup runs only while nothing is cached and no error is set, and it matches by the
	 * accountNumber field. For that reason updateMobileView or updateFixedLineView must run first.
	 */
	private void setCustomerAccount() {
		if (customerAccount == null && !isError.get()) {
			for (CustomerAccountType customerAccount : customerAccountsList) {
				if (customerAccount.getCustomerAccountNumber().equals(accountNumber.get())) {
					this.customerAccount = customerAccount;
					if (this.customerAccount.getPaymentMethodIBAN() == null || this.customerAccount.getPaymentMethodIBAN().equalsIgnoreCase("unidentifiable")) {
						isError.set(true);
					}
					// ErrorResponseCode.valueOf throws for a code that is not a constant, and that
					// failure is caught below as well.
					try {
						ErrorResponseCode erc = ErrorResponseCode.valueOf(customerAccount.getError().getCode());
						if (Arrays.asList(errorCodes).contains(erc)) {
							isError.set(true);
						}
					} catch (Exception e) {
						//empty, if any error result it in no error
					}
					break;
				}
			}
		}
	}

	public void setProgressIndicators(boolean show) {
		showContentSpinner.set(show);
	}

	// Private functions
	private String getStringResource(int id) {
		return App.getInstance().getApplicationContext().getString(id);
	}

    /**
     * The map value is the document type's one-letter code, so an invoice sends "R".
     */
    private void sendTracking(DocumentType documentType) {
        final HashMap<String, String> map = new HashMap<>();
        // Possible values: R=Rechnung, E=EVN, D=EVN-on-Demand, B=Gutschrift
        map.put("selected_documentType", documentType.name);
        App.getModule().getTrackingManager().trackEvent(
                "kundencenter-app.rechnungsdetails.pdf_anzeigen", map);
    }


	// Click handlers
	public void onLinkButtonClick() {
		// For SEPA the user goes to the bank data contracts screen; otherwise to the bank data
		// info screen for the shown account number.
		if (isSEPA()) {
			App.getModule().getTrackingManager().trackEvent(
					"kundencenter-app.rechnungsdetails.bankverbindung_aendern");
			EventBus.getDefault().post(new LaunchContentFragmentEvent(
					BankDataContractsFragment.newInstance(true, false)));
		}
		else {
			EventBus.getDefault().post(new LaunchContentFragmentEvent(
					BankDataInfoFragment.newInstance(accountNumber.get())));
		}
    }

    public void onInvoicePdfClick() {
		// Without a connection the click is silently dropped. Otherwise the header spinner stays
		// on until onDownloadFinished or the catch below clears it.
		if (!NetworkUtils.isInternetAvailable()) return;
		try {
			showHeaderSpinner.set(true);
        	sendTracking(DocumentType.getType(invoice.getDocumentType()));
            App.getModule().getPdfDownloader().startDownload(0);
		} catch (Exception e) {
            LogUtils.logError(e);
			showHeaderSpinner.set(false);
			onError();
        }
    }

    public void onInvoiceEvnPdfClick() {
		showHeaderSpinner.set(true);
    	sendTracking(DocumentType.EVN);
    	EventBus.getDefault().post(new LaunchInvoiceEvnPdfEvent());
    }

	private void onDownloadFinished(boolean success) {
		showHeaderSpinner.set(false);
		if (success) {
			EventBus.getDefault().post(new LaunchPdfViewerEvent());
		} else showError();
	}

	/**
	 * The dialog cannot be dismissed, so confirming it with OK posts a simulated back press that
	 * leaves the screen.
	 */
	private void showError() {
		Dialog dialog = new Dialog();
		dialog.setTitleResourceId(R.string.fragment_title_bills);
		dialog.setMessageResourceId(R.string.general_connection_error);
		dialog.setDismissable(false);
		dialog.setPositiveButtonTextResourceId(R.string.dialog_button_ok);
		dialog.setDialogActionListener(new DialogActionListener() {
			@Override
			public void onPositiveButton() {
				EventBus.getDefault().post(new SimulateBackPressEvent());
			}
		});
		DialogModel.INSTANCE.showDialog(dialog);
	}
}
