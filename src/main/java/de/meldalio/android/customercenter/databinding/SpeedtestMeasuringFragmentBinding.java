/*
 * Declares a typed holder for the speedtest measuring layout. It exposes that layout's views as
 * final fields and keeps the bound view model. The static inflate methods build the views from
 * R.layout.speedtest_measuring_fragment, and the bind methods attach to a view tree that already
 * exists. The overloads without a component pass DataBindingUtil's default component. setViewmodel
 * is abstract, so a subclass decides how the model reaches the views; callers first obtain an
 * instance from a factory and then set the model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.speedtest.SpeedtestMeasuringViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.DialGaugeView;

@SuppressWarnings("unchecked")
public abstract class SpeedtestMeasuringFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final DialGaugeView invoiceOverviewFragmentChart;

  @NonNull
  public final ProgressBar limit01ProgressBar;

  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonBack;

  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonClose;

  @NonNull
  public final TelekomTextView mainActivityHeadMenuTitle;

  @NonNull
  public final RelativeLayout speedtestStartHeadMenu;

  @NonNull
  public final AppCompatImageView uploadIcon;

  /**
   * Returned by getViewmodel. It is assigned by the subclass's setViewmodel, so it stays null
   * until a model is set and becomes null again if null is passed.
   */
  @Bindable
  protected SpeedtestMeasuringViewModel mViewmodel;

  /**
   * Each view arrives already looked up and cast by the subclass. _localFieldCount tells
   * ViewDataBinding how many observable slots it may register.
   */
  protected SpeedtestMeasuringFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView downloadIcon,
      DialGaugeView invoiceOverviewFragmentChart, ProgressBar limit01ProgressBar,
      AppCompatImageView mainActivityHeadMenuButtonBack,
      AppCompatImageView mainActivityHeadMenuButtonClose,
      TelekomTextView mainActivityHeadMenuTitle, RelativeLayout speedtestStartHeadMenu,
      AppCompatImageView uploadIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadIcon = downloadIcon;
    this.invoiceOverviewFragmentChart = invoiceOverviewFragmentChart;
    this.limit01ProgressBar = limit01ProgressBar;
    this.mainActivityHeadMenuButtonBack = mainActivityHeadMenuButtonBack;
    this.mainActivityHeadMenuButtonClose = mainActivityHeadMenuButtonClose;
    this.mainActivityHeadMenuTitle = mainActivityHeadMenuTitle;
    this.speedtestStartHeadMenu = speedtestStartHeadMenu;
    this.uploadIcon = uploadIcon;
  }

  /**
   * The implementation stores the model and requests a rebind, so views change later, not during
   * this call.
   */
  public abstract void setViewmodel(@Nullable SpeedtestMeasuringViewModel viewmodel);

  @Nullable
  public SpeedtestMeasuringViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SpeedtestMeasuringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedtestMeasuringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns it typed as this class. root and attachToRoot go to
    // the inflater unchanged.
    return ViewDataBinding.<SpeedtestMeasuringFragmentBinding>inflateInternal(inflater, R.layout.speedtest_measuring_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpeedtestMeasuringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedtestMeasuringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<SpeedtestMeasuringFragmentBinding>inflateInternal(inflater, R.layout.speedtest_measuring_fragment, null, false, component);
  }

  public static SpeedtestMeasuringFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedtestMeasuringFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class the view tree should match before the
    // result is cast.
    return (SpeedtestMeasuringFragmentBinding)bind(component, view, R.layout.speedtest_measuring_fragment);
  }
}
