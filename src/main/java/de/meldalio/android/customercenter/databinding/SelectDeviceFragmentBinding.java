/*
 * Exposes the views of the device selection layout (a header with back and close icons, headline
 * texts, a scroll view, and two setup list rows each with icon, title, arrow and an enclosing
 * area) together with the view model bound to it. Static inflate and bind overloads all pass the
 * same layout resource to the base class, which returns a subclass instance whose constructor
 * fills the thirteen view fields. The view model sits in a protected field that only the subclass
 * setter writes; the getter just reads it.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.SelectDeviceViewModel;

public abstract class SelectDeviceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView infoHeadline;

  @NonNull
  public final TelekomTextView infoTopSubline;

  @NonNull
  public final AppCompatImageView routerHeadMenuButtonBack;

  @NonNull
  public final AppCompatImageView routerHeadMenuButtonClose;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The two area layouts, with the back and close icons, are the views that receive click
   * listeners; the icon, title and arrow fields get none.
   */
  @NonNull
  public final RelativeLayout setupListItemFragmentShwArea;

  @NonNull
  public final TelekomTextView setupListItemFragmentShwTitle;

  @NonNull
  public final RelativeLayout setupListItemFragmentTvArea;

  @NonNull
  public final TelekomTextView setupListItemFragmentTvTitle;

  @NonNull
  public final AppCompatImageView setupListItemIconShwLayout;

  @NonNull
  public final AppCompatImageView setupListItemIconTvLayout;

  @NonNull
  public final AppCompatImageView setupListItemShwArrow;

  @NonNull
  public final AppCompatImageView setupListItemTvArrow;

  /**
   * Null until set; the click callbacks read it at tap time, so taps made before it is set are
   * dropped.
   */
  @Bindable
  protected SelectDeviceViewModel mViewModel;

  /**
   * Each view argument is stored as passed; _localFieldCount tells the base class how many
   * observables the subclass tracks.
   */
  protected SelectDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView infoHeadline, TelekomTextView infoTopSubline,
      AppCompatImageView routerHeadMenuButtonBack, AppCompatImageView routerHeadMenuButtonClose,
      NestedScrollView scrollView, RelativeLayout setupListItemFragmentShwArea,
      TelekomTextView setupListItemFragmentShwTitle, RelativeLayout setupListItemFragmentTvArea,
      TelekomTextView setupListItemFragmentTvTitle, AppCompatImageView setupListItemIconShwLayout,
      AppCompatImageView setupListItemIconTvLayout, AppCompatImageView setupListItemShwArrow,
      AppCompatImageView setupListItemTvArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoHeadline = infoHeadline;
    this.infoTopSubline = infoTopSubline;
    this.routerHeadMenuButtonBack = routerHeadMenuButtonBack;
    this.routerHeadMenuButtonClose = routerHeadMenuButtonClose;
    this.scrollView = scrollView;
    this.setupListItemFragmentShwArea = setupListItemFragmentShwArea;
    this.setupListItemFragmentShwTitle = setupListItemFragmentShwTitle;
    this.setupListItemFragmentTvArea = setupListItemFragmentTvArea;
    this.setupListItemFragmentTvTitle = setupListItemFragmentTvTitle;
    this.setupListItemIconShwLayout = setupListItemIconShwLayout;
    this.setupListItemIconTvLayout = setupListItemIconTvLayout;
    this.setupListItemShwArrow = setupListItemShwArrow;
    this.setupListItemTvArrow = setupListItemTvArrow;
  }

  /**
   * Implementations store the model and mark it dirty; no view content is computed from it when
   * bindings run.
   */
  public abstract void setViewModel(@Nullable SelectDeviceViewModel viewModel);

  @Nullable
  public SelectDeviceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<SelectDeviceFragmentBinding>inflateInternal(inflater, R.layout.select_device_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<SelectDeviceFragmentBinding>inflateInternal(inflater, R.layout.select_device_fragment, null, false, component);
  }

  public static SelectDeviceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDeviceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this same layout.
    return (SelectDeviceFragmentBinding)bind(component, view, R.layout.select_device_fragment);
  }
}
