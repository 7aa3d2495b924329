/*
 * Provides a typed holder for the landing-page layout. It exposes six of its views as final public
 * fields, keeps the bindable view model, and offers static factories that either inflate the
 * layout or attach to a view that already exists. The short inflate and bind overloads pass the
 * default binding component to their deprecated counterparts. Those counterparts call the base
 * class with the fragment_landingpage layout id. setViewModel is abstract, so the concrete
 * subclass decides how a new model reaches the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.LandingPageViewModel;

public abstract class FragmentLandingpageBinding extends ViewDataBinding {
  @NonNull
  public final TelekomButton actionButton2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TelekomTextView infoHeadline;

  @NonNull
  public final TelekomTextView infoSubline;

  @NonNull
  public final LinearLayout overlay;

  @NonNull
  public final AppCompatImageView routerHeadMenuButtonClose;

  @Bindable
  protected LandingPageViewModel mViewModel;

  protected FragmentLandingpageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomButton actionButton2, AppCompatImageView imageView, TelekomTextView infoHeadline,
      TelekomTextView infoSubline, LinearLayout overlay, AppCompatImageView routerHeadMenuButtonClose) {
    // The base constructor gets the count of observable fields to track; the view fields are
    // assigned once after it returns and are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton2 = actionButton2;
    this.imageView = imageView;
    this.infoHeadline = infoHeadline;
    this.infoSubline = infoSubline;
    this.overlay = overlay;
    this.routerHeadMenuButtonClose = routerHeadMenuButtonClose;
  }

  public abstract void setViewModel(@Nullable LandingPageViewModel viewModel);

  @Nullable
  public LandingPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLandingpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLandingpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_landingpage under the given parent and returns its
    // binding; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentLandingpageBinding>inflateInternal(inflater, R.layout.fragment_landingpage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLandingpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLandingpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentLandingpageBinding>inflateInternal(inflater, R.layout.fragment_landingpage, null, false, component);
  }

  @NonNull
  public static FragmentLandingpageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLandingpageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_landingpage; the cast holds only when the base
    // bind returns the binding registered for that layout id.
    return (FragmentLandingpageBinding)bind(component, view, R.layout.fragment_landingpage);
  }
}
