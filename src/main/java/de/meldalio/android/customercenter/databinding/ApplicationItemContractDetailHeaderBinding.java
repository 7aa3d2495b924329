/*
 * Declares the binding for a contract-detail header row. It holds a divider view and two text
 * views from the application_item_contract_detail_header layout, plus a bindable SettingsFragment
 * event handler whose setter each subclass must supply. The static inflate and bind methods pass
 * inflation, or binding of an existing view, to DataBindingUtil and cast the result, so callers
 * get this type without naming a concrete subclass.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.SettingsFragment;

public abstract class ApplicationItemContractDetailHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View applicationItemContractDetailHeaderContractDivider;
    @NonNull
    public final TelekomTextView applicationItemContractDetailHeaderSubtext;
    @NonNull
    public final TelekomTextView applicationItemContractDetailHeaderText;
    @Bindable
    protected SettingsFragment mEventHandler;

    protected ApplicationItemContractDetailHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View applicationItemContractDetailHeaderContractDivider
        , TelekomTextView applicationItemContractDetailHeaderSubtext
        , TelekomTextView applicationItemContractDetailHeaderText
        ) {
        // _localFieldCount sets the number of observable slots the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.applicationItemContractDetailHeaderContractDivider = applicationItemContractDetailHeaderContractDivider;
        this.applicationItemContractDetailHeaderSubtext = applicationItemContractDetailHeaderSubtext;
        this.applicationItemContractDetailHeaderText = applicationItemContractDetailHeaderText;
    }
    public abstract void setEventHandler(@Nullable SettingsFragment eventHandler);
    @Nullable
    public SettingsFragment getEventHandler() {
        return mEventHandler;
    }
    //binds
    @NonNull
    public static ApplicationItemContractDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ApplicationItemContractDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is returned unattached.
        return (ApplicationItemContractDetailHeaderBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.application_item_contract_detail_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ApplicationItemContractDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ApplicationItemContractDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root is inflated detached and the caller must add it to a hierarchy.
        return (ApplicationItemContractDetailHeaderBinding)androidx.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.application_item_contract_detail_header, null, false, bindingComponent);
    }
    public static ApplicationItemContractDetailHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ApplicationItemContractDetailHeaderBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view must come from the application_item_contract_detail_header layout; the cast
        // assumes the binding returned for it is of this type.
        return (ApplicationItemContractDetailHeaderBinding)bind(bindingComponent, view, R.layout.application_item_contract_detail_header);
    }
}
