/*
 * Declares the binding type for the consumption_card_primary_section layout. It holds final
 * references to that layout's views and the bindable view model field, while a subclass supplies
 * setViewModel and the actual binding work. The static inflate and bind methods are the entry
 * points. Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component, and the twin hands the layout id to ViewDataBinding.
 * Callers reach the views and view model through this type without depending on the subclass.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardPrimarySectionViewModel;

/**
 * Abstract: callers obtain instances through inflate or bind, which cast what ViewDataBinding
 * returns to this type.
 */
public abstract class ConsumptionCardPrimarySectionBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once from the constructor argument of the same name, so the
     * references stay fixed for the binding's lifetime.
     */
    public final RelativeLayout loadingProgressContainer;
    public final TelekomTextView loadingProgressText;
    public final TelekomTextView primaryCenterText;
    public final TelekomTextView primaryDataVolumeInfo;
    public final RelativeLayout primaryDataVolumeInfoContainer;
    public final RelativeLayout primaryFooterHintContainer;
    public final AppCompatImageView primaryFooterHintSvg;
    public final TelekomTextView primaryFooterHintText;
    public final RelativeLayout primaryInfoContainer;
    public final LinearLayout primaryInfoHintContainer;
    public final AppCompatImageView primaryInfoHintPicture;
    public final TelekomTextView primaryInfoHintText;
    public final TelekomTextView primaryLeftText;
    public final AppCompatImageView primaryMagentaButtonIcon;
    public final RelativeLayout primaryPassDatasnackContainer;
    public final TelekomTextView primaryPassDatasnackName;
    public final AppCompatImageView primaryPassDatasnackSvg;
    public final TelekomTextView primaryPassSpeedonName;
    public final ProgressBar primaryProgressBar;
    public final TelekomTextView primaryProgressText;
    public final TelekomTextView primaryRightText;
    public final View primarySpacer;

    @Bindable
    protected ConsumptionCardPrimarySectionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The views are
     * stored by position, so callers must pass them in the declared order.
     */
    protected ConsumptionCardPrimarySectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout loadingProgressContainer
        , TelekomTextView loadingProgressText
        , TelekomTextView primaryCenterText
        , TelekomTextView primaryDataVolumeInfo
        , RelativeLayout primaryDataVolumeInfoContainer
        , RelativeLayout primaryFooterHintContainer
        , AppCompatImageView primaryFooterHintSvg
        , TelekomTextView primaryFooterHintText
        , RelativeLayout primaryInfoContainer
        , LinearLayout primaryInfoHintContainer
        , AppCompatImageView primaryInfoHintPicture
        , TelekomTextView primaryInfoHintText
        , TelekomTextView primaryLeftText
        , AppCompatImageView primaryMagentaButtonIcon
        , RelativeLayout primaryPassDatasnackContainer
        , TelekomTextView primaryPassDatasnackName
        , AppCompatImageView primaryPassDatasnackSvg
        , TelekomTextView primaryPassSpeedonName
        , ProgressBar primaryProgressBar
        , TelekomTextView primaryProgressText
        , TelekomTextView primaryRightText
        , View primarySpacer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingProgressContainer = loadingProgressContainer;
        this.loadingProgressText = loadingProgressText;
        this.primaryCenterText = primaryCenterText;
        this.primaryDataVolumeInfo = primaryDataVolumeInfo;
        this.primaryDataVolumeInfoContainer = primaryDataVolumeInfoContainer;
        this.primaryFooterHintContainer = primaryFooterHintContainer;
        this.primaryFooterHintSvg = primaryFooterHintSvg;
        this.primaryFooterHintText = primaryFooterHintText;
        this.primaryInfoContainer = primaryInfoContainer;
        this.primaryInfoHintContainer = primaryInfoHintContainer;
        this.primaryInfoHintPicture = primaryInfoHintPicture;
        this.primaryInfoHintText = primaryInfoHintText;
        this.primaryLeftText = primaryLeftText;
        this.primaryMagentaButtonIcon = primaryMagentaButtonIcon;
        this.primaryPassDatasnackContainer = primaryPassDatasnackContainer;
        this.primaryPassDatasnackName = primaryPassDatasnackName;
        this.primaryPassDatasnackSvg = primaryPassDatasnackSvg;
        this.primaryPassSpeedonName = primaryPassSpeedonName;
        this.primaryProgressBar = primaryProgressBar;
        this.primaryProgressText = primaryProgressText;
        this.primaryRightText = primaryRightText;
        this.primarySpacer = primarySpacer;
    }

    /**
     * The subclass implements this to store the model in mViewModel and schedule a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable ConsumptionCardPrimarySectionViewModel viewModel);

    /**
     * Returns the view model last set, or null if setViewModel has not been called.
     */
    public ConsumptionCardPrimarySectionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; root supplies layout params and becomes the parent when
     * attachToRoot is true.
     */
    @NonNull
    public static ConsumptionCardPrimarySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardPrimarySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the layout id resolves to a binding of this type.
        return (ConsumptionCardPrimarySectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.consumption_card_primary_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConsumptionCardPrimarySectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardPrimarySectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null root, the root view's layout params from the XML are not applied; the caller
        // must add the view to a parent itself.
        return (ConsumptionCardPrimarySectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.consumption_card_primary_section, null, false, bindingComponent);
    }
    public static ConsumptionCardPrimarySectionBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConsumptionCardPrimarySectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a consumption_card_primary_section layout for this cast to
        // hold.
        return (ConsumptionCardPrimarySectionBinding)bind(bindingComponent, view, R.layout.consumption_card_primary_section);
    }
}
