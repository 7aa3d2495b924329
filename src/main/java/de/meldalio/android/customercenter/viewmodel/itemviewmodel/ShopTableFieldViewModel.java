/*
 * Describes one cell of a shop table: its border drawable, icon file path and title, copied from a
 * list element. A tap posts the element's id, just as a shop section does. Unlike a section, it is
 * not an item view model itself; rows group these cells.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.SelectShopContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.shop.ListElement;

public class ShopTableFieldViewModel {
    public String icon;
    public String title;
    public Drawable border;

    private int listElementId;

    public ShopTableFieldViewModel(ListElement element) {
        super();
        // Each cell loads its own border drawable from the app resources.
        this.border = App.getInstance().getDrawable(R.drawable.shop_field_border);
        // The icon is a file path under the app's private files directory: an icon name "a.png"
        // gives "<files dir>/content/images/a.png".
        this.icon = App.getInstance().getFilesDir() + "/content/images/" + element.icon;
        this.title = element.title;
        this.listElementId = element.id;
    }

    public void onClick(View view) {
        EventBus.getDefault().post(new SelectShopContentEvent(listElementId));
    }

}
