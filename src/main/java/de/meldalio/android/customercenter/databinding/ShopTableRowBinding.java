/*
 * Declares the binding type for the shop_table_row layout, holding a ShopTableRowViewModel that
 * concrete subclasses store through setItemModel. The static inflate and bind methods all resolve
 * to the library's inflateInternal or bind with R.layout.shop_table_row. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ShopTableRowViewModel;

public abstract class ShopTableRowBinding extends ViewDataBinding {
    @Bindable
    protected ShopTableRowViewModel mItemModel;

    protected ShopTableRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public ShopTableRowViewModel getItemModel() {
        return mItemModel;
    }
    public abstract void setItemModel(@Nullable ShopTableRowViewModel viewmodel);
    @NonNull
    public static ShopTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component-taking overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because this layout id maps to a subclass of this type; the parent and
        // attachToRoot control where the inflated view is added.
        return (ShopTableRowBinding)inflateInternal(inflater, R.layout.shop_table_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopTableRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopTableRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree that the caller must
        // add itself.
        return (ShopTableRowBinding)inflateInternal(inflater, R.layout.shop_table_row, null, false, bindingComponent);
    }
    public static ShopTableRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopTableRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view; the view must come from the shop_table_row layout for
        // the cast to succeed.
        return (ShopTableRowBinding)bind(bindingComponent, view, R.layout.shop_table_row);
    }
}
