/*
 * Gives typed access to the views and view model of the privacy settings layout, and creates that
 * binding by inflating the layout or by binding a view already inflated from it. The title and the
 * header layout are final fields filled by the constructor, and the view model field is written
 * only through a subclass's setViewModel. The short inflate and bind overloads pass the default
 * binding component to the deprecated overloads, which hand the layout resource to the
 * ViewDataBinding base.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel;

public abstract class PrivacySettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView mainActivityHeadMenuTitle;

  @NonNull
  public final RelativeLayout speedtestStartHeadMenu;

  /**
   * Stays null until setViewModel runs in a subclass.
   */
  @Bindable
  protected PrivacySettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observable fields the subclass will register.
   */
  protected PrivacySettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView mainActivityHeadMenuTitle,
      RelativeLayout speedtestStartHeadMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActivityHeadMenuTitle = mainActivityHeadMenuTitle;
    this.speedtestStartHeadMenu = speedtestStartHeadMenu;
  }

  public abstract void setViewModel(@Nullable PrivacySettingsViewModel viewModel);

  @Nullable
  public PrivacySettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout params; attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static PrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingsFragmentBinding>inflateInternal(inflater, R.layout.privacy_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the result is detached and has no parent layout
    // params.
    return ViewDataBinding.<PrivacySettingsFragmentBinding>inflateInternal(inflater, R.layout.privacy_settings_fragment, null, false, component);
  }

  public static PrivacySettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacySettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from privacy_settings_fragment; the base result is cast to this
    // type.
    return (PrivacySettingsFragmentBinding)bind(component, view, R.layout.privacy_settings_fragment);
  }
}
