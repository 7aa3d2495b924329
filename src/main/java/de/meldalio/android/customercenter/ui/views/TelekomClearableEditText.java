/*
 * An edit text that puts a delete-all icon in its end compound-drawable slot and clears the text
 * when that slot is tapped. updateClearIcon decides whether the icon shows and runs after every
 * text change and focus change. onTouchEvent checks whether a finger was lifted over the end
 * drawable.
 */
package de.meldalio.android.customercenter.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import de.meldalio.android.customercenter.R;

/**
 * The app's text field with a button at its end that deletes the whole text; the button shows
 * while the field has focus and text.
 */
public class TelekomClearableEditText extends TelekomEditText {

    private Drawable clearIcon;

    public TelekomClearableEditText(Context context) {
        super(context);
        init();
    }

    public TelekomClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TelekomClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_icon_delete_all_text);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Run once here so that text set before the listener existed, such as from the layout,
        // gets the right icon state.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearIcon == null) {
            return;
        }
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Start, top and bottom drawables are kept; only the end slot changes, so it holds the
        // clear icon or nothing and any other end drawable is dropped.
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // The hit area is the icon's width at the end edge, inside the padding. Example, left to
        // right: width 400, right padding 16 and an icon 48 wide give x >= 336. Right to left, the
        // end is the left edge, so x <= left padding + 48.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (rtl ? event.getX() <= getPaddingLeft() + end.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width())) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
