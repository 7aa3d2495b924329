package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.persistence.db.help.shop.ShopConfiguration;

/**
 * Content of the magenta tv tariff page.
 */
public class UpdateShopContentEvent  {

    public ShopConfiguration content;


    /**
     * Stored by reference; a null configuration passes through unchecked.
     */
    public UpdateShopContentEvent(ShopConfiguration content) {
        this.content = content;
    }
}
