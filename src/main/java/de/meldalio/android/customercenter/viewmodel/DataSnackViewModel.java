/*
 * Drives a screen that offers one data bonus for one contract. startUpdate requests contract
 * details, and the RetrieveContractEvent handler keeps only the event for this contractId, takes
 * the first offer and fills the observable texts, with the variant chosen by the offer code. The
 * activate button first checks maintenance, then books the first offer and shows a spinner. The
 * result comes back as ConfirmBuyPassEvent or FailedBuyPassEvent; each handler hides the spinner,
 * builds an AMessage dialog and, outside the LIMIT01 case, marks the contract for update and
 * reloads the consumption models. contract and currentSnack are set only by the retrieve handler,
 * so the click and confirm paths expect it to have run first.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsModel;
import de.meldalio.android.customercenter.event.ConfirmBuyPassEvent;
import de.meldalio.android.customercenter.event.FailedBuyPassEvent;
import de.meldalio.android.customercenter.event.RetrieveContractEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.persistence.types.DataSnackCampaign;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

public class DataSnackViewModel extends AbstractViewModel {

    public ObservableBoolean      showMessage    = new ObservableBoolean(false);
    public ObservableField<Integer> image          = new ObservableField<>();
    public ObservableField<String>  headline       = new ObservableField<>();
    public ObservableField<String>  subline        = new ObservableField<>();
    public ObservableField<String>  text           = new ObservableField<>();
    public ObservableField<String>  button         = new ObservableField<>();
    public ObservableField<String>  footer         = new ObservableField<>();
    /**
     * First entry of the contract's offer list, set on contract retrieval and read by setContent
     * and the confirm handler to pick the day-flat or volume variant.
     */
    private ContractType.DataSnackType  currentSnack;
    private ContractType contract;
    private Context           context;
    private long contractId;

    /**
     * context must be a FragmentActivity, because every dialog listener below casts it to one to
     * pop the back stack.
     */
    public DataSnackViewModel(Context context, long contractId) {
        this.contractId = contractId;
        this.context = context;
    }

    @Override
    public void startUpdate() {
        // The result arrives later as a RetrieveContractEvent and is handled below.
        ContractsModel.retrieveContractDetails(contractId);
    }

    public void onEventMainThread(RetrieveContractEvent event) {
        // Retrieval events for any contract reach this handler, so one for another repositoryId is
        // dropped; a view model for contract 3 ignores the event for contract 7.
        if (event.contract.repositoryId != contractId) {
            return;
        }
        contract = event.contract;
        List<ContractType.DataSnackType> dataSnackOfferList = contract.dataSnackOfferList;
        if (dataSnackOfferList == null || dataSnackOfferList.size() == 0) {
            // A null error makes the failure handler below skip both the DEFAULT early return and
            // the LIMIT01 branch, so it shows the generic failure dialog and takes the reload
            // path.
            EventBus.getDefault().post(new FailedBuyPassEvent(null));
            return;
        }
        // Only the first offer is ever shown or booked, even when the list holds several.
        currentSnack = dataSnackOfferList.get(0);
        setContent();
    }

    private void setContent() {
        // Both variants use the same image. The day-flat one uses only fixed string resources,
        // while the other shows the formatted volume as headline and inserts it into the copy
        // text.
        if (DataSnackCampaign.isDayFlat(currentSnack.dataSnackCode)) {
            image.set(R.drawable.ic_gift_graphical);
            headline.set(getString(R.string.datasnack_dayflat_title_string));
            subline.set(getString(R.string.datasnack_dayflat_bonus_string));
            text.set(getString(R.string.datasnack_dayflat_copytext));
            button.set(getString(R.string.datasnack_dayflat_activate_button_string));
            footer.set(getString(R.string.datasnack_dayflat_information));
        } else {
            image.set(R.drawable.ic_gift_graphical);
            headline.set(currentSnack.volumeFormatted);
            subline.set(getString(R.string.datasnack_fragment_bonus_string));
            // For example, if volumeFormatted is "1 GB", the copy text resource's format argument
            // is replaced with "1 GB".
            text.set(getParamizedString(R.string.datasnack_fragment_copytext, currentSnack.volumeFormatted));
            button.set(getString(R.string.datasnack_fragment_activate_button_string));
            footer.set(getString(R.string.datasnack_fragment_information));
        }
    }

    private String getString(int resourceId){
        return App.getInstance().getString(resourceId);
    }

    private String getParamizedString(int resourceId, String paramValue){
        // String.format uses the default locale, and an extra argument is silently ignored if the
        // resource has no format specifier.
        return String.format(getString(resourceId), paramValue);
    }

    public void onEventMainThread(ConfirmBuyPassEvent event) {

        // Hides the spinner that onActivateButtonClick showed while the booking was running.
        showContentSpinner.set(false);

        // Activation successful dialog
        AMessage message = new AMessage();

        message.setIconResourceId(R.drawable.ic_voluntarily_graphical);

        // Repeats the day-flat check from setContent so the success dialog and tracking event
        // match the offer text the user saw.
        if (DataSnackCampaign.isDayFlat(currentSnack.dataSnackCode)) {
            message.setTitleResourceId(R.string.datasnack_dayflat_success_headline);
            message.setMessageResourceId(R.string.datasnack_dayflat_success_copytext);
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.adventsaktion2018_bestaetigung");
        } else {
            message.setTitleResourceId(R.string.datasnack_fragment_success_headline);
            message.setMessageResourceId(R.string.datasnack_fragment_success_copytext);
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.datasnack_bestaetigung");
        }


        message.setNeutralButtonTextResourceId(R.string.dialog_button_close);
        message.setAMessageActionListener(new AMessageActionListener() {
            @Override
            public void onNeutralButton() {
                ((FragmentActivity)context).getSupportFragmentManager().popBackStack();
            }
        });
        // The message goes into the shared aMessageViewModel before showMessage turns true, so a
        // view reacting to the flag already finds the content set.
        aMessageViewModel.getCurrentMessage().set(message);
        showMessage.set(true);

        // Add retrieval marker and reload contracts
        ContractsModel.setContractNeedsUpdate(contractId);
        ConsumptionsAndCostsModel.reset();
        ConsumptionsAndCostsModel.startUpdateViewModels();
    }

    public void onEventMainThread(FailedBuyPassEvent event) {

        // DEFAULT errors are ignored here
        if ((event.backendCommandErrorEvent != null) && (event.backendCommandErrorEvent.errorResponseCode == ErrorResponseCode.DEFAULT)) {
            return;
        }

        showContentSpinner.set(false);

        // track
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.datasnack_fehler");

        // Generic failure text and title, which the LIMIT01 branch below may replace.
        AMessage message = new AMessage();
        message.setTitleResourceId(R.string.datasnack_fragment_failure_headline);
        message.setMessageResourceId(R.string.datasnack_fragment_failure_copytext);
        message.setIconResourceId(R.drawable.ic_error_graphical);
        message.setNeutralButtonTextResourceId(R.string.dialog_button_close);
        message.setAMessageActionListener(new AMessageActionListener() {
            @Override
            public void onNeutralButton() {
                ((FragmentActivity)context).getSupportFragmentManager().popBackStackImmediate();
            }
        });

        // For LIMIT01, both the message and the title branch on whether errorMessage is empty. If
        // it is empty, the error code's own resources are used; if not, the resource ids are set
        // to 0 and the backend's message and errorTitle are set as plain text.
        if (event.backendCommandErrorEvent != null && event.backendCommandErrorEvent.errorResponseCode == ErrorResponseCode.LIMIT01) {
            if (StringUtils.isEmpty(event.backendCommandErrorEvent.errorMessage)) {
                message.setMessageResourceId(event.backendCommandErrorEvent.errorResponseCode.defaultMessageResourceId);
            } else {
                message.setMessageResourceId(0);
                message.setMessage(event.backendCommandErrorEvent.errorMessage);
            }

            if (StringUtils.isEmpty(event.backendCommandErrorEvent.errorMessage)) {
                message.setTitleResourceId(event.backendCommandErrorEvent.errorResponseCode.titleResourceId);
            } else {
                message.setTitleResourceId(0);
                message.setTitle(event.backendCommandErrorEvent.errorTitle);
            }
        } else {
            // Add retrieval marker and reload contracts
            ContractsModel.setContractNeedsUpdate(contractId);
            ConsumptionsAndCostsModel.reset();
            ConsumptionsAndCostsModel.setLimit01Handled(true);
            ConsumptionsAndCostsModel.startUpdateViewModels();
        }

        aMessageViewModel.getCurrentMessage().set(message);
        showMessage.set(true);
    }


    /**
     * Flow: block with a maintenance dialog if maintenance affects this contract's type; otherwise
     * book the first offer, or show the failure dialog if the list is empty.
     */
    public void onActivateButtonClick(View view) {

        // Check for maintenance
        List<MaintenanceMode> filteredMaintenanceModeList = MaintenanceModel.getFilteredMaintenanceModeList(MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE);

        // Relevant maintenance exists?
        if ((filteredMaintenanceModeList.contains(MaintenanceMode.FIXEDLINE) && ContractUtil.isFixline(contract)) || (filteredMaintenanceModeList.contains(MaintenanceMode.MOBILE) && ContractUtil.isMobile(contract))) {
            // Show the message of the maintenance that affects this contract
            MaintenanceType type = MaintenanceModel.getMaintenancesFor(ContractUtil.isFixline(contract) ? MaintenanceMode.FIXEDLINE : MaintenanceMode.MOBILE).get(0);

            AMessage message = new AMessage();
            message.setTitle(type.heading);
            message.setMessage(type.text);
            message.setIconResourceId(R.drawable.ic_error_graphical);
            // This dialog and the empty-list dialog use a negative close button, while the event
            // handlers use a neutral one.
            message.setNegativeButtonTextResourceId(R.string.dialog_button_close);
            message.setAMessageActionListener(new AMessageActionListener() {
                @Override
                public void onNegativeButton() {
                    ((FragmentActivity)context).getSupportFragmentManager().popBackStackImmediate();
                }
            });

            aMessageViewModel.getCurrentMessage().set(message);
            showMessage.set(true);
            return;
        }

        // The offer list is checked again at click time. The first offer's code is booked against
        // the contract's phone number.
        if (contract.dataSnackOfferList != null && !contract.dataSnackOfferList.isEmpty()) {

            String dataSnackCode = contract.dataSnackOfferList.get(0).dataSnackCode;

            ContractsModel.bookDataSnack(contract.phoneNumber, dataSnackCode);

            // The spinner stays visible until the confirm or failure handler hides it.
            showContentSpinner.set(true);
            // track
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.datasnack_einloesen");

        } else {
            // With no offer left, the same failure dialog is shown directly, with no tracking and
            // no reload.
            AMessage message = new AMessage();
            message.setTitleResourceId(R.string.datasnack_fragment_failure_headline);
            message.setMessageResourceId(R.string.datasnack_fragment_failure_copytext);
            message.setIconResourceId(R.drawable.ic_error_graphical);
            message.setNegativeButtonTextResourceId(R.string.dialog_button_close);
            message.setAMessageActionListener(new AMessageActionListener() {
                @Override
                public void onNegativeButton() {
                    ((FragmentActivity)context).getSupportFragmentManager().popBackStackImmediate();
                }
            });
            aMessageViewModel.getCurrentMessage().set(message);
            showMessage.set(true);
        }
    }
}
