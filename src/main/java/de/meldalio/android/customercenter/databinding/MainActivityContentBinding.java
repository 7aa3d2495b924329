/*
 * Base type for the main content layout, holding final references to the progress spinner, dimmer,
 * shadow, fragment frame and root frame. It also holds two nested bindings for the header menu and
 * the tab bar, and the bindable view model. Each factory eventually calls
 * ViewDataBinding.inflateInternal or bind with R.layout.main_activity_content; the overloads
 * without a component fill in DataBindingUtil's default component. Subclasses decide how views are
 * found and must implement setViewModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.SpinnerView;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public abstract class MainActivityContentBinding extends ViewDataBinding {
  @NonNull
  public final SpinnerView contentAreaProgressIndicatorImage;

  @NonNull
  public final RelativeLayout contentDimmer;

  @NonNull
  public final View contentShadow;

  @NonNull
  public final FrameLayout fragmentContentFrame;

  @NonNull
  public final FrameLayout mainActivityContent;

  @NonNull
  public final MainActivityTabbarBinding mainActivityContentFooter;

  @NonNull
  public final MainActivityHeadMenuBinding mainActivityHeadMenu;

  /**
   * Written only by the subclass's setViewModel; it is null until that is first called.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * The view arguments are positional and must match the order the subclass reads its bindings
   * array, since any mismatch of same-typed views compiles but binds the wrong view.
   */
  protected MainActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpinnerView contentAreaProgressIndicatorImage, RelativeLayout contentDimmer,
      View contentShadow, FrameLayout fragmentContentFrame, FrameLayout mainActivityContent,
      MainActivityTabbarBinding mainActivityContentFooter,
      MainActivityHeadMenuBinding mainActivityHeadMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentAreaProgressIndicatorImage = contentAreaProgressIndicatorImage;
    this.contentDimmer = contentDimmer;
    this.contentShadow = contentShadow;
    this.fragmentContentFrame = fragmentContentFrame;
    this.mainActivityContent = mainActivityContent;
    this.mainActivityContentFooter = mainActivityContentFooter;
    // Marks the footer binding as contained in this one, so its rebind requests go through this
    // binding rather than being scheduled alone.
    setContainedBinding(this.mainActivityContentFooter);
    this.mainActivityHeadMenu = mainActivityHeadMenu;
    // Same for the header menu, and done only after the field is assigned so the reference is
    // non-null.
    setContainedBinding(this.mainActivityHeadMenu);
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never set a component get the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for that layout.
    return ViewDataBinding.<MainActivityContentBinding>inflateInternal(inflater, R.layout.main_activity_content, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree with no parent layout
    // parameters applied.
    return ViewDataBinding.<MainActivityContentBinding>inflateInternal(inflater, R.layout.main_activity_content, null, false, component);
  }

  public static MainActivityContentBinding bind(@NonNull View view) {
    // Expects a view that is the root of main_activity_content, as with the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this layout's type.
    return (MainActivityContentBinding)bind(component, view, R.layout.main_activity_content);
  }
}
