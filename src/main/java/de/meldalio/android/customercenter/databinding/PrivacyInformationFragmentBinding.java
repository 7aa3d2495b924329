/*
 * Gives typed access to the views and view model of the privacy information layout, and creates
 * that binding by inflating the layout or by binding a view that was already inflated from it.
 * Three header views are held as final fields that the constructor fills. The current view model
 * sits in a protected field that subclasses write through setViewModel, while getViewModel only
 * reads it. The short inflate and bind overloads pass the default binding component to the
 * deprecated overloads, and those hand the layout resource to the ViewDataBinding base.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.PrivacyInformationViewModel;

public abstract class PrivacyInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonClose;

  @NonNull
  public final TelekomTextView mainActivityHeadMenuTitle;

  @NonNull
  public final RelativeLayout speedtestStartHeadMenu;

  /**
   * Stays null until a subclass's setViewModel stores a model, so getViewModel returns null before
   * then.
   */
  @Bindable
  protected PrivacyInformationViewModel mViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount goes to the base as the
   * number of observable fields it tracks.
   */
  protected PrivacyInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView mainActivityHeadMenuButtonClose,
      TelekomTextView mainActivityHeadMenuTitle, RelativeLayout speedtestStartHeadMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActivityHeadMenuButtonClose = mainActivityHeadMenuButtonClose;
    this.mainActivityHeadMenuTitle = mainActivityHeadMenuTitle;
    this.speedtestStartHeadMenu = speedtestStartHeadMenu;
  }

  public abstract void setViewModel(@Nullable PrivacyInformationViewModel viewModel);

  @Nullable
  public PrivacyInformationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with LayoutInflater, root supplies layout params, and when attachToRoot is true the
   * inflated view is also added to root.
   */
  @NonNull
  public static PrivacyInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyInformationFragmentBinding>inflateInternal(inflater, R.layout.privacy_information_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view with no parent layout params.
    return ViewDataBinding.<PrivacyInformationFragmentBinding>inflateInternal(inflater, R.layout.privacy_information_fragment, null, false, component);
  }

  public static PrivacyInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from privacy_information_fragment, and casts the base result to this
    // type.
    return (PrivacyInformationFragmentBinding)bind(component, view, R.layout.privacy_information_fragment);
  }
}
