/*
 * Holds the state of the main screen: tab bar selection, loading screen, error messages, the
 * maintenance banner, the ranking prompt and the staged loading of backend data. startUpdate and
 * restart start model updates, and the results come back as EventBus events to the
 * onEventMainThread handlers. Each handler either reports progress to the PreloadingMonitor or
 * starts the next stage. A complete contract list starts the second stage: invoice overview,
 * per-contract details, help content and Kek status. The Kek status answer then starts
 * recommendations. The preloadingSecondPartStarted flag makes the second stage run once per
 * restart, and resetDataModels clears it again.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.content.Context;
import android.os.Handler;

import androidx.collection.ArrayMap;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.GuidedTourManager;
import de.meldalio.android.customercenter.application.dialogsystem.DialogViewModel;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.bankdata.model.BankDataModel;
import de.meldalio.android.customercenter.consumptions.ConsumptionViewModel;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsForSimModel;
import de.meldalio.android.customercenter.consumptions.ConsumptionsAndCostsModel;
import de.meldalio.android.customercenter.consumptions.event.UpdateConsumptionsAndCostsEvent;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.CheckGeneralMaintenanceEvent;
import de.meldalio.android.customercenter.event.MyServicesSimActivationEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.RestartPreloadingEvent;
import de.meldalio.android.customercenter.event.ShowGuidedTourEvent;
import de.meldalio.android.customercenter.event.StartRankingEvent;
import de.meldalio.android.customercenter.event.TerminateAppEvent;
import de.meldalio.android.customercenter.event.UpdateAnonymousLoginEvent;
import de.meldalio.android.customercenter.event.UpdateContractDetailsEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.event.UpdateEditorialContentsEvent;
import de.meldalio.android.customercenter.event.UpdateFixedLineRedirectionEvent;
import de.meldalio.android.customercenter.event.UpdateKekStatusEvent;
import de.meldalio.android.customercenter.event.UpdateNotificationsEvent;
import de.meldalio.android.customercenter.event.UpdateRankingPromotionActionEvent;
import de.meldalio.android.customercenter.event.UpdateSam3CookiesEvent;
import de.meldalio.android.customercenter.invoices.event.UpdateInvoiceOverviewEvent;
import de.meldalio.android.customercenter.invoices.model.CustomerAccountModel;
import de.meldalio.android.customercenter.invoices.model.InvoiceOverviewModel;
import de.meldalio.android.customercenter.model.CallForwardingsModel;
import de.meldalio.android.customercenter.model.ContractDetailsModel;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.model.EditorialContentsModel;
import de.meldalio.android.customercenter.model.FixedLineRedirectionModel;
import de.meldalio.android.customercenter.model.GlobalStateModel;
import de.meldalio.android.customercenter.model.HelpContentModel;
import de.meldalio.android.customercenter.model.KekStatusModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.MessagesModel;
import de.meldalio.android.customercenter.model.NotificationsModel;
import de.meldalio.android.customercenter.model.OrdersModel;
import de.meldalio.android.customercenter.model.RecommendationsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions;
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionRulesModel;
import de.meldalio.android.customercenter.persistence.types.ContractSource;
import de.meldalio.android.customercenter.ui.activities.CheckInitialDeeplinkRequest;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.EditorialContentsPreloadingUtil;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.viewmodel.mainactivityviewmodel.MainActivityErrorMessageViewModel;

import java.util.List;
import java.util.Map;

/**
 * MainActivityViewModel
 * <p/>
 * This is the viewmodel for the MainActivity fragments container
 */
public class MainActivityViewModel extends AbstractViewModel {

    /**
     * Delay in milliseconds between receiving an UpdateRankingPromotionActionEvent and applying
     * its action to rankingPromotionAction, so 5000 means the prompt changes five seconds after
     * the event.
     */
    public static final int RANKING_PROMOTION_DISPLAY_DELAY_MILLIS = 5000;
    /**
     * Static, so shared by every instance; each restart sets these tracking flags back to true.
     */
    public static boolean trackDataSnackEvent;
    public static boolean trackAdventActionEvent;
    public static boolean trackInsufficientFundsLinkEvent;
    /**
     * Bound ranking prompt state. The delayed runnable sets it to the event's action, and each of
     * the three prompt button handlers sets it back to SHOW_NO_PROMOTION.
     */
    public ObservableField<RankingPromotionActions> rankingPromotionAction = new ObservableField<>(RankingPromotionActions.SHOW_NO_PROMOTION);
    public String currentMenuContentFragmentTitle = "";
    public ObservableBoolean newNotificationsAvailable = new ObservableBoolean();
    public ObservableBoolean newInvoicesAvailable = new ObservableBoolean();
    public boolean waitForConsumptionLoaded = false;
    public ObservableBoolean isUpdateTextVisible = new ObservableBoolean();
    /**
     * Starts true, so the loading screen stays up until updateLoadingscreenVisibility first
     * recomputes it.
     */
    public ObservableBoolean loadingScreenVisible = new ObservableBoolean(true);
    public ObservableField<String> updateText = new ObservableField<>("");
    public ObservableBoolean showTapAgainToCloseDialog = new ObservableBoolean();
    public ObservableField<String> welcomeText = new ObservableField<>("");
    public ObservableField<String> maintenanceGeneralTitle = new ObservableField<>();
    public ObservableField<String> maintenanceGeneralMessage = new ObservableField<>();
    public ObservableBoolean showGeneralMaintenance = new ObservableBoolean(false);
    /**
     * Compared with BILL when consumption results arrive; this class reads it but never assigns
     * it.
     */
    public TabbarState currentMenuContentFragmentType;
    Context context = null;
    public ObservableBoolean showMenuMore = new ObservableBoolean();
    public ObservableBoolean isTabbarVisible = new ObservableBoolean(false);
    public ObservableBoolean isTabbarStartSelected = new ObservableBoolean();
    public ObservableBoolean isTabbarBillSelected = new ObservableBoolean();
    public ObservableBoolean isTabbarHelpSelected = new ObservableBoolean();
    public ObservableBoolean isTabbarShopSelected = new ObservableBoolean();
    public ObservableBoolean isTabbarMoreSelected = new ObservableBoolean();
    public ObservableBoolean isTitleHeaderVisible = new ObservableBoolean();
    /**
     * Back presses are delegated to this dialog model.
     */
    public DialogViewModel dialogViewModel = new DialogViewModel();
    /**
     * Created in the constructor with this view model as its owner; enableErrorMessages and
     * disableErrorMessages toggle its acceptNewErrorMessages flag.
     */
    MainActivityErrorMessageViewModel mainActivityErrorMessageViewModel;
    /**
     * Receives every preloading result and error. startUpdate(true) restarts it so progress is
     * counted from a fresh state.
     */
    private PreloadingMonitor preloadingMonitor = new PreloadingMonitor();
    /**
     * Becomes true in startPreloadingSecondPart as soon as any received contract has the
     * FIXED_LINE source. While it is true, the contracts handler does not refresh the loading
     * screen visibility.
     */
    private boolean contractsContainFixedLine;
    /**
     * A no-argument Handler is bound to the Looper of the thread that constructs this view model,
     * so delayed ranking runnables run on that thread.
     */
    private final Handler delayedActionHandler = new Handler();
    /**
     * Guards startPreloadingSecondPart so later contract events in the same session do not start
     * it again; resetDataModels clears it.
     */
    private boolean preloadingSecondPartStarted;
    /**
     * While true, updateLoadingscreenVisibility keeps the loading screen shown whatever the guided
     * tour state is.
     */
    private boolean fragmentHiddenForLogin;
    /**
     * Holds only the most recently created ranking runnable; earlier ones stay queued on
     * delayedActionHandler.
     */
    private Runnable updateRankingPromotionRunnable;

    public MainActivityViewModel(Context context) {
        this.context = context;
        mainActivityErrorMessageViewModel = new MainActivityErrorMessageViewModel(this, true);
    }

    public MainActivityErrorMessageViewModel getErrorMessageViewModel() {
        return mainActivityErrorMessageViewModel;
    }

    /**
     * Closes the More menu, highlights the tab and tracks the menu choice, then posts OpenTabEvent
     * so subscribers can switch the shown content.
     */
    public void openTab(final TabbarState type) {

        showMenuMore.set(false);
        selectTab(type);
        App.getModule().getTrackingManager().trackMenuEvent(type);

        EventBus.getDefault().post(new OpenTabEvent(type));

    }

    /**
     * Keeps at most one of the five tab flags set and derives tab bar visibility from the
     * requested state; a null type leaves everything unchanged.
     */
    public void selectTab(TabbarState type) {
        if (type == null) {
            return;
        }

        // The else-if chain clears only the first set flag that differs from the target, which is
        // enough while at most one flag is set. Example: with START selected and type BILL, the
        // START flag is cleared here and BILL is set below.
        if (isTabbarStartSelected.get() && type != TabbarState.START) {
            isTabbarStartSelected.set(false);
        } else if (isTabbarBillSelected.get() && type != TabbarState.BILL) {
            isTabbarBillSelected.set(false);
        } else if (isTabbarHelpSelected.get() && type != TabbarState.HELP) {
            isTabbarHelpSelected.set(false);
        } else if (isTabbarShopSelected.get() && type != TabbarState.SHOP) {
            isTabbarShopSelected.set(false);
        } else if (isTabbarMoreSelected.get() && type != TabbarState.MORE) {
            isTabbarMoreSelected.set(false);
        }

        boolean isTabbarVisible = true;

        switch (type) {
            case START:
                isTabbarStartSelected.set(true);
                break;
            case BILL:
                isTabbarBillSelected.set(true);
                break;
            case HELP:
                isTabbarHelpSelected.set(true);
                break;
            case SHOP:
                isTabbarShopSelected.set(true);
                break;
            case MORE:
                isTabbarMoreSelected.set(true);
                break;
            // NONE sets no flag and hides the tab bar. Because NONE differs from every tab, the
            // chain above has already cleared whichever flag was set.
            case NONE:
                isTabbarVisible = false;
                break;
        }

        // Every non-null type updates visibility, so choosing any real tab shows the tab bar again
        // after NONE.
        this.isTabbarVisible.set(isTabbarVisible);
    }

    /**
     * Acts only while the More menu is shown, and then only posts an OpenTabEvent for START;
     * showMenuMore is not reset here.
     */
    public void hideMoreMenuAndOpenConsumption() {
        if (showMenuMore.get()) {
            EventBus.getDefault().post(new OpenTabEvent(TabbarState.START));
        }
    }

    public void hideMoreMenu() {
        showMenuMore.set(false);
    }


    /**
     * Returns the dialog model's result directly, so the caller learns whether a dialog consumed
     * the back press.
     */
    public boolean onBackPressed() {
        return dialogViewModel.dismissCurrentDialog();
    }


    /**
     * Update UI and reload stuff from server,
     * optionally restarting the preloading monitor first
     */
    public void startUpdate(boolean reinitPreloading) {
        // The monitor is restarted before the update calls below so their results count toward a
        // fresh preloading run.
        if (reinitPreloading) {
            preloadingMonitor.restart();
        }
        startUpdate();
    }

    /**
     * Update UI and reload stuff from server
     */
    @Override
    public void startUpdate() {
        // Clearing the invoice unread count first keeps the bill badge computed in the
        // UpdateNotificationsEvent handler false until notifications report new invoices again.
        NotificationsModel.NotificationType.INVOICES.setUnreadItemCount(0);

        EditorialContentsPreloadingUtil.preloadEditorialContents();

        activateMessagesCall();

        // Anonymous users get recommendations immediately. Logged-in users get them only after
        // contracts arrive, Kek status is loaded and the UpdateKekStatusEvent handler calls
        // activateRecommendationsCall.
        if (TbsLoginModel.anonymousUserLoggedIn()) {
            GlobalStateModel.doAnonymousUserLogin();
            // Anonymous user is logged in.
            startHelpContentUpdate();
            activateRecommendationsCall();

        } else {
            // The contracts update started below drives the rest of the logged-in preloading
            // through the UpdateContractsEvent handler.
            GlobalStateModel.userLoggedIn.set(true);
            // Normal user is logged in.
            startHelpContentUpdate();
            // refresh invoice overview and contract viewmodels will be handled by event UpdateContractsEvent, which is triggered by update of contracts

            ContractsModel.startUpdateViewModels();
        }

        // Editorial contents and notifications are requested on both the anonymous and the
        // logged-in path.
        EditorialContentsModel.startUpdateViewModels();
        NotificationsModel.startUpdateViewModels();
    }

    public void enableErrorMessages() {
        mainActivityErrorMessageViewModel.acceptNewErrorMessages.set(true);
    }

    public void disableErrorMessages() {
        mainActivityErrorMessageViewModel.acceptNewErrorMessages.set(false);
    }

    public void clearErrors() {
        mainActivityErrorMessageViewModel.clearErrors();
    }

    /**
     * Every error reaches the preloading monitor, even if it is not shown afterwards. Removing the
     * sticky copy stops EventBus from delivering the same error again to subscribers registering
     * later.
     */
    public void onEventMainThread(BackendCommandErrorEvent event) {
        // sticky error events are handled only once
        EventBus.getDefault().removeStickyEvent(event);
        preloadingMonitor.onErrorReceived(event.errorResponseCode);
        // A NO_NETWORK error is suppressed while the START tab is selected or when the code's
        // ignoreError flag is set. Example: NO_NETWORK on the BILL tab with ignoreError false
        // still reaches handleError.
        if (event.errorResponseCode == ErrorResponseCode.NO_NETWORK &&
                (isTabbarStartSelected.get()
                        || event.errorResponseCode.ignoreError)) {
            return;
        }

        mainActivityErrorMessageViewModel.handleError(event);
    }

    /**
     * Hides the inherited header spinner first, so it also disappears on the error path.
     */
    public void onEventMainThread(UpdateSam3CookiesEvent event) {
        showHeaderSpinner.set(false);

        // The error is reposted as a BackendCommandErrorEvent and so goes through the handler
        // above, including its suppression rules.
        if (event.errorOcurred != null) {
            BackendCommandErrorEvent backendCommandErrorEvent = new BackendCommandErrorEvent(event.errorOcurred);
            EventBus.getDefault().post(backendCommandErrorEvent);
            return;
        }

        // Only this exact target id is forwarded, carrying the event's target URL; other ids need
        // no further action here.
        if ("mf.pre.phx.sim.activate".equals(event.targetId)) {
            EventBus.getDefault().post(new MyServicesSimActivationEvent(event.targetUrl));
        }
    }

    /**
     * Copies title and text before the show flag so bound views already hold the new content when
     * the banner appears.
     */
    public void onEventMainThread(CheckGeneralMaintenanceEvent event) {
        maintenanceGeneralTitle.set(event.title);
        maintenanceGeneralMessage.set(event.text);

        showGeneralMaintenance.set(event.show);
    }

    @Override
    public void terminate() {
        // We do not support termination of ViewModel
    }

    /**
     * Each UpdateRankingPromotionActionEvent overwrites updateRankingPromotionRunnable, so this
     * removes every pending runnable posted to delayedActionHandler.
     */
    public void onStartLogout() {
        if (delayedActionHandler != null) {
            delayedActionHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * A failed login still checks the guided tour, so the tour can appear without any contract
     * data.
     */
    public void onUserLoginFailed() {
        checkAndTriggerGuidedTour();
    }


    /**
     * The loading screen is recomputed and the tour checked before the monitor is told about the
     * anonymous login; editorial contents are then requested again.
     */
    public void onEventMainThread(UpdateAnonymousLoginEvent event) {
        updateLoadingscreenVisibility();
        checkAndTriggerGuidedTour();
        preloadingMonitor.onAnonymousLogin();
        EditorialContentsModel.startUpdateViewModels();
    }


    /**
     * Recomputes the loading screen at once so a change takes effect without waiting for a data
     * event.
     */
    public void setFragmentHiddenForLogin(boolean fragmentHiddenForLogin) {
        this.fragmentHiddenForLogin = fragmentHiddenForLogin;
        updateLoadingscreenVisibility();
    }

    /**
     * The order matters: the flags and errors are cleared first, then resetDataModels clears
     * preloadingSecondPartStarted and the cached models. Only after that does startUpdate run, so
     * the next full contract answer starts the second stage again with fresh data.
     */
    public void restart(boolean reinitPreloading) {

        trackDataSnackEvent = true;
        trackAdventActionEvent = true;
        trackInsufficientFundsLinkEvent = true;
        showTapAgainToCloseDialog.set(false);

        mainActivityErrorMessageViewModel.clearErrors();

        ConsumptionViewModel.showContractsAddedInfoCard = false;

        resetDataModels();

        startUpdate(reinitPreloading);
    }


    /**
     * Any server answer re-posts the deeplink check; this is also done by the contracts and
     * invoice overview handlers.
     */
    public void onEventMainThread(UpdateConsumptionsAndCostsEvent event) {
        if (event.answerReceivedFromServer) {
            startInitialDeeplinkRequestCheck();
        }

        // A full preloading restart happens only while the BILL tab is current, the contracts
        // changed and general maintenance is off.
        if (currentMenuContentFragmentType == TabbarState.BILL && event.contractsChanged && !MaintenanceModel.isGeneralMaintenanceMode()) {
            // perform a full preloading refresh in case we have received updated contracts
            // and we are not in general maintenance mode
            EventBus.getDefault().post(new RestartPreloadingEvent());
        }
    }

    /**
     * Resetting the model is the whole action here; no update is started in this method.
     */
    public void activateConsumptionsAndCostsCall() {
        ConsumptionsAndCostsModel.reset();
    }

    public void activateMessagesCall() {
        MessagesModel.startUpdateViewModels(true);
    }

    public void activateRecommendationsCall() {
        RecommendationsModel.startUpdateViewModels(true);
    }

    /**
     * Contract results both advance preloading and, for complete answers, trigger the contract
     * tracking event.
     */
    public void onEventMainThread(UpdateContractsEvent event) {
        if (event.answerReceivedFromServer) {
            startInitialDeeplinkRequestCheck();
        }

        // The second stage starts once, only for a complete server answer that is not a LIMIT01
        // error. Example: a partial answer followed by a full one starts it on the full answer,
        // and later answers are ignored because of the flag.
        if (!preloadingSecondPartStarted && event.answerReceivedFromServer && !event.isPartialResponse
                && (event.errorEvent == null || event.errorEvent.errorResponseCode != ErrorResponseCode.LIMIT01)) {
            // moving on to next preloading step in case we have received contracts from the server
            preloadingMonitor.onContractsReceived(event.contractsList);
            // startPreloadingSecondPart runs before the check below because it is what sets
            // contractsContainFixedLine. The Kek status reset and update follow, and its answer
            // later starts recommendations.
            startPreloadingSecondPart(event.contractsList);
            KekStatusModel.reset();
            KekStatusModel.startUpdateViewModels();

            // This block runs only for complete answers, so in practice the loading screen is
            // refreshed here only when no fixed-line contract was found.
            if ((!event.isPartialResponse || event.contractsList.size() > 0)
                    && !contractsContainFixedLine) {
                updateLoadingscreenVisibility();
            }
            checkAndTriggerGuidedTour();
        }

        // Not guarded by preloadingSecondPartStarted, so every complete server answer is tracked
        // again.
        if (event.answerReceivedFromServer && !event.isPartialResponse) {
            trackAdditionalUserInformation(event.contractsList);
        }


    }

    /**
     * Each badge is true exactly when its notification type has at least one unread item.
     */
    public void onEventMainThread(UpdateNotificationsEvent event) {
        newInvoicesAvailable.set(NotificationsModel.NotificationType.INVOICES.getUnreadItemCount() > 0);
        newNotificationsAvailable.set(NotificationsModel.NotificationType.MORE.getUnreadItemCount() > 0);
    }


    public void onEventMainThread(UpdateInvoiceOverviewEvent event) {
        if (event.answerReceivedFromServer) {
            startInitialDeeplinkRequestCheck();
        }

        // An invoice overview answer refreshes the loading screen, marks that step in the monitor
        // and checks the guided tour.
        if (event.answerReceivedFromServer) {
            updateLoadingscreenVisibility();
            preloadingMonitor.onInvoiceOverviewReceived();
            checkAndTriggerGuidedTour();
        }

    }

    /**
     * Sends one tracking event with five custom variables. The contract values are tariff names
     * joined by semicolons and are empty when no contract matches.
     */
    private void trackAdditionalUserInformation(List<ContractType> contractList) {

        Map<String, String> customVarMap = new ArrayMap<>();
        customVarMap.put("user_contract_features", getUserContractFeatureTrackingData());
        customVarMap.put("user_prepaid_contracts", getUserPrepaidContractsTrackingData(contractList));
        customVarMap.put("user_mobile_contracts", getUserMobileContractsTrackingData(contractList));
        customVarMap.put("user_fixedline_contracts", getUserFixedlineContractsTrackingData(contractList));
        customVarMap.put("user_other_contracts", getUserOtherContractsTrackingData(contractList));
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meine_vertraege.geladen", customVarMap);
    }

    private String getUserOtherContractsTrackingData(List<ContractType> contractList) {
        return "";
    }

    /**
     * Each contract details answer is passed to the monitor with its contract so progress can be
     * counted per contract.
     */
    public void onEventMainThread(UpdateContractDetailsEvent event) {
        preloadingMonitor.onContractDetailsReceived(event.contract);
    }

    public void onEventMainThread(UpdateEditorialContentsEvent event) {
        preloadingMonitor.onEditorialContentsReceived();
    }

    /**
     * Sets the guard before starting any request, then loads the invoice overview, details for
     * each contract in list order, and help content.
     */
    private void startPreloadingSecondPart(List<ContractType> contractsList) {
        preloadingSecondPartStarted = true;

        InvoiceOverviewModel.startUpdateViewModels();

        for (ContractType contract : contractsList) {
            ContractDetailsModel.startUpdateViewModels(contract);

            // One fixed-line contract is enough to set the flag; it is not cleared for later
            // lists.
            if (ContractSource.get(contract) == ContractSource.FIXED_LINE) {
                contractsContainFixedLine = true;
            }
        }

        // refresh help content view model
        startHelpContentUpdate();

    }

    public void onEventMainThread(UpdateFixedLineRedirectionEvent event) {
    }

    /**
     * Resets the second-stage guard together with the cached models, so a restart reloads every
     * model from the server instead of reusing stale data.
     */
    private void resetDataModels() {
        preloadingSecondPartStarted = false;
        // we want newly filled data models from the server
        DiscoveryModel.reset();
        SimcardLoginModel.reset();
        NotificationsModel.reset();
        CallForwardingsModel.reset();
        ConsumptionsAndCostsModel.reset();
        ContractDetailsModel.reset(); //clear it, so it won't be updated for contracts that no longer exist
        ContractsModel.reset();
        EditorialContentsModel.reset(false);
        FixedLineRedirectionModel.reset();
        GlobalStateModel.reset();
        InvoiceOverviewModel.reset();
        CustomerAccountModel.reset();
        // The persisted preloading-in-progress flag is cleared along with the models.
        SharedPreferencesModel.setPreloadingInProgress(false);
        BankDataModel.reset();
        OrdersModel.reset();
        ConsumptionsAndCostsForSimModel.reset();
        RecommendationsModel.reset();
        MessagesModel.reset();
    }

    /**
     * Shows the update text before the help content request starts; hiding it is not done in this
     * class.
     */
    private void startHelpContentUpdate() {
        isUpdateTextVisible.set(true);
        HelpContentModel.startUpdate();
    }


    /**
     * Example: fixed-line contracts with tariffs A and B give "A;B"; the separator is added only
     * before the second and later names.
     */
    private String getUserFixedlineContractsTrackingData(List<ContractType> contractsList) {

        StringBuilder dataResult = new StringBuilder();
        for (ContractType contract : contractsList) {
            if (ContractUtil.isFixline(contract)) {
                if (dataResult.length() > 0) {
                    dataResult.append(";");
                }
                dataResult.append(contract.getTariffName());
            }
        }
        return dataResult.toString();

    }


    /**
     * Prepaid contracts match here too, so a prepaid tariff appears in both the mobile and the
     * prepaid values.
     */
    private String getUserMobileContractsTrackingData(List<ContractType> contractsList) {

        StringBuilder dataResult = new StringBuilder();
        for (ContractType contract : contractsList) {
            if (ContractUtil.isPrepaid(contract) || ContractUtil.isPostpaid(contract)) {
                if (dataResult.length() > 0) {
                    dataResult.append(";");
                }
                dataResult.append(contract.getTariffName());
            }
        }
        return dataResult.toString();

    }

    private String getUserPrepaidContractsTrackingData(List<ContractType> contractsList) {


        StringBuilder dataResult = new StringBuilder();
        for (ContractType contract : contractsList) {
            if (ContractUtil.isPrepaid(contract)) {
                if (dataResult.length() > 0) {
                    dataResult.append(";");
                }
                dataResult.append(contract.getTariffName());
            }
        }
        return dataResult.toString();

    }

    /**
     * Returns the fixed feature label when the repository flag is set, and an empty string
     * otherwise.
     */
    private String getUserContractFeatureTrackingData() {

        final boolean magenta1 = App.getModule().getRepository().isMagenta1();
        final String magenta1TrackingData = "magenta_eins";

        return magenta1 ? magenta1TrackingData : "";
    }

    /**
     * A fresh GuidedTourManager is asked on every call. A sticky post lets subscribers that
     * register later still receive the tour request.
     */
    public void checkAndTriggerGuidedTour() {

        final GuidedTourManager guidedTourManager = new GuidedTourManager(App.getModule().getAppContext());
        if (guidedTourManager.mustShow()) {
            EventBus.getDefault().postSticky(new ShowGuidedTourEvent());
        }
    }


    /**
     * The screen stays visible while the guided tour must be shown or the fragment is hidden for
     * login; otherwise it is hidden.
     */
    public void updateLoadingscreenVisibility() {

        final GuidedTourManager guidedTourManager = new GuidedTourManager(App.getModule().getAppContext());

        final boolean isVisible = guidedTourManager.mustShow() || fragmentHiddenForLogin;

        loadingScreenVisible.set(isVisible);
    }

    /**
     * Only a real server answer starts recommendations, which completes the logged-in preloading
     * chain.
     */
    public void onEventMainThread(UpdateKekStatusEvent event) {
        if (event.answerReceivedFromServer) {
            activateRecommendationsCall();
        }
    }

    /**
     * Records feedback, hides the prompt, then posts StartRankingEvent for subscribers to open the
     * ranking flow.
     */
    public void rankNowClicked() {
        RankingPromotionRulesModel.giveFeedback();
        rankingPromotionAction.set(RankingPromotionActions.SHOW_NO_PROMOTION);
        EventBus.getDefault().post(new StartRankingEvent());
    }

    /**
     * Tracks the choice, hides the prompt and lets the rules model schedule a later request.
     */
    public void askLaterClicked() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.bewertungsaufforderung1.spaeter_bewerten");
        rankingPromotionAction.set(RankingPromotionActions.SHOW_NO_PROMOTION);
        RankingPromotionRulesModel.askLater();
    }

    /**
     * Hides the prompt and tells the rules model to stop offering it.
     */
    public void dontAskAgainClicked() {
        rankingPromotionAction.set(RankingPromotionActions.SHOW_NO_PROMOTION);
        RankingPromotionRulesModel.dontShowRankingPromotionAgain();
    }

    /**
     * The runnable captures this event, so each event applies its own action after the delay.
     * Pending runnables from earlier events still run unless onStartLogout clears the handler.
     */
    public void onEventMainThread(final UpdateRankingPromotionActionEvent event) {
        updateRankingPromotionRunnable = new Runnable() {
            @Override
            public void run() {
                rankingPromotionAction.set(event.rankingPromotionAction);
                trackRankingPromotionDialog(event);
            }
        };

        delayedActionHandler.postDelayed(updateRankingPromotionRunnable, RANKING_PROMOTION_DISPLAY_DELAY_MILLIS);
        // The rules model is notified at once, five seconds before the prompt actually appears.
        if (event.rankingPromotionAction.isShowingPromotion()) {
            RankingPromotionRulesModel.rankingRequestDialogWillBeShown();
        }
    }

    /**
     * Only showing actions are tracked; the first dialog gets one view name and any other showing
     * action gets the second.
     */
    private void trackRankingPromotionDialog(UpdateRankingPromotionActionEvent event) {
        if (event.rankingPromotionAction.isShowingPromotion()) {
            App.getModule().getTrackingManager().trackView(event.rankingPromotionAction == RankingPromotionActions.SHOW_PROMOTION_1ST_DIALOG
                    ? "kundencenter-app.bewertungsaufforderung1" : "kundencenter-app.bewertungsaufforderung2");
        }
    }

    /**
     * Posted by the contracts, consumption and invoice overview handlers on each server answer, so
     * the check can run several times per session.
     */
    private void startInitialDeeplinkRequestCheck() {
        CheckInitialDeeplinkRequest checkInitialDeeplinkRequest = new CheckInitialDeeplinkRequest(true);
        EventBus.getDefault().post(checkInitialDeeplinkRequest);
    }

    /**
     * Only posts TerminateAppEvent; closing the app is left to its subscribers.
     */
    public void quitApp() {
        EventBus.getDefault().post(new TerminateAppEvent());
    }

    /**
     * Five selectable tabs plus NONE, which selectTab treats as hiding the tab bar.
     */
    public enum TabbarState {
        START,
        BILL,
        HELP,
        SHOP,
        MORE,
        NONE
    }
}
