/*
 * A LinearLayout list row that shows its checked state through its background color, but only
 * after setSelectable(true) has been called. setChecked and toggle both go through one handler,
 * which ignores rows that are not selectable and values that have not changed.
 */
package de.meldalio.android.magentaservice.fragment;

import android.content.Context;
import android.widget.Checkable;
import android.widget.LinearLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.magentaservice.util.view.SelectableView;

public abstract class BaseListElementView extends LinearLayout implements Checkable, SelectableView {

    private boolean selectable;
    /**
     * Changed only by handleCheckedState, so it stays false while the row is not selectable.
     */
    private boolean checked;

    public BaseListElementView(Context context) {
        super(context);
        setSaveEnabled(true);
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void setChecked(boolean checked) {
        handleCheckedState(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        handleCheckedState(!this.checked);
    }

    /**
     * A row that is not selectable keeps its state and color; an unchanged value skips the
     * repaint.
     */
    private void handleCheckedState(boolean newChecked) {
        if (selectable) {
            if (checked == newChecked) return;
            if (newChecked)
                setBackgroundColor(getResources().getColor(R.color.list_item_focused));
            else
                setBackgroundColor(getResources().getColor(R.color.list_item_normal));
            checked = newChecked;
        }
    }

}
