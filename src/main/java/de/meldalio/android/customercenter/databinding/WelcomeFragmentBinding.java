/*
 * Exposes the views of the welcome_fragment layout as typed fields and holds the WelcomeViewModel
 * bound to them. The static inflate and bind methods all resolve to DataBindingUtil, which builds
 * the concrete subclass registered for this layout; the result is cast back to this type.
 * Overloads without a DataBindingComponent pass DataBindingUtil's default component. Subclasses
 * must implement setViewModel and store the model in mViewModel so that getViewModel can return
 * it.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.WelcomeViewModel;

public abstract class WelcomeFragmentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Bound view model; it stays null until a subclass's setViewModel stores a value, and that value
   * may itself be null.
   */
  @Nullable
  @Bindable
  protected WelcomeViewModel mViewModel;

  /**
   * Each view field is final and is assigned once in the constructor from views already located in
   * the inflated hierarchy.
   */
  @NonNull
  public final TelekomTextView welcomeButtonLogin;

  @NonNull
  public final TelekomTextView welcomeCopyText;

  @NonNull
  public final LinearLayout welcomeDescription;

  @NonNull
  public final RelativeLayout welcomeFrameLayout;

  @NonNull
  public final TelekomTextView welcomeHeader;

  @NonNull
  public final TelekomTextView welcomeSimButtonLogin;

  @NonNull
  public final TelekomTextView welcomeSimCopyText;

  @NonNull
  public final LinearLayout welcomeSimDescription;

  @NonNull
  public final TelekomTextView welcomeSimHeader;

  /**
   * The caller supplies views already found in the root hierarchy; _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected WelcomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView welcomeButtonLogin, TelekomTextView welcomeCopyText,
      LinearLayout welcomeDescription, RelativeLayout welcomeFrameLayout,
      TelekomTextView welcomeHeader, TelekomTextView welcomeSimButtonLogin,
      TelekomTextView welcomeSimCopyText, LinearLayout welcomeSimDescription,
      TelekomTextView welcomeSimHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeButtonLogin = welcomeButtonLogin;
    this.welcomeCopyText = welcomeCopyText;
    this.welcomeDescription = welcomeDescription;
    this.welcomeFrameLayout = welcomeFrameLayout;
    this.welcomeHeader = welcomeHeader;
    this.welcomeSimButtonLogin = welcomeSimButtonLogin;
    this.welcomeSimCopyText = welcomeSimCopyText;
    this.welcomeSimDescription = welcomeSimDescription;
    this.welcomeSimHeader = welcomeSimHeader;
  }

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent
      ) {
    // The cast holds because welcome_fragment maps to this binding type; with attachToRoot true
    // the inflated hierarchy is added to root.
    return (WelcomeFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.welcome_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return (WelcomeFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.welcome_fragment, null, false, bindingComponent);
  }

  public static WelcomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WelcomeFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an already inflated welcome_fragment layout.
    return (WelcomeFragmentBinding)bind(bindingComponent, view, R.layout.welcome_fragment);
  }
}
