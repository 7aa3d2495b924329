/*
 * Declares the typed view holder for the contact_activity_message_window layout. It exposes the
 * layout's nine views as final fields and holds two bindable variables, a ContactActivityViewModel
 * and an ErrorMessageClickHandler. The static inflate and bind methods build an instance either by
 * inflating that layout or by attaching to a view already inflated from it, and each overload
 * without a DataBindingComponent passes DataBindingUtil's default component. The getters read the
 * protected fields directly, but the setters are abstract, so the subclass decides how assigning a
 * variable marks the views for a new binding pass.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

public abstract class ContactActivityMessageWindowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CheckBox applicationAlertDialogCheckboxCheckbox;
    @NonNull
    public final LinearLayout applicationAlertDialogCheckboxLayout;
    @NonNull
    public final TelekomTextView applicationAlertDialogCheckboxText;
    @NonNull
    public final TelekomTextView applicationAlertDialogMessage;
    @NonNull
    public final TelekomTextView applicationAlertDialogNegativeButton;
    @NonNull
    public final TelekomTextView applicationAlertDialogNeutralButton;
    @NonNull
    public final TelekomTextView applicationAlertDialogPositiveButton;
    @NonNull
    public final TelekomTextView applicationAlertDialogTitle;
    @NonNull
    public final RelativeLayout contactActivityMessageWindow;
    @Bindable
    protected ErrorMessageClickHandler mClickHandler;
    @Bindable
    protected ContactActivityViewModel mViewModel;

    /**
     * Only stores the view references the subclass hands in; localFieldCount goes to
     * ViewDataBinding as the number of observable fields this binding will track.
     */
    protected ContactActivityMessageWindowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CheckBox applicationAlertDialogCheckboxCheckbox, LinearLayout applicationAlertDialogCheckboxLayout, TelekomTextView applicationAlertDialogCheckboxText, TelekomTextView applicationAlertDialogMessage, TelekomTextView applicationAlertDialogNegativeButton, TelekomTextView applicationAlertDialogNeutralButton, TelekomTextView applicationAlertDialogPositiveButton, TelekomTextView applicationAlertDialogTitle, RelativeLayout contactActivityMessageWindow) {
        super(bindingComponent, root, localFieldCount);
        this.applicationAlertDialogCheckboxCheckbox = applicationAlertDialogCheckboxCheckbox;
        this.applicationAlertDialogCheckboxLayout = applicationAlertDialogCheckboxLayout;
        this.applicationAlertDialogCheckboxText = applicationAlertDialogCheckboxText;
        this.applicationAlertDialogMessage = applicationAlertDialogMessage;
        this.applicationAlertDialogNegativeButton = applicationAlertDialogNegativeButton;
        this.applicationAlertDialogNeutralButton = applicationAlertDialogNeutralButton;
        this.applicationAlertDialogPositiveButton = applicationAlertDialogPositiveButton;
        this.applicationAlertDialogTitle = applicationAlertDialogTitle;
        this.contactActivityMessageWindow = contactActivityMessageWindow;
    }

    @NonNull
    public static ContactActivityMessageWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactActivityMessageWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so this cast holds only
        // because the id is this class's own layout.
        return (ContactActivityMessageWindowBinding)DataBindingUtil.<ContactActivityMessageWindowBinding>inflate(inflater, R.layout.contact_activity_message_window, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContactActivityMessageWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContactActivityMessageWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a view tree itself.
        return (ContactActivityMessageWindowBinding)DataBindingUtil.<ContactActivityMessageWindowBinding>inflate(inflater, R.layout.contact_activity_message_window, null, false, bindingComponent);
    }
    /**
     * Unlike inflate, this creates no views: view must be the root of a layout inflated from
     * contact_activity_message_window.
     */
    public static ContactActivityMessageWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContactActivityMessageWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ContactActivityMessageWindowBinding)bind(bindingComponent, view, R.layout.contact_activity_message_window);
    }

    @Nullable
    public ContactActivityViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Abstract so the subclass can mark the view-model-dependent views dirty; writing mViewModel
     * directly would skip that and leave the views showing old values.
     */
    public abstract void setViewModel(@Nullable ContactActivityViewModel viewModel);

    @Nullable
    public ErrorMessageClickHandler getClickHandler() {
        return mClickHandler;
    }
    public abstract void setClickHandler(@Nullable ErrorMessageClickHandler clickHandler);

}
