/*
 * Result type that adds a list of orders to the error codes it inherits from its base class.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class FixedLineAndOrdersResult extends BackendResultWithErrorCodes
{
    List<OrdersType> orders;

    public List<OrdersType> getOrders()
    {
        return orders;
    }
}
