/*
 * Declares the binding type for the business partner section layout: public references to its six
 * views, the current view model and static factories. Each inflate or bind overload without a
 * component passes DataBindingUtil's default component to the deprecated overload. That overload
 * asks ViewDataBinding to inflate or bind the consumption_card_business_partner_section layout.
 * setViewModel is left to the subclass.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardBusinessPartnerSectionViewModel;

public abstract class ConsumptionCardBusinessPartnerSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout businessPartnerInfoContainer;

  @NonNull
  public final TelekomTextView businessPartnerInfoHeadline;

  @NonNull
  public final AppCompatImageView businessPartnerInfoImage;

  @NonNull
  public final TelekomTextView businessPartnerInfoLink;

  @NonNull
  public final LinearLayout businessPartnerInfoLinkContainer;

  @NonNull
  public final TelekomTextView businessPartnerInfoText;

  @Bindable
  protected ConsumptionCardBusinessPartnerSectionViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass may register; the
   * views arrive already located by the subclass's slot mapping.
   */
  protected ConsumptionCardBusinessPartnerSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout businessPartnerInfoContainer,
      TelekomTextView businessPartnerInfoHeadline, AppCompatImageView businessPartnerInfoImage,
      TelekomTextView businessPartnerInfoLink, LinearLayout businessPartnerInfoLinkContainer,
      TelekomTextView businessPartnerInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessPartnerInfoContainer = businessPartnerInfoContainer;
    this.businessPartnerInfoHeadline = businessPartnerInfoHeadline;
    this.businessPartnerInfoImage = businessPartnerInfoImage;
    this.businessPartnerInfoLink = businessPartnerInfoLink;
    this.businessPartnerInfoLinkContainer = businessPartnerInfoLinkContainer;
    this.businessPartnerInfoText = businessPartnerInfoText;
  }

  /**
   * The implementation shown stores the model, raises a dirty bit and requests a rebind, so the
   * views update when bindings next run, not during this call.
   */
  public abstract void setViewModel(
      @Nullable ConsumptionCardBusinessPartnerSectionViewModel viewModel);

  @Nullable
  public ConsumptionCardBusinessPartnerSectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static ConsumptionCardBusinessPartnerSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionCardBusinessPartnerSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ConsumptionCardBusinessPartnerSectionBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.consumption_card_business_partner_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ConsumptionCardBusinessPartnerSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsumptionCardBusinessPartnerSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConsumptionCardBusinessPartnerSectionBinding>inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.consumption_card_business_partner_section, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout; the result is cast to this type.
   */
  public static ConsumptionCardBusinessPartnerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionCardBusinessPartnerSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConsumptionCardBusinessPartnerSectionBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.consumption_card_business_partner_section);
  }
}
