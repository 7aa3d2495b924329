/*
 * Abstract binding for the splash screen layout that holds the root RelativeLayout and a bindable
 * SplashScreenViewModel. Each static factory either inflates R.layout.splash_screen_layout through
 * ViewDataBinding.inflateInternal or attaches to an already inflated view through
 * ViewDataBinding.bind. The non-deprecated overloads fill in DataBindingUtil's default component.
 * A concrete subclass supplies setViewModel and the rebinding logic.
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
import de.meldalio.android.customercenter.viewmodel.SplashScreenViewModel;

public abstract class SplashScreenLayoutBinding extends ViewDataBinding {
  /**
   * Root view of the layout, assigned once in the constructor.
   */
  @NonNull
  public final RelativeLayout mainActivityLoadingScreen;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel, so it is null until a
   * model is set.
   */
  @Bindable
  protected SplashScreenViewModel mViewModel;

  protected SplashScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mainActivityLoadingScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActivityLoadingScreen = mainActivityLoadingScreen;
  }

  public abstract void setViewModel(@Nullable SplashScreenViewModel viewModel);

  @Nullable
  public SplashScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SplashScreenLayoutBinding>inflateInternal(inflater, R.layout.splash_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view carries no layout parameters from a container.
    return ViewDataBinding.<SplashScreenLayoutBinding>inflateInternal(inflater, R.layout.splash_screen_layout, null, false, component);
  }

  @NonNull
  public static SplashScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static SplashScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from splash_screen_layout, because bind picks the
    // binding by that layout id.
    return (SplashScreenLayoutBinding)bind(component, view, R.layout.splash_screen_layout);
  }
}
