/*
 * Declares the typed view holder for the contract_names_settings_header layout. It exposes a
 * divider view and two text views as final fields and holds two bindable variables, a
 * SettingsFragment used as event handler and a SettingsViewModel. The static inflate and bind
 * overloads either create an instance from that layout or attach to a view already inflated from
 * it, using DataBindingUtil's default component when none is given. The setters are abstract, so
 * the concrete subclass decides how a new handler or view model reaches the views.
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

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.SettingsFragment;
import de.meldalio.android.customercenter.viewmodel.SettingsViewModel;

public abstract class ContractNamesSettingsHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View applicationItemContractDetailHeaderContractDivider;
    @NonNull
    public final TelekomTextView applicationItemContractDetailHeaderSubtext;
    @NonNull
    public final TelekomTextView applicationItemContractDetailHeaderText;
    @Bindable
    protected SettingsFragment mEventHandler;
    @Bindable
    protected SettingsViewModel mViewModel;

    /**
     * Only stores the three view references; both variables start null and are assigned afterwards
     * through the abstract setters.
     */
    protected ContractNamesSettingsHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View applicationItemContractDetailHeaderContractDivider, TelekomTextView applicationItemContractDetailHeaderSubtext, TelekomTextView applicationItemContractDetailHeaderText) {
        super(bindingComponent, root, localFieldCount);
        this.applicationItemContractDetailHeaderContractDivider = applicationItemContractDetailHeaderContractDivider;
        this.applicationItemContractDetailHeaderSubtext = applicationItemContractDetailHeaderSubtext;
        this.applicationItemContractDetailHeaderText = applicationItemContractDetailHeaderText;
    }

    @NonNull
    public static ContractNamesSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and otherwise behaves like the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContractNamesSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ContractNamesSettingsHeaderBinding)DataBindingUtil.<ContractNamesSettingsHeaderBinding>inflate(inflater, R.layout.contract_names_settings_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContractNamesSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContractNamesSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and not attached, so the caller must add getRoot() to a view tree itself.
        return (ContractNamesSettingsHeaderBinding)DataBindingUtil.<ContractNamesSettingsHeaderBinding>inflate(inflater, R.layout.contract_names_settings_header, null, false, bindingComponent);
    }
    public static ContractNamesSettingsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of a layout inflated from contract_names_settings_header, or the cast
     * to this type does not hold.
     */
    public static ContractNamesSettingsHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ContractNamesSettingsHeaderBinding)bind(bindingComponent, view, R.layout.contract_names_settings_header);
    }

    @Nullable
    public SettingsFragment getEventHandler() {
        return mEventHandler;
    }
    /**
     * Assignment goes through the subclass; getEventHandler only returns whatever was last stored
     * in mEventHandler.
     */
    public abstract void setEventHandler(@Nullable SettingsFragment eventHandler);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

}
