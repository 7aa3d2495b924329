package de.meldalio.android.customercenter.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class TelekomSwitchCompat extends SwitchCompat {
    public TelekomSwitchCompat(Context context) {
        super(context);
    }

    public TelekomSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TelekomSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // hide and show again so the drawables jump to the new state
    @Override
    public void setChecked(boolean checked) {
        // Runs on every setChecked call. The view ends up with the same visibility it had
        // before.
        super.setChecked(checked);
        int visibility = getVisibility();
        super.setVisibility(GONE);
        super.jumpDrawablesToCurrentState();
        super.setVisibility(visibility);
    }
}
