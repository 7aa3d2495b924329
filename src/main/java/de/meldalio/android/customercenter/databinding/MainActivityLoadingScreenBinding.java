/*
 * Declares the single root container of the main_activity_loading_screen layout and the bound
 * MainActivityViewModel, with setViewModel left to a subclass. Static inflate and bind methods
 * create or attach a binding for that layout and cast it to this type. They use DataBindingUtil's
 * default component unless one is passed to the deprecated overloads.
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

import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public abstract class MainActivityLoadingScreenBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout mainActivityLoadingScreen;
  /**
   * Written by the subclass's setViewModel and read by getViewModel. It is null until set.
   */
  @Bindable
    protected MainActivityViewModel mViewModel;

    protected MainActivityLoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout mainActivityLoadingScreen
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainActivityLoadingScreen = mainActivityLoadingScreen;
    }
    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * A non-null root supplies layout parameters, and the view is added to it only when
     * attachToRoot is true.
     */
    @NonNull
    public static MainActivityLoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityLoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainActivityLoadingScreenBinding)inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.main_activity_loading_screen, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    @NonNull
    public static MainActivityLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityLoadingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MainActivityLoadingScreenBinding)inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.main_activity_loading_screen, null, false, component);
    }
    /**
     * view must be the root of an inflated main_activity_loading_screen layout.
     */
    @NonNull
    public static MainActivityLoadingScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityLoadingScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainActivityLoadingScreenBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.main_activity_loading_screen);
    }
}
