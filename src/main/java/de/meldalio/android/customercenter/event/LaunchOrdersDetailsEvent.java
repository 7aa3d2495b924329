/*
 * Carries the boxed orders id, which may be null, for the orders details screen.
 */
package de.meldalio.android.customercenter.event;

public class LaunchOrdersDetailsEvent {
    public Long ordersId;

    public LaunchOrdersDetailsEvent(Long ordersId){
        this.ordersId = ordersId;
    }
}
