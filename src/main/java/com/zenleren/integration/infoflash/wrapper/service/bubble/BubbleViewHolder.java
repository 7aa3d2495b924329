/*
 * Plain mutable holder for the state of one displayed bubble: the Bubble, its root, image and
 * close-button views, its WindowManager layout params and whether the view has been added. It has
 * no logic; every field starts null or false until set.
 */
package com.zenleren.integration.infoflash.wrapper.service.bubble;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class BubbleViewHolder {

    private Bubble mBubble = null;
    /**
     * Starts false and changes only through setViewAdded, so callers must update it themselves
     * when they add or remove the view.
     */
    private boolean mViewAdded = false;
    private ImageView mBubbleImage = null;
    private ImageView mBubbleCloseButton = null;
    private View mRootView = null;
    private WindowManager.LayoutParams  mLayoutParams = null;

    public Bubble getBubble() {
        return mBubble;
    }

    public void setBubble(Bubble mBubble) {
        this.mBubble = mBubble;
    }

    public boolean isViewAdded() {
        return mViewAdded;
    }

    public void setViewAdded(boolean mViewAdded) {
        this.mViewAdded = mViewAdded;
    }

    public ImageView getBubbleImage() {
        return mBubbleImage;
    }

    public void setBubbleImage(ImageView mBubbleImage) {
        this.mBubbleImage = mBubbleImage;
    }

    public ImageView getBubbleCloseButton() {
        return mBubbleCloseButton;
    }

    public void setBubbleCloseButton(ImageView mBubbleCloseButton) {
        this.mBubbleCloseButton = mBubbleCloseButton;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        this.mRootView = rootView;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }

    public void setLayoutParams(WindowManager.LayoutParams mLayoutParam) {
        this.mLayoutParams = mLayoutParam;
    }
}
