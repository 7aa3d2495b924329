/*
 * Abstract data-binding class for the view_router_setup_status layout. It exposes seven views (two
 * action buttons, an image, headline and subline texts, an overlay container and an overlay timer
 * text) and one bindable RouterSetupViewModel. The subclass implements setViewModel and fills the
 * views from the model's observable fields. The static inflate overloads build the view tree from
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing
 * view. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel;

public abstract class ViewRouterSetupStatusBinding extends ViewDataBinding {
    @NonNull
    public final TelekomButton actionButton1;
    @NonNull
    public final TelekomButton actionButton2;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TelekomTextView infoHeadline;
    @NonNull
    public final TelekomTextView infoSubline;
    @NonNull
    public final LinearLayout overlay;
    @NonNull
    public final TelekomTextView overlayTimer;
    /**
     * The last model passed to setViewModel. It is null until one is set, and getViewModel returns
     * it as stored.
     */
    @Bindable
    protected RouterSetupViewModel mViewModel;

    /**
     * All seven view references are final, so they are set once here from the views the subclass
     * located and never reassigned.
     */
    protected ViewRouterSetupStatusBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TelekomButton actionButton1, TelekomButton actionButton2,
        AppCompatImageView imageView, TelekomTextView infoHeadline, TelekomTextView infoSubline,
        LinearLayout overlay, TelekomTextView overlayTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.imageView = imageView;
        this.infoHeadline = infoHeadline;
        this.infoSubline = infoSubline;
        this.overlay = overlay;
        this.overlayTimer = overlayTimer;
    }

    /**
     * Implementations must store the model in mViewModel, because getViewModel and the bound views
     * read it from there.
     */
    public abstract void setViewModel(@Nullable RouterSetupViewModel viewModel);

    @Nullable
    public RouterSetupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewRouterSetupStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRouterSetupStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ViewRouterSetupStatusBinding>inflateInternal(inflater, R.layout.view_router_setup_status, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRouterSetupStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRouterSetupStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root, the view is created detached and without parent layout parameters.
        return ViewDataBinding.<ViewRouterSetupStatusBinding>inflateInternal(inflater, R.layout.view_router_setup_status, null, false, component);
    }

    @NonNull
    public static ViewRouterSetupStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRouterSetupStatusBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells bind which binding to create for the existing view. The result is
        // cast to this type.
        return (ViewRouterSetupStatusBinding)bind(component, view, R.layout.view_router_setup_status);
    }
}
