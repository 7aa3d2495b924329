/*
 * Abstract binding for the more-tab fragment layout that keeps final references to seven of its
 * views, plus a bindable TabbarMoreViewModel. The seven views are the scroll view, a frame
 * wrapper, two section headers, the change-account button, and the user-name and version text
 * views. Static factories inflate R.layout.tabbar_more_fragment or attach to an existing view, and
 * the non-deprecated ones use DataBindingUtil's default component. A concrete subclass implements
 * setViewModel and performs the actual binding.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel;

public abstract class TabbarMoreFragmentBinding extends ViewDataBinding {
  /**
   * Scrolling container of the fragment. Like every view field here, it is final and filled once
   * by the constructor from the views the subclass maps.
   */
  @NonNull
  public final ScrollView moreMenuFragmentScrollView;

  @NonNull
  public final FrameLayout moreMenuTextviewWrapper;

  @NonNull
  public final TelekomTextView tabbarMenuMoreFunctionsHeader;

  @NonNull
  public final TelekomTextView tabbarMenuMoreInformationHeader;

  @NonNull
  public final TelekomButton tabbarMoreFragmentChangeAccountButton;

  @NonNull
  public final TelekomTextView tabbarMoreFragmentUserName;

  @NonNull
  public final TelekomTextView tabbarMoreFragmentVersionNumber;

  /**
   * Read by getViewModel; it stays null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected TabbarMoreViewModel mViewModel;

  /**
   * The subclass must pass the views in this exact order. Swapping two of the four text-view
   * parameters, which share a type, would compile but bind the wrong views.
   */
  protected TabbarMoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView moreMenuFragmentScrollView, FrameLayout moreMenuTextviewWrapper,
      TelekomTextView tabbarMenuMoreFunctionsHeader,
      TelekomTextView tabbarMenuMoreInformationHeader,
      TelekomButton tabbarMoreFragmentChangeAccountButton,
      TelekomTextView tabbarMoreFragmentUserName, TelekomTextView tabbarMoreFragmentVersionNumber) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.moreMenuFragmentScrollView = moreMenuFragmentScrollView;
    this.moreMenuTextviewWrapper = moreMenuTextviewWrapper;
    this.tabbarMenuMoreFunctionsHeader = tabbarMenuMoreFunctionsHeader;
    this.tabbarMenuMoreInformationHeader = tabbarMenuMoreInformationHeader;
    this.tabbarMoreFragmentChangeAccountButton = tabbarMoreFragmentChangeAccountButton;
    this.tabbarMoreFragmentUserName = tabbarMoreFragmentUserName;
    this.tabbarMoreFragmentVersionNumber = tabbarMoreFragmentVersionNumber;
  }

  public abstract void setViewModel(@Nullable TabbarMoreViewModel viewModel);

  @Nullable
  public TabbarMoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TabbarMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload; the deprecated variant below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static TabbarMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root still supplies
    // layout parameters.
    return ViewDataBinding.<TabbarMoreFragmentBinding>inflateInternal(inflater, R.layout.tabbar_more_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TabbarMoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TabbarMoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no container layout parameters.
    return ViewDataBinding.<TabbarMoreFragmentBinding>inflateInternal(inflater, R.layout.tabbar_more_fragment, null, false, component);
  }

  @NonNull
  public static TabbarMoreFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static TabbarMoreFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from tabbar_more_fragment.
    return (TabbarMoreFragmentBinding)bind(component, view, R.layout.tabbar_more_fragment);
  }
}
