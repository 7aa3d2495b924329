/*
 * Gives typed access to the consumption_card_sim_info_section layout: its custom text views and
 * images are public final fields, and mViewModel holds the ConsumptionCardSimInfoSectionViewModel
 * the views are bound to. Callers create an instance through the static inflate or bind methods,
 * which pass the layout resource to the ViewDataBinding base and cast the result back to this
 * type. The implementing class supplies setViewModel and turns the model's state into view
 * updates. After creation, callers set the model and read the views through the public fields.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSimInfoSectionViewModel;

@SuppressWarnings("unchecked")
public abstract class ConsumptionCardSimInfoSectionBinding extends ViewDataBinding {
    @NonNull
    public final TelekomTextView consumptionSimInfoNoNetwork;

    @NonNull
    public final TelekomTextView consumptionSimInfoSimText;

    @NonNull
    public final TelekomTextView consumptionSimInfoWifiHeadline;

    @NonNull
    public final TelekomTextView consumptionSimInfoWifiText;

    @NonNull
    public final AppCompatImageView simErrorNoNetwork;

    @NonNull
    public final AppCompatImageView simErrorSimCard;

    @NonNull
    public final AppCompatImageView simErrorWifiOff;

    @NonNull
    public final TelekomTextView simInfoHeadline;

    @NonNull
    public final AppCompatImageView simInfoImage;

    @NonNull
    public final TelekomTextView simInfoReloadButton;

    @NonNull
    public final TelekomTextView simInfoText;

    /**
     * Stays null until setViewModel runs; in the shown code only the implementing setViewModel
     * assigns it, and getViewModel returns it as is.
     */
    @Bindable
    protected ConsumptionCardSimInfoSectionViewModel mViewModel;

    /**
     * The subclass passes in views it has already located, in the same order as the fields;
     * _localFieldCount tells the base class how many observable slots to track, and the
     * implementing class passes 5.
     */
    protected ConsumptionCardSimInfoSectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TelekomTextView consumptionSimInfoNoNetwork,
        TelekomTextView consumptionSimInfoSimText, TelekomTextView consumptionSimInfoWifiHeadline,
        TelekomTextView consumptionSimInfoWifiText, AppCompatImageView simErrorNoNetwork,
        AppCompatImageView simErrorSimCard, AppCompatImageView simErrorWifiOff,
        TelekomTextView simInfoHeadline, AppCompatImageView simInfoImage,
        TelekomTextView simInfoReloadButton, TelekomTextView simInfoText) {
        // The base constructor must run first, because the fields below are final and are only
        // assigned afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.consumptionSimInfoNoNetwork = consumptionSimInfoNoNetwork;
        this.consumptionSimInfoSimText = consumptionSimInfoSimText;
        this.consumptionSimInfoWifiHeadline = consumptionSimInfoWifiHeadline;
        this.consumptionSimInfoWifiText = consumptionSimInfoWifiText;
        this.simErrorNoNetwork = simErrorNoNetwork;
        this.simErrorSimCard = simErrorSimCard;
        this.simErrorWifiOff = simErrorWifiOff;
        this.simInfoHeadline = simInfoHeadline;
        this.simInfoImage = simInfoImage;
        this.simInfoReloadButton = simInfoReloadButton;
        this.simInfoText = simInfoText;
    }

    /**
     * The annotation allows null; in the shown implementation a null model makes every flag read
     * false and hands false to the root container's visibility setter.
     */
    public abstract void setViewModel(
        @Nullable ConsumptionCardSimInfoSectionViewModel viewModel);

    @Nullable
    public ConsumptionCardSimInfoSectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConsumptionCardSimInfoSectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true the inflated view is added to
        // root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsumptionCardSimInfoSectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast relies on R.layout.consumption_card_sim_info_section producing a binding of
        // this type.
        return (ConsumptionCardSimInfoSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_card_sim_info_section, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ConsumptionCardSimInfoSectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsumptionCardSimInfoSectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ConsumptionCardSimInfoSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_card_sim_info_section, null, false, bindingComponent);
    }

    @NonNull
    public static ConsumptionCardSimInfoSectionBinding bind(@NonNull View view) {
        // view must be the root of an already inflated consumption_card_sim_info_section layout;
        // bind wraps it and does not inflate anything.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsumptionCardSimInfoSectionBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ConsumptionCardSimInfoSectionBinding)bind(bindingComponent, view, R.layout.consumption_card_sim_info_section);
    }
}
