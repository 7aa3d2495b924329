/*
 * Builds and maintains the consumption dashboard's card list and banners from backend update
 * events received on the EventBus main thread. startUpdate registers on the bus and starts the
 * contract, SIM consumption and marketing models, whose events arrive in the onEventMainThread
 * handlers; those handlers rebuild the list through createNewItemModelList and
 * updateItemModelList, which places exactly one marketing card into every list. Anonymous users
 * follow the SIM path (UpdateSimcardLoginEvent, UpdateConsumptionsAndCostsForSimEvent), while
 * other users follow the contract path (UpdateContractsEvent, UpdateConsumptionsAndCostsEvent). A
 * reload first runs a discovery update and continues in the Discovery handler while
 * isReloadRunning is set. Spinner visibility is derived from contractsReceivedFromDDS,
 * contractsIncomplete and consumptionsAndCostsUpdating.
 */
package de.meldalio.android.customercenter.consumptions;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.consumptions.event.UpdateConsumptionsAndCostsEvent;
import de.meldalio.android.customercenter.consumptions.event.UpdateConsumptionsAndCostsForSimEvent;
import de.meldalio.android.customercenter.event.AdjustMainMenuEvent;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.ReloadDashboardEvent;
import de.meldalio.android.customercenter.event.StartSimUserLoginEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.event.UpdateMarketingCardEvent;
import de.meldalio.android.customercenter.event.UpdateSam3CookiesEvent;
import de.meldalio.android.customercenter.event.UpdateSimcardLoginEvent;
import de.meldalio.android.customercenter.event.WebBrowserClosedEvent;
import de.meldalio.android.customercenter.invoices.event.UpdateInvoiceOverviewEvent;
import de.meldalio.android.customercenter.invoices.model.InvoiceOverviewModel;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.MarketingModel;
import de.meldalio.android.customercenter.model.NotificationsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.ISO8601Util;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.SimcardLoginUtil;
import de.meldalio.android.customercenter.util.SimcardLoginUtil.Status;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.BannerViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.CardType;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.CardViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLogoutInfoSectionViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionLoginCardViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionSmallWarningCardViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionWarningCardViewModel;
import de.meldalio.android.magentaservice.bean.InfoFlashClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ConsumptionViewModel extends AbstractViewModel {
    /**
     * Seconds to wait after the LIMIT01 timestamp before a retry is offered. setupLIMIT01 also
     * uses this value as the full scale of the countdown, so 30 seconds remaining maps to a
     * progress of 1000.
     */
    public static final int HARDCODED_LIMIT01_WAITTIME_SECONDS = 30;
    public static boolean cardImagesEnabled = true;
    /**
     * Static, so it is shared by all instances. startUpdate, refreshList and
     * reloadAfterDiscoveryCall set it, and it is cleared after the cards have been tracked once
     * the spinners are gone, so each load tracks its cards once.
     */
    public static boolean needToTrack;
    /**
     * When true, UpdateContractsEvent puts a hint card on top of the list. Dismissing that card
     * sets this flag back to false, so the hint appears only once until something sets the flag
     * again.
     */
    public static boolean showContractsAddedInfoCard;
    /**
     * True once a server answer has produced the list, or once a SIM problem card is shown. It
     * drives both spinners and decides whether startUpdate requests contracts.
     */
    public boolean contractsReceivedFromDDS;
    public ObservableBoolean isReloading = new ObservableBoolean();
    public ObservableInt currentPosition = new ObservableInt(-1);
    public ObservableInt offset = new ObservableInt(0);
    /**
     * Mirrors the event's partial-response flag. While true, the header spinner stays visible and
     * startUpdate requests contracts again.
     */
    public ObservableBoolean contractsIncomplete = new ObservableBoolean();
    public ObservableBoolean hideMenuItems = new ObservableBoolean();
    public ObservableBoolean hasErrorCard = new ObservableBoolean();
    /**
     * Countdown UI state, all set by setupLIMIT01: the headline and message text, a progress value
     * counting down from at most 1000 to 0, and the retry button, which is enabled only when the
     * timer finishes.
     */
    public ObservableBoolean isShowingLimit01Error = new ObservableBoolean();
    public ObservableField<String> limitHeadline = new ObservableField<>();
    public ObservableField<String> limitMessage = new ObservableField<>();
    public ObservableInt limitCountDownProgress = new ObservableInt();
    public ObservableBoolean limitButtonEnabled = new ObservableBoolean();
    public boolean isAnonymousUserLoggedIn;
    public ConsumptionCardLogoutInfoSectionViewModel logoutInfoSectionViewModel;
    /**
     * Set by reload and read by the Discovery handler to continue the reload. It is cleared when
     * contract or SIM data arrives or when a SIM problem card is shown.
     */
    boolean isReloadRunning = false;
    /**
     * Sticky flags: once a contract event sets them, nothing in this class resets them. They are
     * passed to every contract card built afterwards.
     */
    boolean foundCO08Error = false;
    boolean mobileConsumptionError = false;
    /**
     * Latest document lists from the invoice overview event. updateReoDataInItemViewModels merges
     * them into the contract cards.
     */
    List<ReoDocListType> reoDocumentLists;
    private boolean invoiceOverviewReceivedFromDDS;
    private boolean consumptionsAndCostsUpdating;
    /**
     * Starts at the epoch, so the first parsed server time always replaces it. setLastDDSUpdate
     * only ever moves it forward.
     */
    private Date lastDDSUpdateTime = new Date(0);
    private ConsumptionMarketingCardViewModel consumptionMarketingCardViewModel;
    private String loginButtonTrackingId;
    /**
     * Allows one DiscoveryModel.update after contracts are shown. startUpdate re-arms it, and
     * UpdateContractsEvent consumes it.
     */
    private boolean makeDiscoveryCallToShowInfoFlash = true;
    private Activity activity;
    private MenuContentFragment fragment;

    /**
     * Captures the anonymous-login state once; createNewItemModelList later uses this captured
     * value rather than the current login status. For an anonymous user whose SIM login status is
     * not OK, a SIM login is requested right away. Registration on the bus happens in startUpdate,
     * not here.
     */
    public ConsumptionViewModel(MenuContentFragment fragment, Activity activity) {
        this.activity = activity;
        this.fragment = fragment;
        consumptionMarketingCardViewModel = new ConsumptionMarketingCardViewModel();
        logoutInfoSectionViewModel = new ConsumptionCardLogoutInfoSectionViewModel();
        isAnonymousUserLoggedIn = TbsLoginModel.anonymousUserLoggedIn();
        if (isAnonymousUserLoggedIn)
            loginButtonTrackingId = "kundencenter-app.start.simlog.zum_login";

        if (isAnonymousUserLoggedIn && SimcardLoginModel.getCurrentLoginStatus() != Status.OK) {
            EventBus.getDefault().post(new StartSimUserLoginEvent());
        }
    }

    @Override
    public void startUpdate() {
        // Registration must come before any model is started so that this instance receives their
        // update events.
        reregisterOnEventBus();
        makeDiscoveryCallToShowInfoFlash = true;
        needToTrack = true;
        if (TbsLoginModel.anonymousUserLoggedIn()) {
            // For anonymous users the list is marked as not received so that both spinners show.
            // After that, either the SIM consumption update starts, or a SIM problem card is
            // shown, which sets contractsReceivedFromDDS back to true.
            contractsReceivedFromDDS = false;
            updateIsDataLoading();
            if (SimcardLoginModel.simcardUserLoggedIn())
                ConsumptionsAndCostsForSimModel.startUpdateViewModels();
            else
                checkAndDisplaySimCardProblem();
        }

        // Contracts are requested when nothing has been received yet or the last answer was
        // partial. If a SIM problem card was just shown, contractsReceivedFromDDS is already true,
        // so the request is skipped unless contractsIncomplete is set.
        if (!contractsReceivedFromDDS || contractsIncomplete.get())
            ContractsModel.startUpdateViewModels();
        MarketingModel.INSTANCE.startUpdateViewModels();
    }

    /**
     * Checks in a fixed order: SIM presence first, then connectivity. NO_MOBILE and NO_ITS both
     * map to the WIFI card, and NO_NETWORK maps to the not-available card. It returns true when a
     * card was shown, and false for any other status, so callers can choose their own fallback.
     */
    private boolean checkAndDisplaySimCardProblem() {
        Status connectivityStatus = SimcardLoginUtil.getConnectivityStatus(App.getModule().getAppContext());
        if (!SimcardLoginUtil.getSimCardPresence(App.getModule().getAppContext())) {
            setupNoSimInfosItemModelListAndTrackView(CardType.SIM_NO_SIM);
            return true;
        } else if (connectivityStatus == Status.NO_MOBILE) {
            setupNoSimInfosItemModelListAndTrackView(CardType.SIM_WIFI);
            return true;
        } else if (connectivityStatus == Status.NO_ITS) {
            setupNoSimInfosItemModelListAndTrackView(CardType.SIM_WIFI);
            return true;
        } else if (connectivityStatus == Status.NO_NETWORK) {
            setupNoSimInfosItemModelListAndTrackView(CardType.SIM_NOT_AVAILABLE);
            return true;
        }
        return false;
    }

    /**
     * When a cached update event exists, it is re-posted so the handlers rebuild the list from it
     * without a backend call. Otherwise the model that matches the login type is reset and
     * restarted. In both cases the marketing carousel returns to its first teaser.
     */
    public void refreshList() {
        needToTrack = true;
        UpdateEvent event = ConsumptionsAndCostsModel.getLatestUpdateEvent();
        if (event != null) {
            EventBus.getDefault().post(event);
        } else {
            if (TbsLoginModel.anonymousUserLoggedIn()) {
                ConsumptionsAndCostsForSimModel.reset();
                ConsumptionsAndCostsForSimModel.startUpdateViewModels();
            } else {
                ConsumptionsAndCostsModel.reset();
                ConsumptionsAndCostsModel.startUpdateViewModels();
            }
        }
        consumptionMarketingCardViewModel.getCurrentPosition().set(0);
    }

    public void reloadManually() {
        // Without internet, isReloading is raised and lowered around posting the SUPPRESSED_ACTION
        // error, so bound views see the flag change and end in the not-reloading state.
        if (!NetworkUtils.isInternetAvailable()) {
            isReloading.set(true);
            EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SUPPRESSED_ACTION));
            isReloading.set(false);
        } else {
            reload();
        }
    }

    /**
     * Only starts discovery. The data reload continues in the Discovery handler, which calls
     * reloadAfterDiscoveryCall only while isReloadRunning is still true.
     */
    public void reload() {
        isReloadRunning = true;
        DiscoveryModel.update();
    }

    /**
     * A stored error is cleared only in the model that holds a LIMIT01 error; other error codes
     * stay. The retry button is disabled again before the reload starts.
     */
    public void limit01Reload() {
        if (ConsumptionsAndCostsForSimModel.getLatestData().errorEvent != null && ConsumptionsAndCostsForSimModel.getLatestData().errorEvent.errorResponseCode == ErrorResponseCode.LIMIT01) {
            ConsumptionsAndCostsForSimModel.clearErrorMessage();
        }
        if (ContractsModel.getLatestData().errorEvent != null && ContractsModel.getLatestData().errorEvent.errorResponseCode == ErrorResponseCode.LIMIT01) {
            ContractsModel.clearErrorMessage();
        }
        limitButtonEnabled.set(false);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.lastbegrenzer.nochmal_versuchen");
        reload();
    }

    /**
     * Has three branches: an anonymous user without a SIM login starts the SIM login, an anonymous
     * user with a SIM login reloads SIM consumption, and every other user reloads contract
     * consumption.
     */
    private void reloadAfterDiscoveryCall() {
        isReloading.set(true);
        needToTrack = true;
        if (TbsLoginModel.anonymousUserLoggedIn() && !SimcardLoginModel.simcardUserLoggedIn()) {
            SimcardLoginModel.doSimcardLogin();
        } else if (TbsLoginModel.anonymousUserLoggedIn() && SimcardLoginModel.simcardUserLoggedIn()) {
            ConsumptionsAndCostsForSimModel.reload();
        } else
            ConsumptionsAndCostsModel.reload();
        consumptionMarketingCardViewModel.getCurrentPosition().set(0);
    }


    /**
     * Replaces the list with a status card, a login card and the marketing card. It marks
     * contracts as received so the content spinner hides, ends any running reload and sets
     * hasErrorCard. The tracking id chosen for the card type is handed to the login card.
     */
    private void setupNoSimInfosItemModelListAndTrackView(CardType cardType) {
        contractsReceivedFromDDS = true;
        updateIsDataLoading();
        isReloading.set(false);
        isReloadRunning = false;
        hasErrorCard.set(true);
        switch (cardType) {
            case SIM_WIFI:
                loginButtonTrackingId = "kundencenter-app.login_weiche.wlan_aktiv.zum_login";
                break;
            case SIM_NO_SIM:
                loginButtonTrackingId = "kundencenter-app.login_weiche.keine_dt_sim_karte.zum_login";
                break;
            case SIM_NOT_AVAILABLE:
                loginButtonTrackingId = "kundencenter-app.login_weiche.fehler.zum_login";
                break;
        }
        addLogoutInfoIfNeeded();
        ArrayList<AbstractItemViewModel> itemViewModels = new ArrayList<>();
        itemViewModels.add(new ConsumptionCardItemViewModel(cardType));
        itemViewModels.add(new ConsumptionLoginCardViewModel(loginButtonTrackingId));
        updateItemModelList(itemViewModels);
        updateReoDataInItemViewModels();
        // Tracking waits until both spinners are hidden. The header spinner can still be visible
        // here if contractsIncomplete or consumptionsAndCostsUpdating is set, and in that case
        // tracking is deferred.
        if (!showContentSpinner.get() && !showHeaderSpinner.get() && needToTrack) {
            trackDashboardCards();
            needToTrack = false;
        }
    }

    /**
     * Casts every item to CardViewModel, so every list entry must be a CardViewModel;
     * addMarketingCard relies on the same cast.
     */
    public void trackDashboardCards() {
        for (AbstractItemViewModel itemViewModel : itemModelList) {
            ((CardViewModel) itemViewModel).trackCard();
        }
    }

    /**
     * Follows the same order as checkAndDisplaySimCardProblem. For example, an anonymous user with
     * a SIM present and NO_ITS connectivity gets CONSUMPTION_SIM_WIFI, while a user who is not
     * anonymous always gets CONSUMPTION.
     */
    public HelpContext getHelpContext() {
        if (!TbsLoginModel.anonymousUserLoggedIn()) {
            return HelpContext.CONSUMPTION;
        } else {
            Status connectivityStatus = SimcardLoginUtil.getConnectivityStatus(App.getModule().getAppContext());
            if (!SimcardLoginUtil.getSimCardPresence(App.getModule().getAppContext())) {
                return HelpContext.CONSUMPTION_SIM_NO_SIM;
            } else if (connectivityStatus == Status.NO_MOBILE || connectivityStatus == Status.NO_ITS) {
                return HelpContext.CONSUMPTION_SIM_WIFI;
            } else if (connectivityStatus == Status.NO_NETWORK) {
                return HelpContext.CONSUMPTION_SIM_NOT_AVAILABLE;
            } else {
                return HelpContext.CONSUMPTION_SIM;
            }
        }
    }

    public void onEventMainThread(UpdateMarketingCardEvent event) {
        // After storing the teasers and the top flag, the current list is passed through
        // updateItemModelList again, so addMarketingCard moves the marketing card to the position
        // that matches the new flag.
        consumptionMarketingCardViewModel.onTeasersLoaded(event.getTeasers(), event.isTop());
        updateItemModelList(itemModelList);
    }

    public void onEventMainThread(UpdateSimcardLoginEvent event) {
        // An OK status starts the SIM consumption update. Any other status shows the specific SIM
        // problem card, or the generic not-available card if no specific problem is detected.
        if (event.simLoginStatus == Status.OK) {
            ConsumptionsAndCostsForSimModel.startUpdateViewModels();
        } else {
            if (!checkAndDisplaySimCardProblem()) {
                setupNoSimInfosItemModelListAndTrackView(CardType.SIM_NOT_AVAILABLE);
            }
        }
    }

    public void onEventMainThread(UpdateContractsEvent event) {
        // The reload flag stays true only if both this view model and the event report reloading,
        // so once it is false, a later event cannot raise it again.
        isReloading.set(event.isReloading && isReloading.get());
        // only show something if something is incomplete (no answer or partial response)
        if (contractsReceivedFromDDS && !event.answerReceivedFromServer)
            return;

        // Anonymous users get their list from the SIM path, so contract events only update the
        // reload flag for them.
        if (TbsLoginModel.anonymousUserLoggedIn()) {
            return;
        }

        if (isReloadRunning) {
            isReloadRunning = false;
        }

        setLastDDSUpdate(event.timeOfServerAnswer);

        contractsIncomplete.set(event.isPartialResponse);
        // Cards are built before the error checks so that the branches below can clear the list,
        // prepend a card or keep it. Exactly one branch runs; the final else appends an
        // add-contract card with argument 1 after all other cards.
        ArrayList<AbstractItemViewModel> itemViewModels = createNewItemModelList(event.contractsList);
        isShowingLimit01Error.set(false);
        if (event.errorEvent != null && (event.errorEvent.errorResponseCode == ErrorResponseCode.CO01 || event.errorEvent.errorResponseCode == ErrorResponseCode.CO04 || event.errorEvent.errorResponseCode == ErrorResponseCode.HTTP_500 || event.errorEvent.errorResponseCode == ErrorResponseCode.HTTP_503)) {
            itemViewModels.clear();
            // large warning card that replaces all contract cards
            itemViewModels.add(new ConsumptionWarningCardViewModel(CardType.WARNING_NO_CONTRACT_DATA));
        } else if (event.errorEvent != null && (event.errorEvent.errorResponseCode == ErrorResponseCode.CO10 || event.errorEvent.errorResponseCode == ErrorResponseCode.CO11)) {
            // small warning card on top of the contracts, or the large one if there are no contracts
            if (!itemViewModels.isEmpty()) {

                // The server's message is preferred, and the resource text is used when the
                // message is null or empty.
                String infoFlashMessage = event.errorEvent.errorMessage;
                if (infoFlashMessage == null || infoFlashMessage.isEmpty()) {
                    infoFlashMessage = getString(R.string.consumption_warning_card_co11_text);
                }
                itemViewModels.add(0, new ConsumptionSmallWarningCardViewModel(infoFlashMessage, "kundencenter-app.start.vertragsdaten_nicht_vollstaendig.schliessen"));
            } else {
                itemViewModels.add(new ConsumptionWarningCardViewModel(CardType.WARNING_NO_CONTRACT_DATA));
            }

        } else if (event.errorEvent != null && event.errorEvent.errorResponseCode == ErrorResponseCode.CO12) {
            if (!itemViewModels.isEmpty()) {
                itemViewModels.add(0, new ConsumptionSmallWarningCardViewModel(getString(R.string.consumption_warning_card_co12_text), "kundencenter-app.start.vertragsdaten_nicht_vollstaendig.schliessen"));
            } else {
                itemViewModels.add(new ConsumptionWarningCardViewModel(CardType.WARNING_NO_CONTRACT_DATA));
            }
        } else if (event.errorEvent != null && event.errorEvent.errorResponseCode == ErrorResponseCode.CO08) {
            // This flag, and mobileConsumptionError below, affect only cards built by later
            // createNewItemModelList calls, because the cards for this event were already created
            // above.
            foundCO08Error = true;
        } else if (event.errorEvent != null && (event.errorEvent.errorResponseCode == ErrorResponseCode.CO03 || event.errorEvent.errorResponseCode == ErrorResponseCode.CO05 || event.errorEvent.errorResponseCode == ErrorResponseCode.CO06 || event.errorEvent.errorResponseCode == ErrorResponseCode.CO09)) {
            mobileConsumptionError = true;
        } else if (event.errorEvent != null && event.errorEvent.errorResponseCode == ErrorResponseCode.LIMIT01) {
            // The contract cards are kept, and the countdown starts from the LIMIT01 timestamp
            // stored in ContractsModel.
            setupLIMIT01(event.errorEvent);
            isShowingLimit01Error.set(true);
        } else if (!TbsLoginModel.anonymousUserLoggedIn() && event.answerReceivedFromServer && event.contractsList.size() == 0 && !ContractsModel.getIsBusinessPartner() && ContractsModel.getCurrentMaintenanceType() == null && !event.isPartialResponse) {
            // no contracts at all
            if (NetworkUtils.isInternetAvailable()) {
                // A NO_NETWORK error shows the network dialog. Because this branch already
                // requires no current maintenance type, the empty case below is reached only when
                // MaintenanceModel lists a mobile or fixed-line maintenance. Otherwise an
                // add-contract card with argument 0 is placed first.
                if (event.errorEvent != null && event.errorEvent.errorResponseCode == ErrorResponseCode.NO_NETWORK) {
                    setAMessageForEmptyContractListNoNetwork();
                } else if (!(ContractsModel.getCurrentMaintenanceType() == null && MaintenanceModel.getMaintenancesFor(MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE).isEmpty())) { // Do nothing if maintenance stuff is active
                } else {
                    itemViewModels.add(0, new ConsumptionCardAddNewContractViewModel(0));
                }
            } else { // if network unavailable
                // Reached when the server answered with no contracts but the device has no
                // internet now.
                setAMessageForEmptyContractListNoNetwork();
            }
        } else {
            // card offering to add another contract
            itemViewModels.add(itemViewModels.size() > 0 ? itemViewModels.size() : 0, new ConsumptionCardAddNewContractViewModel(1));
        }
        // A SIM-logged-in user whose server answer has no contracts gets the not-available card
        // instead of the list. Returning here also skips the invoice overview request and the
        // discovery call.
        if (SimcardLoginModel.simcardUserLoggedIn() && event.answerReceivedFromServer && event.contractsList.size() == 0) {
            setupNoSimInfosItemModelListAndTrackView(CardType.SIM_NOT_AVAILABLE);
            return;
        }

        // Add FYI card to content (if needed)
        if (showContractsAddedInfoCard) {
            // The dismiss callback resets the static flag, so the hint is shown for one dismissal
            // only.
            itemViewModels.add(0, new ConsumptionSmallWarningCardViewModel(getString(R.string.add_new_contract_login_hint)
                    , () -> showContractsAddedInfoCard = false));
        }
        updateItemModelList(itemViewModels);

        // The invoice overview is requested after each contract list is shown; its event merges
        // document data into these cards.
        InvoiceOverviewModel.startUpdateViewModels();
        contractsReceivedFromDDS = event.answerReceivedFromServer;
        updateIsDataLoading();
        // Discovery runs at most once per startUpdate, because the flag is cleared before the
        // call.
        if (makeDiscoveryCallToShowInfoFlash) {
            makeDiscoveryCallToShowInfoFlash = false;
            DiscoveryModel.update();
        }

        // Tracking is deferred until both spinners are hidden, and needToTrack is cleared after
        // the cards are tracked.
        if (!showContentSpinner.get() && !showHeaderSpinner.get() && needToTrack) {
            trackDashboardCards();
            needToTrack = false;
        }
    }

    public void onEventMainThread(Bus.Backend.Loaded.Discovery event) {
        // Events without a server answer are ignored. The two numeric arguments are passed to
        // InfoFlashClient unchanged.
        if (!event.answerReceivedFromServer)
            return;
        InfoFlashClient.showInfoFlashOptInAsync(activity, 5, 5);

        // Continues a reload started by reload or limit01Reload. Without the flag, discovery
        // updates triggered elsewhere do not reload data.
        if (isReloadRunning)
            reloadAfterDiscoveryCall();
    }

    public void onEventMainThread(UpdateInvoiceOverviewEvent event) {
        // only show something if something is incomplete (no answer or partial response)
        if (invoiceOverviewReceivedFromDDS && !event.answerReceivedFromServer)
            return;
        invoiceOverviewReceivedFromDDS = event.answerReceivedFromServer;
        setLastDDSUpdate(event.timeOfServerAnswer);
        // Stored even when null; updateReoDataInItemViewModels returns early on null.
        reoDocumentLists = event.reoDocumentLists;
        // update tiles only if they have been created already
        updateReoDataInItemViewModels();
        // Recomputes the spinners after the invoice overview update.
        updateIsDataLoading();
    }

    public void onEventMainThread(UpdateConsumptionsAndCostsEvent event) {
        // only show something if something is incomplete (no answer)
        if (!event.answerReceivedFromServer)
            return;

        // The updating flag is cleared before the anonymous check, so the header spinner condition
        // is also released for anonymous users.
        consumptionsAndCostsUpdating = false;
        // consumptionsAndCostsModel data is only relevant for non-anonymous users
        if (TbsLoginModel.anonymousUserLoggedIn())
            return;

        if (event.errorEvent != null && event.errorEvent.errorResponseCode == ErrorResponseCode.CO04) {
            // on CO04 just show the contract data not available card and return
            itemModelList.clear();
            // Edits itemModelList in place rather than through updateItemModelList, so the
            // marketing card is not re-added here.
            itemModelList.add(new ConsumptionWarningCardViewModel(CardType.WARNING_NO_CONTRACT_DATA));
            isReloading.set(false);
            isReloadRunning = false;
            return;
        }

        if (event.errorEvent != null && event.errorEvent.errorResponseCode == ErrorResponseCode.LIMIT01) {
            boolean isDataConnectionActivated = false;
            // Looks for any contract in the latest contract event that needs a consumption update.
            // The cast assumes ContractsModel's latest data is an UpdateContractsEvent.
            for (ContractType contractType : (((UpdateContractsEvent) ContractsModel.getLatestData()).contractsList)) {
                if (contractType.needConsumptionUpdate) {
                    isDataConnectionActivated = true;
                    break;
                }
            }

            // The banner is shown once per LIMIT01 occurrence, guarded by the handled flag in
            // ConsumptionsAndCostsModel, and only when some contract needs consumption data.
            // Closing the banner clears all banners.
            if (!ConsumptionsAndCostsModel.isLimit01Handled() && isDataConnectionActivated) {
                // show warning notification banner if data limit01 occurs
                bannerViewModels.clear();
                BannerViewModel bannerViewModel = new BannerViewModel();
                bannerViewModel.textResourceId = R.string.consumption_limit01_bannertext;
                bannerViewModel.colorId = R.color.screen_yellow;
                bannerViewModel.closeClickRunnable = () -> bannerViewModels.clear();
                bannerViewModels.add(bannerViewModel);
                ConsumptionsAndCostsModel.setLimit01Handled(true);
            }
        } else {
            // Any result other than LIMIT01 clears all banners, including notification banners
            // added by updateNotification.
            bannerViewModels.clear();
            // update dds request time only if no limit01 occurs
            setLastDDSUpdate(event.timeOfDDSRequest);
        }
        // Hands over to ContractsModel.startUpdateViewModels; card rebuilding happens in the
        // UpdateContractsEvent handler.
        ContractsModel.startUpdateViewModels();
    }

    public void onEventMainThread(UpdateConsumptionsAndCostsForSimEvent event) {
        isReloading.set(event.isReloading && isReloading.get());
        // only show something if something is incomplete (no answer)
        if (!event.answerReceivedFromServer)
            return;

        // When the ITS preference is off, the WIFI card is shown whatever data arrived.
        if (!SharedPreferencesModel.getUseITS()) {
            setupNoSimInfosItemModelListAndTrackView(CardType.SIM_WIFI);
            return;
        }

        isShowingLimit01Error.set(false);
        // Any error other than LIMIT01 shows a SIM problem card and stops. LIMIT01 continues, so
        // the contract card is shown together with the countdown.
        if (event.errorEvent != null) {
            if (event.errorEvent.errorResponseCode != ErrorResponseCode.LIMIT01) {
                if (!checkAndDisplaySimCardProblem())
                    setupNoSimInfosItemModelListAndTrackView(CardType.SIM_NOT_AVAILABLE);
                return;
            } else {
                setupLIMIT01(event.errorEvent);
                isShowingLimit01Error.set(true);
            }
        }

        if (isReloadRunning) {
            isReloadRunning = false;
        }
        setLastDDSUpdate(event.timeOfServerAnswer);
        // The SIM path delivers a single contract, so it is never marked incomplete.
        contractsIncomplete.set(false);

        // A missing contract is treated like a SIM problem: the specific card is shown if one is
        // detected, otherwise the not-available card.
        if (event.contract == null) {
            if (!checkAndDisplaySimCardProblem())
                setupNoSimInfosItemModelListAndTrackView(CardType.SIM_NOT_AVAILABLE);
            return;
        }

        // The single contract is wrapped in a list for createNewItemModelList, which also appends
        // the login card because the user is anonymous.
        List<ContractType> contractTypes = new ArrayList<>();
        contractTypes.add(event.contract);

        updateItemModelList(createNewItemModelList(contractTypes));

        contractsReceivedFromDDS = event.answerReceivedFromServer;
        new InfoFlashClient().sendMSISDN(activity);
        updateIsDataLoading();
    }

    public void onEventMainThread(BackendCommandErrorEvent event) {
        // Only this error code changes the list; all other backend errors are ignored by this view
        // model.
        if (event.errorResponseCode == ErrorResponseCode.SIM_TO_ANON_DOWNGRADE_SERVICE_NOT_ALLOWED)
            setupNoSimInfosItemModelListAndTrackView(CardType.SIM_NOT_AVAILABLE);
    }

    public void onEventMainThread(WebBrowserClosedEvent event) {
        // Cards are tracked again for anonymous users whenever the web browser closes.
        if (TbsLoginModel.anonymousUserLoggedIn())
            trackDashboardCards();
    }

    @Override
    protected void updateItemModelList(List<AbstractItemViewModel> items) {
        // Every list update passes through addMarketingCard, which includes re-applying the
        // current list after teasers load.
        super.updateItemModelList(addMarketingCard(items));
    }

    /**
     * Only ConsumptionCardItemViewModel entries rebuild their names; other card types are skipped.
     */
    public void updateContractNames() {
        for (AbstractItemViewModel itemViewModel : getItemModelList()) {
            if (!(itemViewModel instanceof ConsumptionCardItemViewModel))
                continue;
            ((ConsumptionCardItemViewModel) itemViewModel).createContractNames();
        }
    }

    /**
     * Refreshes the logout info section before building the list. Contract cards are created only
     * for contracts not blocked by a maintenance lock.
     */
    private ArrayList<AbstractItemViewModel> createNewItemModelList(List<ContractType> contractsList) {
        addLogoutInfoIfNeeded();
        ArrayList<AbstractItemViewModel> itemViewModels = new ArrayList<>();
        // A mode counts as locked when MaintenanceModel returns at least one maintenance for it.
        boolean mobileMaintenanceLockKR04 = MaintenanceModel.getMaintenancesFor(MaintenanceMode.MOBILE).size() > 0;
        boolean fixedlineMaintenanceLockKR04 = MaintenanceModel.getMaintenancesFor(MaintenanceMode.FIXEDLINE).size() > 0;
        for (ContractType c : contractsList) {
            ConsumptionCardItemViewModel viewModel = new ConsumptionCardItemViewModel(c, foundCO08Error, mobileConsumptionError);
            // The card is constructed before the lock checks, and skipped cards are simply
            // discarded. For example, with a mobile lock and one mobile and one fixed-line
            // contract, only the fixed-line card stays.
            if (mobileMaintenanceLockKR04 && ContractUtil.isMobile(c)) continue;
            if (fixedlineMaintenanceLockKR04 && ContractUtil.isFixline(c)) continue;
            itemViewModels.add(viewModel);
        }

        // Add Business Partner card even if a maintenance lock exists
        if (ContractsModel.getIsBusinessPartner()) {
            itemViewModels.add(new ConsumptionCardItemViewModel(CardType.BUSINESS_PARTNER));
        }

        if (mobileMaintenanceLockKR04 || fixedlineMaintenanceLockKR04) {
            if (mobileMaintenanceLockKR04) {
                // Initialize warning card with dynamic maintenance lock configuration (DDS backend)
                MaintenanceType singleMaintenanceLockKR04 = MaintenanceModel.getMaintenancesFor(MaintenanceMode.MOBILE).get(0);
                itemViewModels.add(0, new ConsumptionWarningCardViewModel(singleMaintenanceLockKR04));
            }
            if (fixedlineMaintenanceLockKR04 && !TbsLoginModel.anonymousUserLoggedIn()) {
                MaintenanceType singleMaintenanceLockKR04 = MaintenanceModel.getMaintenancesFor(MaintenanceMode.FIXEDLINE).get(0);
                itemViewModels.add(new ConsumptionWarningCardViewModel(singleMaintenanceLockKR04));
            }
        }

        // Uses the anonymous state captured in the constructor, not the current login status.
        if (isAnonymousUserLoggedIn)
            itemViewModels.add(new ConsumptionLoginCardViewModel(loginButtonTrackingId));

        return itemViewModels;
    }

    /**
     * Merges document data into the contract cards and folds cards that share a bktoNumber into
     * the first of them. For example, cards A (X), B (Y) and C (X) become A and B, with C's first
     * contract added to A.
     */
    private void updateReoDataInItemViewModels() {
        if (reoDocumentLists == null)
            return;
        HashMap<String, ConsumptionCardItemViewModel> viewModelsByBktoNumber = new HashMap<>();
        Set<ConsumptionCardItemViewModel> viewModelsToRemove = new HashSet<>();
        for (AbstractItemViewModel itemViewModel : getItemModelList()) {
            if (!(itemViewModel instanceof ConsumptionCardItemViewModel))
                continue;
            ConsumptionCardItemViewModel consumptionCardItemViewModel = (ConsumptionCardItemViewModel) itemViewModel;
            // The document update runs when the lists are non-empty or the invoice overview has
            // been answered.
            if ((reoDocumentLists != null && reoDocumentLists.size() != 0) || invoiceOverviewReceivedFromDDS) {
                // this loop does two things: update the cards with reo data AND merges cards with the same bktoNumber.
                consumptionCardItemViewModel.updateReoData(reoDocumentLists, invoiceOverviewReceivedFromDDS);
            }
            // Cards without a bktoNumber are never merged.
            if (consumptionCardItemViewModel.bktoNumber == null)
                continue;
            if (viewModelsByBktoNumber.get(consumptionCardItemViewModel.bktoNumber) != null) {
                // Cards with the same bktoNumber are shown in one tile: the contract is added
                // to the first viewmodel with that bktoNumber.
                viewModelsByBktoNumber.get(consumptionCardItemViewModel.bktoNumber).addContract(consumptionCardItemViewModel.contracts.get(0));
                viewModelsToRemove.add(consumptionCardItemViewModel);
            } else
                viewModelsByBktoNumber.put(consumptionCardItemViewModel.bktoNumber, consumptionCardItemViewModel);

        }
        // remove the cards that have been merged above
        for (ConsumptionCardItemViewModel itemViewModel : viewModelsToRemove) {
            // Removal happens after the iteration, because removing during the for-each loop would
            // throw ConcurrentModificationException.
            getItemModelList().remove(itemViewModel);
        }
    }

    /**
     * Appends a banner without clearing the existing ones. Clicking the banner disables the
     * notification type and posts the given event, while closing it only disables the type.
     */
    private void updateNotification(final int bannerImage, int bannerText, final NotificationsModel.NotificationType callingType, final Object event) {
        BannerViewModel notificationViewModel = new BannerViewModel();
        notificationViewModel.iconResourceId = bannerImage;
        notificationViewModel.textResourceId = bannerText;
        notificationViewModel.bannerClickRunnable = new Runnable() {
            @Override
            public void run() {
                callingType.setEnabled(false);
                EventBus.getDefault().post(event);
            }
        };
        notificationViewModel.closeClickRunnable = () -> callingType.setEnabled(false);
        notificationViewModel.colorId = R.color.application_item_notification_background_color;
        bannerViewModels.add(notificationViewModel);
    }

    /**
     * For example, contracts received but partial gives a visible header spinner and a hidden
     * content spinner.
     */
    private void updateIsDataLoading() {
        // show header spinner if contracts are not yet received or incomplete or if consumptions and costs update has been scheduled...
        showHeaderSpinner.set(!contractsReceivedFromDDS || contractsIncomplete.get() || consumptionsAndCostsUpdating);

        // ...or show the content spinner
        showContentSpinner.set(!contractsReceivedFromDDS);
    }

    private void setLastDDSUpdate(String timeString) {
        // Null or empty times are ignored. A time older than the stored one is also ignored, so a
        // 10:05 answer followed by a 10:00 answer keeps 10:05.
        if (!StringUtils.isEmpty(timeString)) {
            Date newTime = ISO8601Util.parseDateTimeString(timeString);
            if (lastDDSUpdateTime.before(newTime))
                lastDDSUpdateTime = newTime;
        }
    }

    private void reregisterOnEventBus() {
        // Greenrobot EventBus throws when a subscriber registers twice, so registration happens
        // only if needed; startUpdate can run repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void setupLIMIT01(BackendCommandErrorEvent event) {
        // After the timer finishes, progress is 0, so a later LIMIT01 error starts a new
        // countdown.
        if (limitCountDownProgress.get() > 0) {
            // we take care that we initialize the count down timer only once -> singular count down timer
            return;
        }
        App.getModule().getTrackingManager().trackView("kundencenter-app.start.lastbegrenzer");

        // Seconds until retry are computed as the timestamp seconds plus 30 minus the current
        // seconds. For example, a timestamp 10 s ago gives 20 s, while one older than 30 s gives a
        // negative value that is clamped to 0 below.
        Date now = new Date();
        final float secondsUntilRetry;
        if (TbsLoginModel.anonymousUserLoggedIn()) {
            long l = ConsumptionsAndCostsForSimModel.getLimit01Timestamp().getTime() / 1000;
            long p = now.getTime() / 1000;
            secondsUntilRetry = (l + HARDCODED_LIMIT01_WAITTIME_SECONDS) - p;
        } else {
            long l = ContractsModel.getLimit01Timestamp().getTime() / 1000;
            long p = now.getTime() / 1000;
            secondsUntilRetry = (l + HARDCODED_LIMIT01_WAITTIME_SECONDS) - p;
        }

        // Empty server texts fall back to the resource strings.
        if (de.meldalio.android.customercenter.util.StringUtils.isEmpty(event.errorMessage))
            limitMessage.set(getString(R.string.contracts_limit01_copytext));
        else
            limitMessage.set(event.errorMessage);

        if (de.meldalio.android.customercenter.util.StringUtils.isEmpty(event.errorTitle))
            limitHeadline.set(getString(R.string.contracts_limit01_headline));
        else
            limitHeadline.set(event.errorTitle);

        float progress = Math.max(secondsUntilRetry, 0);
        // Scales the remaining seconds to 0..1000. For example, 20 s gives (20 / 30) × 1000 = 666.
        limitCountDownProgress.set((int) ((progress / HARDCODED_LIMIT01_WAITTIME_SECONDS) * 1000.0f));
        limitButtonEnabled.set(false);

        // Runs for the remaining time, ticking every 30 ms. With 0 s remaining, the timer finishes
        // at once and enables the retry button.
        new CountDownTimer((long) (progress * 1000.0f), 30) {
            public void onTick(long millisUntilFinished) {
                // Multiplies the remaining seconds by 33, so 15 s remaining gives 495, close to
                // the 1000 scale used at the start.
                limitCountDownProgress.set((int) (((float) millisUntilFinished / 1000.0f) * 33.0f));
            }

            public void onFinish() {
                limitCountDownProgress.set(0);
                limitButtonEnabled.set(true);
            }
        }.start();
    }

    /**
     * Shows the no-network dialog. Its neutral reload button posts an event that opens the start
     * tab.
     */
    private void setAMessageForEmptyContractListNoNetwork() {
        AMessage aMessage = new AMessage();
        aMessage.setTitleResourceId(R.string.no_network_error_title);
        aMessage.setMessageResourceId(R.string.no_network_error_message);
        aMessage.setIconResourceId(R.drawable.ic_warning_icon);
        aMessage.setNeutralButtonTextResourceId(R.string.dialog_button_reload);

        aMessage.setAMessageActionListener(new AMessageActionListener() {
            @Override
            public void onNeutralButton() {
                EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
            }
        });

        aMessageViewModel.getCurrentMessage().set(aMessage);
        showMessage.set(true);
    }

    /**
     * Collects the fragment's menu flags and title and posts them together with the reload
     * visibility and help context.
     */
    private void adjustMainMenu(boolean reloadVisible, HelpContext helpContext) {
        boolean isSubfragment = fragment.isSubFragment();
        boolean isStandAloneFragment = fragment.isStandAloneFragment();
        boolean isShareButtonEnabled = fragment.isShareButtonEnabled();
        String fragmentTitle = fragment.getFragmentTitle();
        EventBus.getDefault().post(new AdjustMainMenuEvent(isSubfragment, isStandAloneFragment, isShareButtonEnabled, reloadVisible, fragmentTitle, helpContext));
    }

    private void addLogoutInfoIfNeeded() {
        // Called before each list build so that the logout info section reflects the current
        // status.
        logoutInfoSectionViewModel.updateStatus();
    }

    public void onEventMainThread(UpdateSam3CookiesEvent event) {
        // Calls equals on the constant, so a null targetId simply does not match. Other targets
        // are ignored here.
        if (WebBrowserStartPoint.CUSTOMERCENTER_GK.ddsTargetId.equals(event.targetId))
            EventBus.getDefault().post(new OpenExternalBrowserEvent(event.targetUrl));
    }

    public void onEventMainThread(ReloadDashboardEvent event) {
        reload();
    }

    /**
     * Resolves strings through the application's resources, not the activity's.
     */
    private String getString(int id) {
        return App.getInstance().getResources().getString(id);
    }

    /**
     * Drops any existing marketing entry and inserts the marketing card once. With the top flag
     * set, it follows the first contract or SIM card; otherwise it goes before the first LOGIN
     * card. If neither position is found, it is appended. For example, top with [other, POSTPAID,
     * PREPAID, LOGIN] gives [other, POSTPAID, marketing, PREPAID, LOGIN].
     */
    private List<AbstractItemViewModel> addMarketingCard(List<AbstractItemViewModel> originalItemList) {
        List<AbstractItemViewModel> newItemList = new ArrayList<>();
        boolean marketingCardAdded = false;
        for (AbstractItemViewModel item : originalItemList) {
            final CardViewModel cardModelItem = (CardViewModel) item;
            if (cardModelItem.getCardType() != null) {
                switch (cardModelItem.getCardType()) {
                    case MARKETING:
                        //Ignoring element (will be added again at the right position)
                        break;
                    case LOGIN:
                        if (!marketingCardAdded && !consumptionMarketingCardViewModel.getIsTop()) {
                            newItemList.add(consumptionMarketingCardViewModel);
                            marketingCardAdded = true;
                        }
                        newItemList.add(item);
                        break;
                    case SIM_WIFI:
                    case SIM_NO_SIM:
                    case SIM_NOT_AVAILABLE:
                    case POSTPAID:
                    case PREPAID:
                    case FIXED_LINE:
                    case FIXED_LINE_CBA:
                    case BUSINESS_PARTNER:
                        newItemList.add(item);
                        if (!marketingCardAdded && consumptionMarketingCardViewModel.getIsTop()) {
                            newItemList.add(consumptionMarketingCardViewModel);
                            marketingCardAdded = true;
                        }
                        break;
                    default:
                        newItemList.add(item);
                }
            } else {
                // Items without a card type are kept in their original position.
                newItemList.add(cardModelItem);
            }
        }

        if (!marketingCardAdded) {
            newItemList.add(consumptionMarketingCardViewModel);
        }

        return newItemList;
    }

}
