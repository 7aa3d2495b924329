/*
 * Declares the binding type for the datasnack_fragment layout. It exposes the included message
 * binding aMessage together with the layout's text, image and separator views, and holds the
 * bindable DataSnackViewModel for the implementing subclass to apply. The static factories all end
 * in ViewDataBinding.inflateInternal or bind with R.layout.datasnack_fragment, and they use the
 * default DataBindingUtil component unless one is given.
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
import de.meldalio.android.customercenter.viewmodel.DataSnackViewModel;

public abstract class DatasnackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AMessageBinding aMessage;

  @NonNull
  public final TelekomTextView datasnackActivateButton;

  /**
   * The separator is held as a plain View, so only generic View operations such as visibility
   * apply to it.
   */
  @NonNull
  public final View datasnackInformationSeparator;

  @NonNull
  public final TelekomTextView datasnackInformationText;

  @NonNull
  public final TelekomTextView snackHeader;

  @NonNull
  public final TelekomTextView snackHeaderInfo;

  @NonNull
  public final AppCompatImageView snackImage;

  @NonNull
  public final TelekomTextView snackText;

  @Bindable
  protected DataSnackViewModel mViewModel;

  /**
   * The views arrive in the same order as the fields are declared; the subclass passes them from
   * its mapped bindings array.
   */
  protected DatasnackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMessageBinding aMessage, TelekomTextView datasnackActivateButton,
      View datasnackInformationSeparator, TelekomTextView datasnackInformationText,
      TelekomTextView snackHeader, TelekomTextView snackHeaderInfo, AppCompatImageView snackImage,
      TelekomTextView snackText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aMessage = aMessage;
    // Registering aMessage as a contained binding makes this binding its parent, so rebind
    // requests from the included layout go through this one.
    setContainedBinding(this.aMessage);
    this.datasnackActivateButton = datasnackActivateButton;
    this.datasnackInformationSeparator = datasnackInformationSeparator;
    this.datasnackInformationText = datasnackInformationText;
    this.snackHeader = snackHeader;
    this.snackHeaderInfo = snackHeaderInfo;
    this.snackImage = snackImage;
    this.snackText = snackText;
  }

  /**
   * Abstract; setting the view model and flagging it dirty are left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable DataSnackViewModel viewModel);

  @Nullable
  public DataSnackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DatasnackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload, which performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatasnackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters and the root is not
    // added to it.
    return ViewDataBinding.<DatasnackFragmentBinding>inflateInternal(inflater, R.layout.datasnack_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DatasnackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatasnackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view sized by its own layout
    // parameters.
    return ViewDataBinding.<DatasnackFragmentBinding>inflateInternal(inflater, R.layout.datasnack_fragment, null, false, component);
  }

  public static DatasnackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatasnackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from datasnack_fragment; the cast assumes the binding returned for
    // that layout is this type.
    return (DatasnackFragmentBinding)bind(component, view, R.layout.datasnack_fragment);
  }
}
