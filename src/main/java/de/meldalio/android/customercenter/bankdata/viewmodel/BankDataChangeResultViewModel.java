/*
 * Turns the outcome of a bank data change into flags and texts for a result screen, and routes its
 * single button. The constructor classifies the error code once. A blank code means success; any
 * other code becomes a warning or an error, and each of those cases makes one of three buttons
 * visible. Title and message fall back to default-text flags when the caller passes none.
 * onButtonClick reads the same flags to choose the tracking event and which EventBus event to
 * post.
 */
package de.meldalio.android.customercenter.bankdata.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.bankdata.event.BankDataReturnToNewBankDataEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataReturnToStartEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataToWebCenterEvent;
import de.meldalio.android.customercenter.bankdata.model.BankDataModel;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

/**
 * View model for presenting a {@link de.meldalio.android.customercenter.bankdata.view.BankDataChangeResultFragment}
 */
public class BankDataChangeResultViewModel {
	
	public ObservableBoolean isSuccessful;
	public ObservableBoolean isWarning;
	public ObservableBoolean isError;
	public ObservableBoolean isDefaultErrorHeader;
	public ObservableBoolean isDefaultWarningHeader;
	public ObservableBoolean isDefaultErrorMessage;
	public ObservableBoolean isDefaultWarningMessage;
	public ObservableField<String> errorTitle;
	public ObservableField<String> errorMessage;
	public ObservableBoolean backToServicesButtonVisible;
	public ObservableBoolean toWebServiceCenterButtonVisible;
	public ObservableBoolean changeInfosButtonVisible;

	/**
	 * Kept from the constructor; onButtonClick uses it to choose between a simulated header back
	 * press and a return to the start when the back-to-services button is shown.
	 */
	private boolean openedFromMoreMenu;

	public BankDataChangeResultViewModel(String error, String errorTitle, String errorMessage, boolean openedFromMoreMenu) {

		this.isSuccessful = new ObservableBoolean();
		this.isWarning = new ObservableBoolean();
		this.isError = new ObservableBoolean();
		this.isDefaultErrorHeader = new ObservableBoolean();
		this.isDefaultWarningHeader = new ObservableBoolean();
		this.isDefaultErrorMessage = new ObservableBoolean();
		this.isDefaultWarningMessage = new ObservableBoolean();
		this.backToServicesButtonVisible = new ObservableBoolean();
		this.toWebServiceCenterButtonVisible = new ObservableBoolean();
		this.changeInfosButtonVisible = new ObservableBoolean();
		this.errorTitle = new ObservableField<String>("");
		this.errorMessage = new ObservableField<String>("");

		this.openedFromMoreMenu = openedFromMoreMenu;

		// The reset runs for every outcome, success included, before any flag is set.
		BankDataModel.reset();

		// A null or blank code means the change succeeded; that sets isSuccessful and raises no
		// button flag.
		if (StringUtils.notBlank(error)) {

			// Code CB03 is the only case that shows the change-infos button, whose click posts
			// BankDataReturnToNewBankDataEvent.
			if (error.equals("CB03")) {

				this.isWarning.set(true);
				this.changeInfosButtonVisible.set(true);

			} else if (error.equals(ErrorResponseCode.MAINTENANCE_BANKDATA_GENERAL.toString()) ||
					error.equals(ErrorResponseCode.MAINTENANCE_BANKDATA_MOBILE.toString()) ||
					error.equals(ErrorResponseCode.MAINTENANCE_BANKDATA_FIXED.toString()) ||
					error.equals(ErrorResponseCode.RB03.toString())) {

				this.isWarning.set(true);
				this.backToServicesButtonVisible.set(true);

			} else if (error.equals(ErrorResponseCode.BANKDATA_BYPASS_ECARE_BUGS.toString())) {

				this.isWarning.set(true);
				this.toWebServiceCenterButtonVisible.set(true);

			} else {

				// Any other non-blank code, unknown ones included, is shown as an error with the
				// back-to-services button.
				this.isError.set(true);
				this.backToServicesButtonVisible.set(true);
			}

			// With no title given, exactly one default header flag becomes true, matching
			// whichever of warning or error was set above; with a title, it goes into errorTitle
			// and both default flags stay false.
			if (StringUtils.isEmpty(errorTitle)) {

				this.isDefaultErrorHeader.set(this.isError.get());
				this.isDefaultWarningHeader.set(this.isWarning.get());

			} else {

				this.errorTitle.set(errorTitle);
			}

			// The message uses the same fallback: either the default flag for the current severity
			// or the given text.
			if (StringUtils.isEmpty(errorMessage)) {

				this.isDefaultErrorMessage.set(this.isError.get());
				this.isDefaultWarningMessage.set(this.isWarning.get());

			} else {

				this.errorMessage.set(errorMessage);
			}

		} else {

			this.isSuccessful.set(true);
		}
	}

	/**
	 * Handles a click on the result button.
	 * @param view View
	 */
	public void onButtonClick(View view) {

		// The button flags are tested in a fixed priority; the constructor raises at most one, so
		// only one branch can match.
		if (this.changeInfosButtonVisible.get()) {

			App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bankverbindung_existiert.aendern");
			EventBus.getDefault().post(new BankDataReturnToNewBankDataEvent());

		} else if (this.toWebServiceCenterButtonVisible.get()) {

			EventBus.getDefault().post(new BankDataToWebCenterEvent());

		} else {

			// Tracking follows the severity; this branch also covers success, where no button flag
			// is set.
			if (this.isError.get()) {

				App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehlermeldung.zurueck");

			} else if (this.isWarning.get()) {

				App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.keine_anzeige.zurueck");

			} else if (this.isSuccessful.get()) {

				App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bestaetigung.ok");
			}

			// Success leaves backToServicesButtonVisible false, so it always ends in a return to
			// the start. Errors and warnings go back through a simulated header back press unless
			// the flow was opened from the more menu.
			if (this.backToServicesButtonVisible.get() && !this.openedFromMoreMenu) {
				EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
			} else {
				EventBus.getDefault().post(new BankDataReturnToStartEvent());
			}
		}
	}
}
