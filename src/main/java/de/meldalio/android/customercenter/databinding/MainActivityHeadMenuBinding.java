/*
 * Declares the views of the main_activity_head_menu layout and the bound MainActivityViewModel,
 * leaving setViewModel to a subclass. The views are the back, close, help, share and spinner image
 * buttons plus a title text view. The static inflate and bind methods create or attach a binding
 * for that layout and cast the result to this type. The overloads without a component argument
 * pass DataBindingUtil's default component.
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

public abstract class MainActivityHeadMenuBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonHelp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonSpinner;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView mainActivityHeadMenuTitle;
  /**
   * Set by the subclass's setViewModel and returned by getViewModel. It is null until a view model
   * is given.
   */
  @Bindable
    protected MainActivityViewModel mViewModel;

    /**
     * The views arrive already found by the subclass. _localFieldCount is the number of
     * observables the subclass can watch.
     */
    protected MainActivityHeadMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonBack
        , androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonClose
        , androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonHelp
        , androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonShare
        , androidx.appcompat.widget.AppCompatImageView mainActivityHeadMenuButtonSpinner
        , de.meldalio.android.customercenter.ui.views.TelekomTextView mainActivityHeadMenuTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainActivityHeadMenuButtonBack = mainActivityHeadMenuButtonBack;
        this.mainActivityHeadMenuButtonClose = mainActivityHeadMenuButtonClose;
        this.mainActivityHeadMenuButtonHelp = mainActivityHeadMenuButtonHelp;
        this.mainActivityHeadMenuButtonShare = mainActivityHeadMenuButtonShare;
        this.mainActivityHeadMenuButtonSpinner = mainActivityHeadMenuButtonSpinner;
        this.mainActivityHeadMenuTitle = mainActivityHeadMenuTitle;
    }
    /**
     * The subclass decides whether setting the view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * A non-null root supplies layout parameters, and the inflated layout is added to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static MainActivityHeadMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityHeadMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainActivityHeadMenuBinding)inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.main_activity_head_menu, root, attachToRoot, component);
    }
    /**
     * No parent is given, so the layout is inflated detached and the caller must add the root view
     * itself.
     */
    @NonNull
    public static MainActivityHeadMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityHeadMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MainActivityHeadMenuBinding)inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.main_activity_head_menu, null, false, component);
    }
    /**
     * view must be the root of an already inflated main_activity_head_menu layout. The binding is
     * returned cast to this type.
     */
    @NonNull
    public static MainActivityHeadMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityHeadMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainActivityHeadMenuBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.main_activity_head_menu);
    }
}
