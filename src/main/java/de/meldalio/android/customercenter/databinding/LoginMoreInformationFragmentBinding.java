/*
 * Abstract binding for the login-more-information layout. It exposes four views as final fields
 * and holds the bindable view model. Its static inflate and bind factories hand the layout
 * resource to ViewDataBinding, which produces the concrete subclass. Subclasses implement
 * setViewModel to store the model and schedule a rebind.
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
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.LoginMoreInformationViewModel;

public abstract class LoginMoreInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomButton closeButton;

  @NonNull
  public final TelekomTextView headline2;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final TelekomTextView voucherRechargeSelectionCopytext2;

  /**
   * Read through getViewModel and written only by the subclass's setViewModel.
   */
  @Bindable
  protected LoginMoreInformationViewModel mViewModel;

  /**
   * The subclass passes views already pulled from its bindings array, in this parameter order,
   * plus its count of observable slots.
   */
  protected LoginMoreInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomButton closeButton, TelekomTextView headline2,
      AppCompatImageView messageIcon, TelekomTextView voucherRechargeSelectionCopytext2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.headline2 = headline2;
    this.messageIcon = messageIcon;
    this.voucherRechargeSelectionCopytext2 = voucherRechargeSelectionCopytext2;
  }

  public abstract void setViewModel(@Nullable LoginMoreInformationViewModel viewModel);

  @Nullable
  public LoginMoreInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginMoreInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginMoreInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates login_more_information_fragment and returns the binding created for it.
    return ViewDataBinding.<LoginMoreInformationFragmentBinding>inflateInternal(inflater, R.layout.login_more_information_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginMoreInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginMoreInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<LoginMoreInformationFragmentBinding>inflateInternal(inflater, R.layout.login_more_information_fragment, null, false, component);
  }

  public static LoginMoreInformationFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginMoreInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from login_more_information_fragment.
    return (LoginMoreInformationFragmentBinding)bind(component, view, R.layout.login_more_information_fragment);
  }
}
