/*
 * Result holding a list of OrdersType entries; getOrders returns the list as stored, which is null
 * if it was never set.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class OrdersResult extends BackendResultWithErrorCodes{
    public List<OrdersType> getOrders() {
        return orders;
    }

    List<OrdersType> orders;
}
