/*
 * Declares the typed binding for the prepaid insufficient-funds dialog layout. It exposes four
 * text views, two of them acting as buttons, and a bindable view model. Its static factories
 * inflate or bind that layout through ViewDataBinding and fall back to the default component when
 * none is passed.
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
import de.meldalio.android.customercenter.viewmodel.PrepaidInsufficientFundsViewModel;

public abstract class PrepaidInsufficientFundsDialogBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView bookingButton;

  @NonNull
  public final TelekomTextView chargeButton;

  @NonNull
  public final TelekomTextView copytext1;

  @NonNull
  public final TelekomTextView headline1;

  /**
   * Only the subclass's setViewModel writes this. Click handlers read it when a click happens.
   */
  @Bindable
  protected PrepaidInsufficientFundsViewModel mViewModel;

  protected PrepaidInsufficientFundsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView bookingButton, TelekomTextView chargeButton,
      TelekomTextView copytext1, TelekomTextView headline1) {
    // _localFieldCount sizes the observable slots available to the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingButton = bookingButton;
    this.chargeButton = chargeButton;
    this.copytext1 = copytext1;
    this.headline1 = headline1;
  }

  /**
   * Implementations store the model and request a rebind rather than updating views at once.
   */
  public abstract void setViewModel(@Nullable PrepaidInsufficientFundsViewModel viewModel);

  @Nullable
  public PrepaidInsufficientFundsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrepaidInsufficientFundsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepaidInsufficientFundsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the layout and the concrete binding class that comes back.
    return ViewDataBinding.<PrepaidInsufficientFundsDialogBinding>inflateInternal(inflater, R.layout.prepaid_insufficient_funds_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrepaidInsufficientFundsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrepaidInsufficientFundsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a detached view tree.
    return ViewDataBinding.<PrepaidInsufficientFundsDialogBinding>inflateInternal(inflater, R.layout.prepaid_insufficient_funds_dialog, null, false, component);
  }

  public static PrepaidInsufficientFundsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrepaidInsufficientFundsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this dialog's layout.
    return (PrepaidInsufficientFundsDialogBinding)bind(component, view, R.layout.prepaid_insufficient_funds_dialog);
  }
}
