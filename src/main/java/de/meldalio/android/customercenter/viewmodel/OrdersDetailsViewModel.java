/*
 * Turns one cached order, looked up by id through OrdersModel, into display strings, flags and
 * lists of item view models for an order details screen. The constructor and each server answer
 * signalled by UpdateOrdersEvent both run updateOrder, which sets the header fields and then picks
 * either the mobile branch or the fixed-line branch to fill the remaining lists. The two branches
 * share positionItemViewModelList, each filling it from a different source. Every date reaches the
 * view through formatDate, so a missing date shows as an empty string.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersType;
import de.meldalio.android.customercenter.event.UpdateOrdersEvent;
import de.meldalio.android.customercenter.model.OrdersModel;
import de.meldalio.android.customercenter.util.ISO8601Util;
import de.meldalio.android.customercenter.util.OrderStateVisualUtil;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsContractsItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsMobileOrderTarifItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOptionItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOrderPositionsItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsPositionItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsTarifItemViewModel;
import de.meldalio.android.magentaservice.util.AndroidUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OrdersDetailsViewModel extends AbstractViewModel {
    /**
     * Application context, taken in the constructor and used only to resolve string resources in
     * the update methods.
     */
    private Context context;
    private Long ordersId;
    /**
     * Last result of OrdersModel.getOrderById; null until the model holds the order, which is what
     * startUpdate checks.
     */
    private OrdersType order;

    public String orderName;
    public String orderState;
    public int stateColor;
    public int stateDrawableResource;
    public String orderNumber;
    public String orderDate;
    public String stateDate;
    public String provisioningDate;
    /**
     * The logistics fields start empty or false so that a fixed-line order, which never runs
     * updateLogistics, still exposes defined values.
     */
    public String logisticDate = "";
    public boolean logisticPrio = false;
    public String logisticName = "";
    public String logisticAddress = "";
    public String logisticCity = "";
    public boolean hasLogisticData = false;
    public boolean showStateDrawable;
    public boolean isMobile = false;
    public String subHeading = "";

    public List<OrderDetailsContractsItemViewModel> contractsItemViewModelList;
    public List<OrderDetailsTarifItemViewModel> tarifItemViewModelList;
    public List<OrderDetailsOrderPositionsItemViewModel> orderPositionsItemViewModelList;
    public List<OrderDetailsOptionItemViewModel> optionItemViewModelList;
    public List<OrderDetailsPositionItemViewModel> positionItemViewModelList;
    public List<OrderDetailsDeliveryItemViewModel> deliveriesItemViewModelList;
    public List<OrderDetailsMobileOrderTarifItemViewModel> mobileOrderTarifItemViewModelList;

    /**
     * Loads the order at once from whatever OrdersModel already holds; if it is not there yet, the
     * fields stay unset until an UpdateOrdersEvent with a server answer arrives.
     */
    public OrdersDetailsViewModel(Long ordersId) {
        this.ordersId = ordersId;
        this.context = App.getModule().getAppContext().getApplicationContext();
        updateOrder(OrdersModel.getOrderById(this.ordersId));
    }

    /**
     * Requests new data from the model only while no order is known; an order that is already
     * loaded is not refreshed from here.
     */
    @Override
    public void startUpdate() {
        if (order == null) {
            OrdersModel.startUpdateViewModels();
        }
    }

    /**
     * This handler has no caller in this class and is reached through the UpdateOrdersEvent type
     * it takes.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateOrdersEvent event) {
        // The spinner stays on while the server has not answered and is switched off on the event
        // that carries the answer.
        showContentSpinner.set(!event.answerReceivedFromServer);

        if (!event.answerReceivedFromServer) return;

        // Reads the order again by the same id, so data the model changed is applied to every
        // field and list.
        updateOrder(OrdersModel.getOrderById(this.ordersId));
    }

    /**
     * Header fields are set first, then the contracts and MSISDN lists, which are built for both
     * order types, then the lists of the matching branch.
     */
    private void updateOrder(OrdersType order) {
        this.order = order;

        // With no order, the method stores null and returns without touching the public fields,
        // which keep their earlier values; startUpdate will then request data again.
        if (this.order == null) {
            return;
        }

        this.orderName = order.name;

        String stateText;

        // The raw state is shown only if the overview filter knows it and it is not empty;
        // otherwise the localized unknown-state text is shown.
        if (OrdersOverviewViewModel.Filter.getType(order.state).equals(OrdersOverviewViewModel.Filter.UNKNOWN) || order.state.isEmpty()) {
            stateText = AndroidUtil.getStringResource(R.string.order_state_unknown);
        } else {
            stateText = order.state;
        }

        this.orderState = stateText;

        // The colour and drawable are looked up from the raw state code, not from stateText, so an
        // unknown state still gets whatever visuals OrderStateVisualUtil gives that code.
        String stateCode = order.state;
        this.stateColor = OrderStateVisualUtil.getColorResorceForOrderState(stateCode);
        this.stateDrawableResource = OrderStateVisualUtil.getDrawableResourceForOrderState(stateCode, false);
        this.showStateDrawable = OrderStateVisualUtil.hasDrawableForOrderState(stateCode);
        this.orderNumber = order.orderId;
        this.orderDate = formatDate(order.originalOrderDateParsed);
        this.stateDate = formatDate(order.stateDateParsed);

        updateContractsItemViewModelList();
        updateOrderPosition();

        // Only the exact type string "mobile" takes this branch; any other value, null included,
        // is handled as a fixed-line order.
        if ("mobile".equals(order.type)) {
            updateMobileTarifItemViewModelList();
            updateMobileOrderPositionsItemViewModelList();
            updateLogistics();
            isMobile = true;
        } else {
            // provisioningDate is assigned only when the order has one, so on a refresh it can
            // keep a value from an earlier order.
            if (order.provisioningDate != null) {
                this.provisioningDate = formatDate(ISO8601Util.parseDateStringIfNotNull(order.provisioningDate));
            }
            this.subHeading = order.subHeading;
            updateTarifItemViewModelList();
            updateOptionsItemViewModelList();
            updatePositionsItemViewModelList();
        }
    }

    /**
     * Builds one entry per related MSISDN, with a label, the number and its porting and activation
     * dates; the list is empty, not null, when the order has no mobile positions.
     */
    private void updateOrderPosition() {
        orderPositionsItemViewModelList = new ArrayList<>();

        if ((order.orderPositions != null) && (order.orderPositions.mobileOrderPositions != null) && (order.orderPositions.mobileOrderPositions.getRelatedMSISDN() != null)) {
            for (int i = 0; i < order.orderPositions.mobileOrderPositions.getRelatedMSISDN().size(); i++) {
                OrdersType.MSISDN msisdn = order.orderPositions.mobileOrderPositions.getRelatedMSISDN().get(i);
                OrderDetailsOrderPositionsItemViewModel tempOrderPositionsItemViewModel = new OrderDetailsOrderPositionsItemViewModel();
                
                // if only one msisdn exists, use order text without the overall order number
                if (order.orderPositions.mobileOrderPositions.getRelatedMSISDN().size() == 1) {
                    tempOrderPositionsItemViewModel.msisdnNumber = context.getString(R.string.orders_details_contract_msisdn_text);
                } else {
                    // more than one order exist use format to this overall order number
                    tempOrderPositionsItemViewModel.msisdnNumber = String.format(context.getString(R.string.orders_details_contract_msisdn_text_multiple), String.format(Locale.getDefault(), "%02d", i + 1));
                }
                tempOrderPositionsItemViewModel.msisdnText = msisdn.msisdn;
                // A missing porting or activation date gives an empty string through formatDate
                // instead of failing.
                tempOrderPositionsItemViewModel.mnpDateText = formatDate(ISO8601Util.parseDateStringIfNotNull(msisdn.mnpDate));
                tempOrderPositionsItemViewModel.activationDateText = formatDate(ISO8601Util.parseDateStringIfNotNull(msisdn.activationDate));
                this.orderPositionsItemViewModelList.add(tempOrderPositionsItemViewModel);
            }
        }
    }

    /**
     * Fills the delivery window, priority flag, address lines and delivery list; if logisticData
     * is null, nothing changes and hasLogisticData keeps its earlier value.
     */
    private void updateLogistics() {
        if (order.logisticData != null) {
            // Only the first fifoData entry is used, and its week start and end dates are placed
            // into one localized text.
            if (order.logisticData.fifoData != null && order.logisticData.fifoData.size() > 0) {
                this.logisticDate = String.format(context.getString(R.string.orders_details_logistics_date),
                        formatDate(ISO8601Util.parseDateStringIfNotNull(order.logisticData.fifoData.get(0).weekStartDate)),
                        formatDate(ISO8601Util.parseDateStringIfNotNull(order.logisticData.fifoData.get(0).weekEndDate))
                );
                this.logisticPrio = order.logisticData.fifoData.get(0).prio;
            }

            // Name, address and city are reset before being rebuilt, so a refresh does not add
            // text to the lines of the earlier order.
            this.logisticName = this.logisticAddress = this.logisticCity = "";
            if (order.logisticData.getDeliveryAddress() != null) {
                // Each part adds a trailing space only after the first half of its pair, so a
                // first name with no surname leaves the name ending in a space.
                if (order.logisticData.getDeliveryAddress().firstName != null)
                    this.logisticName = this.logisticName.concat(order.logisticData.deliveryAddress.firstName).concat(" ");
                if (order.logisticData.getDeliveryAddress().surName != null)
                    this.logisticName = this.logisticName.concat(order.logisticData.deliveryAddress.surName);
                if (order.logisticData.getDeliveryAddress().street != null)
                    this.logisticAddress = this.logisticAddress.concat(order.logisticData.deliveryAddress.street).concat(" ");
                if (order.logisticData.getDeliveryAddress().houseNr != null)
                    this.logisticAddress = this.logisticAddress.concat(order.logisticData.deliveryAddress.houseNr);
                if (order.logisticData.getDeliveryAddress().zipCode != null)
                    this.logisticCity = this.logisticCity.concat(order.logisticData.deliveryAddress.zipCode).concat(" ");
                if (order.logisticData.getDeliveryAddress().city != null)
                    this.logisticCity = this.logisticCity.concat(order.logisticData.deliveryAddress.city);
            }

            this.deliveriesItemViewModelList = new ArrayList<>();

            // Deliveries are numbered from one in their headers: the entry at index 0 gets header
            // number 1.
            if (order.logisticData.getDeliveries() != null && order.logisticData.getDeliveries().size() > 0) {
                for (int i = 0; i < order.logisticData.getDeliveries().size(); i++) {
                    OrdersType.Delivery delivery = order.logisticData.getDeliveries().get(i);

                    OrderDetailsDeliveryItemViewModel tempDeliveryItemViewModel = new OrderDetailsDeliveryItemViewModel();
                    // Every delivery gets the zip code of the single delivery address of the
                    // order, not an address of its own.
                    if (order.logisticData != null && order.logisticData.deliveryAddress != null) {
                        tempDeliveryItemViewModel.deliveryAdresssZipCode = order.logisticData.deliveryAddress.zipCode;
                    }
                    tempDeliveryItemViewModel.deliveryHeader = String.format(context.getString(R.string.orders_details_deliveries_delivery_header), i + 1);
                    // Return eligibility is worked out only when the delivery has a number and the
                    // order has a parsed state date.
                    if (delivery.deliveryNumber != null && order.stateDateParsed != null) {
                        tempDeliveryItemViewModel.deliveryNumber = delivery.deliveryNumber;

                        Date orderDate = new Date();
                        long diffInMillisec = orderDate.getTime() - order.stateDateParsed.getTime();

                        // TimeUnit.convert cuts off the remainder, so 28 days and 23 hours after
                        // the state date counts as 28 days and a return is still possible, while
                        // 29 full days turns it off.
                        boolean lessThan28Days = TimeUnit.DAYS.convert(diffInMillisec, TimeUnit.MILLISECONDS) <= 28;
                        tempDeliveryItemViewModel.isReturnPossible = !delivery.deliveryNumber.isEmpty() && lessThan28Days;
                    }
                    // A packet number replaces the delivery number shown, but isReturnPossible
                    // stays based on the delivery number checked above.
                    if (delivery.packetNumber != null)
                        tempDeliveryItemViewModel.deliveryNumber = delivery.packetNumber;
                    if (delivery.trackingLink != null)
                        tempDeliveryItemViewModel.trackingLink = delivery.trackingLink;
                    if (delivery.getArticles() != null && delivery.getArticles().size() > 0) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (OrdersType.Article article : delivery.getArticles()) {
                            // A non-zero quality goes with the article name into the quantity
                            // format; zero shows the bare name. Each article ends with a newline,
                            // so the product string ends with one too.
                            if (article.quality != 0)
                                stringBuilder.append(String.format(context.getString(R.string.orders_details_deliveries_product_multiple), article.quality, article.articleShortName));
                            else
                                stringBuilder.append(article.articleShortName);
                            stringBuilder.append("\n");
                        }
                        tempDeliveryItemViewModel.productString = stringBuilder.toString();

                    }

                    this.deliveriesItemViewModelList.add(tempDeliveryItemViewModel);
                }
            }

            // Set whenever logisticData exists, even when it has no fifo data, address or
            // deliveries.
            this.hasLogisticData = true;
        }
    }

    /**
     * Makes one item per mobile tariff; each of the three option texts stays unset when its array
     * is null or empty.
     */
    private void updateMobileTarifItemViewModelList() {
        mobileOrderTarifItemViewModelList = new ArrayList<>();

        if ((order.orderPositions != null) && (order.orderPositions.mobileOrderPositions != null) && (order.orderPositions.mobileOrderPositions.getTariffs() != null)) {
            for (int i = 0; i < order.orderPositions.mobileOrderPositions.getTariffs().size(); i++) {
                OrdersType.Tariff tariff = order.orderPositions.mobileOrderPositions.getTariffs().get(i);
                OrderDetailsMobileOrderTarifItemViewModel tempOrderTarifItemViewModel = new OrderDetailsMobileOrderTarifItemViewModel();
                tempOrderTarifItemViewModel.tariffDisplayName = tariff.tariffDisplayName;

                if ((tariff.deletedOptions != null) && (tariff.deletedOptions.length > 0)) {
                    // TextUtils.join puts ", " between the elements, so options {"A","B"} become
                    // "A, B".
                    tempOrderTarifItemViewModel.deletedOptionsText = TextUtils.join(", ", tariff.deletedOptions);
                }

                if ((tariff.addedOptions != null) && (tariff.addedOptions.length > 0)) {
                    tempOrderTarifItemViewModel.addedOptionsText = TextUtils.join(", ", tariff.addedOptions);
                }

                if ((tariff.changedOptions != null) && (tariff.changedOptions.length > 0)) {
                    tempOrderTarifItemViewModel.changedOptionsText = TextUtils.join(", ", tariff.changedOptions);
                }

                this.mobileOrderTarifItemViewModelList.add(tempOrderTarifItemViewModel);
            }
        }
    }

    /**
     * Added BMP entries come first, then canceled ones, and each item carries the matching added
     * or deleted label next to the name.
     */
    private void updateTarifItemViewModelList() {
        tarifItemViewModelList = new ArrayList<>();

        if ((order.orderPositions != null) && (order.orderPositions.fixedOrderPositions != null)) {
            List<String> addedTariffs = order.orderPositions.fixedOrderPositions.getAddedBMPs();
            if ((addedTariffs != null) && (order.orderPositions.fixedOrderPositions.getAddedBMPs().size() > 0)) {
                for (int i = 0; i < order.orderPositions.fixedOrderPositions.getAddedBMPs().size(); i++) {
                    OrderDetailsTarifItemViewModel tempTarifItemViewModel = new OrderDetailsTarifItemViewModel();
                    tempTarifItemViewModel.tarifOptionText = context.getString(R.string.orders_details_tarif_options_added);
                    tempTarifItemViewModel.tariffDisplayName = order.orderPositions.fixedOrderPositions.getAddedBMPs().get(i);
                    this.tarifItemViewModelList.add(tempTarifItemViewModel);
                }
            }

            // The canceled list is read only when fixedOrderPositions exists, because the outer
            // condition guards both loops.
            if ((order.orderPositions.fixedOrderPositions.getCanceledBMPs() != null) && (order.orderPositions.fixedOrderPositions.getCanceledBMPs().size() > 0)) {
                for (int i = 0; i < order.orderPositions.fixedOrderPositions.getCanceledBMPs().size(); i++) {
                    OrderDetailsTarifItemViewModel tempTarifItemViewModel = new OrderDetailsTarifItemViewModel();
                    tempTarifItemViewModel.tarifOptionText = context.getString(R.string.orders_details_tarif_options_deleted);
                    tempTarifItemViewModel.tariffDisplayName = order.orderPositions.fixedOrderPositions.getCanceledBMPs().get(i);
                    this.tarifItemViewModelList.add(tempTarifItemViewModel);
                }
            }
        }
    }

    /**
     * Same order as the tariff list, built from ZMP entries into key/text pairs: all added
     * options, then all canceled options.
     */
    private void updateOptionsItemViewModelList() {
        optionItemViewModelList = new ArrayList<>();

        if ((order.orderPositions != null) && (order.orderPositions.fixedOrderPositions != null)) {
            List<String> addedZMPs = order.orderPositions.fixedOrderPositions.getAddedZMPs();
            if ((addedZMPs != null) && (order.orderPositions.fixedOrderPositions.getAddedZMPs().size() > 0)) {
                for (int i = 0; i < order.orderPositions.fixedOrderPositions.getAddedZMPs().size(); i++) {
                    OrderDetailsOptionItemViewModel tempOptionsItemViewModel = new OrderDetailsOptionItemViewModel();
                    tempOptionsItemViewModel.optionsKey = context.getString(R.string.orders_details_tarif_options_added);
                    tempOptionsItemViewModel.optionsText = order.orderPositions.fixedOrderPositions.getAddedZMPs().get(i);
                    this.optionItemViewModelList.add(tempOptionsItemViewModel);
                }
            }

            if ((order.orderPositions.fixedOrderPositions.getCanceledZMPs() != null) && (order.orderPositions.fixedOrderPositions.getCanceledZMPs().size() > 0)) {
                for (int i = 0; i < order.orderPositions.fixedOrderPositions.getCanceledZMPs().size(); i++) {
                    OrderDetailsOptionItemViewModel tempOptionsItemViewModel = new OrderDetailsOptionItemViewModel();
                    tempOptionsItemViewModel.optionsKey = context.getString(R.string.orders_details_tarif_options_deleted);
                    tempOptionsItemViewModel.optionsText = order.orderPositions.fixedOrderPositions.getCanceledZMPs().get(i);
                    this.optionItemViewModelList.add(tempOptionsItemViewModel);
                }
            }
        }
    }

    /**
     * Mobile positions come only from the articles of the first delivery; articles of later
     * deliveries are not listed here.
     */
    private void updateMobileOrderPositionsItemViewModelList() {
        positionItemViewModelList = new ArrayList<>();

        if (order.logisticData != null && order.logisticData.getDeliveries() != null && order.logisticData.getDeliveries().size() > 0
                && order.logisticData.getDeliveries().get(0).getArticles() != null) {
            for (int i = 0; i < order.logisticData.getDeliveries().get(0).getArticles().size(); i++) {
                OrdersType.Article article = order.logisticData.getDeliveries().get(0).getArticles().get(i);
                OrderDetailsPositionItemViewModel tempPositionItemViewModel = new OrderDetailsPositionItemViewModel();

                // A non-zero quality chooses the format that shows the quantity and the name;
                // otherwise the single-item format is used with the name alone.
                if (article.quality != 0) {
                    tempPositionItemViewModel.positionText = String.format(context.getString(R.string.orders_details_positions_text_multiple), article.quality, article.articleShortName);
                } else {
                    tempPositionItemViewModel.positionText = String.format(context.getString(R.string.orders_details_positions_text), article.articleShortName);
                }
                this.positionItemViewModelList.add(tempPositionItemViewModel);
            }
        }
    }

    /**
     * Fixed-line positions are the hardware product names, each put through the single-item
     * positions format; this list takes the place of the mobile one in positionItemViewModelList.
     */
    private void updatePositionsItemViewModelList() {
        positionItemViewModelList = new ArrayList<>();

        if ((order.orderPositions != null) && (order.orderPositions.fixedOrderPositions != null) && (order.orderPositions.fixedOrderPositions.getHardwareProducts() != null)) {
            if (order.orderPositions.fixedOrderPositions.getHardwareProducts().size() > 0) {
                for (int i = 0; i < order.orderPositions.fixedOrderPositions.getHardwareProducts().size(); i++) {
                    OrderDetailsPositionItemViewModel tempPositionItemViewModel = new OrderDetailsPositionItemViewModel();
                    tempPositionItemViewModel.positionText = String.format(context.getString(R.string.orders_details_positions_text), order.orderPositions.fixedOrderPositions.getHardwareProducts().get(i));
                    this.positionItemViewModelList.add(tempPositionItemViewModel);
                }
            }
        }
    }

    /**
     * Makes one item per related contract that has a phone number or a tariff name; contracts with
     * neither are skipped.
     */
    private void updateContractsItemViewModelList() {
        contractsItemViewModelList = new ArrayList<>();

        if (order.getRelatedContracts() != null) {
            for (int i = 0; i < order.getRelatedContracts().size(); i++) {
                OrdersType.Contract contract = order.getRelatedContracts().get(i);
                OrderDetailsContractsItemViewModel tempContractsItemViewModel = new OrderDetailsContractsItemViewModel();

                if (!TextUtils.isEmpty(contract.displayPhoneNumber)) {
                    // if only one msisdn exists, use order text without the overall order number
                    if (order.getRelatedContracts().size() == 1) {
                        tempContractsItemViewModel.mobileNumberText = String.format(context.getString(R.string.orders_details_contract_mobile_text), contract.displayPhoneNumber);
                    } else {
                        // more than one order exist use format to this overall order number
                        tempContractsItemViewModel.mobileNumberText = String.format(context.getString(R.string.orders_details_contract_mobile_text_multiple), String.format(Locale.getDefault(), "%02d", i + 1), contract.displayPhoneNumber);
                    }
                }

                if (!TextUtils.isEmpty(contract.tariffDisplayName)) {
                    tempContractsItemViewModel.contractText = String.format(context.getString(R.string.orders_details_contract_name_text), contract.tariffDisplayName);
                }

                // An item is added when at least one of its two texts was set, so an item can have
                // a phone text and no tariff text, or the reverse.
                if (!TextUtils.isEmpty(contract.displayPhoneNumber) || !TextUtils.isEmpty(contract.tariffDisplayName)) {
                    this.contractsItemViewModelList.add(tempContractsItemViewModel);
                }
            }
        }
    }

    /**
     * Returns "" for null, so callers can pass the result of parseDateStringIfNotNull straight in.
     */
    private String formatDate(Date date) {
        if (date == null) {
            return "";
        }

        // A new formatter is made on each call rather than shared in a field; the German pattern
        // gives a two-digit day and month and a four-digit year, separated by dots.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
        return sdf.format(date);
    }
}
