/*
 * Base type for the binding of one setup-list row. It holds the bindable item model and final
 * references to the row's arrow, clickable area, title and icon, and offers static factories that
 * inflate or bind the setup_list_item layout.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.SetupItemViewModel;

public abstract class SetupListItemBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass setter can store the model before it schedules a rebind.
     */
    @Bindable
    protected SetupItemViewModel mItemModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView setupListItemArrow;
    @NonNull
    public final android.widget.RelativeLayout setupListItemFragmentArea;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView setupListItemFragmentTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView setupListItemIconLayout;

    /**
     * The four views arrive already resolved from the binding array, and each is stored once in a
     * final field.
     */
    protected SetupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView setupListItemArrow, android.widget.RelativeLayout setupListItemFragmentArea
        , de.meldalio.android.customercenter.ui.views.TelekomTextView setupListItemFragmentTitle
        , androidx.appcompat.widget.AppCompatImageView setupListItemIconLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.setupListItemArrow = setupListItemArrow;
        this.setupListItemFragmentArea = setupListItemFragmentArea;
        this.setupListItemFragmentTitle = setupListItemFragmentTitle;
        this.setupListItemIconLayout = setupListItemIconLayout;
    }

    /**
     * Only the subclass setter stores a new model; getItemModel returns the last one stored.
     */
    public abstract void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.SetupItemViewModel itemModel);
    @Nullable
    public de.meldalio.android.customercenter.viewmodel.itemviewmodel.SetupItemViewModel getItemModel() {
        return mItemModel;
    }

    @NonNull
    public static de.meldalio.android.customercenter.databinding.SetupListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the overload taking a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static de.meldalio.android.customercenter.databinding.SetupListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates setup_list_item under the given parent and casts the resulting binding to this
        // type.
        return ((SetupListItemBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.setup_list_item, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static de.meldalio.android.customercenter.databinding.SetupListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static de.meldalio.android.customercenter.databinding.SetupListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the row is returned unattached, and the
        // layout params of a parent are not applied to its root.
        return ((SetupListItemBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.setup_list_item, null, false, bindingComponent));
    }
    @NonNull
    public static de.meldalio.android.customercenter.databinding.SetupListItemBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from setup_list_item, this returns its binding without
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static de.meldalio.android.customercenter.databinding.SetupListItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (SetupListItemBinding)bind(bindingComponent, view, de.meldalio.android.customercenter.R.layout.setup_list_item);
    }

}
