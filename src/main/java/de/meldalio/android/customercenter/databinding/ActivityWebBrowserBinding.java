/*
 * Holds typed handles for the web browser screen: an action bar with back, close and spinner icons
 * and a title, the WebBrowserView, and an inline close dialog with title, message, OK and cancel
 * views. It also declares two bindable slots, a WebBrowserViewModel and a WebBrowserEventHandler.
 * Static inflate and bind methods create or attach a binding for R.layout.activity_web_browser and
 * return this abstract type. A subclass receives the views through the constructor and implements
 * both setters; each getter returns its field directly, so it is null until the matching setter
 * has stored a value.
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
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserEventHandler;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserView;
import de.meldalio.android.customercenter.viewmodel.WebBrowserViewModel;

public abstract class ActivityWebBrowserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView activityWebBrowserHeadMenuButtonSpinner;

  @NonNull
  public final TelekomTextView activityWebBrowserTitle;

  /**
   * Container of the close dialog; its title, message and two buttons below are held separately so
   * they can be reached without a lookup.
   */
  @NonNull
  public final RelativeLayout browserCloseDialog;

  @NonNull
  public final TelekomTextView browserCloseDialogCancelButton;

  @NonNull
  public final TelekomTextView browserCloseDialogMessage;

  @NonNull
  public final TelekomTextView browserCloseDialogOkButton;

  @NonNull
  public final TelekomTextView browserCloseDialogTitle;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final WebBrowserView webBrowserView;

  @NonNull
  public final RelativeLayout webViewActionBar;

  /**
   * Written only through the subclass's setViewModel.
   */
  @Bindable
  protected WebBrowserViewModel mViewModel;

  /**
   * Written only through the subclass's setEventHandler; it is independent of the view model, so
   * either may be set without the other.
   */
  @Bindable
  protected WebBrowserEventHandler mEventHandler;

  /**
   * Each view is stored as given, so the caller must keep this parameter order. The two
   * RelativeLayouts, three AppCompatImageViews and five TelekomTextViews share types, so a swapped
   * argument still compiles.
   */
  protected ActivityWebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView activityWebBrowserHeadMenuButtonSpinner,
      TelekomTextView activityWebBrowserTitle, RelativeLayout browserCloseDialog,
      TelekomTextView browserCloseDialogCancelButton, TelekomTextView browserCloseDialogMessage,
      TelekomTextView browserCloseDialogOkButton, TelekomTextView browserCloseDialogTitle,
      AppCompatImageView btnBack, AppCompatImageView btnClose, WebBrowserView webBrowserView,
      RelativeLayout webViewActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityWebBrowserHeadMenuButtonSpinner = activityWebBrowserHeadMenuButtonSpinner;
    this.activityWebBrowserTitle = activityWebBrowserTitle;
    this.browserCloseDialog = browserCloseDialog;
    this.browserCloseDialogCancelButton = browserCloseDialogCancelButton;
    this.browserCloseDialogMessage = browserCloseDialogMessage;
    this.browserCloseDialogOkButton = browserCloseDialogOkButton;
    this.browserCloseDialogTitle = browserCloseDialogTitle;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.webBrowserView = webBrowserView;
    this.webViewActionBar = webViewActionBar;
  }

  public abstract void setViewModel(@Nullable WebBrowserViewModel viewModel);

  @Nullable
  public WebBrowserViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEventHandler(@Nullable WebBrowserEventHandler eventHandler);

  @Nullable
  public WebBrowserEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBrowserBinding>inflateInternal(inflater, R.layout.activity_web_browser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root is not in any hierarchy until
    // the caller adds it.
    return ViewDataBinding.<ActivityWebBrowserBinding>inflateInternal(inflater, R.layout.activity_web_browser, null, false, component);
  }

  public static ActivityWebBrowserBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_web_browser.
    return (ActivityWebBrowserBinding)bind(component, view, R.layout.activity_web_browser);
  }
}
