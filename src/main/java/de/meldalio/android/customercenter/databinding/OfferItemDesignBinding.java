/*
 * Abstract binding for the offer_item_design layout, which shows one offer as a headline, a body
 * text and an action button. The column and single-item layouts include it and hand it their model
 * through setItemViewModel. The static inflate and bind methods create a binding for this layout
 * id when it is used on its own.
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

public abstract class OfferItemDesignBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OfferItemViewModel mItemViewModel;
    /**
     * The three text views are final and set once by the subclass constructor from the mapped view
     * array.
     */
    public final TelekomTextView fluidDesignFragmentActionButton;
    public final TelekomTextView fluidDesignFragmentHeadline;
    public final TelekomTextView fluidDesignFragmentText;

    /**
     * Receives the three views in the order action button, headline, text.
     */
    protected OfferItemDesignBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,  TelekomTextView fluidDesignFragmentActionButton
        ,  TelekomTextView fluidDesignFragmentHeadline
        ,  TelekomTextView fluidDesignFragmentText
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.fluidDesignFragmentActionButton = fluidDesignFragmentActionButton;
        this.fluidDesignFragmentHeadline = fluidDesignFragmentHeadline;
        this.fluidDesignFragmentText = fluidDesignFragmentText;
    }


    //getters

    public OfferItemViewModel getItemViewModel() { return mItemViewModel; }
    //setters
    public abstract void setItemViewModel(@Nullable OfferItemViewModel ItemViewModel);

    @NonNull
    public static OfferItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static OfferItemDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (OfferItemDesignBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.offer_item_design, null, false, bindingComponent);
    }


    @NonNull
    public static OfferItemDesignBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static OfferItemDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast, so the inflated layout must resolve to an OfferItemDesignBinding.
        return (OfferItemDesignBinding)ViewDataBinding.inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.offer_item_design, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static OfferItemDesignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static OfferItemDesignBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches to an existing offer_item_design view instead of inflating a new one.
        return (OfferItemDesignBinding)bind(bindingComponent, view, de.meldalio.android.customercenter.R.layout.offer_item_design);
    }

}
