/*
 * Declares the typed binding for the speedtest error layout. A subclass constructor hands in
 * eleven view references, and the view model is kept in the bindable mViewmodel field. Static
 * inflate and bind methods create or attach instances through ViewDataBinding. setViewmodel is
 * left abstract, so the subclass decides how a new model triggers a rebind.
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
import de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class SpeedtestErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView copytext1;

  @NonNull
  public final TelekomTextView copytext1Es;

  @NonNull
  public final TelekomTextView copytext1EsS8;

  @NonNull
  public final TelekomTextView copytext1Esd;

  @NonNull
  public final AppCompatImageView errorIcon;

  @NonNull
  public final TelekomTextView headline1;

  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonBack;

  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonClose;

  @NonNull
  public final TelekomTextView mainActivityHeadMenuTitle;

  @NonNull
  public final TelekomTextView speedtestResultRetakeButton;

  @NonNull
  public final RelativeLayout speedtestStartHeadMenu;

  /**
   * SpeedtestErrorFragmentBindingImpl writes this field in setViewmodel and getViewmodel returns
   * it unchanged; it is null until a model is set.
   */
  @Bindable
  protected SpeedtestErrorViewModel mViewmodel;

  /**
   * View arguments arrive in field order; _localFieldCount is the number of observable slots that
   * the subclass registers.
   */
  protected SpeedtestErrorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView copytext1, TelekomTextView copytext1Es,
      TelekomTextView copytext1EsS8, TelekomTextView copytext1Esd, AppCompatImageView errorIcon,
      TelekomTextView headline1, AppCompatImageView mainActivityHeadMenuButtonBack,
      AppCompatImageView mainActivityHeadMenuButtonClose, TelekomTextView mainActivityHeadMenuTitle,
      TelekomTextView speedtestResultRetakeButton, RelativeLayout speedtestStartHeadMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copytext1 = copytext1;
    this.copytext1Es = copytext1Es;
    this.copytext1EsS8 = copytext1EsS8;
    this.copytext1Esd = copytext1Esd;
    this.errorIcon = errorIcon;
    this.headline1 = headline1;
    this.mainActivityHeadMenuButtonBack = mainActivityHeadMenuButtonBack;
    this.mainActivityHeadMenuButtonClose = mainActivityHeadMenuButtonClose;
    this.mainActivityHeadMenuTitle = mainActivityHeadMenuTitle;
    this.speedtestResultRetakeButton = speedtestResultRetakeButton;
    this.speedtestStartHeadMenu = speedtestStartHeadMenu;
  }

  /**
   * SpeedtestErrorFragmentBindingImpl stores the model, marks it dirty and schedules a rebind;
   * passing null clears it.
   */
  public abstract void setViewmodel(@Nullable SpeedtestErrorViewModel viewmodel);

  @Nullable
  public SpeedtestErrorViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SpeedtestErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil; with attachToRoot false, root
    // only supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedtestErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.speedtest_error_fragment and returns its binding, cast
    // here to this type.
    return ViewDataBinding.<SpeedtestErrorFragmentBinding>inflateInternal(inflater, R.layout.speedtest_error_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpeedtestErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedtestErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent-supplied layout parameters,
    // and the caller must add it to a parent.
    return ViewDataBinding.<SpeedtestErrorFragmentBinding>inflateInternal(inflater, R.layout.speedtest_error_fragment, null, false, component);
  }

  public static SpeedtestErrorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedtestErrorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of speedtest_error_fragment; bind looks up the binding for that
    // layout id, and the result is cast to this type.
    return (SpeedtestErrorFragmentBinding)bind(component, view, R.layout.speedtest_error_fragment);
  }
}
