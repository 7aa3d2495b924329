/*
 * Declares the view references and bindable variables for the infoflash_settings layout, plus
 * static factories that inflate or bind that layout. Subclasses supply setViewModel and
 * setEventHandler, which store into mViewModel and mEventHandler; the getters here only read those
 * fields back. Every factory funnels into DataBindingUtil with R.layout.infoflash_settings, which
 * picks the concrete binding class for that layout.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.telekomrecyclerview.TelekomRecyclerView;
import de.meldalio.android.customercenter.viewmodel.SettingsViewModel;

public abstract class InfoflashSettingsBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat infoflashSettingOptionSwitch;
    @NonNull
    public final TelekomTextView infoflashSettingsCategoriesHeader;
    @NonNull
    public final TelekomTextView infoflashSettingsCategoriesHeader2;
    @NonNull
    public final TelekomTextView infoflashSettingsCategoriesHeader3;
    @NonNull
    public final TelekomTextView infoflashSettingsMaintenanceHeader;
    @NonNull
    public final TelekomTextView infoflashSettingsMessagesLabel;
    @NonNull
    public final TelekomRecyclerView infoflashSettingsRecyclerView;
    @NonNull
    public final TelekomTextView screenshotOptionHeader;
    /**
     * Holds the value last given to setViewModel; the subclass reads it when binding views.
     */
    @Bindable
    protected SettingsViewModel mViewModel;
    /**
     * Holds the handler last given to setEventHandler; it stays null until one is set.
     */
    @Bindable
    protected ISwitchItemEventHandler mEventHandler;

    /**
     * _localFieldCount is the number of observable fields the subclass can register listeners for;
     * the view arguments arrive already cast from the subclass's view array.
     */
    protected InfoflashSettingsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        SwitchCompat infoflashSettingOptionSwitch, TelekomTextView infoflashSettingsCategoriesHeader, TelekomTextView infoflashSettingsCategoriesHeader2,
        TelekomTextView infoflashSettingsCategoriesHeader3, TelekomTextView infoflashSettingsMaintenanceHeader, TelekomTextView infoflashSettingsMessagesLabel,
        TelekomRecyclerView infoflashSettingsRecyclerView, TelekomTextView screenshotOptionHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoflashSettingOptionSwitch = infoflashSettingOptionSwitch;
        this.infoflashSettingsCategoriesHeader = infoflashSettingsCategoriesHeader;
        this.infoflashSettingsCategoriesHeader2 = infoflashSettingsCategoriesHeader2;
        this.infoflashSettingsCategoriesHeader3 = infoflashSettingsCategoriesHeader3;
        this.infoflashSettingsMaintenanceHeader = infoflashSettingsMaintenanceHeader;
        this.infoflashSettingsMessagesLabel = infoflashSettingsMessagesLabel;
        this.infoflashSettingsRecyclerView = infoflashSettingsRecyclerView;
        this.screenshotOptionHeader = screenshotOptionHeader;
    }
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);
    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setEventHandler(@Nullable ISwitchItemEventHandler eventHandler);
    @Nullable
    public ISwitchItemEventHandler getEventHandler() {
        return mEventHandler;
    }
    /**
     * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static InfoflashSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InfoflashSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InfoflashSettingsBinding>inflate(inflater, R.layout.infoflash_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InfoflashSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned binding's
     * root view to a hierarchy itself.
     */
    @NonNull
    public static InfoflashSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InfoflashSettingsBinding>inflate(inflater, R.layout.infoflash_settings, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static InfoflashSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from infoflash_settings.
     */
    public static InfoflashSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (InfoflashSettingsBinding)bind(bindingComponent, view, R.layout.infoflash_settings);
    }
}
