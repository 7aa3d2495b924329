package de.meldalio.android.customercenter.event;

/**
 * Used to select default tarif.
 */
public class SelectShopHeroEvent {

    /**
     * The event holds only the int id, never a url string.
     */
    public int urlId;

    public SelectShopHeroEvent(int urlId) {
        this.urlId = urlId;
    }
}
