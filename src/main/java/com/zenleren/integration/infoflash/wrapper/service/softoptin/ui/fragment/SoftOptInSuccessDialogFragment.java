/*
 * Builds a dialog from a custom layout with a message and one button. Pressing the button records
 * the opt-in on the shared SoftOptInController, dismisses the dialog and finishes the hosting
 * activity.
 */
package com.zenleren.integration.infoflash.wrapper.service.softoptin.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenleren.integration.infoflash.R;
import com.zenleren.integration.infoflash.wrapper.service.di.Container;
import com.zenleren.integration.infoflash.wrapper.service.softoptin.SoftOptInController;

public class SoftOptInSuccessDialogFragment extends AbstractSoftOptInDialogFragment implements View.OnClickListener {

    private Button mOkButton = null;
    private SoftOptInController mSoftOptInController;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView below.
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_fragment_soft_opt_in_success, null);
        ((TextView) v.findViewById(R.id.message)).setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
        mOkButton = (Button) v.findViewById(R.id.button);
        mOkButton.setTypeface(getCustomTypeface("TeleGroteskNext-Thin.ttf"));
        mOkButton.setOnClickListener(this);

        mSoftOptInController = (SoftOptInController) Container.getInstance()
                .get("com.zenleren.integration.infoflash.SoftOptInController");

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(v); // set custom root

        return builder.create();

    }

    @Override
    public void onClick(View v) {

        if (v == mOkButton) {
            // The opt-in flag is set before the dialog is dismissed and the activity finished, so
            // it is recorded before the screen closes.
            mSoftOptInController.setUserOptedIn(true);
            getDialog().dismiss();
            getActivity().finish();
        }

    }
}
