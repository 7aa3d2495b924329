/*
 * Fills the observable fields that a data-binding layout shows in the main area of a consumption
 * card: data volume, prepaid balance or invoice total. The constructor runs update() once on the
 * first contract of the parent ConsumptionCardItemViewModel. update() tries three layouts in order
 * (data volume, prepaid deposit, invoice), and each stops the chain by setting layoutIsFinish. The
 * invoice layout only switches on a loading message; onReoDataLoaded fills in the totals later
 * while that message or an earlier invoice error is still showing. Clicks go back to the parent
 * view model or post fragment events on the EventBus.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.SimulateBackPressEvent;
import de.meldalio.android.customercenter.invoices.util.InvoicesUtil;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.persistence.types.ConsumptionKind;
import de.meldalio.android.customercenter.persistence.types.ConsumptionPassType;
import de.meldalio.android.customercenter.persistence.types.ConsumptionType;
import de.meldalio.android.customercenter.persistence.types.ConsumptionUnit;
import de.meldalio.android.customercenter.persistence.types.Currency;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.AMessageFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Its state is shared with the parent view model: it reads that model's error flags and campaign
 * data and writes depositInPrimary.
 */
public class ConsumptionCardPrimarySectionViewModel {
    /**
     * Set in showVolume when the data pass is a speed step-down pass; the budget layout then shows
     * zero volume in MB and the orange colours.
     */
    private boolean isSSD = false;
    public ObservableInt passIcon = new ObservableInt();
    public ObservableField<String> passName = new ObservableField<>();
    public ObservableField<String> centerText = new ObservableField<>();
    public ObservableField<String> leftText = new ObservableField<>();
    public ObservableField<String> rightText = new ObservableField<>();
    public ObservableField<String> progressText = new ObservableField<>();
    /**
     * Holds a dimension resource id, not a size in pixels, so the binding must resolve it.
     */
    public ObservableInt progressTextSize = new ObservableInt(R.dimen.bu1_5_sp);
    public ObservableField<String> footerHint = new ObservableField<>();
    public ObservableInt centerTextSize = new ObservableInt(R.dimen.bu6_7_sp);
    /**
     * Unlike the size fields, the colour fields hold resolved colour values, so App.getInstance()
     * must be ready before this class is built.
     */
    public ObservableInt progressTextColor = new ObservableInt(getColor(R.color.consumption_card_grey));
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableInt progressValue = new ObservableInt(0);

    public ObservableInt hintDrawable = new ObservableInt(R.drawable.ic_warning_consumption_outline);
    public ObservableInt progressDrawable = new ObservableInt(R.drawable.dashboard_progress_blue);
    public ObservableBoolean progressEnabled = new ObservableBoolean(false);
    public ObservableInt primaryColor = new ObservableInt(getColor(R.color.consumption_card_blue));
    public ObservableBoolean showLoadingInvoiceMessage = new ObservableBoolean(false);
    public ObservableBoolean showPassName = new ObservableBoolean(false);
    public ObservableBoolean showPassNameDatasnack = new ObservableBoolean(false);
    public ObservableBoolean showDataVolumeInfo = new ObservableBoolean(false);
    public ObservableBoolean showDetailsButton = new ObservableBoolean(false);
    public ObservableBoolean showFooterHint = new ObservableBoolean(false);
    public ObservableBoolean hintSectionActive = new ObservableBoolean(false);
    /**
     * Lets onReoDataLoaded run again after a failed invoice load, even though the loading message
     * is no longer shown.
     */
    private boolean invoiceError;
    /**
     * Written by createDataVolumeString and showVolumeForBudget and read afterwards to choose the
     * MB or GB label; it is only ever set to true in this class.
     */
    private boolean consumptionUnitIsMB;
    private ConsumptionCardItemViewModel cardItemViewModel;
    /**
     * Reset by update() and set by whichever layout step fills the section, so later steps are
     * skipped.
     */
    private boolean layoutIsFinish;

    ConsumptionCardPrimarySectionViewModel(ConsumptionCardItemViewModel cardItemViewModel) {

        this.cardItemViewModel = cardItemViewModel;

        // Runs from the constructor, so every field is filled once the object exists.
        update();
    }

    /**
     * Does nothing unless the section is waiting for the invoice or showed an invoice error, and
     * nothing until the parent reports that the invoice overview has arrived.
     */
    void onReoDataLoaded(ReoDocumentType result, ContractType contract) {
        //we must do something just if we are waiting for reo
        if (!this.showLoadingInvoiceMessage.get() && !invoiceError) {
            return;
        }
        if (cardItemViewModel.invoiceOverviewReceivedFromDDS) {
            this.showLoadingInvoiceMessage.set(false);
            // Only master contracts may see invoices; the loading message is already hidden, so
            // the hint replaces it.
            if (!ContractUtil.isMaster(contract)) {
                showNotMasterError();
                return;
            }

            if (result != null) {
                hintSectionActive.set(false);
                invoiceError = false;
                // The pattern gives grouping and two decimals with the default locale's symbols,
                // for example 1234.5 becomes 1,234.50 in an English locale.
                centerText.set(formatNumber(InvoicesUtil.getTotalAmount(result), "#,##0.00"));
                centerTextSize.set(R.dimen.bu6_7_sp);

                rightText.set(Currency.EUR.getCurrencyString());
                // The invoice date string is turned into an upper-case German month name.
                progressText.set("RECHNUNG " + formatMonth(result.getInvoiceDate()));
                progressTextSize.set(R.dimen.bu1_75_sp);
                progressTextColor.set(getColor(R.color.consumption_card_blue));

                // Setting this also turns on onCostAreaClick.
                showDetailsButton.set(true);
            } else {
                showInvoiceError();
            }
        }
    }

    private void showNotMasterError() {
        // The hint drawable changes only here; the other hints keep the warning icon set at
        // construction.
        hintText.set(getString(R.string.application_item_label_warning_not_master));
        hintDrawable.set(R.drawable.ic_user_account_outline);
        hintSectionActive.set(true);
    }

    private void showInvoiceError() {
        hintText.set(getString(R.string.application_item_label_bills_not_available));
        hintSectionActive.set(true);
        // The flag keeps onReoDataLoaded listening, so a later successful result can clear the
        // hint.
        invoiceError = true;
    }

    private void update() {
        // Only the first contract is shown; an empty list would throw here.
        ContractType contracts = cardItemViewModel.contracts.get(0);

        layoutIsFinish = false;

        showVolume(contracts);

        if (!layoutIsFinish) {
            showDeposit(contracts);
        }

        if (!layoutIsFinish) {
            showInvoice();
        }
    }

    /**
     * Picks the first consumption of kind DATA; the contract's other consumptions are ignored.
     */
    private void showVolume(ContractType contract) {
        ContractType.ConsumptionType consumption = null;
        for (ContractType.ConsumptionType value : contract.getConsumption()) {
            if (ConsumptionKind.get(value) == ConsumptionKind.DATA) {
                consumption = value;
                break;
            }
        }

        // With no data consumption and no error, the method returns without finishing the layout,
        // so the deposit and invoice steps still run.
        if (consumption == null && !cardItemViewModel.mobileConsumptionError) {
            return;
        } else if (cardItemViewModel.mobileConsumptionError
                && (consumption == null || consumption.availableBudget == 0)) {
            // This marks the layout finished, but the pass name and footer below are still filled
            // when a consumption exists.
            showMobileConsumptionError();
        }

        try {
            if (consumption != null) {
                if (consumption.passType != null) {
                    if (consumption.passTypeId == ConsumptionPassType.SPEEDSTEPDOWN.ordinal())
                        isSSD = true;
                }
                if (consumption.displayName != null && !consumption.displayName.equalsIgnoreCase("")) {
                    passName.set(consumption.displayName);
                    showPassName.set(true);
                }
                if (consumption.infoText != null && !StringUtils.isEmpty(consumption.infoText)) {
                    footerHint.set(consumption.infoText);
                    showFooterHint.set(true);
                }
            }
            // A data snack or campaign overrides the pass name set just above with the data snack
            // label and shows the gift icon and info button.
            if ( consumption != null &&
                   (cardItemViewModel.isDataSnackActive || consumption.campaign != null )) {
                passIcon.set(R.drawable.ic_gift_solid);
                showDataVolumeInfo.set(true);
                passName.set(getString(R.string.application_item_label_passname_datasnack));
                showPassNameDatasnack.set(true);
            }
            if (!layoutIsFinish) {
                showVolumeForBudget(consumption);
            }
            // Budget runs first; a budget or speed step-down pass finishes the layout, so the
            // flatrate check runs only for the rest.
            if (!layoutIsFinish) {
                showVolumeForFlatrate(consumption);
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    private void showMobileConsumptionError() {
        hintSectionActive.set(true);
        hintText.set(getString(R.string.application_item_label_no_volume_access));

        layoutIsFinish = true;
    }

    /**
     * Only the three flat types listed qualify; the progress bar is shown full because there is no
     * limit to measure.
     */
    private void showVolumeForFlatrate(ContractType.ConsumptionType consumption) {
        if (ConsumptionType.get(consumption) != ConsumptionType.MOBILEPREFLATPASS &&
                ConsumptionType.get(consumption) != ConsumptionType.MOBILEPOSTFLATTARIFF &&
                ConsumptionType.get(consumption) != ConsumptionType.MOBILEPOSTFLATPASS) {
            return;
        }

        centerText.set("Unbegrenzt");
        centerTextSize.set(R.dimen.bu5_4_sp);
        progressEnabled.set(true);
        progressValue.set(100);

        if (consumption.remainingDuration == null) {
            progressText.set(null);
        } else {
            String remaining = getString(R.string.application_item_label_remaining_for);
            String duration = consumption.remainingDuration;
            progressText.set(remaining + " " + duration);
        }

        layoutIsFinish = true;
    }

    private void showVolumeForBudget(ContractType.ConsumptionType consumption) {
        if (ConsumptionType.get(consumption) != ConsumptionType.BUDGET && !isSSD) {
            return;
        }

        // A remaining share below 20 percent turns the card orange, for example 1.5 of 10 GB gives
        // 0.15.
        if (isSSD || consumption.remainingAmount / consumption.availableBudget < 0.2) {
            primaryColor.set(getColor(R.color.consumption_card_orange));
            progressDrawable.set(R.drawable.dashboard_progress_orange);
        }

        leftText.set("NOCH");
        centerTextSize.set(R.dimen.bu_8_3_sp);
        Float remainingAmount = consumption.remainingAmount;
        // A speed step-down pass always shows "0" MB, whatever amount is left.
        if ( ( remainingAmount!= null) && !isSSD ) {
            centerText.set(createDataVolumeString(remainingAmount,
                    ConsumptionUnit.get(consumption)));
        } else {
            centerText.set("0");
            consumptionUnitIsMB = true;
        }
        if (consumptionUnitIsMB) {
            rightText.set(ConsumptionUnit.MB.getDisplayName());
        } else {
            rightText.set(ConsumptionUnit.GB.getDisplayName());
        }
        // The percentage is rounded, for example 2.5 of 10 GB gives 25; a missing remaining amount
        // gives 0.
        int progress = remainingAmount != null
                ? Math.round((remainingAmount / consumption.availableBudget) * 100) : 0;

        progressValue.set(progress);
        progressEnabled.set(true);

        StringBuilder progressTextBuilder = new StringBuilder();
        Float availableBudget = consumption.availableBudget;
        // For a normal pass this builds text such as "von 10 GB für" plus the duration; a speed
        // step-down pass gets only "für" plus the duration, with no leading space.
        if ( (availableBudget != null) && !isSSD) {
            progressTextBuilder.append("von ");
            progressTextBuilder.append(formatNumber(consumption.availableBudget, "#,##0.##"));
            progressTextBuilder.append(" ");
            progressTextBuilder.append(ConsumptionUnit.get(consumption).getDisplayName());
        }

        String remaining = consumption.remainingDuration;
        if (!StringUtils.isEmpty(remaining)) {
            if (!isSSD)
                progressTextBuilder.append(" ");
            progressTextBuilder.append("für ");
            progressTextBuilder.append(remaining);
        }

        progressText.set(progressTextBuilder.toString());

        this.layoutIsFinish = true;
    }

    /**
     * Only prepaid contracts show a balance; otherwise the layout stays open for the invoice step.
     */
    private void showDeposit(final ContractType contract) {
        if (!ContractUtil.isPrepaid(contract)) return;

        // The status must read "ok" in any case and the parent must not have seen its CO08 error;
        // otherwise a hint is shown and the layout is finished.
        if (!contract.prepaidBalance.getStatus().equalsIgnoreCase("ok") || cardItemViewModel.foundCO08Error) {
            showDepositError();
            return;
        }
        leftText.set("NOCH");
        centerTextSize.set(R.dimen.bu6_7_sp);
        Float amount = contract.prepaidBalance.getAmount();
        String balance = Float.toString(amount);

        if (amount != null) {
            // Whole amounts drop their decimal part, for example 15.0 becomes 15, while 7.5 is
            // formatted with two decimals as 7.50 in an English locale.
            if (balance.endsWith(".0") || balance.endsWith(".00")) {
                balance = balance.replaceAll("\\.0+$", "");
                centerText.set(balance);
            } else {
                centerText.set(formatNumber(amount, "#,##0.00"));
            }
        } else {
            centerText.set("0");
        }

        // A balance below 5 turns the card orange; the progress text then takes the same colour,
        // or the default blue.
        if (amount < 5f) {
            primaryColor.set(getColor(R.color.consumption_card_orange));
        }
        progressTextColor.set(primaryColor.get());
        rightText.set(Currency.getById(contract.prepaidBalance.getCurrency()).getCurrencyString());
        progressText.set(getString(R.string.application_item_label_deposit).toUpperCase());
        progressTextSize.set(R.dimen.bu1_75_sp);

        // Tells the parent view model that the balance is already shown in this section.
        cardItemViewModel.depositInPrimary = true;
        this.layoutIsFinish = true;
    }

    private void showDepositError() {
        hintSectionActive.set(true);
        hintText.set(getString(R.string.application_item_label_no_deposit_access));
        this.layoutIsFinish = true;
    }

    /**
     * The last fallback: the section shows a loading message until onReoDataLoaded gets the
     * invoice.
     */
    private void showInvoice() {
        this.showLoadingInvoiceMessage.set(true);
    }

    /**
     * Opens an information fragment about data volume as a subfragment through the EventBus and
     * records a tracking event.
     */
    public void onDataVolumeInfoClick(View dataVolumeButton) {

        AMessage aMessage = new AMessage();
        aMessage.setTitleResourceId(R.string.data_volume_info_header);
        aMessage.setMessageResourceId(R.string.data_volume_info_text);
        aMessage.setIconResourceId(R.drawable.ic_contact_information_graphical);

        // Two specific campaign ids replace the default message with the day flat text.
        if (cardItemViewModel.dataSnackCampaignID == 20190401) {
            aMessage.setMessageResourceId(R.string.datasnack_dayflat_data_volume_info_text);
        }
        if (cardItemViewModel.dataSnackCampaignID == 20190601) {
            aMessage.setMessageResourceId(R.string.datasnack_dayflat_data_volume_info_text);
        }

        aMessage.setNeutralButtonTextResourceId(R.string.dialog_button_back);
        aMessage.setAMessageActionListener(new AMessageActionListener() {
            @Override
            public void onNeutralButton() {
                // The back button closes the message by simulating a system back press.
                EventBus.getDefault().post( new SimulateBackPressEvent() );
            }
        });

        AMessageFragment aMessageFragment = AMessageFragment.Companion.newInstance();
        aMessageFragment.setAMessage(aMessage);
        aMessageFragment.setTitle(getString(R.string.fragment_title_recharge_voucher_information));
        aMessageFragment.setSubfragment(true);

        EventBus.getDefault().post(new LaunchFragmentEvent( aMessageFragment, true));

        TrackingManager trackingManager = new TrackingManager();
        trackingManager.trackEvent("kundencenter-app.start.datasnack_hinweis");

    }

    /**
     * This method creates a String representation of given float value without the unit.
     * Values below 1 GB are converted to MB, which is recorded in consumptionUnitIsMB.
     *
     * @param value value of the given usage
     * @param unit  unit of measured value
     * @return String representation of this usage (Example: "100,25").
     */
    private String createDataVolumeString(float value, ConsumptionUnit unit) {
        // Checks both separators because the decimal separator depends on the default locale.
        String returnText;

        //handle special cases
        if ((value < 1) && (unit == ConsumptionUnit.GB)) {
            // Amounts under 1 GB are shown in MB, for example 0.5 GB becomes 512 and then prints
            // as "512".
            value = value * 1024;
            consumptionUnitIsMB = true;
        } else if (unit == ConsumptionUnit.MB) {
            consumptionUnitIsMB = true;
        }

        returnText = doubleToString(value);


        // Whole GB values lose their zero decimals: "1,234.00" becomes "1,234", and "2,00" in a
        // comma locale becomes "2".
        if ((unit == ConsumptionUnit.GB) && (consumptionUnitIsMB != true)) {
            if (returnText.endsWith(",00")) {
                returnText = returnText.split(",")[0];
            } else if (returnText.endsWith(".00")) {
                returnText = returnText.split("\\.")[0];
            }

        } else if ((consumptionUnitIsMB == true) && (value < 1 && value > 0)) {
            // Any amount above 0 and below 1 MB is shown as "1", not rounded down to 0.
            returnText = "1";
        } else {
            // Other values are rounded to whole numbers with grouping, for example 1536.6 becomes
            // 1,537.
            returnText = floatRoundedToString(value);
        }

        return returnText;
    }

    public void onCostAreaClick(View v) {
        // The details button is switched on only after an invoice total is shown, so clicks before
        // that are ignored.
        if (showDetailsButton.get()) {
            cardItemViewModel.openCurrentCosts();
        }
    }

    /**
     * Both overloads format with the default locale's grouping and decimal symbols.
     */
    private String formatNumber(float numberz, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(numberz);
    }

    private String formatNumber(double numberz, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(numberz);
    }

    private int getColor(@ColorRes int color) {
        // Resources come from the application singleton, so this works before any view exists.
        return App.getInstance().getResources().getColor(color);
    }

    private String getString(@StringRes int resId) {
        return App.getInstance().getResources().getString(resId);
    }

    private String formatMonth(String dateString) {
        try {
            // The pattern accepts one- or two-digit days; the result is only the full German month
            // name in upper case.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-d", Locale.GERMANY);
            Date date = simpleDateFormat.parse(dateString);

            simpleDateFormat = new SimpleDateFormat("MMMM", Locale.GERMANY);
            return simpleDateFormat.format(date).toUpperCase();
        } catch (Exception e) {
            LogUtils.logError(e);
        }

        // If parsing fails, the raw date string is shown in upper case.
        return dateString.toUpperCase();
    }

    private String floatRoundedToString(float number) {
        DecimalFormat decimalFormat = new DecimalFormat("#,##0");
        // Math.round rounds half up to a whole number before grouping is applied, for example 0.5
        // gives "1".
        return decimalFormat.format(Math.round(number));
    }

    private String doubleToString(double number) {
        // Always prints two decimals, which lets createDataVolumeString test for a ",00" or ".00"
        // ending.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        return decimalFormat.format(number);
    }
}
