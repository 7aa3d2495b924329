/*
 * Abstract binding for the pass_detail_fragment_available layout. It holds seven views as final
 * fields, two bindable variables (a PassDetailViewModel and a PassDetailEventHandler) with
 * getters, and static inflate and bind entry points. The non-deprecated entry points fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which give the
 * layout id to ViewDataBinding. Subclasses implement both setters and decide how the values reach
 * the views.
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
import de.meldalio.android.customercenter.view.PassDetailEventHandler;
import de.meldalio.android.customercenter.viewmodel.PassDetailViewModel;

/**
 * Four text views and three image views, all fixed once the constructor has run.
 */
public abstract class PassDetailFragmentAvailableBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView passDetailAmount;

  @NonNull
  public final AppCompatImageView passDetailAmountIcon;

  @NonNull
  public final AppCompatImageView passDetailBackground;

  @NonNull
  public final TelekomTextView passDetailDuration;

  @NonNull
  public final AppCompatImageView passDetailDurationIcon;

  @NonNull
  public final TelekomTextView passDetailName;

  @NonNull
  public final TelekomTextView passDetailVolume;

  /**
   * Null until setViewModel has run; getViewModel returns it as it is.
   */
  @Bindable
  protected PassDetailViewModel mViewModel;

  /**
   * The event handler is set on its own, independent of the view model, and is also null until
   * set.
   */
  @Bindable
  protected PassDetailEventHandler mEventHandler;

  protected PassDetailFragmentAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView passDetailAmount, AppCompatImageView passDetailAmountIcon,
      AppCompatImageView passDetailBackground, TelekomTextView passDetailDuration,
      AppCompatImageView passDetailDurationIcon, TelekomTextView passDetailName,
      TelekomTextView passDetailVolume) {
    // Passes the root and the number of observable slots up, then stores each view in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.passDetailAmount = passDetailAmount;
    this.passDetailAmountIcon = passDetailAmountIcon;
    this.passDetailBackground = passDetailBackground;
    this.passDetailDuration = passDetailDuration;
    this.passDetailDurationIcon = passDetailDurationIcon;
    this.passDetailName = passDetailName;
    this.passDetailVolume = passDetailVolume;
  }

  /**
   * Implemented by the subclass, which also decides how the model's values reach the views.
   */
  public abstract void setViewModel(@Nullable PassDetailViewModel viewModel);

  @Nullable
  public PassDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, like setViewModel.
   */
  public abstract void setEventHandler(@Nullable PassDetailEventHandler eventHandler);

  @Nullable
  public PassDetailEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static PassDetailFragmentAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassDetailFragmentAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The layout id fixes which layout is inflated, so the returned binding always matches these
    // view fields.
    return ViewDataBinding.<PassDetailFragmentAvailableBinding>inflateInternal(inflater, R.layout.pass_detail_fragment_available, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static PassDetailFragmentAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassDetailFragmentAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is not attached.
    return ViewDataBinding.<PassDetailFragmentAvailableBinding>inflateInternal(inflater, R.layout.pass_detail_fragment_available, null, false, bindingComponent);
  }

  public static PassDetailFragmentAvailableBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassDetailFragmentAvailableBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of a pass_detail_fragment_available layout.
    return (PassDetailFragmentAvailableBinding)bind(bindingComponent, view, R.layout.pass_detail_fragment_available);
  }
}
