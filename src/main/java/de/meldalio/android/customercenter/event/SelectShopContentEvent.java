package de.meldalio.android.customercenter.event;

/**
 * Used to select default tarif.
 */
public class SelectShopContentEvent {

    /**
     * A plain int id; the constructor does no range check.
     */
    public int listElementId;

    public SelectShopContentEvent(int listElementId) {
        this.listElementId = listElementId;
    }
}
