/*
 * Declares the typed binding for the wecare_info_fragment layout: public fields for one button and
 * three text views, a bindable view-model field, and static factories. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, which inflate or bind against this layout's resource id. Subclasses supply
 * setViewModel, which stores the model and schedules a rebind.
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
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public abstract class WecareInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomButton applicationItemContractRenewalButton2;

  @NonNull
  public final TelekomTextView voucherRechargeSelectionCopytext;

  @NonNull
  public final TelekomTextView wecareHeadline2;

  @NonNull
  public final TelekomTextView wecareSelectionHeadline1;

  @Bindable
  protected WeCarePagerViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the view
   * arguments arrive already cast from the mapped binding array.
   */
  protected WecareInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomButton applicationItemContractRenewalButton2, TelekomTextView voucherRechargeSelectionCopytext,
      TelekomTextView wecareHeadline2, TelekomTextView wecareSelectionHeadline1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationItemContractRenewalButton2 = applicationItemContractRenewalButton2;
    this.voucherRechargeSelectionCopytext = voucherRechargeSelectionCopytext;
    this.wecareHeadline2 = wecareHeadline2;
    this.wecareSelectionHeadline1 = wecareSelectionHeadline1;
  }

  /**
   * Implementations must store the model in mViewModel, mark it dirty and request a rebind;
   * getViewModel just returns the stored field.
   */
  public abstract void setViewModel(@Nullable WeCarePagerViewModel viewModel);

  @Nullable
  public WeCarePagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WecareInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent has LayoutInflater's meaning: parent supplies layout parameters, and when the
    // flag is true the root is also added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecareInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<WecareInfoFragmentBinding>inflateInternal(inflater, R.layout.wecare_info_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static WecareInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WecareInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root gets no layout parameters from a container and is not attached.
    return ViewDataBinding.<WecareInfoFragmentBinding>inflateInternal(inflater, R.layout.wecare_info_fragment, null, false, component);
  }

  public static WecareInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WecareInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from wecare_info_fragment; the cast assumes the view came from
    // that layout.
    return (WecareInfoFragmentBinding)bind(component, view, R.layout.wecare_info_fragment);
  }
}
