/*
 * Holds the content of one shop hero banner, maps its colour keyword to a text colour and, on tap,
 * posts the banner's url id.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.graphics.Color;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.SelectShopHeroEvent;

public class ShopHeroItemViewModel extends AbstractItemViewModel {

    public String icon;
    public String imageSource;
    public String button;
    public String text;
    public String alignment;
    public String color;
    public int urlId;

    public void onClick(View view) {
        EventBus.getDefault().post(new SelectShopHeroEvent(urlId));
    }

    /**
     * "white", "dark" (opaque grey 0xff383838) and "magenta" pick their colours; null or any other
     * value stays black. Each check compares from the literal, so a null colour is handled.
     */
    public int getTextColorAttribute(){
        int textColor = Color.BLACK;
        textColor = "white".equals(color) ? Color.WHITE : textColor;
        textColor = "dark".equals(color) ? 0xff383838 : textColor;
        textColor = "magenta".equals(color) ? Color.MAGENTA : textColor;

        return textColor;
    }
}
