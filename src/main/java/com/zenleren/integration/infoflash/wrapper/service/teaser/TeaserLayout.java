/*
 * Root layout of a teaser window that turns a back-key press into closing the teaser. On back it
 * fetches the TeaserController from the Container by SERVICE_NAME and calls closeTeaser, which
 * removes the window and reports the closed event.
 */
package com.zenleren.integration.infoflash.wrapper.service.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.sdk.utils.D360Logger;

import java.lang.ref.WeakReference;

public class TeaserLayout extends ConstraintLayout
{
    private static final String TAG = "TeaserLayout";

    /**
     * Weak, so the view does not keep the action or holder alive; both stay null until the setters
     * run, and get() can return null once they are collected.
     */
    private WeakReference<TeaserAction> mTeaserActionRef = null;
    private WeakReference<TeaserViewHolder> mTeaserViewHolderRef = null;

    public TeaserLayout(Context context) {
        super(context);
    }

    public TeaserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TeaserLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTeaserAction(TeaserAction teaserAction) {
        mTeaserActionRef = new WeakReference<>(teaserAction);
    }

    public void setTeaserViewHolder(TeaserViewHolder teaserViewHolder) {
        mTeaserViewHolderRef = new WeakReference<>(teaserViewHolder);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of a back press closes the teaser and is consumed; the matching
        // key-up and every other key go through the normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Without both references set, the press is handled as in any ConstraintLayout.
            if (mTeaserActionRef == null || mTeaserViewHolderRef == null)
                return super.dispatchKeyEvent(event);

            D360Logger.d(
                    String.format("[%s#dispatchKeyEvent()] Back-button pressed. Closing the teaser", TAG));

            TeaserController controller = (TeaserController) Container
                    .getInstance().get(TeaserController.SERVICE_NAME);

            controller.closeTeaser(mTeaserActionRef.get(), mTeaserViewHolderRef.get());

            return true;
        } else {

            return super.dispatchKeyEvent(event);
        }

    }
}
