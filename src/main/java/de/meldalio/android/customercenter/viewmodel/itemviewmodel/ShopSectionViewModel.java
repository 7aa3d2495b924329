/*
 * Shows one shop list element by its title and, on tap, posts its element id so the matching
 * content can be selected.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.SelectShopContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.shop.ListElement;

public class ShopSectionViewModel extends AbstractItemViewModel {

    public String title;
    private int listElementId;

    public ShopSectionViewModel(ListElement element) {
        super();
        this.title = element.title;
        // Only the id is kept from the element; the click event carries the id, not the element.
        this.listElementId = element.id;
    }

    public void onClick(View view) {
        EventBus.getDefault().post(new SelectShopContentEvent(listElementId));
    }
}
