/*
 * Gives typed access to the speedtest start screen layout. Final fields expose the layout's views,
 * and a protected bindable field holds the screen's view model. Static factories build an instance
 * either by inflating R.layout.speedtest_start_fragment or by wrapping a view that already exists.
 * A subclass passes the concrete views to the constructor and implements setViewmodel, which
 * stores into mViewmodel; getViewmodel only reads that field back. The overloads without a
 * component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent().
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
import de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel;
import de.meldalio.android.customercenter.ui.views.SpinnerView;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class SpeedtestStartFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned once in the constructor from views the subclass
   * resolves, so callers can read them right after inflate or bind.
   */
  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonBack;

  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonClose;

  @NonNull
  public final TelekomTextView mainActivityHeadMenuTitle;

  @NonNull
  public final SpinnerView overlayProgressbar;

  @NonNull
  public final TelekomTextView speedtestResultRecentsButton;

  @NonNull
  public final TelekomTextView speedtestStartButton;

  @NonNull
  public final RelativeLayout speedtestStartHeadMenu;

  @NonNull
  public final TelekomTextView speedtestStartHintMobile;

  @NonNull
  public final TelekomTextView speedtestStartHintWifi;

  @NonNull
  public final TelekomTextView speedtestStartStartingInfo;

  @NonNull
  public final TelekomTextView speedtestStartTitleMobile;

  @NonNull
  public final TelekomTextView speedtestStartTitleSsid;

  @NonNull
  public final TelekomTextView speedtestStartTitleWifi;

  @Bindable
  protected SpeedtestStartViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable objects this binding can watch at
   * once; the subclass passes 7.
   */
  protected SpeedtestStartFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mainActivityHeadMenuButtonBack,
      AppCompatImageView mainActivityHeadMenuButtonClose, TelekomTextView mainActivityHeadMenuTitle,
      SpinnerView overlayProgressbar, TelekomTextView speedtestResultRecentsButton,
      TelekomTextView speedtestStartButton, RelativeLayout speedtestStartHeadMenu,
      TelekomTextView speedtestStartHintMobile, TelekomTextView speedtestStartHintWifi,
      TelekomTextView speedtestStartStartingInfo, TelekomTextView speedtestStartTitleMobile,
      TelekomTextView speedtestStartTitleSsid, TelekomTextView speedtestStartTitleWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActivityHeadMenuButtonBack = mainActivityHeadMenuButtonBack;
    this.mainActivityHeadMenuButtonClose = mainActivityHeadMenuButtonClose;
    this.mainActivityHeadMenuTitle = mainActivityHeadMenuTitle;
    this.overlayProgressbar = overlayProgressbar;
    this.speedtestResultRecentsButton = speedtestResultRecentsButton;
    this.speedtestStartButton = speedtestStartButton;
    this.speedtestStartHeadMenu = speedtestStartHeadMenu;
    this.speedtestStartHintMobile = speedtestStartHintMobile;
    this.speedtestStartHintWifi = speedtestStartHintWifi;
    this.speedtestStartStartingInfo = speedtestStartStartingInfo;
    this.speedtestStartTitleMobile = speedtestStartTitleMobile;
    this.speedtestStartTitleSsid = speedtestStartTitleSsid;
    this.speedtestStartTitleWifi = speedtestStartTitleWifi;
  }

  /**
   * An implementation must store the value and also schedule a rebind, because getViewmodel
   * returns mViewmodel directly and the views only change during a binding pass.
   */
  public abstract void setViewmodel(@Nullable SpeedtestStartViewModel viewmodel);

  @Nullable
  public SpeedtestStartViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself; with true, the view is added to root.
   */
  @NonNull
  public static SpeedtestStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedtestStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal always inflates this one layout resource and returns the binding created for
    // it; the component argument may be null.
    return ViewDataBinding.<SpeedtestStartFragmentBinding>inflateInternal(inflater, R.layout.speedtest_start_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static SpeedtestStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedtestStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpeedtestStartFragmentBinding>inflateInternal(inflater, R.layout.speedtest_start_fragment, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from speedtest_start_fragment instead of inflating a new
   * one.
   */
  public static SpeedtestStartFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedtestStartFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by the layout id, and the cast assumes the result is this
    // layout's binding.
    return (SpeedtestStartFragmentBinding)bind(component, view, R.layout.speedtest_start_fragment);
  }
}
