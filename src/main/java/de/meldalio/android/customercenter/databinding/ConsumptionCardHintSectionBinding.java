/*
 * Declares the seven view fields and the view-model variable for the consumption_card_hint_section
 * layout, and provides static methods that inflate that layout or wrap an existing view of it.
 * Each entry point hands R.layout.consumption_card_hint_section to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind and casts the result to this type. The concrete subclass therefore does
 * the view lookup and implements setViewModel. getViewModel returns whatever was last stored in
 * mViewModel, which is null until a view model is set.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHintSectionViewModel;

/**
 * An inflated binding class with convenience methods
 */
public abstract class ConsumptionCardHintSectionBinding extends ViewDataBinding {
    // views for binding
    public final RelativeLayout consumptionHintBandwidthReducedContainer;
    public final AppCompatImageView consumptionHintBandwidthReducedIcon;
    public final TelekomTextView consumptionHintBandwidthReducedText;
    /**
     * Declared as a plain View, so only View-level properties such as visibility or background are
     * reachable without a cast.
     */
    public final View consumptionHintDividerColor;
    public final AppCompatImageView consumptionHintInsufficientFundIcon;
    public final TelekomTextView consumptionHintInsufficientFundLink;
    public final TelekomTextView consumptionHintInsufficientFundText;
    // variables
    @Bindable
    protected ConsumptionCardHintSectionViewModel mViewModel;

    /**
     * Stores views the subclass has already found. _localFieldCount is handed to the superclass as
     * the number of observable slots it tracks.
     */
    protected ConsumptionCardHintSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout consumptionHintBandwidthReducedContainer,
                                                AppCompatImageView consumptionHintBandwidthReducedIcon, TelekomTextView consumptionHintBandwidthReducedText,
                                                View consumptionHintDividerColor, AppCompatImageView consumptionHintInsufficientFundIcon,
                                                TelekomTextView consumptionHintInsufficientFundLink, TelekomTextView consumptionHintInsufficientFundText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consumptionHintBandwidthReducedContainer = consumptionHintBandwidthReducedContainer;
        this.consumptionHintBandwidthReducedIcon = consumptionHintBandwidthReducedIcon;
        this.consumptionHintBandwidthReducedText = consumptionHintBandwidthReducedText;
        this.consumptionHintDividerColor = consumptionHintDividerColor;
        this.consumptionHintInsufficientFundIcon = consumptionHintInsufficientFundIcon;
        this.consumptionHintInsufficientFundLink = consumptionHintInsufficientFundLink;
        this.consumptionHintInsufficientFundText = consumptionHintInsufficientFundText;

    }

    public ConsumptionCardHintSectionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract because updating the views for a new view model is left to the subclass.
     */
    public abstract void setViewModel(ConsumptionCardHintSectionViewModel viewModel);

    /**
     * Passes the default DataBindingComponent. When attachToRoot is true, the inflated view is
     * added to root.
     */
    public static ConsumptionCardHintSectionBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsumptionCardHintSectionBinding inflate(LayoutInflater inflater,
                                                            ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (ConsumptionCardHintSectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.consumption_card_hint_section, root, attachToRoot,
                _bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, because it goes through the overload that
     * passes a null root and false.
     */
    public static ConsumptionCardHintSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsumptionCardHintSectionBinding inflate(LayoutInflater inflater,
                                                            Object _bindingComponent) {
        return (ConsumptionCardHintSectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.consumption_card_hint_section, null, false, _bindingComponent);
    }

    /**
     * Wraps an existing view of this layout rather than inflating a new one, using the default
     * component.
     */
    public static ConsumptionCardHintSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component and this layout's id to ViewDataBinding.bind. The cast assumes the view
     * belongs to this layout.
     */
    @Deprecated
    public static ConsumptionCardHintSectionBinding bind(View view, Object _bindingComponent) {
        return (ConsumptionCardHintSectionBinding) bind(_bindingComponent, view,
                R.layout.consumption_card_hint_section);
    }
}
