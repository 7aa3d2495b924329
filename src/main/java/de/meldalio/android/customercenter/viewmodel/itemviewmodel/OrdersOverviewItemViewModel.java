/*
 * Builds the list row for one order from an OrdersType. It chooses a mobile or fixed-line layout
 * from the order's type string and prepares the title, status, date, subtitle and per-number text.
 * The constructor fills everything once, and isUnread, which feeds the state drawable, is true at
 * that point. A tap records a tracking event that depends on the row type and hands the order back
 * to the owning OrdersOverviewViewModel.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.text.Html;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersType;
import de.meldalio.android.customercenter.util.ISO8601Util;
import de.meldalio.android.customercenter.util.OrderStateVisualUtil;
import de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel;
import de.meldalio.android.magentaservice.util.AndroidUtil;

public class OrdersOverviewItemViewModel extends AbstractItemViewModel {
    /**
     * Compared case-insensitively with order.type; any other value marks the row as an error.
     */
    public final static String FIXED_TYPE = "fixed";
    public final static String MOBILE_TYPE = "mobile";

    public String title;
    public String subtitle;
    public String type;
    public String status;
    public String orderDate;
    public int stateDrawableResource;
    public int stateColor;
    public boolean showSeperator;
    public boolean isMobile;
    /**
     * Starts true and is read when the state drawable is chosen in the constructor.
     */
    public boolean isUnread = true;
    public ObservableBoolean isError = new ObservableBoolean();
    public boolean showIcon;

    private final OrdersOverviewViewModel viewmodel;
    private final OrdersType order;

    public OrdersOverviewItemViewModel(OrdersOverviewViewModel viewmodel, OrdersType order) {
        this.viewmodel = viewmodel;
        this.order = order;
        this.showSeperator = true;
        String orderStateUnknown = AndroidUtil.getStringResource(R.string.order_state_unknown);
        this.isMobile = order.type.equalsIgnoreCase(MOBILE_TYPE);

        // For an unknown type the row is flagged as an error and the constructor stops, leaving
        // title, status, dates and colours unset.
        if (!(isMobile || order.type.equalsIgnoreCase(FIXED_TYPE))) {
            this.isError.set(true);
            return;
        }
        this.title = order.name;
        // Null is checked first, so getType never receives a null state. A state the filter maps
        // to UNKNOWN, or an empty one, also shows the unknown text.
        this.status = (order.state == null ||
                OrdersOverviewViewModel.Filter.getType(order.state).equals(OrdersOverviewViewModel.Filter.UNKNOWN) ||
                order.state.isEmpty()) ? orderStateUnknown : order.state;
        // The state icon is hidden exactly when the unknown text is shown.
        this.showIcon = !status.equals(orderStateUnknown);
        // Starts as the "since" label; the type-specific update below appends the formatted state
        // date.
        this.orderDate = AndroidUtil.getStringResource(R.string.orders_overview_item_date_since);
        if (isMobile) {
            updateMobileView();
        } else {
            updateFixedLineView();
        }
        // Runs after status is final, since colour and drawable are looked up from it.
        updateVisualAttributes();
        // The subtitle is either a tariff name or a sub heading that may hold HTML; only its text
        // is kept.
        if(subtitle != null){
            subtitle = Html.fromHtml(subtitle).toString();     // eliminate HTML tags
        }
    }

    private void updateVisualAttributes() {
        stateColor = OrderStateVisualUtil.getColorResorceForOrderState(status);
        stateDrawableResource = OrderStateVisualUtil.getDrawableResourceForOrderState(status, isUnread);
    }

    /**
     * The tracking label differs for mobile and fixed-line orders; navigation itself is delegated
     * to the owning view model.
     */
    public void onOrderClick(View view) {
        if (isMobile) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.auftragsstatus.mf.auftragsdetails");
        } else {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.auftragsstatus.fn.auftragsdetails");
        }
        viewmodel.onOrderClick(order);
    }

    /**
     * A tariff name becomes the subtitle only with exactly one related contract; with several, the
     * subtitle stays null. With at least one contract the type text lists phone numbers; otherwise
     * it is the generic mobile text.
     */
    private void updateMobileView() {
        this.orderDate = orderDate + ISO8601Util.getIsoStringFromDate(ISO8601Util.DAY_ONLY_FORMAT, order.stateDateParsed);
        if (order.getRelatedContracts() != null && order.getRelatedContracts().size() == 1) {
            this.subtitle = order.getRelatedContracts().get(0).tariffDisplayName;
        }

        if (order.getRelatedContracts() != null && order.getRelatedContracts().size() != 0) {
            updateMobileNumberList();
        } else {
            this.type = AndroidUtil.getStringResource(R.string.orders_overview_item_for_mobile_without_colon);
        }
    }

    private void updateFixedLineView() {
        this.orderDate = orderDate + ISO8601Util.getIsoStringFromDate(ISO8601Util.DAY_ONLY_FORMAT, order.stateDateParsed);
        this.subtitle = order.subHeading;
        this.type = AndroidUtil.getStringResource(R.string.orders_overview_item_for_fixedline);
    }

    public OrdersType getOrder() {
        return order;
    }

    /**
     * Builds one entry per contract from a resource format filled with the contract's 1-based
     * index, followed by its number. With numbers N1 and N2 the text is format(multi, 1) + N1 +
     * "\n" + format(multi, 2) + N2. A single contract uses the single-number format with no line
     * break.
     */
    private void updateMobileNumberList() {
        this.type = "";
        String addBr = "";
        int typeString = R.string.orders_overview_item_for_mobile;
        boolean withoutNumber = false;
        if (order.getRelatedContracts().size() > 1) {
            addBr = "\n";
            typeString = R.string.orders_overview_item_for_multi_mobile;
        }
        for (int i = 0; i < order.getRelatedContracts().size(); i++) {

            // Clears the separator for the last entry so the text doesn't end in a line break.
            if (i == order.getRelatedContracts().size() - 1) {
                addBr = "";
            }

            String number = order.getRelatedContracts().get(i).displayPhoneNumber;
            if (number != null && !number.isEmpty()) {
                this.type += String.format(AndroidUtil.getStringResource(typeString), (i + 1)) + number + addBr;
            } else {
                withoutNumber = true;
            }
        }
        // If any contract lacks a number, the whole list is replaced by the generic mobile text,
        // discarding the entries already built.
        if (withoutNumber) {
            this.type = AndroidUtil.getStringResource(R.string.orders_overview_item_for_mobile_without_colon);
        }
    }
}
