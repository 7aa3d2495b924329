/*
 * Shows a customizable alert with up to three buttons and an optional checkbox, and reports the
 * user's choice by posting a Bus.AlertDialogEvent on the default EventBus. Every text and the
 * event ids are kept in the fragment's arguments bundle, not in fields, so they outlive fragment
 * recreation. Each click dismisses the dialog first, then resolves the event by the stored id and
 * a type: 1 for positive, 2 for negative or cancel, 3 for neutral. The positive button posts the
 * checked event instead when the checkbox is ticked. A missing event is stored as id -1, and then
 * nothing is posted when lookup yields null.
 */
package de.meldalio.android.customercenter.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;

import com.meldalio.util.TextUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

/**
 * Alert dialog which is customizable. Three buttons and an optional checkbox are supported.
 * Button clicks and cancel post the configured Bus.AlertDialogEvent.
 */
public class AlertDialogFragment extends DialogFragment {
    public static final String ARG_POSITIVE_BUTTON_TEXT = "de.meldalio.android.customercenter.dialog.ARG_POSITIVE_BUTTON_TEXT";
    public static final String ARG_NEGATIVE_BUTTON_TEXT = "de.meldalio.android.customercenter.dialog.ARG_NEGATIVE_BUTTON_TEXT";
    public static final String ARG_NEUTRAL_BUTTON_TEXT  = "de.meldalio.android.customercenter.dialog.ARG_NEUTRAL_BUTTON_TEXT";
    public static final String ARG_TITLE                = "de.meldalio.android.customercenter.dialog.ARG_TITLE";
    public static final String ARG_MESSAGE              = "de.meldalio.android.customercenter.dialog.ARG_MESSAGE";
    public static final String ARG_CHECKBOX_TEXT        = "de.meldalio.android.customercenter.dialog.ARG_CHECKBOX_TEXT";
    public static final String ARG_BUTTON_EVENT_ID      = "buttonEventId";
    public static final String ARG_CHECKED_EVENT_ID     = "checkedEventId";


    private TelekomTextView dialogTitle;
    private TelekomTextView dialogMessage;
    private TelekomTextView positiveButton;
    private TelekomTextView negativeButton;
    private TelekomTextView neutralButton;

    CheckBox                checkbox;
    private boolean         positiveButtonIsMargenta;

    /**
     * Stores the texts only; with no event ids in the bundle, the id getters fall back to -1, the
     * same value a null event produces in the full factory.
     */
    public static AlertDialogFragment newInstance(
            String title, String message,
            String positiveButtonText,
            String negativeButtonText,
            String neutralButtonText,
            String checkboxText,
            AlertDialogResponseHandler handler) {

        final AlertDialogFragment dialogFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MESSAGE, message);
        bundle.putString(ARG_POSITIVE_BUTTON_TEXT, positiveButtonText);
        bundle.putString(ARG_NEGATIVE_BUTTON_TEXT, negativeButtonText);
        bundle.putString(ARG_NEUTRAL_BUTTON_TEXT, neutralButtonText);
        bundle.putString(ARG_CHECKBOX_TEXT, checkboxText);
        dialogFragment.setArguments(bundle);

        return dialogFragment;
    }

    /**
     * Positive-only dialog; the given event becomes the shared button event, looked up as type 1
     * on click.
     */
    public static AlertDialogFragment newInstance(String title, String message,
                                                  String positiveButtonText, Bus.AlertDialogEvent positiveButtonEvent) {
        return newInstance(title, message, positiveButtonText, null, null, positiveButtonEvent, null, null);
    }

    public static AlertDialogFragment newInstance(String title, String message,
                                                  String positiveButtonText, Bus.AlertDialogEvent positiveButtonEvent,
                                                  String checkboxText, Bus.AlertDialogEvent checkedEvent) {
        return newInstance(title, message, positiveButtonText, null, null, positiveButtonEvent, checkboxText, checkedEvent);
    }

    /**
     * The one event is shared by both buttons and by cancel, each looking it up with its own type.
     * The rooted-device warning in SplashActivity uses this form: continue resolves type 1, and
     * cancel or dismissing resolves type 2.
     */
    public static AlertDialogFragment newInstance(String title, String message, String positiveButtonText,
                                                  String negativeButtonText, Bus.AlertDialogEvent negativeButtonEvent) {
        return newInstance(title, message, positiveButtonText, negativeButtonText, null, negativeButtonEvent,null,null);
    }

    public static AlertDialogFragment newInstance(String title, String message, String positiveButtonText,
                                                  String negativeButtonText, String neutralButtonText,
                                                  Bus.AlertDialogEvent buttonEvent) {
        return newInstance(title, message, positiveButtonText, negativeButtonText, neutralButtonText, buttonEvent,null,null);
    }

    /**
     * All other factories delegate here. Each absent event is stored as -1 so the getters always
     * find an int.
     */
    public static AlertDialogFragment newInstance(String title, String message, String positiveButtonText,
                                                  String negativeButtonText, String neutralButtonText,
                                                  Bus.AlertDialogEvent buttonEvent, String checkboxText, Bus.AlertDialogEvent checkedEvent) {

        final AlertDialogFragment dialogFragment = new AlertDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_MESSAGE, message);
        bundle.putString(ARG_POSITIVE_BUTTON_TEXT, positiveButtonText);
        bundle.putString(ARG_NEGATIVE_BUTTON_TEXT, negativeButtonText);
        bundle.putString(ARG_NEUTRAL_BUTTON_TEXT, neutralButtonText);
        bundle.putString(ARG_CHECKBOX_TEXT, checkboxText);
        if (buttonEvent != null) {
            bundle.putInt(ARG_BUTTON_EVENT_ID, buttonEvent.getId());
        } else {
            bundle.putInt(ARG_BUTTON_EVENT_ID, -1);
        }
        if (checkedEvent != null) {
            bundle.putInt(ARG_CHECKED_EVENT_ID, checkedEvent.getId());
        } else {
            bundle.putInt(ARG_CHECKED_EVENT_ID, -1);
        }
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void positiveButtonIsMargenta(boolean is) {
        positiveButtonIsMargenta = is;
    }

    /**
     * The -1 default covers bundles built without event ids.
     */
    private int getButtonEventId() {
        return getArguments().getInt(ARG_BUTTON_EVENT_ID, -1);
    }

    private int getCheckdEventId() {
        return getArguments().getInt(ARG_CHECKED_EVENT_ID, -1);
    }

    private void initView(View view) {
        dialogTitle = (TelekomTextView) view.findViewById(R.id.application_alert_dialog_title);
        dialogMessage = (TelekomTextView) view.findViewById(R.id.application_alert_dialog_message);

        positiveButton = (TelekomTextView) view.findViewById(R.id.application_alert_dialog_positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismisses before posting, so a subscriber that opens another dialog or finishes
                // the activity does not race this one.
                positiveButton.setSelected(true);

                dismiss();
                Bus.AlertDialogEvent positiveEvent = Bus.AlertDialogEvent.getById(getButtonEventId(), 1);
                Bus.AlertDialogEvent checkedEvent = Bus.AlertDialogEvent.getById(getCheckdEventId(), 1);
                // If the checkbox is ticked, only the checked event (type 1) is posted, never the
                // positive event. A ticked box with no checked event posts nothing.
                if (!checkbox.isChecked() && positiveEvent != null) {
                    EventBus.getDefault().post(positiveEvent);
                } else if(checkbox.isChecked() && checkedEvent != null) {
                    EventBus.getDefault().post(checkedEvent);
                }
            }
        });

        negativeButton = (TelekomTextView) view.findViewById(R.id.application_alert_dialog_negative_button);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                negativeButton.setSelected(true);

                dismiss();
                // Type 2 is also what onCancel posts, so the negative button and cancelling reach
                // the same subscriber branch.
                Bus.AlertDialogEvent negativeEvent = Bus.AlertDialogEvent.getById(getButtonEventId(), 2);
                if (negativeEvent != null) {
                    EventBus.getDefault().post(negativeEvent);
                }
            }
        });

        neutralButton = (TelekomTextView) view.findViewById(R.id.application_alert_dialog_neutral_button);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                neutralButton.setSelected(true);

                dismiss();
                Bus.AlertDialogEvent neutralEvent = Bus.AlertDialogEvent.getById(getButtonEventId(), 3);
                if (neutralEvent != null) {
                    EventBus.getDefault().post(neutralEvent);
                }
            }
        });

        checkbox = (CheckBox) view.findViewById(R.id.application_alert_dialog_checkbox_checkbox);
        View checkboxLayout = view.findViewById(R.id.application_alert_dialog_checkbox_layout);
        TelekomTextView checkboxText = (TelekomTextView) view.findViewById(R.id.application_alert_dialog_checkbox_text);

        TextUtils.setTextOrHide(dialogTitle, getArguments().getString(ARG_TITLE));
        TextUtils.setTextOrHide(dialogMessage, getArguments().getString(ARG_MESSAGE));
        TextUtils.setTextOrHide(positiveButton, getArguments().getString(ARG_POSITIVE_BUTTON_TEXT));
        TextUtils.setTextOrHide(neutralButton, getArguments().getString(ARG_NEUTRAL_BUTTON_TEXT));
        TextUtils.setTextOrHide(negativeButton, getArguments().getString(ARG_NEGATIVE_BUTTON_TEXT));
        TextUtils.setTextOrHide(checkboxText, getArguments().getString(ARG_CHECKBOX_TEXT));

        // Hides the positive button whenever TextUtils.isEmpty reports its text empty.
        if (TextUtils.isEmpty(getArguments().getString(ARG_POSITIVE_BUTTON_TEXT))) {
            positiveButton.setVisibility(View.GONE);
        }

        // Without checkbox text the whole checkbox row is hidden. Otherwise any earlier listener
        // is cleared before unchecking, so the reset cannot trigger it, and each showing starts
        // unchecked.
        if (TextUtils.isEmpty(getArguments().getString(ARG_CHECKBOX_TEXT))) {
            checkboxLayout.setVisibility(View.GONE);
        } else {
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(false);
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // Back press or a tap outside (both enabled in onCreateDialog) posts the same type-2 event
        // as the negative button.
        Bus.AlertDialogEvent cancelEvent = Bus.AlertDialogEvent.getById(getButtonEventId(), 2);
        if (cancelEvent != null) {
            EventBus.getDefault().post(cancelEvent);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent window background lets only the inflated layout's own shape show,
        // and the window title is removed by the line above.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.application_alert_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views, texts and listeners are bound only after inflation, because initView reads the
        // arguments and looks up views in the inflated layout.
        initView(view);
    }
}
