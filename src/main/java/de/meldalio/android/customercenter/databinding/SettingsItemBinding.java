/*
 * Base type for the binding of one settings row, made of an icon, a text view and an arrow. It
 * holds the five bindable values (drawable, service id, text, view model and visibility) and final
 * references to the three views. It also offers static factories that inflate or bind the
 * settings_item layout. The setters are abstract. Each getter returns only the last value stored
 * in its field.
 */
package de.meldalio.android.customercenter.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.viewmodel.SettingsViewModel;

public abstract class SettingsItemBinding extends ViewDataBinding {
    /**
     * The fields are protected so that the subclass setters can store each value before they
     * schedule a rebind.
     */
    @Bindable
    protected Drawable mDrawable;
    @Bindable
    protected SettingsViewModel.SettingsServicesId mSettingsServicesId;
    @Bindable
    protected String mText;
    @Bindable
    protected SettingsViewModel mViewModel;
    /**
     * A boxed Boolean, so null is a possible value distinct from false.
     */
    @Bindable
    protected Boolean mVisibility;
    @NonNull
    public final android.widget.ImageView settingsItemArrow;
    @NonNull
    public final android.widget.ImageView settingsItemIcon;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView settingsItemText;

    /**
     * The views arrive already resolved from the binding array; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView settingsItemArrow, android.widget.ImageView settingsItemIcon
        , de.meldalio.android.customercenter.ui.views.TelekomTextView settingsItemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsItemArrow = settingsItemArrow;
        this.settingsItemIcon = settingsItemIcon;
        this.settingsItemText = settingsItemText;
    }

    /**
     * The subclass stores the model; the row's click is forwarded to it.
     */
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.SettingsViewModel viewModel);
    @Nullable
    public de.meldalio.android.customercenter.viewmodel.SettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setSettingsServicesId(@Nullable de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId settingsServicesId);
    @Nullable
    public de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId getSettingsServicesId() {
        return mSettingsServicesId;
    }

    public abstract void setVisibility(@Nullable Boolean visibility);
    @Nullable
    public Boolean getVisibility() {
        return mVisibility;
    }

    public abstract void setText(@Nullable String text);
    @Nullable
    public String getText() {
        return mText;
    }

    public abstract void setDrawable(@Nullable android.graphics.drawable.Drawable drawable);
    @Nullable
    public android.graphics.drawable.Drawable getDrawable() {
        return mDrawable;
    }

    @NonNull
    public static de.meldalio.android.customercenter.databinding.SettingsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the overload taking a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static de.meldalio.android.customercenter.databinding.SettingsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates settings_item under the given parent and casts the resulting binding to this
        // type.
        return ((SettingsItemBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.settings_item, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static de.meldalio.android.customercenter.databinding.SettingsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static de.meldalio.android.customercenter.databinding.SettingsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned unattached, and the
        // layout params of a parent are not applied to its root.
        return ((SettingsItemBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.settings_item, null, false, bindingComponent));
    }
    @NonNull
    public static de.meldalio.android.customercenter.databinding.SettingsItemBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from settings_item, this returns its binding without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static de.meldalio.android.customercenter.databinding.SettingsItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (SettingsItemBinding)bind(bindingComponent, view, de.meldalio.android.customercenter.R.layout.settings_item);
    }

}
