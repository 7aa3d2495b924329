/*
 * Dialog that shows a fixed info layout with an OK button and a close button, both of which
 * dismiss it. The window background is set to a fully transparent color, so only the layout's own
 * drawing shows. Both button views must exist in the layout, or findViewById returns null.
 */
package de.meldalio.auth.sso;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public class UsernameInfoDialog extends Dialog
{
    public UsernameInfoDialog(Context context)
    {
        super(context, R.style.TIMAppTheme_DialogTheme);

        setContentView(R.layout.sso_info_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View.OnClickListener closeDialogListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UsernameInfoDialog.this.dismiss();
            }
        };

        findViewById(R.id.buttonOk).setOnClickListener(closeDialogListener);
        findViewById(R.id.closeDialogButton).setOnClickListener(closeDialogListener);
    }
}
