/*
 * Declares the typed binding for the wecare_landing_fragment layout: public fields for one button
 * and three text views, a bindable WeCareLandingViewModel field, and static factories. The factory
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * overloads that inflate or bind this layout's resource id. Subclasses implement setViewModel,
 * which stores the model and requests a rebind.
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
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.WeCareLandingViewModel;

public abstract class WecareLandingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomButton applicationItemContractRenewalButton2;

  @NonNull
  public final TelekomTextView voucherRechargeSelectionCopytext;

  @NonNull
  public final TelekomTextView wecareHeadline1;

  @NonNull
  public final TelekomTextView wecareHeadline2;

  @Bindable
  protected WeCareLandingViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass registers; the view arguments
   * arrive already cast from the mapped binding array.
   */
  protected WecareLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomButton applicationItemContractRenewalButton2, TelekomTextView voucherRechargeSelectionCopytext,
      TelekomTextView wecareHeadline1, TelekomTextView wecareHeadline2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationItemContractRenewalButton2 = applicationItemContractRenewalButton2;
    this.voucherRechargeSelectionCopytext = voucherRechargeSelectionCopytext;
    this.wecareHeadline1 = wecareHeadline1;
    this.wecareHeadline2 = wecareHeadline2;
  }

  /**
   * Implementations store the model in mViewModel, mark it dirty and request a rebind;
   * getViewModel returns that field.
   */
  public abstract void setViewModel(@Nullable WeCareLandingViewModel viewModel);

  @Nullable
  public WeCareLandingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WecareLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent has LayoutInflater's meaning: parent supplies layout parameters, and when
    // true the root is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecareLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WecareLandingFragmentBinding>inflateInternal(inflater, R.layout.wecare_landing_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static WecareLandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecareLandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return ViewDataBinding.<WecareLandingFragmentBinding>inflateInternal(inflater, R.layout.wecare_landing_fragment, null, false, component);
  }

  public static WecareLandingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WecareLandingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from wecare_landing_fragment.
    return (WecareLandingFragmentBinding)bind(component, view, R.layout.wecare_landing_fragment);
  }
}
