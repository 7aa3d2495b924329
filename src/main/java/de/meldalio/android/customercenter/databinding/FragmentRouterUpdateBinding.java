/*
 * Declares the abstract binding type for the fragment_router_update layout. It holds final
 * references to that layout's views and to three included layout bindings, keeps a
 * RouterUpdateViewModel as the bindable model, and offers static inflate and bind factories. The
 * constructor stores every reference and registers the three includes as contained bindings.
 * Assigning the model and refreshing the views is left to a concrete subclass through
 * setViewModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public abstract class FragmentRouterUpdateBinding extends ViewDataBinding {
    @NonNull
    public final de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding routerHintLayout;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView routerUpdateDescription;
    @NonNull
    public final de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding routerUpdateHeadMenu;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView routerUpdateImageView;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView routerUpdateInfo;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding viewRouterProgress;
    /**
     * Protected and bindable, so a subclass can store the model here and getViewModel can return
     * it.
     */
    @Bindable
    protected de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateViewModel mViewModel;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable slots. The
     * includes are registered as contained bindings here, while the plain views are only stored.
     */
    protected FragmentRouterUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding routerHintLayout
        , de.meldalio.android.customercenter.ui.views.TelekomTextView routerUpdateDescription
        , de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding routerUpdateHeadMenu
        , androidx.appcompat.widget.AppCompatImageView routerUpdateImageView
        , de.meldalio.android.customercenter.ui.views.TelekomTextView routerUpdateInfo
        , androidx.core.widget.NestedScrollView scrollView
        , de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding viewRouterProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routerHintLayout = routerHintLayout;
        setContainedBinding(this.routerHintLayout);
        this.routerUpdateDescription = routerUpdateDescription;
        this.routerUpdateHeadMenu = routerUpdateHeadMenu;
        setContainedBinding(this.routerUpdateHeadMenu);
        this.routerUpdateImageView = routerUpdateImageView;
        this.routerUpdateInfo = routerUpdateInfo;
        this.scrollView = scrollView;
        this.viewRouterProgress = viewRouterProgress;
        setContainedBinding(this.viewRouterProgress);
    }
    /**
     * Left abstract: the concrete subclass decides which views are refreshed when a new model
     * arrives.
     */
    public abstract void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateViewModel ViewModel);
    @Nullable
    public de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentRouterUpdateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    // component is a DataBindingComponent passed as Object
    @NonNull
    @Deprecated
    public static FragmentRouterUpdateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot
        , @Nullable Object component) {
        // inflateInternal inflates fragment_router_update and casts the resulting binding to this
        // type.
        return androidx.databinding.ViewDataBinding.<FragmentRouterUpdateBinding>inflateInternal(inflater, R.layout.fragment_router_update, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRouterUpdateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRouterUpdateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentRouterUpdateBinding>inflateInternal(inflater, R.layout.fragment_router_update, null, false, component);
    }
    @NonNull
    public static FragmentRouterUpdateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRouterUpdateBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_router_update, since that layout id
        // is what selects the binding.
        return (FragmentRouterUpdateBinding)bind(component, view, R.layout.fragment_router_update);
    }
}
