/*
 * Holder for a shown teaser's window view and its close and menu buttons. TeaserController keeps
 * each holder in a list and, in closeTeaser, removes getTeaserWindow() from the WindowManager, so
 * the window must be set before the teaser is closed.
 */
package com.zenleren.integration.infoflash.wrapper.service.teaser;

import android.view.View;
import android.widget.ImageButton;

public class TeaserViewHolder
{
    private View mTeaserWindow;
    private ImageButton mCloseButton;
    private ImageButton mMenuButton;

    public View getTeaserWindow() {
        return mTeaserWindow;
    }

    public void setTeaserWindow(View teaserWindow) {
        mTeaserWindow = teaserWindow;
    }

    public ImageButton getCloseButton() {
        return mCloseButton;
    }

    public void setCloseButton(ImageButton closeButton) {
        mCloseButton = closeButton;
    }

    public ImageButton getMenuButton() {
        return mMenuButton;
    }

    public void setMenuButton(ImageButton menuButton) {
        mMenuButton = menuButton;
    }
}
