/*
 * Exposes the three views of the screenshot settings layout and the view model bound to it, and
 * offers static entry points that either inflate that layout or attach to an already inflated
 * view. Every inflate and bind overload hands the same layout resource to the base class, which
 * returns a subclass instance whose constructor fills the view fields. The view model lives in a
 * protected field that only the subclass's setter writes; the getter just reads it back.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.ScreenshotSettingsViewModel;

public abstract class ScreenshotSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView screenshotOptionInfo;

  @NonNull
  public final TelekomTextView screenshotOptionLabel;

  @NonNull
  public final SwitchCompat screenshotOptionSwitch;

  /**
   * Null until a view model is set; the switch state and the click callback read it when they run,
   * not when the layout is inflated.
   */
  @Bindable
  protected ScreenshotSettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will track; the views
   * are stored exactly as passed.
   */
  protected ScreenshotSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView screenshotOptionInfo, TelekomTextView screenshotOptionLabel,
      SwitchCompat screenshotOptionSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenshotOptionInfo = screenshotOptionInfo;
    this.screenshotOptionLabel = screenshotOptionLabel;
    this.screenshotOptionSwitch = screenshotOptionSwitch;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind instead of updating the
   * views at once.
   */
  public abstract void setViewModel(@Nullable ScreenshotSettingsViewModel viewModel);

  @Nullable
  public ScreenshotSettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScreenshotSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenshotSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ScreenshotSettingsFragmentBinding>inflateInternal(inflater, R.layout.screenshot_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ScreenshotSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScreenshotSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ScreenshotSettingsFragmentBinding>inflateInternal(inflater, R.layout.screenshot_settings_fragment, null, false, component);
  }

  public static ScreenshotSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScreenshotSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of this same layout.
    return (ScreenshotSettingsFragmentBinding)bind(component, view, R.layout.screenshot_settings_fragment);
  }
}
