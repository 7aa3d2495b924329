/*
 * Shop page content made of one Hero and a list of ListElement, filled in by callers after
 * construction.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.persistence.db.help.shop.Hero;
import de.meldalio.android.customercenter.persistence.db.help.shop.ListElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of the magenta tv tariff page.
 */
public class UpdateShopPageEvent  {

    public Hero hero;
    public List<ListElement> listElements;

    public UpdateShopPageEvent() {
        // The list starts empty rather than null, while hero gets no default.
        listElements = new ArrayList<>();
    }
}
