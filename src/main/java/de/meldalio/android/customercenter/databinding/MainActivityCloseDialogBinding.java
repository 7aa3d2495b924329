/*
 * Abstract binding for the main activity's close-dialog layout. It exposes the headline, the outer
 * dialog layout and its content layout as final fields, and holds the bindable
 * MainActivityViewModel. Static inflate and bind factories pass the layout resource to
 * ViewDataBinding, which returns the matching subclass that implements setViewModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public abstract class MainActivityCloseDialogBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView closeDialogHeadline;

  @NonNull
  public final RelativeLayout mainActivityCloseDialog;

  @NonNull
  public final LinearLayout mainActivityCloseDialogContent;

  /**
   * Returned by getViewModel and assigned only by the subclass's setViewModel.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Views arrive already cast, in this parameter order, together with the subclass's count of
   * observable slots.
   */
  protected MainActivityCloseDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView closeDialogHeadline,
      RelativeLayout mainActivityCloseDialog, LinearLayout mainActivityCloseDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialogHeadline = closeDialogHeadline;
    this.mainActivityCloseDialog = mainActivityCloseDialog;
    this.mainActivityCloseDialogContent = mainActivityCloseDialogContent;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainActivityCloseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityCloseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_activity_close_dialog and returns its binding.
    return ViewDataBinding.<MainActivityCloseDialogBinding>inflateInternal(inflater, R.layout.main_activity_close_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityCloseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityCloseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the root view.
    return ViewDataBinding.<MainActivityCloseDialogBinding>inflateInternal(inflater, R.layout.main_activity_close_dialog, null, false, component);
  }

  public static MainActivityCloseDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityCloseDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from main_activity_close_dialog.
    return (MainActivityCloseDialogBinding)bind(component, view, R.layout.main_activity_close_dialog);
  }
}
