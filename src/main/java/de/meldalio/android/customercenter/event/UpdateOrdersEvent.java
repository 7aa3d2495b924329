/*
 * Extends UpdateEvent with a list of OrdersType, which the constructor stores without copying.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersType;

import java.util.List;

/**
 * Event to update order list.
 */
public class UpdateOrdersEvent extends UpdateEvent {

    /**
     * Holds the caller's list reference, so a null list is stored as given.
     */
    public List<OrdersType> ordersList;

    public UpdateOrdersEvent(List<OrdersType> ordersList) {
        this.ordersList = ordersList;
    }
}
