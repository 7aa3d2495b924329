/*
 * A plain Dialog whose caller, once its content is set, fills text views by id and marks views
 * that dismiss it. The dialog itself is the one click listener that every close view shares.
 */
package de.meldalio.android.customercenter.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class HintDialog extends Dialog implements View.OnClickListener{

    public HintDialog(Context context) {
        super(context);
    }

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setText(int id, CharSequence text) {
        final View view = findViewById(id);
        // Ids that are missing or that are not TextViews are ignored silently, with no error.
        if (view != null && view instanceof TextView)
            ((TextView) view).setText(text);
    }

    public void setCloseAction(int id) {
        final View view = findViewById(id);
        if (view == null)
            return;
        // Each marked view routes to onClick below, so a tap on any of them dismisses the dialog.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
