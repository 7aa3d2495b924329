/*
 * Exposes the views and view model variable of the wecare_pager_fragment layout and gives static
 * ways to create them: the inflate overloads build the layout from an inflater, and the bind
 * overloads attach to a view already inflated from that layout. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Subclasses
 * must implement setViewModel, which is where rebinding gets scheduled. The getter only returns
 * the stored field.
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
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPagerCustomDuration;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public abstract class WecarePagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomViewPagerCustomDuration pager;

  @Bindable
  protected WeCarePagerViewModel mViewModel;

  protected WecarePagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomViewPagerCustomDuration pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  /**
   * Implementations store the model and request a rebind; null is accepted and leaves the pager
   * without an adapter on the next pass.
   */
  public abstract void setViewModel(@Nullable WeCarePagerViewModel viewModel);

  @Nullable
  public WeCarePagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WecarePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecarePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so the returned binding always matches wecare_pager_fragment.
    return ViewDataBinding.<WecarePagerFragmentBinding>inflateInternal(inflater, R.layout.wecare_pager_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WecarePagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecarePagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.<WecarePagerFragmentBinding>inflateInternal(inflater, R.layout.wecare_pager_fragment, null, false, component);
  }

  /**
   * Binds the given root view using the default data binding component.
   *
   * @param view The root view of the inflated layout.
   * @return The binding object.
   */
  @NonNull
  public static WecarePagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the given root view using the given data binding component.
   *
   * @param view The root view of the inflated layout.
   * @return The binding object.
   */
  @NonNull
  @Deprecated
  public static WecarePagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a wecare_pager_fragment layout.
    return (WecarePagerFragmentBinding)bind(component, view, R.layout.wecare_pager_fragment);
  }
}
