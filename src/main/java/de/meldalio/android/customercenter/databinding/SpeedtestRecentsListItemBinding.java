/*
 * Declares the binding type for the speedtest_recents_list_item layout: six view references, set
 * once in the constructor, and one bindable SpeedtestRecentsItemViewModel variable whose setter a
 * subclass supplies. The static inflate and bind methods are the entry points. Each one either
 * inflates the layout or wraps an existing view, and then casts the library's result to this type.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedtestRecentsListItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CheckBox applicationAlertDialogCheckboxCheckbox;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final LinearLayout itemInfo;
    @NonNull
    public final RelativeLayout listItemArea;
    @NonNull
    public final AppCompatImageView mobileIcon;
    @NonNull
    public final AppCompatImageView wifiIcon;
    // variables
    @Nullable
    @Bindable
    protected de.meldalio.android.customercenter.speedtest.SpeedtestRecentsItemViewModel mItemModel;

    /**
     * The first two arguments and the count go unchanged to the ViewDataBinding constructor; the
     * views are stored as given.
     */
    protected SpeedtestRecentsListItemBinding(Object localFieldCount, View rootView, int localFieldCount1
        , CheckBox applicationAlertDialogCheckboxCheckbox
        , View dividerLine
        , LinearLayout itemInfo
        , RelativeLayout listItemArea
        , AppCompatImageView mobileIcon
        , AppCompatImageView wifiIcon
        ) {
        super(localFieldCount, rootView, localFieldCount1);
        this.applicationAlertDialogCheckboxCheckbox = applicationAlertDialogCheckboxCheckbox;
        this.dividerLine = dividerLine;
        this.itemInfo = itemInfo;
        this.listItemArea = listItemArea;
        this.mobileIcon = mobileIcon;
        this.wifiIcon = wifiIcon;
    }
    /**
     * Left to the concrete binding, which decides how a new item model marks views for refresh.
     */
    public abstract void setItemModel(@Nullable de.meldalio.android.customercenter.speedtest.SpeedtestRecentsItemViewModel ItemModel);
    @Nullable
    public de.meldalio.android.customercenter.speedtest.SpeedtestRecentsItemViewModel getItemModel() {
        return mItemModel;
    }
    @NonNull
    public static SpeedtestRecentsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static SpeedtestRecentsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SpeedtestRecentsListItemBinding)androidx.databinding.ViewDataBinding.<SpeedtestRecentsListItemBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.speedtest_recents_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static SpeedtestRecentsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflated root is not attached and gets no layout parameters from a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static SpeedtestRecentsListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (SpeedtestRecentsListItemBinding)androidx.databinding.ViewDataBinding.<SpeedtestRecentsListItemBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.speedtest_recents_list_item, null, false, component);
    }
    @NonNull
    public static SpeedtestRecentsListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    @NonNull
    public static SpeedtestRecentsListItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated speedtest_recents_list_item view instead of inflating a new
        // one.
        return (SpeedtestRecentsListItemBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.speedtest_recents_list_item);
    }
}
