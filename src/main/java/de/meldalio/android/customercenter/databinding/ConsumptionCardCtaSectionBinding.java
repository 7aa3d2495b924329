/*
 * Provides the typed handle on the consumption_card_cta_section layout: nine public references to
 * the child views plus the currently bound view model. The static bind and inflate overloads all
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. When no
 * component is passed, they use DataBindingUtil's default component. A subclass must implement
 * setViewModel and the actual binding work; this class only declares the fields and the accessor.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardCtaSectionViewModel;

/**
 * Abstract, so callers work with the view references and the view-model accessor while a subclass
 * does the rebinding; every factory below casts the library's result to this type and relies on
 * the layout id mapping to a subclass of it.
 */
public abstract class ConsumptionCardCtaSectionBinding extends ViewDataBinding {

    /**
     * The four button containers, each paired with a text view (the data-snack button also with an
     * icon); all are final and set once in the constructor, so for the binding's lifetime they
     * point at the views of the one layout instance it was built for.
     */
    public final LinearLayout consumptionChargeDepositButton;

    public final TelekomTextView consumptionChargeDepositButtonText;

    public final LinearLayout consumptionDatasnackButton;

    public final AppCompatImageView consumptionDatasnackButtonIcon;

    public final TelekomTextView consumptionDatasnackButtonText;

    public final LinearLayout consumptionFupButton;

    public final TelekomTextView consumptionFupButtonText;

    public final LinearLayout consumptionSpeedonButton;

    public final TelekomTextView consumptionSpeedonButtonText;

    @Bindable
    protected ConsumptionCardCtaSectionViewModel mViewModel;

    /**
     * Receives views the subclass has already located and only stores them; _localFieldCount tells
     * ViewDataBinding how many observable slots to reserve for listener registrations.
     */
    protected ConsumptionCardCtaSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               LinearLayout consumptionChargeDepositButton,
                                               TelekomTextView consumptionChargeDepositButtonText,
                                               LinearLayout consumptionDatasnackButton,
                                               AppCompatImageView consumptionDatasnackButtonIcon,
                                               TelekomTextView consumptionDatasnackButtonText,
                                               LinearLayout consumptionFupButton,
                                               TelekomTextView consumptionFupButtonText,
                                               LinearLayout consumptionSpeedonButton,
                                               TelekomTextView consumptionSpeedonButtonText) {
        // Java requires the superclass constructor first; ViewDataBinding keeps the root view and
        // component before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.consumptionChargeDepositButton = consumptionChargeDepositButton;
        this.consumptionChargeDepositButtonText = consumptionChargeDepositButtonText;
        this.consumptionDatasnackButton = consumptionDatasnackButton;
        this.consumptionDatasnackButtonIcon = consumptionDatasnackButtonIcon;
        this.consumptionDatasnackButtonText = consumptionDatasnackButtonText;
        this.consumptionFupButton = consumptionFupButton;
        this.consumptionFupButtonText = consumptionFupButtonText;
        this.consumptionSpeedonButton = consumptionSpeedonButton;
        this.consumptionSpeedonButtonText = consumptionSpeedonButtonText;
    }

    /**
     * @return The data binding.
     */
    @NonNull
    public static ConsumptionCardCtaSectionBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using whatever default component was set
        // through DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @return The data binding.
     */
    @NonNull
    public static ConsumptionCardCtaSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Delegates with the default component; with attachToRoot true the new view is added to
        // root, otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @return The bound data binding.
     */
    @Deprecated
    public static ConsumptionCardCtaSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the library creates a subclass of this type for
        // consumption_card_cta_section; a different mapping would throw ClassCastException here.
        return (ConsumptionCardCtaSectionBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.consumption_card_cta_section, root, attachToRoot,
                        component);
    }

    /**
     * @return The data binding.
     */
    @NonNull
    public static ConsumptionCardCtaSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and the caller must add it to
        // a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @return The data binding.
     */
    @Deprecated
    public static ConsumptionCardCtaSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Passing null and false makes this the same as the four-argument inflate with no parent
        // and no attachment.
        return (ConsumptionCardCtaSectionBinding)
                ViewDataBinding.inflateInternal(inflater, R.layout.consumption_card_cta_section, null, false, component);
    }

    /**
     * @return The data binding.
     */
    @Deprecated
    @NonNull
    public static ConsumptionCardCtaSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Hands the layout id to the inherited ViewDataBinding.bind so the binding for this layout
        // is looked up for the given view; the cast relies on the same mapping as inflate.
        return (ConsumptionCardCtaSectionBinding) bind(component, view, R.layout.consumption_card_cta_section);
    }

    /**
     * Declared here so callers can set the model without knowing the subclass; the subclass in
     * this package stores it, marks every observable group dirty and schedules a rebind, and null
     * is accepted.
     */
    public abstract void setViewModel(@Nullable ConsumptionCardCtaSectionViewModel viewModel);

    /**
     * Returns the last value given to setViewModel, or null before any; reading it schedules
     * nothing.
     */
    @Nullable
    public ConsumptionCardCtaSectionViewModel getViewModel() {
        return mViewModel;
    }
}
