/*
 * Gives typed access to the views of the splash_activity layout and holds the splash view model.
 * The static inflate overloads build the view tree through DataBindingUtil. The bind overloads
 * attach a binding to a view of the same layout that is already inflated. Both return a concrete
 * subclass, which supplies setViewModel. Overloads without a DataBindingComponent pass the library
 * default, and those without a parent inflate detached, so the caller must add the returned root
 * to a hierarchy.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.SplashActivityViewModel;

public abstract class SplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView logoApp;

  @NonNull
  public final AppCompatImageView logoTelekom;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final LinearLayout splashActivityTitle;

  @NonNull
  public final AppCompatImageView splashSpinner;

  @NonNull
  public final TelekomTextView textViewUpdateInfo;

  /**
   * Written by setViewModel in the subclass; getViewModel returns null until a model has been set.
   */
  @Bindable
  protected SplashActivityViewModel mViewModel;

  /**
   * Receives the views already located by the subclass; each view field is final, so code holding
   * this binding always sees the same view instances.
   */
  protected SplashActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView logoApp, AppCompatImageView logoTelekom,
      RelativeLayout progressContainer, LinearLayout splashActivityTitle,
      AppCompatImageView splashSpinner, TelekomTextView textViewUpdateInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoApp = logoApp;
    this.logoTelekom = logoTelekom;
    this.progressContainer = progressContainer;
    this.splashActivityTitle = splashActivityTitle;
    this.splashSpinner = splashSpinner;
    this.textViewUpdateInfo = textViewUpdateInfo;
  }

  public abstract void setViewModel(@Nullable SplashActivityViewModel viewModel);

  @Nullable
  public SplashActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the library's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is fixed to splash_activity. With attachToRoot true the new tree is added to
    // root; with false, root only supplies layout parameters.
    return DataBindingUtil.<SplashActivityBinding>inflate(inflater, R.layout.splash_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, so the root has no layout parameters from a container
    // until it is added to one.
    return DataBindingUtil.<SplashActivityBinding>inflate(inflater, R.layout.splash_activity, null, false, bindingComponent);
  }

  public static SplashActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SplashActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to the abstract
    // type.
    return (SplashActivityBinding)bind(bindingComponent, view, R.layout.splash_activity);
  }
}
