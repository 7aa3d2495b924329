/*
 * Declares the typed binding for the fragment_router_update_function layout: public fields hold
 * its two text views, image view and scroll view plus the included head menu and hint layout
 * bindings, and mViewModel holds a RouterUpdateFunctionViewModel. Subclasses supply setViewModel,
 * where values reach the views. The static inflate and bind methods pass that layout id to
 * ViewDataBinding and cast the result to this type.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateFunctionViewModel;

public abstract class FragmentRouterUpdateFunctionBinding extends ViewDataBinding {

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
    @Bindable
    protected RouterUpdateFunctionViewModel mViewModel;

    protected FragmentRouterUpdateFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding routerHintLayout, de.meldalio.android.customercenter.ui.views.TelekomTextView routerUpdateDescription, de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding routerUpdateHeadMenu, androidx.appcompat.widget.AppCompatImageView routerUpdateImageView, de.meldalio.android.customercenter.ui.views.TelekomTextView routerUpdateInfo, androidx.core.widget.NestedScrollView scrollView) {
        // _localFieldCount tells the base how many listener slots the subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
        this.routerHintLayout = routerHintLayout;
        // Both included bindings are registered as contained bindings of this one, while the plain
        // views are only stored.
        setContainedBinding(this.routerHintLayout);
        this.routerUpdateDescription = routerUpdateDescription;
        this.routerUpdateHeadMenu = routerUpdateHeadMenu;
        setContainedBinding(this.routerUpdateHeadMenu);
        this.routerUpdateImageView = routerUpdateImageView;
        this.routerUpdateInfo = routerUpdateInfo;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(@Nullable RouterUpdateFunctionViewModel viewModel);

    @Nullable
    public RouterUpdateFunctionViewModel getViewModel() {
        // Returns null until setViewModel has been called with a model.
        return mViewModel;
    }

    @NonNull
    public static FragmentRouterUpdateFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRouterUpdateFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Deprecated variant that takes an explicit binding component; root and attachToRoot have
        // the usual LayoutInflater meaning.
        return (FragmentRouterUpdateFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_router_update_function, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRouterUpdateFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRouterUpdateFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (FragmentRouterUpdateFunctionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_router_update_function, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentRouterUpdateFunctionBinding bind(@NonNull View view) {
        // Binds a view tree that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRouterUpdateFunctionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from fragment_router_update_function, since the layout id given
        // here must match it.
        return (FragmentRouterUpdateFunctionBinding)bind(bindingComponent, view, R.layout.fragment_router_update_function);
    }
}
