/*
 * Abstract binding for the offer_item layout, which exposes one offer item view model and a debug
 * label for the placement. The static inflate and bind methods create or attach the binding for
 * the offer_item layout id, and the subclass implements setItemModel to push the model into the
 * layout.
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

import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel;

public abstract class OfferItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OfferItemViewModel mItemModel;
    /**
     * Text view that shows the placement value; the subclass supplies it from slot 1 of its view
     * array.
     */
    public final TelekomTextView placementDebugLabel;

    /**
     * Stores the label that the subclass constructor passes in, so callers can reach it directly.
     */
    protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  TelekomTextView placementDebugLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.placementDebugLabel = placementDebugLabel;
    }


    //getters

    public OfferItemViewModel getItemModel() { return mItemModel; }
    //setters
    public abstract void setItemModel(@Nullable OfferItemViewModel ItemModel);

    @NonNull
    public static OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (OfferItemBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.offer_item, null, false, bindingComponent);
    }


    @NonNull
    public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast, so the inflated layout must resolve to an OfferItemBinding.
        return (OfferItemBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.offer_item, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static OfferItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static OfferItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches to an existing view from the offer_item layout instead of inflating a new one.
        return (OfferItemBinding)bind(bindingComponent, view, de.meldalio.android.customercenter.R.layout.offer_item);
    }

}
