/*
 * Drives the orders overview screen. It waits until both an orders answer and a contracts answer
 * have arrived over the EventBus, then builds sorted item view models, error or no-data layouts
 * and notification banners from them. startUpdate registers the instance, drops stored answers and
 * asks OrdersModel and ContractsModel to update, so each onEventMainThread handler must see a
 * server answer before processAnswers runs. Filter toggles in two groups, line type and order
 * state, narrow the built list without refetching. Tracking hashes and help-context changes are
 * sent as each display state is chosen.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.LaunchOrdersDetailsEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.event.UpdateOrdersEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.OrdersModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrdersOverviewItemViewModel;
import de.meldalio.android.magentaservice.util.AndroidUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

public class OrdersOverviewViewModel extends AbstractViewModel {
    public ObservableBoolean filterIsOpen = new ObservableBoolean(false);
    public ObservableBoolean isMobile = new ObservableBoolean(false);
    public ObservableBoolean isFixed = new ObservableBoolean(false);
    public ObservableBoolean isStateClosed = new ObservableBoolean(false);
    public ObservableBoolean isStateCanceled = new ObservableBoolean(false);
    public ObservableBoolean isStateInProgress = new ObservableBoolean(false);
    public ObservableBoolean isReloading = new ObservableBoolean();
    public ObservableBoolean isReloadingEnabled = new ObservableBoolean(true);
    public ObservableField<String> errorTitle = new ObservableField<>();
    public ObservableField<String> errorDescription = new ObservableField<>();
    public ObservableBoolean showErrorLayout = new ObservableBoolean(false);
    public ObservableBoolean showErrorIcon = new ObservableBoolean(false);
    public ObservableBoolean showNoDataLayout = new ObservableBoolean(false);
    public ObservableBoolean showProgress = new ObservableBoolean(false);
    /**
     * Static, so it outlives the instance; when it is true at startUpdate the model is reset once
     * and the flag cleared, so later starts reuse the OrdersModel state.
     */
    public static boolean isReloadNecessary;
    /**
     * Order items without an error flag, in sorted order; every filter selects from this list.
     */
    private List<OrdersOverviewItemViewModel> itemViewModelList;
    /**
     * The unfiltered list handed to the base class; updateItemModelList reorders separators in it
     * in place.
     */
    private List<AbstractItemViewModel> resultItemViewModelList;
    /**
     * Latest server answers; both must be non-null before processAnswers runs, and startUpdate
     * nulls them so each update round waits for a fresh pair.
     */
    private UpdateOrdersEvent updateOrdersEvent;
    private UpdateContractsEvent updateContractsEvent;
    /**
     * Set from the contracts answer in processAnswers and read by updateNotifications to decide
     * which permission banners to add.
     */
    private boolean notifyForFixedlineNotAllowed;
    private boolean notifyForMobileNotAllowed;
    private boolean notifyForErrorOrder;
    /**
     * True after a fixed or mobile maintenance error; reload then tells OrdersModel not to ignore
     * errors on the next reload.
     */
    private boolean showFixedLineMaintainance;
    private boolean showMobileMaintainance;
    /**
     * True only for reloads started through reload(); while it is true resetView keeps the filter
     * toggles and the open panel.
     */
    public boolean isOnReload;
    /**
     * Set whenever the full error layout is shown, so updateItemModelList does not replace it with
     * the no-data layout.
     */
    private boolean showErrorOR20;
    public boolean isNotAvailable;
    private boolean hasNoData;
    /**
     * Banner text for OR21 and partial maintenance errors; a blank value falls back to the OR21
     * string resource.
     */
    private String or21message = "";
    /**
     * The error being displayed; showNotAvailableData and updateNotificationForErrorOrder read its
     * response code.
     */
    private BackendCommandErrorEvent errorEvent;
    public HelpContext helpContext = HelpContext.ORDER_STATUS_KONVERGENT;

    @Override
    public void startUpdate() {
        // Registration is checked first because EventBus throws when an already registered
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (isReloadNecessary) {
            isReloadNecessary = false;
            OrdersModel.reset();
            hasNoData = false;
            isNotAvailable = false;
        }

        // Dropping both stored answers makes processAnswers wait for a new pair instead of mixing
        // a new answer with an old one.
        isReloadingEnabled.set(true);
        updateOrdersEvent = null;
        updateContractsEvent = null;

        // Anonymous users get no fetch and no progress indicator.
        if (TbsLoginModel.anonymousUserLoggedIn()) {
            return;
        }

        // A normal start is not a reload, so the next resetView clears the filters and closes the
        // filter panel.
        isOnReload = false;
        showProgress.set(true);
        OrdersModel.startUpdateViewModels();
        ContractsModel.startUpdateViewModels();
    }

    /**
     * Clears every display state, flag and banner before a new answer pair is rendered; the filter
     * selection survives only when the answer follows a reload.
     */
    private void resetView() {
        showErrorLayout.set(false);
        showNoDataLayout.set(false);
        notifyForFixedlineNotAllowed = false;
        notifyForMobileNotAllowed = false;
        notifyForErrorOrder = false;
        showFixedLineMaintainance = false;
        showMobileMaintainance = false;
        showErrorOR20 = false;
        hasNoData = false;
        isNotAvailable = false;
        or21message = "";
        errorEvent = null;
        bannerViewModels.clear();
        if (!isOnReload) {
            resetFilterState();
            filterIsOpen.set(false);
        }
        clearNotifications();
    }

    /**
     * Re-registers after a screen rotation so the handlers keep receiving answers without starting
     * a new fetch.
     */
    public void handleTurning() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Progress events only update the reloading flag; a server answer is stored, and rendering
     * starts here only when the contracts answer is already present.
     */
    public void onEventMainThread(UpdateOrdersEvent event) {
        isReloading.set(event.isReloading);

        if (!event.answerReceivedFromServer) {
            return;
        }
        // Stored answers stay set after rendering, so an orders answer from a later reload is
        // rendered together with the contracts answer kept from before.
        updateOrdersEvent = event;

        if (updateContractsEvent != null) {
            processAnswers();
        }
    }

    private void clearNotifications(){
        notifyForFixedlineNotAllowed = false;
        notifyForMobileNotAllowed = false;
        notifyForErrorOrder = false;
    }

    /**
     * Counterpart of the orders handler: stores the contracts answer and renders only once the
     * orders answer is there too.
     */
    public void onEventMainThread(UpdateContractsEvent event) {
        if (!event.answerReceivedFromServer) {
            return;
        }

        updateContractsEvent = event;

        if (updateOrdersEvent != null) {
            processAnswers();
        }
    }

    /**
     * Marks the reload as user-driven so filters are kept, and while a maintenance banner is
     * showing asks OrdersModel to report errors on this reload too.
     */
    public void reload() {
        isReloading.set(true);
        isOnReload = true;
        if (showFixedLineMaintainance || showMobileMaintainance) {
            OrdersModel.setDontIgnoreErrosOnNextReload = true;
        }
        OrdersModel.reload();
    }

    /**
     * Pull-to-refresh is allowed only when the list is at the top: offset 0 enables it, offset 12
     * disables it.
     */
    public void setReloadingEnabledForOffset(int offset) {
        isReloadingEnabled.set(offset <= 0);
    }

    /**
     * Renders one answer pair: reset, contract-based permission flags, error or empty handling,
     * item list, filters, banners, then marking orders as read. resetView must run before
     * showError because it nulls errorEvent and clears the flags that showError sets.
     */
    private void processAnswers() {
        showProgress.set(false);
        resetView();
        notifyForFixedlineNotAllowed = ContractUtil.containsFixlineNoMaster(updateContractsEvent.contractsList);
        // The mobile permission banner is wanted when the contracts include a mobile contract but
        // no contract partner.
        notifyForMobileNotAllowed = !ContractUtil.containsContractPartner(updateContractsEvent.contractsList) && ContractUtil.containsMobile(updateContractsEvent.contractsList);

        if (updateOrdersEvent.errorEvent != null) {
            showError(updateOrdersEvent.errorEvent);
        } else if (updateOrdersEvent.ordersList.size() == 0) {
            showNoData();
        }

        // The item list is built after an error as well, so OR21 and maintenance banners appear
        // above whatever orders were returned.
        createItemViewModelList();
        updateListAccordingToFilters();

        updateNotifications();
        OrdersModel.markOrdersAsRead();
    }

    /**
     * Applies the toggles only while the filter panel is open; otherwise the unfiltered list set
     * by createItemViewModelList stays.
     */
    private void updateListAccordingToFilters() {
        if (filterIsOpen.get()) {
            updateList();
        }
    }

    /**
     * Chooses the not-available tracking hash and help context from OrdersModel, for no orders,
     * only fixed line, only mobile or a mix, then broadcasts the new help context.
     */
    private void trackEventAndUpdateHelpContext() {
        String hash;
        if (OrdersModel.originalOrderList == null || OrdersModel.originalOrderList.size() == 0) {
            hash = "kundencenter-app.auftragsstatus.nicht_verfuegbar";
            helpContext = HelpContext.ORDER_STATUS_NOT_AVAILABLE;
        } else {
            if (OrdersModel.containsOnlyFixline()) {
                hash = "kundencenter-app.auftragsstatus.fn.nicht_verfuegbar";
                helpContext = HelpContext.ORDER_STATUS_FIXED_NOT_AVAILABLE;
            } else if (OrdersModel.containsOnlyMobile()) {
                hash = "kundencenter-app.auftragsstatus.mf.nicht_verfuegbar";
                helpContext = HelpContext.ORDER_STATUS_MOBILE_NOT_AVAILABLE;

            } else {
                hash = "kundencenter-app.auftragsstatus.konvergent.nicht_verfuegbar";
                helpContext = HelpContext.ORDER_STATUS_CONVERGENT_NOT_AVAILABLE;
            }
        }
        OrdersModel.sendTracking(hash, false, true);
        EventBus.getDefault().post(new Bus.UI.HelpContextChanged(helpContext));
    }

    /**
     * Same three-way choice as the not-available case, but with the view hashes used when orders
     * are displayed.
     */
    private void trackViewAndUpdateHelpContext() {
        String hash;
        if (OrdersModel.containsOnlyFixline()) {
            hash = "kundencenter-app.auftragsstatus.fn";
            helpContext = HelpContext.ORDER_STATUS_ONLY_FIXLINE;
        } else if (OrdersModel.containsOnlyMobile()) {
            hash = "kundencenter-app.auftragsstatus.mf";
            helpContext = HelpContext.ORDER_STATUS_ONLY_MOBILE;
        } else {
            hash = "kundencenter-app.auftragsstatus.konvergent";
            helpContext = HelpContext.ORDER_STATUS_KONVERGENT;
        }
        OrdersModel.sendTracking(hash, true, true);
        EventBus.getDefault().post(new Bus.UI.HelpContextChanged(helpContext));
    }

    /**
     * Stores the event first because showNotAvailableData reads the code of errorEvent. OR21 and
     * the fixed and mobile maintenance codes only queue a banner message and keep the list; OR10,
     * OR20, general maintenance and any other code show the full error layout.
     */
    private void showError(BackendCommandErrorEvent event) {
        String errorTitle = event.errorTitle;
        String errorMessage = event.errorMessage;

        errorEvent = event;

        switch (event.errorResponseCode) {
            case OR10:
                showNotAvailableData(errorTitle, errorMessage);
                break;
            case OR20:
                showNotAvailableData(errorTitle, errorMessage);
                break;
            case OR21:
                or21message = event.errorMessage;
                notifyForErrorOrder = true;
                break;
            case MAINTENANCE_ORDERS_GENERAL:
               showNotAvailableData(errorTitle, errorMessage);
                break;
            case MAINTENANCE_ORDERS_FIXED:
                or21message = event.errorMessage;
                notifyForErrorOrder = true;
                showFixedLineMaintainance = true;
                break;
            case MAINTENANCE_ORDERS_MOBILE:
                or21message = event.errorMessage;
                 notifyForErrorOrder = true;
                showMobileMaintainance = true;
                break;
            default:
                showNotAvailableData(errorTitle, errorMessage);
                break;
        }
    }

    /**
     * Blank title or message fall back to the OR20 strings. OR20 itself is tracked with its own
     * error hash and leaves the help context as it was; every other code goes through
     * trackEventAndUpdateHelpContext.
     */
    private void showNotAvailableData(String errorTitle, String errorMessage) {
        if (StringUtils.isBlank(errorTitle)) {
            errorTitle = AndroidUtil.getStringResource(R.string.orders_overview_error_or20_title);
        }
        if (StringUtils.isBlank(errorMessage)) {
            errorMessage = AndroidUtil.getStringResource(R.string.orders_overview_error_or20_message);
        }
        showErrorOR20 = true;
        showErrorLayout.set(true);
        this.errorTitle.set(errorTitle);
        errorDescription.set(errorMessage);
        showErrorIcon.set(true);
        isNotAvailable = true;
        final String OR20 = "kundencenter-app.auftragsstatus.fehler.OR20";

        if(errorEvent.errorResponseCode.equals(ErrorResponseCode.OR20))
            OrdersModel.sendTracking(OR20, false, true);
        else
            trackEventAndUpdateHelpContext();
    }

    /**
     * Shows the empty layout with a title and no description or icon, and sets hasNoData.
     */
    private void showNoData() {
        showNoDataLayout.set(true);
        showErrorIcon.set(false);
        errorTitle.set(AndroidUtil.getStringResource(R.string.orders_overview_error_no_data_title));
        errorDescription.set("");
        hasNoData = true;
        trackEventAndUpdateHelpContext();
    }

    /**
     * Builds one item per sorted order and drops those whose item reports an error; view tracking
     * runs only when at least one item remains. Both lists hold the same item objects.
     */
    private void createItemViewModelList() {
        itemViewModelList = new ArrayList<>();
        resultItemViewModelList = new ArrayList<>();
        for (OrdersType order : getSortedOrders()) {
            OrdersOverviewItemViewModel orderModel = new OrdersOverviewItemViewModel(this, order);

            if (orderModel.isError.get() == false)
                itemViewModelList.add(orderModel);
        }

        if (itemViewModelList.size() != 0)
            trackViewAndUpdateHelpContext();

        resultItemViewModelList.addAll(itemViewModelList);
        updateItemModelList(resultItemViewModelList);
    }

       @Override
    public void updateItemModelList(List<AbstractItemViewModel> itemViewModelList) {
        if (itemViewModelList.size() == 0 && !showErrorOR20 && !showNoDataLayout.get())
            showNoData();

        if (itemViewModelList.size() != 0 && itemViewModelList.get(itemViewModelList.size() - 1) instanceof OrdersOverviewItemViewModel) {
            //Reset Seperator-Logik
            Iterator<AbstractItemViewModel> it = itemViewModelList.iterator();
            while (it.hasNext()) {
                ((OrdersOverviewItemViewModel) it.next()).showSeperator = true;
            }

            OrdersOverviewItemViewModel lastModel = ((OrdersOverviewItemViewModel) itemViewModelList.get(itemViewModelList.size() - 1));
            itemViewModelList.remove(lastModel);
            lastModel.showSeperator = false;
            itemViewModelList.add(lastModel);
        }

        super.updateItemModelList(itemViewModelList);
    }

    /**
     * Sorts the answer's own list in place: newest state day first, and for the same day newest
     * original order day first.
     */
    private List<OrdersType> getSortedOrders() {
        List<OrdersType> orders = updateOrdersEvent.ordersList;
        Collections.sort(orders, (type1, type2) -> {

            int res = compareDate(type1.stateDateParsed, type2.stateDateParsed);

            if(res != 0) return res;

            res = compareDate(type1.originalOrderDateParsed, type2.originalOrderDateParsed);

            return  res;
        });

        return orders;
    }

    /**
     * Compares by calendar day only, in descending order, with null dates placed after any date.
     * Example: 5 March 14:00 against 3 March gives -1, so 5 March comes first; 5 March 09:00
     * against 5 March 18:00 gives 0 and the next key decides.
     */
    private int compareDate(Date date1, Date date2) {
        if (date1 == null){
            return date2 == null ? 0 : 1;
        }
        if(date2 == null){
            return -1;
        }

        if(date1 != null && date2 != null) {
            Date d1 = DateUtils.truncate(date1, Calendar.DATE);
            Date d2 = DateUtils.truncate(date2, Calendar.DATE);
            return d1.compareTo(d2) * -1;
        }
        return 0;
    }

    /**
     * The error banner takes precedence: permission banners are added only when the banner list is
     * still empty and no error order is flagged.
     */
    private void updateNotifications() {
        if (notifyForErrorOrder) {
            updateNotificationForErrorOrder(or21message);
        }
        if (bannerViewModels.size() == 0  && !notifyForErrorOrder) {
            // check if user has hidden the notification for fixedline
            // or mobile permission already
            if (notifyForFixedlineNotAllowed && !SharedPreferencesModel.getFixedNoMasterUserNotificationState()) {
                updateNotificationFixedlinePermission();
            }

            if (notifyForMobileNotAllowed && !SharedPreferencesModel.getMobileUserNotificationState()) {
                updateNotificationMobilePermission();
            }
        }
    }

    /**
     * Uses the OR21 string when no message came with the error; the OR21 tracking hash is set only
     * when the current error is OR21, otherwise the hash stays empty.
     */
    private void updateNotificationForErrorOrder(String errorMessage) {
        if (StringUtils.isBlank(errorMessage)) {
            errorMessage = AndroidUtil.getStringResource(R.string.orders_overview_error_or21_message);
        }

        String errorNotification = "";

        if (errorEvent != null && errorEvent.errorResponseCode.equals(ErrorResponseCode.OR21)){
            errorNotification = "kundencenter-app.auftragsstatus.fehler.OR21";
        }

        updateNotification(errorNotification,
                errorMessage, false);
    }

    /**
     * Builds the fixed-line permission banner whose link opens the master-user help page.
     */
    private void updateNotificationFixedlinePermission() {
        updateNotification("kundencenter-app.auftragsstatus.masteruser",
                R.string.orders_overview_notification_fixedline_permission,
                WebBrowserStartPoint.CONNECT_MASTERUSER_CONTRACTS,
                R.string.link_master_user);
    }

    /**
     * Builds the mobile permission banner whose link opens the user-role help page.
     */
    private void updateNotificationMobilePermission() {
        updateNotification("kundencenter-app.auftragsstatus.nutzer",
                R.string.orders_overview_notification_mobile_permission,
                WebBrowserStartPoint.CONNECT_USER_CONTRACTS,
                R.string.link_mobile_role);
    }

    /**
     * Builds a white banner from a string resource and tracks the hash; closing it removes it from
     * the banner list. With doNotShowAtAll true the banner is returned without being added, so a
     * caller can finish configuring it first.
     */
    private BannerViewModel updateNotification(String hash,
                                               int textResourceId,
                                               boolean doNotShowAtAll) {

        OrdersModel.sendTracking(hash, false, true);

        BannerViewModel bannerViewModel = new BannerViewModel();
        bannerViewModel.textResourceId = textResourceId;
        bannerViewModel.colorId = R.color.white;
        bannerViewModel.closeClickRunnable = () -> {
            notifyForMobileNotAllowed = false;
            bannerViewModels.remove(bannerViewModel);
        };

        if (!doNotShowAtAll)
            bannerViewModels.add(bannerViewModel);

        return bannerViewModel;
    }

    /**
     * Same as the resource variant but with literal text, used for error messages that came from
     * the backend.
     */
    private BannerViewModel updateNotification(String hash,
                                               String errorMessage,
                                               boolean doNotShowAtAll) {

        OrdersModel.sendTracking(hash, false, true);

        BannerViewModel bannerViewModel = new BannerViewModel();
        bannerViewModel.text = errorMessage;
        bannerViewModel.colorId = R.color.white;
        bannerViewModel.closeClickRunnable = () -> {
            notifyForMobileNotAllowed = false;
            bannerViewModels.remove(bannerViewModel);
        };

        if (!doNotShowAtAll)
            bannerViewModels.add(bannerViewModel);

        return bannerViewModel;
    }

    /**
     * Creates the banner hidden and adds the link text. When a start point and link are given,
     * closing also records the dismissal in shared preferences, and the link action sets the start
     * point's URL and title, opens the in-app browser and tracks the help click. Only then is the
     * banner added.
     */
    private void updateNotification(String hash,
                                    int textResourceId,
                                    WebBrowserStartPoint connectContracts,
                                    int linkResourceId) {
        BannerViewModel bannerViewModel = updateNotification(hash, textResourceId, true);

        bannerViewModel.webLinkId = R.string.link_text;

        if (connectContracts != null && linkResourceId != -1) {
            bannerViewModel.closeClickRunnable = () -> {
                notifyForMobileNotAllowed = false;
                bannerViewModels.remove(bannerViewModel);
                if (connectContracts.equals(WebBrowserStartPoint.CONNECT_MASTERUSER_CONTRACTS)) {
                    SharedPreferencesModel.setFixedNoMasterUserNotificationState(true);
                } else {
                    SharedPreferencesModel.setMobileUserNotificationState(true);
                }
            };

            bannerViewModel.webLinkClickRunnable = () -> {
                connectContracts.primaryUrl = AndroidUtil.getStringResource(linkResourceId);
                connectContracts.titleResourceId = R.string.web_title_text;
                EventBus.getDefault().post(new WebBrowserStartEvent(connectContracts, false));

                if (connectContracts.equals(WebBrowserStartPoint.CONNECT_MASTERUSER_CONTRACTS))
                    OrdersModel.sendTracking("kundencenter-app.auftragsstatus.masteruser.hilfe", false, false);
                else
                    OrdersModel.sendTracking("kundencenter-app.auftragsstatus.nutzer.hilfe", false, false);

            };
        }

        bannerViewModels.add(bannerViewModel);
    }

    /**
     * Clicks are ignored while a reload runs; otherwise the details screen opens for the order's
     * repository id.
     */
    public void onOrderClick(OrdersType order) {
        if (isReloading.get()) return;

        EventBus.getDefault().post(new LaunchOrdersDetailsEvent(order.repositoryId));
    }

    /**
     * Closing the panel shows the unfiltered list again but keeps the toggles, which apply again
     * when the panel reopens.
     */
    public void onFilterButtonClick(View v) {
        showNoDataLayout.set(false);
        filterIsOpen.set(!filterIsOpen.get());

        if (!filterIsOpen.get()) {
            updateItemModelList(resultItemViewModelList);
        } else{
            updateListAccordingToFilters();
        }
    }

    /**
     * Each toggle flips its own flag and clears the others in its group, so at most one type and
     * one state filter are on. Example: CLOSED while IN_PROGRESS is on turns IN_PROGRESS off and
     * CLOSED on.
     */
    public void onFilterClick(OrdersOverviewViewModel.Filter clickedFilter) {
        showNoDataLayout.set(false);
        switch (clickedFilter) {
            case UNKNOWN:
                break;
            case MOBILE:
                isMobile.set(!isMobile.get());
                isFixed.set(false);
                break;
            case FIXED:
                isFixed.set(!isFixed.get());
                isMobile.set(false);
                break;
            case IN_PROGRESS:
                isStateInProgress.set(!isStateInProgress.get());
                isStateClosed.set(false);
                isStateCanceled.set(false);
                break;
            case CLOSED:
                isStateClosed.set(!isStateClosed.get());
                isStateInProgress.set(false);
                isStateCanceled.set(false);
                break;
            case CANCELED:
                isStateCanceled.set(!isStateCanceled.get());
                isStateClosed.set(false);
                isStateInProgress.set(false);
                break;
        }
        updateList();
    }

    /**
     * With no active filter the unfiltered list is shown; one active filter uses the single-filter
     * match, and one from each group requires both type and state to match.
     */
    private void updateList() {
        Filter typeFilter = getActiveFilter(true);
        Filter stateFilter = getActiveFilter(false);

        if (typeFilter.equals(Filter.UNKNOWN) && !stateFilter.equals(Filter.UNKNOWN) ) {
                updateItemModelList(getListByFilter(stateFilter));
        }else if(!typeFilter.equals(Filter.UNKNOWN) && stateFilter.equals(Filter.UNKNOWN)) {
                updateItemModelList(getListByFilter(typeFilter));
        }else if(!typeFilter.equals(Filter.UNKNOWN) && !stateFilter.equals(Filter.UNKNOWN)) {
                updateItemModelList(getListByFilter(typeFilter, stateFilter));
        } else {
            updateItemModelList(resultItemViewModelList);
        }
    }

    /**
     * Returns the active filter of one group by a fixed priority, or UNKNOWN when none of its
     * flags is on.
     */
    private Filter getActiveFilter(boolean isType){
        if(isType){
            if(isMobile.get()) return Filter.MOBILE;
            else if(isFixed.get()) return Filter.FIXED;
        }else{
            if(isStateCanceled.get()) return Filter.CANCELED;
            else if(isStateClosed.get()) return Filter.CLOSED;
            else if(isStateInProgress.get()) return Filter.IN_PROGRESS;
        }

        return Filter.UNKNOWN;
    }

    private void resetFilterState() {
        isMobile.set(false);
        isFixed.set(false);
        isStateClosed.set(false);
        isStateInProgress.set(false);
        isStateCanceled.set(false);
    }

    /**
     * Compares the order's type, and for a state filter also its state, with the localized filter
     * label, ignoring case.
     */
    private List<AbstractItemViewModel> getListByFilter(Filter filter) {
        List<AbstractItemViewModel> tmpList = new ArrayList<>();
        for (OrdersOverviewItemViewModel item : itemViewModelList) {
            if (item.getOrder().type.equalsIgnoreCase(filter.getName()) || (!filter.isType && item.getOrder().state.equalsIgnoreCase(filter.getName()))) {
                tmpList.add(item);
            }
        }
        return tmpList;
    }

    /**
     * Keeps items whose type matches the first filter's label and whose state matches the
     * second's.
     */
    private List<AbstractItemViewModel> getListByFilter(Filter filter1, Filter filter2) {
        List<AbstractItemViewModel> tmpList = new ArrayList<>();
        for (OrdersOverviewItemViewModel item : itemViewModelList) {
            if (item.getOrder().type.equalsIgnoreCase(filter1.getName()) && item.getOrder().state.equalsIgnoreCase(filter2.getName())) {
                tmpList.add(item);
            }
        }
        return tmpList;
    }

    /**
     * Filter toggles, each with a label string resource and a flag telling whether it filters by
     * line type or by order state.
     */
    public enum Filter {
        MOBILE(R.string.orders_overview_filter_mobil_data, true),
        FIXED(R.string.orders_overview_filter_fixed_data, true),
        IN_PROGRESS(R.string.orders_overview_filter_state_in_progress, false),
        CLOSED(R.string.orders_overview_filter_state_closed, false),
        CANCELED(R.string.orders_overview_filter_state_canceled, false),
        UNKNOWN(R.string.orders_overview_item_state_unknown, false);

        int name;
        boolean isType;

        Filter(int name, boolean isType) {
            this.name = name;
            this.isType = isType;
        }

        public String getName() {
            return AndroidUtil.getStringResource(name);
        }

        /**
         * Maps a label to the filter whose localized string equals it ignoring case, returning
         * UNKNOWN when none matches.
         */
        public static Filter getType(String label) {
            for(Filter type: Filter.values() ) {
                if(label.equalsIgnoreCase(AndroidUtil.getStringResource(type.name))) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
