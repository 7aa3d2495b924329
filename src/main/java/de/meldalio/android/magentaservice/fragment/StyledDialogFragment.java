/*
 * Shows a rounded, non-cancelable dialog with a title, a message, and either one wide confirm
 * button or a pair of confirm and abort buttons. The texts travel as string arguments set by
 * FragmentBuilder and are read back in onCreate, so they come back when the fragment is recreated
 * from its arguments; the click callbacks are plain fields set through the two setters.
 * onViewCreated runs its steps in a fixed order: the views are looked up first, because
 * setClickListener and initViews both use the fields that findViews fills. Any button press calls
 * the matching callback, if one is set, and then dismisses the dialog.
 */
package de.meldalio.android.magentaservice.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.StringUtils;

public class StyledDialogFragment extends DialogFragment {

    public static final String TITLE_TEXT_ARG = "titleText";
    public static final String MESSAGE_TEXT_ARG = "messageText";
    public static final String CONFIRM_BUTTON_TEXT_ARG = "confirmButtonText";
    public static final String ABORT_BUTTON_TEXT_ARG = "abortButtonText";

    ViewGroup rootView;
    View contentView;
    Button actionButtonAbort;
    Button actionButtonConfirm;
    Button actionButtonConfirmLarge;
    TextView title;
    TextView message;

    String titleText;
    String messageText;
    String confirmButtonText;
    String abortButtonText;

    OnClickListener listenerButtonConfirm;
    OnClickListener listenerButtonAbort;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each key is read only when it is present, so a text the builder never set stays null.
        Bundle args = getArguments();
        if (args != null) {

            if (args.containsKey(TITLE_TEXT_ARG)) {
                titleText = args.getString(TITLE_TEXT_ARG);
            }

            if (args.containsKey(MESSAGE_TEXT_ARG)) {
                messageText = args.getString(MESSAGE_TEXT_ARG);
            }

            if (args.containsKey(CONFIRM_BUTTON_TEXT_ARG)) {
                confirmButtonText = args.getString(CONFIRM_BUTTON_TEXT_ARG);
            }

            if (args.containsKey(ABORT_BUTTON_TEXT_ARG)) {
                abortButtonText = args.getString(ABORT_BUTTON_TEXT_ARG);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a view from the superclass if it supplies one, and otherwise inflates the styled
        // dialog layout.
        contentView = super.onCreateView(inflater, container, savedInstanceState);

        if(contentView==null){
            contentView = inflater.inflate(R.layout.dialog_fragment_styled, container, false);
        }

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViews(view);

        setClickListener();

        initViews();
    }

    /**
     * Listeners live only in fields, not in the argument bundle. Set them on this instance before
     * the user can press a button; a press with no listener only dismisses the dialog.
     */
    public void setButtonConfirmListener(OnClickListener listenerButtonConfirm) {
        this.listenerButtonConfirm = listenerButtonConfirm;
    }

    public void setButtonAbortListener(OnClickListener listenerButtonAbort) {
        this.listenerButtonAbort = listenerButtonAbort;
    }

    void findViews(final View view) {
       rootView =  (ViewGroup) view.findViewById(R.id.rootView);
        actionButtonAbort = (Button) view.findViewById(R.id.actionButtonAbort);
        actionButtonConfirm = (Button) view.findViewById(R.id.actionButtonConfirm);
        actionButtonConfirmLarge = (Button) view.findViewById(R.id.actionButtonConfirmLarge);
        title = (TextView) view.findViewById(de.meldalio.android.R.id.title);
        message = (TextView) view.findViewById(de.meldalio.android.R.id.message);
    }

    void initViews() {
        this.getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_rounded_corners);
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Cancelability is switched off on both the dialog and the fragment, so a back press or an
        // outside tap does not close it, while the buttons' dismiss calls still do.
        this.getDialog().setCancelable(false);
        this.setCancelable(false);

        if (!StringUtils.isBlank(titleText)) {
            title.setText(titleText);
        }

        if (!StringUtils.isBlank(messageText)) {
            message.setText(messageText);
        }

        // A non-blank abort text selects the two-button layout: the wide confirm button is hidden
        // and the small confirm and abort buttons are shown. For example,
        // abortButtonText("Cancel") with confirmButtonText("OK") gives small Cancel and OK
        // buttons. confirmButtonText("OK") alone only relabels the wide button and leaves every
        // visibility as the layout defines it.
        if (!StringUtils.isBlank(abortButtonText)) {
            actionButtonConfirmLarge.setVisibility(View.GONE);
            actionButtonConfirm.setVisibility(View.VISIBLE);
            actionButtonAbort.setVisibility(View.VISIBLE);

            actionButtonAbort.setText(abortButtonText);

            // Without a confirm text, the small confirm button keeps its label from the layout.
            if (!StringUtils.isBlank(confirmButtonText)) {
                actionButtonConfirm.setText(confirmButtonText);
            }
        } else if (!StringUtils.isBlank(confirmButtonText)) {
            actionButtonConfirmLarge.setText(confirmButtonText);
        }
    }

    /**
     * Each button is wired only if findViews found it, so a layout that lacks one of them does not
     * fail here.
     */
    void setClickListener() {
        if (actionButtonAbort != null) {
            actionButtonAbort.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionButtonAbortClicked();
                }
            });
        }

        if (actionButtonConfirm != null) {
            actionButtonConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionButtonConfirmClicked();
                }
            });
        }

        if (actionButtonConfirmLarge != null) {
            actionButtonConfirmLarge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionButtonConfirmLargeClicked();
                }
            });
        }
    }

    /**
     * Each handler passes the button that was actually pressed to the callback, and it dismisses
     * even when no callback is set. Both confirm buttons report through the same confirm listener.
     */
    void actionButtonAbortClicked() {
        if (listenerButtonAbort != null) {
            listenerButtonAbort.onClick(actionButtonAbort);
        }
        dismiss();
    }

    void actionButtonConfirmClicked() {
        if (listenerButtonConfirm != null) {
            listenerButtonConfirm.onClick(actionButtonConfirm);
        }
        dismiss();
    }

    void actionButtonConfirmLargeClicked() {
        if (listenerButtonConfirm != null) {
            listenerButtonConfirm.onClick(actionButtonConfirmLarge);
        }
        dismiss();
    }

    public static FragmentBuilder builder() {
        return new FragmentBuilder();
    }

    /**
     * Collects the texts into one Bundle: each setter stores a string under its key and returns
     * the builder for chaining, and build wraps that bundle into a new fragment as its arguments.
     * Calling a setter twice keeps the last value.
     */
    public static class FragmentBuilder {

        Bundle args;

        public FragmentBuilder() {
            args = new Bundle();
        }

        public StyledDialogFragment build() {
            StyledDialogFragment fragment = new StyledDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder titleText(String text) {
            args.putString(TITLE_TEXT_ARG, text);
            return this;
        }

        public FragmentBuilder messageText(String text) {
            args.putString(MESSAGE_TEXT_ARG, text);
            return this;
        }

        public FragmentBuilder confirmButtonText(String text) {
            args.putString(CONFIRM_BUTTON_TEXT_ARG, text);
            return this;
        }

        public FragmentBuilder abortButtonText(String text) {
            args.putString(ABORT_BUTTON_TEXT_ARG, text);
            return this;
        }
    }
}
