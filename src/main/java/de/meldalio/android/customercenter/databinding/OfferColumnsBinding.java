/*
 * Abstract binding for the offer_columns layout, which holds two offer item view models that the
 * subclass pushes into the layout. Callers get an instance through the static inflate or bind
 * methods, which all resolve through ViewDataBinding with the offer_columns layout id, and then
 * supply the models through the abstract setters.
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

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel;

public abstract class OfferColumnsBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OfferItemViewModel mItemModel2;
    @Bindable
    protected OfferItemViewModel mItemModel1;


    /**
     * _localFieldCount is forwarded unchanged; the subclass passes 0 because this layout observes
     * no fields.
     */
    protected OfferColumnsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }


    //getters

    public OfferItemViewModel getItemModel1() { return mItemModel1; }
    public OfferItemViewModel getItemModel2() { return mItemModel2; }
    //setters
    public abstract void setItemModel2(@Nullable OfferItemViewModel ItemModel2);
    public abstract void setItemModel1(@Nullable OfferItemViewModel ItemModel1);

    @NonNull
    public static OfferColumnsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component held by DataBindingUtil and inflates without a parent, so the
        // root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static OfferColumnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means no parent layout params are applied to the
        // inflated root.
        return (OfferColumnsBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.offer_columns, null, false, bindingComponent);
    }


    @NonNull
    public static OfferColumnsBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static OfferColumnsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root. The result is cast, so the
        // layout must resolve to an OfferColumnsBinding or the cast fails.
        return (OfferColumnsBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.offer_columns, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static OfferColumnsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static OfferColumnsBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches a binding to a view that already exists instead of inflating one; the view must
        // come from the offer_columns layout.
        return (OfferColumnsBinding)bind(bindingComponent, view, de.meldalio.android.customercenter.R.layout.offer_columns);
    }

}
