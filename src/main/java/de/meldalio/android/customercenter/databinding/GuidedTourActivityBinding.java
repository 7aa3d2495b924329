/*
 * Declares the typed binding for the guided tour screen. It holds final references to the close
 * button, the page indicator, the pager and three next buttons, plus the bindable view model. Its
 * static factories either inflate R.layout.guided_tour_activity or bind a view that was already
 * inflated from it. Each factory goes through the data binding library's inflateInternal or bind,
 * so the library picks the concrete subclass that fills these fields and implements setViewModel.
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
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPagerCustomDuration;
import de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel;
import de.meldalio.android.magentaservice.util.view.MSASimpleViewPagerIndicator;

public abstract class GuidedTourActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final MSASimpleViewPagerIndicator guidedTourIndicator;

  @NonNull
  public final TelekomViewPagerCustomDuration guidedTourPager;

  @NonNull
  public final TelekomTextView guidedTourStepNextButton;

  @NonNull
  public final TelekomTextView guidedTourStepNextButton2;

  @NonNull
  public final TelekomTextView guidedTourStepNextButtonLight;

  @Bindable
  protected GuidedTourViewModel mViewModel;

  /**
   * Receives child views that the subclass has already located and stores them. _localFieldCount
   * tells the base class how many observable fields it will register listeners for.
   */
  protected GuidedTourActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout closeButton, MSASimpleViewPagerIndicator guidedTourIndicator,
      TelekomViewPagerCustomDuration guidedTourPager, TelekomTextView guidedTourStepNextButton,
      TelekomTextView guidedTourStepNextButton2, TelekomTextView guidedTourStepNextButtonLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.guidedTourIndicator = guidedTourIndicator;
    this.guidedTourPager = guidedTourPager;
    this.guidedTourStepNextButton = guidedTourStepNextButton;
    this.guidedTourStepNextButton2 = guidedTourStepNextButton2;
    this.guidedTourStepNextButtonLight = guidedTourStepNextButtonLight;
  }

  public abstract void setViewModel(@Nullable GuidedTourViewModel viewModel);

  @Nullable
  public GuidedTourViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default component. When attachToRoot is true, the inflated layout is added
   * to root, following LayoutInflater's rules.
   */
  @NonNull
  public static GuidedTourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidedTourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuidedTourActivityBinding>inflateInternal(inflater, R.layout.guided_tour_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static GuidedTourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidedTourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuidedTourActivityBinding>inflateInternal(inflater, R.layout.guided_tour_activity, null, false, component);
  }

  /**
   * The view must come from guided_tour_activity, because bind resolves the binding for that
   * layout id.
   */
  public static GuidedTourActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuidedTourActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuidedTourActivityBinding)bind(component, view, R.layout.guided_tour_activity);
  }
}
