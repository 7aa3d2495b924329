/*
 * Declares the view fields and the view-model slot for the router hint layout, and offers static
 * inflate and bind helpers that hand R.layout.router_hint_layout to ViewDataBinding. The concrete
 * subclass fills the fields and implements setViewModel.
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
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel;

/**
 * Base class for the layout binding.
 */
public abstract class RouterHintLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout overlay;
    @NonNull
    public final AppCompatImageView overlayImageView;
    @NonNull
    public final TelekomTextView overlayInfoHeadline;
    @NonNull
    public final TelekomTextView overlayInfoSubline;
    @NonNull
    public final TelekomTextView overlayLink;
    /**
     * Written only by the subclass's setViewModel and read during its bindings; getViewModel
     * returns it as is, which is null until a model is set.
     */
    @Bindable
    protected RouterBaseViewModel mViewModel;

    /**
     * The views arrive already found by the subclass constructor; _localFieldCount is the number
     * of observables the subclass registers.
     */
    protected RouterHintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout overlay
        , AppCompatImageView overlayImageView
        , TelekomTextView overlayInfoHeadline
        , TelekomTextView overlayInfoSubline
        , TelekomTextView overlayLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.overlayImageView = overlayImageView;
        this.overlayInfoHeadline = overlayInfoHeadline;
        this.overlayInfoSubline = overlayInfoSubline;
        this.overlayLink = overlayLink;
    }

    public abstract void setViewModel(@Nullable RouterBaseViewModel viewModel);

    @Nullable
    public RouterBaseViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
     * deprecated overloads, which do the actual inflating or binding.
     */
    @NonNull
    public static RouterHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RouterHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.router_hint_layout, root, attachToRoot, component);
    }
    @NonNull
    public static RouterHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RouterHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout params that would come from a
        // parent are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.router_hint_layout, null, false, component);
    }
    @NonNull
    public static RouterHintLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RouterHintLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast expects the view to come from
        // router_hint_layout.
        return (RouterHintLayoutBinding)bind(component, view, R.layout.router_hint_layout);
    }
}
