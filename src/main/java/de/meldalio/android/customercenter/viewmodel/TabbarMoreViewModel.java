/*
 * Backs the More menu tab with bindable flags and texts that decide which menu items, badges and
 * spinners the layout shows. startUpdate starts the message, recommendation, notification,
 * discovery and, for logged-in users, contract updates. The results come back as EventBus
 * onEventMainThread callbacks, which set the observable fields. onClick sends each menu tap to a
 * handler, and most handlers post an EventBus event that opens a fragment, browser or dialog.
 * Video ident, call forwarding and contract options first run a discovery request: the tapped item
 * is stored in currentDiscoverySender, and the Discovery handler then either shows a maintenance
 * error or runs that item's action.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.LaunchContentFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchMoreMenuItemEvent;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeSelectionFragmentEvent;
import de.meldalio.android.customercenter.event.MyServicesOpenCallForwardingEvent;
import de.meldalio.android.customercenter.event.MyServicesOpenChangeBankDataEvent;
import de.meldalio.android.customercenter.event.MyServicesOpenPhotoHelpEvent;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.event.UpdateMessagesEvent;
import de.meldalio.android.customercenter.event.UpdateNotificationsEvent;
import de.meldalio.android.customercenter.event.UpdateRecommendationsEvent;
import de.meldalio.android.customercenter.event.VideoIdentEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchDslMenuEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchTroubleshootingMenuEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.model.DiscoveryPropertyModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.MessagesModel;
import de.meldalio.android.customercenter.model.NotificationsModel;
import de.meldalio.android.customercenter.model.RecommendationsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.ContractsFragment;
import de.meldalio.android.customercenter.view.LegalInformationFragment;
import de.meldalio.android.customercenter.view.LoginInfoFragment;
import de.meldalio.android.customercenter.view.MessagesFragment;
import de.meldalio.android.customercenter.view.OrdersOverviewFragment;
import de.meldalio.android.customercenter.view.PrivacyInformationFragment;
import de.meldalio.android.customercenter.view.RecommendationsFragment;
import de.meldalio.android.customercenter.view.SettingsFragment;
import de.meldalio.android.customercenter.view.errorhandling.DiscoveryProperty;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.magentaservice.fragment.VideoIdentWelcomeFragment;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;
import de.meldalio.android.magentaservice.util.VersionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the More menu tab
 */

public class TabbarMoreViewModel extends AbstractViewModel {
    /**
     * Passed as the target to TbsLoginModel.startUpdateViewModels when SIM activation is tapped.
     */
    public static final String SIM_ACTIVATION_TARGET_ID = "mf.pre.phx.sim.activate";

    //contract based items
    public ObservableBoolean managePhoneBookEntryAvailable = new ObservableBoolean();
    /**
     * Becomes true when the contract list yields at least one fixed-line phone number.
     */
    public ObservableBoolean callForwardingAvailable = new ObservableBoolean();
    /**
     * Needs a logged-in user with a fixed-line contract that has a phone number, or with a
     * postpaid contract.
     */
    public ObservableBoolean changeBankDataAvailable = new ObservableBoolean();
    /**
     * True when any contract has a postpaid contract partner, as ContractUtil judges it.
     */
    public ObservableBoolean contractRenewalAvailable = new ObservableBoolean();
    /**
     * True when any contract has a contract partner, as ContractUtil judges it.
     */
    public ObservableBoolean contractOptionsAvailable = new ObservableBoolean();

    public ObservableBoolean developerSettingsAvailable = new ObservableBoolean(false);

    //other menu items
    public ObservableBoolean videoIdentEnabled = new ObservableBoolean();
    /**
     * Set only from the discovery properties, on a discovery result that did not come from a menu
     * tap.
     */
    public ObservableBoolean photoHelpEnabled = new ObservableBoolean();

    /**
     * Mirrors the anonymous-login state and decides what the change-account button does.
     */
    public ObservableBoolean unnamedUserLoggedIn = new ObservableBoolean();

    public ObservableBoolean changeAccountButtonEnabled = new ObservableBoolean();
    /**
     * Drives the unread badge for messages; refreshed from NotificationsModel counts on every
     * contracts or notifications event.
     */
    public ObservableBoolean unreadMessagesNotification = new ObservableBoolean(false);
    public ObservableBoolean unreadRecommendationsNotification = new ObservableBoolean(false);

    /**
     * Holds an empty string for anonymous users, otherwise the stored account name.
     */
    public ObservableField<String> accountName = new ObservableField<>();
    public ObservableField<String> versionNumber = new ObservableField<>();

    /**
     * Only the second constructor sets this; the no-argument constructor leaves it null.
     */
    public MoreMenuItem moreMenuItem;

    /**
     * Holds the last contracts event that carried a server answer; voucher recharge reads it to
     * preselect a contract.
     */
    private UpdateContractsEvent updateContractsEvent;
    /**
     * Null means the next discovery result belongs to the data update, not to a menu tap.
     */
    private MoreMenuItem currentDiscoverySender;
    /**
     * Guard for browser-opening items; it is set on the first launch and cleared by startUpdate or
     * a backend error event.
     */
    private boolean webviewStarted;
    /**
     * Keeps the header spinner visible until a contracts event with a server answer arrives.
     */
    private boolean contractsRequestFinished;
    /**
     * True only when exactly one fixed-line phone number was counted, so call forwarding can skip
     * contract selection.
     */
    private boolean skipContractSelectionCallForwarding = false;
    /**
     * Holds the preselected call-forwarding contract; it is non-null only when the skip flag is
     * true.
     */
    private ContractType callForwardingContract = null;

    public TabbarMoreViewModel() {
        super();
    }

    public TabbarMoreViewModel(MoreMenuItem moreMenuItem) {
        super();
        this.moreMenuItem = moreMenuItem;
    }

    /**
     * Resets the browser guard and refreshes local fields before starting the asynchronous
     * updates. Anonymous users get no contracts request, so the content spinner is hidden at once
     * and the contract-based flags keep their previous values.
     */
    @Override
    public void startUpdate() {
        webviewStarted = false;
        MessagesModel.startUpdateViewModels(false);
        RecommendationsModel.startUpdateViewModels(false);
        updateVideoIdentVisibility();
        updateAccountDataFields();

        // Runs while currentDiscoverySender is null, unless a menu tap is still waiting on
        // discovery.
        NotificationsModel.startUpdateViewModels();
        // the discovery "from data update": replays the stored result (or requests a new one)
        DiscoveryModel.update();

        if (TbsLoginModel.anonymousUserLoggedIn()) {
            // contracts are not requested in anonymous mode
            showContentSpinner.set(false);
        } else {
            // Cleared before the request so the header spinner shows until the server answers.
            contractsRequestFinished = false;
            updateSpinnerVisibility();
            ContractsModel.startUpdateViewModels();
        }
    }

    @Override
    public void terminate() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Account fields and badges are refreshed on every contracts event, even one without a server
     * answer. The contract-based items are rebuilt only from a real server answer, so cached or
     * failed events leave them unchanged.
     */
    public void onEventMainThread(UpdateContractsEvent updateContractsEvent) {
        updateAccountDataFields();
        updateItemBubbles();

        if (!updateContractsEvent.answerReceivedFromServer) {
            return;
        }

        // Stored before the items are rebuilt, so a later voucher tap sees this same list.
        this.updateContractsEvent = updateContractsEvent;

        contractsRequestFinished = true;

        updateSpinnerVisibility();

        setupManagePhoneBookEntry(updateContractsEvent);
        setupCallForwarding(updateContractsEvent);
        setupContractRenewal(updateContractsEvent);
        setupContractOptions(updateContractsEvent);
        setupChangeBankData(updateContractsEvent);
    }

    public void onEventMainThread(UpdateNotificationsEvent event) {
        updateItemBubbles();
    }

    /**
     * Clears the browser guard so that, after an error, a later tap on a browser item can start it
     * again.
     */
    public void onEventMainThread(BackendCommandErrorEvent event) {
        webviewStarted = false;
    }

    /**
     * Writes the header spinner flag through AbstractViewModel, which is not an instance field of
     * this class.
     */
    private void updateSpinnerVisibility() {
        if (contractsRequestFinished) {
            AbstractViewModel.showHeaderSpinner.set(false);
        } else {
            AbstractViewModel.showHeaderSpinner.set(true);
        }
    }

    /**
     * Reads the minimum app version from the current config. VersionUtil's comparison result is
     * written straight into videoIdentEnabled.
     */
    private void updateVideoIdentVisibility() {
        ConfigDaoExtended dao = new ConfigDaoExtended();
        String version = dao.getCurrentConfig().getVideoIdentMinAppVersionAos();
        boolean videoIdentDisable = VersionUtil.isLessOrEqualThanAppVersion(version);
        videoIdentEnabled.set(videoIdentDisable);
    }

    private void setupContractRenewal(UpdateContractsEvent event) {
        boolean containsPostpaidContractPartner = ContractUtil.containsPostpaidContractPartner(event.contractsList);
        contractRenewalAvailable.set(containsPostpaidContractPartner);
    }

    private void setupContractOptions(UpdateContractsEvent event) {
        boolean containsContractPartner = ContractUtil.containsContractPartner(event.contractsList);
        contractOptionsAvailable.set(containsContractPartner);
    }

    /**
     * Checks contracts in order and stops at the first match. A mobile contract with role
     * "Vertragspartner" matches. A fixed-line contract matches when the repository's "reo" and
     * "master" entries both parse as true. A null or empty list returns early and keeps the
     * earlier flag value instead of hiding the item.
     */
    private void setupManagePhoneBookEntry(UpdateContractsEvent updateContractsEvent) {
        if (updateContractsEvent == null
                || updateContractsEvent.contractsList == null
                || updateContractsEvent.contractsList.isEmpty()) {
            return;
        }

        for (ContractType contract : updateContractsEvent.contractsList) {
            // Boolean.parseBoolean is true only for "true" in any letter case; a null entry gives
            // false. Both flags are global, so when both are true every fixed-line contract
            // matches.
            if (ContractUtil.isMobile(contract)
                    && "Vertragspartner".equals(contract.mobileRole)) {
                //at least one mobile contract partner contract --> done
                managePhoneBookEntryAvailable.set(true);
                return;
            } else if (ContractUtil.isFixline(contract)
                && Boolean.parseBoolean(App.getModule().getRepository().getGeneralInfo("reo"))
                && Boolean.parseBoolean(App.getModule().getRepository().getGeneralInfo("master"))) {
                //at least one master-reo contract --> done
                managePhoneBookEntryAvailable.set(true);
                return;
            }
        }

        //no matching contract --> hide
        managePhoneBookEntryAvailable.set(false);
    }

    /**
     * Examples: 0 numbers hides the item; 1 shows it and preselects the contract, so selection is
     * skipped; 2 or more shows it with no preselection, and the user then picks a contract.
     */
    private void setupCallForwarding(UpdateContractsEvent event) {
        int contractsCount = ContractsModel.numberOfFixedLinePhoneNumber(event.contractsList);
        callForwardingAvailable.set(contractsCount > 0);
        skipContractSelectionCallForwarding = (contractsCount == 1);
        if (skipContractSelectionCallForwarding) {
            //set the contract
            callForwardingContract = ContractUtil.getFirstContractForCallForwarding(event.contractsList);
        } else {
            callForwardingContract = null;
        }
    }

    /**
     * The anonymous check is repeated here, although startUpdate never requests contracts for
     * anonymous users.
     */
    private void setupChangeBankData(UpdateContractsEvent event) {
        changeBankDataAvailable.set(!TbsLoginModel.anonymousUserLoggedIn() && (hasFixedLinePhoneNumber(event.contractsList) || hasPostpaid(event.contractsList)));
    }

    /**
     * A fixed-line contract counts only when its phone number is not empty.
     */
    private boolean hasFixedLinePhoneNumber(List<ContractType> contracts) {
        for (ContractType contract : contracts) {
            if (ContractUtil.isFixline(contract) && !StringUtils.isEmpty(contract.phoneNumber)) {
                return true;
            }
        }

        return false;
    }

    private boolean hasPostpaid(List<ContractType> contracts) {
        for (ContractType contract : contracts) {
            if (ContractUtil.isPostpaid(contract)) {
                return true;
            }
        }

        return false;
    }

    /**
     * When there is no internet, a no-network error is posted for every item except
     * INTERNET_AT_HOME, and the matching menu action below still runs as well.
     */
    public void onClick(MoreMenuItem tag) {
        if (!NetworkUtils.isInternetAvailable()) {
            // No need to show No Network dialog for Internet at Home
            if (tag != MoreMenuItem.INTERNET_AT_HOME) {
                EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.NO_NETWORK));
            }
        }

        switch (tag) {
        case DEVELOPER_PREFERENCES:
            onClickDeveloperPreferences();
            break;
        case CONTRACTS:
            onClickContracts();
            break;
        case ORDERS:
            onClickOrders();
            break;
        case SETTINGS:
            onClickSettings();
            break;
        case PHOTO_HELP:
            onClickPhotoHelp();
            break;
        case VIDEO_IDENT:
        // These three items do not act at once: they record the tapped item and request discovery,
        // and the action happens in the Discovery event handler.
        case CALL_FORWARDING:
        case CONTRACT_OPTIONS:
            currentDiscoverySender = tag;
            scheduleDiscoveryCommand();
            break;
        case MESSAGES:
            onClickMessages();
            break;
        case RECOMMENDATIONS:
            onClickRecommendations();
            break;
        case LICENSE_INFORMATION:
            onClickLicenceInformation();
            break;
        case PRIVACY_INFORMATION:
            onClickPrivacyInformation();
            break;
        case LEGAL_INFORMATION:
            onClickLegalInformation();
            break;
        case BANK_DATA:
            onClickChangeBankData();
            break;
        case VIDEO_IDENT_FROM_DEEPLINK:
            openVideoIdentDeeplink();
            break;
        case MANAGE_PHONE_BOOK_ENTRY:
            onClickManagePhoneBookEntry();
            break;
        case CONTRACT_RENEWAL:
            onClickContractRenewal();
            break;
        case SHOPFINDER:
            onClickShopfinder();
            break;
        case VOUCHER_RECHARGE:
            onClickVoucherRecharge();
            break;
        case TROUBLESHOOTING:
            onClickTroobleShooting();
            break;
        case SIM_ACTIVATION:
            onClickSimActivation();
            break;
        case INTERNET_AT_HOME:
            onClickInternetAtHome();
            break;
        // Items with no case here, such as DEVELOPER_PREFERENCES, which has an empty handler, do
        // nothing.
        default:
            break;
        }
    }

    private void onClickSettings() {
        EventBus.getDefault().post(new LaunchFragmentEvent(SettingsFragment.Companion.newInstance(), true));
    }

    private void onClickPrivacyInformation() {
        EventBus.getDefault().post(
                new LaunchFragmentEvent(PrivacyInformationFragment.Companion.newInstance(false), true));
    }

    /**
     * Opens the licence document outside the app instead of in a fragment.
     */
    private void onClickLicenceInformation() {
        OpenExternalBrowserEvent event = new OpenExternalBrowserEvent(
                "https://updates.example/msa/download/lizenzhinweise.pdf");
        EventBus.getDefault().post(event);
    }

    private void onClickLegalInformation() {
        EventBus.getDefault().post(
                new LaunchFragmentEvent(LegalInformationFragment.Companion.newInstance(), true));
    }

    private void onClickRecommendations() {
        EventBus.getDefault().post(new LaunchFragmentEvent(RecommendationsFragment.newInstance(true), true));
    }

    private void onClickMessages() {
        EventBus.getDefault().post(new LaunchFragmentEvent(MessagesFragment.newInstance(true), true));
    }

    /**
     * Anonymous users get the login info screen in ORDERS mode instead of the orders overview.
     */
    private void onClickOrders() {
        if (!TbsLoginModel.anonymousUserLoggedIn()) {
            EventBus.getDefault().post(
                new LaunchFragmentEvent(OrdersOverviewFragment.newInstance(), true));
        } else {
            EventBus.getDefault().post(
                new LaunchFragmentEvent(LoginInfoFragment.newInstance(LoginInfoViewModel.Mode.ORDERS)));
        }
    }

    /**
     * Same anonymous split as orders, using the CONTRACTS mode of the login info screen.
     */
    private void onClickContracts() {
        if (!TbsLoginModel.anonymousUserLoggedIn()) {
            EventBus.getDefault().post(
                    new LaunchFragmentEvent(ContractsFragment.newSubFragmentInstance(), true));
        } else {
            EventBus.getDefault().post(
                    new LaunchFragmentEvent(LoginInfoFragment.newInstance(LoginInfoViewModel.Mode.CONTRACTS)));
        }
    }

    /**
     * Opens the video ident screen directly, without the discovery and maintenance check that the
     * VIDEO_IDENT tap goes through.
     */
    private void openVideoIdentDeeplink() {
        VideoIdentWelcomeFragment videoIdentFragment = VideoIdentWelcomeFragment.builder()
                .launchAsSubfragment(true)
                .build();
        EventBus.getDefault().post(new LaunchContentFragmentEvent(videoIdentFragment));
    }

    private void onClickTroobleShooting() {
        EventBus.getDefault().post(new LaunchTroubleshootingMenuEvent());
    }

    private void onClickInternetAtHome() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.internet-zuhause");
        EventBus.getDefault().post(new LaunchDslMenuEvent());
    }

    /**
     * Shows the header spinner and starts a login update aimed at SIM activation; nothing here
     * hides the spinner again.
     */
    private void onClickSimActivation() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.prepaid_aktivierung");
        AbstractViewModel.showHeaderSpinner.set(true);
        TbsLoginModel.startUpdateViewModels(false, SIM_ACTIVATION_TARGET_ID);
    }

    /**
     * If the user has exactly one contract, it is already preselected (passed to the event).
     */
    private void onClickVoucherRecharge() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.voucher_aufladen");

        // Example: with no stored contracts event, or with two contracts, null is passed and the
        // user chooses a contract on the next screen.
        ContractType contract = updateContractsEvent != null && updateContractsEvent.contractsList != null
                && updateContractsEvent.contractsList.size() == 1
                ? updateContractsEvent.contractsList.get(0) : null;

        EventBus.getDefault().post(new LaunchVoucherRechargeSelectionFragmentEvent(contract, false));
    }

    private void onClickChangeBankData() {
        // Posts zero for both identifiers.
        EventBus.getDefault().post(new MyServicesOpenChangeBankDataEvent(0L, 0L));
    }

    /**
     * The double-click guard runs first, so a blocked tap sends no tracking event.
     */
    private void onClickManagePhoneBookEntry() {
        if (preventBrowserDoubleClick()) {
            return;
        }

        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.telefonbucheintrag");

        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.MANAGE_PHONE_BOOK_ENTRY));
    }

    /**
     * During general maintenance, the first entry of the maintenance list is shown with the video
     * ident maintenance code. Otherwise call forwarding opens with the skip flag and preselected
     * contract from setupCallForwarding.
     */
    private void onClickCallForwarding() {
        if (MaintenanceModel.isGeneralMaintenanceMode()) {
            //show general maintenance info
            MaintenanceType item = MaintenanceModel.getMaintenanceList().get(0);
            EventBus.getDefault().post(new BackendCommandErrorEvent(null, item.getTitle(), item.getText(), ErrorResponseCode.MAINTENANCE_VIDEOIDENT));
        } else {
            EventBus.getDefault().post(new MyServicesOpenCallForwardingEvent(
                    skipContractSelectionCallForwarding,
                    callForwardingContract, false));
        }
    }

    /**
     * Marks delivered recommendations as known in RecommendationsModel.
     */
    public void onEventMainThread(UpdateRecommendationsEvent recommendationsEvent) {
        RecommendationsModel.markKnownRecommendations(recommendationsEvent.recommendations);
    }

    public void onEventMainThread(UpdateMessagesEvent messagesEvent) {
        MessagesModel.markKnownMessages(messagesEvent.messages);
    }

    /**
     * Ignores results without a server answer, so the content spinner stays up until a real answer
     * arrives. A null sender takes the data-update path. Otherwise the tapped item is mapped to
     * the maintenance modes it depends on; for example, CALL_FORWARDING checks FIXEDLINE and
     * CALLFORWARDING.
     */
    public void onEventMainThread(Bus.Backend.Loaded.Discovery discoveryEvent) {
        if (!discoveryEvent.answerReceivedFromServer) {
            return;
        }

        DiscoveryResult discoveryResult = discoveryEvent.discoveryResult;

        showContentSpinner.set(false);

        if (currentDiscoverySender == null) {
            //event from data update
            setupMaintenanceDependentItems(discoveryResult);
        } else {
            //event from command
            List<MaintenanceMode> maintenanceModes = new ArrayList<>();
            switch (currentDiscoverySender) {
                case VIDEO_IDENT:
                    maintenanceModes.add(MaintenanceMode.VIDEOIDENT);
                    break;
                case CALL_FORWARDING:
                    maintenanceModes.add(MaintenanceMode.FIXEDLINE);
                    maintenanceModes.add(MaintenanceMode.CALLFORWARDING);
                    break;
                case CONTRACT_OPTIONS:
                    maintenanceModes.add(MaintenanceMode.MOBILE);
                    break;
                default:
                    break;
            }

            // Copied into a local before the field is cleared, so a later data-update discovery is
            // not mistaken for this tap while the action below still knows the item.
            MoreMenuItem currentDiscoverySender = this.currentDiscoverySender;
            this.currentDiscoverySender = null;

            MaintenanceMode[] modes = maintenanceModes.toArray(new MaintenanceMode[maintenanceModes.size()]);

            // With a null result, neither the maintenance error nor the item action runs, and the
            // tap has no visible effect besides the hidden spinner.
            if (discoveryResult != null) {
                List<MaintenanceType> maintenanceList = discoveryResult.getMaintenancesFor(modes);
                if (maintenanceList != null && maintenanceList.size() > 0) {
                    // Only the first matching maintenance entry is shown, and its own mode
                    // supplies the error code.
                    MaintenanceType item = maintenanceList.get(0);
                    MaintenanceMode maintenanceMode = MaintenanceMode.valueForMaintenanceType(item);
                    EventBus.getDefault().post(new BackendCommandErrorEvent(null, item.getTitle(), item.getText(), maintenanceMode.defaultResponseErrorCode));
                } else {
                    onDiscoveryResponse(currentDiscoverySender);
                }
            }
        }
    }

    /**
     * Photo help shows only when the "visible on" property is true and the "off" property is
     * false; for example, on=true and off=true hides it.
     */
    private void setupMaintenanceDependentItems(DiscoveryResult discoveryResult) {
        //photo help
        boolean teleCareServiceOnline = DiscoveryPropertyModel.getBooleanProperty(DiscoveryProperty.FOTO_HILFE_VISIBLE_ON);
        boolean teleCareServiceOffline = DiscoveryPropertyModel.getBooleanProperty(DiscoveryProperty.FOTO_HILFE_OFF);

        boolean photoHelpAvailable = teleCareServiceOnline && !teleCareServiceOffline;
        photoHelpEnabled.set(photoHelpAvailable);
    }

    /**
     * Same general-maintenance check as call forwarding; otherwise a VideoIdentEvent is posted.
     */
    private void onClickVideoIdent() {
        if (MaintenanceModel.isGeneralMaintenanceMode()) {
            //show general maintenance info
            MaintenanceType item = MaintenanceModel.getMaintenanceList().get(0);
            EventBus.getDefault().post(new BackendCommandErrorEvent(null, item.getTitle(), item.getText(), ErrorResponseCode.MAINTENANCE_VIDEOIDENT));
        } else {
            EventBus.getDefault().post(new VideoIdentEvent());
        }
    }

    /**
     * The content spinner stays visible until the Discovery handler receives a server answer.
     */
    private void scheduleDiscoveryCommand() {
        showContentSpinner.set(true);
        DiscoveryModel.update();
    }

    /**
     * Called only when no maintenance blocks the item. It clears the sender again, even though the
     * caller already did so.
     */
    private void onDiscoveryResponse(MoreMenuItem currentDiscoverySender) {
        switch (currentDiscoverySender) {
        case VIDEO_IDENT:
            onClickVideoIdent();
            break;
        case CALL_FORWARDING:
            onClickCallForwarding();
            break;
        case CONTRACT_OPTIONS:
            onClickContractOptions();
            break;
        default:
            break;
        }

        this.currentDiscoverySender = null;
    }

    /**
     * Anonymous users get the account picker; logged-in users get the logout dialog, with a
     * tracking event.
     */
    public void onChangeAccountButtonClick(View view) {
        if (unnamedUserLoggedIn.get()) {
            EventBus.getDefault().post(new Bus.UI.ShowLoginAccountPicker());
        } else {
            EventBus.getDefault().post(new Bus.UI.ShowLogoutDialog());
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.menue.logout");
        }
    }

    /**
     * The guard blocks repeat browser starts until startUpdate or a backend error clears it.
     */
    private void onClickContractRenewal() {
        if (preventBrowserDoubleClick()) {
            return;
        }

        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.CONTRACT_RENEWAL));
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.vertrag_verlaengern");
    }

    /**
     * Reached only through the discovery path in onDiscoveryResponse, not directly from onClick.
     */
    private void onClickContractOptions() {
        if (preventBrowserDoubleClick()) {
            return;
        }

        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.CONTRACT_OPTIONS_BOOKING));
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.tarifoptionen_buchen");
    }

    private void onClickShopfinder() {
        if (preventBrowserDoubleClick()) {
            return;
        }

        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.SHOPFINDER));
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.shopfinder");
    }

    private void onClickPhotoHelp() {
        EventBus.getDefault().post(new MyServicesOpenPhotoHelpEvent());
    }

    private void onClickDeveloperPreferences() {
    }

    private void updateAccountDataFields() {
        unnamedUserLoggedIn.set(TbsLoginModel.anonymousUserLoggedIn());

        if (unnamedUserLoggedIn.get()) {
            accountName.set("");
        } else {
            accountName.set(SharedPreferencesModel.getAccountName());
        }
    }

    private void updateItemBubbles() {
        unreadMessagesNotification.set(NotificationsModel.NotificationType.MESSAGES.getUnreadItemCount() > 0);
        unreadRecommendationsNotification.set(NotificationsModel.NotificationType.RECOMMENDATIONS.getUnreadItemCount() > 0);
    }

    /**
     * The first call sets the flag and returns false, so that launch goes ahead; later calls
     * return true until the flag is cleared.
     */
    private boolean preventBrowserDoubleClick() {
        if (webviewStarted) {
            return true;
        }

        webviewStarted = true;

        return false;
    }

    /**
     * Only MESSAGES and RECOMMENDATIONS are handled, and both open their list at the event's
     * visibleItem; any other item does nothing.
     */
    public void openWithTag(LaunchMoreMenuItemEvent event) {
        if (event.moreMenuItem == MoreMenuItem.MESSAGES) {
            EventBus.getDefault().post(new LaunchFragmentEvent(MessagesFragment.newInstance(event.visibleItem, true), true));
        } else if (event.moreMenuItem ==MoreMenuItem.RECOMMENDATIONS) {
            EventBus.getDefault().post(new LaunchFragmentEvent(RecommendationsFragment.newInstance(event.visibleItem, true), true));
        }
    }

    public void initVersionNumber(String versionNumber) {
        this.versionNumber.set(versionNumber);
    }
}
