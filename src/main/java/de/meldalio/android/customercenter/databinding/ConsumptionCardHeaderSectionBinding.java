/*
 * Declares the view fields and the view-model variable for the consumption_card_header_section
 * layout, and offers static entry points that either inflate that layout or wrap an existing view
 * of it. Every entry point ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.consumption_card_header_section and casts the result to this type. The concrete
 * subclass therefore supplies the view lookup and the setViewModel logic. Callers keep the
 * returned binding and assign a view model through setViewModel before any model values reach the
 * views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHeaderSectionViewModel;

/**
 * An inflated binding class with convenience methods
 */
public abstract class ConsumptionCardHeaderSectionBinding extends ViewDataBinding {
    // views for binding
    public final TelekomTextView cardConsumptionContractName;
    public final AppCompatImageView cardConsumptionHeaderIcon;
    public final TelekomTextView cardConsumptionHeaderPhoneNumber;
    /**
     * Captured by id only; ConsumptionCardHeaderSectionBindingImpl never writes data to this
     * container.
     */
    public final LinearLayout cardConsumptionHeaderTextContainer;
    // variables
    @Bindable
    protected ConsumptionCardHeaderSectionViewModel mViewModel;

    /**
     * Receives views the subclass has already located and stores them in the final fields.
     * _localFieldCount is the number of observable slots the superclass tracks, which is five in
     * ConsumptionCardHeaderSectionBindingImpl.
     */
    protected ConsumptionCardHeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TelekomTextView cardConsumptionContractName,
                                                  AppCompatImageView cardConsumptionHeaderIcon, TelekomTextView cardConsumptionHeaderPhoneNumber,
                                                  LinearLayout cardConsumptionHeaderTextContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardConsumptionContractName = cardConsumptionContractName;
        this.cardConsumptionHeaderIcon = cardConsumptionHeaderIcon;
        this.cardConsumptionHeaderPhoneNumber = cardConsumptionHeaderPhoneNumber;
        this.cardConsumptionHeaderTextContainer = cardConsumptionHeaderTextContainer;

    }

    public ConsumptionCardHeaderSectionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass so that assigning a view model also marks the bindings dirty and
     * requests a rebind.
     */
    public abstract void setViewModel(ConsumptionCardHeaderSectionViewModel viewModel);

    /**
     * Uses the default DataBindingComponent. When attachToRoot is true, the inflated view is added
     * to root.
     */
    public static ConsumptionCardHeaderSectionBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsumptionCardHeaderSectionBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (ConsumptionCardHeaderSectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.consumption_card_header_section, root, attachToRoot,
                _bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, because it goes through the overload that
     * passes a null root and false.
     */
    public static ConsumptionCardHeaderSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsumptionCardHeaderSectionBinding inflate(LayoutInflater inflater,
                                                              Object _bindingComponent) {
        return (ConsumptionCardHeaderSectionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.consumption_card_header_section, null, false, _bindingComponent);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static ConsumptionCardHeaderSectionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsumptionCardHeaderSectionBinding bind(View view, Object _bindingComponent) {
        return (ConsumptionCardHeaderSectionBinding) bind(_bindingComponent, view,
                R.layout.consumption_card_header_section);
    }
}
