/*
 * Describes the contract for binding the privacy_settings_option layout: three named views stay
 * reachable as public final fields, and seven bindable properties are kept in protected fields
 * that callers read through getters. The setters are abstract, so a concrete subclass decides how
 * a value is stored and when views are refreshed. The static inflate and bind overloads differ
 * only in whether a parent and a binding component are supplied. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the component-taking ones, which hand the layout
 * resource to ViewDataBinding.
 */
package de.meldalio.android.customercenter.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel;

/**
 * Each getter returns its protected field as it stands and does not touch the views, so what it
 * reports depends on a subclass setter having stored the value.
 */
public abstract class PrivacySettingsOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView privacySettingsOptionImage;

  @NonNull
  public final SwitchCompat privacySettingsOptionSwitch;

  @NonNull
  public final LinearLayout privacySettingsOptionText;

  @Bindable
  protected PrivacySettingsViewModel.Categories mCategory;

  @Bindable
  protected String mHeadline;

  @Bindable
  protected String mText;

  @Bindable
  protected String mDetailsText;

  @Bindable
  protected Drawable mDrawable;

  /**
   * This is the only property held as an observable type, so its boolean can change after the
   * reference is set, without the setter being called again.
   */
  @Bindable
  protected ObservableBoolean mShowMore;

  @Bindable
  protected PrivacySettingsViewModel mViewModel;

  protected PrivacySettingsOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView privacySettingsOptionImage, SwitchCompat privacySettingsOptionSwitch,
      LinearLayout privacySettingsOptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacySettingsOptionImage = privacySettingsOptionImage;
    this.privacySettingsOptionSwitch = privacySettingsOptionSwitch;
    this.privacySettingsOptionText = privacySettingsOptionText;
  }

  public abstract void setCategory(@Nullable PrivacySettingsViewModel.Categories category);

  @Nullable
  public PrivacySettingsViewModel.Categories getCategory() {
    return mCategory;
  }

  public abstract void setHeadline(@Nullable String headline);

  @Nullable
  public String getHeadline() {
    return mHeadline;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setDetailsText(@Nullable String detailsText);

  @Nullable
  public String getDetailsText() {
    return mDetailsText;
  }

  public abstract void setDrawable(@Nullable Drawable drawable);

  @Nullable
  public Drawable getDrawable() {
    return mDrawable;
  }

  public abstract void setShowMore(@Nullable ObservableBoolean showMore);

  @Nullable
  public ObservableBoolean getShowMore() {
    return mShowMore;
  }

  public abstract void setViewModel(@Nullable PrivacySettingsViewModel viewModel);

  @Nullable
  public PrivacySettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The parent and attach flag go through to inflateInternal unchanged, so with attachToRoot false
   * the parent is used only for layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static PrivacySettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, and both name the same layout
    // resource.
    return ViewDataBinding.<PrivacySettingsOptionBinding>inflateInternal(inflater, R.layout.privacy_settings_option, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static PrivacySettingsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingsOptionBinding>inflateInternal(inflater, R.layout.privacy_settings_option, null, false, component);
  }

  /**
   * The view must already come from the privacy_settings_option layout, because the
   * component-taking overload casts the result to this type.
   */
  @NonNull
  public static PrivacySettingsOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivacySettingsOptionBinding)bind(component, view, R.layout.privacy_settings_option);
  }
}
