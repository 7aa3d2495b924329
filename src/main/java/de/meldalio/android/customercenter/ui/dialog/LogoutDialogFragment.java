/*
 * Shows a logout choice dialog and reports the outcome only by posting a Bus.UI.LogoutDialogResult
 * on the default EventBus, never as a return value. onCreateDialog builds an untitled, dimmed
 * window, onCreateView inflates the layout, and onViewCreated wires the two buttons through
 * initView. The OK button maps the checked radio button to a Result via getResult, while the
 * cancel button, back press and outside touch all post CANCEL. Whoever needs the choice must be
 * subscribed on the default EventBus before the dialog closes.
 */
package de.meldalio.android.customercenter.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.Bus;

/**
 * DialogFragment shown on app logout to let the user select if the app should be terminated or
 * to relogin immediately
 */
public class LogoutDialogFragment extends DialogFragment{

    /**
     * CANCEL comes from the cancel button, back press or an outside touch; the other three values
     * come from getResult.
     */
    public static enum Result{CANCEL, LOGOUT_TERMINATE_APP, LOGOUT_RELOGIN, RELOGIN}

    /**
     * The arguments bundle stays empty, since the dialog takes no parameters.
     */
    public static LogoutDialogFragment newInstance(){
        LogoutDialogFragment fragment = new LogoutDialogFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.application_logout_dialog, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // Reached on back press or outside touch, because the dialog is set to cancel on outside
        // touch. The button handlers call dismiss() instead, which does not pass through here, so
        // each close posts exactly one result.
        postResultEvent(Result.CANCEL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before any content is attached, and here the
        // dialog has no view yet.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLUE));
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // Together with FLAG_DIM_BEHIND, this darkens whatever is behind the dialog to 0.6 of full
        // dim.
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.6f;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    private void initView(final View rootView){
        final TextView okButton = (TextView) rootView.findViewById(R.id.application_logout_dialog_ok_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is marked selected before its result is posted and the dialog is
                // dismissed.
                okButton.setSelected(true);
                postResultEvent(getResult());
                dismiss();
            }
        });

        final TextView cancelButton = (TextView) rootView.findViewById(R.id.application_logout_dialog_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelButton.setSelected(true);
                postResultEvent(Result.CANCEL);
                dismiss();
            }
        });

    }

    private Result getResult() {
        // getView() is non-null here because this only runs from the OK click handler, which needs
        // the view to exist.
        final RadioButton terminateButton = (RadioButton) getView().findViewById(R.id.logout_dialog_terminate_app);
        final RadioButton reloginButton = (RadioButton) getView().findViewById(R.id.logout_dialog_relogin_with_logout);

        // Checked in priority order, so terminate wins over relogin-with-logout. If neither is
        // checked, the result falls through to RELOGIN.
        if(terminateButton.isChecked())
            return Result.LOGOUT_TERMINATE_APP;
        else if(reloginButton.isChecked())
            return Result.LOGOUT_RELOGIN;
        else
            return Result.RELOGIN;
    }

    private void postResultEvent(final Result result){
        EventBus.getDefault().post(new Bus.UI.LogoutDialogResult(result));
    }
}
