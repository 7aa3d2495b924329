/*
 * Called when a card at the given list position is closed.
 */
package de.meldalio.android.customercenter.view;

public interface IComsumptionCardEventHandler {
    void onClose(int itemPosition);
}
