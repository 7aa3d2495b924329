/*
 * Declares the views and the view-model slot of the consumption card link section, plus static
 * factories that inflate that layout or bind a view already inflated from it. A concrete subclass
 * supplies setViewModel and the rebind logic. Factory overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLinkSectionViewModel;

public abstract class ConsumptionCardLinkSectionBinding extends ViewDataBinding {
    // views
    public final LinearLayout consumptionLinkSectionContainer;
    public final TelekomTextView consumptionLinkSectionLink;
    // variables
    @Bindable
    protected ConsumptionCardLinkSectionViewModel mViewModel;

    /**
     * localFieldCount is how many observables the subclass may register; the two views arrive
     * already located by the subclass.
     */
    protected ConsumptionCardLinkSectionBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout consumptionLinkSectionContainer
        , TelekomTextView consumptionLinkSectionLink
    ) {
        super(bindingComponent, root, localFieldCount);
        this.consumptionLinkSectionContainer = consumptionLinkSectionContainer;
        this.consumptionLinkSectionLink = consumptionLinkSectionLink;
    }

    public ConsumptionCardLinkSectionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation in this package stores the view model, marks it dirty and requests a
     * rebind, so views change only when bindings next execute.
     */
    public abstract void setViewModel(@Nullable ConsumptionCardLinkSectionViewModel viewModel);


    @NonNull
    public static ConsumptionCardLinkSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardLinkSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ConsumptionCardLinkSectionBinding>inflateInternal(inflater, R.layout.consumption_card_link_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConsumptionCardLinkSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardLinkSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false mean the inflated view has no parent and gets no layout parameters
        // from one.
        return ViewDataBinding.<ConsumptionCardLinkSectionBinding>inflateInternal(inflater, R.layout.consumption_card_link_section, null, false, bindingComponent);
    }
    public static ConsumptionCardLinkSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConsumptionCardLinkSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view from this layout instead of inflating a new one.
        return (ConsumptionCardLinkSectionBinding)bind(bindingComponent, view, R.layout.consumption_card_link_section);
    }
}
