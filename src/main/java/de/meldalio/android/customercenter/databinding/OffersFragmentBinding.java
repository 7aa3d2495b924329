/*
 * Declares the binding type for the offers_fragment layout: it exposes the pager, its indicator
 * and the back and next arrow views as final fields. It also holds the bindable event handler and
 * view model, which a subclass's setters fill in. The static inflate and bind methods load or
 * attach that layout and cast the library's result to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import de.meldalio.android.customercenter.view.IOffersEventHandler;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPager;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPagerIndicator;
import de.meldalio.android.customercenter.viewmodel.OffersViewModel;

public abstract class OffersFragmentBinding extends ViewDataBinding {

  /**
   * Both bindable fields are written only through the subclass setters; the getters return
   * whatever was last set, possibly null.
   */
  @Bindable
  protected IOffersEventHandler mEventHandler;
  @Bindable
  protected OffersViewModel mViewModel;

  public final AppCompatImageView btnPagerBack;
  public final AppCompatImageView btnPagerNext;
  public final TelekomViewPagerIndicator indicator;
  public final TelekomViewPager pager;

  /**
   * The views arrive already located by the subclass; this constructor only stores them.
   */
  protected OffersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatImageView btnPagerBack
      , AppCompatImageView btnPagerNext
      , TelekomViewPagerIndicator indicator
      , TelekomViewPager pager
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPagerBack = btnPagerBack;
    this.btnPagerNext = btnPagerNext;
    this.indicator = indicator;
    this.pager = pager;
  }
  public abstract void setEventHandler(@Nullable IOffersEventHandler eventHandler);
    @Nullable
    public IOffersEventHandler getEventHandler() {
        return mEventHandler;
    }
  public abstract void setViewModel(@Nullable OffersViewModel viewModel);
    @Nullable
    public OffersViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static OffersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OffersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OffersFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.offers_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static OffersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OffersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the new root view is neither attached nor given layout
        // params from a container.
        return (OffersFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.offers_fragment, null, false, component);
    }
    public static OffersFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OffersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an offers_fragment layout.
        return (OffersFragmentBinding)bind(component, view, R.layout.offers_fragment);
    }
}
