/*
 * Event wrapping a single OrdersType, stored by the constructor.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersType;

/**
 * Used to open the {@link de.meldalio.android.customercenter.view.OrderDetailActivity}
 */

public class TrackOrderSelectedEvent {

    /**
     * Final, so the reference cannot be reassigned after construction, though null is accepted.
     */
    public final OrdersType order;

    public TrackOrderSelectedEvent(OrdersType order) {
        this.order = order;
    }
}
