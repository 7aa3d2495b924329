/*
 * Declares the binding type for the consumption_card_secondary_section layout, holding final
 * references to its views and a bindable view model field. A subclass implements setViewModel and
 * performs the binding. Callers get instances from the static inflate and bind methods; the
 * overloads without a component use DataBindingUtil's default and forward to the deprecated ones,
 * which pass the layout id to ViewDataBinding.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSecondarySectionViewModel;

/**
 * Returned from inflate and bind under this abstract type; ViewDataBinding picks the concrete
 * class from the layout id.
 */
public abstract class ConsumptionCardSecondarySectionBinding extends ViewDataBinding {

    /**
     * Each view reference is final and assigned once in the constructor from the argument with the
     * same name.
     */
    public final TelekomTextView secondaryInfoCosts;
    public final RelativeLayout secondaryInfoCostsContainer;
    public final AppCompatImageView secondaryInfoCostsDetailsButton;
    public final TelekomTextView secondaryInfoCostsInfotext;
    public final View secondaryInfoCostsSpacer;
    public final TelekomTextView secondaryInfoInfotext;
    public final RelativeLayout secondaryInfoInfotextContainer;
    public final TelekomTextView secondaryInfoRemainingPhoneAmount;
    public final RelativeLayout secondaryInfoRemainingPhoneAmountContainer;
    public final TelekomTextView secondaryInfoRemainingPhoneAmountInfotext;
    public final TelekomTextView secondaryInfoRemainingSmsAmount;
    public final RelativeLayout secondaryInfoRemainingSmsAmountContainer;
    public final TelekomTextView secondaryInfoRemainingSmsAmountInfotext;

    @Bindable
    protected ConsumptionCardSecondarySectionViewModel mViewModel;

    /**
     * Arguments are stored by position, so views must be passed in the declared order;
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected ConsumptionCardSecondarySectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TelekomTextView secondaryInfoCosts
        , RelativeLayout secondaryInfoCostsContainer
        , AppCompatImageView secondaryInfoCostsDetailsButton
        , TelekomTextView secondaryInfoCostsInfotext
        , View secondaryInfoCostsSpacer
        , TelekomTextView secondaryInfoInfotext
        , RelativeLayout secondaryInfoInfotextContainer
        , TelekomTextView secondaryInfoRemainingPhoneAmount
        , RelativeLayout secondaryInfoRemainingPhoneAmountContainer
        , TelekomTextView secondaryInfoRemainingPhoneAmountInfotext
        , TelekomTextView secondaryInfoRemainingSmsAmount
        , RelativeLayout secondaryInfoRemainingSmsAmountContainer
        , TelekomTextView secondaryInfoRemainingSmsAmountInfotext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryInfoCosts = secondaryInfoCosts;
        this.secondaryInfoCostsContainer = secondaryInfoCostsContainer;
        this.secondaryInfoCostsDetailsButton = secondaryInfoCostsDetailsButton;
        this.secondaryInfoCostsInfotext = secondaryInfoCostsInfotext;
        this.secondaryInfoCostsSpacer = secondaryInfoCostsSpacer;
        this.secondaryInfoInfotext = secondaryInfoInfotext;
        this.secondaryInfoInfotextContainer = secondaryInfoInfotextContainer;
        this.secondaryInfoRemainingPhoneAmount = secondaryInfoRemainingPhoneAmount;
        this.secondaryInfoRemainingPhoneAmountContainer = secondaryInfoRemainingPhoneAmountContainer;
        this.secondaryInfoRemainingPhoneAmountInfotext = secondaryInfoRemainingPhoneAmountInfotext;
        this.secondaryInfoRemainingSmsAmount = secondaryInfoRemainingSmsAmount;
        this.secondaryInfoRemainingSmsAmountContainer = secondaryInfoRemainingSmsAmountContainer;
        this.secondaryInfoRemainingSmsAmountInfotext = secondaryInfoRemainingSmsAmountInfotext;
    }

    /**
     * The subclass stores the given model and triggers a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable ConsumptionCardSecondarySectionViewModel viewModel);

    /**
     * Returns null when no view model has been set.
     */
    public ConsumptionCardSecondarySectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConsumptionCardSecondarySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root gives layout params and, when attachToRoot is true, becomes the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardSecondarySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout id maps to a binding of this type.
        return (ConsumptionCardSecondarySectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.consumption_card_secondary_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConsumptionCardSecondarySectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflated view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardSecondarySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root means the XML layout params of the root view are not applied.
        return (ConsumptionCardSecondarySectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.consumption_card_secondary_section, null, false, bindingComponent);
    }
    public static ConsumptionCardSecondarySectionBinding bind(@NonNull View view) {
        // Binds an existing view tree instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConsumptionCardSecondarySectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a consumption_card_secondary_section layout for this cast
        // to succeed.
        return (ConsumptionCardSecondarySectionBinding)bind(bindingComponent, view, R.layout.consumption_card_secondary_section);
    }
}
