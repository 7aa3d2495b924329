/*
 * Gives typed access to the login info layout: nine views held as final fields, and the
 * LoginInfoViewModel set for them. A subclass passes the views to the constructor and implements
 * setViewModel; getViewModel returns whatever that setter stored. An instance comes from inflate,
 * which builds the layout from its resource id, or from bind, which wraps a view already built
 * from it. Overloads without a component use DataBindingUtil's default component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.LoginInfoViewModel;

/**
 * Holds the views of login_info_fragment and its LoginInfoViewModel; the subclass supplies
 * setViewModel.
 */
public abstract class LoginInfoFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from what the subclass passes, and is final
   * afterwards.
   */
  @NonNull
  public final CheckBox applicationAlertDialogCheckboxCheckbox;

  @NonNull
  public final LinearLayout applicationAlertDialogCheckboxLayout;

  @NonNull
  public final TelekomTextView applicationAlertDialogCheckboxText;

  @NonNull
  public final TelekomTextView clickButton1;

  /**
   * The image views are exposed with the AppCompatImageView type, so callers need no cast.
   */
  @NonNull
  public final AppCompatImageView contentAreaProgressIndicatorImage;

  @NonNull
  public final TelekomTextView headline1;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final TelekomTextView moreInfoText;

  @NonNull
  public final TelekomTextView registerText;

  @Bindable
  protected LoginInfoViewModel mViewModel;

  /**
   * Views arrive positionally. Several parameters share a type, such as the text views, so
   * swapping two of them would still compile but bind the wrong view to a field.
   */
  protected LoginInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox applicationAlertDialogCheckboxCheckbox,
      LinearLayout applicationAlertDialogCheckboxLayout,
      TelekomTextView applicationAlertDialogCheckboxText, TelekomTextView clickButton1,
      AppCompatImageView contentAreaProgressIndicatorImage, TelekomTextView headline1,
      AppCompatImageView messageIcon, TelekomTextView moreInfoText, TelekomTextView registerText) {
    // The base class is set up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationAlertDialogCheckboxCheckbox = applicationAlertDialogCheckboxCheckbox;
    this.applicationAlertDialogCheckboxLayout = applicationAlertDialogCheckboxLayout;
    this.applicationAlertDialogCheckboxText = applicationAlertDialogCheckboxText;
    this.clickButton1 = clickButton1;
    this.contentAreaProgressIndicatorImage = contentAreaProgressIndicatorImage;
    this.headline1 = headline1;
    this.messageIcon = messageIcon;
    this.moreInfoText = moreInfoText;
    this.registerText = registerText;
  }

  /**
   * The subclass decides how a new model reaches the views; null is allowed.
   */
  public abstract void setViewModel(@Nullable LoginInfoViewModel viewModel);

  @Nullable
  public LoginInfoViewModel getViewModel() {
    // Null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static LoginInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id, which fixes the layout
    // that is built.
    return ViewDataBinding.<LoginInfoFragmentBinding>inflateInternal(inflater, R.layout.login_info_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the root gets no layout params from a parent.
    return ViewDataBinding.<LoginInfoFragmentBinding>inflateInternal(inflater, R.layout.login_info_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static LoginInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginInfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which binding class to create, so the result can be
    // cast to this type.
    return (LoginInfoFragmentBinding)bind(component, view, R.layout.login_info_fragment);
  }
}
