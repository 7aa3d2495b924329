/*
 * LinearLayout that records the AttributeSet it was created with and its last gravity, so that the
 * copy constructors can build a new layout mirroring an existing one. A copy takes the source's
 * attributes, layout params, orientation, gravity, bounds and padding; the second copy constructor
 * then sets a new background resource or reuses the source background.
 */
package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@SuppressWarnings("unused")
public class BubbleLayout extends LinearLayout {

    /**
     * Stays null when the context-only constructor is used, and copies of such a layout then pass
     * null attributes.
     */
    private AttributeSet attrs;
    private int gravity;

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
    }


    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        // Recorded on each call so the copy constructor can read it back from the source.
        this.gravity = gravity;
    }

    public BubbleLayout(Context context, BubbleLayout view) {
        super(context, view.attrs);
        this.attrs = view.attrs;
        // The same LayoutParams instance is passed on, so the copy and the source share one params
        // object.
        super.setLayoutParams(view.getLayoutParams());
        super.setOrientation(view.getOrientation());
        super.setGravity(view.gravity);
        super.setRight(view.getRight());
        super.setLeft(view.getLeft());
        super.setTop(view.getTop());
        super.setBottom(view.getBottom());
        super.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());

    }

    /**
     * Copy Constructor with background change
     *
     * @param context           the Context
     * @param view              the view that has to be copied
     * @param drawableResoureId the new to be drawable, which has to be set as view background
     */
    public BubbleLayout(Context context, BubbleLayout view, Integer drawableResoureId) {
        this(context, view);
        // A null id keeps the source's own Drawable instance as the background.
        if (drawableResoureId != null)
            super.setBackgroundResource(drawableResoureId);
        else
            super.setBackground(view.getBackground());
    }


}
