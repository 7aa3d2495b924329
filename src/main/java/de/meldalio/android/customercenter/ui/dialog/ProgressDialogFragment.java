/*
 * Shows a modal progress spinner with a message, and that spinner can only be cancelled when a
 * cancel event is passed in. The event is kept as an integer id in the arguments bundle, so it
 * survives fragment recreation. On cancel, the id is resolved back through
 * Bus.ProgressDialogCancleEvent.getById and the event is posted on the default EventBus.
 * onCreateView captures the spinner view, and the dialog's show listener starts its rotation.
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

import androidx.fragment.app.DialogFragment;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.util.UiUtils;

/**
 * DialogFragment to show progress animation
 */
public class ProgressDialogFragment extends DialogFragment{

    public static final String ARG_PROGRESS_MESSAGE = "message";
    /**
     * The key keeps this spelling; readers and writers must use this exact constant.
     */
    public static final String ARG_PROGRESS_CANCLE_EVENT_ID = "cancleEventId";

    /**
     * Set in onCreateView and read when the dialog is shown, which happens after the view has been
     * created.
     */
    private View progressIndicator;

    /**
     * A null cancleEvent is stored as id -1, which makes the dialog non-cancelable in
     * onCreateDialog.
     */
    public static ProgressDialogFragment newInstance(final String progressMessage, final Bus.ProgressDialogCancleEvent cancleEvent){
        final ProgressDialogFragment fragment = new ProgressDialogFragment();

        final Bundle args = new Bundle();
        args.putString(ARG_PROGRESS_MESSAGE, progressMessage);

        if(cancleEvent != null){
            args.putInt(ARG_PROGRESS_CANCLE_EVENT_ID, cancleEvent.getId());
        }else{
            args.putInt(ARG_PROGRESS_CANCLE_EVENT_ID, -1);
        }

        fragment.setArguments(args);
        return fragment;
    }

    private int getCancelEventId(){
        // Also falls back to -1 when the key is absent, so a missing id behaves like having no
        // cancel event.
        return getArguments().getInt(ARG_PROGRESS_CANCLE_EVENT_ID, -1);
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);

        // getById can return null, for example for -1, and in that case cancelling posts nothing.
        final Bus.ProgressDialogCancleEvent cancelEvent = Bus.ProgressDialogCancleEvent.getById(getCancelEventId());

        if(cancelEvent != null)
            EventBus.getDefault().post(cancelEvent);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Routes cancel callbacks to onCancel above.
        dialog.setOnCancelListener(this);

        // The id -1 means no cancel event was given, so back press cannot dismiss the spinner.
        if(getCancelEventId() == -1){
            dialog.setCancelable(false);
        }else{
            dialog.setCancelable(true);
        }

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                startAnimation();
            }
        });
        dialog.show();
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View  view = inflater.inflate(R.layout.application_loading_progress_dialog, container, false);

        // Kept in a field because the animation starts later, from the show listener.
        progressIndicator = view.findViewById(R.id.loading_dialog_icon);
        final TelekomTextView textView = (TelekomTextView) view.findViewById(R.id.loading_dialog_text);
        textView.setText(getArguments().getString(ARG_PROGRESS_MESSAGE));

        return view;
    }

    private void startAnimation(){
        UiUtils.startRotationAnimation(progressIndicator, true);
    }
}
