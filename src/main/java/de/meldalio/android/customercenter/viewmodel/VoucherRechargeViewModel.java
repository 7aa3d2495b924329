/*
 * Drives the voucher-code entry screen and shows the outcome of a recharge. setEventData, called
 * from the constructor, binds a known contract or, for the -99 marker entry, switches to entering
 * a phone number twice. Text watchers enable recharging once the code has 13 characters and clear
 * error marks as numbers change. startVoucherRecharge validates any custom number and schedules a
 * VoucherRechargeCommand. onResponse and onErrorResponse turn the result into a dialog through the
 * inherited message fields, and the dialog buttons post navigation or retry events.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.commands.VoucherRechargeCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResultWithErrorCodes;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsForSimModel;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsModel;
import de.meldalio.android.customercenter.event.AdjustMainMenuEvent;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.LaunchChargePrepaidEvent;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeSelectionFragmentEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.event.VoucherReturnToSelectionEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.PhoneNumberUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.VoucherRechargeFragment;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

import retrofit2.Response;

public class VoucherRechargeViewModel extends AbstractViewModel {

    public ObservableBoolean isReloading = new ObservableBoolean();
    public ObservableBoolean isFixedLine = new ObservableBoolean();
    public ObservableField<String> userDefinedContractName = new ObservableField<>();
    public ObservableField<ContractType> contract = new ObservableField<>();

    /**
     * Mirrors recharchingEnabledByVoucherId; both are updated by voucherCodeWatcher.
     */
    public ObservableBoolean recharchingEnabled = new ObservableBoolean();
    public ObservableBoolean recharchingEnabledByPhoneNumber = new ObservableBoolean();
    public ObservableBoolean recharchingEnabledByVoucherId = new ObservableBoolean();

    public ObservableField<String> wrongPhoneNumberMessage = new ObservableField<>();
    public ObservableBoolean useCustomNumber = new ObservableBoolean();
    public ObservableBoolean numbersNotEqual = new ObservableBoolean();
    public ObservableField<String> voucherID = new ObservableField<>();

    /**
     * The custom number and its confirmation entry; startVoucherRecharge requires both to be
     * non-empty and equal before using them.
     */
    public ObservableField<String> customPhoneNumber1 = new ObservableField<>();
    public ObservableField<String> customPhoneNumber2 = new ObservableField<>();
    /**
     * Highlight flags for the two number inputs, set when validation fails and cleared on any edit
     * by phoneNumberWatcher.
     */
    public ObservableBoolean markPhoneNumber1 = new ObservableBoolean();
    public ObservableBoolean markPhoneNumber2 = new ObservableBoolean();
    private VoucherRechargeFragment fragment;
    /**
     * Current length of the entered voucher code, set on every edit.
     */
    public ObservableInt counterInfo = new ObservableInt();
    /**
     * Tracking id for closing the screen; it starts as the id chosen in setEventData and is
     * replaced by the close id of each result dialog shown.
     */
    public String eventIdClose;
    public String trackingViewId;
    /**
     * The event this screen was opened with; the VR02 handling reads its retry counter and
     * contract to build the next retry event.
     */
    private LaunchChargePrepaidEvent lastEventData;

    public VoucherRechargeViewModel(VoucherRechargeFragment fragment, LaunchChargePrepaidEvent data) {
        this.fragment = fragment;
        setEventData(data);
    }

    /**
     * Three cases: a null contract leaves the contract fields unchanged and only records the event
     * and code; the -99 repositoryId marker from the number-selection list turns on custom-number
     * input; any other contract is bound, along with its stored user-defined name, fixed-line flag
     * and phone number as the recharge target.
     */
    public void setEventData(LaunchChargePrepaidEvent data) {
        ContractType contract = data.contract;
        if (contract != null) {
            if (contract.repositoryId != -99L) {
                this.contract.set(contract);
                userDefinedContractName.set(SharedPreferencesModel.getContractName(contract));
                isFixedLine.set(ContractUtil.isFixline(contract));
                this.msisdn = contract.phoneNumber;
                eventIdClose = "kundencenter-app.nur_vouchercode.schliessen";
                trackingViewId = "kundencenter-app.nur_vouchercode";
            } else {
                useCustomNumber.set(true);
                eventIdClose = "kundencenter-app.vouchercode_und_msisdn.schliessen";
                trackingViewId = "kundencenter-app.vouchercode_und_msisdn";
            }
        }
        lastEventData = data;
        // Pre-fills the code field, for example with the code carried by a VR02 retry event.
        voucherID.set(data.voucherCode);
    }


    private Activity activity = null;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Field initializers run before the constructor body, so this empty default does not overwrite
     * the number that setEventData stores from the constructor, even though it is declared further
     * down.
     */
    private String msisdn = "";

    @Override
    public void startUpdate() {
    }

    /**
     * Without custom input, the number taken from the contract is used unchanged. With custom
     * input, the checks run in order and stop at the first failure, each setting an error text and
     * mark: empty first entry, unequal entries, then format. Equality is checked before the
     * leading zero is added, so "123" typed in both fields passes and becomes "0123" before
     * validation.
     */
    public void startVoucherRecharge() {
        String eventId = "kundencenter-app.nur_vouchercode.aufladen";
        if (useCustomNumber.get()) {
            msisdn = customPhoneNumber1.get();
            if (StringUtils.isEmpty(msisdn)) {
                wrongPhoneNumberMessage.set(getString(R.string.voucher_recharge_custom_number_numbers_missing));
                markPhoneNumber1.set(true);
                return;
            }
            if (!msisdn.equals(customPhoneNumber2.get())) {
                wrongPhoneNumberMessage.set(getString(R.string.voucher_recharge_custom_number_numbers_not_equal_info));
                markPhoneNumber1.set(true);
                markPhoneNumber2.set(true);
                return;
            }
            if (!msisdn.startsWith("0")) {
                msisdn = "0" + msisdn;
            }
            // Validation runs on the zero-prefixed number; any code other than OK counts as
            // invalid.
            if (PhoneNumberUtils.validatePhoneNumber(msisdn) != PhoneNumberUtils.ValidationCode.OK) {
                wrongPhoneNumberMessage.set(getString(R.string.voucher_recharge_custom_number_numbers_not_valid));
                markPhoneNumber1.set(true);
                return;
            }
            eventId = "kundencenter-app.vouchercode_und_msisdn.aufladen";
        }

        App.getModule().getTrackingManager().trackEvent(eventId);

        // The command receives this view model together with the target number and the current
        // code.
        new VoucherRechargeCommand(this, msisdn, voucherID.get()).schedule();
    }

    private String getString(int id) {
        return App.getInstance().getString(id);
    }

    /**
     * The static fromDashboard flag decides where the dialog close buttons lead: the start tab if
     * the flow began on the dashboard, the more tab otherwise.
     */
    public Object getLaunchStartpageEvent() {
        if (LaunchVoucherRechargeSelectionFragmentEvent.fromDashboard) {
            return new OpenTabEvent(MainActivityViewModel.TabbarState.START);
        } else {
            return new OpenTabEvent(MainActivityViewModel.TabbarState.MORE);
        }
    }

    /**
     * Order of precedence: maintenance entries for voucher recharge come first, then the backend's
     * error list. Only when neither is present, including a null body, is the recharge treated as
     * successful. Every branch fills one AMessage, which is published and shown at the end.
     */
    public void onResponse(Response response) {
        final BackendResultWithErrorCodes b = (BackendResultWithErrorCodes) response.body();
        adjustMainMenu(false);

        AMessage aMessage = new AMessage();

        MaintenanceType maintenanceItem = null;
        if (b != null) {
            List<MaintenanceType> maintenances = b.getMaintenancesFor(MaintenanceMode.VOUCHER_RECHARGE);
            if (maintenances != null && maintenances.size() > 0) {
                maintenanceItem = maintenances.get(0);
            }
        }
        if (maintenanceItem != null) {
            aMessage.setIconResourceId(R.drawable.ic_warning_icon);
            aMessage.setTitle(maintenanceItem.heading);
            aMessage.setMessage(maintenanceItem.text);
            aMessage.setPositiveButtonTextResourceId(R.string.dialog_button_back);
            aMessage.setAMessageActionListener(new AMessageActionListener() {
                @Override
                public void onPositiveButton() {
                    EventBus.getDefault().post(new VoucherReturnToSelectionEvent());
                }
            });
        } else if (b != null && b.getErrors() != null && !b.getErrors().isEmpty()) {
            // Headline and text come from the first error, while the code that picks the icon and
            // buttons comes from getFirstErrorCode.
            MessageType error = b.getErrors().get(0);
            Log.d("VOUCHER", "startVoucherRecharge.getFirstErrorCode: " + b.getFirstErrorCode());
            aMessage.setTitle(error.getHeadline());
            aMessage.setMessage(error.getEndUserMessage());
            String firstErrorCode = b.getFirstErrorCode();
            // Each VR02 retry re-launches with errorVR02Counter + 1, so when the opening event has
            // counter 2, a further VR02 is shown as VR03 with the not-possible title and no retry
            // button. For example, an event with counter 1 that gets VR02 offers a retry carrying
            // 2; if that retry also gets VR02, the service dialog appears.
            if ("VR02".equals(firstErrorCode) && lastEventData.errorVR02Counter == 2) {
                aMessage.setTitle(getString(R.string.voucher_recharge_not_possible));
                firstErrorCode = "VR03";
            }
            // Java's switch on a String throws NullPointerException for null, so a missing code
            // becomes empty and falls to the default case.
            if (firstErrorCode == null) {
                firstErrorCode = "";
            }
            switch (firstErrorCode) {
                // VR01 offers a single close button that leads back to the start or more tab.
                case "VR01":
                    App.getModule().getTrackingManager().trackView("kundencenter-app.voucher_aufladen.fehler2");

                    eventIdClose = "kundencenter-app.voucher_aufladen.fehler2.schliessen";

                    aMessage.setIconResourceId(R.drawable.ic_contact_information_graphical);
                    aMessage.setPositiveButtonTextResourceId(R.string.voucher_recharge_close_button);
                    aMessage.setAMessageActionListener(new AMessageActionListener() {
                        @Override
                        public void onPositiveButton() {
                            App.getModule().getTrackingManager().
                                    trackEvent("kundencenter-app.voucher_aufladen.fehler2.schliessen");

                            EventBus.getDefault().post(getLaunchStartpageEvent());
                        }
                    });
                    break;
                // On VR02, retry reopens entry for the same contract and code with the counter
                // increased by one, and the neutral button closes.
                case "VR02":
                    App.getModule().getTrackingManager().trackView("kundencenter-app.voucher_aufladen.fehler1");

                    eventIdClose = "kundencenter-app.voucher_aufladen.fehler1.schliessen";

                    aMessage.setIconResourceId(R.drawable.ic_warning_icon);
                    aMessage.setPositiveButtonTextResourceId(R.string.voucher_recharge_retry_button);
                    aMessage.setNeutralButtonTextResourceId(R.string.voucher_recharge_close_button);
                    aMessage.setAMessageActionListener(new AMessageActionListener() {
                        @Override
                        public void onPositiveButton() {
                            App.getModule().getTrackingManager().
                                    trackEvent("kundencenter-app.voucher_aufladen.fehler1.buchungsdaten_anpassen");

                            EventBus.getDefault().post(new LaunchChargePrepaidEvent(lastEventData.contract, lastEventData.errorVR02Counter + 1, voucherID.get()));
                        }

                        @Override
                        public void onNeutralButton() {
                            App.getModule().getTrackingManager().
                                    trackEvent("kundencenter-app.voucher_aufladen.fehler1.schliessen");

                            EventBus.getDefault().post(getLaunchStartpageEvent());
                        }
                    });
                    break;
                // Any other code, including an empty one, gets the service dialog but keeps the
                // backend headline and text set above.
                default:
                    setVR03Error(aMessage);
                    break;
            }
        } else {
            // On success, the cached consumption data for the current login kind is reset and a
            // refresh is started: the SIM-level model for an anonymous login, the general one
            // otherwise.
            if (!TbsLoginModel.anonymousUserLoggedIn()) {
                ConsumptionsAndCostsModel.reset();
                ConsumptionsAndCostsModel.startUpdateViewModels();
            } else {
                ConsumptionsAndCostsForSimModel.reset();
                ConsumptionsAndCostsForSimModel.startUpdateViewModels();
            }
            App.getModule().getTrackingManager().trackView("kundencenter-app.voucher_aufladen.erfolgreich");

            eventIdClose = "kundencenter-app.voucher_aufladen.erfolgreich.schliessen";

            aMessage.setIconResourceId(R.drawable.ic_voluntarily_graphical);
            aMessage.setTitle(getString(R.string.voucher_recharge_success_info));
            aMessage.setMessage("");
            aMessage.setPositiveButtonTextResourceId(R.string.voucher_recharge_close_button);
            aMessage.setAMessageActionListener(new AMessageActionListener() {
                @Override
                public void onPositiveButton() {
                    App.getModule().getTrackingManager().
                            trackEvent("kundencenter-app.voucher_aufladen.erfolgreich.schliessen");

                    EventBus.getDefault().post(getLaunchStartpageEvent());
                }
            });
        }
        aMessageViewModel.getCurrentMessage().set(aMessage);
        showMessage.set(true);
    }

    /**
     * Handles command failures that have no backend result: the title is the fixed not-possible
     * text, the message comes from the error event, and setVR03Error adds the service and close
     * buttons.
     */
    public void onErrorResponse(BackendCommandErrorEvent errorEvent) {
        AMessage aMessage = new AMessage();
        aMessage.setTitleResourceId(R.string.voucher_recharge_not_possible);
        aMessage.setMessage(errorEvent.errorMessage);
        setVR03Error(aMessage);
        aMessageViewModel.getCurrentMessage().set(aMessage);
        showMessage.set(true);
    }

    /**
     * Keeps the title and message already in the AMessage and adds only the icon, buttons and
     * actions; it also publishes and shows the message itself.
     */
    private void setVR03Error(AMessage aMessage) {
        App.getModule().getTrackingManager().trackView("kundencenter-app.voucher_aufladen.fehler3");

        eventIdClose = "kundencenter-app.voucher_aufladen.fehler3.schliessen";

        aMessage.setIconResourceId(R.drawable.ic_warning_icon);
        aMessage.setNeutralButtonTextResourceId(R.string.voucher_recharge_call_service_button);
        aMessage.setNegativeButtonTextResourceId(R.string.voucher_recharge_close_button);
        aMessage.setAMessageActionListener(new AMessageActionListener() {
            @Override
            public void onNeutralButton() {
                App.getModule().getTrackingManager().
                        trackEvent("kundencenter-app.voucher_aufladen.fehler3.kundenservice_anrufen");

                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; activity must have been set through setActivity before this button is
                // pressed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "2202"));
                activity.startActivity(intent);
                // After dialing, this always goes to the start tab, unlike the close button, which
                // follows getLaunchStartpageEvent.
                EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
            }

            @Override
            public void onNegativeButton() {
                App.getModule().getTrackingManager().
                        trackEvent("kundencenter-app.voucher_aufladen.fehler3.schliessen");

                EventBus.getDefault().post(getLaunchStartpageEvent());
            }
        });
        aMessageViewModel.getCurrentMessage().set(aMessage);
        showMessage.set(true);
    }


    public TextWatcher voucherCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            counterInfo.set(editable.toString().length());
            // Enables recharging only at exactly 13 characters; 12 or 14 both disable it.
            recharchingEnabledByVoucherId.set(editable.toString().length() == 13);
            recharchingEnabled.set(recharchingEnabledByVoucherId.get());
        }
    };
    public TextWatcher phoneNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Any change to a number field clears the not-equal flag and both highlight marks, so
            // an old validation error is not kept on screen while the user types.
            numbersNotEqual.set(false);
            markPhoneNumber1.set(false);
            markPhoneNumber2.set(false);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * With exactly one prepaid contract, this screen switches in place to custom-number input.
     * Otherwise it posts a launch event without a contract, carrying whether the flow was not
     * started from the dashboard.
     */
    public void startChangePhoneNumber() {
        App.getModule().getTrackingManager().
                trackEvent("kundencenter-app.nur_vouchercode.andere_rufnummer");

        boolean fromMoreMenu = !LaunchVoucherRechargeSelectionFragmentEvent.fromDashboard;
        if (changeSingleContractPhoneNumber()) {
            useCustomNumber.set(true);
        } else {
            EventBus.getDefault().post(new LaunchChargePrepaidEvent(null, fromMoreMenu));
        }
    }

    /**
     * @return true if customer has exactly one prepaid contract
     */
    private boolean changeSingleContractPhoneNumber() {
        // The answer comes from the latest cached contracts update, and with no cached data it is
        // false. Example: one prepaid and one postpaid contract give true; two prepaid contracts
        // return false as soon as the second is seen; no prepaid contract gives false.
        UpdateEvent latestData = ContractsModel.getLatestData();
        if (latestData == null) {
            return false;
        }
        UpdateContractsEvent updateContractsEvent = (UpdateContractsEvent) latestData;
        if (updateContractsEvent == null) {
            return false;
        }

        ContractType foundPrepaidContract = null;

        for (ContractType contract : updateContractsEvent.contractsList) {
            if (ContractUtil.isPrepaid(contract)) {
                if (foundPrepaidContract == null) {
                    foundPrepaidContract = contract;
                } else {
                    return false;
                }
            }
        }

        if (foundPrepaidContract != null) {
            return true;
        }
        return false;
    }

    /**
     * Gives the class an onEventMainThread method, which greenrobot EventBus requires of any
     * object it registers; no DummyEvent is created here.
     */
    public void onEventMainThread(DummyEvent d) {
    }

    private class DummyEvent {
    }

    /**
     * Adjust main menu.
     */
    private void adjustMainMenu(boolean isReadOnlyFragment) {
        // Builds the menu configuration from the fragment's current properties and posts it as an
        // AdjustMainMenuEvent, passing the argument through as the read-only flag.
        boolean isClosable = fragment.isClosableFragment();
        boolean isStandAlone = fragment.isStandAloneFragment();
        boolean isShareButton = fragment.isShareButtonEnabled();
        String fragmentTitle = fragment.getFragmentTitle();
        HelpContext helpContext = fragment.getHelpContext();
        EventBus.getDefault().post(new AdjustMainMenuEvent(isReadOnlyFragment, isStandAlone, isShareButton, isClosable, fragmentTitle, helpContext));
    }

}
