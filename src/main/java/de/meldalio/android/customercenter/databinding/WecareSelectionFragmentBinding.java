/*
 * Exposes the two headline text views and the view model variable of the wecare_selection_fragment
 * layout, plus static ways to obtain an instance. The inflate overloads create the layout from an
 * inflater; the bind overloads wrap a view already inflated from it. Overloads without a component
 * argument forward to deprecated variants using DataBindingUtil.getDefaultComponent(). The
 * abstract setViewModel is where the subclass passes the model on to the contained item bindings.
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
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public abstract class WecareSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView wecareHeadline2;

  @NonNull
  public final TelekomTextView wecareSelectionHeadline1;

  @Bindable
  protected WeCarePagerViewModel mViewModel;

  protected WecareSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView wecareHeadline2, TelekomTextView wecareSelectionHeadline1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wecareHeadline2 = wecareHeadline2;
    this.wecareSelectionHeadline1 = wecareSelectionHeadline1;
  }

  /**
   * The subclass forwards this model to both selection items on the next binding pass.
   */
  public abstract void setViewModel(@Nullable WeCarePagerViewModel viewModel);

  @Nullable
  public WeCarePagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WecareSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecareSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id is fixed, so every result wraps wecare_selection_fragment.
    return ViewDataBinding.<WecareSelectionFragmentBinding>inflateInternal(inflater, R.layout.wecare_selection_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WecareSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecareSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<WecareSelectionFragmentBinding>inflateInternal(inflater, R.layout.wecare_selection_fragment, null, false, component);
  }

  /**
   * Binds the given root view using the default data binding component.
   *
   * @param view The root view of the inflated layout.
   * @return The binding object.
   */
  @NonNull
  public static WecareSelectionFragmentBinding bind(@NonNull View view) {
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
  public static WecareSelectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is only valid when view is the root of a wecare_selection_fragment layout.
    return (WecareSelectionFragmentBinding)bind(component, view, R.layout.wecare_selection_fragment);
  }
}
