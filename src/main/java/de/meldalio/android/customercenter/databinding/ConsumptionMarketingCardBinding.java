package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomMarketingViewPagerIndicator;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionMarketingCardViewModel;

/**
 * Shared binding type for every variant of consumption_marketing_card. The two fields are the
 * views that all variants bind.
 */
public abstract class ConsumptionMarketingCardBinding extends ViewDataBinding {
    @NonNull
    public final TelekomMarketingViewPagerIndicator indicator;
    @NonNull
    public final ViewPager marketingPager;

    @Bindable
    protected ConsumptionMarketingCardViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots an implementation registers. Both
     * marketing card variants pass 2.
     */
    protected ConsumptionMarketingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TelekomMarketingViewPagerIndicator indicator, ViewPager marketingPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.marketingPager = marketingPager;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind. The views change on the
     * next binding pass, not within this call.
     */
    public abstract void setViewModel(@Nullable ConsumptionMarketingCardViewModel viewModel);

    @Nullable
    public ConsumptionMarketingCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConsumptionMarketingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to app modules that don't include data
     * binding. apps that do include data binding will have DataBindingComponent in their low classpath.
     *
     * App modules must cast to DataBindingComponent when using this method.
     */
    @Deprecated
    @NonNull
    public static ConsumptionMarketingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id lets the library choose the matching variant implementation for the
        // current configuration.
        return ViewDataBinding.<ConsumptionMarketingCardBinding>inflateInternal(inflater, R.layout.consumption_marketing_card, root, attachToRoot, component);
    }

    @NonNull
    public static ConsumptionMarketingCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to app modules that don't include data
     * binding. apps that do include data binding will have DataBindingComponent in their low classpath.
     *
     * App modules must cast to DataBindingComponent when using this method.
     */
    @Deprecated
    @NonNull
    public static ConsumptionMarketingCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the inflated view is left detached, and the caller must add it to a
        // container.
        return ViewDataBinding.<ConsumptionMarketingCardBinding>inflateInternal(inflater, R.layout.consumption_marketing_card, null, false, component);
    }

    @NonNull
    public static ConsumptionMarketingCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to app modules that don't include data
     * binding. apps that do include data binding will have DataBindingComponent in their low classpath.
     *
     * App modules must cast to DataBindingComponent when using this method.
     */
    @Deprecated
    @NonNull
    public static ConsumptionMarketingCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a consumption_marketing_card layout, since the result is
        // cast to this type.
        return (ConsumptionMarketingCardBinding)bind(component, view, R.layout.consumption_marketing_card);
    }
}
