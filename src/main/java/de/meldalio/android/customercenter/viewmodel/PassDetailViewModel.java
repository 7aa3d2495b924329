/*
 * Backs the screen that shows one pass offer of a contract and books it. startUpdate requests the
 * contract details, and the matching RetrieveContractEvent stores the contract, picks the offer
 * whose code equals passCode and fills the bound fields through setPassData. startBooking sends a
 * booking only when no maintenance applies and both contract and pass are loaded, so it has to
 * follow a completed load. The outcome arrives through ConfirmBuyPassEvent or
 * BackendCommandErrorEvent, which set passOrderState and the error texts and post an
 * AdjustMainMenuEvent through adjustMainMenu.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsModel;
import de.meldalio.android.customercenter.event.AdjustMainMenuEvent;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.ConfirmBuyPassEvent;
import de.meldalio.android.customercenter.event.RetrieveContractEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.types.Currency;
import de.meldalio.android.customercenter.persistence.types.account.Pass;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * ViewModel for the pass order detail screen
 * <br/><br/>
 */
public class PassDetailViewModel extends AbstractViewModel {

    /**
     * Only the ConfirmBuyPassEvent handler sets SUCCESS. FAILURE comes from the error handler or
     * from startBooking. Only resetFromFailure moves FAILURE back to AVAILABLE, and no method here
     * leaves SUCCESS.
     */
    public enum PassOrderState {
        AVAILABLE, // Default state
        SUCCESS,   // Pass has been booked successfully
        FAILURE    // Error while booking the pass
    }

    /**
     * Pass data model
     */
    public ObservableField<String> passName = new ObservableField<String>();
    public ObservableField<String> volume = new ObservableField<String>();
    public ObservableField<CharSequence> costs = new ObservableField<CharSequence>();
    public ObservableField<CharSequence> durationString = new ObservableField<CharSequence>();
    public ObservableField<String> detailsPageFootnote = new ObservableField<String>();
    public ObservableField<PassOrderState> passOrderState = new ObservableField<PassOrderState>(PassOrderState.AVAILABLE);
    /**
     * Set together with errorMessage on each FAILURE path, from one of three sources: the backend
     * error's title resource and message, the maintenance heading and text, or the fixed failure
     * strings.
     */
    public ObservableField<String> errorHeaderText = new ObservableField<String>();
    public ObservableField<String> errorMessage = new ObservableField<String>();

    private long contractId;
    private Context context;
    /**
     * Code of the requested offer; when no offer carries it, findPass falls back to the first
     * offer, so the shown pass can differ from this code.
     */
    public String passCode;

    /**
     * Cleared on each startUpdate and set only when a confirmation for this pass and phone number
     * arrives.
     */
    public boolean isSpeenOnBookingConfirmed = false;

    private LinearLayout passDetailInformation;

    /**
     * Both stay null until a matching RetrieveContractEvent arrives, and pass stays null if the
     * contract lists no offers; until then startBooking takes its failure branch.
     */
    private Pass pass;
    private ContractType contract;
    private MenuContentFragment fragment;

    /**
     * The fragment must already be attached, because its context is read once here and used later
     * for string resources.
     */
    public PassDetailViewModel(MenuContentFragment fragment, long contractId, String passCode) {
        this.contractId = contractId;
        this.passCode = passCode;
        this.context = fragment.getContext();
        this.fragment = fragment;
    }

    @Override
    public void startUpdate() {
        // The spinner turned on here is turned off only by a RetrieveContractEvent for this
        // contractId.
        isSpeenOnBookingConfirmed = false;
        // indicate loading to user
        showHeaderSpinner.set(true);
        // start loading process
        ContractsModel.retrieveContractDetails(contractId);

    }

    public void onEventMainThread(RetrieveContractEvent retrieveContractEvent) {
        // Events for other contracts are ignored, which leaves the spinner running until this
        // contract's event arrives.
        if (retrieveContractEvent.contract.repositoryId == contractId) {
            // hide loading indicator
            showHeaderSpinner.set(false);
            // Re-set the pass data with data from database.
            contract = retrieveContractEvent.contract;
            // The non-empty check gives findPass a first element to fall back on; with no offers
            // the bound fields keep their previous values.
            if (contract.getDatabasePassOfferList(contractId).size() > 0) {
                setPassData(findPass(contract.getDatabasePassOfferList(contractId), passCode));
            }
        }
    }

    public void onEventMainThread(ConfirmBuyPassEvent buyPassConfirmedEvent) {
        // Both the pass code and the contract's phone number must match, so a confirmation for
        // another pass or number leaves the state alone; the refresh below still runs for every
        // confirmation.
        if (passCode.equals(buyPassConfirmedEvent.passCode) && contract.phoneNumber.equals(buyPassConfirmedEvent.phoneNumber)) {
            passOrderState.set(PassOrderState.SUCCESS);
            isSpeenOnBookingConfirmed = true;
            adjustMainMenu(true, HelpContext.NONE);
            App.getModule().getTrackingManager().trackView("kundencenter-app.verbrauch_und_kosten.speedon_volumen_buchen.bestaetigung");
        }
        // Marks the contract for reload and resets and restarts the consumption and cost models,
        // whichever pass the event was for.
        ContractsModel.setContractNeedsUpdate(contractId);
        ConsumptionsAndCostsModel.reset();
        ConsumptionsAndCostsModel.startUpdateViewModels();
    }

    public void onEventMainThread(BackendCommandErrorEvent commandErrorEvent) {
        // Only codes whose enum name starts with PA or PW, plus
        // SIM_TO_ANON_DOWNGRADE_SERVICE_NOT_ALLOWED, are handled here; any other code is ignored.
        if (commandErrorEvent.errorResponseCode.name().startsWith("PA") || commandErrorEvent.errorResponseCode.name().startsWith("PW")
                || commandErrorEvent.errorResponseCode == ErrorResponseCode.SIM_TO_ANON_DOWNGRADE_SERVICE_NOT_ALLOWED) {
            passOrderState.set(PassOrderState.FAILURE);
            ContractsModel.setContractNeedsUpdate(contractId);
            ConsumptionsAndCostsModel.reset();
            ConsumptionsAndCostsModel.startUpdateViewModels();
            ConsumptionsAndCostsModel.setLimit01Handled(true);

            // Texts and menu are updated only for PA and PW codes; for the downgrade code FAILURE
            // is set but the earlier texts stay and no menu event is posted.
            if (commandErrorEvent.errorResponseCode.name().startsWith("PA") || commandErrorEvent.errorResponseCode.name().startsWith("PW")) {
                errorHeaderText.set(context.getString(commandErrorEvent.errorResponseCode.titleResourceId));
                errorMessage.set(commandErrorEvent.errorMessage);
                adjustMainMenu(true, HelpContext.NONE);
            }
        }
    }

    /**
     * Returns whether a reset happened: false in AVAILABLE or SUCCESS, otherwise the menu is
     * posted disabled with the BOOK_PASS help context and the state returns to AVAILABLE.
     */
    public boolean resetFromFailure() {
        if (passOrderState.get() != PassOrderState.FAILURE) {
            return false;
        } else {
            adjustMainMenu(false, HelpContext.BOOK_PASS);
            passOrderState.set(PassOrderState.AVAILABLE);
            return true;
        }
    }

    /**
     * Reads the fragment's sub-fragment, stand-alone, share-button and title values at call time
     * and posts them with the given enabled flag and help context.
     */
    private void adjustMainMenu(boolean enabled, HelpContext helpContext) {
        boolean isSubFragment = fragment.isSubFragment();
        boolean isStandAloneFragment = fragment.isStandAloneFragment();
        boolean shareButtonEnabled = fragment.isShareButtonEnabled();
        String originalTitle = fragment.getFragmentTitle();

        EventBus.getDefault().post(new AdjustMainMenuEvent(isSubFragment, isStandAloneFragment, shareButtonEnabled, enabled, originalTitle, helpContext));
    }

    /**
     * Linear search by exact code match. For example, offers with codes A and B and a requested
     * code C return offer A. It needs a non-empty list.
     */
    private Pass findPass(List<Pass> passes, String passCode) {
        for (Pass pass : passes) {
            if (pass.getPassCode().equals(passCode)) {
                return pass;
            }
        }
        return passes.get(0);
    }


    public void startBooking() {

        // Maintenance is checked before booking. When a listed mode matches the contract type, the
        // first maintenance of that type is shown as the failure and no booking is sent.
        List<MaintenanceMode> maintenanceModeDDSList = MaintenanceModel.getFilteredMaintenanceModeList(MaintenanceMode.MOBILE,
                MaintenanceMode.FIXEDLINE);
        if ((maintenanceModeDDSList.contains(MaintenanceMode.FIXEDLINE) && ContractUtil.isFixline(contract)) ||
                (maintenanceModeDDSList.contains(MaintenanceMode.MOBILE) && ContractUtil.isMobile(contract))) {
            // Picks FIXEDLINE for a fixed-line contract and MOBILE otherwise, then shows the first
            // maintenance of that mode, so at least one entry for the matched mode must exist.
            MaintenanceType maintenanceType = MaintenanceModel.getMaintenancesFor(ContractUtil.isFixline(contract) ?
                    MaintenanceMode.FIXEDLINE : MaintenanceMode.MOBILE).get(0);
            passOrderState.set(PassOrderState.FAILURE);
            errorHeaderText.set(maintenanceType.heading);
            errorMessage.set(maintenanceType.text);
            adjustMainMenu(true, HelpContext.NONE);
            return;
        }
        // No state is set on this branch; SUCCESS comes only from the ConfirmBuyPassEvent handler,
        // which matches on this pass code and phone number.
        if (contract != null && pass != null) {
            ContractsModel.bookPass(contract.phoneNumber, pass.getPassCode());
        } else {
            passOrderState.set(PassOrderState.FAILURE);
            errorHeaderText.set(context.getResources().getString(R.string.pass_detail_fragment_failure_message_header));
            errorMessage.set(context.getResources().getString(R.string.pass_detail_fragment_failure_message_text));
            adjustMainMenu(true, HelpContext.NONE);
            return;
        }

    }

    /**
     * Stores the pass that startBooking uses and fills every bound field. It also looks up a view
     * in the fragment, so it needs the fragment's view to exist.
     */
    private void setPassData(Pass pass) {
        this.pass = pass;
        passName.set(pass.getName());
        Float priceAmount = pass.getPriceAmount();
        Integer priceCurrency = pass.getPriceCurrency();


        Spanned costsStyled;
        // German symbols give a comma separator with exactly two decimals and at least one integer
        // digit: 2.5 becomes 2,50 and 0.99 becomes 0,99.
        DecimalFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.GERMAN));
        // Label text, then the amount and currency text inside a font color tag, turned into
        // styled text by Html.fromHtml.
        String stringWithHtmlTags = context.getResources().getString(R.string.pass_detail_fragment_cost) + "<font color=\"#00A1DE\"> " +
                df.format(priceAmount) + " " + Currency.getById(priceCurrency).getCurrencyString();
        costsStyled = Html.fromHtml(stringWithHtmlTags);

        Spanned durationStringStyled;
        stringWithHtmlTags = context.getResources().getString(R.string.pass_detail_fragment_available_remaining_time_prefix) + "<font color=\"#00A1DE\"> " +
                pass.getRemainingTime() + " </font>" + context.getResources().getString(R.string.pass_detail_fragment_available_remaining_time_postfix);
        durationStringStyled = Html.fromHtml(stringWithHtmlTags);

        volume.set(pass.getVolume());
        costs.set(costsStyled);
        durationString.set(durationStringStyled);
        detailsPageFootnote.set(pass.getDetailsPageFootnote());
        passDetailInformation = (LinearLayout) fragment.getView().findViewById(R.id.pass_detail_information);

        // The information block is hidden when the footnote is empty; this method never makes it
        // visible again.
        if (pass.getDetailsPageFootnote().isEmpty()) {
            passDetailInformation.setVisibility(View.GONE);
        }

    }
}
